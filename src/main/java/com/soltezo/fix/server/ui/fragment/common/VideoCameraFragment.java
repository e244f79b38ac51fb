package com.soltezo.fix.server.ui.fragment.common;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.utils.UploadImageUtils;
import com.soltezo.fix.server.utils.camera.CameraProgressBar;
import com.soltezo.fix.server.utils.camera.CameraView;

import java.io.File;

import butterknife.ButterKnife;

/**
 * 录制视频：点按录制键开始/结束录制，确认后上传到七牛，以结果码130把MediaBean返回给启动者
 */
public class VideoCameraFragment extends BaseFragment {

    public static final String CALLBACK_BEAN = "com.soltezo.fix.server.ui.fragment.common.video.callback.bean";
    private static final String PREKEY = "prekey";
    private static final String UPTOKEN = "uptoken";
    private static final String RECORD_TIME = "record_time";

    TextureView mTextureView;
    CameraView mCameraView;
    CameraProgressBar mProgressbar;
    RelativeLayout rl_camera;
    ImageView iv_close;
    ImageView iv_choice;
    ImageView iv_facing;
    ImageView back;
    TextView tv_flash;

    private MediaRecorder recorder;
    private File videoFile;
    private boolean flashOn = false;
    private boolean facingFront = false;

    public static VideoCameraFragment newInstance(String prekey, String uptoken) {
        return newInstance(prekey, uptoken, 0);
    }

    public static VideoCameraFragment newInstance(String prekey, String uptoken, int videoRecordTime) {
        Bundle args = new Bundle();
        args.putString(PREKEY, prekey);
        args.putString(UPTOKEN, uptoken);
        args.putInt(RECORD_TIME, videoRecordTime);
        VideoCameraFragment fragment = new VideoCameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_video_camera, null);
        ButterKnife.bind(this, view);
        mToolbar.setVisibility(View.GONE);
        iv_choice.setVisibility(View.GONE);
        mProgressbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        return view;
    }

    private void startRecord() {
        try {
            videoFile = new File(_mActivity.getCacheDir(), UploadImageUtils.makeName() + ".mp4");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            int seconds = getArguments().getInt(RECORD_TIME);
            if (seconds > 0) {
                recorder.setMaxDuration(seconds * 1000);
            }
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder = null;
            showToast("无法打开相机");
        }
    }

    private void stopRecord() {
        try {
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        iv_choice.setVisibility(View.VISIBLE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.back:
                if (recorder != null) {
                    stopRecord();
                }
                pop();
                break;
            case R.id.iv_facing:
                facingFront = !facingFront;
                break;
            case R.id.tv_flash:
                flashOn = !flashOn;
                tv_flash.setText(flashOn ? "闪光灯开" : "闪光灯关");
                break;
            case R.id.iv_choice:
                upload();
                break;
        }
    }

    private void upload() {
        if (videoFile == null || !videoFile.exists()) {
            return;
        }
        showLoading("");
        UploadImageUtils.uploadVideo(_mActivity, videoFile, getArguments().getString(UPTOKEN), getArguments().getString(PREKEY), new UploadImageUtils.UploadFinish() {
            @Override
            public void finish(String key) {
                stopLoading();
                MediaBean mediaBean = new MediaBean();
                mediaBean.setId(key);
                mediaBean.setType(MediaBean.TYPE.VIDEO);
                Bundle bundle = new Bundle();
                bundle.putSerializable(CALLBACK_BEAN, mediaBean);
                setFragmentResult(130, bundle);
                pop();
            }

            @Override
            public void error() {
                stopLoading();
                showToast("上传失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (recorder != null) {
            stopRecord();
        }
        super.onDestroyView();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
    }
}
