/*
 * Lets a user fill in the checklist rows of one inspection event for an order, with text, tag
 * snippets and photos, and submit them in one request. initData reads the arguments put by
 * newInstance and builds the row adapter, the save button, the image delete hooks and a keyboard
 * height listener, then fetches the tags shown in the footer. The field pollingCheckBean holds
 * whichever row last opened its images or the camera, and the delete and upload callbacks act on
 * rows sharing its check_id, so one of those adapter callbacks has to run first. Saving turns each
 * row into a network bean, serializes the list to JSON and hands it to the presenter, and a
 * successful response closes the screen.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.adapter.DescribleTagsAdapter;
import com.soltezo.fix.server.adapter.PollingCheckEventAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.ImageTagListBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;
import com.soltezo.fix.server.bean.entity.PollingCheckNetBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;
import com.soltezo.fix.server.contract.task.TaskOrderDealContract;
import com.soltezo.fix.server.model.task.TaskOrderDealModel;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.presenter.task.TaskOrderDealPresenter;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view_2176.FullScreenKeyboardHeightProvider;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.PollingUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Refreshable list screen bound to the task order presenter and model; it implements the whole
 * order-deal view contract, but only the polling check result does anything here.
 */
public class PollingCheckEventEditFragment extends BaseRefreshListFragment<TaskOrderDealPresenter, TaskOrderDealModel> implements TaskOrderDealContract.View {

    /**
     * Bundle keys written by newInstance and read back in initData; both values go in through
     * putSerializable.
     */
    public static final String KEY_ORDER_DETAIL_BEAN = "PollingCheckEventEditFragment_KEY_ORDER_DETAIL_BEAN";
    public static final String KEY_BEAN = "PollingCheckEventEditFragment_KEY_BEAN";
    private OrderDetailBean orderDetailBean;
    private PollingCheckEventAdapter pollingCheckEventAdapter;
    private CheckEventBean checkEventBean;

    /**
     * Row last touched through an image tap or the camera button; the delete and upload callbacks
     * use its check_id to find the row to change.
     */
    private PollingCheckBean pollingCheckBean;
    /**
     * -1 means no row's text field has focus; otherwise it is the adapter position of the focused
     * row, read by showFooter and by tag clicks.
     */
    private int onFocusPosition = -1;
    private FlowTagLayout flowTagLayout;
    private DescribleTagsAdapter tagItemAdapter;

    public static PollingCheckEventEditFragment newInstance(OrderDetailBean orderDetailBean, CheckEventBean checkEventBean) {
        PollingCheckEventEditFragment fragment = new PollingCheckEventEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ORDER_DETAIL_BEAN, orderDetailBean);
        bundle.putSerializable(KEY_BEAN, checkEventBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // All rows come from the arguments, so pull-to-refresh and load-more are turned off.
        onRefreshEnabled(false);
        loadMoreEnabled(false);

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_ORDER_DETAIL_BEAN);
        checkEventBean = (CheckEventBean) getArguments().getSerializable(KEY_BEAN);
        mToolbar.setTitle(checkEventBean.getName());

