/*
 * Lets the user pick spare parts in a two-pane sliding list. The left pane lists part names and
 * the right pane lists the models of the selected part, both loaded page by page through the
 * presenter. Choices are collected in partBeanMapTmp, keyed by part id. The counter sun_num, added
 * to part_num from the arguments, is kept below UserUtils.partMax(). Choosing a part stores a
 * placeholder entry with no model name, which is removed when another part is chosen or a model of
 * that part is tapped. The toolbar's done action flattens the map into one list and opens
 * PartsShoppingFragment with it.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SelectPartLeftAdapter;
import com.soltezo.fix.server.adapter.SelectPartRightAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshSlidingListFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PartAttributeListBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.contract.common.SelectPartContract;
import com.soltezo.fix.server.model.common.SelectPartModel;
import com.soltezo.fix.server.presenter.common.SelectPartPresenter;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择备件
 **/
public class SelectPartFragment extends BaseRefreshSlidingListFragment<SelectPartPresenter, SelectPartModel>
        implements SelectPartContract.View {

    private SelectPartLeftAdapter leftPartAdapter;
    /**
     * Bundle keys under which newInstance stores the order, the selection type and the existing
     * part count; initData reads them back in that order.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.key";
    private static final String KEY_NUM = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.key_num";
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.common.selectpart.type";

    private OrderDetailBean orderDetailBean;
    private SelectPartRightAdapter rightPartAdapter;

    /**
     * Every entry added to partBeanMapTmp increments this and every entry removed decrements it,
     * so it always matches the number of stored entries written through this class.
     */
    private int sun_num = 0;//添加的备件总数
    private int part_num = 0;//已有备件数

    /**
     * Id of the part selected on the left, and the key under which selections are read and
     * written; it stays "0" until the first page of part names arrives in showPartName.
     */
    private String parts_id = "0";
    /**
     * Template for the current selection: the current part's id and name plus the last model
     * tapped. It is reused across clicks, so each entry stored in the map is a fresh copy built
     * from it, never the template itself.
     */
    private PartBean partBean = new PartBean();
    /**
     * Selections per part id; a list may hold a placeholder naming only the part, and any number
     * of model entries. The values of this map, in its iteration order, become the result handed
     * on.
     */
    Map<String, List<PartBean>> partBeanMapTmp = new HashMap<>();
    private String company_id;

    /**
     * Packs the arguments into a Bundle. Type and orderDetailBean are later passed unchanged to
     * PartsShoppingFragment; num is the count of parts already chosen elsewhere, which reduces how
     * many can be added here.
     */
    public static SelectPartFragment newInstance(PartsShoppingFragment.TYPE type, OrderDetailBean orderDetailBean, int num) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, orderDetailBean);
        args.putSerializable(KEY_TYPE, type);
        args.putInt(KEY_NUM, num);
        SelectPartFragment fragment = new SelectPartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private PartsShoppingFragment.TYPE type;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Refresh and load-more both send the same request; the page to fetch comes from the inherited
     * leftPage field.
     */
    @Override
    protected void onLeftRefresh(RefreshLayout mRefreshLayout) {
        mPresenter.getPartName(leftPage, company_id);
    }

    @Override
    protected void onLeftLoadMore(RefreshLayout mRefreshLayout) {
        mPresenter.getPartName(leftPage, company_id);
    }

    /**
     * The right pane always loads the models of the part held in parts_id at the moment of the
     * call.
     */
    @Override
    protected void onRightRefresh(RefreshLayout mRefreshLayout) {
        mPresenter.getPartModel(parts_id, rightPage, company_id);
    }

    @Override
    protected void onRightLoadMore(RefreshLayout mRefreshLayout) {
        mPresenter.getPartModel(parts_id, rightPage, company_id);
    }


    @Override
    protected void onRefresh(RefreshLayout mRefreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout mRefreshLayout) {
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessage) {

    }

    @Override
    protected void initData() {
        setSearchHeader();
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        type = (PartsShoppingFragment.TYPE) getArguments().getSerializable(KEY_TYPE);
        part_num = getArguments().getInt(KEY_NUM);
        // A passed order decides whose company's parts are listed; without one the company of the
        // logged-in user, from UserUtils, is used.
        if (orderDetailBean != null) {
            company_id = orderDetailBean.getCompanyId();
        } else {
            company_id = UserUtils.getCompanyId(_mActivity);
        }
        mToolbar.setTitle("选择备件");
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                // Flattens every part's selections into one list; if no model of the current part
                // has been tapped yet, its placeholder entry is included as well.
                List<PartBean> result = new ArrayList<>();
                for (List<PartBean> partBeans : partBeanMapTmp.values()) {
                    result.addAll(partBeans);
                }
                start(PartsShoppingFragment.newInstance(type, result, orderDetailBean));
            }
        });


        // Loads the first page of part names; showPartName then selects the first part and asks
        // for its models.
        mPresenter.getPartName(leftPage, company_id);//初始化数据


        leftPartAdapter = new SelectPartLeftAdapter(_mActivity, null);
        rightPartAdapter = new SelectPartRightAdapter(_mActivity, null);
        setLeftAdapter(leftPartAdapter);
        setRightAdapter(rightPartAdapter);


        leftPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {
                slidingLayout.scrollToLeftLayout();
                // Tapping the part already selected does nothing. Otherwise the old part's
                // placeholder entries, those without a model name, are removed and uncounted
                // before switching.
                if (!parts_id.equals(((PartBean) list.get(position)).getId())) {
                    List<PartBean> beanList = partBeanMapTmp.get(parts_id);
                    for (int i = 0; i < beanList.size(); i++) {
                        if (TextUtils.isEmpty(beanList.get(i).getParts_model_name())) {
                            beanList.remove(i);
                            sun_num--;
                        }
                    }
                    partBeanMapTmp.put(parts_id, beanList);

                    // The template now names the new part; its model fields still hold the last
                    // tapped model, but the placeholder copy below takes only id, name and
                    // left-check.
                    partBean.setParts_id(((PartBean) list.get(position)).getId());
                    partBean.setParts_name(((PartBean) list.get(position)).getName());
                    partBean.setLeftcheck(true);

                    ((PartBean) list.get(position)).setLeftcheck(true);
                    parts_id = ((PartBean) list.get(position)).getId();


                    PartBean partBeanTmp = new PartBean();
                    partBeanTmp.setParts_id(partBean.getParts_id());
                    partBeanTmp.setParts_name(partBean.getParts_name());
                    partBeanTmp.setLeftcheck(partBean.isLeftcheck());

                    // A first visit to a part creates its list with a placeholder if the limit
                    // allows. Example with partMax() 10 and part_num 3: when sun_num is 7 the sum
                    // 10 is not below 10, so nothing is added and the toast says at most 7 can be
                    // chosen.
                    List<PartBean> list2 = partBeanMapTmp.get(parts_id);
                    if (list2 == null) {
                        list2 = new ArrayList<>();//一条数据都没有
                        if (sun_num + part_num < UserUtils.partMax()) {
                            list2.add(partBeanTmp);
                            sun_num++;
                        } else {
                            showToast("你最多只能选择" + (UserUtils.partMax() - part_num) + "个呦~");
                        }
                    } else {
                        // On a revisited part its stored entries carry this part's id, since they
                        // were built from partBean while it named this part, so this loop adds no
                        // further placeholder.
                        for (int i = 0; i < list2.size(); i++) {
                            if (TextUtils.isEmpty(partBean.getParts_id()) || !partBean.getParts_id().equals(list2.get(i).getParts_id())) {
                                if (sun_num + part_num < UserUtils.partMax()) {
                                    list2.add(partBeanTmp);
                                    sun_num++;
                                } else {
                                    showToast("你最多只能选择" + (UserUtils.partMax() - part_num) + "个呦~");
                                }
                            }
                        }
                    }
                    // Stored even when list2 stayed empty, so a later visit takes the else branch
                    // and adds no placeholder.
                    partBeanMapTmp.put(parts_id, list2);
                    // Marks only the tapped row as selected among the loaded rows, then reloads
                    // the right pane for the new part.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            ((PartBean) list.get(i)).setLeftcheck(true);
                        } else {
                            ((PartBean) list.get(i)).setLeftcheck(false);
                        }
                    }
                    leftPartAdapter.notifyDataSetChanged();
                    mPresenter.getPartModel(parts_id, rightPage, company_id);
                }
            }
        });
        rightPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {
                slidingLayout.scrollToRightLayout();

                // The current part's placeholders are dropped first, so once a model is tapped the
                // part is represented only by its model entries, and the freed slot counts towards
                // the limit check below.
                List<PartBean> beanList = partBeanMapTmp.get(parts_id);
                for (int i = 0; i < beanList.size(); i++) {
                    if (TextUtils.isEmpty(beanList.get(i).getParts_model_name())) {
                        beanList.remove(i);
                        sun_num--;
                    }
                }
                partBeanMapTmp.put(parts_id, beanList);

                // Unchecking is always allowed and needs no limit check; the entry built with
                // check false makes checkData remove the stored entry for that model.
                if (((PartBean) list.get(position)).isCheck()) {
                    ((PartBean) list.get(position)).setCheck(!((PartBean) list.get(position)).isCheck());
                    PartBean partBeanTmp = new PartBean();
                    partBeanTmp.setParts_id(partBean.getParts_id());
                    partBeanTmp.setParts_name(partBean.getParts_name());
                    partBeanTmp.setLeftcheck(partBean.isLeftcheck());
                    partBeanTmp.setParts_model_id(((PartBean) list.get(position)).getId());
                    partBeanTmp.setParts_model_name(((PartBean) list.get(position)).getName());
                    partBeanTmp.setParts_unit_price(((PartBean) list.get(position)).getUnit_price());
                    partBeanTmp.setCheck(((PartBean) list.get(position)).isCheck());
                    checkData(partBeanTmp);

                    // The template keeps the last tapped model, whether it was just checked or
                    // unchecked.
                    partBean.setParts_model_id(((PartBean) list.get(position)).getId());
                    partBean.setParts_model_name(((PartBean) list.get(position)).getName());
                    partBean.setParts_unit_price(((PartBean) list.get(position)).getUnit_price());
                    partBean.setCheck(((PartBean) list.get(position)).isCheck());
                    rightPartAdapter.notifyDataSetChanged();
                } else {
                    // Checking a model counts against the same limit as placeholders: sun_num plus
                    // part_num must be below partMax() before the new entry is added.
                    if (sun_num + part_num < UserUtils.partMax()) {
                        ((PartBean) list.get(position)).setCheck(!((PartBean) list.get(position)).isCheck());
                        PartBean partBeanTmp = new PartBean();
                        partBeanTmp.setParts_id(partBean.getParts_id());
                        partBeanTmp.setParts_name(partBean.getParts_name());
                        partBeanTmp.setLeftcheck(partBean.isLeftcheck());
                        partBeanTmp.setParts_model_id(((PartBean) list.get(position)).getId());
                        partBeanTmp.setParts_model_name(((PartBean) list.get(position)).getName());
                        partBeanTmp.setParts_unit_price(((PartBean) list.get(position)).getUnit_price());
                        partBeanTmp.setCheck(((PartBean) list.get(position)).isCheck());
                        checkData(partBeanTmp);

                        partBean.setParts_model_id(((PartBean) list.get(position)).getId());
                        partBean.setParts_model_name(((PartBean) list.get(position)).getName());
                        partBean.setParts_unit_price(((PartBean) list.get(position)).getUnit_price());
                        partBean.setCheck(((PartBean) list.get(position)).isCheck());
                        rightPartAdapter.notifyDataSetChanged();
                    } else {
                        showToast("你最多只能选择" + (UserUtils.partMax() - part_num) + "个呦~");
                    }
                }
            }
        });
    }


    /**
     * Brings the current part's list in line with one model entry. For an absent or empty list a
     * checked entry is simply added. Otherwise entries with the same model id are removed, and a
     * checked entry is then appended, so checking a model again replaces its entry instead of
     * adding a second. sun_num follows each add and removal.
     */
    private void checkData(PartBean partBean) {
        List<PartBean> list2 = partBeanMapTmp.get(parts_id);
        if (list2 == null || list2.size() < 1) {
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            if (partBean.isCheck()) {
                list2.add(partBean);
                sun_num++;
            }
        } else {
            if (partBean.isCheck()) {
                for (int i = 0; i < list2.size(); i++) {
                    if (!TextUtils.isEmpty(partBean.getParts_model_id()) && partBean.getParts_model_id().equals(list2.get(i).getParts_model_id())) {
                        list2.remove(i);
                        sun_num--;
                    }
                }
                list2.add(partBean);
                sun_num++;
            } else {
                for (int i = 0; i < list2.size(); i++) {
                    if (!TextUtils.isEmpty(partBean.getParts_model_id()) && partBean.getParts_model_id().equals(list2.get(i).getParts_model_id())) {
                        list2.remove(i);
                        sun_num--;
                    }
                }
            }
        }
        // Written back even when a new, possibly empty list was created, so the map holds a list
        // for the current part after every call.
        partBeanMapTmp.put(parts_id, list2);
    }


    @Override
    public void showPartName(PartListBean partListBean) {
        // Each time this runs, the selection is reset to the first part in the list, while
        // partBeanMapTmp and sun_num carry over unchanged.
        if (partListBean != null && partListBean.getList().size() > 0) {
            customerView.setVisibility(View.GONE);
            slidingLayout.setVisibility(View.VISIBLE);
            setLeftPageCount(partListBean.getPage_count());
            // The first part is selected by default, so on its first visit it gets a placeholder
            // entry and is counted, just as a left click would.
            partListBean.getList().get(0).setLeftcheck(true);
            parts_id = partListBean.getList().get(0).getId();


            partBean.setParts_id(partListBean.getList().get(0).getId());
            partBean.setParts_name(partListBean.getList().get(0).getName());
            partBean.setLeftcheck(true);

            PartBean partBeanTmp = new PartBean();
            partBeanTmp.setParts_id(partBean.getParts_id());
            partBeanTmp.setParts_name(partBean.getParts_name());
            partBeanTmp.setLeftcheck(partBean.isLeftcheck());

            List<PartBean> list = partBeanMapTmp.get(parts_id);
            if (list == null) {
                list = new ArrayList<>();
                list.add(partBeanTmp);
                sun_num++;
            }

            // An earlier entry for this part id is kept as it is.
            partBeanMapTmp.put(parts_id, list);
            mPresenter.getPartModel(parts_id, rightPage, company_id);
            leftPartAdapter.setList(partListBean.getList());
        } else {
            // With no part names the sliding panes are hidden and the empty view is shown instead;
            // parts_id and the map are left untouched.
            customerView.setVisibility(View.VISIBLE);
            slidingLayout.setVisibility(View.GONE);
            //没有数据
        }
        closeLeft();
    }

    @Override
    public void showMorePartName(PartListBean partListBean) {
        // Appends the next page of part names; parts_id and the highlighted row stay as they are.
        setLeftPageCount(partListBean.getPage_count());
        leftPartAdapter.addList(partListBean.getList());
        closeLeft();
    }

    @Override
    public void showPartModel(PartListBean partListBean) {
        // Restores check marks: any model whose id matches a stored entry of the current part is
        // marked, so returning to a part shows its earlier choices. Placeholders carry no model id
        // of their own and so match nothing.
        if (partListBean != null && partListBean.getList().size() > 0) {
            customerViewRight.setVisibility(View.GONE);
            setRightPageCount(partListBean.getPage_count());
            if (partBeanMapTmp.get(parts_id) != null && partBeanMapTmp.get(parts_id).size() > 0) {
                for (int i = 0; i < partListBean.getList().size(); i++) {
                    String models_id = partListBean.getList().get(i).getId();
                    for (int j = 0; j < partBeanMapTmp.get(parts_id).size(); j++) {
                        if (!TextUtils.isEmpty(models_id) && models_id.equals(partBeanMapTmp.get(parts_id).get(j).getParts_model_id())) {
                            partListBean.getList().get(i).setCheck(true);
                        }
                    }
                }
            }

            rightPartAdapter.setList(partListBean.getList());
        } else {
            // On an empty model list the right empty view is shown, and the adapter keeps the rows
            // it already had.
            customerViewRight.setVisibility(View.VISIBLE);
        }
        closeRight();
    }

    @Override
    public void showMorePartModel(PartListBean partListBean) {
        // The next page of models is appended as received, without the check-mark pass that
        // showPartModel performs.
        if (partListBean != null && partListBean.getList().size() > 0) {
            setRightPageCount(partListBean.getPage_count());
            rightPartAdapter.addList(partListBean.getList());
        }
        closeRight();
    }

    @Override
    public void showPartAttribute(PartAttributeListBean partAttributeListBean) {

    }

    @Override
    public void showMorePartAttribute(PartAttributeListBean partAttributeListBean) {

    }

    @Override
    public void showPartSearch(PartListBean partListBean) {

    }

    @Override
    public void showMorePartSearch(PartListBean partListBean) {

    }

    /**
     * Builds a search-box-like TextView in header: full width, 40dp tall, margins of 15, 10, 15
     * and 20dp, with the search icon on its left and 15dp between icon and text.
     */
    private void setSearchHeader() {
        TextView textView = new TextView(_mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40));
        layoutParams.setMargins(DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 10), DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 20));
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.btn_cus_seach_bg);
        textView.setText("搜索");
        textView.setTextColor(getResources().getColor(R.color._9e9e9e));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_cus_search);
        // setCompoundDrawables draws the drawable with the bounds it already has, so they are set
        // to its minimum size first; without this the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), 0, DpOrPxUtils.dip2px(_mActivity, 15), 0);
        textView.setCompoundDrawablePadding(DpOrPxUtils.dip2px(_mActivity, 15));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(textView);
        header.setVisibility(View.VISIBLE);
        header.setBackgroundColor(getResources().getColor(R.color.white));
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

}
