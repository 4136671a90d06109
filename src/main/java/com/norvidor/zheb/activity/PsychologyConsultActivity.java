/*
 * Web page wrapper that lets the loaded page veto back and close actions. goBack notifies the page
 * through a goBack bridge call. Unless the page calls doNotGoBack within 500 ms, appGoBack carries
 * out the action after a further 200 ms. A back action walks the web history and finishes only
 * when no history is left; a close action finishes directly.
 */
package com.norvidor.zheb.activity;

import android.os.Handler;

import com.norvidor.zheb.activity.home.WebActivity;
import com.norvidor.zheb.jsbridge.Callback;

import org.json.JSONObject;

public class PsychologyConsultActivity extends WebActivity {

    public static final String OPT_CLOSE = "close";
    public static final String OPT_BACK = "back";
    /**
     * Set to true again on each goBack. The page's doNotGoBack sets it false, which cancels the
     * pending app-side exit.
     */
    boolean mExitFlag = true;

    @Override
    public void onBackPressed() {
        goBack(OPT_CLOSE);
    }

    @Override
    public void goBack(String opt) {
        try {
            mExitFlag = true;
            final String optType = opt;
            JSONObject dataJson = new JSONObject();
            dataJson.put("OPType", opt);
            Callback back = new Callback(mWebView, "0");
            back.callH5("goBack",dataJson);
            // 页面未调用 doNotGoBack 时由应用自行返回
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mExitFlag) {
                        appGoBack(optType);
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void appGoBack(final String opt) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only OPT_BACK uses the web history; any other option, close included, finishes
                // the activity.
                if (OPT_BACK.equals(opt)) {
                    if (mWebManager.canGoBack()) {
                        mWebManager.goBack();
                    } else {
                        finish();
                    }
                }else{
                    finish();
                }
            }
        },200);
    }

    @Override
    public void viewBack() {
        goBack(OPT_BACK);
    }

    @Override
    public void close() {
        goBack(OPT_CLOSE);
    }

    @Override
    public void doNotGoBack() {
        mExitFlag = false;
    }
}
