/*
 * Shows a list of devices as stacked DeviceViewItem rows in one LinearLayout, with an add button
 * and a checkbox that opens or closes every row's drag view. The bean list and the layout's
 * children are kept in step by index, so deleting a row removes the bean at the same position. The
 * row-building paths set the section visible, while a null list, an empty result after deletion
 * and clean() hide it. Add taps are capped by max, and item, add and delete events go to the
 * single onClickEven listener.
 */
package com.soltezo.fix.server.ui.view.deviceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.utils.TSnackbarUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceView extends BaseView {

    private LinearLayout linearLayout;
    private ImageView img_add;
    /**
     * Holds the reference passed to setData, not a copy, so clean() and addData change the
     * caller's list too.
     */
    private java.util.List<DeviceBean> deviceBeans;
    private onClickEven onClickEven;
    private View rootView;
    private Context context;

    public List<DeviceBean> getDeviceBeans() {
        return deviceBeans;
    }

    public void setDeviceBeans(List<DeviceBean> deviceBeans) {
        this.deviceBeans = deviceBeans;
    }

    /**
     * Switching on a null type throws, so type must be set before load(). REPORT hides add but
     * shows the checkbox, while the edit types take both from checkVisibility(). Unlisted types
     * leave both controls as they were.
     */
    @Override
    public void load() {
        switch (type) {
            case REPORT:
                setAddVisble(View.GONE, false);
                setDelVisble(View.VISIBLE, false);
                break;
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_TASK:
            case POLLING_ADD:
                setAddVisble(checkVisibility(), false);
                setDelVisble(checkVisibility(), false);
                break;
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
                setAddVisble(View.GONE, false);
                setDelVisble(View.GONE, false);
                break;
        }
    }

    @Override
    public void clean() {
        // Clears the list in place rather than dropping it, so a later addData appends to the
        // same, now empty list.
        if (deviceBeans != null) {
            deviceBeans.clear();
        }
        setVisibility(View.GONE);
        checkBox.setChecked(false);
        linearLayout.removeAllViews();
    }

    public interface onClickEven {
        void onAddClickEven(List<DeviceBean> deviceBeans);

        void onDelClickEven(DeviceBean deviceBean, int size);

        void onItemClickEven(DeviceBean deviceBean);
    }

    public DeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private CheckBox checkBox;

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.v_device, this, true);
        checkBox = rootView.findViewById(R.id.v_device_cbox);
        setVisibility(View.GONE);
        linearLayout = rootView.findViewById(R.id.v_device_ll);
        img_add = rootView.findViewById(R.id.v_device_img_add);
        // Checking the box opens every current row's drag view and unchecking closes them all.
        // Every child is assumed to be a DeviceViewItem.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View view = linearLayout.getChildAt(i);
                        ((DeviceViewItem) view).getMyDragView().openInternel();
                    }
                } else {
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View view = linearLayout.getChildAt(i);
                        ((DeviceViewItem) view).getMyDragView().closeInternel();
                    }
                }
            }
        });
        // A limit still at -1 is filled from the user's settings. Because init runs in the
        // constructor, a later setMax overrides it.
        if (max == -1) {
            max = UserUtils.deviceMax(context);
        }
        img_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // deviceBeans has to be set before the button is tapped. With max 3 and three
                // beans, the snackbar shows the limit and the callback is skipped.
                if (deviceBeans.size() >= max) {
                    TSnackbarUtils.show(rootView, context, "只可以添加" + max + "个呦~");
                    return;
                }
                if (onClickEven != null) {
                    onClickEven.onAddClickEven(deviceBeans);
                }
            }
        });
    }

    private boolean delLock = false;
    private boolean addLock = false;

    /**
     * The checkbox doubles as the edit/delete toggle. The lock flag is only stored and reported
     * through isDelLock.
     */
    public void setDelVisble(int visble, boolean lock) {
        checkBox.setVisibility(visble);
        delLock = lock;
    }

    public void setAddVisble(int visble, boolean lock) {
        img_add.setVisibility(visble);
        addLock = lock;
    }

    public boolean isDelLock() {
        return delLock;
    }

    public boolean isAddLock() {
        return addLock;
    }

    public void setOnClickEven(onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public void setData(List<DeviceBean> deviceBeans, boolean canModify) {
        this.deviceBeans = deviceBeans;
        // A null list is stored and the old rows are removed, so the section is hidden.
        if (deviceBeans == null) {
            linearLayout.removeAllViews();
            setVisibility(View.GONE);
            return;
        }
        linearLayout.removeAllViews();
        setVisibility(View.VISIBLE);
        // Three beans give divider lines on rows 0 and 1 and none on row 2, the last row.
        for (int i = 0; i < this.deviceBeans.size(); i++) {
            final DeviceViewItem deviceViewItem = new DeviceViewItem(context);
            deviceViewItem.setData(this.deviceBeans.get(i), canModify);
            if (i == this.deviceBeans.size() - 1) {
                deviceViewItem.setLineGone(View.GONE);
            } else {
                deviceViewItem.setLineGone(View.VISIBLE);
            }
            linearLayout.addView(deviceViewItem);
            deviceViewItem.setOnClickEven(new DeviceViewItem.onClickEven() {
                @Override
                public void onItemClickEven(DeviceBean deviceBean) {
                    if (onClickEven != null) {
                        onClickEven.onItemClickEven(deviceBean);
                    }
                }

                @Override
                public void onDelClickEven(DeviceBean deviceBean) {
                    // Finds the row by bean id and removes that row and the bean at the same
                    // index, which depends on children and list sharing order. getId() must be
                    // non-null.
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        DeviceViewItem view = (DeviceViewItem) linearLayout.getChildAt(i);
                        if (deviceBean.getId().equals(view.getData().getId())) {
                            linearLayout.removeViewAt(i);
                            DeviceView.this.deviceBeans.remove(i);
                        }
                    }
                    // Removing the last row hides the section and unchecks the box, so a later
                    // refill starts closed.
                    if (linearLayout.getChildCount() == 0) {
                        setVisibility(GONE);
                        checkBox.setChecked(false);
                    } else {
                        setVisibility(View.VISIBLE);
                    }
                    if (onClickEven != null) {
                        // The reported size is the list size after removal.
                        onClickEven.onDelClickEven(deviceBean, DeviceView.this.deviceBeans.size());
                    }
                }
            });
        }
        // Rows built here take their open or closed state from the checkbox.
        if (checkBox.isChecked()) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                ((DeviceViewItem) view).getMyDragView().openInternel();
            }
        } else {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                ((DeviceViewItem) view).getMyDragView().closeInternel();
            }
        }
    }

    /**
     * Appends to the existing list, or adopts the given one when none exists, then rebuilds every
     * row. Only when both are null does it return without touching the view.
     */
    public void addData(List<DeviceBean> deviceBeans, boolean canModify) {
        if (this.deviceBeans == null) {
            this.deviceBeans = deviceBeans;
        } else {
            this.deviceBeans.addAll(deviceBeans);
        }
        if (this.deviceBeans == null) {
            return;
        }
        setVisibility(View.VISIBLE);

        // 获取之前的是不是开了
        boolean is_open = false;
        if (linearLayout.getChildAt(0) != null) {
            // The open state is read from the first existing row, not from the checkbox, so
            // rebuilt rows keep what the user last saw.
            is_open = ((DeviceViewItem) linearLayout.getChildAt(0)).getMyDragView().getMydragviewIsOpen();
        }

        linearLayout.removeAllViews();
        for (int i = 0; i < this.deviceBeans.size(); i++) {
            final DeviceViewItem deviceViewItem = new DeviceViewItem(context);

            deviceViewItem.setData(this.deviceBeans.get(i), canModify);
            if (i == this.deviceBeans.size() - 1) {
                deviceViewItem.setLineGone(View.GONE);
            } else {
                deviceViewItem.setLineGone(View.VISIBLE);
            }
            if (is_open) {
                deviceViewItem.getMyDragView().openInternel();
            } else {
                deviceViewItem.getMyDragView().closeInternel();
            }
            linearLayout.addView(deviceViewItem);
            deviceViewItem.setOnClickEven(new DeviceViewItem.onClickEven() {
                @Override
                public void onItemClickEven(DeviceBean deviceBean) {
                    if (onClickEven != null) {
                        DeviceView.this.onClickEven.onItemClickEven(deviceBean);
                    }
                }

                @Override
                public void onDelClickEven(DeviceBean deviceBean) {
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        DeviceViewItem view = (DeviceViewItem) linearLayout.getChildAt(i);
                        if (deviceBean.getId().equals(view.getData().getId())) {
                            linearLayout.removeViewAt(i);
                            DeviceView.this.deviceBeans.remove(i);
                            // Here visibility and the callback run inside the loop, once for each
                            // row whose id matches.
                            if (linearLayout.getChildCount() == 0) {
                                setVisibility(GONE);
                                checkBox.setChecked(false);
                            } else {
                                setVisibility(View.VISIBLE);
                            }
                            if (onClickEven != null) {
                                onClickEven.onDelClickEven(deviceBean, DeviceView.this.deviceBeans.size());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Appends one bean and one row without rebuilding the others. The divider line is left at the
     * row's default, and the new row is not synced with the checkbox.
     */
    public void setData(DeviceBean deviceBean, boolean canModify) {
        if (this.deviceBeans == null) {
            this.deviceBeans = new ArrayList<>();
        }
        this.deviceBeans.add(deviceBean);
        setVisibility(View.VISIBLE);
        final DeviceViewItem deviceViewItem = new DeviceViewItem(context);
        deviceViewItem.setData(deviceBean, canModify);
        linearLayout.addView(deviceViewItem);
        deviceViewItem.setOnClickEven(new DeviceViewItem.onClickEven() {
            @Override
            public void onItemClickEven(DeviceBean deviceBean) {
                if (onClickEven != null) {
                    onClickEven.onItemClickEven(deviceBean);
                }
            }

            @Override
            public void onDelClickEven(DeviceBean deviceBean) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    DeviceViewItem view = (DeviceViewItem) linearLayout.getChildAt(i);
                    if (deviceBean.getId().equals(view.getData().getId())) {
                        linearLayout.removeViewAt(i);
                        DeviceView.this.deviceBeans.remove(i);
                        // Fires once for each matching row, with the list size right after that
                        // removal.
                        if (onClickEven != null) {
                            onClickEven.onDelClickEven(deviceBean, DeviceView.this.deviceBeans.size());
                        }
                    }
                }
                if (linearLayout.getChildCount() == 0) {
                    setVisibility(GONE);
                    checkBox.setChecked(false);
                } else {
                    setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int viewId() {
        // Identifies this section by a shared constant, where DescribeView returns a literal.
        return Constants.ORDER_DEVICE;
    }

    @Override
    public int haveBottom() {
        return 1;
    }

    /** At most max devices can be added. */
    public void setMax(int max) {
        this.max = max;
    }

    /** Same as clean(). */
    public void clear() {
        clean();
    }

    public void setAddVisibility(int visibility, boolean lock) {
        setAddVisble(visibility, lock);
    }

    public void setEditVisibility(int visibility, boolean lock) {
        setDelVisble(visibility, lock);
    }

    /** Adds one device to the rows shown. */
    public void addDevice(DeviceBean deviceBean, boolean canModify) {
        List<DeviceBean> list = new ArrayList<>();
        list.add(deviceBean);
        addData(list, canModify);
    }
}
