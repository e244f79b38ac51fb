/*
 * Shows a paged, sortable table of per-engineer figures for the user's company. Engineer names sit
 * in a left list; the figures sit in a horizontally scrolling right list with an averages row.
 * Header clicks, time-range picks, pull-to-refresh, load-more, first visibility and a global
 * message with id 9910 each change the shared fields sort_field, sort_rule, page, selectType and
 * the custom dates, then call getData. getData sends them through the base class GET, and its
 * callback fills both adapters, the averages row and the load-more switch. The callback and
 * setTitle rely on the adapters and titleList that initView sets up.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BoardEnginnerDataAdapter;
import com.soltezo.fix.server.adapter.BoardEnginnerUserAdapter;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.BoardEnginnerDataListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BoardEnginnerDataBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view_2176.BoardTimeView;
import com.soltezo.fix.server.ui.view_2176.LinkageScrollView;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.ui.view_2176.TableTitleView;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnginnerFragment extends BaseRefreshFragment {

    /**
     * Empty-state view, made visible by setAvg whenever the response carries no averages.
     */
    @BindView(R.id.b_refresh_fragment_customer_view)
    LinearLayout nullView;

    /**
     * Left list holds engineer rows and the right list holds their figures; both are fed the same
     * list so rows line up across the two.
     */
    @BindView(R.id.left_container_listview)
    MaxRecyclerView leftListView;
    @BindView(R.id.right_container_listview)
    MaxRecyclerView rightListView;

    @BindView(R.id.right_title_container)
    LinearLayout right_title_container;

    @BindView(R.id.right_title_container2)
    LinearLayout right_title_container2;

    /**
     * The three scroll views are linked to each other in initView, so a horizontal scroll in one
     * moves the other two.
     */
    @BindView(R.id.title_horsv)
    LinkageScrollView titleHorScv;
    @BindView(R.id.content_horsv)
    LinkageScrollView contentHorScv;
    @BindView(R.id.title_horsv2)
    LinkageScrollView titleHorScv2;

    /**
     * Time-range picker; the state from its callbacks becomes selectType and is sent as the
     * request type.
     */
    @BindView(R.id.tv_table_tile_view)
    BoardTimeView timeView;

    @BindView(R.id.tv_table_title_left)
    TextView tv_table_title_left;

    @BindView(R.id.tv_table_title_left2)
    TextView tv_table_title_left2;

    /**
     * Averages row, hidden when the response has no avg_list.
     */
    @BindView(R.id.avg)
    LinearLayout avgLy;

    /**
     * Nine sortable header cells; index 0 to 8 matches Constants.enginnerBoardTitles, the title
     * setting array and the sort field array.
     */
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

    /**
     * Averages cells, in the same column order as the header cells above.
     */
    @BindView(R.id.tv_table_title2_0)
    TextView textView0;
    @BindView(R.id.tv_table_title2_1)
    TextView textView1;
    @BindView(R.id.tv_table_title2_2)
    TextView textView2;
    @BindView(R.id.tv_table_title2_3)
    TextView textView3;
    @BindView(R.id.tv_table_title2_4)
    TextView textView4;
    @BindView(R.id.tv_table_title2_5)
    TextView textView5;
    @BindView(R.id.tv_table_title2_6)
    TextView textView6;
    @BindView(R.id.tv_table_title2_7)
    TextView textView7;
    @BindView(R.id.tv_table_title2_8)
    TextView textView8;

    //排序字段
    private int sort_field = -1;
    //排序规则
    private int sort_rule = -1;
    //page
    private int page = 1;
    //时间选择
    private int selectType = 1;

    /**
     * Bounds of the custom range, stored by onTimeSelect and sent only when selectType is 5.
     */
    private Date date1;
    private Date date2;

    /**
     * Header cells indexed by column; rebuilt by initView, which must run before setTitle or
     * changeTitle use it.
     */
    private List<TableTitleView> titleList = new ArrayList<>();

    //最近一次返回的数据
    private BoardEnginnerDataListBean boardEnginnerDataListBean = null;


    /**
     * Sets the page title shown by the host before returning; the arguments bundle is empty.
     */
    public static EnginnerFragment newInstance() {
        Bundle args = new Bundle();
        EnginnerFragment fragment = new EnginnerFragment();
        fragment.fragmentTitle = "工程师概况";
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick({
            R.id.tv_table_title_0,
            R.id.tv_table_title_1,
            R.id.tv_table_title_2,
            R.id.tv_table_title_3,
            R.id.tv_table_title_4,
            R.id.tv_table_title_5,
            R.id.tv_table_title_6,
            R.id.tv_table_title_7,
            R.id.tv_table_title_8
    })
    public void onClick(View view) {
        // Maps each header id to its column index, so ids and titleList order must stay aligned.
        switch (view.getId()) {
            case R.id.tv_table_title_0:
                setTitle(0);
                break;
            case R.id.tv_table_title_1:
                setTitle(1);
                break;
            case R.id.tv_table_title_2:
                setTitle(2);
                break;
            case R.id.tv_table_title_3:
                setTitle(3);
                break;
            case R.id.tv_table_title_4:
                setTitle(4);
                break;
            case R.id.tv_table_title_5:
                setTitle(5);
                break;
            case R.id.tv_table_title_6:
                setTitle(6);
                break;
            case R.id.tv_table_title_7:
                setTitle(7);
                break;
            case R.id.tv_table_title_8:
                setTitle(8);
                break;
        }
    }

    /**
     * Makes the clicked column the sort field and cycles its arrow. Starting at state 0, the first
     * click gives 1, the second 2, the third 1 again, so once picked a column toggles between 1
     * and 2 and never returns to 0. Every other column is reset to 0.
     */
    private void setTitle(int position) {
        sort_field = position;

        for (int i = 0; i < titleList.size(); i++) {
            if (i != position) {
                titleList.get(i).setSort(0);
            }
        }

        int sortState = titleList.get(position).getSortState();
        if (sortState == 0) {
            titleList.get(position).setSort(1);
        } else if (sortState == 1) {
            titleList.get(position).setSort(2);
        } else {
            titleList.get(position).setSort(1);
        }

        // Read back from the view so the request uses the same rule as the arrow shown.
        sort_rule = titleList.get(position).getSortState();
        // A new sort order makes loaded pages stale, so loading restarts at page 1.
        page = 1;
        getData();
    }

    /**
     * Renames only the column 2 header from the picked range. State 2 gives "当周派当周完"; any state
     * outside 1 to 4, such as 5, keeps the "当日" default.
     */
    private void changeTitle(int state) {

        String title = "当日";
        switch (state) {
            case 1:
                title = "当日";
                break;
            case 2:
                title = "当周";
                break;
            case 3:
                title = "当月";
                break;
            case 4:
                title = "当年";
                break;
        }

        title = title + "派" + title + "完";
        titleList.get(2).setTtitle(title);
    }


    /**
     * Hides the toolbar, disables swipe-back and wires the time picker before initView builds the
     * table.
     */
    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);

        tv_table_title_left.setText("工程师");

        // A preset range also renames column 2, while a custom range keeps the header text and
        // stores its dates instead; both restart at page 1.
        timeView.setOnSelect(new BoardTimeView.OnSelect() {
            @Override
            public void onSelect(int state, String title) {
                changeTitle(state);
                selectType = state;
                page = 1;
                getData();
            }

            @Override
            public void onTimeSelect(int state, String title, Date beginDate, Date endDate) {
                selectType = state;
                date1 = beginDate;
                date2 = endDate;
                page = 1;
                getData();
            }

            @Override
            public void onTimeShowError(String error) {
                // Range errors from the picker are shown as a tip and trigger no request.
                showErrorTip(error);
            }
        });

        initView();

    }

    /**
     * Can run more than once, since OverallMessage calls it again. Adapters are reused if present
     * so their rows survive, while header visibility and labels are re-read from the saved setting
     * each time.
     */
    private void initView() {

        titleList = new ArrayList<>();
        titleList.add(tableTitleView0);
        titleList.add(tableTitleView1);
        titleList.add(tableTitleView2);
        titleList.add(tableTitleView3);
        titleList.add(tableTitleView4);
        titleList.add(tableTitleView5);
        titleList.add(tableTitleView6);
        titleList.add(tableTitleView7);
        titleList.add(tableTitleView8);

        // One entry per column, value 1 meaning visible; the array needs at least nine entries or
        // the loop fails.
        Integer[] enginnerTitleSetting = UserUtils.getEnginnerTitleSetting(_mActivity);
        for (int i = 0; i < titleList.size(); i++) {
            if (enginnerTitleSetting[i] == 1) {
                titleList.get(i).setVisibility(View.VISIBLE);
            } else {
                titleList.get(i).setVisibility(View.GONE);
            }
            // Resets every label from the constants, which also overwrites the column 2 text set
            // by changeTitle until the next preset range pick.
            titleList.get(i).setTtitle(Constants.enginnerBoardTitles[i]);
        }

        timeView.setSelect(selectType);


        // Restores the current sort arrow after the headers are rebuilt.
        if (sort_field != -1 && sort_rule != -1) {
            titleList.get(sort_field).setSort(sort_rule);
        }

        // Each scroll view is given the other two as partners so all three stay in step.
        titleHorScv.setScrollView(contentHorScv);
        titleHorScv.setScrollView2(titleHorScv2);

        contentHorScv.setScrollView(titleHorScv);
        contentHorScv.setScrollView2(titleHorScv2);

        titleHorScv2.setScrollView(titleHorScv);
        titleHorScv2.setScrollView2(contentHorScv);

        leftListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (boardEnginnerUserAdapter == null) {
            boardEnginnerUserAdapter = new BoardEnginnerUserAdapter(_mActivity, null);
        }
        leftListView.setAdapter(boardEnginnerUserAdapter);

        rightListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (boardEnginnerDataAdapter == null) {
            boardEnginnerDataAdapter = new BoardEnginnerDataAdapter(_mActivity, null);
        }
        // Passes the same visibility setting so data rows hide the same columns as the headers.
        boardEnginnerDataAdapter.setShowTitle(enginnerTitleSetting);
        rightListView.setAdapter(boardEnginnerDataAdapter);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_board_enginner;
    }

    @Override
    public void initPresenter() {

    }

    private BoardEnginnerUserAdapter boardEnginnerUserAdapter;
    private BoardEnginnerDataAdapter boardEnginnerDataAdapter;


    /**
     * Pull-to-refresh reloads from the first page with the current sort and range.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        // Page is raised before the request, so after the first load the next call asks for page
        // 2.
        page++;
        getData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches only while no response is stored. onSuccess stores even a null response, and
        // errors leave the field untouched, so both cases retry on the next visibility.
        if (boardEnginnerDataListBean == null) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
        // Message 9910 re-reads column settings through initView, then reloads from page 1.
        if (messageBean.getId() == 9910) {
            page = 1;
            initView();
            getData();
        }
    }

    private void getData() {

        Map<String, String> map = new HashMap<>();

        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("type", String.valueOf(selectType));

        // Type 5 is the custom range; dates go as Unix seconds, and a bound of 0 seconds is left
        // out.
        if (selectType == 5) {

            if (date1 != null && date1.getTime() / 1000 != 0)
                map.put("diy_start_time", String.valueOf(date1.getTime() / 1000));
            if (date2 != null && date2.getTime() / 1000 != 0)
                map.put("diy_end_time", String.valueOf(date2.getTime() / 1000));
        }


        // Page size is fixed at 30; the page number is passed to GET separately.
        map.put("size", "30");

        // Flags asking the server to include each statistic column.
        map.put("is_all_task_count", "1");
        map.put("is_appoint_date_complete_count", "1");
        map.put("is_complete_count", "1");
        map.put("is_close_count", "1");
        map.put("is_all_work_hours", "1");
        map.put("is_average_work_hours", "1");
        map.put("is_add_up_complete_to24hours_count", "1");
        map.put("is_add_up_complete_to48hours_count", "1");
        map.put("is_total_cost", "1");

        // The column index picks the server field name from the constants array.
        if (sort_field != -1) {
            map.put("sort_field", Constants.enginnerBoardTitlesSortField[sort_field]);
        }

        if (sort_rule != -1) {
            map.put("sort_rule", String.valueOf(sort_rule));
        }

        GET(
                "DASHBOARD_ENGINEER",
                map,
                page,
                BoardEnginnerDataListBean.class,
                false,
                new ResultCallback<BoardEnginnerDataListBean>() {
                    @Override
                    public void onSuccess(BoardEnginnerDataListBean boardEnginnerDataListBean1) {
                        // Stored before the null check, so a null response resets the field and
                        // lets onSupportVisible retry.
                        boardEnginnerDataListBean = boardEnginnerDataListBean1;
                        if (boardEnginnerDataListBean1 != null) {
                            List<BoardEnginnerDataBean> boardDataBeanList = boardEnginnerDataListBean1.getList();
                            // Page 1 replaces both lists and the averages; later pages only append
                            // rows, and the averages stay as loaded with page 1.
                            if (page == 1) {
                                if (boardDataBeanList != null) {
                                    boardEnginnerUserAdapter.setList(boardDataBeanList);
                                    boardEnginnerDataAdapter.setList(boardDataBeanList);
                                }
                                boardEnginnerDataAdapter.setAvg(boardEnginnerDataListBean1);
                                setAvg(boardEnginnerDataListBean1);
                            } else {
                                if (boardDataBeanList != null) {
                                    boardEnginnerUserAdapter.addList(boardDataBeanList);
                                    // Both adapters hold the same list since page 1, so the data
                                    // table takes the appended list rather than adding the rows twice.
                                    boardEnginnerDataAdapter.setList(boardEnginnerUserAdapter.getList());
                                }
                            }
                            // For example, with page_count 3 load-more stays on after pages 1 and
                            // 2 and turns off once page 3 arrives.
                            if (boardEnginnerDataListBean1.getPage_count() <= page) {
                                loadMoreEnabled(false);
                            } else {
                                loadMoreEnabled(true);
                            }

                        } else {
                            // A null body clears both lists, shows the empty view and stops
                            // load-more.
                            boardEnginnerUserAdapter.setList(null);
                            boardEnginnerDataAdapter.setList(null);
                            setAvg(null);
                            loadMoreEnabled(false);
                        }
                        close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the table on any page, so a failed load-more also removes rows
                        // already shown; page keeps its raised value.
                        boardEnginnerUserAdapter.setList(null);
                        boardEnginnerDataAdapter.setList(null);
                        setAvg(null);
                        close();
                        loadMoreEnabled(false);
                    }

                    @Override
                    public void onFail(int errorNo, String msg) {
                        boardEnginnerUserAdapter.setList(null);
                        boardEnginnerDataAdapter.setList(null);
                        setAvg(null);
                        close();
                        loadMoreEnabled(false);
                    }
                }
        );

    }

    private void showNullView(int visibility) {
        nullView.setVisibility(visibility);
    }

    /**
     * Toggles between the averages row and the empty view based only on avg_list, even when the
     * list itself has rows.
     */
    private void setAvg(BoardEnginnerDataListBean boardDataListBean) {

        if (boardDataListBean == null || boardDataListBean.getAvg_list() == null) {
            avgLy.setVisibility(View.GONE);
            showNullView(View.VISIBLE);
        } else {
            avgLy.setVisibility(View.VISIBLE);
            showNullView(View.GONE);

            BoardEnginnerDataBean avgBean = boardDataListBean.getAvg_list();
            // Cells are filled in header column order, so each average sits under its header.
            textView0.setText(avgBean.getAllTaskCount());
            textView1.setText(avgBean.getCompleteCount());
            textView2.setText(avgBean.getAppointDateCompleteCount());
            textView3.setText(avgBean.getAddUpCompleteTo24HoursCount());
            textView4.setText(avgBean.getAddUpCompleteTo48HoursCount());
            textView5.setText(avgBean.getCloseCount());
            textView6.setText(avgBean.getAllWorkHours());
            textView7.setText(avgBean.getAverageWorkHours());
            textView8.setText(avgBean.getTotalCost());

            List<TextView> textViews = new ArrayList<>();
            textViews.add(textView0);
            textViews.add(textView1);
            textViews.add(textView2);
            textViews.add(textView3);
            textViews.add(textView4);
            textViews.add(textView5);
            textViews.add(textView6);
            textViews.add(textView7);
            textViews.add(textView8);

            // Re-reads the setting so average cells hide the same columns as the headers and rows.
            checkVisibility(textViews, UserUtils.getEnginnerTitleSetting(_mActivity));
        }

    }

    private void checkVisibility(List<TextView> textViews, Integer[] settingStatus) {
        // A null setting leaves the current visibility unchanged; otherwise the array must cover
        // all nine cells.
        if (settingStatus == null) return;
        for (int i = 0; i < textViews.size(); i++) {
            if (settingStatus[i] == 1) {
                textViews.get(i).setVisibility(View.VISIBLE);
            } else {
                textViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the response rows into a new list: null for a null response, empty when the response
     * has no list.
     */
    private List<BoardEnginnerDataBean> getData(BoardEnginnerDataListBean boardDataListBean) {
        List<BoardEnginnerDataBean> boardDataBeanList = new ArrayList<>();
        if (boardDataListBean != null) {

            if (boardDataListBean.getList() != null) {
                boardDataBeanList.addAll(boardDataListBean.getList());
            }

        } else {
            return null;
        }

        return boardDataBeanList;
    }
}
