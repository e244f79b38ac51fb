/*
 * Shows a repair company card with a title, the company name, one assigned-server row and a
 * container of engineer rows. Server and engineer rows are RepairCompanyInfoItem views, and every
 * call request from them is forwarded to a single CallPhone callback that is read at click time,
 * so setCallPhone may come before or after the rows are built. setEngineer rebuilds the container
 * from scratch for each non-empty list, splitting it into rows of at most three people.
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

import java.util.ArrayList;
import java.util.List;

public class RepairCompanyInfo extends LinearLayout {

    private TextView titleTv;
    private TextView companyName;
    private RepairCompanyInfoItem repairCompanyInfoItem;
    private LinearLayout linearLayout;
    private TextView line;
    private Context context;
    private View baseView;


    /**
     * Both constructors run the same init, so views created in code and from XML get the same
     * children.
     */
    public RepairCompanyInfo(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RepairCompanyInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_repair_company_info, this, true);
        titleTv = (TextView) baseView.findViewById(R.id.v_repair_company_info_title);
        companyName = (TextView) baseView.findViewById(R.id.v_repair_company_info_company_name);
        repairCompanyInfoItem = (RepairCompanyInfoItem) baseView.findViewById(R.id.v_repair_company_info_server);
        linearLayout = (LinearLayout) baseView.findViewById(R.id.v_repair_company_info_add_view);
        line = (TextView) baseView.findViewById(R.id.v_repair_company_info_line);

    }

    public void setLine(boolean isShow) {
        if (isShow) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
    }

    /**
     * 设置公司名称
     *
     * @param str
     */
    public void setCompanyName(String str) {
        if (!TextUtils.isEmpty(str)) {
            companyName.setText(str);
        }
    }

    /**
     * 设置标题
     *
     * @param str
     */
    public void setTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            titleTv.setText(str);
        }
    }

    /**
     * 设置服务商(被指派)
     *
     * @param name
     * @param mobile
     */
    public void setServer(String name, String mobile) {
        // The item receives the values before the visibility check and is hidden only when both
        // name and mobile are empty; either one is enough to show it.
        repairCompanyInfoItem.setServer(name, mobile);
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(mobile)) {
            repairCompanyInfoItem.setVisibility(GONE);
        } else {
            repairCompanyInfoItem.setVisibility(VISIBLE);
        }
        // The forwarding listener is reattached on every call; a null callPhone field makes call
        // taps do nothing.
        repairCompanyInfoItem.setCallPhone(new RepairCompanyInfoItem.callPhone() {
            @Override
            public void call(String mobile) {
                if (callPhone != null) {
                    callPhone.callPhone(mobile);
                }
            }
        });
    }

    /**
     * 指派名称
     *
     * @param str
     */
    public void setServerTitle(String str) {
        repairCompanyInfoItem.setTitle(str);
    }

    /**
     * The value goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
     */
    public void repairCompanyInfoItemVVisibility(int isShow) {
        repairCompanyInfoItem.setVisibility(isShow);
    }

    /**
     * 设置工程师列表，超过3个时每行3个
     *
     * @param itemList
     */
    public void setEngineer(final String Ctitle, List<ServiceOrderBean.WorkUserListEntity> itemList) {
        // A null or empty list returns before removeAllViews, so rows from an earlier call stay on
        // screen.
        if (itemList != null && itemList.size() != 0) {
            int count = itemList.size();
            linearLayout.removeAllViews();
            // Up to three people fit in one row, which shows the title.
            if (count <= 3) {

                RepairCompanyInfoItem repairCompanyInfoItem = new RepairCompanyInfoItem(context, itemList);
                repairCompanyInfoItem.setTitle(Ctitle);
                repairCompanyInfoItem.setTitleVisibility(VISIBLE);
                repairCompanyInfoItem.setCallPhone(new RepairCompanyInfoItem.callPhone() {
                    @Override
                    public void call(String mobile) {
                        if (callPhone != null) {
                            callPhone.callPhone(mobile);
                        }
                    }
                });
                linearLayout.addView(repairCompanyInfoItem);

            } else {

                int lineCount = 0;
                // The row count is the number of people divided by three, rounded up: 7 people
                // give 2 + 1 = 3 rows, and 9 give exactly 3.
                if (count % 3 != 0) {
                    lineCount = (count / 3) + 1;
                } else {
                    lineCount = count / 3;
                }

                for (int i = 0; i < lineCount; i++) {
                    List<ServiceOrderBean.WorkUserListEntity> list = new ArrayList<>();
                    for (int l = 0; l < 3; l++) {

                        int p;
                        // Row i takes indexes i*3 to i*3+2, and the break at the last index ends a
                        // short final row early: with 7 people the third row holds only index 6.
                        p = i * 3 + l;
                        list.add(itemList.get(p));
                        if (p == count - 1)
                            break;
                    }
                    RepairCompanyInfoItem repairCompanyInfoItem = new RepairCompanyInfoItem(context, list);
                    repairCompanyInfoItem.setTitle(Ctitle);
                    // Every row gets the title but only the first shows it; the others use
                    // INVISIBLE, which keeps the space the title takes in each row.
                    if (i == 0) {
                        repairCompanyInfoItem.setTitleVisibility(VISIBLE);
                    } else {
                        repairCompanyInfoItem.setTitleVisibility(INVISIBLE);
                    }
                    repairCompanyInfoItem.setCallPhone(new RepairCompanyInfoItem.callPhone() {
                        @Override
                        public void call(String mobile) {
                            if (callPhone != null) {
                                callPhone.callPhone(mobile);
                            }
                        }
                    });
                    linearLayout.addView(repairCompanyInfoItem);
                }


            }

        }


    }


    /**
     * Single callback shared by the server row and all engineer rows.
     */
    private CallPhone callPhone;

    public void setCallPhone(CallPhone callPhone) {
        this.callPhone = callPhone;
    }

    public interface CallPhone {
        public void callPhone(String mobile);
    }

    /** Same as setServer(name, mobile). */
    public void setServerUser(String name, String mobile) {
        setServer(name, mobile);
    }

    /**
     * Another name for setServer.
     */
    public void setServicer(String name, String mobile) {
        setServer(name, mobile);
    }

    /** Same as setEngineer(title, users). */
    public void setWorkUsers(String title, List<ServiceOrderBean.WorkUserListEntity> users) {
        setEngineer(title, users);
    }

    /**
     * Another name for setEngineer.
     */
    public void setWorkUserList(String title, List<ServiceOrderBean.WorkUserListEntity> users) {
        setEngineer(title, users);
    }

    /**
     * Another name for setEngineer.
     */
    public void setWorkers(String title, List<ServiceOrderBean.WorkUserListEntity> users) {
        setEngineer(title, users);
    }

    /** Same as repairCompanyInfoItemVVisibility. */
    public void setServerVisibility(int visibility) {
        repairCompanyInfoItemVVisibility(visibility);
    }
}
