/*
 * Fetches quick description tags of a given type from the server and shows them as tappable chips;
 * a tap appends the tag name to an EditTextAreaView. load binds an adapter to a FlowTagLayout
 * before the request and fills it on success. loadHorizontal instead creates a TextView per named
 * tag in a LinearLayout and resizes a showing dialog to fit. Both go through request, which sends
 * one GET and calls a TagsCallback only for a successful response. A fragment, when given, shows
 * loading and receives errors.
 */
package com.soltezo.fix.server.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.QuickTagsAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.ImageTagListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class QuickTagsHelper {

    /**
     * Carries the parsed list from request to either display path. The list may be null or empty,
     * and each implementation hides its container in that case.
     */
    private static interface TagsCallback {
        void onTags(List<DescribleTagBean> tags);
    }

    public static void load(
            final Context context,
            final BaseFragment fragment,
            final String type,
            final FlowTagLayout flowTagLayout,
            final LinearLayout hostLayout,
            final EditTextAreaView editText
    ) {
        // The adapter starts with no list and is bound before the request. The click listener's
        // getItemBean therefore reads whatever list setList installs later.
        final QuickTagsAdapter adapter = new QuickTagsAdapter(context, null);
        flowTagLayout.setTagCheckedMode(0);
        flowTagLayout.setAdapter(adapter);
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                DescribleTagBean bean = (DescribleTagBean) adapter.getItemBean(position);
                appendText(editText, bean);
            }
        });


        request(context, fragment, type, new TagsCallback() {
            @Override
            public void onTags(List<DescribleTagBean> tags) {
                if (tags == null || tags.isEmpty()) {
                    // On a failed response or a network error the callback is never reached, so
                    // hostLayout keeps whatever visibility it had.
                    hostLayout.setVisibility(View.GONE);
                } else {
                    hostLayout.setVisibility(View.VISIBLE);
                    adapter.setList(tags);
                }
            }
        });
    }


    public static void loadHorizontal(
            final Context context,
            String type,
            final LinearLayout hotTagsLayout,
            final LinearLayout tagLayout,
            final EditTextAreaView editText,
            final Dialog dialog
    ) {

        // With a null fragment no loading indicator shows and errors reach no handler. On failure
        // tagLayout's visibility is left as it was.
        request(context, null, type, new TagsCallback() {
            @Override
            public void onTags(List<DescribleTagBean> tags) {
                if (tags == null || tags.isEmpty()) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tagLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < tags.size(); i++) {
                        final DescribleTagBean bean = tags.get(i);

                        // Tags with an empty name are skipped. New chips are appended after any
                        // children hotTagsLayout already holds, so each call adds a fresh set.
                        if (!TextUtils.isEmpty(bean.getName())) {
                            TextView tv = new TextView(context);
                            tv.setBackgroundResource(R.drawable.tag_bg_quick);
                            tv.setTextColor(context.getResources().getColor(R.color._262626));
                            tv.setTextSize(12);
                            // Padding is 3dp vertical and 8dp horizontal, with a 10dp gap to the
                            // next chip, all converted to pixels. setTextSize(12) is in sp.
                            int py = DpOrPxUtils.dp2px(context, 3);
                            int px = DpOrPxUtils.dp2px(context, 8);
                            tv.setPadding(px, py, px, py);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.rightMargin = DpOrPxUtils.dp2px(context, 10);
                            tv.setLayoutParams(params);

                            tv.setText(bean.getName());
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    appendText(editText, bean);
                                }
                            });

                            hotTagsLayout.addView(tv);

                        }
                    }

                    // Only a dialog already on screen is resized; otherwise the chips are added
                    // and the window is left alone.
                    if (dialog != null && dialog.isShowing()) {
                        final Window window = dialog.getWindow();

                        if (window != null) {
                            // 重新测量内容高度并调整对话框大小
                            tagLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    // When the width is MATCH_PARENT or WRAP_CONTENT, this holds a
                                    // negative constant, so the root's current width is measured
                                    // instead.
                                    int windowWidth = window.getAttributes().width;

                                    // Runs from a post so the newly added chips are part of the
                                    // hierarchy when the root is measured.
                                    View root = tagLayout.getRootView();
                                    int measureWidth = windowWidth >= 0 ? windowWidth : root.getWidth();
                                    root.measure(
                                            View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY),
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                                    // The root is measured with unlimited height, so
                                    // getMeasuredHeight gives the full content height including
                                    // the new chips. The window keeps its width setting and takes
                                    // that height.
                                    window.setLayout(windowWidth, root.getMeasuredHeight());
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 填充快速标签内容文本
     */
    private static void appendText(EditTextAreaView editText, DescribleTagBean bean) {
        // A null bean, an empty name or a null editor does nothing. Otherwise the name goes to
        // editText.append with no separator added here, so tapping "a" then "b" gives "ab".
        if (bean == null || TextUtils.isEmpty(bean.getName()) || editText == null) {
            return;
        }

        editText.append(bean.getName());
    }

    private static void request(final Context context, final BaseFragment fragment, String type, final TagsCallback callback) {

        // company_id comes from UserUtils. A size of 99999 with page 1 asks for the whole tag list
        // in one page.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(context));
        params.put("type", type);
        params.put("size", "99999");
        params.put("page", "1");
        Loader.GET("VARIOUSTAGS_TAGSLIST", params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        // onStart runs on subscription, before any result arrives, so loading
                        // shows only while the request is pending and only when a fragment exists.
                        super.onStart();
                        if (fragment != null) {
                            fragment.showLoading("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the fragment; the callback is not invoked.
                        if (fragment != null) {
                            fragment.onError(e);
                        }
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        if (fragment != null)
                            fragment.stopLoading();
                        // Type 0 is parsed with fastjson into ImageTagListBean, and a null parse
                        // result passes null to the callback, which hides the container. Type 1
                        // reports the server code and message to the fragment and skips the
                        // callback. Any other type does nothing. Loading stops for every response
                        // that reaches onNext.
                        switch (netReturnBean.getType()) {
                            case 0: {
                                ImageTagListBean data = JSONObject.parseObject(netReturnBean.getJson(), ImageTagListBean.class);
                                List<DescribleTagBean> beans = null;
                                if (data != null) {
                                    beans = data.getList();
                                }
                                callback.onTags(beans);
                                break;
                            }

                            case 1: {
                                if (fragment != null)
                                    fragment.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                            }
                        }
                    }
                });
    }

}
