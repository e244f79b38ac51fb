/*
 * Shows up to three voice recordings as tappable slots, plays one at a time with a frame
 * animation, and lets a hold-to-talk button add new recordings that are uploaded right away.
 * Recordings arrive in bulk from setOrderAudio or setAudioLoc, or one by one through the Handler,
 * whose message 1 fills the first hidden slot, starts its upload and hides the button once all
 * three slots are used. Slot visibility doubles as the record of which slots hold data, so beans,
 * layouts and the button are changed together. Tapping a slot releases the other slots' players
 * before its own starts, and any completion releases all of them. Deleting a slot shifts later
 * recordings forward by copying fields, and getAduioData and getUpAudioData read back whatever
 * slots remain.
 */
package com.soltezo.fix.server.ui.view.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.UpAudioBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.UploadImageUtils;
import com.soltezo.fix.server.utils.VoiceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the BaseView hooks load, clean, haveBottom and viewId; the type field, hasData and
 * setShow used below come from that base class.
 */
public class AudioListView extends BaseView {

    private LinearLayout ly_top;
    private ImageView im1, im2, im3;
    private TextView tv1, tv2, tv3;
    private LinearLayout ly1, ly2, ly3;
    private LinearLayout ly_all;

    /**
     * Beans behind slots 1 to 3; a null bean means the slot is empty, and both getters return only
     * the non-null ones in slot order.
     */
    private MediaBean mediaBean1, mediaBean2, mediaBean3;

    /**
     * Frame animations taken from the three slot images; each start of one is preceded by stopping
     * and rewinding the other two, so at most one runs after a tap.
     */
    private AnimationDrawable im1Drawable, im2Drawable, im3Drawable;
    /**
     * One player per slot, created on the first tap of that slot and set back to null when
     * stopPlay or stopOther releases it, so a null player means the next tap plays from the
     * beginning.
     */
    private MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3;

    /**
     * True after a tap paused slot 1, so the next tap resumes it; cleared on completion, on resume
     * and when a new player is created.
     */
    private boolean pasue1 = false;         //暂停时记录下，下次点击时继续播放
    /**
     * True while slot 1's player was created in the current tap, so that same tap does not pause
     * it right away; stopPlay sets all three back to true.
     */
    private boolean fist1 = true;

    /**
     * Same roles as pasue1 and fist1, for slot 2.
     */
    private boolean pasue2 = false;
    private boolean fist2 = true;

    /**
     * Same roles as pasue1 and fist1, for slot 3.
     */
    private boolean pasue3 = false;
    private boolean fist3 = true;

    /**
     * Hold-to-talk button; hidden once all three slots hold a recording and shown again after any
     * delete call.
     */
    private TextView btn;

    /**
     * Receives every touch on the button; with none set, touches are still consumed but nothing
     * reaches a recorder.
     */
    private OnAudioTouchListener onAudioTouchListener;

    private Context context;
    private View baseView;

    /**
     * Created once in the constructor and handed to the touch listener with every event, so all
     * touches share one recorder instance.
     */
    private VoiceUtils voiceUtils;

    /**
     * Receives upload failures, playback failures from message 4 and too-short recordings from
     * message 2; each use is null-checked, so it is optional.
     */
    private upLoadCallback upLoadCallback;

    /**
     * Upload credentials passed to UploadImageUtils for every new recording; initAudioUpload has
     * to set them before the first message 1 arrives, or null values are passed.
     */
    private String key;
    private String token;

    /**
     * Gates delete; while false, confirming the dialog removes nothing, though the container and
     * button are still shown.
     */
    private boolean canDelLongClick = false;        //是否可以长按删除

