/*
 * A vertical container that builds one CheckInfo row per CheckEventBean in read-only, detail or
 * edit mode, and after a non-empty list is added it shows or hides the bottom view and calls
 * OnFinish. Later calls can push an updated PollingCheckBean into the matching CheckSave rows by
 * id, or check whether all required items are filled. The setData, setEvents, setClickableEvents
 * and setEditData wrappers pass other listener types on to the CheckDetail, CheckSave and
 * CheckInfo callbacks. Rows are only appended, so calling a fill method twice without clear or
 * reset shows the rows twice.
 */
package com.soltezo.fix.server.ui.view.inspection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;
import com.soltezo.fix.server.utils.PollingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检子界面
 */

public class InspectionView extends LinearLayout {

    private Context context;
    private View baseView;
    /**
     * Holds only CheckInfo children; setEdit and checkAllViewIsSave cast every child to CheckInfo.
     */
    private LinearLayout linearLayout;
    /**
     * Shown by the read-only and detail fills, hidden by the edit fills.
     */
    private TextView bottom;


    /**
     * Called once at the end of each fill method that receives a non-empty list.
     */
    private OnFinish onFinish;

    public OnFinish getOnFinish() {
        return onFinish;
    }

    public void setOnFinish(OnFinish onFinish) {
        this.onFinish = onFinish;
    }

    public interface OnFinish {
        void onFinish();
    }

    /** OnFinish under the name the newer pages use. */
    public interface OnFinishListener extends OnFinish {
    }

