/*
 * Builds the groups of options shown in a filter panel, each a FilterBean with a title, a
 * FilterType tag, a single or multiple choice mode and a list of BaseTypeBean options that pair an
 * integer id with a label. The fixed groups are returned ready to use. The order state group is
 * made empty by createOderStateFilter and then filled by chaining the add methods. The network
 * methods send a GET through Loader, parse the reply with fastjson and add or refresh groups in
 * the FilterAdapter later, when the response arrives. joinCustomerDeptIds reads the customer
 * department selection back out as a comma-separated string.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.CustomerDeptListBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.FollowCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.net.loder.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

/**
 * 各种筛选
 * <p>
 * 订单筛选：类型、状态、服务部门、服务公司、跟单公司、处理人（我处理的或者维修商品）
 * 任务筛选：类型、处理状态、服务部门、顾客部门、已完结（订单是否已完结）
 */
public class FilterUtils {

    /**
     * These are the values passed to FilterBean.setSelectType; setDepartmentFilter and
     * setServiceCompanyFilter take either one as selectType, while the customer department and
     * follow company groups always use MULTIPLE.
     */
    public static final int MULTIPLE = 1;//多选
    public static final int SINGLE = 2;//单选

    /**
     * 筛选类型
     */
    public enum FilterType {
        /**
         * Each constant tags one group, and setCustomerDeptFilter finds its group in the adapter
         * by comparing against CUS_DEPT, so the tag is how a group is found again after it has
         * been added.
         */
        ORDER_TYPE,//订单类型
        ORDER_STATE_TYPE,//订单状态
        EVALUATE_STATE,//订单评价状态
        TASK_TYPE,//任务类型
        DEAL_TYPE,
        FIX_TYPE,
        DEPT,//部门
        SERVICE_COMPANY,//服务公司
        TASK_STATS,//工单任务状态
        CUS_DEPT,//客户部门
    }

    /**
     * 创建订单类型的筛选
     *
     * @return
     */
    public static FilterBean getOderTypeFilter() {
        // Each option holds an integer id and the label shown, and the options appear in the order
        // they are added here.
        FilterBean bean = new FilterBean();
        bean.setFilterType(FilterType.ORDER_TYPE);
        bean.setTitle("订单类型");
        bean.setSelectType(MULTIPLE);
        List<BaseTypeBean> list = new ArrayList<>();
        list.add(new BaseTypeBean(2, "维保"));
        list.add(new BaseTypeBean(3, "安装"));
        list.add(new BaseTypeBean(4, "巡检"));
        bean.setFilterList(list);
        return bean;
    }

    /**
     * 创建订单评价状态的筛选
     *
     * @return
     */
    public static FilterBean getEvaluateFilter() {
        // The id 99 with label 巡检异常 is the same pair that addPollingExceptionFilter appends to the
        // order state group.
        FilterBean bean = new FilterBean();
        bean.setFilterType(FilterType.EVALUATE_STATE);
        bean.setTitle("评价状态");
        bean.setSelectType(MULTIPLE);
        List<BaseTypeBean> list = new ArrayList<>();
        list.add(new BaseTypeBean(1, "待评价"));
        list.add(new BaseTypeBean(99, "巡检异常"));
        bean.setFilterList(list);
        return bean;
    }

    /**
     * 创建订单状态筛选
     *
     * @return
     */
    public static FilterBean createOderStateFilter() {
        // The list starts empty but mutable so the add methods below can append to it; used on its
        // own it gives a group with no options.
        FilterBean bean = new FilterBean();
        bean.setFilterType(FilterType.ORDER_STATE_TYPE);
        bean.setTitle("订单状态");
        bean.setSelectType(MULTIPLE);
        bean.setFilterList(new ArrayList<>());
        return bean;
    }

    /**
     * 添加巡检异常选项
     *
     * @param bean 订单状态筛选参数对象
     * @return
     */
    public static FilterBean addPollingExceptionFilter(FilterBean bean) {
        // Appends to the bean's existing list, so the bean must already hold a non-null mutable
        // list, as createOderStateFilter gives; the same bean is returned so calls can be chained,
        // and calling twice adds the entry twice.
        bean.getFilterList().add(new BaseTypeBean(99, "巡检异常"));
        return bean;
    }

