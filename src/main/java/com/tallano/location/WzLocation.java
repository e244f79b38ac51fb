/*
 * Extends the platform Location with address fields, scene and place records, tags, nearby places,
 * a record id and a source string, all taken from a track record. One constructor reads that
 * record from serialized bytes in a Bundle and another takes the record directly; both copy
 * position data into the Location base before storing the extra records. Place getters turn stored
 * place records into new WzPlace objects on each call, and address getters answer "" when no
 * address is held. Parceling writes only the base Location state, so the added fields do not
 * travel through a Parcel.
 */
package com.tallano.location;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tallano.location.toolkit.model.AddressInfo;
import com.tallano.location.toolkit.model.NearbyPlaceInfo;
import com.tallano.location.toolkit.model.PlaceInfo;
import com.tallano.location.toolkit.model.TagInfo;
import com.tallano.location.toolkit.model.TrackInfo;
import com.tallano.location.toolkit.utils.SerializationUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * WzLocation是在谷歌Location基础上的拓展，增加了地图相关的信息类。
 */
public final class WzLocation extends Location
        implements Serializable, Cloneable {

    /**
     * Exposed under the Parcelable convention name so that platform unmarshalling can find it.
     */
    public static final Parcelable.Creator<WzLocation> CREATOR = new WzLocationCreator();
    private float confidence = 0.0f;
    /**
     * Starts as an empty record rather than null; the constructors replace it only when the source
     * holds a non-null address, so address getters usually read fields of this empty record.
     */
    private AddressInfo addressInfo = new AddressInfo();
    private PlaceInfo subScene;
    private PlaceInfo place;
    private PlaceInfo mainScene;
    private List<WzPlace> businessAreas;
    private List<WzTag> tags;
    private List<WzPlace> nearbyPlaces;
    /**
     * Defaults to empty text, and getId also maps a null id to "".
     */
    private String id = "";
    private String source;

    /**
     * 构造一个WzLocation对象
     */
    public WzLocation() {
        super("WZ");
    }

    /**
     * 根据一个Location, 生成一个WzLocation
     *
     * @param location 标准的Location对象
     */
    public WzLocation(Location location) {
        // Copies only the base Location data; the Wz-specific fields keep their defaults.
        super(location);
    }

    /**
     * 根据一个Bundle, 生成一个WzLocation
     */
    public WzLocation(Bundle data) {
        // The provider name is set first, so even when decoding fails and the constructor returns
        // early, the object is a usable Location with zero coordinates.
        super("WZ");

        // If decoding the bytes under this key gives null, construction ends with every extra
        // field at its default.
        TrackInfo model = SerializationUtil.getFromSerializableBytes(data.getByteArray("BUNDLE_TRACK_BYTE_ARRAY"), TrackInfo.class);
        if (model == null) return;

        id = model.id;

        // Returning here also skips tags and source, even though those sit on the top-level
        // record, so tags are only copied when a location is present.
        if (model.location == null) return;

        //Position
        if (model.location.position != null && model.location.position.point != null) {
            setLatitude(model.location.position.point.latitude);
            setLongitude(model.location.position.point.longitude);
            setAltitude(model.location.position.point.altitude);
            setBearing((float) model.location.position.heading);
            setSpeed((float) model.location.position.velocity);
            // A zero position timestamp falls back to the location's own timestamp; for example
            // position 0 and location 5000 set the time to 5000, while position 7000 sets 7000
            // whatever the location holds.
            setTime(model.location.position.timestamp == 0 ? model.location.timestamp : model.location.position.timestamp);
            setAccuracy((float) model.location.position.accuracy);
            this.confidence = (float) model.location.position.confidence;
        }

        //String address;

        if (model.location.address != null) {
            addressInfo = model.location.address;
        }

        //PlaceInfo poi;
        if (model.location.main != null) {
            this.mainScene = model.location.main;
        }

        //PlaceInfo scene;
        if (model.location.sub != null) {
            this.subScene = model.location.sub;
        }

        //PlaceInfo place;
        if (model.location.place != null) {
            this.place = model.location.place;
        }

        //List<TagInfo> tags;
        if (model.tags != null && model.tags.size() > 0) {
            tags = new ArrayList<>();
            for (TagInfo info : model.tags) {
                tags.add(new WzTag(info.id, info.name));
            }
        }

        if (model.location.nearbyPlaces != null && model.location.nearbyPlaces.size() > 0) {
            nearbyPlaces = new ArrayList<>();
            for (NearbyPlaceInfo info : model.location.nearbyPlaces) {
                // Nearby places get an empty id; only the first category is kept, and a missing or
                // empty category list gives category id 0 and name "".
                WzPlace place = new WzPlace("", info.name, info.categories != null && info.categories.size() > 0 ? info.categories.get(0).id : 0, info.categories != null && info.categories.size() > 0 ? info.categories.get(0).name : "", info.type);
                nearbyPlaces.add(place);
            }
        }

        source = model.source;
    }

    /**
     * 根据一个TrackInfo, 生成一个WzLocation
     */
    public WzLocation(TrackInfo model) {
        super("WZ");

        // A null record leaves a bare Location with only the provider set, like a failed decode in
        // the Bundle constructor.
        if (model == null) {
            return;
        }

        // Everything sits inside a catch-all, so a failure midway keeps whatever was assigned
        // before it and the constructor still completes normally.
        try {

            if (model.location == null) {
                return;
            }

            if (model.location.address != null) {
                this.addressInfo = model.location.address;
            }

            if (model.location.main != null) {
                this.subScene = model.location.main;
            }

            if (model.location.position != null) {
                // Zero confidence or accuracy is treated as absent and leaves the existing default
                // in place.
                if (model.location.position.confidence != 0) {
                    this.confidence = (float) model.location.position.confidence;
                }
                if (model.location.position.accuracy != 0) {
                    setAccuracy((float) model.location.position.accuracy);
                }

                if (model.location.position.point != null) {
                    setLongitude(model.location.position.point.longitude);
                    setLatitude(model.location.position.point.latitude);
                    setAltitude(model.location.position.point.altitude);
                }
                // Time uses the same zero-timestamp fallback as the Bundle constructor, but only
                // when a position exists.
                setTime(model.location.position.timestamp == 0 ? model.location.timestamp : model.location.position.timestamp);
            }

            // A null or empty id keeps the "" default from the field.
            if (!TextUtils.isEmpty(model.id)) {
                this.id = model.id;
            }

            if (model.location.nearbyPlaces != null && model.location.nearbyPlaces.size() > 0) {
                this.nearbyPlaces = new ArrayList<>();
                for (int i = 0; i < model.location.nearbyPlaces.size(); i++) {
                    NearbyPlaceInfo info = model.location.nearbyPlaces.get(i);
                    WzPlace place = new WzPlace("", info.name, info.categories != null && info.categories.size() > 0 ? info.categories.get(0).id : 0, info.categories != null && info.categories.size() > 0 ? info.categories.get(0).name : "", info.type);
                    this.nearbyPlaces.add(place);
                }
            }

            this.source = model.source;
        } catch (Throwable e) {
        }
    }

    /**
     * Builds a Location holding only an id; every other field stays at its default.
     */
    public WzLocation(String id) {
        super("WZ");
        this.id = id;
    }

    /**
     * 获取地理坐标纬度
     */
    @Override
    public double getLatitude() {
        return super.getLatitude();
    }

    /**
     * 获取地理坐标经度
     */
    @Override
    public double getLongitude() {
        return super.getLongitude();
    }

    /**
     * 获取地理坐标高程
     */
    @Override
    public double getAltitude() {
        return super.getAltitude();
    }

    /**
     * Confidence comes only from a track record's position, so it stays 0 for objects built from a
     * plain Location or from an id.
     */
    public float getConfidence() {
        return confidence;
    }

    @Override
    public float getAccuracy() {
        return super.getAccuracy();
    }

    @Override
    public float getBearing() {
        return super.getBearing();
    }

    @Override
    public float getSpeed() {
        return super.getSpeed();
    }

    /**
     * 获取定位来源
     *
     * @return 定位来源
     */
    @Override
    public String getProvider() {
        return super.getProvider();
    }

    /**
     * 获取定位位置的地址的名字或者字符串表述
     */
    public String getAddress() {
        // A null addressInfo gives "", but a present record with a null name returns null; the
        // other address getters behave the same way.
        return addressInfo != null ? addressInfo.name : "";
    }

    /**
     * 获取位置描述
     *
     * @return 位置描述
     */
    public String getAddressDescription() {
        return addressInfo != null ? addressInfo.description : "";
    }

    /**
     * 获取位置的国家
     *
     * @return 位置国家
     */
    public String getCountry() {
        return addressInfo != null ? addressInfo.country : "";
    }

    /**
     * 获取位置国家的编码
     *
     * @return 位置国家编码
     */
    public String getCountryCode() {
        return addressInfo != null ? addressInfo.countryCode : "";
    }

    /**
     * 获取位置的省份编码
     *
     * @return 位置省份编码
     */
    public String getProvinceCode() {
        return addressInfo != null ? addressInfo.provinceCode : "";
    }

    /**
     * 获取位置的省份
     *
     * @return 位置的省份
     */
    public String getProvince() {
        return addressInfo != null ? addressInfo.province : "";
    }

    /**
     * 获取位置所在城市的名字
     *
     * @return 城市名称
     */
    public String getCity() {
        return addressInfo != null ? addressInfo.city : "";
    }

    /**
     * 获取城市的编码
     *
     * @return 城市的编码
     */
    public String getCityCode() {
        return addressInfo != null ? addressInfo.cityCode : "";
    }

    /**
     * 地址所在区
     *
     * @return 所在区
     */
    public String getDistrict() {
        return addressInfo != null ? addressInfo.district : "";
    }

    /**
     * 地址所在区编码
     *
     * @return 区的编码
     */
    public String getDistrictCode() {
        return addressInfo != null ? addressInfo.districtCode : "";
    }

    /**
     * 获取地址所在街乡镇
     *
     * @return 街乡镇，无地址信息时为""
     */
    public String getTownship() {
        return addressInfo != null ? addressInfo.township : "";
    }

    /**
     * 获取地址所在街道
     *
     * @return 街道，无地址信息时返回空字符串。
     */
    public String getStreet() {
        return addressInfo != null ? addressInfo.street : "";
    }

    /**
     * 获取门牌号
     *
     * @return 门牌号，无地址信息时返回空字符串。
     */
    public String getHouseNumber() {
        return addressInfo != null ? addressInfo.houseNumber : "";
    }

    public WzPlace getBoundingArea() {
        try{
            // A null addressInfo throws here and is caught below, so the method returns null in
            // that case as well.
            if (addressInfo.boundingArea == null) {
                return null;
            }

            // The bounding area keeps its own id, unlike nearby places; a missing category maps to
            // id 0 and name "".
            WzPlace place = new WzPlace(addressInfo.boundingArea.id, addressInfo.boundingArea.name,
                    addressInfo.boundingArea.category != null ? addressInfo.boundingArea.category.id : 0, addressInfo.boundingArea.category != null ? addressInfo.boundingArea.category.name : "",
                    addressInfo.boundingArea.type);
            return place;
        }catch (Throwable e){
        }

        return null;

    }

    /**
     * 获取房间号
     *
     * @return 房间号，无地址信息时返回空字符串。
     */
    public String getRoom() {
        return addressInfo != null ? addressInfo.room : "";
    }

    /**
     * 获取楼层
     *
     * @return 楼层，无地址信息时返回空字符串。
     */
    public String getFloor() {
        return addressInfo != null ? addressInfo.floor : "";
    }

    /**
     * 获取建筑id
     *
     * @return 当建筑id获取不到时，getBuildingId() 返回空字符串。
     */
    public String getBuildingId() {
        // Needs both the address and its building record; if either is missing the result is "".
        return addressInfo != null && addressInfo.building != null ? addressInfo.building.id : "";
    }

    /**
     * 获取建筑名称
     *
     * @return 当建筑名称获取不到时， getBuildingName() 返回空字符串。
     */
    public String getBuildingName() {
        return addressInfo != null && addressInfo.building != null ? addressInfo.building.name : "";
    }

    /**
     * 获取商圈信息列表
     */
    public List<WzPlace> getBusinessAreas() {
        return businessAreas;
    }

    /**
     * 获取标签名称的描述。
     *
     * @return 如果没有获取到标签，那么将为null
     */
    public List<WzTag> getTags() {
        return tags;
    }

    /**
     * 获取附近地点
     */
    public List<WzPlace> getNearbyPlaces() {
        return nearbyPlaces;
    }

    /**
     * 获取对应定位的id
     *
     * @return 对应定位的id
     */
    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /**
     * 获取邮编
     *
     * @return 邮编，无地址信息时返回空字符串。
     */
    public String getPostCode() {
        return addressInfo != null ? addressInfo.postCode : "";
    }

    /**
     * 获取当前定位的场景信息
     * @deprecated use {@link WzLocation#getMainScene()} instead.
     * @return 定位的场景信息
     */
    @Deprecated
    public WzPlace getScenario() {
        // Reads subScene, so each call gives a new WzPlace with the same content as the result of
        // getSubScene.
        WzPlace place = null;
        try{
            if (subScene != null) {
                place = new WzPlace(subScene.id, subScene.name, subScene.category == null ? 0 : subScene.category.id,
                        subScene.category == null ? "" : subScene.category.name, subScene.type);
            }
        }catch (Throwable e){
        }

        return place;
    }

    /**
     * 获取当前定位的精确地点位置
     *
     * @return 定位的地点位置
     */
    public WzPlace getPlace() {
        // Each call builds a new WzPlace from the stored record's fields; a null category gives id
        // 0 and name "", and any failure while building returns null.
        WzPlace place = null;
        try{
            if (this.place != null) {
                place = new WzPlace(this.place.id, this.place.name, this.place.category == null ? 0 : this.place.category.id,
                        this.place.category == null ? "" : this.place.category.name, this.place.type);
            }
        }catch (Throwable e){
        }
        return place;
    }

    /**
     * 获取当前定位的附属空间
     *
     * @return 附属空间
     */
    public WzPlace getSubScene() {
        WzPlace place = null;
        try{
            if (subScene != null) {
                place = new WzPlace(subScene.id, subScene.name, subScene.category == null ? 0 : subScene.category.id,
                        subScene.category == null ? "" : subScene.category.name, subScene.type);
            }
        }catch (Throwable e){
        }

        return place;
    }

    /**
     * 获取当前定位的主要空间
     *
     * @return 主要空间
     */
    public WzPlace getMainScene() {
        WzPlace place = null;
        try{
            if (mainScene != null) {
                place = new WzPlace(mainScene.id, mainScene.name, mainScene.category == null ? 0 : mainScene.category.id,
                        mainScene.category == null ? "" : mainScene.category.name, mainScene.type);
            }
        }catch (Throwable e){
        }

        return place;
    }

    /**
     * 获取定位来源描述
     */
    public String getSource() {
        return source;
    }

    /**
     * Package-private, so only code in this package can change the source after construction.
     */
    void setSource(String source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the base Location state is written; confidence, address, places, tags, id and
        // source are not part of the parcel.
        super.writeToParcel(out, flags);
    }

    @Override
    public WzLocation clone() {
        // If super.clone fails, location stays null and is handed to the WzLocation(Location)
        // constructor. A successful clone keeps the Wz-specific data as well.
        Location location = null;
        try{
            location = (Location) super.clone();
        }catch (Throwable e){
        }
        return location instanceof WzLocation ? (WzLocation) location : new WzLocation(location);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the Parcelable content flags are 0.
        return 0;
    }
}
