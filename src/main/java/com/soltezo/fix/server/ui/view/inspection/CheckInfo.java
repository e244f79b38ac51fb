/*
 * Builds a card for one inspection event from a CheckEventBean, showing an icon picked by event
 * type, the event name, an optional address row and the event's polling checks. The constructor
 * used decides how the checks appear: as CheckInfoItem rows, as CheckDetail rows, or, in the edit
 * form, as a RecyclerView list backed by CheckInfoAdapter with a saved-by footer and an edit
 * button. Each constructor calls init before filling data, because the fill methods write into the
 * views init looks up. The edit button reports through a listener set with setOnEditClick, and
 * setRed only acts after the edit fill has created the adapter.
 */
package com.soltezo.fix.server.ui.view.inspection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CheckInfoAdapter;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;

import java.util.ArrayList;
import java.util.List;

public class CheckInfo extends LinearLayout {

    /**
     * Controls the divider line through setLine: DETAIL shows it and EDIT hides it.
     */
    public enum TYPE {DETAIL, EDIT}

    private View baseView;
    private Context context;

    private ImageView imageView;

    private TextView title, address, line;
    private LinearLayout addressLy;

    private LinearLayout linearLayout;
    private LinearLayout linearLayout2;

    private RecyclerView recyclerView;
    private TextView time, edit;

    /**
     * Holds the bean given to the constructor and is returned by getCheckEventBean; the fill
     * methods take the bean as a parameter instead of reading this field.
     */
    private CheckEventBean checkEventBean;

    private CheckInfoAdapter checkInfoAdapter;

    public CheckEventBean getCheckEventBean() {
        return checkEventBean;
    }

    /**
     * Summary form: each polling check becomes a CheckInfoItem laid out by the item's TYPE, and
     * setLine is not called.
     */
    public CheckInfo(Context context, CheckEventBean checkEventBean, CheckInfoItem.TYPE type) {
        super(context);
        this.context = context;
        this.checkEventBean = checkEventBean;
        init();
        setData(checkEventBean, type);
    }

    /**
     * Detail form: the TYPE argument is not read and setLine is not called, so the divider keeps
     * its inflated visibility.
     */
    public CheckInfo(Context context, CheckEventBean checkEventBean, CheckDetail.OnClick onClick, TYPE type) {
        super(context);
        this.context = context;
        this.checkEventBean = checkEventBean;
        init();
        setDataDetail(checkEventBean, onClick);
    }

    /**
     * Edit form: the divider is set from type before setDataEdit builds the list and footer.
     */
    public CheckInfo(Context context, CheckEventBean checkEventBean, CheckSave.OnClick onClick, TYPE type) {
        super(context);
        this.context = context;
        this.checkEventBean = checkEventBean;
        init();
        setLine(type);
        setDataEdit(checkEventBean, onClick);
    }

    private void init() {
        // With attachToRoot true, inflate returns this view, so the looked-up views are children
        // of this card.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_check_info, this, true);

        imageView = baseView.findViewById(R.id.v_check_info_image);

        title = baseView.findViewById(R.id.v_check_info_title);
        address = baseView.findViewById(R.id.v_check_info_address);
        addressLy = baseView.findViewById(R.id.v_check_info_address_ly);
        line = baseView.findViewById(R.id.v_check_info_line);

        linearLayout = baseView.findViewById(R.id.v_check_info_ly);
        linearLayout2 = baseView.findViewById(R.id.v_check_info_ly2);

        recyclerView = baseView.findViewById(R.id.i_check_list);
        time = baseView.findViewById(R.id.i_check_save_time);
        edit = baseView.findViewById(R.id.i_check_save_edit);
    }

    public void setLine(TYPE type) {
        switch (type) {
            case DETAIL:
                line.setVisibility(VISIBLE);
                break;
            case EDIT:
                line.setVisibility(GONE);
                break;
        }
    }

    /**
     * The row is shown only for a non-null bean with a non-empty address; otherwise it is hidden
     * and the text is cleared.
     */
    private void setAddess(CheckEventBean checkEventBean) {
        if (checkEventBean != null && !TextUtils.isEmpty(checkEventBean.getAddress())) {
            addressLy.setVisibility(View.VISIBLE);
            address.setText(checkEventBean.getAddress());
        } else {
            addressLy.setVisibility(View.GONE);
            address.setText("");
        }
    }

