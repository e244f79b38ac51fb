package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.WorkTimeBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete2;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.suke.widget.SwitchButton;
import java.util.ArrayList;
import java.util.List;

// Builds the work time, tag, switch, image and video sections of the server info view and
// records each section's bean.
public class ModelManager {

    /**
     * Every method reads these fields, so they must be set before any check method runs.
     */
    private Context context;
    private OrderDetailBean orderDetailBean;
    /**
     * Collects one AddModelBean per section checked; the check methods only ever append to it.
     */
    private List<AddModelBean> addModelBeans = new ArrayList<>();//需要显示的模块
    private ModelOnAction onAction;
    private Constants.OrderFragmentType fragmentType;

    /**
     * Builds the work time section. It reads the list from the order service for order types and
     * from the order task for task types. Any other fragment type leaves the section hidden.
     */
    public void checkWorkTime(final ServerInfoView serverInfoView) {

        final CheckBox title_delete_icon = serverInfoView.server_work_time.title_delete_icon;
        final TextView title_delete_temp = serverInfoView.server_work_time.title_delete_temp;
        final ImageView title_add_icon = serverInfoView.server_work_time.title_add_icon;
        final RowViewTitle server_work_time = serverInfoView.server_work_time;
        final BaseExpandView detail = serverInfoView.server_work_time_detail;
        int position = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(896500);

        final List<WorkTimeBean> workTimeList;
        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_INSPECTION_ORDER:
            case DEAL_INSPECTION_ORDER:
            case DEAL_ORDER:
            case DEAL_TRANSFER_ORDER:

                addModelBean.setHaveBottom(false);
                // Each guard treats a null bean, a null service, a null list and an empty list the
                // same way: the section is hidden and the module is marked as having no data.
                if (orderDetailBean == null || orderDetailBean.getOrder_service() == null
                        || orderDetailBean.getOrder_service().getWork_time_list() == null
                        || orderDetailBean.getOrder_service().getWork_time_list().size() <= 0) {
                    workTimeList = null;
                } else {
                    workTimeList = orderDetailBean.getOrder_service().getWork_time_list();
                }
                break;
            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
            case DEAL_INSPECTION_TASK:
            case DEAL_TASK:
                addModelBean.setHaveBottom(true);
                if (orderDetailBean == null || orderDetailBean.getOrder_task() == null
                        || orderDetailBean.getOrder_task().getWork_time_list() == null
                        || orderDetailBean.getOrder_task().getWork_time_list().size() <= 0) {
                    workTimeList = null;
                } else {
                    workTimeList = orderDetailBean.getOrder_task().getWork_time_list();
                }
                break;
            default:
                workTimeList = null;
        }
        // The module bean is built before visibility is decided, so it exists even when the
        // section ends up hidden.
        addModelBean.setModelBean(getBaseModuleBean(position, addModelBean));
        if (workTimeList == null) {
            server_work_time.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        } else {
            server_work_time.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            server_work_time.right_arr.setVisibility(View.GONE);
            server_work_time.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_work_time.right_arr);
            boolean flag = false;
            // Carries the swipe state of the first existing row over to the rebuilt rows, so a
            // delete mode left open on the old rows stays open after the rows are replaced. The
            // read must happen before removeAllViews, which drops the row it reads.
            if (detail.getMyChildCount() > 0) {
                RowViewDelete2 rowViewDelete2 = (RowViewDelete2) detail.getMyChildAt(0);
                flag = rowViewDelete2.v_row_my_drag_view.getMydragviewIsOpen();

            }
            // Rows are rebuilt from scratch on every call; without this clear, repeated calls
            // would append duplicate work time rows.
            detail.removeAllViews();
            for (int i = 0; i < workTimeList.size(); i++) {
                final WorkTimeBean workTimeBean = workTimeList.get(i);
                RowViewDelete2 rowView20 = new RowViewDelete2(context);
                if (flag) {
                    rowView20.v_row_my_drag_view.openInternel();
                } else {
                    rowView20.v_row_my_drag_view.closeInternel();
                }
                // Hour and minute are joined as they are, with no zero padding, e.g. 2 and 5 give
                // "2:5".
                String time = workTimeBean.getHour() + ":" + workTimeBean.getMinute();
                rowView20.left_text.setText(workTimeBean.getType_name() + "/" + time);
                rowView20.left_text.setMaxLines(99);
                rowView20.right_text.setText(workTimeBean.getUser_name());
                rowView20.right_text2.setText(TimeUtils.getTime(workTimeBean.getAddtime(), "MM-dd  HH:mm"));
                rowView20.right_arr.setVisibility(View.GONE);
                // The index is captured per row so the delete callback receives the position of
                // this row in workTimeList, not the final loop value.
                final int finalI = i;
                rowView20.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.deleteWorkTime(workTimeBean, finalI);
                    }
                });
                detail.addView(rowView20);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);

        }

        // Every call appends a new bean; calling this method twice adds two work time entries to
        // addModelBeans.
        addModelBeans.add(addModelBean);

        server_work_time.left_text.setText("工时");
        server_work_time.left_text.setVisibility(View.VISIBLE);

        serverInfoView.server_work_time.right_arr.setVisibility(View.GONE);
        // Only the deal task types can show the add and delete icons, and only when addEnabled
        // allows it for this module. Every other type gets a plain collapsible header.
        switch (fragmentType) {

            case DEAL_INSPECTION_TASK:
            case DEAL_TASK:
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                break;
            default:
                server_work_time.right_arr.setVisibility(View.VISIBLE);
                server_work_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }
                });
                title_delete_icon.setVisibility(View.GONE);
                title_add_icon.setVisibility(View.GONE);
                break;

        }// end switch

        // The placeholder next to the delete icon follows the icon's visibility, so the two always
        // appear or disappear together.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.addWorkTime();
            }
        });

        // This block runs after the switch and overrides the header listener and arrow it set.
        // When the add icon is shown, the header click is replaced by a no-op, so tapping the
        // header cannot collapse the list while editing is possible.
        if (title_add_icon.getVisibility() == View.GONE) {

            server_work_time.right_arr.setVisibility(View.VISIBLE);
            server_work_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击折叠和展开
                    if (detail.isExpand()) {
                        detail.collapse();
                    } else {
                        detail.expand();
                    }
                }
            });
        } else {
            server_work_time.right_arr.setVisibility(View.GONE);
            server_work_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        // Runs last, once rows exist in detail, so the delete checkbox is bound to the rows built
        // above.
        setCheckBoxShowDelete2(title_delete_icon, detail, 0);
    }

    /**
     * Builds the order tag section from the order's tag list and records its module bean. The
     * arrow, and with it the click handler, only appears for editable fragment types.
     */
    public void checkTag(ServerInfoView serverInfoView) {
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1040);
        addModelBean.setHaveBottom(true);
        int dealType = getDealType();
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));
        if (orderDetailBean == null || orderDetailBean.getOrder() == null
                || orderDetailBean.getOrder().getTags() == null
                || orderDetailBean.getOrder().getTags().size() <= 0
                ) {
            serverInfoView.server_tag.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        } else {
            serverInfoView.server_tag.setVisibility(View.VISIBLE);
            serverInfoView.server_tag.right_arr.setVisibility(View.VISIBLE);
            serverInfoView.server_tag.setTitle("订单标签");
            serverInfoView.server_tag.setOrderTagData(orderDetailBean.getOrder().getTags());
            addModelBean.setShow(true);
            addModelBean.setHasData(true);
            // Fragment types missing from both case lists keep the arrow VISIBLE set just above,
            // so they also get the edit click handler.
            switch (fragmentType) {
                case DETAIL_ORDER:
                case DETAIL_REPORT:
                case ORDER_ALL:
                case ORDER_ALL_DETAIL:
                case DETAIL_TRANSFER_ORDER:
                case DETAIL_TASK:
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_REPORT_INSPECTION:
                case DETAIL_REPORT_INSPECTION:
                case DETAIL_FOLLOW_ORDER:
                case DETAIL_BRANCH_ORDER:
                case ARRAIGNMENT:
                case DEAL_CHECK:
                case DETAIL_CHECK:
                case DEAL_REPORT:
                    serverInfoView.server_tag.right_arr.setVisibility(View.GONE);
                    break;

                case DEAL_TASK:
                case DEAL_ORDER:
                case REPORT_ADD:
                case REPORT:
                case DEAL_TRANSFER_ORDER:
                    serverInfoView.server_tag.right_arr.setVisibility(addEnabled(addModelBean));
                    break;

            }//end switch

        }

        // The listener is attached only when the arrow is visible. A hidden section keeps whatever
        // listener it had before.
        if (serverInfoView.server_tag.right_arr.getVisibility() == View.VISIBLE) {
            serverInfoView.server_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag editor opens only when isTagPassCheck is false; otherwise the
                    // can't-edit dialog is shown. The current tags are handed over as the starting
                    // list.
                    if (!OrderStatsUtils.isTagPassCheck(orderDetailBean)) {
                        TagBean tagBean = new TagBean();
                        tagBean.setList(orderDetailBean.getOrder().getTags());
                        onAction.tagAdd(tagBean);
                    } else {
                        showCantEditDialog();
                    }

                }
            });
        }

        addModelBeans.add(addModelBean);
    }

    /**
     * Shows the urgent switch only for DEAL_ORDER and DEAL_TASK when bottomBtnOrderState returns
     * 1. The bean's sb flags are kept in step with what is shown, so other code can read the
     * switch state from the bean.
     */
    private void checkSwitch(ServerInfoView serverInfoView) {
        serverInfoView.server_switch.setTitle("订单加急");
        switch (fragmentType) {
            case DEAL_ORDER:
            case DEAL_TASK:
                // Unlike the other methods, this one does not check orderDetailBean or its order
                // service for null before using them.
                if (1 == OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
                    serverInfoView.server_switch.setVisibility(View.VISIBLE);
                    orderDetailBean.setSbVisibility(true);
                    // Any nonzero expedited value counts as checked; only 0 leaves the switch off.
                    if (orderDetailBean.getOrder_service().getExpedited() == 0) {
                        serverInfoView.server_switch.switch_button.setChecked(false);
                    } else {
                        serverInfoView.server_switch.switch_button.setChecked(true);
                    }
                    // Copies the initial state into the bean before the listener is attached, so
                    // the bean is correct even if the user never toggles the switch.
                    orderDetailBean.setSbIsChecked(serverInfoView.server_switch.switch_button.isChecked());
                    serverInfoView.server_switch.switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                            orderDetailBean.setSbIsChecked(isChecked);
                        }
                    });

                } else {
                    serverInfoView.server_switch.setVisibility(View.GONE);
                    orderDetailBean.setSbVisibility(false);
                }
                break;
            default:
                serverInfoView.server_switch.setVisibility(View.GONE);
                orderDetailBean.setSbVisibility(false);
                break;
        }//end switch
    }

    /**
     * Builds the order image section. At most 12 images are allowed, and a tap is routed either to
     * adding media or to viewing an item.
     */
    private void checkImage(final ServerInfoView serverInfoView) {
        int dealType = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1110);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));
        if (orderDetailBean == null || orderDetailBean.getOrder() == null
                || orderDetailBean.getOrder().getOrder_image() == null
                || orderDetailBean.getOrder().getOrder_image().size() <= 0) {
            serverInfoView.server_image_list.setVisibility(View.GONE);
            addModelBean.setHasData(false);
            addModelBean.setShow(false);
        } else {
            serverInfoView.server_image_list.setVisibility(View.VISIBLE);
            // pattern stays false for fragment types not listed below. For the editable types it
            // becomes true only when addEnabled returns 0, which the code compares against the
            // value used as VISIBLE elsewhere.
            boolean pattern = false;
            switch (fragmentType) {
                case DEAL_ORDER:
                case DEAL_TASK:
                case REPORT:
                case REPORT_ADD:
                case DEAL_TRANSFER_ORDER:
                    pattern = addEnabled(addModelBean) == 0 ? true : false;
                    break;
                case CHECK_POINT:
                case OTHER:
                    pattern = true;
                    break;
            }

            serverInfoView.server_image_list.setData(orderDetailBean.getOrder().getOrder_image(), 12,
                    pattern, new BaseMediaAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int model, MediaBean mediaBean, List list, boolean operate) {

                            // operate true means the add tile was tapped. The current image count
                            // is passed along so the caller can work out how many more images fit
                            // under the limit.
                            if (operate) {
                                //点击新增
                                onAction.mediaAdd(MediaDetailView.TYPE.IMAGE,
                                        serverInfoView.server_image_list.getImageList().size());
                            } else {
                                onAction.onImgClickForServer(view, position, model, mediaBean, list, operate);
                            }
                        }
                    });
            addModelBean.setHasData(true);
            addModelBean.setShow(true);

        }

        addModelBeans.add(addModelBean);
    }

    /**
     * Builds the video section from the order service's video list, with a limit of 2 videos. Its
     * structure mirrors checkImage.
     */
    private void checkVideo(final ServerInfoView serverInfoView) {

        int dealType = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1160);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));

        if (orderDetailBean == null || orderDetailBean.getOrder_service() == null
                || orderDetailBean.getOrder_service().getVideo_list() == null
                || orderDetailBean.getOrder_service().getVideo_list().size() <= 0) {
            serverInfoView.server_video_list.setVisibility(View.GONE);
            addModelBean.setHasData(false);
            addModelBean.setShow(false);
        } else {
            serverInfoView.server_video_list.setVisibility(View.VISIBLE);
            boolean pattern = false;
            // REPORT and CHECK_POINT always get pattern true. Types not listed here keep false.
            switch (fragmentType) {
                case DETAIL_ORDER:
                case DETAIL_REPORT:
                case ORDER_ALL:
                case ORDER_ALL_DETAIL:
                case DETAIL_TRANSFER_ORDER:
                case DETAIL_TASK:
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_REPORT_INSPECTION:
                case DETAIL_REPORT_INSPECTION:
                case DEAL_INSPECTION_GRAB_ORDER:
                case DEAL_ORDER:
                case DEAL_TASK:
                case REPORT_ADD:
                case DEAL_TRANSFER_ORDER:
                case DETAIL_FOLLOW_ORDER:
                case DETAIL_BRANCH_ORDER:
                case ARRAIGNMENT:
                case DEAL_CHECK:
                case DETAIL_CHECK:
                case DEAL_REPORT:
                    pattern = addEnabled(addModelBean) == 0 ? true : false;
                    break;
                case REPORT:
                case CHECK_POINT:
                    pattern = true;
                    break;
            }

            serverInfoView.server_video_list.setData(orderDetailBean.getOrder_service().getVideo_list(), 2, pattern,
                    new BaseMediaAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int model, MediaBean mediaBean, List list, boolean operate) {

                            if (operate) {
                                //点击新增
                                onAction.mediaAdd(MediaDetailView.TYPE.VIDEO,
                                        serverInfoView.server_video_list.getVideoList().size());
                            } else {
                                onAction.onVideoClickForServer(view, position, model, mediaBean, list, operate);
                            }
                        }
                    });
            addModelBean.setHasData(true);
            addModelBean.setShow(true);

        }

        addModelBeans.add(addModelBean);
    }

}