    /**
     * 添加未完结
     *
     * @param bean 订单状态筛选参数对象
     * @return
     */
    public static FilterBean addUnfinishFilter(FilterBean bean) {
        // Options keep call order: createOderStateFilter, then addUnfinishFilter, then
        // addOrderFinishFilter gives ids 3, 4, 5, 23, 6, 7 in that order.
        bean.getFilterList().add(new BaseTypeBean(3, "上报单"));
        bean.getFilterList().add(new BaseTypeBean(4, "挂单中"));
        bean.getFilterList().add(new BaseTypeBean(5, "转出单"));
        bean.getFilterList().add(new BaseTypeBean(23, "待确认"));
        return bean;
    }

    /**
     * 添加已完结
     *
     * @param bean 订单状态筛选参数对象
     * @return
     */
    public static FilterBean addOrderFinishFilter(FilterBean bean) {
        bean.getFilterList().add(new BaseTypeBean(6, "已完成"));
        bean.getFilterList().add(new BaseTypeBean(7, "已关闭"));
        return bean;
    }

    /**
     * 添加任务状态筛选
     *
     * @param bean 任务状态筛选参数对象
     * @return
     */
    public static FilterBean addTaskDealFilter(FilterBean bean) {
        // Same preconditions as the other add methods: the bean's list must be non-null and
        // mutable, and the entries go to its end.
        bean.getFilterList().add(new BaseTypeBean(1, "待签到"));
        bean.getFilterList().add(new BaseTypeBean(2, "待收货"));
        bean.getFilterList().add(new BaseTypeBean(8, "待完成"));
        return bean;
    }

    /**
     * 添加任务完结类型筛选
     *
     * @param bean 任务完结类型筛选参数对象
     * @return
     */
    public static FilterBean addTaskFinishFilter(FilterBean bean) {
        // Appended in place like the other add methods, with ids 16 and 4 in this order.
        bean.getFilterList().add(new BaseTypeBean(16, "订单未完结"));
        bean.getFilterList().add(new BaseTypeBean(4, "订单已完结"));
        return bean;
    }


    /**
     * 任务的状态筛选
     *
     * @return
     */
    public static FilterBean taskStateFilter() {
        // The only fixed group marked SINGLE, so its three task states are offered as a one-of
        // choice.
        FilterBean bean = new FilterBean();
        bean.setFilterType(FilterType.TASK_STATS);
        bean.setTitle("任务状态");
        bean.setSelectType(SINGLE);
        List<BaseTypeBean> list = new ArrayList<>();
        list.add(new BaseTypeBean(17, "未完成"));
        list.add(new BaseTypeBean(18, "已完成"));
        list.add(new BaseTypeBean(19, "所有任务已完成"));
        bean.setFilterList(list);
        return bean;
    }

    /**
     * 创建处理类型筛选
     *
     * @return
     */
    public static FilterBean getDealFilter() {
        // A group with a single option, which is either selected or not.
        FilterBean bean = new FilterBean();
        bean.setFilterType(FilterType.DEAL_TYPE);
        bean.setTitle("处理人");
        bean.setSelectType(MULTIPLE);
        List<BaseTypeBean> list = new ArrayList<>();
        list.add(new BaseTypeBean(1, "我处理的"));
        bean.setFilterList(list);
        return bean;
    }

    /**
     * 创建维修状态筛选
     *
     * @return
     */
    public static FilterBean getFixFilter() {
        // Like getDealFilter, a group with one option that is either selected or not.
        FilterBean bean = new FilterBean();
        bean.setFilterType(FilterType.FIX_TYPE);
        bean.setTitle("维修状态");
        bean.setSelectType(MULTIPLE);
        List<BaseTypeBean> list = new ArrayList<>();
        list.add(new BaseTypeBean(1, "已维修"));
        bean.setFilterList(list);
        return bean;
    }

