/*
 * Turns the platform's cell list into CellRecord values for location lookup. getAllCellInfo asks
 * the monitor for all visible cells, converts each with toCellRecord and keeps those isValidCell
 * accepts, in the monitor's order. When none survive, it builds one record from the monitor's own
 * cached GSM or CDMA reading through fillFromMonitor and applies the same check. The result
 * therefore holds either platform cells or at most one fallback record, and may be empty.
 */
package com.tallano.location.toolkit.telephony;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.text.TextUtils;

import com.tallano.location.toolkit.model.CellRecord;

import java.util.ArrayList;
import java.util.List;

public final class CellInfoParser {
    /**
     * Returns a new record for every input; a null cell, an API level below 17 or a radio type
     * with no branch below yields the record untouched.
     */
    private static CellRecord toCellRecord(CellInfo cellInfo) {
        CellRecord cellRecord = new CellRecord();
        if (cellInfo == null) {
            return cellRecord;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return cellRecord;
        }
        if (cellInfo instanceof CellInfoGsm) {
            cellRecord.radioType = "gsm";
            CellIdentityGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
            CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
            int dbm = cellSignalStrength.getDbm();
            // Integer.MAX_VALUE is the platform's value for an unavailable reading; it becomes -1
            // here and in the other four branches, so -1 means unknown signal.
            if (dbm != Integer.MAX_VALUE) {
                cellRecord.signalStrength = dbm;
            } else {
                cellRecord.signalStrength = -1;
            }
            cellRecord.mcc = (long) cellIdentity.getMcc();
            cellRecord.mnc = (long) cellIdentity.getMnc();
            cellRecord.lac = cellIdentity.getLac();
            cellRecord.cid = cellIdentity.getCid();
        } else if (cellInfo instanceof CellInfoLte) {
            cellRecord.radioType = "lte";
            CellIdentityLte cellIdentityLte = ((CellInfoLte) cellInfo).getCellIdentity();
            CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
            int dbmLte = cellSignalStrengthLte.getDbm();
            if (dbmLte != Integer.MAX_VALUE) {
                cellRecord.signalStrength = dbmLte;
            } else {
                cellRecord.signalStrength = -1;
            }
            cellRecord.mcc = (long) cellIdentityLte.getMcc();
            cellRecord.mnc = (long) cellIdentityLte.getMnc();
            // LTE has no LAC, so the tracking area code fills lac and the cell identity fills cid.
            cellRecord.lac = cellIdentityLte.getTac();
            cellRecord.cid = cellIdentityLte.getCi();
        } else if (cellInfo instanceof CellInfoCdma) {
            cellRecord.radioType = "cdma";
            CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) cellInfo).getCellIdentity();
            CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
            int dbmCdma = cellSignalStrengthCdma.getDbm();
            if (dbmCdma != Integer.MAX_VALUE) {
                cellRecord.signalStrength = dbmCdma;
            } else {
                cellRecord.signalStrength = -1;
            }
            // CDMA identities carry no MCC or MNC, so fixed values are written; the network ID
            // goes into lac and the base-station ID into cid, matching fillFromMonitor's CDMA
            // branch.
            cellRecord.mcc = 460;
            cellRecord.mnc = 0;
            cellRecord.lac = cellIdentityCdma.getNetworkId();
            cellRecord.cid = cellIdentityCdma.getBasestationId();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (cellInfo instanceof CellInfoWcdma)) {
            cellRecord.radioType = "wcdma";
            CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) cellInfo).getCellIdentity();
            CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
            int dbmWcdma = cellSignalStrengthWcdma.getDbm();
            if (dbmWcdma != Integer.MAX_VALUE) {
                cellRecord.signalStrength = dbmWcdma;
            } else {
                cellRecord.signalStrength = -1;
            }
            cellRecord.mcc = (long) cellIdentityWcdma.getMcc();
            cellRecord.mnc = (long) cellIdentityWcdma.getMnc();
            cellRecord.lac = cellIdentityWcdma.getLac();
            cellRecord.cid = cellIdentityWcdma.getCid();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (cellInfo instanceof CellInfoNr)) {
            cellRecord.radioType = "nr";
            CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
            CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
            CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellInfoNr.getCellSignalStrength();
            // NR is read through SS-RSRP rather than getDbm; the same unavailable-to--1 rule
            // applies.
            int ssRsrp = cellSignalStrengthNr.getSsRsrp();
            if (ssRsrp != Integer.MAX_VALUE) {
                cellRecord.signalStrength = ssRsrp;
            } else {
                cellRecord.signalStrength = -1;
            }
            // NR gives MCC and MNC as strings; an empty string gives 0, a non-numeric one throws
            // and sets both to 0, and in either case mcc 0 makes isValidCell drop the cell.
            try {
                cellRecord.mcc = TextUtils.isEmpty(cellIdentityNr.getMccString()) ? 0 : (long) Integer.parseInt(cellIdentityNr.getMccString());
                cellRecord.mnc = TextUtils.isEmpty(cellIdentityNr.getMncString()) ? 0 : (long) Integer.parseInt(cellIdentityNr.getMncString());
            } catch (Exception e) {
                cellRecord.mcc = 0;
                cellRecord.mnc = 0;
            }
            cellRecord.lac = cellIdentityNr.getTac();
            cellRecord.cid = cellIdentityNr.getNci();
        }
        return cellRecord;
    }

    /**
     * Writes into the record only when the monitor reports type 2 (CDMA) or 1 (GSM) and returns a
     * non-null reading; otherwise the record is left as passed. Each getter may first refresh the
     * monitor's cached cell data.
     */
    private static void fillFromMonitor(TelephonyStatusMonitor telephonyStatusMonitor, CellRecord cellRecord) {
        int networkType = telephonyStatusMonitor.getNetworkType();
        if (networkType == 2) {
            CdmaNetworkInfo cdmaNetwork = telephonyStatusMonitor.getCdmaNetwork();
            if (cdmaNetwork != null) {
                cellRecord.radioType = "cdma";
                cellRecord.signalStrength = cdmaNetwork.getSignalStrength();
                cellRecord.mcc = 460;
                cellRecord.mnc = 0;
                cellRecord.lac = cdmaNetwork.getNID();
                cellRecord.cid = cdmaNetwork.getCellID();
            }
        } else if (networkType == 1) {
            GsmNetworkInfo gsmNetwork = telephonyStatusMonitor.getGsmNetwork();
            if (gsmNetwork != null) {
                cellRecord.radioType = "gsm";
                // Values pass through as the monitor parsed them, so -1 for a missing SIM operator
                // or cell ID makes the record fail isValidCell.
                cellRecord.signalStrength = gsmNetwork.getSignalStrength();
                cellRecord.mcc = (long) gsmNetwork.getMCC();
                cellRecord.mnc = (long) gsmNetwork.getMNC();
                cellRecord.lac = gsmNetwork.getLAC();
                cellRecord.cid = gsmNetwork.getCellID();
            }
        }
    }

    /**
     * Example: three visible cells where one has mcc 0 from an empty NR string yield two records;
     * if all three fail, the monitor fallback is tried once and added only if it passes the same
     * check.
     */
    public static List<CellRecord> getAllCellInfo(Context context, TelephonyStatusMonitor telephonyStatusMonitor) {
        ArrayList<CellRecord> arrayList = new ArrayList<>();
        // The monitor returns null without permission, below API 17 or on failure; a null list
        // goes straight to the fallback.
        List<CellInfo> allCellInfo = telephonyStatusMonitor.getAllCellInfo(context);
        if (allCellInfo != null) {
            for (CellInfo cellInfo : allCellInfo) {
                CellRecord cellRecord = toCellRecord(cellInfo);
                if (isValidCell(cellRecord)) {
                    arrayList.add(cellRecord);
                }
            }
        }
        if (arrayList.isEmpty()) {
            CellRecord cellRecord2 = new CellRecord();
            fillFromMonitor(telephonyStatusMonitor, cellRecord2);
            if (isValidCell(cellRecord2)) {
                arrayList.add(cellRecord2);
            }
        }
        return arrayList;
    }

    /**
     * A record passes when mcc is positive and not Integer.MAX_VALUE, mnc is not Integer.MAX_VALUE
     * and cid is not -1; for example mcc 123, mnc 45, cid -1 fails. lac and signal are not
     * checked.
     */
    private static boolean isValidCell(CellRecord cellRecord) {
        boolean z = false;
        if (cellRecord == null) {
            return false;
        }
        if (cellRecord.mcc > 0 && cellRecord.mcc != 2147483647L && cellRecord.mnc != 2147483647L && cellRecord.cid != -1) {
            z = true;
        }
        return z;
    }
}
