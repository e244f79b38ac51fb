/*
 * Lists WorkUserBean.ListBean entries, each either a department or a person, with a delete icon.
 * showPosition picks the label and the icon visibility from is_dept. A tap on the icon goes to the
 * OnClick callback with that row's bean.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.WorkUserBean;

import java.util.List;

public class SelectPersonBottomAdapter extends BaseAdapter {


    /**
     * Optional delete callback, null until setOnClick; taps are ignored while it is null.
     */
    private OnClick onClick;


    public SelectPersonBottomAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHoder(view);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_person_selece;
    }

    class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_person_select_name)
        TextView name;
        @BindView(R.id.i_person_select_del)
        ImageView del;


        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);


            // There is no null check, so the bean must be non-null, and for person rows getUser()
            // must be non-null too.
            WorkUserBean.ListBean bean = (WorkUserBean.ListBean) getItemBean(position);

            // Only is_dept equal to 1 counts as a department; any other value is treated as a
            // person. INVISIBLE hides the icon but keeps its space.
            if (bean.getIs_dept() == 1) {
                //部门
                del.setVisibility(View.INVISIBLE);
                name.setText(bean.getDept_name());
            } else {
                //人
                del.setVisibility(View.VISIBLE);

                // A non-empty department name is joined to the user name with a dash: department
                // "A" and user "B" give "A-B". Otherwise only the user name is shown.
                if (TextUtils.isEmpty(bean.getDept_name())) {
                    name.setText(bean.getUser().getName());
                } else {
                    name.setText(bean.getDept_name() +"-"+bean.getUser().getName());
                }
            }

            // A new listener is set on every bind and captures this bean, so the callback gets the
            // item last shown in the row. Department rows get it too, while their icon is
            // invisible.
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.delete(v, bean);
                    }
                }
            });


        }
    }


    /**
     * Gets the tapped delete view and the bean of its row.
     */
    public interface OnClick {
        void delete(View v, WorkUserBean.ListBean bean);
    }


}