        // The adapter works on the event's own polling_check list with the event's edit flag, and
        // its getList is what gets validated and saved.
        pollingCheckEventAdapter = new PollingCheckEventAdapter(_mActivity, checkEventBean.getPolling_check(), checkEventBean.getCanEdit());
        pollingCheckEventAdapter.setOnClick(new PollingCheckEventAdapter.OnClick() {
            @Override
            public void onItemClick(View view, int position, int imagePosition,
                                    MediaBean bean, List list, List<MediaBean> imageList,
                                    boolean canEdit, PollingCheckBean checkBean) {
                // Remembering the tapped row before opening the viewer lets a later delete in the
                // viewer find that row.
                pollingCheckBean = checkBean;
                mediaViewPage.setData(view, imagePosition, MediaBean.TYPE.IMAGE, imageList, new ArrayList<>(), new ArrayList<>(), true);
            }

            @Override
            public void takePhoto(View view, PollingCheckBean bean) {
                pollingCheckBean = bean;
                int number = 0;
                if (bean != null && bean.getImage_list() != null) {
                    number = bean.getImage_list().size();
                }
                // Each row holds at most 20 images, so with 5 already attached the picker opens
                // with a limit of 15. A company setting of 1 picks the TAKE_SELECT_WATERMARK
                // selector and any other value picks TAKE_WATERMARK.
                if (UserUtils.getMainCompany(_mActivity).getIs_order_polling_chooseimg() == 1) {
                    pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT_WATERMARK,
                            orderDetailBean.getUptoken(), 20 - number);
                } else {
                    pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_WATERMARK,
                            orderDetailBean.getUptoken(), 20 - number);
                }
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus, int position, PollingCheckBean bean) {
                // Losing focus resets the position to -1, which hides the footer and stops tag
                // clicks from inserting text.
                if (hasFocus) {
                    onFocusPosition = position;
                } else {
                    onFocusPosition = -1;
                }
                showFooter();
            }
        });
        setAdapter(pollingCheckEventAdapter);

        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setImageShow(false);
        bottomButton.setName("保存");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PollingCheckBean> pollingCheckBeans = pollingCheckEventAdapter.getList();
                // When checkMust reports rows that are not filled in, a confirm dialog offers two
                // choices: going back turns on red highlighting of the rows, and the other button
                // saves anyway. Otherwise saving happens at once.
                if (PollingUtils.checkMust(pollingCheckBeans)) {
                    baseDialog = DialogUtils.confirm(_mActivity, "有未填写的检查项",
                            "继续填写", "保存", new MessageDialog.ButtonCallback() {
                                @Override
                                public void onLeft(MessageDialog dialog, View v) {
                                    super.onLeft(dialog, v);
                                    dialog.dismiss();
                                    pollingCheckEventAdapter.setShowRed(true);
                                    pollingCheckEventAdapter.setList(pollingCheckBeans);
                                    pollingCheckEventAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onRight(MessageDialog dialog, View v) {
                                    super.onRight(dialog, v);
                                    dialog.dismiss();
                                    save(pollingCheckEventAdapter.getList(), checkEventBean);
                                }
                            });
                    baseDialog.show();
                } else {
                    save(pollingCheckEventAdapter.getList(), checkEventBean);
                }
            }
        });

        // An edit flag of 2 hides the save button; any other value shows it.
        if (checkEventBean.getCanEdit() != 2) {
            bottomButton.setVisibility(View.VISIBLE);
        } else {
            bottomButton.setVisibility(View.GONE);
        }

        mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
            @Override
            public void onDelete(View view, MediaBean bean) {
                // Removes the deleted media object from every row whose check_id matches the
                // remembered row, then gives the list back to the adapter.
                List<PollingCheckBean> pollingCheckBeans = pollingCheckEventAdapter.getList();
                for (int i = 0; i < pollingCheckBeans.size(); i++) {
                    if (pollingCheckBeans.get(i).getCheck_id().equals(pollingCheckBean.getCheck_id())) {
                        pollingCheckBeans.get(i).getImage_list().remove(bean);
                    }
                }
                pollingCheckEventAdapter.setList(pollingCheckBeans);
            }
        });
        imageViewPager.setOnDeleteClick(new ImageViewPager.OnDeleteClick() {
            @Override
            public void onDeleteClick(int position) {
                // The pager position is used as an index into the image_list of each matching row,
                // so the entry at that index is removed.
                List<PollingCheckBean> pollingCheckBeans = pollingCheckEventAdapter.getList();
                for (int i = 0; i < pollingCheckBeans.size(); i++) {
                    if (pollingCheckBeans.get(i).getCheck_id().equals(pollingCheckBean.getCheck_id())) {
                        pollingCheckBeans.get(i).getImage_list().remove(position);
                    }
                }
                pollingCheckEventAdapter.setList(pollingCheckBeans);
            }
        });

        // Each reported keyboard height is stored so that showFooter can treat 0 as a closed
        // keyboard.
        FullScreenKeyboardHeightProvider fullScreenKeyboardHeightProvider = new FullScreenKeyboardHeightProvider(_mActivity);
        fullScreenKeyboardHeightProvider.init();
        fullScreenKeyboardHeightProvider.setHeightListener(new FullScreenKeyboardHeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                PollingCheckEventEditFragment.this.height = height;
                showFooter();
            }
        });

        // With no rows, the empty view replaces the list and the save button is hidden even if the
        // edit flag allowed it.
        if (checkEventBean != null && checkEventBean.getPolling_check() != null && checkEventBean.getPolling_check().size() > 0) {
            showNullView(false);
        } else {
            bottomButton.setVisibility(View.GONE);
            showNullView(true);
        }

        // The footer starts hidden; showFooter reveals it once the keyboard is open and a row is
        // focused.
        footer.setVisibility(View.GONE);
        getVariousTags();
    }

    // The tag footer is shown only while the keyboard is open and a text field has focus
    private void showFooter() {
        if (height != 0 && onFocusPosition != -1) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    private void getVariousTags() {
        // Asks for page 1 with a size of 99999 in a single request.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("type", "7");
        map.put("size", "99999");
        map.put("page", "1");
        GET("VARIOUSTAGS_TAGSLIST", map, ImageTagListBean.class, new ResultCallback<ImageTagListBean>() {
            @Override
            public void onSuccess(ImageTagListBean data) {
                // Only a non-empty tag list adds a RowFlow to the footer. The footer is hidden
                // again so that showFooter alone decides when it appears. Failures and errors
                // leave the footer empty.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    footer.addView(getRowFlow(data.getList()));
                    footer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Latest keyboard height from the height provider; 0 until it reports one.
     */
    private int  height  = 0;
    private RowFlow getRowFlow(List<DescribleTagBean> groups) {
        RowFlow rowFlow = new RowFlow(_mActivity);
        rowFlow.left_text.setVisibility(View.GONE);
        // Tags start limited to two lines.
        rowFlow.flow_tag.setTagCheckedMode(0);
        rowFlow.flow_tag.setmMaxLine(2);
        rowFlow.setDescribleTagData(groups);
        rowFlow.flow_tag.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                List<DescribleTagBean> data = rowFlow.getTagItemAdapter().getListData();
                // A tag whose isP is true removes the line limit (-1) and reloads the layout
                // instead of inserting text.
                if (data.get(position).isP()) {
                    rowFlow.flow_tag.setmMaxLine(-1);
                    rowFlow.flow_tag.reloadData();
                } else {
                    // Any other tag appends its name to the focused row's text, with null treated
                    // as empty, so "abc" plus a tag "ok" gives "abcok". The focused row gets
                    // tempFocus true and every other row false. When no row is focused (-1), no
                    // text changes and all rows lose tempFocus.
                    List<PollingCheckBean> pollingCheckBeans = pollingCheckEventAdapter.getList();
                    for (int i = 0; i < pollingCheckBeans.size(); i++) {
                        if (i == onFocusPosition) {
                            String oldText = pollingCheckBeans.get(i).getText() == null ? "" : pollingCheckBeans.get(i).getText();
                            pollingCheckBeans.get(i).setText(oldText + data.get(position).getName());
                            pollingCheckBeans.get(i).setTempFocus(true);
                        } else {
                            pollingCheckBeans.get(i).setTempFocus(false);
                        }
                    }
                    pollingCheckEventAdapter.setList(pollingCheckBeans);
                }

            }
        });
        return rowFlow;
    }

    /**
     * Builds a separate FlowTagLayout stored in the flowTagLayout and tagItemAdapter fields, with
     * the same two-line limit and expand-on-isP behaviour but no text insertion.
     */
    private FlowTagLayout flowTagLayoutInit(List<DescribleTagBean> groups) {
        flowTagLayout = new FlowTagLayout(_mActivity);
        flowTagLayout.setTagCheckedMode(0);
        flowTagLayout.setmMaxLine(2);
        flowTagLayout.setFirst();
        tagItemAdapter = new DescribleTagsAdapter(_mActivity, groups);
        flowTagLayout.setAdapter(tagItemAdapter);
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                List<DescribleTagBean> data = tagItemAdapter.getListData();
                if (data.get(position).isP()) {
                    flowTagLayout.setmMaxLine(-1);
                    flowTagLayout.reloadData();
                }

            }
        });
        return flowTagLayout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The company id comes from the order, while the user id and name come from UserUtils; the
     * request goes to the presenter keyed by the order service id.
     */
    private void save(List<PollingCheckBean> list, CheckEventBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        // Rows are sent as one JSON string built from dealData.
        map.put("polling_check_json", OtherUtils.getJsonString(dealData(list, bean)));
        mPresenter.pollingCheck(orderDetailBean.getOrder_service().getId(), map);
    }

    /**
     * Produces one network bean per row, in list order, each carrying the event's id alongside the
     * row's own id.
     */
    private List<PollingCheckNetBean> dealData(List<PollingCheckBean> list, CheckEventBean bean) {
        List<PollingCheckNetBean> returnBean = new ArrayList<>();
        for (PollingCheckBean pollingCheckBean : list) {
            PollingCheckNetBean netBean = new PollingCheckNetBean();
            netBean.setEvent_check_id(bean.getId());
            netBean.setPolling_check_id(pollingCheckBean.getId());
            // State is converted to a string; value and text are copied as they are, so a null
            // text stays null.
            netBean.setState(String.valueOf(pollingCheckBean.getState()));
            netBean.setValue(pollingCheckBean.getValue());
            netBean.setText(pollingCheckBean.getText());
            netBean.setImages(getImage(pollingCheckBean));
            returnBean.add(netBean);
        }
        return returnBean;
    }

    /**
     * Joins the row's image references with commas, using the media id when it is non-empty and
     * the local path otherwise. Ids "a" and "b" plus a path "/p" build ",a,b,/p", and the leading
     * comma is dropped to give "a,b,/p". A null or empty image list gives null.
     */
    private String getImage(PollingCheckBean pollingCheckBean) {
        if (pollingCheckBean.getImage_list() != null && pollingCheckBean.getImage_list().size() != 0) {
            List<MediaBean> mediaBeans = pollingCheckBean.getImage_list();
            String returnString = "";
            for (MediaBean bean : mediaBeans) {
                // The comma goes before every entry, including the first, which is why the result
                // is trimmed afterwards.
                returnString = returnString + ",";
                if (bean.getId() != null && !TextUtils.isEmpty(bean.getId())) {
                    returnString = returnString + bean.getId();
                } else {
                    returnString = returnString + bean.getPath();
                }

            }
            if (returnString.startsWith(",")) {
                return returnString.substring(1, returnString.length());
            }
            return "";
        }
        return null;
    }

    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        // Uploaded media are added to the remembered row, and an image list is created first if
        // that row has none.
        super.photoUploadFinish(mediaListBean);
        if (pollingCheckBean.getImage_list() == null) {
            ArrayList<MediaBean> mediaBeans = new ArrayList<>();
            pollingCheckBean.setImage_list(mediaBeans);
        }
        for (MediaBean mediaBean : mediaListBean.getList()) {
            pollingCheckBean.getImage_list().add(mediaBean);
        }

        // The remembered row's image list is also set on every adapter row with the same check_id
        // before the list is given back to the adapter.
        List<PollingCheckBean> pollingCheckBeans = pollingCheckEventAdapter.getList();
        for (int i = 0; i < pollingCheckBeans.size(); i++) {
            if (pollingCheckBeans.get(i).getCheck_id().equals(pollingCheckBean.getCheck_id())) {
                pollingCheckBeans.get(i).setImage_list(pollingCheckBean.getImage_list());
            }
        }
        pollingCheckEventAdapter.setList(pollingCheckBeans);
    }

    /**
     * This callback and the contract callbacks below need no action on this screen; only
     * pollingCheckSuccess reacts.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void setData(OrderDetailBean bean) {

    }

    @Override
    public void sendReceiveSuccess() {

    }

    @Override
    public void orderTransferSuccess() {

    }

    @Override
    public void sendRepairSuccess(NextBean bean) {

    }

    @Override
    public void orderAppearSuccess() {

    }

    @Override
    public void remoteSuccess(NextBean benn) {
    }

    @Override
    public void orderPause(OrderPauseBean pauseBean) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void pollingCheckSuccess(PollingCheckReturnBean bean) {
        // A successful save leaves the screen through the activity's back handling.
        _mActivity.onBackPressed();
    }
}
