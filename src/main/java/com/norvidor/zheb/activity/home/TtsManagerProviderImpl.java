/*
 * Owns one TtsManager for a lifecycle owner. initTtsManager builds it with a token provider and an
 * enable listener; the lifecycle callbacks restore the saved enable flag, stop speech and release
 * the manager; ttsSpeak speaks text when speech is enabled. initTtsManager must run before the
 * observer sees ON_CREATE, because onStateChanged uses mTtsManager without a null check. The last
 * requested text is kept so that switching speech on later can speak it at once.
 */
package com.norvidor.zheb.activity.home;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belvodor.lib.tts.TtsManager;
import com.belvodor.lib.tts.entity.InitializationProfile;
import com.belvodor.lib.tts.listeners.ITokenProvider;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.newarch.data.RetrofitManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 语音播放管理
 */
public class TtsManagerProviderImpl implements ITtsManagerProvider, LifecycleEventObserver {

    private TtsManager mTtsManager;
    /**
     * This field is written only in ON_CREATE from the saved preference; whether to speak is
     * decided by mTtsManager.isEnable instead.
     */
    private boolean ttsEnable=false;
    private String currentSpeakText="";

    @Override
    public TtsManager getTtsManager() {
        return mTtsManager;
    }

    @Override
    public void initTtsManager(Callback callback) {
        InitializationProfile profile = new InitializationProfile();
        // The speech engine's working files go into the app's external music directory.
        profile.setWorkspace(ModuleZhebAppInit.getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        profile.setDeviceId(GlobalManager.getDeviceId());
        profile.setAppKey("YOUR_APP_KEY");
        mTtsManager = new TtsManager.Builder(ModuleZhebAppInit.getContext())
                .setInitProfile(profile)
                .setTokenProvider(new ITokenProvider() {
                    @Override
                    public void requestToken( final OnTokenResultCallback onTokenResultCallback) {
                        // The token is fetched on the IO scheduler, and its result is handled on
                        // the main thread.
                        Single<BaseResult<String>> aliToken = RetrofitManager.getInstance().getApiService().getAliToken();
                        aliToken.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<BaseResult<String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(BaseResult<String> result) {
                                        // An empty or null token counts as failure. On every path
                                        // callback.onInitComplete runs, so it marks the end of a
                                        // token request, not a success.
                                        if (TextUtils.isEmpty(result.getData())){
                                            onTokenResultCallback.onFailed("empty token");
                                            if (callback!=null){
                                                callback.onInitComplete();
                                            }
                                            return;
                                        }
                                        onTokenResultCallback.onSuccess(result.getData());
                                        if (callback!=null){
                                            callback.onInitComplete();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On an error the token callback is told nothing; only the
                                        // init callback fires.
                                        if (callback!=null){
                                            callback.onInitComplete();
                                        }
                                    }
                                });

                    }
                    }).setOnEnableListener(isEnable->{
                    // ON_CREATE reads this saved value back as tts_default_enable, so the choice
                    // survives restarts.
                    PreferenceUtils.putBoolean(mTtsManager.getContext(),"tts_default_enable",isEnable);
                   if (isEnable){
                       // Switching on speaks the last text given to ttsSpeak, which stays an empty
                       // string until ttsSpeak has been called.
                       mTtsManager.startTTS(currentSpeakText);
                   }
                }).build();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                // Defaults to off when the preference was never saved.
                ttsEnable = PreferenceUtils.getBoolean(mTtsManager.getContext(),"tts_default_enable",false);
                getTtsManager().setEnable(ttsEnable);
                break;
            case ON_STOP:
                // Leaving the foreground cuts off any speech in progress.
                mTtsManager.cancelTTS();
                break;
            case ON_DESTROY:
                mTtsManager.release();
                // With the field null, ttsSpeak does nothing until initTtsManager builds a new
                // manager.
                mTtsManager=null;
                break;
            default:
                break;
        }
    }

    @Override
    public void ttsSpeak(String speakText) {
        if (mTtsManager!=null){
            // The text is stored even when speech is off, so turning speech on later through the
            // enable listener speaks it.
            currentSpeakText=speakText;
            if (mTtsManager.isEnable()){
                mTtsManager.startTTS(currentSpeakText);
            }
        }
    }
}
