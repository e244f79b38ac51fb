/*
 * Wraps a speech recognizer for Mandarin dictation and forwards its events to a caller-supplied
 * SpeechListening. The constructor initializes the speech utility once, then builds a recognizer
 * and a dialog that share one init listener. start() clears earlier results, reapplies parameters
 * through setParam() and then either shows the dialog or listens without it. Both listener paths
 * feed result chunks into printResult, which stores them by their sn field and, on the last chunk,
 * joins them in arrival order and hands the text to onResult. stop() and cancel() act on the
 * recognizer, not the dialog.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechUtils {

    private Context context;
    int ret = 0; // 函数调用返回值
    private SpeechRecognizer mIat;
    private SpeechListening speechListening;
    private RecognizerDialog mIatDialog;
    private String mEngineType = "cloud";
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Set in the constructor; picks the dialog path or the dialog-less path in start().
     */
    private boolean showDialog=true;

    /**
     * createUtility runs only when no utility exists yet, so building several instances
     * initializes it once. speechListening is assigned before the recognizer is created, and
     * mInitListener is a field initializer that already exists when the constructor body runs, so
     * the init callback can reach the listener.
     */
    public SpeechUtils(boolean showDialog, Context context, SpeechListening speechListening) {
        if (SpeechUtility.getUtility() == null){
            // SpeechUtility尚未初始化时创建
            SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        }
        this.context = context;
        this.speechListening = speechListening;
        this.showDialog = showDialog;
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        mIatDialog = new RecognizerDialog(context, mInitListener);
    }

    /**
     * 开始语音
     */
    public void start() {
        // Clearing here keeps chunks from a previous session out of the text joined in
        // printResult.
        mIatResults.clear();
        // 设置参数
        setParam();
        if( showDialog){
            // 显示听写对话框
            mIatDialog.setListener(mRecognizerDialogListener);
            mIatDialog.show();
            // Blanks the dialog view tagged "textlink" once the dialog has been shown.
            TextView txt = (TextView)mIatDialog.getWindow().getDecorView().findViewWithTag("textlink");
            txt.setText("");
        }else {
            // 不显示听写对话框
            ret = mIat.startListening(mRecognizerListener);
            // Only this path reports success(); in the dialog path the outcome arrives only
            // through mRecognizerDialogListener.
            if (ret != ErrorCode.SUCCESS) {
                speechListening.error(ret);
            } else {
                speechListening.success();
            }
        }

    }

    /**
     * 停止对话
     */
    public void stop() {
        mIat.stopListening();
    }


    /**
     * 取消对话
     */
    public void cancel() {
        mIat.cancel();
    }

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // Dialog results take the same route as dialog-less results, so both modes build the final
        // text in printResult.
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results,isLast);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            speechListening.error(error.getErrorCode());
        }

    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        // The begin-of-speech, end-of-speech, volume and event callbacks map one-to-one onto
        // SpeechListening.
        public void onBeginOfSpeech() {
            speechListening.start();
        }

        /**
         * 听写出错回调接口
         * @param error
         */
        public void onError(SpeechError error) {
            speechListening.error(error.getErrorCode());
        }

        public void onEndOfSpeech() {
            speechListening.end();
        }

        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results,isLast);
        }

        public void onVolumeChanged(int volume, byte[] data) {
            speechListening.onVolumeChanged(volume,data);
        }

        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            speechListening.onEvent(eventType,arg1,arg2,obj);
        }
    };

    /**
     * 设置参数
     */
    public void setParam() {
        // Recreates the recognizer if it is missing, so the parameter calls below have a target.
        if (mIat == null) {
            mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        }
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语音输入语言zh_cn为简体中文
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语音输入语言方言
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // 设置语音前端点
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        // 设置语音后端点
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置标点符号
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        // 设置音频保存路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Each session's audio is saved as WAV to the same path, msc/iat.wav on external storage.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory()+"/msc/iat.wav");
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // The code goes to the caller before logging, whether or not it signals success.
            speechListening.onInit(code);
            Logutils.e("SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Logutils.e("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 语音返回结果
     * @param results
     * @param isLast
     */
    private void printResult(RecognizerResult results, boolean isLast) {
        // The JsonParser helper extracts the text; the raw JSON string is parsed again below to
        // read sn.
        String text = JsonParser.parseIatResult(results.getResultString());

        // The recognizer is stopped on every chunk received, before the empty-text check.
        mIat.stopListening();
        // Empty parsed text is skipped unless it is the last chunk, so onResult is still sent for
        // that session.
        if (TextUtils.isEmpty(text) && !isLast){
            return;
        }
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString yields an empty string when sn is absent; a parse failure leaves sn null,
            // which LinkedHashMap accepts as a key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces its earlier text but keeps its original position in the map.
        mIatResults.put(sn, text);

        // Example: chunk sn 1 "你好" followed by chunk sn 2 "世界" marked last joins to "你好世界",
        // because LinkedHashMap iterates in insertion order.
        if (isLast){
            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            speechListening.onResult(resultBuffer.toString());
        }

    }

    /**
     * Caller-side hooks for each stage of a session. success() and error() report whether
     * dialog-less listening started, and error() also receives recognizer and dialog error codes.
     */
    public interface SpeechListening{
        void onInit(int code);

        void onResult(String result);

        void onEvent(int eventType, int arg1, int arg2, Bundle obj);

        void onVolumeChanged(int volume, byte[] data);

        void end();

        void start();

        void error(int ret);

        void success();
    }
}
