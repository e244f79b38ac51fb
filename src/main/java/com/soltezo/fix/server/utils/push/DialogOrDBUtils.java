/*
 * Routes incoming IM push messages by jump type. Video call signals are checked against saved room
 * tokens and become a call screen or notification. Profile-change types trigger a user info
 * reload. All other messages are stored once in the local database, then shown as an in-app dialog
 * or a system notification. Offline batches are only stored, and one delayed handler message
 * reports their combined count. The handler field is the shared hub: the other methods post codes
 * 1000, 2000 or the default to it, and it decides at run time whether the app's own screens are
 * showing.
 */
package com.soltezo.fix.server.utils.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.DBUtil.IMDButil;
import com.soltezo.fix.server.MainActivity;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.utils.IsOurViewUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.NotifyManager;
import com.soltezo.fix.server.utils.SoundUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import rx.Subscriber;

public class DialogOrDBUtils {

    public final int OFFLINE_MAX = 3;

    private App app;
    private Context context;
    private IMDButil imdButil;
    /**
     * Gate for offline batches: false from the moment a batch is accepted until the 2000 message
     * runs one second later; a batch arriving in that window is added to the pending count.
     */
    private boolean offlineIdle = true;
    /**
     * List handed to the 2000 message; later batches inside the one-second window append to this
     * same object, so the count the handler reads includes them.
     */
    private List<IMBean> offlineBatch;

    public DialogOrDBUtils(App app, Context context) {
        this.app = app;
        this.context = context;
        imdButil = new IMDButil();
    }


    /**
     * 离线通知
     */
    public void handleIMMessageOffline(List<IMBean> list) {
        // When busy, the list is saved and added to the pending count.
        if (offlineIdle) {
            offlineIdle = false;
            // Copying leaves the caller's list untouched when later batches are appended. For
            // example, a batch of 3 and then a batch of 2 half a second later produce one 9940
            // event with count 5.
            offlineBatch = new ArrayList<>(list);
            Message mes = new Message();
            mes.what = 2000;
            mes.obj = offlineBatch;
            handler.sendMessageDelayed(mes, 1000);
        } else {
            offlineBatch.addAll(list);
        }
        // Every message in every batch is handled as offline, whether or not the batch opened a
        // new window: video call signals get no action, profile types trigger a reload and the
        // rest are only saved.
        for (IMBean imBean : list) {
            handleIMMessage(imBean, true);
        }

    }

    /**
     * Posts event 7101 to MainActivity's scope only for the listed jump types; it is called only
     * after an in-app dialog is shown, not for system notifications.
     */
    private void checkRefreshNumber(IMBean imBean) {
        int type = imBean.getJump_type();
        if (type == 22 || type == 23 || type == 26 || type == 27 || type == 37 || type == 80 || type == 45 || type == 46) {
            OverallMessageBean biu = new OverallMessageBean(7101, true);
            EventBusActivityScope.getDefault(MainActivity.instance).post(biu);
        }
    }

    /**
     * 本地处理消息
     */
    public void handleIMMessage(IMBean im, boolean offline) {

        // Video call signals are acted on only when received live; offline ones get no action.
        if (im.getJump_type() == Constants.PUSHJUMP_TYPE_ORDERRTC_START || im.getJump_type() == Constants.PUSHJUMP_TYPE_ORDERRTC_BUSY || im.getJump_type() == Constants.PUSHJUMP_TYPE_ORDERRTC_END) {//视频呼叫
            if (!offline) {
                check(im);
            }
        } else if (im.getJump_type() == 71 || im.getJump_type() == 72 || im.getJump_type() == 73 || im.getJump_type() == 75 || im.getJump_type() == 76) {
            // Jump types 71, 72, 73, 75 and 76 reload the profile whether live or offline; 74 is
            // not among them and takes the default path.
            Logutils.e("TIM***updata");
            updataUserInfo();
        } else {
            if (!offline) {
                showDialogOrNotify(im);
            } else {
                // Offline messages are stored without any dialog; saveDB skips a msg number that
                // is already stored.
                saveDB(im);//是否已经保存过了
            }
        }
    }

    private void showDialogOrNotify(IMBean im) {
        // The existence check must run before saveDB, since saving would make it succeed and the
        // message would never be shown; a repeated msg number shows nothing.
        if (!IMDButil.checkHaveMessageForMsgId(im.getMsg_num())) {
            saveDB(im);
            showDialog(im);
        }
    }

    private void showDialog(IMBean im) {
        // Posts code 1000 instead of showing directly, so the dialog or notification work runs on
        // the handler's thread.
        Message mes = new Message();
        mes.what = 1000;
        mes.obj = im;
        handler.sendMessage(mes);
    }

    private void saveDB(IMBean im) {
        // The current user id and time are stamped only on the first save of a msg number; a
        // duplicate leaves the stored record as it is.
        if (!imdButil.haveData(im.getMsg_num())) {
            im.setUserId(UserUtils.getUserId(context));
            im.setTime(TimeUtils.getCurrentTime());
            imdButil.saveMessage(im);//这里保存了数据
        }
    }


