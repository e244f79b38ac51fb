/*
 * Searches customers by name and lets the user pick one, which opens AddCustomerInfoFragment. The
 * search head is inflated into the toolbar area. It holds an input box, a cancel action and a list
 * of past queries kept by SearchCusHistroyDataHelp. A submitted or history query of at least 3
 * characters goes into the shared map and is sent through the presenter. showSearchCustomerList
 * then fills the results adapter and turns pull-to-refresh and load-more on or off. Refresh and
 * load-more send the same map again, so they repeat the last query.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.DBUtil.SearchCusHistroyDataHelp;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerSearchListAdapter;
import com.soltezo.fix.server.adapter.SearchCustomerListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.CustomerListBean;
import com.soltezo.fix.server.bean.DBDescribleBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchCustomerBean;
import com.soltezo.fix.server.contract.work_bench.CustomerListFragmentContract;
import com.soltezo.fix.server.model.work_bench.CustomerListFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.CustomerListFragmentPresenter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*挑选客户信息 用name搜索*/
public class AddCustomerBySearch extends BaseRefreshListFragment<CustomerListFragmentPresenter, CustomerListFragmentModel> implements CustomerListFragmentContract.View {
	/**
	 * Bundle key for the order given to newInstance. initData reads it back.
	 */
	public static String	KEY_BENA	= "ADDCUSTOMERBYSEARCH_KEY_BENA";
	
	private OrderDetailBean				orderDetailBean;
	/**
	 * Set in initData from the order's company, or from the user's company when there is no order.
	 */
	private String						company_id;
	/**
	 * Request parameters for the search. Only "name" is ever put, and it always holds the latest
	 * query of at least 3 characters.
	 */
	private Map<String, String>			map		= new HashMap<>();
	
	private SearchCustomerListAdapter	searchCustomerListAdapter;
	private CustomerSearchListAdapter	customerHistoryListAdapter;
	
	private SearchCusHistroyDataHelp	searchHistroyDataHelp;											// 搜索历史
	
	private TextView					tv_history;												// 搜索历史
	private RecyclerView				recyclerView_history;											// 历史数据
	private String						search	= "";							// 搜索内容
	/**
	 * History rows shown in the history list. The history click handler reads items by position
	 * from this field.
	 */
	private List<DBDescribleBean>		list;															// 搜索历史 list
	
