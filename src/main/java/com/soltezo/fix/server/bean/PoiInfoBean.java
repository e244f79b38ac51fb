package com.soltezo.fix.server.bean;

import com.amap.api.services.core.PoiItem;
import java.io.Serializable;

/**
 * A place found near the user, with whether it is the chosen one.
 */
public class PoiInfoBean extends BaseBean implements Serializable {

    private PoiItem poiItem;
    private boolean select;

    public PoiInfoBean(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
