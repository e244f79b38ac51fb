/*
 * A vertical list of company rows built from CompanyBean items. setDataList clears the container
 * and adds one inner row view per bean, hiding the separator line on the last row. A click on a
 * row passes that row's bean to the OnItemClick listener. Each row shows the company name, the
 * role when one is present, and the department names joined with full-width commas.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.CompanyBean;

import java.util.List;

public class UseInfoCompanyListView extends LinearLayout{

    private Context context;
    private View baseView;
    private LinearLayout linearLayout;
    private com.soltezo.fix.server.ui.view.UseInfoCompanyListView.OnItemClick onItemClick;
    public UseInfoCompanyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private void init() {
        baseView= LayoutInflater.from(context).inflate(R.layout.v_useinfo_companylist,this,true);
        linearLayout= (LinearLayout) baseView.findViewById(R.id.v_useinfo_companylist_ll);

    }
    public void setDataList(List<CompanyBean> list){
        // Rows are rebuilt from scratch on every call. A null list leaves the container empty.
        linearLayout.removeAllViews();
        if (list!=null&&list.size()>=0){
            for (int i=0;i<list.size();i++){
                final CompanyBean bean=list.get(i);
                UseInfoCompanyListItemView itemView;
                // Only the last row is marked as the bottom row, so only it gets no separator
                // line.
                if (i==list.size()-1){
                    itemView=new UseInfoCompanyListItemView(context,true);
                }else {
                    itemView=new UseInfoCompanyListItemView(context,false);
                }

                // Each row captures its own bean, and onItemClick is read at click time, so a
                // listener set after setDataList still receives clicks.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClick!=null){
                            onItemClick.onColick(view,bean);
                        }
                    }
                });
                itemView.setData(bean);
                linearLayout.addView(itemView);

            }
        }
    }
    /**
     * Passing null clears the listener, after which row clicks do nothing.
     */
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    public interface OnItemClick{
        void onColick(View view,CompanyBean bean);
    }
    /**
     * An inner, non-static class, so initItem inflates with the outer view's context field.
     */
    class UseInfoCompanyListItemView extends LinearLayout{
        private View baseItemView;
        private TextView companyName,roleName,depts;
        private TextView tv_bottom_line;
        private boolean isBottom;

        public UseInfoCompanyListItemView(Context context,boolean isBottom) {
            super(context);
            this.isBottom = isBottom;
            initItem();
        }

        private void initItem() {
            baseItemView=LayoutInflater.from(context).inflate(R.layout.i_useinfo_companylist,this,true);
            companyName= (TextView) baseItemView.findViewById(R.id.i_useinfo_companylist_tv);
            roleName= (TextView) baseItemView.findViewById(R.id.i_useinfo_role_name);
            depts= (TextView) baseItemView.findViewById(R.id.i_useinfo_dept);
            tv_bottom_line= (TextView) baseItemView.findViewById(R.id.i_useinfo_companylist_line);
            if (isBottom){
                tv_bottom_line.setVisibility(GONE);
            }else{
                tv_bottom_line.setVisibility(VISIBLE);
            }
        }
        /**
         * A null bean leaves the row as inflated. The role is shown only when it is non-empty.
         * Department names are joined with "，" and the trailing separator is dropped, so "Sales"
         * and "Support" give "Sales，Support". Without departments the department text is hidden.
         */
        public void setData(CompanyBean bean){
            if (bean!=null){
                companyName.setText(bean.getName());
                if (bean.getUser_role()!=null&&!TextUtils.isEmpty(bean.getUser_role())){
                    roleName.setText(bean.getUser_role());
                    roleName.setVisibility(VISIBLE);
                }else{
                    roleName.setVisibility(GONE);
                }
                if (bean.getDept_list()!=null&&bean.getDept_list().size()>0){
                    depts.setVisibility(VISIBLE);
                    String dept=  "";
                    for (int i = 0; i < bean.getDept_list().size(); i++) {
                        dept =dept+  bean.getDept_list().get(i).getName()+"，";

                    }
                    if (dept.endsWith("，")) {
                        dept = dept.substring(0, dept.length() - 1);
                        depts.setText(dept);
                    }
                }else{
                    depts.setVisibility(GONE);
                }
            }
        }
    }
}
