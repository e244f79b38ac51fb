/*
 * Runs a video call screen on the Qiniu RTC engine, covering ringing or dialing, the live call and
 * hang-up. init reads the order and room token from the arguments and builds the engine and the
 * local tracks. It then either joins at once (state 0) or rings and waits for onAnswer (state 1),
 * and in both cases a one-second Timer counts toward a busy timeout. After that, engine listener
 * callbacks drive the call: CONNECTED publishes the local tracks, onLocalPublished reports entry
 * to the presenter, and remote join, publish, subscribe and leave events update RemoteUserList,
 * TrackWindowMgr and the control view. Each hang-up path stops the timer and ring, reports a leave
 * type, leaves the engine room and closes the screen.
 */
package com.soltezo.fix.server.ui.fragment.common.vide_call;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;

import com.soltezo.fix.server.DBUtil.IMDButil;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.video_call.RemoteTrack;
import com.soltezo.fix.server.bean.video_call.RemoteUserList;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.contract.common.VideoCallContract;
import com.soltezo.fix.server.presenter.common.VideoCallPresenter;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.video_call.UserTrackView;
import com.soltezo.fix.server.ui.view.video_call.VideoCallControlView;
import com.soltezo.fix.server.ui.view.video_call.WaitingCallView;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.NetUtils_2022;
import com.soltezo.fix.server.utils.RTCSettingUtils;
import com.soltezo.fix.server.utils.SoundUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.video_call.SplitUtils;
import com.soltezo.fix.server.utils.video_call.TrackWindowMgr;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNCameraSwitchResultCallback;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNTrackKind;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.model.QNAudioDevice;
import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VideoCallFragment extends BaseNormalFragment<VideoCallPresenter, BaseModel_2022> implements QNRTCEngineEventListener, VideoCallControlView.OnCallEvents, WaitingCallView.OnCallEvents, VideoCallContract.View {


    /**
     * Both beans are stored as Serializable arguments under the EXTRA_ keys, and init reads them
     * back from the same keys.
     */
    public static VideoCallFragment newInstance(OrderDetailBean orderDetailBean, RoomTokenBean roomTokenBean) {
        Bundle args = new Bundle();
        VideoCallFragment fragment = new VideoCallFragment();
        args.putSerializable(EXTRA_ORDER_DETAIL, orderDetailBean);
        args.putSerializable(EXTRA_TOKEN_BEAN, roomTokenBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes no order detail, so init's getSerializable(EXTRA_ORDER_DETAIL) returns null and
     * orderDetailBean stays null for this variant.
     */
    public static VideoCallFragment newInstance(RoomTokenBean roomTokenBean) {
        Bundle args = new Bundle();
        VideoCallFragment fragment = new VideoCallFragment();
        args.putSerializable(EXTRA_TOKEN_BEAN, roomTokenBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view, so enterRoom(SuccessBean) and
        // leaveRoom(SuccessBean) below receive its results.
        mPresenter.setVM(this, mModel);
    }


    private final static String TAG = "RoomActivity";
    public static final String EXTRA_ORDER_DETAIL = "EXTRA_ORDER_DETAIL";
    public static final String EXTRA_TOKEN_BEAN = "EXTRA_TOKEN_BEAN";

    /**
     * init checks each of these before it creates the engine, and any missing one makes it return
     * early with mEngine still null.
     */
    private static final String[] MANDATORY_PERMISSIONS = {
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.RECORD_AUDIO",
            "android.permission.INTERNET"
    };

    /**
     * Filled from the hw_black_list string array resource each time initQNRTCEngine runs.
     */
    private List<String> mHWBlackList = new ArrayList<>();

    /**
     * These toggle flags start in the state the engine starts in (mic, video and speaker on,
     * beauty off), and each onToggle method flips its flag before applying it.
     */
    private boolean mMicEnabled = true;
    private boolean mBeautyEnabled = false;
    private boolean mVideoEnabled = true;
    private boolean mSpeakerEnabled = true;
    private boolean mIsError = false;
    private boolean mIsAdmin = false;
    /**
     * Set to true only when the room reaches CONNECTED, and join() checks it so that joinRoom is
     * not called again once the room is connected.
     */
    private boolean mIsJoinedRoom = false;
    /**
     * 1500 * 1000 = 1,500,000, passed as the screen track bitrate in initLocalTrackInfoList.
     */
    private static final int BITRATE_FOR_SCREEN_VIDEO = 1500 * 1000;

    private VideoCallControlView controlView;
    private WaitingCallView waitingCallView;


    /**
     * Real display size in pixels, including system bars, read in init and used for TrackWindowMgr
     * and the screen-track preview size.
     */
    private int mScreenWidth = 0, mScreenHeight = 0;
    private UserTrackView mTrackWindowFullScreen;
    /**
     * Holds the nine small track windows a to i, which are handed to TrackWindowMgr and disposed
     * in onDestroy.
     */
    private List<UserTrackView> mTrackWindowsList;

    /**
     * Every local track that CONNECTED publishes; which tracks it holds depends on mCaptureMode.
     */
    private List<QNTrackInfo> mLocalTrackList;

    private TrackWindowMgr mTrackWindowMgr;
    private RemoteUserList mRemoteUserList;
    private QNRTCEngine mEngine;

    private QNTrackInfo mLocalAudioTrack;
    private QNTrackInfo mLocalVideoTrack;
    private QNTrackInfo mLocalScreenTrack;

    private AlertDialog mKickOutDialog;

    private String mUserId;
    /**
     * Chooses the local track set in initLocalTrackInfoList; while it keeps its initial 0, only
     * the single camera track is created beside the audio track.
     */
    private int mCaptureMode = 0;


    private OrderDetailBean orderDetailBean;


    /**
     * The busy-timeout state: queryTask and timer are created lazily in waiting(), and
     * stopWaiting() or the timeout branch below resets all three fields.
     */
    private QueryTimerTask queryTask = null;
    private Timer timer = null;
    private int waitCount = 0;
    /**
     * Counts ticks on the thread that owns this Handler, so showBusy runs there rather than on the
     * Timer thread that posts the message.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message is one second: for example, if getRtcWaiting returns 30, the 30th tick,
            // about 30 seconds after waiting() started, triggers showBusy.
            waitCount++;
            if (waitCount >= RTCSettingUtils.getRtcWaiting(_mActivity)) {
                // 请求超时
                showBusy();
                // The timer is cancelled and every field cleared here, so a later waiting() call
                // builds a fresh Timer and TimerTask.
                if (timer != null) {
                    timer.cancel();
                }
                timer = null;
                queryTask = null;
                waitCount = 0;
            }
        }
    };

    class QueryTimerTask extends TimerTask {

        @Override
        public void run() {
            // Only posts an empty message; the counting and the timeout check happen in
            // handler.handleMessage.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Cancelling the Timer also drops its scheduled task, and the fields are nulled because a
     * cancelled Timer cannot be scheduled again.
     */
    private void stopWaiting() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        queryTask = null;
        waitCount = 0;
    }

    /**
     * Runs the task after a 1000 ms delay and then every 1000 ms, and resets waitCount so each
     * wait starts counting from zero.
     */
    private void waiting() {
        if (queryTask == null) {
            queryTask = new QueryTimerTask();
        }
        if (timer == null) {
            timer = new Timer();
        }
        waitCount = 0;
        timer.schedule(queryTask, 1000, 1000);
    }


    /**
     * 显示 UI 控制
     *
     */
    private void showVideoCall() {
        // Cancels the busy timeout first, so a call that has been answered or joined is not closed
        // by showBusy.
        stopWaiting();
        controlView.setVisibility(View.VISIBLE);
        waitingCallView.setVisibility(View.GONE);
    }


    @Override
    protected void init() {
        // The shared toolbar is hidden for the call and shown again in onDestroy.
        mToolbar.setVisibility(View.GONE);

        WindowManager windowManager = (WindowManager) _mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the navigation and status bars, so width and height are the full
        // panel size (for example 1080 x 2340).
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;


        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(EXTRA_ORDER_DETAIL);
        mRoomToken = (RoomTokenBean) getArguments().getSerializable(EXTRA_TOKEN_BEAN);
        // The local user id is used as the key for local tracks in TrackWindowMgr and
        // RemoteUserList, and for matching local statistics reports.
        mUserId = UserUtils.getUserId(_mActivity);
        mIsAdmin = false;
        mRemoteUserList = new RemoteUserList();

        mTrackWindowFullScreen = rootView.findViewById(R.id.track_window_full_screen);
        mTrackWindowsList = new LinkedList<>(
                Arrays.asList(
                        (UserTrackView) rootView.findViewById(R.id.track_window_a),
                        (UserTrackView) rootView.findViewById(R.id.track_window_b),
                        (UserTrackView) rootView.findViewById(R.id.track_window_c),
                        (UserTrackView) rootView.findViewById(R.id.track_window_d),
                        (UserTrackView) rootView.findViewById(R.id.track_window_e),
                        (UserTrackView) rootView.findViewById(R.id.track_window_f),
                        (UserTrackView) rootView.findViewById(R.id.track_window_g),
                        (UserTrackView) rootView.findViewById(R.id.track_window_h),
                        (UserTrackView) rootView.findViewById(R.id.track_window_i)
                )
        );
        // A long press on any small window opens the kick-out dialog for that window's current
        // user, and returning false leaves the event unconsumed.
        for (final UserTrackView trackWindow : mTrackWindowsList) {
            trackWindow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showKickoutDialog(trackWindow.getUserId());
                    return false;
                }
            });
        }

        controlView = rootView.findViewById(R.id.control_fragment_container);
        waitingCallView = rootView.findViewById(R.id.control_fragment_container2);
        // The control view stays hidden until showVideoCall, while the waiting view receives the
        // room token so it can present the incoming or outgoing call.
        controlView.setVisibility(View.GONE);
        controlView.setControlViewEvents(this);

        waitingCallView.setWaitingCallViewEvents(this);
        waitingCallView.setData(mRoomToken);

        // If any permission is missing, the method returns before the engine, the local tracks and
        // TrackWindowMgr exist, so later code relies on null checks of mEngine and
        // mTrackWindowMgr.
        for (String permission : MANDATORY_PERMISSIONS) {
            if (_mActivity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                logAndToast("Permission " + permission + " is not granted");
                _mActivity.setResult(Activity.RESULT_CANCELED);
                return;
            }
        }

        // Order matters: the engine must exist before initLocalTrackInfoList, which builds track
        // infos through mEngine.createTrackInfoBuilder().
        initQNRTCEngine();
        initLocalTrackInfoList();

        mTrackWindowMgr = new TrackWindowMgr(
                mUserId,
                mScreenWidth,
                mScreenHeight,
                displayMetrics.density,
                mEngine,
                mTrackWindowFullScreen,
                mTrackWindowsList);
        // The local windows get a copy of the track list without the screen track; when
        // mLocalScreenTrack is null, remove finds nothing to remove and the list is unchanged.
        List<QNTrackInfo> list = new ArrayList<>(mLocalTrackList);
        list.remove(mLocalScreenTrack);
        mTrackWindowMgr.addTrackInfo(mUserId, list);

        // Without a token there is nothing to join or wait for, so the screen stays on the waiting
        // view.
        if (mRoomToken == null) {
            return;
        }

        // State 0 joins the room at once and starts the busy timeout; state 1 only rings and
        // waits, and join() is delayed until onAnswer.
        switch (mRoomToken.getState()) {
            case 0:
                join();
                waiting();
                break;
            case 1:
                // The ring resource comes from RTCSettingUtils and is stopped by onAnswer,
                // stopWaiting callers, leave paths and onDestroy.
                SoundUtils.playRing(_mActivity, RTCSettingUtils.getRtcRing(_mActivity));
                waiting();

                // On a non-Wi-Fi network a confirmation dialog is shown once: the left button
                // hangs up with leave type 1, and the right button only dismisses it and keeps
                // ringing.
                if (!NetUtils_2022.isWifi(_mActivity)) {
                    if (videoCallDialog == null || !videoCallDialog.isShowing()) {
                        videCall(new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);
                                dialog.dismiss();
                                onCallHangUpNobady();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);
                                dialog.dismiss();
                            }
                        });
                    }
                }

                break;
        }


    }

    /**
     * Encode size from settings, also used by startMerge as the size of each merged tile.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    private void initQNRTCEngine() {


        // Width, height and frame rate come from RTCSettingUtils and build one QNVideoFormat that
        // is used for both encoding and preview.
        videoWidth = RTCSettingUtils.getRtcWidth(_mActivity);
        videoHeight = RTCSettingUtils.getRtcHeight(_mActivity);
        int fps = RTCSettingUtils.getRtcRate(_mActivity);
        String[] HWBlackList = getResources().getStringArray(R.array.hw_black_list);
        mHWBlackList.addAll(Arrays.asList(HWBlackList));

        QNVideoFormat videoFormat = new QNVideoFormat(videoWidth, videoHeight, fps);

        QNRTCSetting setting = new QNRTCSetting();
        // Starts on the front camera with hardware encoding, a 400 kbps (400 * 1000) video bitrate
        // and no locked resolution.
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT)
                .setHWCodecEnabled(true)
                .setMaintainResolution(false)
                .setVideoBitrate(400 * 1000).setVideoEncodeFormat(videoFormat).setVideoPreviewFormat(videoFormat);

        // This fragment is passed as the engine's event listener, so all the
        // QNRTCEngineEventListener callbacks below come from this engine.
        mEngine = QNRTCEngine.createEngine(
                _mActivity.getApplicationContext(),
                setting,
                this);


    }


    private void initLocalTrackInfoList() {


        //初始化为空

        mLocalTrackList = new ArrayList<>();

        // The audio track is always created and added first, so every capture mode publishes
        // audio.
        mLocalAudioTrack = mEngine.createTrackInfoBuilder().setSourceType(QNSourceType.AUDIO).setMaster(true).create();
        mLocalTrackList.add(mLocalAudioTrack);


        //需要明确视频要发送的配置
        QNVideoFormat videoFormat = new QNVideoFormat(mScreenWidth / 2, mScreenHeight / 2, 15);

        // Case 0 adds a master camera track; cases 1 and 2 switch the control view to audio-only;
        // case 3 adds a master screen track followed by a non-master camera track.
        switch (mCaptureMode) {
            case 0:
                mLocalVideoTrack = mEngine.createTrackInfoBuilder().setSourceType(QNSourceType.VIDEO_CAMERA).setMaster(true).setTag("camera").create();
                mLocalTrackList.add(mLocalVideoTrack);

                break;
            case 1:
                mLocalScreenTrack = mEngine.createTrackInfoBuilder()
                        .setVideoPreviewFormat(videoFormat)
                        .setBitrate(BITRATE_FOR_SCREEN_VIDEO).setSourceType(QNSourceType.VIDEO_SCREEN).setMaster(true).setTag("screen").create();
                mLocalTrackList.add(mLocalScreenTrack);

                controlView.setAudioOnly(true);
                break;
            case 2:
                controlView.setAudioOnly(true);
                break;
            case 3:
                mLocalScreenTrack = mEngine.createTrackInfoBuilder()
                        .setSourceType(QNSourceType.VIDEO_SCREEN)
                        .setVideoPreviewFormat(videoFormat)
                        .setBitrate(BITRATE_FOR_SCREEN_VIDEO)
                        .setMaster(true)
                        .setTag("screen").create();

                mLocalVideoTrack = mEngine.createTrackInfoBuilder().setSourceType(QNSourceType.VIDEO_CAMERA).setTag("camera").create();
                mLocalTrackList.add(mLocalScreenTrack);
                mLocalTrackList.add(mLocalVideoTrack);

                break;

        }

    }


    /**
     * Returns early unless the engine has at least two users, merging is enabled in the token
     * (getIsMergeStream() == 1) and at least two remote video tracks exist.
     */
    public void startMerge() {

        if (mEngine.getUserList().size() < 2 || mRoomToken.getIsMergeStream() != 1) {
            return;
        }

        List<QNMergeTrackOption> qnMergeTrackList = new ArrayList<>();
        List<RemoteTrack> remoteVideoTracks = mRemoteUserList.getRemoteVideoTracks();
        if (remoteVideoTracks.size() < 2) {
            return;
        }
        // The first track keeps its x and takes the encode size, and the second is shifted right
        // by one width, which places them side by side; with 640 x 480 the second starts at x =
        // 640.
        remoteVideoTracks.get(0).getQNMergeTrackOption().setHeight(videoHeight);
        remoteVideoTracks.get(0).getQNMergeTrackOption().setWidth(videoWidth);
        qnMergeTrackList.add(remoteVideoTracks.get(0).getQNMergeTrackOption());

        remoteVideoTracks.get(1).getQNMergeTrackOption().setX(videoWidth);
        remoteVideoTracks.get(1).getQNMergeTrackOption().setHeight(videoHeight);
        remoteVideoTracks.get(1).getQNMergeTrackOption().setWidth(videoWidth);
        qnMergeTrackList.add(remoteVideoTracks.get(1).getQNMergeTrackOption());
        // The built options are only logged here; no layout call is made in this method.
        for (QNMergeTrackOption qnm : qnMergeTrackList) {
            Logutils.e("/**/" + qnm.toString());
        }

    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Capture restarts on every resume, pairing with the stopCapture call in onPause.
        if (mEngine != null) {
            mEngine.startCapture();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEngine != null) {
            // Stops capture and any merge job while the fragment is paused.
            mEngine.stopCapture();
            mEngine.stopMergeStream(null);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ring first in case the screen closes while still ringing.
        SoundUtils.stopRing();

        mToolbar.setVisibility(View.VISIBLE);

        if (mEngine != null) {
            // mEngine is set to null after destroy so that the null-guarded handlers, such as the
            // toggles and showBusy, skip engine calls afterward.
            mEngine.destroy();
            mEngine = null;
        }

        if (mTrackWindowFullScreen != null) {
            mTrackWindowFullScreen.dispose();
        }

        // Every window is disposed and the list cleared; the list itself was created in init
        // before the permission check, so it exists here.
        for (UserTrackView userTrackView : mTrackWindowsList) {
            userTrackView.dispose();
        }

        mTrackWindowsList.clear();
    }

    /*
     * 展示踢人弹窗
     */
    private void showKickoutDialog(final String userId) {
        // The dialog is built once and reused, but its message and positive button are set again
        // on every call so that they target the latest userId.
        if (mKickOutDialog == null) {
            mKickOutDialog = new AlertDialog.Builder(_mActivity)
                    .setNegativeButton(R.string.negative_dialog_tips, null)
                    .create();
        }
        mKickOutDialog.setMessage(getString(R.string.kickout_tips, userId));
        mKickOutDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.positive_dialog_tips),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The kick-out request goes through the engine, and the result for the
                        // kicked user arrives in that client's onKickedOut.
                        mEngine.kickOutUser(userId);
                    }
                });
        mKickOutDialog.show();
    }

    private void logAndToast(String message) {
        Logutils.e(TAG + "/**/" + message);
        showToast(message);
    }

    /**
     * Closes the screen through closeVideoCall without telling the presenter or the engine, so
     * callers that must report a leave do so first.
     */
    private void finish() {
        closeVideoCall();
    }

    @Override
    public void onCallHangUp() {
        // Leave type 2 is also sent by onRemoteUserLeft and when showEnd's time limit is reached,
        // and type 1 by the no-answer path.
        leaveRoomAndClose(2);
    }

    @Override
    public void onCallHangUpNobady() {
        leaveRoomAndClose(1);
    }

    /**
     * Used by the busy timeout, so that path closes without sending a leave report.
     */
    public void onCallHangUpNoNet() {
        finish();
    }


    /**
     * Called once local tracks are published; the room is identified to the presenter only by the
     * token's encode_str.
     */
    private void enterRoom() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("encode_str", mRoomToken.getEncode_str());
        mPresenter.enterRoom(stringMap);
    }

    /**
     * Reports the leave and exits the engine room, but unlike leaveRoomAndClose it leaves the
     * screen open.
     */
    private void leaveRoom(int type) {
        stopWaiting();
        SoundUtils.stopRing();

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("type", String.valueOf(type));
        stringMap.put("encode_str", mRoomToken.getEncode_str());
        mPresenter.leaveRoom(stringMap);

        if (mEngine != null) {
            mEngine.leaveRoom();
            mEngine.stopMergeStream(null);
            Logutils.e("RoomActivity/**/" + "stopMergeStream");
        }
    }

    /**
     * Does the same steps as leaveRoom and then finish(), so both the server report and the engine
     * leave happen before the screen closes.
     */
    private void leaveRoomAndClose(int type) {
        stopWaiting();
        SoundUtils.stopRing();

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("type", String.valueOf(type));
        stringMap.put("encode_str", mRoomToken.getEncode_str());
        mPresenter.leaveRoom(stringMap);

        if (mEngine != null) {
            mEngine.leaveRoom();
            mEngine.stopMergeStream(null);
            Logutils.e("RoomActivity/**/" + "stopMergeStream");
        }
        finish();
    }

    @Override
    public void onAnswer() {
        // Stops the ring, swaps the waiting view for the controls (which also cancels the busy
        // timeout) and then joins the room.
        SoundUtils.stopRing();
        showVideoCall();
        join();
    }

    @Override
    public void onCameraSwitch() {
        if (mEngine != null) {
            // The switch result is ignored, as both callbacks are empty.
            mEngine.switchCamera(new QNCameraSwitchResultCallback() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {

                }

                @Override
                public void onCameraSwitchError(String errorMsg) {

                }
            });
        }
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Called on each chronometer tick; it shows the remind toast first and then checks the end
        // limit, which may hang up.
        showAlertMessage(chronometer);
        showEnd(chronometer);
    }

    @Override
    public void acceptanceRTC(RoomTokenBean roomTokenBean) {

    }


    private void showBusy() {

        if (mEngine != null) {
            // Acts only if fewer than two users are in the room when the timeout fires; otherwise
            // the wait ends quietly.
            if (mEngine.getUserList().size() < 2) {
                // The busy toast is shown only for state 0; both states then close without a leave
                // report.
                if (mRoomToken.getState() == 0) {
                    showToast("对方忙碌");
                }
                onCallHangUpNoNet();
            }
        }

    }

    private void showAlertMessage(Chronometer chronometer) {
        // Fires only inside a one-second window after the remind time: with remind = 60 the toast
        // shows on the tick where the elapsed time is between 60000 and 61000 ms, so about once.
        if (mEngine.getUserList().size() >= 2
                && SystemClock.elapsedRealtime() - chronometer.getBase() > RTCSettingUtils.getRtcRemind(_mActivity) * 1000
                && SystemClock.elapsedRealtime() - chronometer.getBase() <= (RTCSettingUtils.getRtcRemind(_mActivity) + 1) * 1000
        ) {
            showToast(RTCSettingUtils.getRtcAlert_Message(_mActivity));
        }
    }


    /**
     * Starts the call timer whose ticks drive onChronometerTick.
     */
    private void showTimer() {
        controlView.setmTimerVisibility(View.VISIBLE);
        controlView.startTimer();
    }

    private void disTimer() {
        controlView.setmTimerVisibility(View.GONE);
    }

    /**
     * With end = 300, the first tick past 300000 ms with at least two users hangs up with type 2.
     */
    private void showEnd(Chronometer chronometer) {
        if (mEngine.getUserList().size() >= 2
                && SystemClock.elapsedRealtime() - chronometer.getBase() > RTCSettingUtils.getRtcEnd(_mActivity) * 1000) {
            onCallHangUp();
        }
    }


    @Override
    public boolean onToggleMic() {
        // Muting is applied by flagging the track info and then passing it to muteTracks; the
        // local window is refreshed afterward so that it shows the new mute state.
        if (mEngine != null && mLocalAudioTrack != null) {
            mMicEnabled = !mMicEnabled;
            mLocalAudioTrack.setMuted(!mMicEnabled);
            mEngine.muteTracks(Collections.singletonList(mLocalAudioTrack));
            if (mTrackWindowMgr != null) {
                mTrackWindowMgr.onTrackInfoMuted(mUserId);
            }
        }
        // Returns the new state, or the old one if there is no engine or audio track.
        return mMicEnabled;
    }

    @Override
    public boolean onToggleVideo() {
        if (mEngine != null && mLocalVideoTrack != null) {
            mVideoEnabled = !mVideoEnabled;

            mLocalVideoTrack.setMuted(!mVideoEnabled);
            // When a screen track exists, it is muted and unmuted together with the camera track
            // so that both follow one video flag.
            if (mLocalScreenTrack != null) {
                mLocalScreenTrack.setMuted(!mVideoEnabled);
                mEngine.muteTracks(Arrays.asList(mLocalScreenTrack, mLocalVideoTrack));
            } else {
                mEngine.muteTracks(Collections.singletonList(mLocalVideoTrack));
            }


            if (mTrackWindowMgr != null) {
                mTrackWindowMgr.onTrackInfoMuted(mUserId);
            }
        }
        return mVideoEnabled;

    }

    @Override
    public boolean onToggleSpeaker() {
        if (mEngine != null) {
            mSpeakerEnabled = !mSpeakerEnabled;
            // Turning the speaker off mutes all remote audio, and the local mic is unaffected.
            mEngine.muteRemoteAudio(!mSpeakerEnabled);
        }
        return mSpeakerEnabled;
    }

    @Override
    public boolean onToggleBeauty() {
        if (mEngine != null) {
            mBeautyEnabled = !mBeautyEnabled;
            // Each toggle builds a new setting with the same three 0.5 values, and only the
            // enabled flag changes.
            QNBeautySetting beautySetting = new QNBeautySetting(0.5f, 0.5f, 0.5f);
            beautySetting.setEnable(mBeautyEnabled);
            mEngine.setBeauty(beautySetting);
        }
        return mBeautyEnabled;
    }


    @Override
    public void onMessageReceived(QNCustomMessage qnCustomMessage) {

    }

    @Override
    public void onRoomStateChanged(QNRoomState qnRoomState) {
        Logutils.e(TAG + "onRoomStateChanged:" + qnRoomState.name());
        switch (qnRoomState) {
            case RECONNECTING:
                logAndToast(getString(R.string.reconnecting_to_room));
                break;
            case RECONNECTED:
                logAndToast(getString(R.string.connected_to_room));
                break;
            case CONNECTING:
                logAndToast(getString(R.string.connecting_to));
                break;
            // Local tracks are published only after CONNECTED, and success comes back through
            // onLocalPublished.
            case CONNECTED:
                mEngine.publishTracks(mLocalTrackList);

                logAndToast(getString(R.string.connected_to_room));
                // Set after publishing, so later join() calls do nothing.
                mIsJoinedRoom = true;

                break;
        }
    }

    @Override
    public void onRemoteUserJoined(String s, String s1) {
        // The user is recorded before startMerge so that RemoteUserList knows about them when
        // merge options are read.
        mRemoteUserList.onUserJoined(s, s1);

        updateRemoteLogText("onRemoteUserJoined:remoteUserId = " + s + " ,userData = " + s1);
        // A remote join counts as the call being answered: the waiting view is hidden, the timeout
        // is cancelled and the call timer starts.
        showVideoCall();

        showTimer();

        startMerge();
    }

    @Override
    public void onRemoteUserLeft(String s) {
        // The user is removed from the list before the leave report; leaveRoom(2) and then
        // leaveRoomAndClose(2) both send a type-2 report and leave the engine, and the second also
        // closes the screen.
        mRemoteUserList.onUserLeft(s);
        updateRemoteLogText("onRemoteUserLeft:remoteUserId = " + s);
        leaveRoom(2);
        leaveRoomAndClose(2);
    }

    @Override
    public void onLocalPublished(List<QNTrackInfo> list) {
        updateRemoteLogText("onLocalPublished" + mUserId);
        // The local user is added to RemoteUserList under mUserId with empty user data, so local
        // tracks are also held by the structure that merge layouts read.
        mRemoteUserList.onUserJoined(mUserId, "");
        mRemoteUserList.onTracksPublished(mUserId, list);

        for (QNTrackInfo qnTrackInfo : list) {
            Logutils.e("/**/" + qnTrackInfo.toString());

        }
        // Turns on the statistics that feed onStatisticsUpdated, and then reports room entry to
        // the presenter.
        mEngine.enableStatistics();
        //进入房间
        enterRoom();
    }

    @Override
    public void onRemotePublished(String s, List<QNTrackInfo> list) {
        // Only records the tracks; windows are added later, in onSubscribed, when the tracks are
        // subscribed.
        mRemoteUserList.onTracksPublished(s, list);
        updateRemoteLogText("onRemotePublished:remoteUserId = " + s);
        for (QNTrackInfo qnTrackInfo : list) {
            Logutils.e("/**/--" + qnTrackInfo.toString());
        }

    }

    @Override
    public void onRemoteUnpublished(String s, List<QNTrackInfo> list) {
        mRemoteUserList.onTracksUnPublished(s, list);
        updateRemoteLogText("onRemoteUnpublished:remoteUserId = " + s);
        if (mTrackWindowMgr != null) {
            // Removes the windows for exactly the tracks that were unpublished.
            mTrackWindowMgr.removeTrackInfo(s, list);
        }
    }

    @Override
    public void onRemoteUserMuted(String s, List<QNTrackInfo> list) {
        updateRemoteLogText("onRemoteUserMuted:remoteUserId = " + s);
        if (mTrackWindowMgr != null) {
            // Refreshes that user's window so that it reflects the mute state.
            mTrackWindowMgr.onTrackInfoMuted(s);
        }
    }

    @Override
    public void onSubscribed(String s, List<QNTrackInfo> list) {
        updateRemoteLogText("onSubscribed:remoteUserId = " + s);
        if (mTrackWindowMgr != null) {
            // Adds windows for the subscribed tracks and then calls cheange for the same user on
            // the window manager.
            mTrackWindowMgr.addTrackInfo(s, list);
            mTrackWindowMgr.cheange(s);
        }


    }


    @Override
    public void onKickedOut(String s) {
        showToast(_mActivity.getString(R.string.kicked_by_admin));
        // Closes without a leave report, since the engine has already removed this user.
        finish();
    }

    @Override
    public void onStatisticsUpdated(QNStatisticsReport qnStatisticsReport) {
        // A null userId or the local id is treated as a local report; reports for remote users are
        // ignored.
        if (qnStatisticsReport.userId == null || qnStatisticsReport.userId.equals(mUserId)) {
            if (QNTrackKind.AUDIO.equals(qnStatisticsReport.trackKind)) {
                // Bitrate is divided by 1000 to show kbps, so 48000 displays as 48.
                String localText = "音频码率:" + qnStatisticsReport.audioBitrate / 1000 + "kbps "
                        + "\n音频丢包率:" + qnStatisticsReport.audioPacketLostRate;
                controlView.updateLocalAudioLogText(localText);
            } else if (QNTrackKind.VIDEO.equals(qnStatisticsReport.trackKind)) {
                String resolution = " \n视频的宽:" + qnStatisticsReport.width + " \n视频的高:" + qnStatisticsReport.height + " \n视频的帧率:" + qnStatisticsReport.frameRate;
                // Video lines add width, height and frame rate below bitrate and packet loss.
                String localText = "视频码率:" + qnStatisticsReport.videoBitrate / 1000 + "kbps "
                        + "\n视频丢包率:" + qnStatisticsReport.videoPacketLostRate
                        + resolution;
                controlView.updateLocalVideoLogText(localText);
            }
        }

    }

    @Override
    public void onAudioRouteChanged(QNAudioDevice qnAudioDevice) {
        updateRemoteLogText("onAudioRouteChanged: " + qnAudioDevice.name());
    }

    @Override
    public void onCreateMergeJobSuccess(String s) {
        updateRemoteLogText("onCreateMergeJobSuccess: " + s);

    }


    /**
     * Every event line is sent both to the log and to the control view's remote log text.
     */
    private void updateRemoteLogText(String text) {
        Logutils.e(TAG + "/**/" + text);
        controlView.updateRemoteLogText(text);
    }

    @Override
    public void enterRoom(SuccessBean successBean) {
    }

    @Override
    public void leaveRoom(SuccessBean successBean) {
    }


    @Override
    public void onError(int i, String s) {
        // Engine errors are passed to the base onError with only the numeric code in the message,
        // so the engine's message string s is dropped.
        super.onError(i, "视频通话错误：" + i);
    }

    private void reportError(final String s) {
        // mIsError stays true after the first error, so only one error dialog is ever shown.
        if (!mIsError) {
            mIsError = true;
            disconnectWithErrorMessage(s);
        }
    }

    private void disconnectWithErrorMessage(final String errorMessage) {
        // The dialog cannot be cancelled, so the OK button is the only way out, and it closes the
        // screen.
        new AlertDialog.Builder(_mActivity)
                .setTitle(getText(R.string.channel_error_title))
                .setMessage(errorMessage)
                .setCancelable(false)
                .setNeutralButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                finish();
                            }
                        }).create().show();
    }


    /**
     * Set in init from the arguments; the leave and enter methods read its encode_str without a
     * null check.
     */
    private RoomTokenBean mRoomToken = null;

    private void join() {
        // Joins only if not yet connected and the token holds a non-empty room token, so a missing
        // token leaves the call on the waiting view.
        if (!mIsJoinedRoom && mRoomToken != null && !TextUtils.isEmpty(mRoomToken.getRoomToken())) {


            mEngine.joinRoom(mRoomToken.getRoomToken(), "android");
            // On each join, the token's message number is marked read for the current user in the
            // local store.
            new IMDButil().setRead(UserUtils.getUserId(_mActivity), mRoomToken.getMsg_num());
        }
    }

    private void resetMergeStream() {
        Logutils.e(TAG + "resetMergeStream()");
        List<QNMergeTrackOption> tracks = new ArrayList<>();
        List<RemoteTrack> remoteVideoTracks = mRemoteUserList.getRemoteVideoTracks();
        if (!remoteVideoTracks.isEmpty()) {
            // One layout option is expected per remote video track inside a 480 x 848 canvas; if
            // the counts differ, the method logs and returns without applying any layout.
            List<QNMergeTrackOption> trackOptions = SplitUtils.split(remoteVideoTracks.size(), 480, 848);
            if (trackOptions.size() != remoteVideoTracks.size()) {
                Logutils.e(TAG + "split option error.");
                return;
            }
            for (int i = 0; i < trackOptions.size(); i++) {
                RemoteTrack remoteTrack = remoteVideoTracks.get(i);
                // Tracks whose isTrackInclude() is false are skipped, but the index i still
                // advances, so their slot in the split stays empty.
                if (!remoteTrack.isTrackInclude()) {
                    continue;
                }
                remoteTrack.updateQNMergeTrackOption(trackOptions.get(i));
                tracks.add(remoteTrack.getQNMergeTrackOption());
            }
        }
        // Audio tracks are added with their existing options, since they need no position.
        List<RemoteTrack> remoteAudioTracks = mRemoteUserList.getRemoteAudioTracks();
        if (!remoteAudioTracks.isEmpty()) {
            for (RemoteTrack remoteTrack : remoteAudioTracks) {
                if (!remoteTrack.isTrackInclude()) {
                    continue;
                }
                tracks.add(remoteTrack.getQNMergeTrackOption());
            }
        }
        // Video and audio options are applied together as a single layout list.
        mEngine.setMergeStreamLayouts(tracks, null);
    }

    private static int getSystemUiVisibility() {
        // Hides the navigation and status bars; sticky immersive mode, added from API level 19,
        // lets the bars reappear briefly on swipe.
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 19) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return flags;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_video_call;
    }


    @Override
    public boolean onBackPressedSupport() {
        Logutils.e("//**out");
        // A dialog from the base class that is still showing is dismissed before the normal back
        // handling runs.
        if (baseDialog != null && baseDialog.isShowing()) {
            baseDialog.dismiss();
        }
        return super.onBackPressedSupport();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