	/**
	 * Without an order: initData reads a null order and the customer goes to the user's company.
	 */
	public static AddCustomerBySearch newInstance(){
		return newInstance(null);
	}
	public static AddCustomerBySearch newInstance(OrderDetailBean bean){
		Bundle args = new Bundle();
		args.putSerializable(KEY_BENA, bean);
		AddCustomerBySearch fragment = new AddCustomerBySearch();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void initPresenter(){
		mPresenter.setVM(this, mModel);
	}
	
	@Override
	protected void onRefresh(RefreshLayout refreshLayout){
		mPresenter.getSearchCustomerList(map, page);
	}
	
	@Override
	protected void onLoadMore(RefreshLayout refreshLayout){
		mPresenter.getSearchCustomerList(map, page);
	}
	
	@Override
	protected void initData(){
		// The toolbar is hidden because setHead inflates the search head into linearLayout_tbar in
		// its place.
		mToolbar.setVisibility(View.GONE);
		orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BENA);
		if (orderDetailBean == null){
			company_id = UserUtils.getCompanyId(_mActivity);
		}else{
			company_id = orderDetailBean.getCompanyId();
		}
		searchCustomerListAdapter = new SearchCustomerListAdapter(_mActivity, null);
		setHead();
		searchCustomerListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(){
			@Override
			public void onItemClick(View itemView, int position, Object item, List list){
				// The picked bean comes from the list the adapter passes to the callback, not from
				// a separate copy.
				ConfirmCompanyBean companyBean = (ConfirmCompanyBean) list.get(position);
				companyBean.setBasetype(3);
				// The company is chosen the same way as company_id, but it is read again at click
				// time.
				if (null != orderDetailBean){
					companyBean.setUse_company_id(orderDetailBean.getCompanyId());
				}else{
					companyBean.setUse_company_id(UserUtils.getCompanyId(_mActivity));
				}
				companyBean.setType(1);// type 1: 从列表点击选择

				start(AddCustomerInfoFragment.newInstance(companyBean));
			}
		});
		setAdapter(searchCustomerListAdapter);
	}
	
	@Override
	public void showCustomerList(CustomerListBean customerListBean){

	}
	
	@Override
	public void showMoreCustomerList(CustomerListBean customerListBean){

	}
	
	//搜索
	@Override
	public void showSearchCustomerList(SearchCustomerBean searchCustomerListBean){
		if (null != searchCustomerListBean){
			// Whatever the result, the page count is reset to 1 and the adapter's list is
			// replaced. For example, a response with 0 rows disables both refresh and load-more,
			// so no further requests are made for an empty query. A null response clears the list.
			setPageCount(1);
			List<ConfirmCompanyBean> l_list = searchCustomerListBean.getList();
			if (null != l_list && l_list.size() > 0){//注意   如果没有东西     不能再去获取数据
				mRefreshLayout.setEnableLoadMore(true);
				mRefreshLayout.setEnableRefresh(true);
			}else{
				mRefreshLayout.setEnableLoadMore(false);
				mRefreshLayout.setEnableRefresh(false);
			}
			searchCustomerListAdapter.setList(l_list);
		}else{
			setPageCount(1);
			searchCustomerListAdapter.setList(null);
		}
		close();
	}
	
	@Override
	public void addCustomer(){
	}
	
	@Override
	public void deleteCustomer(){
	}
	
	@Override
	protected void OverallMessage(OverallMessageBean overallMessageBean){

	}
	
	@Override
	public void showCustomerHistory(OrderListBean m){

	}
	
	/**
	 * Starts with refresh and load-more off, so nothing can be fetched before the first search
	 * returns rows.
	 */
	private void setHead(){
		mRefreshLayout.setEnableLoadMore(false);
		mRefreshLayout.setEnableRefresh(false);
		
		if (searchHistroyDataHelp == null){
			searchHistroyDataHelp = new SearchCusHistroyDataHelp(_mActivity);
		}
		list = searchHistroyDataHelp.GetDescribleBeanBynull();
		customerHistoryListAdapter = new CustomerSearchListAdapter(_mActivity, list);
		
		// Because attachToRoot is true, inflate returns linearLayout_tbar itself, and the
		// findViewById calls below search inside it.
		final View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_cus_search_head, linearLayout_tbar, true);
		final ClearEditText clearEditText = (ClearEditText) view.findViewById(R.id.v_cus_search_head_ct);
		TextView tv_cancle = view.findViewById(R.id.v_cus_search_head_tv_cancle);
		tv_cancle.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				_mActivity.onBackPressed();
			}
		});
		
		tv_history = view.findViewById(R.id.v_cus_search_head_tv_history);
		recyclerView_history = view.findViewById(R.id.v_cus_search_head_recyclerview);//历史数据
		recyclerView_history.setLayoutManager(new LinearLayoutManager(_mActivity));
		recyclerView_history.setAdapter(customerHistoryListAdapter);///历史记录条目
		
		customerHistoryListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(){
			@Override
			public void onItemClick(View itemView, int position, Object item, List list){
				// The item is read from the fragment's list field by position. This stays correct
				// only while the adapter shows that same list.
				DBDescribleBean describleBean = AddCustomerBySearch.this.list.get(position);
				if (null != describleBean){
					tv_history.setVisibility(View.GONE);
					recyclerView_history.setVisibility(View.GONE);
					clearEditText.setText(describleBean.getTrouble());
					search = describleBean.getTrouble();
					// Queries shorter than 3 characters send no request. For example, "ab" shows
					// the empty view and clears the results, while "abc" resets the page to 0 and
					// searches.
					if (search.length() >= 3){
						// A new query always starts from the first page.
						page = 0;
						map.put("name", search);
						mPresenter.getSearchCustomerList(map, page);
					}else{
						setPageCount(1);
						showNullView(true);
						searchCustomerListAdapter.setList(null);
					}
				}
			}
		});
		customerHistoryListAdapter.setOnDelClick(new CustomerSearchListAdapter.OnDelClick(){
			@Override
			public void OnDelClick(DBDescribleBean bean){
				// After a row is deleted, the helper returns the updated history. That list
				// replaces the field and the adapter's data, and the history list is made visible
				// again.
				if (AddCustomerBySearch.this.list != null){
					AddCustomerBySearch.this.list.clear();
				}
				AddCustomerBySearch.this.list = searchHistroyDataHelp.DelHistroyInfoById(bean.getId());
				if (recyclerView_history != null){
					recyclerView_history.setVisibility(View.VISIBLE);
					customerHistoryListAdapter.setList(AddCustomerBySearch.this.list);
					customerHistoryListAdapter.notifyDataSetChanged();
				}
			}
		});
		
		clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event){
				// Only the keyboard's search action is handled and consumed. Any other action
				// returns false, so the default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH){
					if (!TextUtils.isEmpty(clearEditText.getText())){
						
						tv_history.setVisibility(View.GONE);
						recyclerView_history.setVisibility(View.GONE);
						search = clearEditText.getText().toString();
						if (search.length() >= 3){
							page = 0;
							map.put("name", search);
							mPresenter.getSearchCustomerList(map, page);
						}else{
							setPageCount(1);
							showNullView(true);
							searchCustomerListAdapter.setList(null);
						}
						// The query is saved with the current time in milliseconds as a string. It
						// is saved even when it is too short to be searched.
						searchHistroyDataHelp.SaveSearchHistroy(search, System.currentTimeMillis() + "", false);
						if (list != null){
							list.clear();
						}
						// The history field is reloaded after saving, so it includes the query
						// just submitted.
						list = searchHistroyDataHelp.GetDescribleBeanBynull();
						
					}else{
						showToast("请输入搜索内容");
					}
					return true;
				}
				return false;
			}
		});
	}
}
