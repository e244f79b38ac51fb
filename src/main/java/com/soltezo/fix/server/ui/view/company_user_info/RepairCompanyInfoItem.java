/*
 * Shows up to three contact rows (call1, call2, call3, separated by the divider lines line1 and
 * line2) plus an optional title. The rows are filled either from a list of work users or from a
 * single service-provider name and number. The list constructor picks a layout by list size and
 * fills rows from the bottom: the first entry always lands in call3, the second in call2, the
 * third in call1. Every row's click goes through the callPhone field, which is read when the click
 * happens, so setCallPhone may be called after construction.
 */
package com.soltezo.fix.server.ui.view.company_user_info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.ServiceOrderBean;

import java.util.List;

/**
 * 显示负责人工程师信息Item
 */

public class RepairCompanyInfoItem extends LinearLayout {

    private Context context;
    private View baseView;
    private TextView title;
    private InfoCallPhoneView call3;
    private InfoCallPhoneView call2;
    private InfoCallPhoneView call1;
    private TextView line1;
    private TextView line2;
    /**
     * Read by every row's click handler when the click happens; while it is null, clicks do
     * nothing.
     */
    private callPhone callPhone;

    /**
     * init must run before setData, because setData writes into the views that init looks up.
     */
    public RepairCompanyInfoItem(Context context, List<ServiceOrderBean.WorkUserListEntity> listEntities) {
        super(context);
        this.context = context;
        init();
        setData(listEntities);
    }

