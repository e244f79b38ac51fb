package com.soltezo.fix.server.ui.view.video_call;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Controls of a running video call: call timer, the statistics lines, and buttons for hang up,
 * camera switch, microphone, video, speaker and beauty. The toggles report their new state
 * through the returned value of OnCallEvents and show it.
 */
public class VideoCallControlView extends LinearLayout {

    public interface OnCallEvents extends Chronometer.OnChronometerTickListener {
        void onCallHangUp();

        void onCameraSwitch();

        boolean onToggleMic();

        boolean onToggleVideo();

        boolean onToggleSpeaker();

        boolean onToggleBeauty();
    }

    private OnCallEvents events;
    private final Chronometer timer;
    private final TextView localAudioLog;
    private final TextView localVideoLog;
    private final TextView remoteLog;
    private final TextView camera;
    private final TextView video;
    private final TextView beauty;

    public VideoCallControlView(Context context) {
        this(context, null);
    }

    public VideoCallControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        timer = new Chronometer(context);
        timer.setTextColor(Color.WHITE);
        timer.setGravity(Gravity.CENTER);
        timer.setVisibility(GONE);
        addView(timer);
        localAudioLog = log();
        localVideoLog = log();
        remoteLog = log();
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        final TextView mic = button("静音");
        final TextView speaker = button("免提");
        camera = button("切换");
        video = button("视频");
        beauty = button("美颜");
        TextView hangUp = button("挂断");
        hangUp.setTextColor(Color.RED);
        for (TextView b : new TextView[]{mic, speaker, camera, video, beauty, hangUp}) {
            buttons.addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(buttons);
        hangUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    events.onCallHangUp();
                }
            }
        });
        camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    events.onCameraSwitch();
                }
            }
        });
        mic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    mic.setSelected(!events.onToggleMic());
                }
            }
        });
        video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    video.setSelected(!events.onToggleVideo());
                }
            }
        });
        speaker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    speaker.setSelected(events.onToggleSpeaker());
                }
            }
        });
        beauty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    beauty.setSelected(events.onToggleBeauty());
                }
            }
        });
    }

    private TextView log() {
        TextView t = new TextView(getContext());
        t.setTextColor(Color.WHITE);
        t.setTextSize(10);
        addView(t);
        return t;
    }

    private TextView button(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        t.setPadding(0, p, 0, p);
        return t;
    }

    public void setControlViewEvents(OnCallEvents events) {
        this.events = events;
        timer.setOnChronometerTickListener(events);
    }

    /** Voice-only call: the camera, video and beauty buttons are hidden. */
    public void setAudioOnly(boolean audioOnly) {
        int v = audioOnly ? GONE : VISIBLE;
        camera.setVisibility(v);
        video.setVisibility(v);
        beauty.setVisibility(v);
    }

    public void setmTimerVisibility(int visibility) {
        timer.setVisibility(visibility);
    }

    /** Starts the call timer from 00:00. */
    public void startTimer() {
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    public void updateLocalAudioLogText(String text) {
        localAudioLog.setText(text);
    }

    public void updateLocalVideoLogText(String text) {
        localVideoLog.setText(text);
    }

    public void updateRemoteLogText(String text) {
        remoteLog.setText(text);
    }
}
