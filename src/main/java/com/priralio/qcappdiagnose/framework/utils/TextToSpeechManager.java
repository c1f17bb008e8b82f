/*
 * Wraps the platform TextToSpeech engine for speaking messages. The constructor starts the engine,
 * which answers asynchronously through onInit, and isInitialized becomes true only on success with
 * the default locale supported. Until then speak logs an error and drops the text; stop interrupts
 * speech and shutdown stops then releases the engine.
 */
package com.priralio.qcappdiagnose.framework.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TextToSpeechManager implements TextToSpeech.OnInitListener{
    private static final String TAG = "TTSManager";
    private TextToSpeech mTextToSpeech;
    private Context mContext;
    private boolean isInitialized = false;
    public static final String UTTERANCE_ID = "TTS_UTTERANCE";
    public TextToSpeechManager(Context context) {
        mContext = context;
        initTTS();
    }
    private void initTTS(){
        mTextToSpeech = new TextToSpeech(mContext,this);
    }
    @Override
    public void onInit(int status){
        if(status == TextToSpeech.SUCCESS){
            // The language follows the device default locale; missing data or no support leaves
            // isInitialized false, so every later speak call is ignored.
            int result = mTextToSpeech.setLanguage(Locale.getDefault());
            if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                Log.e(TAG,"指定语言不支持");
            }else {
                isInitialized = true;
                Log.d(TAG,"TTS 初始化成功");
            }
        }else {
            Log.e(TAG,"TTS 初始化失败");
        }
    }

    public void speak(String msg){
        if(! isInitialized){
            Log.e(TAG,"TTS 尚未初始化完毕");
            return;
        }
        // QUEUE_FLUSH cuts off anything still being spoken.
        mTextToSpeech.speak(msg,TextToSpeech.QUEUE_FLUSH,null,UTTERANCE_ID);
    }
    //停止当前播放内容
    public void stop(){
        if(mTextToSpeech != null){
            mTextToSpeech.stop();
        }
    }

    /**
     * 销毁TTS
     */
    public void shutdown(){
        if(mTextToSpeech != null){
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
        }
    }
}
