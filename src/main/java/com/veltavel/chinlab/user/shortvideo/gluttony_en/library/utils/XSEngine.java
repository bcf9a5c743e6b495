/*
 * Wraps a single speech-scoring engine from the com.xs library and passes its callbacks on to the
 * app. getInstance stores the context and, on its first call, starts a background thread that
 * configures and creates the engine. start then records into a WAV file for one item and requests
 * a sentence score against reference text. Result, volume, record-stop and error callbacks are
 * forwarded only to the most recently added XSResultListener, so removing the newest listener
 * hands the callbacks back to the one added before it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.XSResultListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.constraint.ResultBody;
import com.xs.SingEngine;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.OnEndCallback;
import com.xs.impl.ResultListener;
import com.xs.utils.AiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XSEngine implements ResultListener, OnEndCallback, AudioErrorCallback {

    private SingEngine mEngine;
    /**
     * Overwritten on every getInstance call, so start builds its paths from the latest context
     * passed in, while the engine uses whichever context was current when the background thread
     * ran.
     */
    private static Context application;
    /**
     * This field is built on the first getInstance call, after the context has been stored.
     */
    private static XSEngine instance;
    /**
     * Kept in the order listeners were added; every forwarding callback checks for an empty list
     * and then uses only the last element.
     */
    private List<XSResultListener> xsResultListener = new ArrayList<>();

    private XSEngine(){
        initEngine();
    }

    /**
     * Synchronized so that two first calls cannot both create an engine.
     */
    public static synchronized XSEngine getInstance(Context context){
        application = context;
        if (instance == null) {
            instance = new XSEngine();
        }
        return instance;
    }

    public void stop() {
        if (mEngine != null) {
            mEngine.stop();
        }
    }

    public void release() {
        if (mEngine != null) {
            // deleteSafe is called, but mEngine and instance are kept, so later getInstance calls
            // return this same object.
            mEngine.deleteSafe();
        }
    }

    public void setXSResultListener(XSResultListener xsResultListener){
        this.xsResultListener.add(xsResultListener);
    }

    public void removeXSResultListener(XSResultListener xsResultListener){
        if (xsResultListener != null) {
            this.xsResultListener.remove(xsResultListener);
        }
    }

    /**
     * The engine is built on a background thread. mEngine stays null until createEngine finishes,
     * so calling start too early throws, and that exception is caught, printed and reported as an error.
     */
    private void initEngine(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mEngine = SingEngine.newInstance(application);
                    mEngine.setListener(XSEngine.this);
                    mEngine.setAudioErrorCallback(XSEngine.this);
                    mEngine.setAudioType(AudioTypeEnum.WAV);
                    // Both voice-activity timeouts are 10 * 1000 ms, which is ten seconds.
                    mEngine.setBackVadTime(10 * 1000L);
                    mEngine.setFrontVadTime(10 * 1000L);
                    mEngine.setLogLevel(4L);
                    mEngine.enableVolume();
                    mEngine.setOpenVad(true, "vad.0.1.bin");
                    JSONObject initJson = mEngine.buildInitJson(
                            "YOUR_APP_KEY",//AppKey
                            "YOUR_APP_SECRET");//AppSecret
                    mEngine.setNewCfg(initJson);
                    mEngine.setServerType(CoreProvideTypeEnum.CLOUD);
                    mEngine.setOffLineSource(OffLineSourceEnum.SOURCE_BOTN);
                    mEngine.createEngine();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).start();
    }

    public void start(String refText, int type, String name, int position){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("coreType", "en.sent.score");
            paramJson.put("refText", refText);
            paramJson.put("rank", 100);
            JSONObject startJson = mEngine.buildStartJson(PublicResource.getInstance().getUserId(), paramJson);

            String filePath;
            String wavPath;
            // Only type 1 gets the type1 suffix; any other value writes the type2 file. For
            // example, name lesson, position 3 and type 1 give
            // <filesDir>/.record_temp/lesson_3type1.wav, so repeating the same item reuses that
            // path.
            if (type == 1) {
                filePath = AiUtil.getFilesDir(application).getPath() + "/.record_temp/" + name + "_" + position + "type1.wav";
                wavPath = filePath;
            } else {
                filePath = AiUtil.getFilesDir(application).getPath() + "/.record_temp/" + name + "_" + position + "type2.wav";
                wavPath = filePath;
            }
            mEngine.setWavPath(wavPath);
            mEngine.setStartCfg(startJson);
            mEngine.start();
        }catch (Exception e){
            e.printStackTrace();
            if (xsResultListener.size() > 0) {
                xsResultListener.get(xsResultListener.size() - 1).onError();
            }
        }
    }

    public void cancel() {
        if (mEngine != null) {
            mEngine.cancel();
        }
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        Logs.e("XSEngine:onResult:");
        if (xsResultListener.size() > 0) {
            xsResultListener.get(xsResultListener.size() - 1).onResult(jsonObject);
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onUpdateVolume(int i) {
        Logs.e("XSEngine:onUpdateVolume:" + i);
        // Maps the raw level to five steps: below 2 gives 0, 2 to 9 gives 1, 10 to 19 gives 2, 20
        // to 39 gives 3, and 40 and up gives 4. For example, 15 gives 2, and negative input gives
        // 0.
        int volume = 0;
        if(i < 2){
            volume = 0;
        }else if(i >= 2 && i < 10){
            volume = 1;
        }else if(i >= 10 && i < 20){
            volume = 2;
        }else if(i >= 20 && i < 40){
            volume = 3;
        }else if(i >= 40){
            volume = 4;
        }
        if (xsResultListener.size() > 0) {
            xsResultListener.get(xsResultListener.size() - 1).onUpdateVoice(volume);
        }
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onRecordLengthOut() {
        // Running past the recording length limit reaches the listener as an ordinary error.
        if (xsResultListener.size() > 0) {
            xsResultListener.get(xsResultListener.size() - 1).onError();
        }
    }

    @Override
    public void onBackVadTimeOut() {

    }

    @Override
    public void onRecordingBuffer(byte[] bytes, int i) {

    }

    @Override
    public void onFrontVadTimeOut() {

    }

    @Override
    public void onPlayCompeleted() {
        Logs.e("XSEngine:onPlayCompeleted:");
    }

    @Override
    public void onRecordStop() {
        if (xsResultListener.size() > 0) {
            xsResultListener.get(xsResultListener.size() - 1).onRecordStop();
        }
    }

    @Override
    public void onEnd(ResultBody resultBody) {
        Logs.e("XSEngine:onEnd:");
    }

    @Override
    public void onEnd(int i, String s) {

    }

    @Override
    public void onAudioError(int i) {
        Logs.e("XSEngine:onAudioError:");
        if (xsResultListener.size() > 0) {
            xsResultListener.get(xsResultListener.size() - 1).onError();
        }
    }
}
