/*
 * Shows a horizontal row of voice clips and, once showRecord is called, a press-and-hold button
 * that records a new clip. Recording runs through VoiceUtils, which reports back through the
 * handler. A finished clip is uploaded with the stored Uptoken and only then appended to the
 * adapter; the AudioChange listener then gets the full list, and the record row hides at three or
 * more clips. showRecord must run before any recording or handler message, since it creates
 * voiceUtils and sets the fragment used for error tips. setUptoken must run before a recording
 * finishes, or the upload is skipped.
 */
package com.soltezo.fix.server.ui.view_2176.media;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.AudioListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.media.AudioListView;
import com.soltezo.fix.server.utils.UploadImageUtils;
import com.soltezo.fix.server.utils.VoiceUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class AudioList extends LinearLayout {

    private Context context;
    private View baseView;
    public AlignTextView left_text;
    public RecyclerView audio_list;
    public TextView left_text2,left_text_red_star;
    public LinearLayout recording_ly;
    public TextView audio_recording_btn;
    /**
     * Created in showRecord, so it is null until that call.
     */
    private VoiceUtils voiceUtils;

    private AudioListAdapter audioListAdapter;

    /**
     * Supplies the token, key prefix and URL prefix for upLoad; while null, finished recordings
     * are neither uploaded nor added to the list.
     */
    private Uptoken uptoken;
    private AudioChange audioChange;

    /**
     * Set in showRecord; the handler's error cases and the upload error path call showErrorTip on
     * it.
     */
    private BaseFragment baseFragment;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //完成录音
                    // Clears the playing flag on every clip and pushes the list back, so no clip
                    // still shows as playing after a new recording.
                    List<MediaBean> list = audioListAdapter.getList();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setPlay(false);
                        }
                        audioListAdapter.setList(list);
                    }

                    // Restores the idle background and label that ACTION_DOWN replaced.
                    audio_recording_btn.setBackgroundResource(R.drawable.bg_c_blue);
                    audio_recording_btn.setText("按住录音");

                    MediaBean mediaBean = (MediaBean) msg.obj;
                    // The new clip is marked deletable but is not added to the list here; that
                    // happens in the upload callback, so a failed or skipped upload leaves it out.
                    mediaBean.setShowDelete(true);
                    upLoad(mediaBean);
                    break;
                case 2: //录制时间太短
                    baseFragment.showErrorTip("录制时间太短");
                    break;

                case 4: //播放错误
                    baseFragment.showErrorTip("播放错误");
                    break;
            }
        }
    };

    public AudioList(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AudioList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    public AudioList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    private void init() {
        // With attachToRoot true, inflate returns this layout itself, so baseView and this are the
        // same view.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_audio_list_2176, this, true);
        left_text = baseView.findViewById(R.id.left_text);
        left_text2 = baseView.findViewById(R.id.left_text2);
        audio_list = baseView.findViewById(R.id.audio_list);
        left_text_red_star = baseView.findViewById(R.id.left_text_red_star);
        recording_ly = baseView.findViewById(R.id.audio_recording_ly);
        audio_recording_btn = baseView.findViewById(R.id.audio_recording_btn);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        audio_list.setLayoutManager(layoutManager);

        // Starts with no data; the setData overloads and successful uploads fill it.
        audioListAdapter = new AudioListAdapter(context, null);
        audio_list.setAdapter(audioListAdapter);

        audioListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object t, List list) {
                // Marks only the tapped clip as playing and clears the rest, then resets the list
                // so the adapter redraws every row.
                for (int i = 0; i < list.size(); i++) {
                    ((MediaBean) list.get(i)).setPlay(false);
                }
                ((MediaBean) list.get(position)).setPlay(true);
                audioListAdapter.setList(list);
            }
        });
    }


    /**
     * Reads the title at index 7 and the visibility codes at 8 and 9 of the row_view styleable; a
     * missing code defaults to 2, so both labels stay hidden unless the layout XML asks for them.
     */
    private void initAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.row_view);
        String title = typedArray.getString(7);
        int left_show = typedArray.getInt(8, 2);
        int title_show = typedArray.getInt(9, 2);
        // An empty or missing title leaves the inflated label text in place.
        if (!TextUtils.isEmpty(title)) {
            left_text.setText(title);
            left_text2.setText(title);
        }

        setVisibility(left_text, left_show);
        setVisibility(left_text2, title_show);
    }

    /**
     * Maps 0, 1 and 2 to VISIBLE, INVISIBLE and GONE; any other value leaves the view as it is.
     */
    private void setVisibility(View view, int show) {
        switch (show) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
        }
    }

    public void setTitle(String title) {
        left_text.setText(title);
        left_text2.setText(title);
    }

    public void setData(OrderDetailBean orderDetailBean) {
        // Hides the whole widget when the bean, its order or its voice list is null, or when the
        // list is empty; this overload neither notifies the listener nor touches the record row.
        if (orderDetailBean == null || orderDetailBean.getOrder() == null || orderDetailBean.getOrder().getVoice_list() == null || orderDetailBean.getOrder().getVoice_list().size() <= 0) {
            baseView.setVisibility(GONE);
            return;
        }
        baseView.setVisibility(VISIBLE);
        List<MediaBean> mediaBeans = orderDetailBean.getOrder().getVoice_list();

        audioListAdapter.setList(mediaBeans);
    }

    /**
     * Keeps the widget's visibility and instead recomputes the record row: for example, two clips
     * leave it visible and three hide it.
     */
    public void setData(List<MediaBean> list) {
        audioListAdapter.setList(list);
        if (audioChange != null) {
            audioChange.audioChange(getAudioList());
        }

        if (getAudioList().size() >= 3) {
            recording_ly.setVisibility(GONE);
        } else {
            recording_ly.setVisibility(VISIBLE);
        }
    }

    public List<MediaBean> getAudioList() {
        return audioListAdapter.getList();
    }

    public void setUptoken(Uptoken uptoken) {
        this.uptoken = uptoken;
    }


    /**
     * Attaches the press-and-hold recording behaviour; until this runs, the button has no touch
     * listener.
     */
    public void showRecord(BaseFragment baseFragment) {
        voiceUtils = new VoiceUtils(context);
        this.baseFragment = baseFragment;
        recording_ly.setVisibility(VISIBLE);

        audio_recording_btn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true below consumes the whole gesture, so this listener also receives
                // the later ACTION_UP or ACTION_CANCEL.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // The permission result arrives through a callback; recording starts only
                        // when all three listed permissions are granted, and otherwise the utility
                        // shows its denial message.
                        baseFragment.permissionXUtils.checkPermissionX(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull @NotNull List<String> grantedList, @NonNull @NotNull List<String> deniedList) {
                                if (allGranted) {
                                    // Clears the shared AudioListView flag before each start, so
                                    // the release branch below will stop this recording.
                                    AudioListView.setIsSuccess(false);
                                    audio_recording_btn.setText("松开结束");
                                    audio_recording_btn.setBackgroundResource(R.drawable.bg_c_blue);
                                    voiceUtils.startRecord(handler);
                                } else {
                                    baseFragment.permissionXUtils.showError(context, allGranted, grantedList, deniedList);
                                }
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release or cancel stops the recording and restores the idle button only
                        // while that shared flag is still false; the result then comes back
                        // through the handler.
                        if (!AudioListView.isSuccess()) {
                            audio_recording_btn.setBackgroundResource(R.drawable.bg_c_blue);
                            audio_recording_btn.setText("按住录音");
                            voiceUtils.stopRecord(handler);
                        }
                        break;
                }
                return true;
            }
        });
    }

    public void setDeleteClick(AudioListAdapter.DeleteClick deleteClick) {
        audioListAdapter.setDeleteClick(deleteClick);
    }

    /**
     * Returns with no effect when no Uptoken was set, so the recorded clip never reaches the list.
     */
    private void upLoad(MediaBean mediaBean) {
        if (uptoken == null) {
            return;
        }

        UploadImageUtils.uploadAudio(context, mediaBean.getFileAudio(), uptoken.getUptoken(), uptoken.getPrekey(), new UploadImageUtils.UploadFinish() {
            @Override
            public void finish(String imgUrl) {
                // On success the uploaded key becomes the clip id, and full_path is the default
                // URL prefix joined to that key; for example, prefix P and key K give PK. The clip
                // is then appended to the end of the adapter list.
                List<MediaBean> list = new ArrayList<>();
                mediaBean.setId(imgUrl);
                mediaBean.setFull_path(uptoken.getDefault_url() + imgUrl);
                list.add(mediaBean);
                audioListAdapter.addList(list);

                if (audioChange != null) {
                    audioChange.audioChange(getAudioList());
                }

                // Applies the same three-clip limit as setData(List), hiding the record row once
                // the list reaches three.
                if (getAudioList().size() >= 3) {
                    recording_ly.setVisibility(GONE);
                } else {
                    recording_ly.setVisibility(VISIBLE);
                }
            }

            @Override
            public void error() {
                // The clip is not added on failure.
                baseFragment.showErrorTip("上传失败");
            }
        });
    }

    public void setAudioChange(AudioChange audioChange) {
        this.audioChange = audioChange;
    }

    /**
     * Receives the adapter's whole current list after setData(List) and after each successful
     * upload.
     */
    public interface AudioChange {

        void audioChange(List<MediaBean> list);
    }


}