    public void setData(CheckEventBean checkEventBean, CheckInfoItem.TYPE type) {

        // Event types other than 1 and 2 leave the image as inflated.
        switch (checkEventBean.getEvent_type()) { // 1:自定义 2:设备
            case 1:
                imageView.setImageResource(R.drawable.icon_inspection_self);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_inspection_device);
                break;
        }

        title.setText(checkEventBean.getName());
        setAddess(checkEventBean);

        // Rows are appended without removing existing children, so each call adds one row per
        // check; i is passed so ONE rows are numbered from 1.
        if (checkEventBean.getPolling_check() != null && checkEventBean.getPolling_check().size() > 0) {
            for (int i = 0; i < checkEventBean.getPolling_check().size(); i++) {
                linearLayout.addView(new CheckInfoItem(context, checkEventBean.getPolling_check().get(i), i, type));
            }
        }
    }

    public void setDataDetail(CheckEventBean checkEventBean, CheckDetail.OnClick onClick) {

        switch (checkEventBean.getEvent_type()) { // 1:自定义 2:设备
            case 1:
                imageView.setImageResource(R.drawable.icon_inspection_self);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_inspection_device);
                break;
        }

        title.setText(checkEventBean.getName());
        setAddess(checkEventBean);

        if (checkEventBean.getPolling_check() != null && checkEventBean.getPolling_check().size() > 0) {

            // One CheckDetail is added per check, all sharing the same onClick.
            for (PollingCheckBean pollingCheckBean : checkEventBean.getPolling_check()) {
                linearLayout.addView(new CheckDetail(context, pollingCheckBean, onClick));
            }
        }
    }

    //添加和编辑Ui
    public void setDataEdit(CheckEventBean checkEventBean, CheckSave.OnClick onClick) {

        switch (checkEventBean.getEvent_type()) { // 1:自定义 2:设备
            case 1:
                imageView.setImageResource(R.drawable.icon_inspection_self);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_inspection_device);
                break;
        }

        title.setText(checkEventBean.getName());
        setAddess(checkEventBean);

        if (checkEventBean.getPolling_check() != null && checkEventBean.getPolling_check().size() > 0) {
            linearLayout2.setVisibility(VISIBLE);

            // The footer reads only the first check: a user id that is non-empty and not "0" with
            // name N and formatted time T gives "NT保存"; any other id gives a blank footer.
            if (checkEventBean.getPolling_check().get(0).getCheck_user_id() != null && !TextUtils.isEmpty(checkEventBean.getPolling_check().get(0).getCheck_user_id()) && !checkEventBean.getPolling_check().get(0).getCheck_user_id().equals("0")) {
                time.setText(checkEventBean.getPolling_check().get(0).getCheck_user_name() + checkEventBean.getPolling_check().get(0).getCheck_time_format() + "保存");
            } else {
                time.setText("");
            }

            // The adapter keeps the check list, which setRed later reads back through getList.
            checkInfoAdapter = new CheckInfoAdapter(context, checkEventBean.getPolling_check());
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(checkInfoAdapter);

        } else {
            time.setText("");
        }

        // The listener field is read at click time, so setOnEditClick may be called after this; a
        // click while it is null does nothing.
        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClick != null) {
                    onEditClick.onEditClick(v, checkEventBean);
                }
            }
        });
    }

    /**
     * Sets checkMust on every check in the adapter's list and passes the same list back through
     * setList; it does nothing before setDataEdit has created the adapter.
     */
    public void setRed(){
        if (checkInfoAdapter != null){
            List<PollingCheckBean> list = checkInfoAdapter.getList();
            for (PollingCheckBean pollingCheckBean : list){
                pollingCheckBean.setCheckMust(true);
            }
            checkInfoAdapter.setList(list);
        }
    }


    /**
     * Returns the children of the first container in order, each cast to CheckSave; an empty
     * container gives an empty list.
     */
    public List<CheckSave> getCheckSave() {
        List<CheckSave> list = new ArrayList<>();
        int count = linearLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckSave save = (CheckSave) linearLayout.getChildAt(i);
            list.add(save);
        }
        return list;
    }

    public void setOnEditClick(OnEditClick onEditClick) {
        this.onEditClick = onEditClick;
    }

    public interface OnEditClick {
        void onEditClick(View view, CheckEventBean checkEventBean);
    }

    /**
     * Stays null until setOnEditClick is called.
     */
    private OnEditClick onEditClick;


}
