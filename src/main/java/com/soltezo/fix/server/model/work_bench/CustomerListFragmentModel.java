/*
 * Runs the customer and branch requests behind the customer list: add, delete, list, history,
 * search and branch list. The list and branch methods build a fresh query map from their non-empty
 * arguments. History and search take the caller's map and add the page to it. Every method
 * subscribes once and forwards onStart, onCompleted and stream errors to the Resulte. A type 0
 * reply either signals success or is parsed into the bean its callback expects, and a type 1 reply
 * goes to resulte.onError with its code and message.
 */
package com.soltezo.fix.server.model.work_bench;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.CustomerListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.SearchCustomerBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.contract.work_bench.CustomerListFragmentContract;
import com.soltezo.fix.server.net.loder.CustomerLoader;
import com.soltezo.fix.server.net.loder.Loader;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Function:   客户
 */

public class CustomerListFragmentModel implements CustomerListFragmentContract.Model {
    @Override
    public void addCustomer(final CustomerListFragmentContract.Resulte resulte, Map<String, String> map) {
        // The map reaches CustomerLoader unchanged, and success calls resulte.addCustomer() with
        // nothing taken from the reply.
        CustomerLoader.addCustomer(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        resulte.addCustomer();
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void deleteCustomer(final CustomerListFragmentContract.Resulte resulte, String id, String team_id) {
        // id and team_id go to the loader as given. On success the caller is told through
        // dedeleteCustomer(), and no reply data is handed over.
        CustomerLoader.deleteCustomer(id, team_id).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        SuccessBean successBean = JSONObject.parseObject(bean.getJson(), SuccessBean.class);
                        resulte.dedeleteCustomer();
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getCustomerList(final CustomerListFragmentContract.Resulte resulte, String name, String companyId, String customerCompanyPid, int page, int customerType) {
        // A new map is built per call, so keys from earlier searches never carry over.
        // TextUtils.isEmpty is true for null and "", so either case leaves a key out instead of
        // sending an empty parameter.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }

        // String.valueOf of an int is never empty, so page is always sent; for example, page 0
        // goes out as "0".
        if (!TextUtils.isEmpty(String.valueOf(page))) {
            map.put("page", String.valueOf(page));
        }

        if (!TextUtils.isEmpty(companyId)) {
            map.put("company_id", companyId);
        }

        // The parent id is sent under customer_company_pid here, while getBranchList sends its
        // parent id under company_pid.
        if (!TextUtils.isEmpty(customerCompanyPid)) {
            map.put("customer_company_pid", customerCompanyPid);
        }

        //获取接口类型
        if (customerType == 3) {
            // Only customerType 3 adds a map entry, customer_type "1". Every customerType, 3
            // included, is also passed to CustomerLoader beside the map.
            map.put("customer_type", "1");
        }

        CustomerLoader.getCustomerList(map, customerType).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // The reply is parsed into CustomerListBean and delivered through
                        // resulte.getCustomerList, the same callback getBranchList uses.
                        CustomerListBean customerListBean = JSONObject.parseObject(bean.getJson(), CustomerListBean.class);
                        resulte.getCustomerList(customerListBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getCustomerHistory(final CustomerListFragmentContract.Resulte resulte, Map<String, String> map, int page) {
        // This writes into the caller's map, so the map keeps the page entry afterwards and any
        // earlier page value is replaced. A null map throws here, before onStart or any request.
        map.put("page", String.valueOf(page));

        CustomerLoader.getCustomerHistory(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // The history reply is parsed as an OrderListBean, the type the task lists
                        // use, not as a customer bean.
                        OrderListBean orderListBean = JSONObject.parseObject(bean.getJson(), OrderListBean.class);
                        resulte.getCustomerHistory(orderListBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getSearchCustomerList(final CustomerListFragmentContract.Resulte resulte, Map<String, String> map, int page) {
        // As in getCustomerList, this check always passes, so page is always put into the caller's
        // map and overwrites any page already there.
        if (!TextUtils.isEmpty(String.valueOf(page))) {
            map.put("page", String.valueOf(page));
        }
        CustomerLoader.getSearchCustomerList(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // Search replies have their own SearchCustomerBean shape and their own
                        // callback, apart from the plain customer list.
                        SearchCustomerBean searchCustomerBean = JSONObject.parseObject(bean.getJson(), SearchCustomerBean.class);
                        resulte.getSearchCustomerList(searchCustomerBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getBranchList(final CustomerListFragmentContract.Resulte resulte, String name, String companyId, String branchPid, int page, int customerType) {
        // The map is built like getCustomerList's, with empty strings skipped, but it carries no
        // customer_type entry.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }

        if (!TextUtils.isEmpty(companyId)) {
            map.put("company_id", companyId);
        }

        if (!TextUtils.isEmpty(branchPid)) {
            map.put("company_pid", branchPid);
        }

        if (!TextUtils.isEmpty(String.valueOf(page))) {
            map.put("page", String.valueOf(page));
        }

        // Goes through the generic Loader.GET with the COMPANY_BRANCHLIST key instead of a
        // CustomerLoader method.
        Loader.GET("COMPANY_BRANCHLIST", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // Branches are parsed as CustomerListBean and reported through
                        // resulte.getCustomerList. The callback alone cannot tell a branch reply
                        // from a customer reply.
                        CustomerListBean customerListBean = JSONObject.parseObject(bean.getJson(), CustomerListBean.class);
                        resulte.getCustomerList(customerListBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