    /**
     * 设置顾客部门筛选
     *
     * @param context       Context
     * @param filterAdapter FilterAdapter
     * @param map           请求参数
     */
    public static void setCustomerDeptFilter(Context context, FilterAdapter filterAdapter, Map<String, String> map) {
        // Copying the map before adding page and size leaves the caller's map unchanged; size 9999
        // asks for the whole department list in one page.
        map = new HashMap<>(map);
        map.put("page", "1");
        map.put("size", "9999");
        // The reply is handled asynchronously, and completion and errors are ignored, so a failed
        // request leaves the adapter as it was.
        Loader.GET("ORDERTASK_ORDERLISTCUSDEPT", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onNext(NetReturnBean json) {
                // Only replies with type 0 are parsed; any other type leaves the groups untouched.
                if (json.getType() == 0) {
                    CustomerDeptListBean deptListBean = JSONObject.parseObject(json.getJson(), CustomerDeptListBean.class);
                    if (deptListBean != null && deptListBean.getList() != null) {
                        // Looks for a CUS_DEPT group already in the adapter so that a refresh
                        // replaces its options instead of adding a second group.
                        List<FilterBean> filterList = filterAdapter.getList();
                        FilterBean deptFilterBean = null;
                        if (filterList != null) {
                            for (int i = 0; i < filterList.size(); i++) {
                                FilterBean filterBean = filterList.get(i);
                                if (filterBean.getFilterType() == FilterType.CUS_DEPT) {
                                    deptFilterBean = filterBean;
                                    break;
                                }
                            }
                        }
                        // 保留已选中的部门
                        Set<String> selectSet = new HashSet<>();
                        // Selected ids are gathered through toString so they can be matched
                        // against the ids in the new reply; if dept 12 was ticked and the new list
                        // still holds dept 12, it stays ticked, while ticked depts no longer
                        // returned drop out.
                        if (deptFilterBean != null && deptFilterBean.getFilterList() != null) {
                            for (BaseTypeBean baseTypeBean : deptFilterBean.getFilterList()) {
                                if (baseTypeBean.isSelect() && baseTypeBean.getObject() != null) {
                                    selectSet.add(baseTypeBean.getObject().toString());
                                }
                            }
                        }
                        List<BaseTypeBean> beanList = new ArrayList<>();
                        for (CustomerDeptListBean.ListBean listBean : deptListBean.getList()) {
                            // Entries with a null or empty name are skipped; task_num becomes the
                            // option's count and the department id is stored as its object, which
                            // joinCustomerDeptIds later reads.
                            if (listBean != null && !TextUtils.isEmpty(listBean.getCustomer_dept_name())) {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setName(listBean.getCustomer_dept_name());
                                baseTypeBean.setNum(listBean.getTask_num());
                                baseTypeBean.setObject(listBean.getCustomer_dept_id());
                                baseTypeBean.setSelect(selectSet.contains(listBean.getCustomer_dept_id()));
                                beanList.add(baseTypeBean);
                            }
                        }
                        // On the first load a new group is appended to the adapter; on later loads
                        // the existing group's options are replaced in place and the same list is
                        // handed back through setList.
                        if (deptFilterBean == null) {
                            deptFilterBean = new FilterBean();
                            deptFilterBean.setFilterType(FilterType.CUS_DEPT);
                            deptFilterBean.setTitle("报修部门");
                            deptFilterBean.setSelectType(FilterUtils.MULTIPLE);
                            deptFilterBean.setFilterList(beanList);
                            List<FilterBean> filterBeans = new ArrayList<>();
                            filterBeans.add(deptFilterBean);
                            filterAdapter.addList(filterBeans);
                        } else {
                            deptFilterBean.setFilterList(beanList);
                            filterAdapter.setList(filterList);
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 选择顾客部门结果
     */
    public static String joinCustomerDeptIds(FilterBean deptFilterBean) {
        // A null group, or one with a null or empty option list, gives an empty string.
        if (deptFilterBean != null && deptFilterBean.getFilterList() != null && deptFilterBean.getFilterList().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (BaseTypeBean baseTypeBean : deptFilterBean.getFilterList()) {
                if (baseTypeBean.isSelect() && baseTypeBean.getObject() != null) {
                    // Each selected option with a non-null object is added followed by a comma,
                    // and the last comma is then removed: selected ids 5 and 8 give "5,8," and
                    // then "5,8", while no selection gives "".
                    stringBuilder.append(baseTypeBean.getObject()).append(",");
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            return stringBuilder.toString();
        }
        return "";
    }

    /**
     * 请求部门的选项
     */
    public static void setDepartmentFilter(Context context, FilterAdapter filterAdapter, int selectType, boolean hasNoDepartment) {
        // Fixed type, dept_type and page values go with the company and user id that UserUtils
        // reads through the context; no size is sent.
        Map<String, String> map = new HashMap<>();
        map.put("type", "9");
        map.put("dept_type", "2");
        map.put("company_id", UserUtils.getCompanyId(context));
        map.put("user_id", UserUtils.getUserId(context));
        map.put("page", "1");
        // The reply arrives asynchronously; onStart only calls the superclass, and errors and
        // completion are ignored.
        Loader.GET("COMPANY_DEPARTMENTLIST_V2", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean json) {
                if (json.getType() == 0) {
                    DepartmentListBean bean = JSONObject.parseObject(json.getJson(), DepartmentListBean.class);
                    if (bean != null && bean.getList() != null) {
                        // Unlike setCustomerDeptFilter, there is no lookup of an existing DEPT
                        // group, so each successful reply appends one more group.
                        FilterBean departFilter = new FilterBean();
                        departFilter.setFilterType(FilterType.DEPT);
                        departFilter.setTitle("服务部门");
                        departFilter.setSelectType(selectType);
                        List<BaseTypeBean> baseTypeBeans = new ArrayList<>();
                        // When hasNoDepartment is true, the option with id 0 comes first, before
                        // every department from the reply.
                        if (hasNoDepartment) {//添加 0:无服务部门
                            baseTypeBeans.add(new BaseTypeBean(0, "无服务部门"));
                        }
                        for (DepartmentBean bean1 : bean.getList()) {
                            baseTypeBeans.add(new BaseTypeBean(bean1.getDept_id(), bean1.getName()));
                        }
                        departFilter.setFilterList(baseTypeBeans);
                        List<FilterBean> filterBeans = new ArrayList<>();
                        filterBeans.add(departFilter);
                        filterAdapter.addList(filterBeans);
                    }
                }
            }
        });
    }

    /**
     * 设置服务公司筛选
     *
     * @param context
     * @param filterAdapter
     * @param selectType    筛选类型，单选或多选
     */
    public static void setServiceCompanyFilter(Context context, FilterAdapter filterAdapter, int selectType) {
        // Only the company and user id are sent, both read through UserUtils.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(context));
        map.put("user_id", UserUtils.getUserId(context));
        Loader.GET("SERVICER_SERVICER_V2", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean json) {
                if (json.getType() == 0) {
                    CompanyListBean bean = JSONObject.parseObject(json.getJson(), CompanyListBean.class);
                    if (bean != null && bean.getList() != null) {
                        // A new SERVICE_COMPANY group is appended on each successful reply, with
                        // no check for one already present.
                        FilterBean companyFilter = new FilterBean();
                        companyFilter.setFilterType(FilterType.SERVICE_COMPANY);
                        companyFilter.setTitle("公司");
                        companyFilter.setSelectType(selectType);
                        List<BaseTypeBean> baseTypeBeans = new ArrayList<>();
                        for (CompanyBean bean1 : bean.getList()) {
                            // servicer_company_id goes through Integer.valueOf, so it must be a
                            // decimal integer string; a non-numeric id throws before addList, and
                            // no group is added.
                            baseTypeBeans.add(new BaseTypeBean(Integer.valueOf(bean1.getServicer_company_id()), bean1.getName()));
                        }
                        companyFilter.setFilterList(baseTypeBeans);
                        List<FilterBean> filterBeans = new ArrayList<>();
                        filterBeans.add(companyFilter);
                        filterAdapter.addList(filterBeans);
                    }
                }
            }
        });
    }

    /**
     * 设置跟单公司过滤条件
     *
     * @param context
     * @param filterAdapter
     */
    public static void setFollowCompanyFilter(Context context, FilterAdapter filterAdapter) {
        // Only the company id is sent; errors and completion are ignored as in the other requests.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(context));
        Loader.GET("ORDER_FOLLOWCOMPANYLIST", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean json) {
                if (json.getType() == 0) {
                    FollowCompanyBean bean = JSONObject.parseObject(json.getJson(), FollowCompanyBean.class);
                    if (bean != null && bean.getList() != null) {
                        FilterBean companyFilter = new FilterBean();
                        companyFilter.setTitle("公司");
                        companyFilter.setSelectType(FilterUtils.MULTIPLE);
                        List<BaseTypeBean> baseTypeBeans = new ArrayList<>();
                        for (FollowCompanyBean.ListBean bean1 : bean.getList()) {
                            // follow_company_id goes through Integer.valueOf like the service
                            // company ids, and each successful reply appends one more group.
                            baseTypeBeans.add(new BaseTypeBean(Integer.valueOf(bean1.getFollow_company_id()), bean1.getFollow_company_name()));
                        }
                        companyFilter.setFilterList(baseTypeBeans);
                        List<FilterBean> filterBeans = new ArrayList<>();
                        filterBeans.add(companyFilter);
                        filterAdapter.addList(filterBeans);
                    }
                }
            }
        });
    }

}