    private RoomTokenBean changeData(IMBean im) {
        // Copies the call's encode string and msg number, plus the current user and time, into a
        // room token record that check later uses to detect a repeat.
        RoomTokenBean bean = new RoomTokenBean();
        bean.setUser_id(UserUtils.getUserId(context));
        bean.setEncode_str(im.getEncode_str());
        bean.setMsg_num(im.getMsg_num());
        bean.setTime(TimeUtils.getCurrentTime());
        return bean;
    }

    /**
     * 视频呼叫服务方处理
     */
    private void check(IMBean im) {
        // A room token record for this msg number means the signal was already handled, so a
        // repeated push does nothing. The record is saved before dispatch, so each signal type is
        // acted on once.
        boolean haveData = imdButil.haveRoomTokenData(im.getMsg_num());
        if (haveData) {
            return;
        }
        RoomTokenBean roomTokenBean = changeData(im);
        roomTokenBean.setUserId(UserUtils.getUserId(context));
        roomTokenBean.setTime(TimeUtils.getCurrentTime());
        roomTokenBean.save();
        switch (im.getJump_type()) {
            case Constants.PUSHJUMP_TYPE_ORDERRTC_START:
                Message mes = new Message();
                mes.obj = im;
                // START reaches the handler's default case after two seconds, since what is left
                // at 0.
                handler.sendMessageDelayed(mes, 2000);
                break;
            case Constants.PUSHJUMP_TYPE_ORDERRTC_BUSY:
                // Inside the app the open call screen is closed with a busy message; outside it
                // only the ringing is stopped.
                if (IsOurViewUtils.isInOurUserInterface(context)) {
                    app.getBaseFragment().closeVideoCall("该用户正忙");
                } else {
                    SoundUtils.stopRing();
                }
                break;
            case Constants.PUSHJUMP_TYPE_ORDERRTC_END:
                if (IsOurViewUtils.isInOurUserInterface(context)) {
                    app.getBaseFragment().closeVideoCall();
                } else {
                    SoundUtils.stopRing();
                }
                break;

        }
    }


    /**
     * 更新用户信息
     */
    public void updataUserInfo() {
        // Network errors are ignored. Only a response with type 0 updates the stored login info,
        // marks it updated and posts event 7100.
        UserLoader.getUserInfo().subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                if (netReturnBean.getType() == 0) {
                    LoginBean bean = JSONObject.parseObject(netReturnBean.getJson(), LoginBean.class);
                    UserUtils.setLoginInfo(context, bean, false);
                    UserUtils.setUpdata(context);
                    sendMessage();
                }
            }
        });
    }

    private void sendMessage() {
        OverallMessageBean biu = new OverallMessageBean(7100, true);
        EventBusActivityScope.getDefault(MainActivity.instance).post(biu);
    }


    /**
     * 延时或通过notification来接受
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    IMBean im = (IMBean) msg.obj;
                    if (IsOurViewUtils.isInOurUserInterface(context)) {
                        NotifyManager.showNotifyDialog(MainActivity.instance, im);
                        checkRefreshNumber(im);
                    } else {
                        NotifyManager.showNotification(context, im);
                    }
                    break;
                case 2000:
                    // The count is read when the message runs, after any appends made during the
                    // one-second window; resetting offlineIdle here opens the next window.
                    List<IMBean> list = (List<IMBean>) msg.obj;
                    OverallMessageBean biu = new OverallMessageBean(9940, true);
                    biu.setWhat(list.size());
                    EventBusActivityScope.getDefault(MainActivity.instance).post(biu);
                    offlineIdle = true;
                    break;
                default:
                    IMBean im2 = (IMBean) msg.obj;
                    if (IsOurViewUtils.isInOurUserInterface(context)) {
                        videoCall(im2);
                    } else {
                        // Outside the app, the call bean is attached under jpush_bean to the
                        // intent of each running MainActivity, with FLAG_ACTIVITY_NEW_TASK set;
                        // then a video call notification is posted.
                        List<Activity> activities = App.getAllActivity();
                        if (activities != null && activities.size() > 0) {
                            for (int i = 0; i < activities.size(); i++) {
                                Activity at = activities.get(i);
                                if (at.getClass().getName().equals(MainActivity.class.getName())) {
                                    Intent intent = at.getIntent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("jpush_bean", im2);
                                    intent.putExtras(bundle);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    at.setIntent(intent);
                                    Logutils.e("//--activity intent");
                                }
                            }
                        }
                        NotifyManager.showVideCallNotification(context, im2);
                    }
                    break;
            }
        }
    };

    /**
     * 视频呼叫
     */
    public void videoCall(IMBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("encode_str", bean.getEncode_str());
        // If a call is already in progress, the token request carries type 3.
        boolean checkVideCalling = app.getBaseFragment().checkVideCalling();
        if (checkVideCalling) {
            map.put("type", "3");
        }
        OrderTaskLoader.getVideoCallToken2(bean.getOrder_id(), map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 0 opens the call screen only when the returned room token is non-empty,
                // with state set to 1. Type 1 reports the server code and message. Other types and
                // network errors are ignored.
                switch (netReturnBean.getType()) {
                    case 0:
                        RoomTokenBean bean = JSONObject.parseObject(netReturnBean.getJson(), RoomTokenBean.class);
                        if (!TextUtils.isEmpty(bean.getRoomToken())) {
                            bean.setState(1);
                            app.getBaseFragment().start(VideoCallFragment.newInstance(bean));
                        }
                        break;
                    case 1:
                        app.getBaseFragment().onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

}
