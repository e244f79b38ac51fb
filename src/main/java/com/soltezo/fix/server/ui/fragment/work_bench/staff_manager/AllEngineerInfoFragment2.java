/*
 * Shows all engineers as a two-part table: a fixed left column with each engineer's name and
 * phone, and a horizontally scrolling right part whose rows come from the same response. init
 * fills the shared query map, sets up the header filter and the table views, then starts a refresh
 * that reaches getData through onRefresh. getData turns each returned entry into a name/mobile row
 * for the left adapter and passes the full list to the right adapter, so both keep the same order.
 * The header department filter rebuilds the map and refreshes. sort_field and sort_rule hold the
 * chosen column index and its sort state.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.AllEnginnerDataAdapter;
import com.soltezo.fix.server.adapter.BoardEnginnerUserAdapter;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.BoardEnginnerDataBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.ui.view_2176.LinkageScrollView;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.ui.view_2176.TableTitleView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AllEngineerInfoFragment2 extends BaseRefreshFragment {


    public static AllEngineerInfoFragment2 newInstance(){
        Bundle args = new Bundle();
        AllEngineerInfoFragment2 fragment=new AllEngineerInfoFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Labels for the first four title cells. initView hides every title cell past this array's
     * length.
     */
    private final String[] title={"角色","部门","未处理","进行中"};

    @BindView(R.id.title_horsv)
    LinkageScrollView titleHorScv;          //头滑动View
    @BindView(R.id.content_horsv)
    LinkageScrollView contentHorScv;    //数据滑动View
    @BindView(R.id.left_container_listview)
    MaxRecyclerView leftListView;//左侧RecyclerView
    @BindView(R.id.right_container_listview)
    MaxRecyclerView rightListView;

    @BindView(R.id.right_title_container)
    LinearLayout right_title_container;

    @BindView(R.id.tv_table_title_left)
    TextView tv_table_title_left;//最左侧的标题数‘工程师’


    @BindView(R.id.tv_table_title_0)
    TableTitleView tableTitleView0;

    @BindView(R.id.tv_table_title_1)
    TableTitleView tableTitleView1;

    @BindView(R.id.tv_table_title_2)
    TableTitleView tableTitleView2;

    @BindView(R.id.tv_table_title_3)
    TableTitleView tableTitleView3;

    @BindView(R.id.tv_table_title_4)
    TableTitleView tableTitleView4;

    @BindView(R.id.tv_table_title_5)
    TableTitleView tableTitleView5;

    @BindView(R.id.tv_table_title_6)
    TableTitleView tableTitleView6;

    @BindView(R.id.tv_table_title_7)
    TableTitleView tableTitleView7;

    @BindView(R.id.tv_table_title_8)
    TableTitleView tableTitleView8;

    @BindView(R.id.b_refresh_fragment_customer_view)
    LinearLayout nullView;

    /**
     * Holds the nine title cells in index order, so a position in setTitle and the value of
     * sort_field are indexes into this list.
     */
    private List<TableTitleView> titleList=new ArrayList<>();

    private BoardEnginnerUserAdapter boardEnginnerUserAdapter;

    private AllEnginnerDataAdapter allEnginnerDataAdapter;

    /**
     * If either this field or sort_rule is -1, initView sets no sort arrow.
     */
    private int sort_field=-1;//排序字段 -1:不排序
    private int sort_rule=-1;//排序规则 1:升序    2：降序    0：不排序
    private int page=1;//当前页码
    private int selectType=1;

    /**
     * Query parameters for every request. init fills this map, and onFilterChange clears and
     * rebuilds it.
     */
    private Map<String,String> map=new HashMap<>();

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        // One request with size 999 returns the whole table, so load-more is off.
        loadMoreEnabled(false);
        setSwipeBackEnable(false);

        mToolbar.setTitle("所有工程师");

        tv_table_title_left.setText("工程师");

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id",UserUtils.getCompanyId(_mActivity));
        map.put("all_user","1");
        map.put("is_need_dept_list","1");
        // onFilterChange rebuilds the map without this key, so requests made after a filter change
        // do not send it.
        map.put("is_need_role_list","1");
        map.put("size","999");
        map.put("page","1");

        setHead();
        initView();

        // Starts the first refresh, which calls getData through onRefresh.
        mRefreshLayout.autoRefresh();

    }

    @OnClick({R.id.tv_table_title_0,
            R.id.tv_table_title_1,
            R.id.tv_table_title_2,
            R.id.tv_table_title_3,
            R.id.tv_table_title_4,
            R.id.tv_table_title_5,
            R.id.tv_table_title_6,
            R.id.tv_table_title_7,
            R.id.tv_table_title_8,
    })
    public void onClick(View v) {
    }

    private void initView(){
        titleList=new ArrayList<>();

        titleList.add(tableTitleView0);
        titleList.add(tableTitleView1);
        titleList.add(tableTitleView2);
        titleList.add(tableTitleView3);
        titleList.add(tableTitleView4);
        titleList.add(tableTitleView5);
        titleList.add(tableTitleView6);
        titleList.add(tableTitleView7);
        titleList.add(tableTitleView8);

        //获取显示的数据
        Integer[] showTitle= UserUtils.getEnginnerTitleSetting(_mActivity);

        //显示
        for (int i=0;i<titleList.size();i++){
            // With 4 labels and 9 cells, indexes 0 to 3 are shown with 角色, 部门, 未处理 and 进行中, and
            // indexes 4 to 8 are hidden.
            if (i<title.length){
                titleList.get(i).setVisibility(View.VISIBLE);
                titleList.get(i).setTtitle(title[i]);
            }else {
                titleList.get(i).setVisibility(View.GONE);
            }

        }

        //设置排序
        if (sort_field != -1 && sort_rule != -1) {
            // Restores the arrow on a sorted column when the view is rebuilt. On first init both
            // fields are -1, so this step is skipped.
            titleList.get(sort_field).setSort(sort_rule);
        }


        // Each horizontal scroll view is registered with the other, in both directions, so the
        // title row and the data rows are paired.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);


        //左侧初始化
        leftListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Each adapter is created only once and reused if initView runs again, which keeps rows
        // that are already loaded.
        if (boardEnginnerUserAdapter==null){
            boardEnginnerUserAdapter=new BoardEnginnerUserAdapter(_mActivity,null);
        }
        leftListView.setAdapter(boardEnginnerUserAdapter);
        boardEnginnerUserAdapter.setOnItemClickListener((view, itemType, t, List) -> {

            // Items here are the BoardEnginnerDataBean rows built in getData. Tapping one with a
            // non-empty mobile opens the call dialog; otherwise nothing happens.
            BoardEnginnerDataBean bean=(BoardEnginnerDataBean)t;
            if (bean.getMobile()!=null && !TextUtils.isEmpty(bean.getMobile())){
                callPhoneDialog(bean.getMobile());
            }
        });


        //右侧初始化
        rightListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (allEnginnerDataAdapter==null){
            allEnginnerDataAdapter=new AllEnginnerDataAdapter(_mActivity,null);
        }
        // The column setting read from the user data is passed to the right-hand adapter
        // unchanged.
        allEnginnerDataAdapter.setShowTitle(showTitle);
        rightListView.setAdapter(allEnginnerDataAdapter);

    }

    /**
     * 设置头
     * @param position 对应下标
     */
    private void setTitle(int position){
        // Every other column is reset to state 0 before the chosen one advances: 0 becomes 1, 1
        // becomes 2, and 2 or any other value becomes 1. After the first tap, a column therefore
        // alternates between 1 and 2. Example: tapping column 2 twice gives state 1 and then 2,
        // and sort_rule follows that state.
        sort_field=position;

        for (int i=0;i<titleList.size();i++){
            if (i!=position){
                titleList.get(i).setSort(0);
            }
        }

        int sortState=titleList.get(position).getSortState();

        //不排序 => 升序
        if (sortState==0){
            titleList.get(position).setSort(1);
        }
        //升序 =>降序
        else if (sortState==1){
            titleList.get(position).setSort(2);
        }
        //降序 =>升序
        else {
            titleList.get(position).setSort(1);
        }

        sort_rule=titleList.get(position).getSortState();

        // Page goes back to 1 and the data is fetched again.
        page=1;

        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void setHead(){
        header.setVisibility(View.VISIBLE);
        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> filterBeans) {
                // Clearing drops any dept_id or all_user left from an earlier choice. User and
                // company are then added back.
                map.clear();

                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("company_id",UserUtils.getCompanyId(_mActivity));
                map.put("is_need_dept_list","1");
                map.put("size","999");
                map.put("page","1");

                // A chosen department sends the first entry's id as dept_id and leaves out
                // all_user. With no selection, all_user=1 is sent as on the first load. Example:
                // department id 7 gives dept_id=7.
                if (filterBeans != null && filterBeans.size() > 0 && filterBeans.get(0) != null && filterBeans.get(0).getFilterList() != null) {
                    List<BaseTypeBean> list=filterBeans.get(0).getFilterList();
                    map.put("dept_id",String.valueOf(list.get(0).getId()));
                } else {
                    map.put("all_user","1");
                }

                mRefreshLayout.autoRefresh();
            }

            @Override
            public void initFilterData(FilterPop filterPop, FilterAdapter filterAdapter) {
                FilterUtils.setDepartmentFilter(_mActivity, filterAdapter, 2, false);
            }
        });
    }

    private void getData(){
        Loader.GET("USER_WORKUSER_V2",map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                AllEngineerInfoFragment2.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean reb) {
                stopLoading();
                // close() runs before the result is checked, so it happens on every onNext,
                // including the early returns below.
                close();
                switch (reb.getType()){
                    case 0:

                        // An empty JSON string or a null parse result shows the empty view and
                        // leaves both adapters' current rows unchanged.
                        if (TextUtils.isEmpty(reb.getJson())){
                            showNullView(true);
                            return;
                        }

                        WorkUserBean bean= JSONObject.parseObject(reb.getJson(),WorkUserBean.class);

                        if (bean==null){
                            showNullView(true);
                            return;
                        }

                        // An empty list clears the rows in both adapters and shows the empty view.
                        if (bean.getList()!=null && bean.getList().size()>0){

                            // Builds one left-column row per entry, in the same order as the list,
                            // so row i on the left matches row i on the right.
                            List<BoardEnginnerDataBean> lBoard=new ArrayList<>();

                            //遍历获取头部数据-名字和电话
                            for(WorkUserBean.ListBean basebean:bean.getList()){
                                BoardEnginnerDataBean boardBoder=new BoardEnginnerDataBean();
                                // Reads the name from each entry's user and the mobile from its
                                // account, so both objects must be non-null for every entry.
                                boardBoder.setName(basebean.getUser().getName());
                                boardBoder.setMobile(basebean.getAccount().getMobile());

                                lBoard.add(boardBoder);
                            }

                            boardEnginnerUserAdapter.setList(lBoard);
                            allEnginnerDataAdapter.setList(bean.getList());
                        } else {
                            boardEnginnerUserAdapter.setList(new ArrayList<>());
                            allEnginnerDataAdapter.setList(new ArrayList<>());
                            showNullView(true);
                            break;
                        }

                        // Reached only when the list has at least one entry.
                        showNullView(false);
                        break;
                    case 1:
                        // Type 1 reports the server's code and message. Any other type leaves the
                        // table unchanged.
                        AllEngineerInfoFragment2.this.onError(reb.getCode(),reb.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_all_enginner2;
    }

    @Override
    public void showNullView(boolean status) {
        super.showNullView(status);
        // Besides the base class behaviour, toggles this layout's own empty view, which sits
        // inside the table layout.
        nullView.setVisibility(status?View.VISIBLE:View.GONE);
    }
}
