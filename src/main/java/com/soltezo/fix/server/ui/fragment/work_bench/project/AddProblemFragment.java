/*
 * Builds a screen where the user writes a problem description, attaches pictures and videos, and
 * posts it as a new question for a project stage. On start it reads the project and stage ids from
 * its arguments, requests an upload token, and wires both media lists. Tapping the add cell opens
 * the picker, and tapping an item opens the shared previewer. Uploads finished by the base class
 * are fed back into the lists, and a delete from the previewer removes the item and rebuilds its
 * list. The bottom button gathers the text, the media ids serialized to JSON and the user fields
 * into one POST.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.UpAudioBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.SendMsgInoutView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.ui.view_2176.media.VideoList;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.ProjectUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AddProblemFragment extends BaseNormalFragment {

    //用于存放projectId
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.BaseNormalFragment.key1";
    //用于存放projectTaskId
    private static final String KEY2 = "com.soltezo.fix.server.ui.fragment.work_bench.project.BaseNormalFragment.key2";

    @BindView(R.id.f_add_problem_edit)
    EditTextAreaView editTextAreaView;
    @BindView(R.id.f_add_problem_image_list)
    ImageList imageList;
    @BindView(R.id.f_add_problem_video_list)
    VideoList videoList;
    @BindView(R.id.f_add_problem_btn)
    BottomButton bottomButton;

    /**
     * Parsed from the token response and handed unchanged to the picker by mediaAdd; it stays null
     * until that response arrives, so a pick opened earlier receives null.
     */
    private Uptoken uptoken;
    //项目id
    private String project_id;
    //项目阶段id
    private String project_task_id;


    /**
     * Both ids go into the argument bundle under KEY and KEY2 so that init can read them back,
     * including after the system recreates the fragment from its arguments.
     */
    public static AddProblemFragment newInstance(String projectId, String projectTaskId) {
        AddProblemFragment fragment = new AddProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, projectId);
        bundle.putString(KEY2, projectTaskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("添加问题");

        //获取projectId
        project_id = getArguments().getString(KEY);
        //获取projectTaskId
        project_task_id = getArguments().getString(KEY2);

        // The request is asynchronous, so the token may still be missing when the user first taps
        // an add cell.
        getUptoken();

        // The image list starts empty and is capped at problemImageMax. isReturnAdd marks the add
        // cell, which opens the picker for the remaining room; any other item opens the previewer
        // with only the image list filled.
        imageList.setDataForMediaBean(new ArrayList<MediaBean>(), UserUtils.problemImageMax(), true, new BaseMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int row, int position, MediaBean bean, List list, boolean isReturnAdd) {
                if (isReturnAdd) {
                    mediaAdd(MediaDetailView.TYPE.IMAGE, UserUtils.problemImageMax(), imageList.getImageList().size());
                } else {
                    onImgClick(view, position, MediaBean.TYPE.IMAGE, imageList.getImageList(), new ArrayList<MediaBean>(), new ArrayList<MediaBean>(), true);
                }
            }
        });

        // The video list is set up the same way with its own cap, and the previewer gets only the
        // video list filled.
        videoList.setData(new ArrayList<MediaBean>(), UserUtils.problemVideoMax(), true, new BaseMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int row, int position, MediaBean bean, List list, boolean isReturnAdd) {
                if (isReturnAdd) {
                    mediaAdd(MediaDetailView.TYPE.VIDEO, UserUtils.problemVideoMax(), videoList.getVideoList().size());
                } else {
                    onImgClick(view, position, MediaBean.TYPE.VIDEO, new ArrayList<MediaBean>(), videoList.getVideoList(), new ArrayList<MediaBean>(), true);
                }
            }
        });

        // Deletes made in the previewer are routed to deleteMedia; a null bean is ignored.
        mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
            @Override
            public void onDelete(View v, MediaBean bean) {
                if (bean != null){
                    deleteMedia(bean);
                }
            }
        });

        initBtn();
    }

    /**
     * Styles the bottom button and makes its click submit the problem.
     */
    private void initBtn() {
        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);
        bottomButton.setName("添加问题");

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createProdlem();
            }
        });
    }

    /**
     * 获取图片的数据
     */
    private String getImageStr() {
        //新建一个集合
        List<UpAudioBean> upAudioBeans = new ArrayList<>();
        //当前的图片公用对象
        List<MediaBean> mediaBeans = imageList.getImageList();
        //若当前集合为空
        if (mediaBeans == null) {
            // A null list yields an empty string, which createProdlem treats as no images and
            // leaves the images field out.
            return "";
        } else {
            // Only images that already carry a non-empty id are sent, each tagged with the image
            // message type. For example, three images where one has no id yet produce two entries.
            for (MediaBean temp : mediaBeans) {
                if (!TextUtils.isEmpty(temp.getId())) {
                    UpAudioBean upAudioBean = new UpAudioBean();
                    upAudioBean.setContent(temp.getId());
                    upAudioBean.setType(String.valueOf(ProjectUtils.getType(SendMsgInoutView.MSG_TYPE.IMAGE)));
                    upAudioBeans.add(upAudioBean);
                }
            }
        }
        // The collected entries are serialized with OtherUtils.getJsonString to form the images
        // parameter.
        return OtherUtils.getJsonString(upAudioBeans);
    }

    /**
     * Builds the videos parameter from every item of the video list with its id, duration, video
     * type tag and local file name. An empty name is used when no file is attached, and unlike
     * images, items are not filtered by id.
     */
    private String getVideoStr() {
        List<UpAudioBean> upAudioBeans = new ArrayList<>();
        List<MediaBean> mediaBeans = imageList.getImageList();
        if (mediaBeans == null) {
            return "";
        } else {
            for (MediaBean temp : videoList.getVideoList()) {
                UpAudioBean upAudioBean = new UpAudioBean();
                upAudioBean.setContent(temp.getId());
                upAudioBean.setSeconds(temp.getSeconds());
                upAudioBean.setType(String.valueOf(ProjectUtils.getType(SendMsgInoutView.MSG_TYPE.VIDEO)));
                if (temp.getFileVideo() != null) {
                    upAudioBean.setName(temp.getFileVideo().getName());
                } else {
                    upAudioBean.setName("");
                }
                upAudioBeans.add(upAudioBean);
            }
            return OtherUtils.getJsonString(upAudioBeans);
        }
    }

    /**
     * 添加问题
     */
    private void createProdlem() {
        //获取到文本的内容
        String str = editTextAreaView.getText().trim();
        //若输入的描述为空
        if (TextUtils.isEmpty(str)) {
            // An empty or whitespace-only description stops here with an error tip, and no request
            // is sent.
            showErrorTip("请输入问题描述");
            return;
        }

        // The three user fields and the trimmed description are always sent; images, videos and
        // both ids are sent only when non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));

        String imageStr = getImageStr();
        if (!TextUtils.isEmpty(imageStr)) {
            params.put("images", imageStr);
        }

        String videoStr = getVideoStr();
        if (!TextUtils.isEmpty(videoStr)) {
            params.put("videos", videoStr);
        }
        if (!TextUtils.isEmpty(project_id)) {
            params.put("project_id", project_id);
        }
        if (!TextUtils.isEmpty(project_task_id)) {
            params.put("project_task_id", project_task_id);
        }
        params.put("describe", str);

        // Result type 0 shows a toast and leaves the screen through the back action, and type 1
        // shows the server's message. Other types do nothing, and transport errors go to the
        // fragment's onError.
        Loader.POST("PROJECT_ADDPROJECTQUESTION", params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AddProblemFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                showToast("添加成功");
                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                showToast(bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_problem;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * After the base class handles the finished upload, each uploaded image is appended through
     * reportAddImage, which is given the image cap.
     */
    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        for (MediaBean temp : mediaListBean.getList()) {
            imageList.reportAddImage(temp, UserUtils.problemImageMax());
        }
    }

    /**
     * After the base class handles the finished upload, each uploaded video is appended through
     * reportAddVideo, which is given the video cap.
     */
    @Override
    protected void videoUploadFinish(MediaListBean mediaListBean) {
        super.videoUploadFinish(mediaListBean);
        for (MediaBean temp : mediaListBean.getList()) {
            videoList.reportAddVideo(temp, UserUtils.problemVideoMax());
        }
    }

    /**
     * 获取七牛云token
     */
    private void getUptoken() {
        // Requests an upload token for the current user with type 61.
        Map<String, String> params = new HashMap<>();
        params.put("type", "61");
        params.put("user_id", UserUtils.getUserId(_mActivity));

        Loader.GET("THIRD_QINIUTOKEN", params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AddProblemFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        // Type 0 hides the empty view and parses the JSON payload into uptoken;
                        // type 1 shows the server's message in an error tip.
                        switch (bean.getType()) {
                            case 0:
                                showNullView(false);
                                uptoken = JSONObject.parseObject(bean.getJson(), Uptoken.class);
                                break;
                            case 1:
                                showErrorTip(bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * 负责预览图片
     */
    private void onImgClick(View view, int position, MediaBean.TYPE type, List<MediaBean> imageList, List<MediaBean> videoList, List<MediaBean> audioList, boolean isDetail) {
        // Opens the shared previewer at the tapped position; the audio list is always passed as a
        // new empty list.
        mediaViewPage.setData(view, position, type, imageList, videoList, new ArrayList<MediaBean>(), true);
    }

    /**
     * Removes the first entry whose id equals the deleted bean's id from the list for that bean's
     * type. The widget is then reloaded with the remaining items passed through reversal, and the
     * same click handling as in init is attached again.
     */
    public void deleteMedia(MediaBean bean) {
        switch (bean.getType()) {
            case IMAGE:
                List<MediaBean> l1 = imageList.getImageList();
                for (int i = 0; i < imageList.getImageList().size(); i++) {
                    if (bean.getId().equals(l1.get(i).getId())) {
                        l1.remove(i);
                        break;
                    }
                }
                imageList.setDataForMediaBean(imageList.reversal(l1), UserUtils.problemImageMax(), true, new BaseMediaAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int row, int position, MediaBean bean, List list, boolean isReturnAdd) {
                        if (isReturnAdd) {
                            mediaAdd(MediaDetailView.TYPE.IMAGE, UserUtils.problemImageMax(), imageList.getImageList().size());
                        } else {
                            onImgClick(view, position, MediaBean.TYPE.IMAGE, imageList.getImageList(), new ArrayList<MediaBean>(), new ArrayList<MediaBean>(), true);
                        }
                    }
                });
                break;
            case VIDEO:
                List<MediaBean> l2 = videoList.getVideoList();
                for (int i = 0; i < l2.size(); i++) {
                    if (bean.getId().equals(l2.get(i).getId())) {
                        l2.remove(i);
                        break;
                    }
                }
                videoList.setData(videoList.reversal(l2), UserUtils.problemVideoMax(), true, new BaseMediaAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int row, int position, MediaBean bean, List list, boolean isReturnAdd) {
                        if (isReturnAdd) {
                            mediaAdd(MediaDetailView.TYPE.VIDEO, UserUtils.problemVideoMax(), videoList.getVideoList().size());
                        } else {
                            onImgClick(view, position, MediaBean.TYPE.VIDEO, new ArrayList<MediaBean>(), videoList.getVideoList(), new ArrayList<MediaBean>(), true);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Images may be picked up to the remaining room; for a cap of 9 with 4 present, 5 may be
     * chosen. Videos are always picked one at a time, whatever is already present.
     */
    private void mediaAdd(MediaDetailView.TYPE type, int MAX, int have) {
        switch (type) {
            case IMAGE:
                pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, uptoken, MAX - have);
                break;
            case VIDEO:
                pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, uptoken, 1);
                break;
        }
    }

}
