/*
 * Presenter for a paged list of new work orders. Every request sends the user id, company id,
 * o_type 1 and a page number to the model. finish sends page 1 to showListData and later pages to
 * showMoreListData. crrPage and pageNumber are shared between requests and replies, so load-more
 * relies on finish having stored the page count from an earlier reply.
 */
package com.soltezo.fix.server.presenter;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.WorkOrderListBean;
import com.soltezo.fix.server.contract.NewWorkOrderFramentContract;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class NewWorkOrderFagmrntPresenter extends NewWorkOrderFramentContract.Presenter
        implements NewWorkOrderFramentContract.Resulte {

    /**
     * Page last requested; starts at 1 and is reset to 1 by each fresh list request.
     */
    private int crrPage = 1;

    /**
     * Page count from the last reply. It is 0 until the first finish, so load-more stops at once
     * before any reply.
     */
    private int pageNumber = 0;

    @Override
    public void getListDataRequest() {

        crrPage = 1;

        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("servicer_company_id", UserUtils.getCompanyId(App.getContext()));
        map.put("o_type", "1");
        map.put("page", "1");

        mModel.getList(this, map);
    }

    @Override
    public void getMoreListDataRequest() {
        // Example: with pageNumber 3, pages 2 and 3 are fetched, and then crrPage 3 >= 3 shows the
        // toast and disables load-more.
        if (crrPage >= pageNumber) {
            mView.showToast("没有更多了");
            mView.loadMoreEnabled(false);
            return;
        }

        mView.loadMoreEnabled(true);

        // Incremented before the request, so the map carries the next page.
        crrPage++;
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("servicer_company_id", UserUtils.getCompanyId(App.getContext()));
        map.put("o_type", "1");
        map.put("page", String.valueOf(crrPage));

        mModel.getList(this, map);
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void finish(WorkOrderListBean bean) {

        pageNumber = bean.getPageNum();

        // The page is compared as the string "1"; any other value, such as "2", is appended.
        if (bean.getCurrentPage().equals("1")) {
            mView.showListData(bean);
        } else {
            mView.showMoreListData(bean);
        }
    }
}