    public InspectionView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public InspectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_inspection, this, true);
        linearLayout = (LinearLayout) baseView.findViewById(R.id.v_inspection_ly);
        bottom = (TextView) baseView.findViewById(R.id.v_inspection_bottom);
    }

    /**
     * 设置项目数据
     */
    public void setEvent(List<CheckEventBean> checkEventBeanList, CheckInfoItem.TYPE type) {
        // A null or empty list adds nothing, leaves the bottom view as it was and does not call
        // onFinish.
        if (checkEventBeanList != null && checkEventBeanList.size() > 0) {
            for (CheckEventBean bean : checkEventBeanList) {
                CheckInfo checkInfo = new CheckInfo(context, bean, type);
                linearLayout.addView(checkInfo);
            }
            bottom.setVisibility(VISIBLE);
            if (onFinish != null) {
                onFinish.onFinish();
            }
        }
    }

    /**
     * 设置设备数据
     */
    public void setDevice(List<CheckEventBean> checkEventBeanList, CheckInfoItem.TYPE type) {
        // Same steps as setEvent; only the type passed by the caller tells device rows from event
        // rows.
        if (checkEventBeanList != null && checkEventBeanList.size() > 0) {
            for (CheckEventBean bean : checkEventBeanList) {
                CheckInfo checkInfo = new CheckInfo(context, bean, type);
                linearLayout.addView(checkInfo);
            }
            bottom.setVisibility(VISIBLE);
            if (onFinish != null) {
                onFinish.onFinish();
            }
        }
    }

    /**
     * 设置项目数据
     */
    public void setEventDetail(List<CheckEventBean> checkEventBeanList, CheckDetail.OnClick onClick) {
        if (checkEventBeanList != null && checkEventBeanList.size() > 0) {
            for (CheckEventBean bean : checkEventBeanList) {
                // Every row gets the same listener and the DETAIL type, whatever the list holds.
                CheckInfo checkInfo = new CheckInfo(context, bean, onClick, CheckInfo.TYPE.DETAIL);
                linearLayout.addView(checkInfo);
            }
            bottom.setVisibility(VISIBLE);
            if (onFinish != null) {
                onFinish.onFinish();
            }
        }
    }

    /**
     * 设置设备数据
     */
    public void setDeviceDetail(List<CheckEventBean> checkEventBeanList, CheckDetail.OnClick onClick) {
        if (checkEventBeanList != null && checkEventBeanList.size() > 0) {
            for (CheckEventBean bean : checkEventBeanList) {
                CheckInfo checkInfo = new CheckInfo(context, bean, onClick, CheckInfo.TYPE.DETAIL);
                linearLayout.addView(checkInfo);
            }
            bottom.setVisibility(VISIBLE);
            if (onFinish != null) {
                onFinish.onFinish();
            }
        }
    }

    /**
     * 设置项目数据
     */
    public void setEventEdit(List<CheckEventBean> checkEventBeanList, CheckSave.OnClick onClick) {
        // Passes no edit listener, so the rows get null from setOnEditClick.
        setEventEdit(checkEventBeanList, onClick, null);
    }

    /**
     * 设置项目数据
     */
    public void setEventEdit(List<CheckEventBean> checkEventBeanList, CheckSave.OnClick onClick, CheckInfo.OnEditClick onEditClick) {
        if (checkEventBeanList != null && checkEventBeanList.size() > 0) {
            for (CheckEventBean bean : checkEventBeanList) {
                // Each row gets the shared CheckSave listener and EDIT mode, plus the optional
                // event edit listener.
                CheckInfo checkInfo = new CheckInfo(context, bean, onClick, CheckInfo.TYPE.EDIT);
                checkInfo.setOnEditClick(onEditClick);
                linearLayout.addView(checkInfo);
            }
            bottom.setVisibility(GONE);
            if (onFinish != null) {
                onFinish.onFinish();
            }
        }
    }

    /**
     * 设置设备数据
     */
    public void setDeviceEdit(List<CheckEventBean> checkEventBeanList, CheckSave.OnClick onClick) {
        // Passes no edit listener, just like the two-argument setEventEdit.
        setDeviceEdit(checkEventBeanList, onClick, null);
    }

    /**
     * 设置设备数据
     */
    public void setDeviceEdit(List<CheckEventBean> checkEventBeanList, CheckSave.OnClick onClick, CheckInfo.OnEditClick onEditClick) {
        if (checkEventBeanList != null && checkEventBeanList.size() > 0) {
            for (CheckEventBean bean : checkEventBeanList) {
                CheckInfo checkInfo = new CheckInfo(context, bean, onClick, CheckInfo.TYPE.EDIT);
                checkInfo.setOnEditClick(onEditClick);
                linearLayout.addView(checkInfo);
            }
            bottom.setVisibility(GONE);
            if (onFinish != null) {
                onFinish.onFinish();
            }
        }
    }

    /**
     * 设置list某条数据
     */
    public void setEdit(PollingCheckBean pollingCheckBean) {
        // Children are gathered first, then each row's CheckSave list is searched for the bean's
        // id.
        List<CheckInfo> checkInfoList = new ArrayList<>();
        int childCount = linearLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            CheckInfo checkInfo = (CheckInfo) linearLayout.getChildAt(j);
            checkInfoList.add(checkInfo);
        }
        for (int i = 0; i < checkInfoList.size(); i++) {
            List<CheckSave> checkSaveList = checkInfoList.get(i).getCheckSave();
            for (int k = 0; k < checkSaveList.size(); k++) {
                // Every row whose bean id equals the given id is refreshed, not only the first;
                // ids are compared with equals, so a null id on a stored bean throws.
                if (checkSaveList.get(k).pollingCheckBean.getId().equals(pollingCheckBean.getId())) {
                    //相等则替换
                    checkSaveList.get(k).setDetail(pollingCheckBean);
                }
            }
        }
    }

    public void clear() {
        linearLayout.removeAllViews();
    }

    /**
     * 判断是否都填写了
     */
    public boolean checkAllViewIsSave() {
        // Every row is marked with setRed before any checking starts, so all rows are marked even
        // when an earlier row fails.
        List<CheckInfo> checkInfoList = new ArrayList<>();
        int childCount = linearLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            CheckInfo checkInfo = (CheckInfo) linearLayout.getChildAt(j);
            checkInfoList.add(checkInfo);
        }
        for (int i = 0; i < checkInfoList.size(); i++) {
            checkInfoList.get(i).setRed();
        }

        boolean isSave = true;
        for (int k = 0; k < checkInfoList.size(); k++) {
            // checkMust returning true means a required item is still missing, which makes this
            // row fail.
            isSave = !PollingUtils.checkMust(checkInfoList.get(k).getCheckEventBean());
            if (!isSave) {
                // Stops at the first failing row; an empty container returns true.
                return isSave;
            }
        }

        return isSave;
    }

    /** Read-only rows: events (ONE) or devices (TWO). */
    public void setData(List<CheckEventBean> list, InspectionViewConfig.InspectionDisplayMode mode) {
        // Only TWO builds device rows; any other mode, including null, builds event rows of type
        // ONE.
        if (mode == InspectionViewConfig.InspectionDisplayMode.TWO) {
            setDevice(list, CheckInfoItem.TYPE.TWO);
        } else {
            setEvent(list, CheckInfoItem.TYPE.ONE);
        }
    }

    /**
     * Another name for setData with a display mode.
     */
    public void setEvents(List<CheckEventBean> list, InspectionViewConfig.InspectionDisplayMode mode) {
        setData(list, mode);
    }

    /** Detail rows whose pictures report taps to the listener. */
    public void setData(List<CheckEventBean> list, final InspectionItemAdapterHelper.OnInspectionItemClickListener listener) {
        // The listener is called without a null check when a picture is tapped, so it must be set
        // by then.
        setEventDetail(list, new CheckDetail.OnClick() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long id) {
                listener.onItemClick(adapterView, view, i, id);
            }
        });
    }

    /**
     * Another name for setData with an item click listener.
     */
    public void setClickableEvents(List<CheckEventBean> list, InspectionItemAdapterHelper.OnInspectionItemClickListener listener) {
        setData(list, listener);
    }

    /** Editable rows: item saves, uploads and photo taps go to itemCallback, event edits to eventCallback. */
    public void setEditData(List<CheckEventBean> list, final InspectionItemListener.Callback itemCallback, final InspectionEventListener.Callback eventCallback) {
        // Upload requests, photo taps and saves go to itemCallback and event edits go to
        // eventCallback; both are called without null checks.
        setEventEdit(list, new CheckSave.OnClick() {
            @Override
            public void takePhoto(View view, PollingCheckBean check) {
                itemCallback.onUploadRequested(view, check);
            }

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id, PollingCheckBean check, CheckEventBean event) {
                itemCallback.onPhotoPreview(parent, view, position, id, check, event);
            }

            @Override
            public void onClick(View view, PollingCheckBean check, CheckEventBean event, int state, String detail, String value) {
                itemCallback.onSaveCheck(view, check, event, state, detail, value);
            }
        }, new CheckInfo.OnEditClick() {
            @Override
            public void onEditClick(View view, CheckEventBean event) {
                eventCallback.onEventClick(view, event);
            }
        });
    }

    /** True when every required item is filled. */
    public boolean isAllChecked() {
        // Same result as checkAllViewIsSave, including the setRed marking of every row.
        return checkAllViewIsSave();
    }

    public void reset() {
        // Removes all rows through clear, leaving the bottom view and onFinish as they are.
        clear();
    }

}
