/*
 * Shows a paged, refreshable list of engineers that can be sorted by one of two headers, lets the
 * user mark one row and then opens NeedDealForEngFragment for that engineer. Each header has its
 * own query map, and the type field decides which map every request sends, so refresh, load-more,
 * header taps and search results all go through one of the two maps. The presenter answers through
 * getEngList, which reads the loadingMore flag set just before the request to append or replace
 * rows. A row tap fills engineerBean and departmentList, and the confirm button reads them, asking
 * for a department first when there are several.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.EngineerListAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.EngineerListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchDepartmentBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.contract.common.EngineerListContract;
import com.soltezo.fix.server.model.common.EngineerListModel;
import com.soltezo.fix.server.presenter.common.EngineerListPresenter;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.NeedDealForEngFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 工程师列表
 * ****************************************
 */

public class EngineerList extends BaseRefreshListFragment<EngineerListPresenter, EngineerListModel> implements EngineerListContract.View {

    private EngineerListAdapter engineerListAdapter;
    private Map<String, String> mapleft;//左边选择列表
    private Map<String, String> mapright;//右边选择列表
    /**
     * Values 1 and 2 send mapleft with every request; values 3 and 4 send mapright.
     */
    private int type = 1;//记录选择那个列表的哪个类型 1左边升序，2左边降序，3右边升序，4 右边降序
    private EngineerListBean.EngineerBean engineerBean;//当前选择的工程师信息
    private List<EngineerListBean.ListBean.DeptListBean> departmentList;//当前工程师的部门列表信息
    /**
     * Set before each request and read and reset by getEngList, so only a load-more response is
     * appended.
     */
    private boolean loadingMore;//当前请求是否为加载下一页

    /**
     * The maps exist from construction so initData, the header taps and onSupportVisible can all
     * add keys to them.
     */
    public EngineerList() {
        mapleft = new HashMap<>();
        mapright = new HashMap<>();
    }

