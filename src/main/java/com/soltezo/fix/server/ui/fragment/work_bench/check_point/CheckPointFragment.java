/*
 * Shows one periodic check job as a form, records the inspector's answers with photos and video,
 * and posts them as a check record. newInstance puts the job bean into the argument Bundle, and
 * init reads it back. init then sets up the two media views and the shared delete callback, and
 * calls check(). check() turns the job's config flags into visible or hidden sections and wires
 * the radio group, the capture buttons and the submit button. Upload callbacks add MediaBeans to
 * listPic and listVideo, and the delete callback removes them; both then refresh the capture
 * buttons. save() reads the section visibilities together with the checked field and both lists,
 * checks each visible section in turn, and sends the map.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.check_point;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CycleCheckJobBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 描述: 点检详情
 */

public class CheckPointFragment extends BaseNormalFragment {
    /**
     * Bundle key used by newInstance to store the job and by init to read it back, so both sides
     * must use this same string.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.check_point.bean";

    @BindView(R.id.i_check_save_state_ly)       //状态选择layout
            LinearLayout state_ly;
    @BindView(R.id.i_check_save_state_gp)       //状态按钮选择
            RadioGroup radioGroup;
    @BindView(R.id.i_check_save_state_1)
    RadioButton radioButton1;
    @BindView(R.id.i_check_save_state_2)
    RadioButton radioButton2;
    @BindView(R.id.i_check_save_detail_ly)      //填写详情layout
            LinearLayout remark_ly;
    @BindView(R.id.i_check_save_detail)
    EditText remarkEt;
    @BindView(R.id.i_check_save_value_ly)       //填写数值layout
            LinearLayout value_ly;
    @BindView(R.id.i_check_save_value)
    ClearEditText valueEt;
    @BindView(R.id.i_check_save_btn_photo_ly)   //拍照layout
            LinearLayout image_ly;
    @BindView(R.id.i_check_save_btn_photo_take)
    ImageView takePhoto;
    @BindView(R.id.i_check_media_detail_view)
    MediaDetailView mediaDetailView_image;
    @BindView(R.id.i_check_save_btn_video_ly)   //录像layout
            LinearLayout video_ly;
    @BindView(R.id.i_check_save_btn_video_take)
    ImageView takeVideo;
    @BindView(R.id.i_check_media_detail_view_video)
    MediaDetailView mediaDetailView_video;
    @BindView(R.id.i_check_save_btn)            //底部点检完成button
            BottomButton bottomButton;

    private CycleCheckJobBean cycleCheckJobBean;
    private List<MediaBean> listPic;
    private List<MediaBean> listVideo;
    /**
     * Selected state: 0 until a radio button is checked, then 1 for the first button and 2 for the
     * second. save sends it as state_value, and when the abnormal-video flag is set it asks for
     * video only when the value is 2.
     */
    private int checked = 0;

    public CheckPointFragment() {
    }

    /**
     * The job is stored as a Serializable in the fragment arguments rather than in a field, so it
     * is still there when the framework recreates the fragment and calls init again.
     */
    public static CheckPointFragment newInstance(CycleCheckJobBean cycleCheckJobBean) {
        CheckPointFragment fragment = new CheckPointFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, cycleCheckJobBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_check_point;
    }

