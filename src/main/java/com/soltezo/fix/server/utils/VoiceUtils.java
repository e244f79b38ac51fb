/*
 * Records voice clips and plays audio, reporting results to a Handler the caller supplies, using
 * the message codes declared at the top. The public recording path uses MP3Recorder: startRecord
 * notes the start time and the file, and stopRecord stops the recorder and measures elapsed whole
 * seconds to choose between a success message carrying a MediaBean and a too-short message. A
 * MediaRecorder-based AMR path with a maximum duration shares the same file and timing fields.
 * Playback keeps a single MediaPlayer that is created on demand and released after each
 * completion, error or stop.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.czt.mp3recorder.MP3Recorder;
import com.soltezo.fix.server.bean.entity.MediaBean;

import java.io.File;
import java.io.IOException;

public class VoiceUtils {
    /**
     * 录音成功
     */
    public static final int RECORD_SUCCESS = 1;
    /**
     * 录音时间太短
     */
    public static final int RECORD_TOO_SHORT = 2;
    /**
     * 播放完成
     */
    public static final int PLAY_COMPLETION = 3;
    /**
     * 播放错误
     */
    public static final int PLAY_ERROR = 4;

    private MediaRecorder mMediaRecorder;
    private MP3Recorder mRecorder;
    Context context;
    private MediaPlayer mediaPlayer;
    /**
     * File of the current recording; it is set to null when starting fails or a clip is discarded
     * as too short.
     */
    private File file;
    private long startTime;
    private long endTime;

    public VoiceUtils(Context context) {
        this.context = context;
    }


    /**
     * 开始录音，录音文件格式为mp3
     */
    public void startRecord(Handler mHandler) {
        // releaseRecorder frees only the AMR MediaRecorder; an MP3Recorder from an earlier call is
        // simply replaced.
        releaseRecorder();

        recordOperationMp3(mHandler);

    }

    /**
     * 停止录音
     */
    public void stopRecord(Handler mHandler) {
        // The AMR recorder is freed first, and the MP3 recorder is stopped inside stopRecordMp3.
        releaseRecorder();
        stopRecordMp3(mHandler);
    }


    /**
     * 开始录音，并保存到我们开始配置的文件中
     */
    private void recordOperationMp3(Handler mHandler) {
        // startTime is taken before the recorder starts, so the measured duration includes
        // start-up time.
        startTime = System.currentTimeMillis();
        file = FileUtils.getMP3File(context, "voice");
        mRecorder = new MP3Recorder(file);
        try {
            // If start throws, the file is cleared so the stop path does not report it as a
            // success.
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
    }

    /**
     * AMR_NB recorder that reuses one MediaRecorder. The setup runs in the order MediaRecorder
     * requires: source, output format, encoder and output file, then prepare and start.
     */
    private void recordOperation(Handler mHandler) {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        //开始录音，并保存到我们开始配置的文件中
        startTime = System.currentTimeMillis();
        file = FileUtils.getARMFile(context, "voice");

        try {
            //audioSource－指定的音频采集源，比如Mic等.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            //输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

            //音频编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //保持路径
            mMediaRecorder.setOutputFile(file.getAbsolutePath());

            //设置最大录制时长
            mMediaRecorder.setMaxDuration(UserUtils.audioMax() * 1000);

            //添加监听
            mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // When the limit of UserUtils.audioMax() seconds, passed in milliseconds, is
                    // reached, recording stops and is reported the same way as a manual stop.
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecordArm(mHandler);
                    }
                }
            });

            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recordFail();
        }
    }

    /**
     * 停止录音，
     */
    public void stopRecordMp3(Handler mHandler) {
        try {
            if (mRecorder != null) {
                mRecorder.stop();
            }
        } catch (Exception e) {

        }

        endTime = System.currentTimeMillis();
        // Integer division keeps whole seconds: 1999 ms gives 1 and counts as a success, while 999
        // ms gives 0 and is reported as too short.
        int time = (int) ((endTime - startTime) / 1000);
        // A null file means start failed or recording never started, and then no message is sent
        // at all.
        if (file == null) {
            return;
        }

        if (time >= 1) {
            //录音成功
            MediaBean mediaBean = new MediaBean();
            mediaBean.setFileAudio(file);
            mediaBean.setSeconds(String.valueOf(time));
            mediaBean.setFull_path(file.getAbsolutePath());
            mediaBean.setLocUrl(file.getAbsolutePath());

            Message message = new Message();
            message.what = RECORD_SUCCESS;
            message.obj = mediaBean;
            mHandler.sendMessage(message);
        } else {
            //录音太短，丢弃录音文件
            file = null;
            mHandler.sendEmptyMessage(RECORD_TOO_SHORT);
        }


    }

    /**
     * 停止录音，
     */
    public void stopRecordArm(Handler mHandler) {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
            }
        } catch (Exception e) {

        }

        endTime = System.currentTimeMillis();
        int time = (int) ((endTime - startTime) / 1000);

        if (time >= 1) {
            //录音成功
            MediaBean mediaBean = new MediaBean();
            mediaBean.setFileAudio(file);
            mediaBean.setSeconds(String.valueOf(time));
            mediaBean.setFull_path(file.getAbsolutePath());
            mediaBean.setLocUrl(file.getAbsolutePath());

            Message message = new Message();
            message.what = RECORD_SUCCESS;
            message.obj = mediaBean;
            mHandler.sendMessage(message);
        } else {
            //录音太短，丢弃录音文件
            file = null;
            mHandler.sendEmptyMessage(RECORD_TOO_SHORT);
        }

        // The recorder is released only after the result is sent, so the next recordOperation
        // builds a new one.
        releaseRecorder();
    }


    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }


    }


    /**
     * A null path is ignored, and no handler message is sent.
     */
    public void playAudio(String audioUrl, Handler mHandler) {
        if (audioUrl != null) {
            startPlay(audioUrl, mHandler);
        }
    }


    private void startPlay(String filePath, Handler mHandler) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            // A clip already playing is ended through playEndOrFail, which sends PLAY_COMPLETION
            // for it and releases the player, so the check below creates a fresh one.
            if (mediaPlayer.isPlaying()) {
                //当前正在播放，先停止播放
                playEndOrFail(true, mHandler);

            }

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            mediaPlayer.setDataSource(filePath);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playEndOrFail(true, mHandler);
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, which stops MediaPlayer from also
                    // calling the completion listener.
                    playEndOrFail(false, mHandler);
                    return true;
                }
            });

            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            // prepare is synchronous and runs on the calling thread. Only an IOException becomes a
            // PLAY_ERROR message; other exceptions propagate out of this method.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false, mHandler);
        }
    }

    private void playEndOrFail(boolean end_or_fail, Handler mHandler) {
        if (end_or_fail) {
            // The message is sent before the player is torn down.
            mHandler.sendEmptyMessage(PLAY_COMPLETION);
        } else {
            mHandler.sendEmptyMessage(PLAY_ERROR);
        }
        if (mediaPlayer != null) {
            // Listeners are cleared first so that stop and reset cannot trigger another callback.
            // stop may throw IllegalStateException when the player never started; it is caught so
            // that reset and release still run.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Releases the player without sending any message to the handler.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void recordFail() {

    }


}