    public static EngineerList newInstance() {
        return new EngineerList();
    }


    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always asks for page 1 and replaces the rows.
        loadingMore = false;
        if (type == 1 || type == 2) {
            mPresenter.getEngList(mapleft, 1);

        } else {
            mPresenter.getEngList(mapright, 1);
        }
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        loadingMore = true;
        if (type == 1 || type == 2) {
            // Uses the inherited page value as the next page to fetch, with the map of the active
            // header.
            mPresenter.getEngList(mapleft, page);

        } else {
            mPresenter.getEngList(mapright, page);
        }
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("工程师");
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_serach) {
            @Override
            public void performAction(View view) {
                //搜索工程师
                start(SearchDepartmentFragment.newInstance(1));
            }
        });

        // Both maps carry the user and company ids, so either header can query on its own.
        mapright.put("user_id", UserUtils.getUserId(_mActivity));
        mapright.put("company_id", UserUtils.getCompanyId(_mActivity));

        mapleft.put("user_id", UserUtils.getUserId(_mActivity));
        mapleft.put("company_id", UserUtils.getCompanyId(_mActivity));
        // The first query sorts by untreated ascending, which matches type's starting value 1;
        // mapright gets no hand key until the right header is tapped.
        mapleft.put("untreated", "asc");//默认选择升序

        mPresenter.getEngList(mapleft, 1);

        setHeader();

        engineerListAdapter = new EngineerListAdapter(_mActivity, null);
        // Adapter type 1 goes with the left header; a right-header tap switches it to 2.
        engineerListAdapter.setType(1);
        setAdapter(engineerListAdapter);

        engineerListAdapter.setOnClickEven(new EngineerListAdapter.onClickEven() {
            @Override
            public void onitemClick(EngineerListBean.ListBean listBean, int position) {
                // Only the tapped row ends up selected; engineerBean is rebuilt from it and its
                // department list is kept for the confirm button.
                for (int i = 0; i < engineerListAdapter.getList().size(); i++) {
                    if (i == position) {
                        engineerBean = new EngineerListBean.EngineerBean();
                        engineerBean.setName(engineerListAdapter.getList().get(i).getUser_name());
                        engineerBean.setUser_id(engineerListAdapter.getList().get(i).getUser_id());
                        departmentList = engineerListAdapter.getList().get(i).getDept_list();
                        engineerListAdapter.getList().get(i).setSelect(true);

                    } else {
                        engineerListAdapter.getList().get(i).setSelect(false);
                    }
                }
                engineerListAdapter.notifyDataSetChanged();
            }
        });

        //设置底部按钮
        BottomButton bottomButton = new BottomButton(_mActivity);
        bottomButton.setImageShow(false);
        bottomButton.setName("确认选择");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (engineerBean == null) {
                    showErrorTip("请选择工程师");
                    return;
                }
                //部门选择
                if (departmentList != null && departmentList.size() > 1) {
                    List<OrderTypeBean> ortypes = new ArrayList<>();
                    for (EngineerListBean.ListBean.DeptListBean d : departmentList) {
                        OrderTypeBean o = new OrderTypeBean();
                        o.setName(d.getName());
                        o.setOrdertype(d.getId());
                        ortypes.add(o);
                    }

                    ProductPickerWheelView dialog2 = new ProductPickerWheelView( _mActivity, TimePickerView.Type.ORDERTYPE, ortypes, 0);
                    dialog2.setTitle("选择部门");
                    dialog2.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
                        @Override
                        public void OnOrderTypeSelect(OrderTypeBean type) {
                            engineerBean.setDept_name(type.getName());
                            // The numeric department id is stored as text by concatenating it with
                            // an empty string.
                            engineerBean.setDept_id(type.getOrdertype() + "");
                            start(NeedDealForEngFragment.newInstance(engineerBean));
                        }
                    });
                    dialog2.show();
                } else {
                    // A single department is applied directly; a null or empty list opens the
                    // engineer page with no department set.
                    if (departmentList != null && departmentList.size() == 1) {
                        engineerBean.setDept_name(departmentList.get(0).getName());
                        engineerBean.setDept_id(departmentList.get(0).getId() + "");
                    }
                    start(NeedDealForEngFragment.newInstance(engineerBean));
                }
            }
        });

        footer.addView(bottomButton);
        footer.setVisibility(View.VISIBLE);
    }


    /**
     * Inflates the two-part sort header into customerHeader and wires both halves, each tap
     * highlighting its own text, resetting the other half's icon and reloading page 1.
     */
    private void setHeader() {
        customerHeader.setVisibility(View.VISIBLE);
        View engineer_header = LayoutInflater.from(_mActivity).inflate(R.layout.v_engineer_header, customerHeader, true);
        RelativeLayout layout_left = engineer_header.findViewById(R.id.v_engineer_header_left);
        RelativeLayout layout_right = engineer_header.findViewById(R.id.v_engineer_header_right);
        final TextView tv_left = engineer_header.findViewById(R.id.v_engineer_header_left_text);
        final TextView tv_right = engineer_header.findViewById(R.id.v_engineer_header_right_text);
        final ImageView img_left = engineer_header.findViewById(R.id.v_engineer_header_left_img);
        final ImageView img_right = engineer_header.findViewById(R.id.v_engineer_header_right_img);
        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_right.setImageResource(R.drawable.icon_un_engineer);
                tv_left.setTextColor(getResources().getColor(R.color._20BDE5));
                tv_right.setTextColor(getResources().getColor(R.color._333333));
                // The left header flips between ascending and descending only while it is active:
                // from type 1 it goes to 2 (desc), and from 2, 3 or 4 it goes to 1 (asc); for
                // example, tapping it while the right header shows type 3 gives ascending, type 1.
                if (type == 1) {
                    mapleft.put("untreated", "desc");
                    type = 2;
                    img_left.setImageResource(R.drawable.icon_desc_engineer);
                } else {
                    mapleft.put("untreated", "asc");
                    type = 1;
                    img_left.setImageResource(R.drawable.icon_asc_engineer);
                }
                // Clearing the flag makes the response replace the list instead of appending to
                // rows sorted the old way.
                loadingMore = false;
                mPresenter.getEngList(mapleft, 1);
                engineerListAdapter.setType(1);
            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_left.setImageResource(R.drawable.icon_un_engineer);
                tv_left.setTextColor(getResources().getColor(R.color._333333));
                tv_right.setTextColor(getResources().getColor(R.color._20BDE5));
                // The right header starts at ascending when coming from any other state; only a
                // second tap while at type 3 gives descending, type 4.
                if (type == 1 || type == 2 || type == 4) {
                    mapright.put("hand", "asc");
                    type = 3;
                    img_right.setImageResource(R.drawable.icon_asc_engineer);
                } else {
                    mapright.put("hand", "desc");
                    type = 4;
                    img_right.setImageResource(R.drawable.icon_desc_engineer);
                }
                loadingMore = false;
                mPresenter.getEngList(mapright, 1);
                engineerListAdapter.setType(2);
            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void getEngList(EngineerListBean engineerListBean) {
        // An empty or null result sets the page count to 0, so load more stops; on a first page it
        // also clears the list.
        boolean more = loadingMore;
        loadingMore = false;
        // The flag is copied and reset first, so a later response never inherits an append left
        // over from this one.
        if (engineerListBean != null && engineerListBean.getList().size() > 0) {
            setPageCount(engineerListBean.getPage_count());
            if (more && engineerListAdapter.getList() != null) {
                // Appending copies the current rows into a new list: if page 1 showed 10 rows and
                // page 2 returns 10, the adapter receives one new list of 20.
                List<EngineerListBean.ListBean> rows = new ArrayList<>(engineerListAdapter.getList());
                rows.addAll(engineerListBean.getList());
                engineerListAdapter.setList(rows);
            } else {
                engineerListAdapter.setList(engineerListBean.getList());
            }

        } else {
            setPageCount(0);
            if (!more) {
                engineerListAdapter.setList(null);
            }
        }
        close();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Search results come back through the fragment arguments under this key; the arguments
        // are left in place, so each later return to visibility repeats this reload.
        if (getArguments() == null) {
            return;
        }

        if (getArguments().get("SearchDepartmentFragment_bean") == null) {
            return;
        }
        SearchDepartmentBean bean = (SearchDepartmentBean) getArguments().get("SearchDepartmentFragment_bean");
        // The engineer and department filters go into both maps, so switching headers afterwards
        // keeps the same search.
        mapleft.put("engineer", bean.getEngineer_name());
        mapright.put("engineer", bean.getEngineer_name());
        mapleft.put("department_name", bean.getName());
        mapright.put("department_name", bean.getName());

        loadingMore = false;
        // The page counter is reset along with the flag, because the filtered results start again
        // from page 1.
        page = 1;
        if (type == 1 || type == 2) {
            mPresenter.getEngList(mapleft, 1);

        } else {
            mPresenter.getEngList(mapright, 1);
        }
    }
}
