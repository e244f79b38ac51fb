/*
 * Holds one CDMA cell reading (system ID, network ID, cell ID and signal strength), set once by
 * the constructor and only read back through the getters, as CellInfoParser does.
 */
package com.tallano.location.toolkit.telephony;

public final class CdmaNetworkInfo {
    private int nid;
    private int sid;
    private int cellId;
    private int signalStrength;

    /**
     * Arguments arrive in the order sid, nid, cellId, signal, which differs from the field order
     * above.
     */
    public CdmaNetworkInfo(int sid, int nid, int cellId, int signalStrength) {
        this.sid = sid;
        this.nid = nid;
        this.cellId = cellId;
        this.signalStrength = signalStrength;
    }

    public int getSignalStrength() {
        return this.signalStrength;
    }

    public int getSID() {
        return this.sid;
    }

    public int getNID() {
        return this.nid;
    }

    public int getCellID() {
        return this.cellId;
    }
}