    /**
     * Used when inflated from XML; no user data is set, so the rows keep whatever the layout
     * declares until setServer or setTitle is called.
     */
    public RepairCompanyInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Passing this LinearLayout as parent with attach set to true makes the inflated layout
        // the item's content, and the findViewById calls below search inside it.
        baseView = LayoutInflater.from(context).inflate(R.layout.i_repair_company_info, this, true);
        title = (TextView) baseView.findViewById(R.id.i_repair_company_info_title);
        call1 = (InfoCallPhoneView) baseView.findViewById(R.id.i_repair_company_info_1);
        line1 = (TextView) baseView.findViewById(R.id.i_repair_company_info_line_1);
        call2 = (InfoCallPhoneView) baseView.findViewById(R.id.i_repair_company_info_2);
        line2 = (TextView) baseView.findViewById(R.id.i_repair_company_info_line_2);
        call3 = (InfoCallPhoneView) baseView.findViewById(R.id.i_repair_company_info_3);
    }

    /**
     * Null, empty or longer-than-four lists return early and leave every row untouched; only sizes
     * one to three reach a case in the switch below.
     */
    private void setData(List<ServiceOrderBean.WorkUserListEntity> listEntities) {
        if (listEntities == null) {
            return;
        }
        if (listEntities.size() == 0) {
            return;
        }
        if (listEntities.size() > 4) {
            return;
        }
        switch (listEntities.size()) {
            case 1:
                // Each entry's number is its mobile, falling back to phone_num when the mobile is
                // null or empty, so an entry with an empty mobile and a set phone_num shows
                // phone_num.
                String phone1 = listEntities.get(0).getMobile();
                if (TextUtils.isEmpty(phone1)) {
                    phone1 = listEntities.get(0).getPhone_num();
                }
                setEngineer1Show(listEntities.get(0).getUser_name(), phone1);
                break;

            case 2:
                String phone21 = listEntities.get(0).getMobile();
                if (TextUtils.isEmpty(phone21)) {
                    phone21 = listEntities.get(0).getPhone_num();
                }
                String phone22 = listEntities.get(1).getMobile();
                if (TextUtils.isEmpty(phone22)) {
                    phone22 = listEntities.get(1).getPhone_num();
                }
                // The first entry goes to the bottom row call3 and the second to call2, which is
                // the order setEngineer2Show fills.
                setEngineer2Show(listEntities.get(0).getUser_name(), phone21, listEntities.get(1).getUser_name(), phone22);

                break;

            case 3:
                String phone31 = listEntities.get(0).getMobile();
                if (TextUtils.isEmpty(phone31)) {
                    phone31 = listEntities.get(0).getPhone_num();
                }
                String phone32 = listEntities.get(1).getMobile();
                if (TextUtils.isEmpty(phone32)) {
                    phone32 = listEntities.get(1).getPhone_num();
                }
                String phone33 = listEntities.get(2).getMobile();
                if (TextUtils.isEmpty(phone33)) {
                    phone33 = listEntities.get(2).getPhone_num();
                }
                // Entries one, two and three fill call3, call2 and call1 respectively.
                setEngineer3Show(listEntities.get(0).getUser_name(), phone31, listEntities.get(1).getUser_name(), phone32, listEntities.get(2).getUser_name(), phone33);
                break;
        }
    }


    /**
     * 设置标题，为空时隐藏
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title with GONE,
        // which also frees its space.
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
            this.title.setVisibility(View.VISIBLE);
        } else {
            this.title.setVisibility(View.GONE);
        }

    }


    /**
     * 设置 标题可见度
     */
    public void setTitleVisibility(int visibility) {
        // Takes a View visibility constant directly, bypassing the empty-text check in setTitle.
        title.setVisibility(visibility);
    }

    /**
     * 设置服务商信息 只显示 服务商 联系方式
     *
     * @param servername    服务商名称
     * @param serverPhoneNm 服务商联系方式
     */
    public void setServer(String servername, final String serverPhoneNm) {
        // An empty name keeps the name already shown in call3 rather than clearing it.
        if (!TextUtils.isEmpty(servername)) {
            call3.setName(servername);
        }
        if (!TextUtils.isEmpty(serverPhoneNm)) {
            call3.setPhoneNumber(serverPhoneNm);
            call3.setVisibility(View.VISIBLE);
        } else {
            call3.setVisibility(View.GONE);
        }

        //单击监听
        call3.setCall(new InfoCallPhoneView.Call() {
            @Override
            public void call(String phoneNumber) {
                if (callPhone != null) {
                    callPhone.call(serverPhoneNm);
                }
            }
        });

        // Runs last, hiding rows one and two with their dividers and leaving call3 as the only
        // shown row.
        setServerShow();

    }

    /**
     * 服务商展示 布局集合
     */
    private void setServerShow() {
        // Both dividers are hidden along with their rows, so no stray line remains above call3.
        call1.setVisibility(GONE);
        line1.setVisibility(GONE);
        call2.setVisibility(GONE);
        line2.setVisibility(GONE);

        call3.setVisibility(VISIBLE);
    }

    /**
     * 设置工程师信息 1 只显示 工程师 联系方式
     *
     * @param engineerName1 工程师1名称
     * @param Phone1        工程师1联系方式
     */
    private void setEngineer1Show(String engineerName1, final String Phone1) {

        // Same visibility pattern as setServerShow: only the bottom row stays.
        call1.setVisibility(GONE);
        line1.setVisibility(GONE);
        call2.setVisibility(GONE);
        line2.setVisibility(GONE);

        call3.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(engineerName1)) {
            call3.setName(engineerName1);
        }
        // An empty number leaves call3's previous number in place; the name check above behaves
        // the same way.
        if (!TextUtils.isEmpty(Phone1)) {
            call3.setPhoneNumber(Phone1);
        }

        //单击监听
        call3.setCall(new InfoCallPhoneView.Call() {
            @Override
            public void call(String phoneNumber) {
                if (callPhone != null) {
                    callPhone.call(Phone1);
                }
            }
        });


    }


    /**
     * 设置工程师信息 2 只显示 工程师 联系方式
     *
     * @param engineerName2 工程师1名称
     * @param Phone2        工程师1联系方式
     * @param engineerName1 工程师2名称
     * @param Phone1        工程师2联系方式
     */
    private void setEngineer2Show(String engineerName2, final String Phone2, String engineerName1, final String Phone1) {
        // Row one and its divider are hidden; line2 separates call2 from call3.
        call1.setVisibility(GONE);
        line1.setVisibility(GONE);
        call2.setVisibility(VISIBLE);//2
        line2.setVisibility(VISIBLE);//2
        call3.setVisibility(VISIBLE);//3

        if (!TextUtils.isEmpty(engineerName2)) {
            call3.setName(engineerName2);
        }
        if (!TextUtils.isEmpty(Phone2)) {
            call3.setPhoneNumber(Phone2);
        }
        if (!TextUtils.isEmpty(engineerName1)) {
            call2.setName(engineerName1);
        }
        if (!TextUtils.isEmpty(Phone1)) {
            call2.setPhoneNumber(Phone1);
        }

        //单击监听
        call3.setCall(new InfoCallPhoneView.Call() {
            @Override
            public void call(String phoneNumber) {
                if (callPhone != null) {
                    callPhone.call(phoneNumber);
                }
            }
        });

        call2.setCall(new InfoCallPhoneView.Call() {
            @Override
            public void call(String phoneNumber) {
                if (callPhone != null) {
                    callPhone.call(phoneNumber);
                }
            }
        });


    }

    /**
     * 设置工程师信息 3 只显示 工程师 联系方式
     *
     * @param engineerName3 工程师1名称
     * @param Phone3        工程师1联系方式
     * @param engineerName2 工程师2名称
     * @param Phone2        工程师2联系方式
     * @param engineerName1 工程师3名称
     * @param Phone1        工程师3联系方式
     */
    private void setEngineer3Show(String engineerName3, final String Phone3, String engineerName2, final String Phone2, String engineerName1, final String Phone1) {
        // All three rows and both dividers are shown.
        call1.setVisibility(VISIBLE);//第一
        line1.setVisibility(VISIBLE);
        call2.setVisibility(VISIBLE);//2
        line2.setVisibility(VISIBLE);//2
        call3.setVisibility(VISIBLE);//3

        if (!TextUtils.isEmpty(engineerName3)) {
            call3.setName(engineerName3);
        }
        if (!TextUtils.isEmpty(Phone3)) {
            call3.setPhoneNumber(Phone3);
        }
        if (!TextUtils.isEmpty(engineerName2)) {
            call2.setName(engineerName2);
        }
        if (!TextUtils.isEmpty(Phone2)) {
            call2.setPhoneNumber(Phone2);
        }
        if (!TextUtils.isEmpty(engineerName1)) {
            call1.setName(engineerName1);
        }
        if (!TextUtils.isEmpty(Phone1)) {
            call1.setPhoneNumber(Phone1);
        }

        //单击监听
        call3.setCall(new InfoCallPhoneView.Call() {
            @Override
            public void call(String phoneNumber) {
                if (callPhone != null) {
                    callPhone.call(phoneNumber);
                }
            }
        });

        call2.setCall(new InfoCallPhoneView.Call() {
            @Override
            public void call(String phoneNumber) {
                if (callPhone != null) {
                    callPhone.call(phoneNumber);
                }
            }
        });

        call1.setCall(new InfoCallPhoneView.Call() {
            @Override
            public void call(String phoneNumber) {
                if (callPhone != null) {
                    callPhone.call(phoneNumber);
                }
            }
        });


    }


    /**
     * Can be set at any time, even after the rows are filled, because each handler looks up this
     * field on click.
     */
    public void setCallPhone(RepairCompanyInfoItem.callPhone callPhone) {
        this.callPhone = callPhone;
    }

    /**
     * Implemented by the host to dial; it receives the number chosen by a row's handler, which in
     * the one-row and server cases is the captured value and may be empty.
     */
    public interface callPhone {
        void call(String phoneNumber);
    }
}
