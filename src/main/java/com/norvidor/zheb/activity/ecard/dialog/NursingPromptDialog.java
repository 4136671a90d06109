/*
 * Wraps a plain Dialog around a layout that the themed constructor inflates once and scales with
 * ResolutionUtils. onCreate installs that layout as the content. Callers reach its views through
 * getCustomView.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;

/**
 * 护理 -提示框
 */
public class NursingPromptDialog extends Dialog {
    private View mCustomView;

    public NursingPromptDialog(Context context) {
        super(context);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Only this constructor inflates the layout; dialogs built with the context-only constructor
     * have no custom view.
     */
    public NursingPromptDialog(Context context, int theme) {
        super(context, theme);
        mCustomView = LayoutInflater.from(context).inflate(R.layout.nursing_prompt, null);
        ResolutionUtils.scale(mCustomView.findViewById(R.id.comm_window_root));
    }

    public View getCustomView() {
        return mCustomView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mCustomView);
    }
}