    /**
     * Reused by getUpAudioData, which clears and refills this one instance on each call.
     */
    private List<UpAudioBean> upAudioBeans = new ArrayList<>();


    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread creating
     * the view, normally the main thread, and messages posted from recording or player callbacks
     * update the views there. Message 1 carries a new MediaBean in obj, 2 means the recording was
     * too short, 3 stops every slot animation and 4 reports a playback failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:            //success
                    // Static, so the flag is shared by every AudioListView instance until
                    // setIsSuccess resets it.
                    isSuccess = true;
                    btn.setBackgroundResource(R.drawable.btn_bg_sound_blue);
                    btn.setText("按住说话");
                    btn.setVisibility(VISIBLE);
                    ly_all.setVisibility(View.VISIBLE);
                    hasData = true;
                    // The target slot is picked from visibility: ly1 hidden means slot 1, ly1
                    // shown with ly2 hidden means slot 2, both shown means slot 3. For example,
                    // with two recordings present the new one lands in slot 3 and the button is
                    // hidden because no slot is left.
                    if (ly1.getVisibility() == View.VISIBLE) {
                        if (ly2.getVisibility() == View.VISIBLE) {

                            mediaBean3 = (MediaBean) msg.obj;
                            // Upload starts as soon as the recording is placed; the server id is
                            // filled in later by the upload callback.
                            upLoad(mediaBean3, 3);
                            tv3.setText(mediaBean3.getSeconds() + "\u2033");
                            ly3.setVisibility(View.VISIBLE);
                            btn.setVisibility(GONE);
                        } else {

                            mediaBean2 = (MediaBean) msg.obj;
                            upLoad(mediaBean2, 2);
                            ly2.setVisibility(View.VISIBLE);
                            tv2.setText(mediaBean2.getSeconds() + "\u2033");

                            // INVISIBLE rather than GONE, so the empty slot still keeps its place
                            // in the layout.
                            ly3.setVisibility(View.INVISIBLE);
                            btn.setVisibility(VISIBLE);
                        }
                    } else {

                        mediaBean1 = (MediaBean) msg.obj;
                        upLoad(mediaBean1, 1);
                        tv1.setText(mediaBean1.getSeconds() + "\u2033");

                        ly1.setVisibility(View.VISIBLE);
                        ly2.setVisibility(View.INVISIBLE);
                        ly3.setVisibility(View.INVISIBLE);
                        btn.setVisibility(VISIBLE);
                    }

                    break;
                case 2:            //录音时间太短
                    // Only forwarded; slots and beans stay unchanged.
                    if (upLoadCallback != null) {
                        upLoadCallback.recordTooShort();
                    }
                    break;
                case 3:

                    // Stops without rewinding, so each animation stays on the frame it had
                    // reached.
                    im1Drawable.stop();
                    im2Drawable.stop();
                    im3Drawable.stop();

