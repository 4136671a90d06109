/*
 * Shows a full-width dialog with a WebView that loads a fixed remote page when its state is set
 * up; tapping the title view dismisses it.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class Supplement_agreement_Dialog extends YiBaoDialog {

    private View mViewTitle;
    private WebView mWebUserAgereement;



    public Supplement_agreement_Dialog(Context context) {
        super(context, R.layout.supplement_agreement,com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initUI() {


        mViewTitle = findViewById(R.id.comm_title);
        mWebUserAgereement = (WebView) findViewById(R.id.supp_agreement_webview);
        mViewTitle.setOnClickListener(this);
    }


    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();

        // The page is fetched in initState rather than in initUI, once the dialog width has been
        // set.
        mWebUserAgereement.loadUrl("http://agreement.example/toMobile/applyDeclare.html");
    }

    @Override
    public void onClick(View v) {
        // The title view is the only view registered for clicks, so it is the only close action
        // this class handles.
        if (v == mViewTitle) {
            dismiss();
        }

    }

}