    @Override
    protected void init() {
        cycleCheckJobBean = (CycleCheckJobBean) getArguments().getSerializable(KEY);

        // The lists are created only if they are null, so a repeated init on the same instance
        // keeps media that was already added.
        if (listPic == null) {
            listPic = new ArrayList<>();
        }
        if (listVideo == null) {
            listVideo = new ArrayList<>();
        }

        // With no job, setup stops here, but the lists already exist so that upload and delete
        // callbacks can still add to them or remove from them.
        if (cycleCheckJobBean == null) {
            return;
        }

        mToolbar.setTitle(cycleCheckJobBean.getCheck_name());
        mediaDetailView_image.setTopTitle(View.GONE);
        mediaDetailView_video.setTopTitle(View.GONE);
        mediaDetailView_image.getMediaView().getImageListView().setType(Constants.OrderFragmentType.CHECK_POINT);
        mediaDetailView_video.getMediaView().getVideoListView().setType(Constants.OrderFragmentType.CHECK_POINT);

        mediaDetailView_image.setOnClickEven(new MediaDetailView.onClickEven() {
            @Override
            public void onAudioClick() {

            }

            @Override
            public void onImgClick(View view, int type, int pos, MediaBean mediaBean, List list, boolean showDelete) {
                // Tapping a photo opens the shared mediaViewPage at that position. Deletes made in
                // that pager come back through the onDelete callback set below.
                mediaViewPage.setData(view, pos, MediaBean.TYPE.IMAGE, mediaDetailView_image.getMediaView(), true);
            }

            @Override
            public void onVideoClick(View view, int state, int pos, MediaBean mediaBean, List list, boolean showDelete) {

            }

            @Override
            public void mediaAdd(MediaDetailView.TYPE type, int id) {

            }
        });

        mediaDetailView_video.setOnClickEven(new MediaDetailView.onClickEven() {
            @Override
            public void onAudioClick() {

            }

            @Override
            public void onImgClick(View view, int type, int pos, MediaBean mediaBean, List list, boolean showDelete) {

            }

            @Override
            public void onVideoClick(View view, int state, int pos, MediaBean mediaBean, List list, boolean showDelete) {
                mediaViewPage.setData(view, pos, MediaBean.TYPE.IMAGE, mediaDetailView_video.getMediaView(), true);
            }

            @Override
            public void mediaAdd(MediaDetailView.TYPE type, int id) {

            }
        });

        mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
            @Override
            public void onDelete(View view, MediaBean mediaBean) {
                // The bean's type picks the list. The entry with the deleted bean's id is removed
                // from that list, the list is pushed back to its view, and the capture button is
                // checked again so it can reappear once the count drops below the limit.
                switch (mediaBean.getType()) {
                    case IMAGE:
                        for (int i = 0; i < listPic.size(); i++) {
                            if (mediaBean.getId().equals(listPic.get(i).getId())) {
                                listPic.remove(i);
                            }
                        }
                        mediaDetailView_image.setOrderPicLoc(listPic);
                        checkImageSize();
                        break;
                    case VIDEO:
                        for (int i = 0; i < listVideo.size(); i++) {
                            if (mediaBean.getId().equals(listVideo.get(i).getId())) {
                                listVideo.remove(i);
                            }
                        }
                        mediaDetailView_video.setOrderVide(listVideo);
                        checkVideoSize();
                        break;
                }
            }
        });

        // check() reads the config flags on cycleCheckJobBean, so it must run after the null
        // return above.
        check();
    }

    private void check() {

        // The listener is set before radioButton1.setChecked(true) below. That programmatic check
        // fires it, so when the state section is shown, checked starts at 1 and not 0.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.i_check_save_state_1:
                        checked = 1;
                        break;
                    case R.id.i_check_save_state_2:
                        checked = 2;
                        break;
                }
            }
        });

        // A config flag equal to 1 shows its section, and any other value hides it. save() decides
        // what to require only from these visibilities, so this block also sets the form's
        // required fields.
        if (cycleCheckJobBean.getState_config() == 1) {
            state_ly.setVisibility(View.VISIBLE);
            radioButton1.setChecked(true);
        } else {
            state_ly.setVisibility(View.GONE);
        }

        if (cycleCheckJobBean.getRemark_config() == 1) {
            remark_ly.setVisibility(View.VISIBLE);
        } else {
            remark_ly.setVisibility(View.GONE);
        }

        if (cycleCheckJobBean.getValue_config() == 1) {
            value_ly.setVisibility(View.VISIBLE);
        } else {
            value_ly.setVisibility(View.GONE);
        }

        if (cycleCheckJobBean.getImage_config() == 1) {
            image_ly.setVisibility(View.VISIBLE);
        } else {
            image_ly.setVisibility(View.GONE);
        }

        // The video section shows if either video flag is 1. For example, video_config 0 with
        // video_abnormal_config 1 still shows it, and save then asks for video only when the state
        // is 2.
        if (cycleCheckJobBean.getVideo_config() == 1 || cycleCheckJobBean.getVideo_abnormal_config() == 1) {
            video_ly.setVisibility(View.VISIBLE);
        } else {
            video_ly.setVisibility(View.GONE);
        }

        bottomButton.setName("点检完成");
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both capture buttons pass the job's getQiniu() value and a count of 1. Photo
                // uses the IMAGE type and video uses the VIDEO type.
                pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_WATERMARK, cycleCheckJobBean.getQiniu(), 1);
            }
        });

        takeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_WATERMARK, cycleCheckJobBean.getQiniu(), 1);
            }
        });
    }

    /**
     * 点检完成
     */
    private void save() {
        // The map holds the user fields from UserUtils, then the job fields from the bean, then
        // one entry for each visible section. The first visible section that fails shows a toast
        // and returns, so nothing is posted.
        Map map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));

        map.put("check_id", cycleCheckJobBean.getCheck_id());
        map.put("check_name", cycleCheckJobBean.getCheck_name());
        map.put("job_id", cycleCheckJobBean.getId());
        map.put("one_level_company_id", cycleCheckJobBean.getOne_level_company_id());
        map.put("two_level_company_id", cycleCheckJobBean.getTwo_level_company_id());
        map.put("three_level_company_id", cycleCheckJobBean.getThree_level_company_id());
        map.put("four_level_company_id", cycleCheckJobBean.getFour_level_company_id());
        map.put("job_company_id", cycleCheckJobBean.getCompany_id());
        map.put("job_company_name", cycleCheckJobBean.getCompany_name());

        // checked is tested here and not the radio group, so a state the user never picked, still
        // 0, blocks the save.
        if (state_ly.getVisibility() == View.VISIBLE) {
            if (checked == 0) {
                showToast("请选择状态");
                return;
            } else {
                map.put("state_value", checked + "");
            }
        }

        if (remark_ly.getVisibility() == View.VISIBLE) {
            String remark = remarkEt.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                // An empty remark shows the field's own hint as the toast, so the hint text in the
                // layout is also the error message.
                showToast(remarkEt.getHint().toString().trim());
                return;
            } else {
                map.put("remark_value", remark);
            }
        }

        if (value_ly.getVisibility() == View.VISIBLE) {
            String value = valueEt.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                showToast(valueEt.getHint().toString().trim());
                return;
            } else {
                map.put("value_value", value);
            }
        }

        if (image_ly.getVisibility() == View.VISIBLE) {
            // Non-empty photo ids are joined with a comma after each one, and the trailing comma
            // is then cut off. For example, ids "a", "" and "b" give "a,b," and then "a,b".
            String image_value_str = "";
            for (MediaBean mediaBean : listPic) {
                if (!TextUtils.isEmpty(mediaBean.getId())) {
                    image_value_str = image_value_str + mediaBean.getId() + ",";
                }
            }
            // An empty string means no photo had an id, so the save is blocked even if listPic
            // holds beans without ids.
            if (TextUtils.isEmpty(image_value_str)) {
                showToast("请拍摄照片");
                return;
            } else if (!TextUtils.isEmpty(image_value_str) && image_value_str.endsWith(",")) {
                map.put("image_value_str", image_value_str.substring(0, image_value_str.length() - 1));
            }
        }

        if (video_ly.getVisibility() == View.VISIBLE) {
            String video_value = "";
            // With the abnormal-video flag, the state must be chosen first. Video is gathered and
            // required only for state 2; with state 1, no video_value is sent even if videos were
            // taken.
            if (cycleCheckJobBean.getVideo_abnormal_config() == 1) {
                if (checked == 0) {
                    showToast("请选择状态");
                    return;
                } else {
                    // 异常状态时才需要视频
                    if (checked == 2) {
                        for (MediaBean mediaBean : listVideo) {
                            if (!TextUtils.isEmpty(mediaBean.getId())) {
                                video_value = video_value + mediaBean.getId() + ",";
                            }
                        }
                        if (TextUtils.isEmpty(video_value)) {
                            showToast("请拍摄视频");
                            return;
                        } else if (!TextUtils.isEmpty(video_value) && video_value.endsWith(",")) {
                            map.put("video_value", video_value.substring(0, video_value.length() - 1));
                        }
                    }
                }
            } else {
                // Without the abnormal-video flag, a visible video section always needs at least
                // one video that has an id.
                for (MediaBean mediaBean : listVideo) {
                    if (!TextUtils.isEmpty(mediaBean.getId())) {
                        video_value = video_value + mediaBean.getId() + ",";
                    }
                }
                if (TextUtils.isEmpty(video_value)) {
                    showToast("请拍摄视频");
                    return;
                } else if (!TextUtils.isEmpty(video_value) && video_value.endsWith(",")) {
                    map.put("video_value", video_value.substring(0, video_value.length() - 1));
                }
            }
        }

        // onStart shows the loading view, and both onError and onNext clear it. Reply type 0 shows
        // a success toast and returns to the main fragment, type 1 shows the server's codemsg, and
        // any other type only clears the loading view.
        Loader.POST("CYCLECHECK_ADDCYCLECHECKRECORD", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                // The fragment's own onError is named in full because a plain onError call here
                // would call this Subscriber method again.
                CheckPointFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast("点检完成");
                        returnMainFragment();
                        break;
                    case 1:
                        showErrorTip(netReturnBean.getCodemsg());
                        break;
                }
            }
        });

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * Each bean from the upload result is added to listPic. The view then gets the whole list, and
     * the photo button is hidden if the limit has been reached.
     */
    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);

        for (MediaBean mediaBean : mediaListBean.getList()) {
            listPic.add(mediaBean);
        }
        mediaDetailView_image.setOrderPicLoc(listPic);
        checkImageSize();
    }

    @Override
    protected void videoUploadFinish(MediaListBean mediaListBean) {
        super.videoUploadFinish(mediaListBean);
        // Added in the same way as photos, then the video view and the video button are refreshed.
        for (MediaBean mediaBean : mediaListBean.getList()) {
            listVideo.add(mediaBean);
        }
        mediaDetailView_video.setOrderVideLoc(listVideo);
        checkVideoSize();
    }

    /**
     * 检查图片个数，个数小于四张，显示图片拍摄按钮
     */
    private void checkImageSize() {
        // The photo button hides at four or more photos: a size of 3 shows it, and 4 or 5 hide it.
        if (listPic.size() >= 4) {
            takePhoto.setVisibility(View.GONE);
        } else {
            takePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查视频个数，个数小于一个，显示视频拍摄按钮
     */
    private void checkVideoSize() {
        // The video button hides once there is one or more videos, so through this button the form
        // gets at most one video.
        if (listVideo.size() >= 1) {
            takeVideo.setVisibility(View.GONE);
        } else {
            takeVideo.setVisibility(View.VISIBLE);
        }
    }
}