                    break;
                case 4:
                    // Posted by every player's error listener and by a failed prepare in the tap
                    // handlers.
                    if (upLoadCallback != null) {
                        upLoadCallback.play_Error();
                    }
                    break;
            }
        }
    };

    private String voicePath;

    private static boolean isSuccess = false;

    /**
     * Lets outside code clear or set the shared success flag, for example before a new recording
     * session.
     */
    public static void setIsSuccess(boolean bol) {
        isSuccess = bol;
    }

    public static boolean isSuccess() {
        return isSuccess;
    }

    /**
     * context is stored before initView because inflation uses it, and init runs after initView
     * because its listeners refer to the views found there.
     */
    public AudioListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        voiceUtils = new VoiceUtils(context);
        initView();
        init();
    }

    /**
     * Exposed so code outside the touch path can post messages 1 to 4 to this view.
     */
    public Handler getHandler() {
        return handler;
    }

    public VoiceUtils getVoiceUtils() {
        return voiceUtils;
    }


    /**
     * For the listed page types the view's visibility comes from BaseView's checkVisibility; any
     * other type leaves visibility as it was.
     */
    @Override
    public void load() {
        switch (type) {
            case REPORT:
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
                this.setVisibility(checkVisibility());
                break;
            default:
                break;
        }
    }

    /**
     * Empties all three slots and hides the container; players, animations and the button are not
     * touched here.
     */
    @Override
    public void clean() {
        mediaBean1 = null;
        mediaBean2 = null;
        mediaBean3 = null;

        ly1.setVisibility(View.INVISIBLE);
        ly2.setVisibility(View.INVISIBLE);
        ly3.setVisibility(View.INVISIBLE);
        ly_all.setVisibility(View.GONE);
    }

    /**
     * Inflates v_audio_list with this view as parent and caches the button, the top row, the
     * container and each slot's layout, image and label.
     */
    private void initView() {

        baseView = LayoutInflater.from(context).inflate(R.layout.v_audio_list, this, true);
        btn = baseView.findViewById(R.id.v_audio_detail);
        ly_all = baseView.findViewById(R.id.v_audio_ly_all);
        ly_top = baseView.findViewById(R.id.v_audio_ly_top);
        ly1 = baseView.findViewById(R.id.v_audio_ly_1);
        im1 = baseView.findViewById(R.id.v_audio_im_1);
        tv1 = baseView.findViewById(R.id.v_audio_tv_1);
        // The cast requires the layout to give each slot image an animation drawable; any other
        // drawable type throws ClassCastException during construction.
        im1Drawable = (AnimationDrawable) im1.getDrawable();

        ly2 = baseView.findViewById(R.id.v_audio_ly_2);
        im2 = baseView.findViewById(R.id.v_audio_im_2);
        tv2 = baseView.findViewById(R.id.v_audio_tv_2);
        im2Drawable = (AnimationDrawable) im2.getDrawable();

        ly3 = baseView.findViewById(R.id.v_audio_ly_3);
        im3 = baseView.findViewById(R.id.v_audio_im_3);
        tv3 = baseView.findViewById(R.id.v_audio_tv_3);
        im3Drawable = (AnimationDrawable) im3.getDrawable();

    }

    /**
     * Wires the button's touch listener and each slot's tap and long-press handlers; the three
     * slot handlers differ only in which player, flags and animation they use.
     */
    private void init() {

        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (onAudioTouchListener != null) {
                    onAudioTouchListener.onAudioTouch(btn, event, handler, voiceUtils);
                }

                // Always consumes the touch so the button keeps receiving the rest of the press,
                // including the up event that ends a hold.
                return true;
            }
        });

        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden slots ignore taps, and a visible slot without a bean does nothing either.
                if (ly1.getVisibility() == View.VISIBLE) {
                    if (mediaBean1 == null) {
                        return;
                    }
                    //播放音频

                    stopOther(1);

                    // A new player is built and started synchronously within this same tap, on the
                    // first tap of a slot or the first tap after a release.
                    if (mediaPlayer1 == null) {
                        mediaPlayer1 = new MediaPlayer();
                        fist1 = true;
                        pasue1 = false;

                        // Completion calls stopPlay, which releases every player and resets all
                        // fist flags, so the next tap on any slot starts playback from the
                        // beginning.
                        mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //播放结束
                                stopPlay();

                                pasue1 = false;
                                im1Drawable.selectDrawable(0);
                                im1Drawable.stop();
                            }
                        });
                        // Returning true marks the error handled, so the player does not also
                        // invoke its completion listener.
                        mediaPlayer1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                handler.sendEmptyMessage(4);
                                return true;
                            }
                        });

                        // If slot 1's animation is still running from before, it is rewound and
                        // stopped here instead of being started.
                        if (im1Drawable.isRunning()) {         //如果动画在运行中，就停止并重置im1Drawable
                            im1Drawable.selectDrawable(0);
                            im1Drawable.stop();
                        } else {


                            im2Drawable.stop();
                            im2Drawable.selectDrawable(0);
                            im3Drawable.stop();
                            im3Drawable.selectDrawable(0);

                            im1Drawable.start();            //开始播放动画
                        }

                        // prepare is the blocking variant, so the source is ready before start
                        // runs; an IOException such as an unreadable path is turned into message
                        // 4.
                        try {
                            mediaPlayer1.setDataSource(mediaBean1.getFull_path());
                            mediaPlayer1.setVolume(1f, 1f);
                            mediaPlayer1.setLooping(false);
                            mediaPlayer1.prepare();
                            mediaPlayer1.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(4);
                        }
                    }

                    // Toggle step traced over three taps: tap one creates the player with fist1
                    // true, so this test fails, fist1 becomes false and pasue1 is false, so
                    // nothing else happens; tap two finds it playing with fist1 false and pauses
                    // it, setting pasue1; tap three finds it not playing, and pasue1 makes it
                    // resume and restart the animation.
                    if (mediaPlayer1.isPlaying() && !fist1) {
                        mediaPlayer1.pause();
                        pasue1 = true;
                        im1Drawable.selectDrawable(0);
                        im1Drawable.stop();

                    } else {

                        fist1 = false;
                        if (pasue1) {
                            pasue1 = false;
                            mediaPlayer1.start();
                            im2Drawable.stop();
                            im2Drawable.selectDrawable(0);
                            im3Drawable.stop();
                            im3Drawable.selectDrawable(0);
                            im1Drawable.start();            //开始播放动画
                        }
                    }
                }
            }
        });
        // Returning false leaves the long press unconsumed, so the slot's tap handler can still
        // run when the finger lifts.
        ly1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDialog(1);
                return false;
            }
        });

        // Same tap logic as slot 1, using mediaPlayer2, fist2, pasue2 and im2Drawable.
        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ly2.getVisibility() == View.VISIBLE) {
                    if (mediaBean2 == null) {
                        return;
                    }

                    stopOther(2);

                    if (mediaPlayer2 == null) {
                        mediaPlayer2 = new MediaPlayer();
                        fist2 = true;
                        pasue2 = false;

                        mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //播放结束

                                pasue2 = false;

                                // Runs after pasue2 is cleared here, the reverse of slot 1's
                                // order; both flags end the same because stopPlay does not touch
                                // pause flags.
                                stopPlay();

                                im2Drawable.selectDrawable(0);
                                im2Drawable.stop();
                            }
                        });
                        mediaPlayer2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                handler.sendEmptyMessage(4);
                                return true;
                            }
                        });

                        if (im2Drawable.isRunning()) {         //如果动画在运行中，就停止并重置im2Drawable
                            im2Drawable.selectDrawable(0);
                            im2Drawable.stop();
                        } else {

                            im1Drawable.stop();
                            im1Drawable.selectDrawable(0);
                            im3Drawable.stop();
                            im3Drawable.selectDrawable(0);

                            im2Drawable.start();            //开始播放动画
                        }

                        try {
                            mediaPlayer2.setDataSource(mediaBean2.getFull_path());
                            mediaPlayer2.setVolume(1f, 1f);
                            mediaPlayer2.setLooping(false);
                            mediaPlayer2.prepare();
                            mediaPlayer2.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(4);
                        }
                    }

                    if (mediaPlayer2.isPlaying() && !fist2) {

                        mediaPlayer2.pause();

                        pasue2 = true;
                        im2Drawable.selectDrawable(0);
                        im2Drawable.stop();

                    } else {

                        fist2 = false;
                        if (pasue2) {
                            pasue2 = false;
                            mediaPlayer2.start();
                            im1Drawable.stop();
                            im1Drawable.selectDrawable(0);
                            im3Drawable.stop();
                            im3Drawable.selectDrawable(0);
                            im2Drawable.start();            //开始播放动画
                        }
                    }
                }
            }
        });
        ly2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDialog(2);
                return false;
            }
        });

        // Same tap logic as slot 1, using mediaPlayer3, fist3, pasue3 and im3Drawable.
        ly3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ly3.getVisibility() == View.VISIBLE) {
                    if (mediaBean3 == null) {
                        return;
                    }

                    stopOther(3);
                    if (mediaPlayer3 == null) {
                        mediaPlayer3 = new MediaPlayer();
                        fist3 = true;
                        pasue3 = false;

                        mediaPlayer3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //播放结束
                                pasue3 = false;
                                stopPlay();
                                im3Drawable.selectDrawable(0);
                                im3Drawable.stop();
                            }
                        });
                        mediaPlayer3.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                handler.sendEmptyMessage(4);
                                return true;
                            }
                        });

                        if (im3Drawable.isRunning()) {         //如果动画在运行中，就停止并重置im3Drawable
                            im3Drawable.selectDrawable(0);
                            im3Drawable.stop();
                        } else {

                            im1Drawable.stop();
                            im1Drawable.selectDrawable(0);
                            im2Drawable.stop();
                            im2Drawable.selectDrawable(0);

                            im3Drawable.start();            //开始播放动画
                        }

                        try {
                            mediaPlayer3.setDataSource(mediaBean3.getFull_path());
                            mediaPlayer3.setVolume(1f, 1f);
                            mediaPlayer3.setLooping(false);
                            mediaPlayer3.prepare();
                            mediaPlayer3.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(4);
                        }
                    }

                    if (mediaPlayer3.isPlaying() && !fist3) {
                        mediaPlayer3.pause();
                        pasue3 = true;
                        im3Drawable.selectDrawable(0);
                        im3Drawable.stop();

                    } else {
                        fist3 = false;
                        if (pasue3) {
                            pasue3 = false;
                            mediaPlayer3.start();
                            im2Drawable.stop();
                            im2Drawable.selectDrawable(0);
                            im1Drawable.stop();
                            im1Drawable.selectDrawable(0);
                            im3Drawable.start();            //开始播放动画
                        }
                    }
                }
            }
        });
        ly3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelDialog(3);
                return false;
            }
        });
    }

    /**
     * Fills the slots from an order's voice list for display; the top row is hidden, and the whole
     * view is shown or hidden depending on whether any recordings exist.
     */
    public void setOrderAudio(OrderDetailBean detailBean) {

        ly_top.setVisibility(View.GONE);

        // A null detail, null order, null list or empty list all go to the else branch and hide
        // the view.
        if (detailBean != null && detailBean.getOrder() != null && detailBean.getOrder().getVoice_list() != null && detailBean.getOrder().getVoice_list().size() > 0) {
            ly_all.setVisibility(View.VISIBLE);
            setShow(true);
            this.setVisibility(View.VISIBLE);
            // A list of more than three entries matches no case, so the slots keep what they held
            // while the container is shown.
            switch (detailBean.getOrder().getVoice_list().size()) {
                case 1:
                    mediaBean1 = detailBean.getOrder().getVoice_list().get(0);
                    // Each bean's url is set to its own full path, the same path the tap handlers
                    // play from.
                    mediaBean1.setUrl(detailBean.getOrder().getVoice_list().get(0).getFull_path());
                    tv1.setText(mediaBean1.getSeconds() + "\u2033");
                    ly1.setVisibility(View.VISIBLE);

                    ly2.setVisibility(View.INVISIBLE);
                    ly3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mediaBean1 = detailBean.getOrder().getVoice_list().get(0);
                    mediaBean1.setUrl(detailBean.getOrder().getVoice_list().get(0).getFull_path());
                    tv1.setText(mediaBean1.getSeconds() + "\u2033");
                    ly1.setVisibility(View.VISIBLE);

                    mediaBean2 = detailBean.getOrder().getVoice_list().get(1);
                    mediaBean2.setUrl(detailBean.getOrder().getVoice_list().get(1).getFull_path());
                    ly2.setVisibility(View.VISIBLE);
                    tv2.setText(mediaBean2.getSeconds() + "\u2033");
                    ly3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    mediaBean1 = detailBean.getOrder().getVoice_list().get(0);
                    mediaBean1.setUrl(detailBean.getOrder().getVoice_list().get(0).getFull_path());
                    tv1.setText(mediaBean1.getSeconds() + "\u2033");
                    ly1.setVisibility(View.VISIBLE);

                    mediaBean2 = detailBean.getOrder().getVoice_list().get(1);
                    mediaBean2.setUrl(detailBean.getOrder().getVoice_list().get(1).getFull_path());
                    ly2.setVisibility(View.VISIBLE);
                    tv2.setText(mediaBean2.getSeconds() + "\u2033");

                    mediaBean3 = detailBean.getOrder().getVoice_list().get(2);
                    mediaBean3.setUrl(detailBean.getOrder().getVoice_list().get(2).getFull_path());
                    tv3.setText(mediaBean3.getSeconds() + "\u2033");
                    ly3.setVisibility(View.VISIBLE);

                    break;
            }

        } else {
            ly_all.setVisibility(View.GONE);
            setShow(false);
            this.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化音频数据
     */
    public void setAudioLoc(List<MediaBean> list) {

        // Unlike setOrderAudio, this leaves ly_top and the view's own visibility alone and also
        // drives the button; a null or empty list hides only the container and keeps the old
        // beans.
        if (list != null && list.size() > 0) {
            ly_all.setVisibility(View.VISIBLE);

            switch (list.size()) {

                case 1:
                    mediaBean1 = list.get(0);
                    // Beans past the list size are cleared, so the getters then return exactly the
                    // list's entries; the three-entry case overwrites all of them.
                    mediaBean2 = null;
                    mediaBean3 = null;
                    tv1.setText(mediaBean1.getSeconds() + "\u2033");
                    ly1.setVisibility(View.VISIBLE);

                    ly2.setVisibility(View.INVISIBLE);
                    ly3.setVisibility(View.INVISIBLE);
                    btn.setVisibility(View.VISIBLE);

                    break;

                case 2:
                    mediaBean1 = list.get(0);
                    tv1.setText(mediaBean1.getSeconds() + "\u2033");
                    ly1.setVisibility(View.VISIBLE);

                    mediaBean2 = list.get(1);
                    mediaBean3 = null;
                    ly2.setVisibility(View.VISIBLE);
                    tv2.setText(mediaBean2.getSeconds() + "\u2033");
                    ly3.setVisibility(View.INVISIBLE);
                    btn.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mediaBean1 = list.get(0);
                    tv1.setText(mediaBean1.getSeconds() + "\u2033");
                    ly1.setVisibility(View.VISIBLE);

                    mediaBean2 = list.get(1);
                    ly2.setVisibility(View.VISIBLE);
                    tv2.setText(mediaBean2.getSeconds() + "\u2033");

                    mediaBean3 = list.get(2);
                    tv3.setText(mediaBean3.getSeconds() + "\u2033");
                    ly3.setVisibility(View.VISIBLE);

                    // Three recordings fill every slot, so the button is hidden, matching message
                    // 1.
                    btn.setVisibility(View.GONE);
                    break;
            }
        } else {

            ly_all.setVisibility(View.GONE);
        }


    }

    public void setUpLoadCallback(AudioListView.upLoadCallback upLoadCallback) {
        this.upLoadCallback = upLoadCallback;
    }

    /**
     * Has to be called before any recording arrives, since upLoad reads these values when message
     * 1 is handled.
     */
    public void initAudioUpload(String key, String token) {
        this.key = key;
        this.token = token;
    }

    public void setCanDelLongClick(boolean canDelLongClick) {
        this.canDelLongClick = canDelLongClick;
    }

    /**
     * Builds upload entries from file name, server id and seconds, in slot order. It calls
     * getFileAudio().getName() on each held bean, so every held bean needs a local file, and the
     * id is whatever the upload callback has set so far. The returned list is the shared field, so
     * a later call changes an earlier result.
     */
    public List<UpAudioBean> getUpAudioData() {

        upAudioBeans.clear();
        if (mediaBean1 != null) {
            upAudioBeans.add(new UpAudioBean(mediaBean1.getFileAudio().getName(), mediaBean1.getId(), mediaBean1.getSeconds()));
        }
        if (mediaBean2 != null) {
            upAudioBeans.add(new UpAudioBean(mediaBean2.getFileAudio().getName(), mediaBean2.getId(), mediaBean2.getSeconds()));
        }
        if (mediaBean3 != null) {
            upAudioBeans.add(new UpAudioBean(mediaBean3.getFileAudio().getName(), mediaBean3.getId(), mediaBean3.getSeconds()));
        }
        return upAudioBeans;
    }

    /**
     * Returns a new list on each call with the non-null beans in slot order; upLoad also uses it
     * to find the bean that now holds an uploaded file.
     */
    public List<MediaBean> getAduioData() {


        List<MediaBean> list = new ArrayList<>();

        if (mediaBean1 != null) {
            list.add(mediaBean1);
        }
        if (mediaBean2 != null) {
            list.add(mediaBean2);
        }
        if (mediaBean3 != null) {
            list.add(mediaBean3);
        }

        return list;
    }


    /**
     * The server key goes to whichever bean holds the uploaded file when the upload finishes, so
     * slots shifted in the meantime still get the right key, and a deleted recording gets none.
     */
    private void upLoad(MediaBean mediaBean, int type) {
        // Captured before the upload starts; the match below is by reference, not by comparing
        // file paths.
        final Object audio = mediaBean.getFileAudio();
        UploadImageUtils.uploadAudio(context, mediaBean.getFileAudio(), token, key, new UploadImageUtils.UploadFinish() {
            @Override
            public void finish(String key) {
                // The parameter key shadows the field; the value set on the bean is the one handed
                // back by the upload.
                for (MediaBean bean : getAduioData()) {
                    if (bean.getFileAudio() == audio) {
                        bean.setId(key);
                    }
                }
            }

            @Override
            public void error() {
                if (upLoadCallback != null) {
                    upLoadCallback.onError();
                }
            }
        });
    }

    /**
     * Asks for confirmation before delete; cancel only dismisses, and the captured slot number
     * makes the later confirm act on the slot that was long-pressed.
     */
    private void showDelDialog(final int ly) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dv_text, null);
        TextView textView = view.findViewById(R.id.dv_text);
        textView.setText("是否确认删除此条语音");
        builder.customView(view);
        builder.titleShow(false);
        builder.leftText("取消");
        builder.rightText("确定");
        builder.rightTextColorRes(R.color.blue);
        builder.leftTextColorRes(R.color._9e9e9e);
        builder.dismissType(MessageDialog.DismissType.AUTO);
        builder.callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                delete(ly);
                dialog.dismiss();
            }
        });
        builder.build().show();
    }

    /**
     * Removes the recording in the given slot and closes the gap by copying later beans' fields
     * forward rather than moving bean references. Example with A, B, C in slots 1 to 3: deleting
     * slot 1 gives bean1 B's data and bean2 C's data, nulls bean3 and hides slot 3. The container
     * and button are shown before canDelLongClick is checked.
     */
    private void delete(int ly) {

        switch (ly) {
            case 1:
                ly_all.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                if (ly1.getVisibility() == View.VISIBLE && canDelLongClick) {
                    if (ly3.getVisibility() == View.VISIBLE) {            //三条都有数据，后面的依次前移
                        ly3.setVisibility(View.INVISIBLE);

                        // Path, seconds, file and id are copied together, so a pending upload
                        // finish still matches the file now held by bean1.
                        mediaBean1.setFull_path(mediaBean2.getFull_path());
                        mediaBean1.setSeconds(mediaBean2.getSeconds());
                        mediaBean1.setFileAudio(mediaBean2.getFileAudio());
                        mediaBean1.setId(mediaBean2.getId());
                        tv1.setText(mediaBean1.getSeconds() + "\u2033");

                        mediaBean2.setFull_path(mediaBean3.getFull_path());
                        mediaBean2.setSeconds(mediaBean3.getSeconds());
                        mediaBean2.setFileAudio(mediaBean3.getFileAudio());
                        mediaBean2.setId(mediaBean3.getId());

                        mediaBean3 = null;
                        tv2.setText(mediaBean2.getSeconds() + "\u2033");

                    } else if (ly2.getVisibility() == View.VISIBLE) {
                        ly2.setVisibility(View.INVISIBLE);

                        mediaBean1.setFull_path(mediaBean2.getFull_path());
                        mediaBean1.setSeconds(mediaBean2.getSeconds());
                        mediaBean1.setFileAudio(mediaBean2.getFileAudio());
                        mediaBean1.setId(mediaBean2.getId());

                        mediaBean2 = null;
                        tv1.setText(mediaBean1.getSeconds() + "\u2033");
                    } else {
                        // This was the only recording, so mediaBean1 is cleared as well.
                        ly1.setVisibility(View.INVISIBLE);
                        mediaBean1 = null;

                        ly_all.setVisibility(View.GONE);
                    }
                }

                break;
            case 2:
                ly_all.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                if (ly2.getVisibility() == View.VISIBLE && canDelLongClick) {
                    if (ly3.getVisibility() == View.VISIBLE) {            //第三条有数据，前移到第二条
                        ly3.setVisibility(View.INVISIBLE);
                        mediaBean2.setFull_path(mediaBean3.getFull_path());
                        mediaBean2.setSeconds(mediaBean3.getSeconds());
                        mediaBean2.setFileAudio(mediaBean3.getFileAudio());
                        mediaBean2.setId(mediaBean3.getId());

                        mediaBean3 = null;
                        tv2.setText(mediaBean2.getSeconds() + "\u2033");
                    } else {
                        // mediaBean2 is hidden and cleared, so the getters no longer return it.
                        ly2.setVisibility(View.INVISIBLE);
                        mediaBean2 = null;
                    }
                }

                break;
            case 3:
                ly_all.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                if (ly3.getVisibility() == View.VISIBLE && canDelLongClick) {
                    // mediaBean3 is cleared when it is hidden, so the getters no longer return it.
                    ly3.setVisibility(View.INVISIBLE);
                    mediaBean3 = null;
                }
                break;
        }

        // hasData follows slot 1 alone, since filling and deleting keep recordings packed from
        // slot 1.
        if (ly1.getVisibility() == View.VISIBLE) {
            hasData = true;
        } else {
            hasData = false;
        }
    }

    /**
     * Releases all three players and resets the first-tap flags; listeners are detached first so
     * the released players cannot call back into this view. Pause flags and animations are left
     * alone, which is why each completion listener rewinds its own animation.
     */
    public void stopPlay() {
        fist1 = true;
        fist2 = true;
        fist3 = true;

        if (mediaPlayer1 != null) {
            mediaPlayer1.setOnCompletionListener(null);
            mediaPlayer1.setOnErrorListener(null);
            mediaPlayer1.stop();         //停止音频的播放
            mediaPlayer1.reset();        //复位
            mediaPlayer1.release();      //释放资源
            mediaPlayer1 = null;
        }
        if (mediaPlayer2 != null) {
            mediaPlayer2.setOnCompletionListener(null);
            mediaPlayer2.setOnErrorListener(null);
            mediaPlayer2.stop();         //停止音频的播放
            mediaPlayer2.reset();        //复位
            mediaPlayer2.release();      //释放资源
            mediaPlayer2 = null;
        }
        if (mediaPlayer3 != null) {
            mediaPlayer3.setOnCompletionListener(null);
            mediaPlayer3.setOnErrorListener(null);
            mediaPlayer3.stop();         //停止音频的播放
            mediaPlayer3.reset();        //复位
            mediaPlayer3.release();      //释放资源
            mediaPlayer3 = null;
        }

    }

    public void setOnAudioTouchListener(OnAudioTouchListener onAudioTouchListener) {
        this.onAudioTouchListener = onAudioTouchListener;
    }

    /**
     * Releases the two players that do not belong to the tapped slot, detaching their listeners
     * first; an unknown slot number matches no case and releases nothing.
     */
    private void stopOther(int playback) {
        switch (playback) {
            case 1:

                if (mediaPlayer2 != null) {
                    mediaPlayer2.setOnCompletionListener(null);
                    mediaPlayer2.setOnErrorListener(null);
                    mediaPlayer2.stop();         //停止音频的播放
                    mediaPlayer2.reset();        //复位
                    mediaPlayer2.release();      //释放资源
                    mediaPlayer2 = null;
                }
                if (mediaPlayer3 != null) {
                    mediaPlayer3.setOnCompletionListener(null);
                    mediaPlayer3.setOnErrorListener(null);
                    mediaPlayer3.stop();         //停止音频的播放
                    mediaPlayer3.reset();        //复位
                    mediaPlayer3.release();      //释放资源
                    mediaPlayer3 = null;
                }
                break;
            case 2:

                if (mediaPlayer1 != null) {
                    mediaPlayer1.setOnCompletionListener(null);
                    mediaPlayer1.setOnErrorListener(null);
                    mediaPlayer1.stop();         //停止音频的播放
                    mediaPlayer1.reset();        //复位
                    mediaPlayer1.release();      //释放资源
                    mediaPlayer1 = null;
                }
                if (mediaPlayer3 != null) {
                    mediaPlayer3.setOnCompletionListener(null);
                    mediaPlayer3.setOnErrorListener(null);
                    mediaPlayer3.stop();         //停止音频的播放
                    mediaPlayer3.reset();        //复位
                    mediaPlayer3.release();      //释放资源
                    mediaPlayer3 = null;
                }
                break;
            case 3:

                if (mediaPlayer1 != null) {
                    mediaPlayer1.setOnCompletionListener(null);
                    mediaPlayer1.setOnErrorListener(null);
                    mediaPlayer1.stop();         //停止音频的播放
                    mediaPlayer1.reset();        //复位
                    mediaPlayer1.release();      //释放资源
                    mediaPlayer1 = null;
                }
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setOnCompletionListener(null);
                    mediaPlayer2.setOnErrorListener(null);
                    mediaPlayer2.stop();         //停止音频的播放
                    mediaPlayer2.reset();        //复位
                    mediaPlayer2.release();      //释放资源
                    mediaPlayer2 = null;
                }
                break;
        }
    }


    /**
     * Implemented by the screen hosting this view; it receives the button, the raw event, this
     * view's handler and its VoiceUtils, so it can post message 1 with a new MediaBean or message
     * 2 back to the view.
     */
    public interface OnAudioTouchListener {
        public void onAudioTouch(TextView view, MotionEvent event, Handler handler, VoiceUtils voiceUtils);
    }

    /**
     * onError is called on a failed upload, play_Error on message 4, and recordTooShort on message
     * 2.
     */
    public interface upLoadCallback {
        public void onError();

        public void play_Error();

        public void recordTooShort();
    }

    @Override
    public int haveBottom() {
        return 0;
    }

    /**
     * Returns the ORDER_AUDIO constant as this view's identifier.
     */
    @Override
    public int viewId() {
        return Constants.ORDER_AUDIO;
    }
}
