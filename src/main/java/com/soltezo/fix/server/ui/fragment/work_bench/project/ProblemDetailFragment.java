/*
 * Shows one project problem in detail and lets the user mark it solved. init reads the problem
 * passed through newInstance, but only its project, task and problem ids are used from it: getData
 * sends them with the current user's id, name and company to fetch the full record, and setData
 * fills the views from that fetched copy. The solve button opens a confirmation dialog whose
 * confirm side calls setProblem, which sends the same ids with state "7" and, on success, closes
 * the screen through the activity's back action.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.ProjectProblemBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.ui.view_2176.media.VideoList;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.ProjectUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProblemDetailFragment extends BaseNormalFragment {

    /**
     * Bundle key under which newInstance stores the problem and init reads it back; both sides
     * must use this same constant.
     */
    private final static String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.ProblemDetailFragment.key";

    @BindView(R.id.i_problem_tag)
    TextView tag;
    @BindView(R.id.i_problem_taks_name_right)
    TextView taks_name;
    @BindView(R.id.i_problem_create_name_right)
    TextView create_name;
    @BindView(R.id.i_problem_create_time)
    AlignTextView create_time_left;
    @BindView(R.id.i_problem_create_time_right)
    TextView create_time;
    @BindView(R.id.i_problem_solve_time)
    AlignTextView solve_time_left;
    @BindView(R.id.i_problem_solve_time_right)
    TextView solve_time;
    @BindView(R.id.i_problem_phone_right)
    TextView phone;
    @BindView(R.id.i_problem_describe_right)
    TextView describe;
    @BindView(R.id.i_problem_image_list)
    ImageList imageList;
    @BindView(R.id.i_problem_video_list)
    VideoList videoList;
    @BindView(R.id.i_problem_btn)
    BottomButton btn;

    /**
     * Problem received as an argument; it supplies the ids for the detail request, while the views
     * are filled from the server's fresh copy instead.
     */
    private ProjectProblemBean projectProblemBean;

    /**
     * Stores the bean as a Serializable argument so it travels with the fragment's arguments; init
     * reads those arguments without a null check, so the fragment has to be created here.
     */
    public static ProblemDetailFragment newInstance(ProjectProblemBean bean) {

        ProblemDetailFragment fragment = new ProblemDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_problem_detail;
    }

    @Override
    protected void init() {

        mToolbar.setTitle("问题详情");

        // Must run before getData, which reads the request ids from this field.
        projectProblemBean = (ProjectProblemBean) getArguments().getSerializable(KEY);

        getData();
    }

    /**
     * Called only after a successful detail fetch, so the views stay unfilled until then. The
     * parameter shadows the field, so every view and the confirmation callback use the fetched
     * bean.
     */
    private void setData(final ProjectProblemBean projectProblemBean) {

        tag.setText(ProjectUtils.getProblemStateText(_mActivity, projectProblemBean));
        tag.setTextColor(ProjectUtils.getProblemStateTextColor(_mActivity, projectProblemBean));

        taks_name.setText(projectProblemBean.getProject_task_name());
        create_name.setText(projectProblemBean.getCreate_user_name());

        // A null time or the string "0" counts as no time and hides both the label and the value;
        // otherwise the value is formatted with the date pattern and both are made visible
        // explicitly.
        if (projectProblemBean.getAddtime() == null || "0".equals(projectProblemBean.getAddtime())) {
            create_time.setVisibility(View.GONE);
            create_time_left.setVisibility(View.GONE);
        } else {
            create_time.setText(TimeUtils.getTime(projectProblemBean.getAddtime(), "yyyy年MM月dd日 HH:mm"));
            create_time.setVisibility(View.VISIBLE);
            create_time_left.setVisibility(View.VISIBLE);
        }
        // Same rule for the finish time: null or "0" hides the solve-time label and value.
        if (projectProblemBean.getFinish_time() == null || "0".equals(projectProblemBean.getFinish_time())) {
            solve_time.setVisibility(View.GONE);
            solve_time_left.setVisibility(View.GONE);
        } else {
            solve_time.setText(TimeUtils.getTime(projectProblemBean.getFinish_time(), "yyyy年MM月dd日 HH:mm"));
            solve_time.setVisibility(View.VISIBLE);
            solve_time_left.setVisibility(View.VISIBLE);
        }
        // An empty or null mobile shows a placeholder text instead of a blank field.
        if (TextUtils.isEmpty(projectProblemBean.getMobile())) {
            phone.setText("暂无");
        } else {
            phone.setText(projectProblemBean.getMobile());
        }
        describe.setText(projectProblemBean.getDescribe());

        // The image strip shows only when the list is non-null and has at least one entry.
        if (projectProblemBean.getImages() != null && projectProblemBean.getImages().size() > 0) {
            imageList.setVisibility(View.VISIBLE);
            imageList.setDataForProjectProblemImage(projectProblemBean.getImages(), new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type, MediaBean bean, List mediaList, boolean isOnline) {

                    // The callback's own type and list arguments are ignored; the viewer gets both
                    // the image and the video lists and is told the tapped item is an image at
                    // this position.
                    mediaViewPage.setData(view, position, MediaBean.TYPE.IMAGE, imageList.getImageList(), videoList.getVideoList(), null, false);
                }
            });
        } else {
            imageList.setVisibility(View.GONE);
        }

        if (projectProblemBean.getVideos() != null && projectProblemBean.getVideos().size() > 0) {
            videoList.setVisibility(View.VISIBLE);
            videoList.setDataForProjectProblemImage(projectProblemBean.getVideos(), new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type, MediaBean bean, List mediaList, boolean isOnline) {
                    // Mirror of the image case: both lists are passed and the type marks the
                    // tapped item as a video.
                    mediaViewPage.setData(view, position, MediaBean.TYPE.VIDEO, imageList.getImageList(), videoList.getVideoList(), null, false);
                }
            });
        } else {
            videoList.setVisibility(View.GONE);
        }

        // Visibility comes from the problem's state through ProjectUtils; the button is still
        // configured below in every case.
        btn.setVisibility(ProjectUtils.getProblemBtnShow(_mActivity,projectProblemBean));

        btn.setImageShow(false);
        btn.setMargin(0);
        btn.setHeight(44);
        btn.setBgColor(R.color.blue);
        btn.setName("已解决");

        // The listener goes on the inner btn of the BottomButton, not on the wrapper view.
        btn.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                baseDialog = DialogUtils.confirm(_mActivity, "确认已解决此问题吗？", "取消", "确认", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view) {
                        super.onLeft(dialog, view);

                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view) {
                        super.onRight(dialog, view);

                        // Confirm dismisses first and then sends the request; the cancel side only
                        // dismisses.
                        dialog.dismiss();
                        setProblem(projectProblemBean);
                    }
                });
                baseDialog.show();

            }
        });
    }

    /**
     * Marks the problem solved by sending its project, task and problem ids with the user fields
     * and a fixed state value of "7".
     */
    private void setProblem(ProjectProblemBean projectProblemBean) {

        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));

        maps.put("project_id", projectProblemBean.getProject_id());
        maps.put("project_task_id", projectProblemBean.getProject_task_id());
        maps.put("project_question_id", projectProblemBean.getId());
        maps.put("state", "7");

        Loader.PUT("PROJECT_SETPROJECTQUESTION", maps)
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
                        // Errors go to the base fragment's onError handler.
                        ProblemDetailFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {

                        // Type 0 is success: a toast, then the back action closes this screen, and
                        // ProblemFragment refreshes itself when it becomes visible again. Type 1
                        // shows the server's message; any other type does nothing.
                        switch (bean.getType()) {
                            case 0:

                                showToast("操作成功");
                                _mActivity.onBackPressed();

                                break;
                            case 1:
                                showToast(bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Requests the full problem record by its project, task and problem ids.
     */
    private void getData() {

        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));

        maps.put("project_id", projectProblemBean.getProject_id());
        maps.put("project_task_id", projectProblemBean.getProject_task_id());
        maps.put("project_question_id", projectProblemBean.getId());

        Loader.GET("PROJECT_PROJECTQUESTIONDETAIL", maps)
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
                        // Errors go to the base fragment's onError handler.
                        ProblemDetailFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {

                        switch (bean.getType()) {
                            case 0:

                                showNullView(false);

                                // Parses the JSON payload into a new bean, whose data replaces
                                // what the argument carried.
                                ProjectProblemBean projectProblemBean = JSONObject.parseObject(bean.getJson(), ProjectProblemBean.class);
                                setData(projectProblemBean);

                                break;
                            case 1:
                                // Type 1 only shows the server message, leaving the views
                                // unfilled; other types do nothing.
                                showToast(bean.getCodemsg());

                                break;
                        }
                    }
                });
    }

}
