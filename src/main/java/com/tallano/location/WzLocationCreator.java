/*
 * Rebuilds a WzLocation from a Parcel: createFromParcel makes an empty instance and readFromParcel
 * fills its fields one by one.
 */
package com.tallano.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class WzLocationCreator implements Parcelable.Creator<WzLocation> {
    public WzLocation createFromParcel(Parcel source) {
        WzLocation location = new WzLocation();
        WzLocationCreator.readFromParcel(location, source);
        return location;
    }

    public WzLocation[] newArray(int size) {
        return new WzLocation[size];
    }

    /**
     * Parcel reads are positional, so this order and these types must match the order the fields
     * were written, or every later field shifts.
     */
    static void readFromParcel(WzLocation location, Parcel in) {
        location.location = (Location) in.readParcelable(Location.class.getClassLoader());
        location.rawLocation = in.readParcelable(Location.class.getClassLoader());
        location.cellId = in.readString();
        location.cellType = in.readInt();
        location.geoHash = in.readString();
        // A boolean travels as an int here, and only 1 means true, so 0 or any other value gives
        // false.
        location.isIndoor = in.readInt() == 1;
        location.floorId = in.readString();
        location.locationError = in.readInt();
        location.setLocationType(in.readInt());
        // readList appends into the list it is given, so a fresh list is set first to keep earlier
        // entries out.
        location.scanWifiList = new ArrayList();
        in.readList(location.scanWifiList, WzWifiItem.class.getClassLoader());
        location.scanBleList = new ArrayList();
        in.readList(location.scanBleList, WzBleItem.class.getClassLoader());
        location.address = in.readString();
        // readValue reads a type tag and then the value, unlike the typed reads around it, so the
        // writer must use the matching writeValue.
        location.source = (WzLocationSource) in.readValue(WzLocationSource.class.getClassLoader());
        location.buildingName = in.readString();
        location.errorMsg = in.readString();
        location.errorHint = in.readString();
    }
}
