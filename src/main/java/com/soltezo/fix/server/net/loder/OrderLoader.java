/*
 * Builds the order-related network requests as RxJava Observables that each emit a NetReturnBean.
 * Every static method follows the same path: it resolves an endpoint URL with NetUtils from a key
 * and usually an id, creates the OrderService proxy from the shared BaseRetrofit instance, passes
 * the resulting call to the inherited observe, and maps the raw String reply through
 * JsonUtil.jsonErrorCheck. Most methods first write the order id into the caller's parameter map,
 * so that map is changed in place. Several endpoints share one service method and differ only in
 * the URL key they pass. The user and company ids come from UserUtils at call time, and the class
 * keeps no state of its own.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.OrderService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds only static methods. It extends BaseLoader to reach observe, which each method applies to
 * the raw Retrofit call before mapping the reply.
 */
public class OrderLoader extends BaseLoader{

    //回访提醒
    public static Observable<NetReturnBean> reportOrderRemind(String orderId, Map<String, String> map) {
        // The order id is stored under order_id in the caller's own map, replacing any earlier
        // value there. A null map throws a NullPointerException at this put, before any request is
        // built.
        map.put("order_id", orderId);
        // Each call creates a new OrderService proxy from the shared Retrofit instance. The key
        // ORDER_REMIND_V2 together with the order id decides which URL NetUtils returns.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderRemind(NetUtils.getUrl(App.getContext(), "ORDER_REMIND_V2", orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                // Runs on each String that the observed call emits and turns it into a
                // NetReturnBean. Every method in this class ends with this same mapping.
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //派单
    public static Observable<NetReturnBean> orderDispose(String orderId, String emId) {
        // No map is taken here. The stored user id, the order id and the employee id are sent as
        // separate arguments, and the URL is built from the employee id rather than from the order
        // id.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).orderDispose(NetUtils.getUrl(App.getContext(), "ORDER_ORDERDISPOSE_V2", emId), UserUtils.getUserId(App.getContext()), orderId, emId)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //提交发货单
    public static Observable<NetReturnBean> sendOut(String emId, Map<String, String> map) {
        // The emId argument is stored under the order_id key and also fills the id slot of the
        // ORDER_SENDOUT_V2 URL, so a single value serves both purposes.
        map.put("order_id",emId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).sendOut(NetUtils.getUrl(App.getContext(), "ORDER_SENDOUT_V2", emId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //关闭工单
    public static Observable<NetReturnBean> reportOrderClose(String orderId, Map<String, String> map) {
        // The map gains order_id before the close request is sent. If a caller reuses the same map
        // instance for another order, it still holds this key until the next put overwrites it.
        map.put("order_id", orderId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderClose(NetUtils.getUrl(App.getContext(), "ORDER_CLOSEORDER_V2", orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //创建工单
    public static Observable<NetReturnBean> reportOrderCreate(Map<String, String> map) {
        // The map is sent unchanged, with no order_id entry, and an empty string is passed as the
        // id to the URL builder.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderCreate(NetUtils.getUrl(App.getContext(), "ORDER_ORDER_V2",""), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //获取推送组
    public static Observable<NetReturnBean> getGroupPush(Map<String, String> map) {
        // Goes through the reportOrderEvaluateInit service method. Only the OTHER_GETGROUPPUSH key
        // separates it from the evaluation call, and the map is not altered.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderEvaluateInit(NetUtils.getUrl(App.getContext(), "OTHER_GETGROUPPUSH",""), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //部门接口
    public static Observable<NetReturnBean> getDeptList(Map<String, String> map) {
        // Uses the same service method as getGroupPush, with the COMPANY_DEPARTMENTLIST_V2 key and
        // an empty id. The map is passed through untouched.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderEvaluateInit(NetUtils.getUrl(App.getContext(), "COMPANY_DEPARTMENTLIST_V2",""), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //工单初始化
    public static Observable<NetReturnBean> init(String userId) {
        // Sends two user ids: the stored login user from UserUtils and the userId argument. They
        // come from different sources, so they can differ.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderInit(NetUtils.getUrl(App.getContext(), "ORDER_INIT_V2",""),UserUtils.getUserId(App.getContext()), userId)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * Overload of init that also sends order_id, through the four-argument form of
     * reportOrderInit. The URL key and the empty id are the same as in the two-argument form, so
     * the order id travels only as a parameter.
     */
    public static Observable<NetReturnBean> init(String userId,String order_id) {
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderInit(NetUtils.getUrl(App.getContext(), "ORDER_INIT_V2",""),UserUtils.getUserId(App.getContext()), userId, order_id)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //完结工单
    public static Observable<NetReturnBean> reportOrderFinish(String orderId, Map<String, String> map) {
        // Follows the same pattern as reportOrderClose: order_id is written into the map, and the
        // order id also fills the ORDER_FINISHORDER_V2 URL.
        map.put("order_id", orderId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderFinish(NetUtils.getUrl(App.getContext(), "ORDER_FINISHORDER_V2", orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //获取列表
    public static Observable<NetReturnBean> reportOrderList(String map, String page) {
        // Here map is a plain String, not a Map. It is sent together with the stored user id, the
        // stored company id and page, and the URL gets an empty id.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportGetOrderList(NetUtils.getUrl(App.getContext(), "ORDER_ORDERLIST_V2",""), UserUtils.getUserId(App.getContext()), UserUtils.getCompanyId(App.getContext()), map, page)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }
    //获取详情
    public static Observable<NetReturnBean> reportOrderDetail(String map, String emId) {
        // Shares the ORDER_ORDER_V2 key with reportOrderCreate, but fills the id slot with emId
        // instead of an empty string. The String map, the stored user id and emId are sent as
        // separate arguments.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportGetOrderDetail(NetUtils.getUrl(App.getContext(), "ORDER_ORDER_V2",emId), UserUtils.getUserId(App.getContext()), map, emId)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //获取进程
    public static Observable<NetReturnBean> reportGetProgressList(String map, String emId) {
        // Uses the same argument layout as reportOrderDetail, with the ORDER_PROGRESSLIST_V2 key
        // and emId as the URL id.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportGetProgressList(NetUtils.getUrl(App.getContext(), "ORDER_PROGRESSLIST_V2", emId), UserUtils.getUserId(App.getContext()), map, emId)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //工单评价
    public static Observable<NetReturnBean> reportOrderEvaluate(String orderId, Map<String, String> map) {
        // Uses the same ORDER_ORDEREVALUATE_V2 key as reportOrderEvaluateInit. Here the plain
        // getUrl is given only the order id, and the request goes through the reportOrderEvaluate
        // service method.
        map.put("order_id", orderId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderEvaluate(NetUtils.getUrl(App.getContext(), "ORDER_ORDEREVALUATE_V2", orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    //工单评价初始化
    public static Observable<NetReturnBean> reportOrderEvaluateInit(String orderId, String userId, Map<String, String> map) {
        map.put("order_id", orderId);
        map.put("user_id", userId);
        // This is the only method that builds its URL with NetUtils.getUrl_userId, which receives
        // both the user id and the order id. Those two values were also put into the map just
        // before.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).reportOrderEvaluateInit(NetUtils.getUrl_userId(App.getContext(), "ORDER_ORDEREVALUATE_V2", userId, orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

/*
* 增加产品
*
* */
    public static Observable<NetReturnBean> addProduct( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Adding and deleting a product share the ORDER_PRODUCT_V2 key. Only the service method
        // differs between them: addOrderBrand here, deleteProduct for removal.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addOrderBrand(NetUtils.getUrl(App.getContext(), "ORDER_PRODUCT_V2", orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    /*
* 增加配件
*
* */
    public static Observable<NetReturnBean> addPart( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // addPart, editPart and deleteParts all use the ORDER_PARTS_V2 key with the order id. Each
        // goes through its own service method.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addOrderPart(NetUtils.getUrl(App.getContext(), "ORDER_PARTS_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    /*
* 编辑配件
*
* */
    public static Observable<NetReturnBean> editPart( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Differs from addPart only in calling editOrderPart. Any part identifier must already be
        // in the map, because this method adds only order_id.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).editOrderPart(NetUtils.getUrl(App.getContext(), "ORDER_PARTS_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    /*
* 删除产品
*
* */
    public static Observable<NetReturnBean> deleteProduct( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Uses the same URL as addProduct but the deleteProduct service method. What to delete is
        // described only by the caller's map entries.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).deleteProduct(NetUtils.getUrl(App.getContext(), "ORDER_PRODUCT_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /*
* 删除配件
*
* */
    public static Observable<NetReturnBean> deleteParts( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Removes parts through the ORDER_PARTS_V2 URL. Its map receives order_id in the same way
        // as the add and edit calls.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).deleteParts(NetUtils.getUrl(App.getContext(), "ORDER_PARTS_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    /*
* 增加故障类型
*
* */
    public static Observable<NetReturnBean> addFaultType( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Paired with deleteFaultType, which uses the same ORDER_FAULT_V2 key and order id but the
        // deleteFaultType service method.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addFaultType(NetUtils.getUrl(App.getContext(), "ORDER_FAULT_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /*
* 增加备注
*
* */
    public static Observable<NetReturnBean> addRemark( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Paired with deleteRemark, which uses the same ORDER_REMARK_V2 URL.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addRemark(NetUtils.getUrl(App.getContext(), "ORDER_REMARK_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /*
* 增加图片
*
* */
    public static Observable<NetReturnBean> addImage( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Paired with deleteImage, which uses the same ORDER_IMAGE_V2 URL. The map here holds only
        // strings, so image data has to be sent as string values.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addImage(NetUtils.getUrl(App.getContext(), "ORDER_IMAGE_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /**
     * Shares the ORDER_PRICE_V2 key with deleteCost, and the request goes through the addPrice
     * service method.
     */
    public static Observable<NetReturnBean> addPrice( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addPrice(NetUtils.getUrl(App.getContext(), "ORDER_PRICE_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /*
* 增加设备信息
*
* */
    public static Observable<NetReturnBean> addDevice( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Paired with deleteDevice, which uses the same ORDER_DEVICE_V2 URL.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addDevice(NetUtils.getUrl(App.getContext(), "ORDER_DEVICE_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    /*
* 增加标签
*
* */
    public static Observable<NetReturnBean> addTag( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Sends the map, with order_id added, through the addTag service method to the
        // ORDER_TAGS_V2 URL.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addTag(NetUtils.getUrl(App.getContext(), "ORDER_TAGS_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /*
* 删除故障类型
*
* */
    public static Observable<NetReturnBean> deleteFaultType( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Uses the same URL as addFaultType. Only the service method decides whether this is an
        // add or a delete.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).deleteFaultType(NetUtils.getUrl(App.getContext(), "ORDER_FAULT_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /*
* 删除备注
*
* */
    public static Observable<NetReturnBean> deleteRemark( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Uses the same URL as addRemark, sent through the deleteRemark service method.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).deleteRemark(NetUtils.getUrl(App.getContext(), "ORDER_REMARK_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /*
* 删除图片
*
* */
    public static Observable<NetReturnBean> deleteImage( String orderId,Map<String, String> map) {
        map.put("order_id", orderId);
        // Uses the same URL as addImage, sent through the deleteImage service method.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).deleteImage(NetUtils.getUrl(App.getContext(), "ORDER_IMAGE_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    public static Observable<NetReturnBean> deleteCost( String orderId,Map<String, String> map) {
        // The delete counterpart of addPrice, sent through the deleteCost service method on the
        // ORDER_PRICE_V2 URL.
        map.put("order_id", orderId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).deleteCost(NetUtils.getUrl(App.getContext(), "ORDER_PRICE_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    public static Observable<NetReturnBean> deleteDevice( String orderId,Map<String, String> map) {
        // The delete counterpart of addDevice, with order_id added to the map in the same way.
        map.put("order_id", orderId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).deleteDevice(NetUtils.getUrl(App.getContext(), "ORDER_DEVICE_V2",orderId),map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }
    /*
    *   工作台
    *
    * */
    public static Observable<NetReturnBean> workbench(String company,Map<String, String> map) {
        // The company argument fills the id slot of the ORDER_WORKBENCH_V2 URL. No order_id is
        // added, so the map is sent exactly as the caller built it.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).workbench(NetUtils.getUrl(App.getContext(), "ORDER_WORKBENCH_V2",company), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }


    /**
     * Stores both the order id and the page in the map. The page is turned into text with
     * String.valueOf, so page 3 is sent as "3", and any earlier page entry is replaced.
     */
    public static Observable<NetReturnBean> getBBSList(String orderId,Map<String, String> map,int page) {
        map.put("order_id",orderId);
        map.put("page",String.valueOf(page));
        // Reuses the workbench service method. The ORDER_BBS key is what separates this listing
        // from the workbench call.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).workbench(NetUtils.getUrl(App.getContext(), "ORDER_BBS",orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }
    /**
     * Same steps as getBBSList, but with the ORDERSERVICE_BBSLIST key.
     */
    public static Observable<NetReturnBean> getBBSList3(String orderId,Map<String, String> map,int page) {
        map.put("order_id",orderId);
        map.put("page",String.valueOf(page));
        return observe(BaseRetrofit.getInstance().create(OrderService.class).workbench(NetUtils.getUrl(App.getContext(), "ORDERSERVICE_BBSLIST",orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }
    /**
     * Same steps as getBBSList, but with the ORDER_FOLLOWBBS key.
     */
    public static Observable<NetReturnBean> getBBSList2(String orderId,Map<String, String> map,int page) {
        map.put("order_id",orderId);
        map.put("page",String.valueOf(page));
        return observe(BaseRetrofit.getInstance().create(OrderService.class).workbench(NetUtils.getUrl(App.getContext(), "ORDER_FOLLOWBBS",orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }
    /**
     * Uses the same ORDER_BBS key as getBBSList, but sends through addOrderBrand instead of
     * workbench. The service method alone separates posting from listing, and no page entry is
     * added.
     */
    public static Observable<NetReturnBean> addBBS(String orderId,Map<String, String> map) {
        map.put("order_id",orderId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addOrderBrand(NetUtils.getUrl(App.getContext(), "ORDER_BBS",orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }
    /**
     * Also goes through addOrderBrand, with the ORDER_SYSTEMCOMPLAIN key and the order id as the
     * URL id.
     */
    public static Observable<NetReturnBean> orderComplain(String orderId,Map<String, String> map) {
        map.put("order_id",orderId);
        return observe(BaseRetrofit.getInstance().create(OrderService.class).addOrderBrand(NetUtils.getUrl(App.getContext(), "ORDER_SYSTEMCOMPLAIN",orderId), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }
    public static Observable<NetReturnBean> getFollowCompanyList( Map<String, String> map) {
        // Calls the two-argument getUrl, which takes no id. No order_id is added, so the map is
        // sent as given.
        return observe(BaseRetrofit.getInstance().create(OrderService.class).workbench(NetUtils.getUrl(App.getContext(), "ORDER_FOLLOWCOMPANYLIST"), map)).map(new Func1<String, NetReturnBean>() {
                        @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }
}
