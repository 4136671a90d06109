/*
 * Shows a promotional image with a join button and a close icon. Each of the two notifies its
 * matching base listener if one is set, and every click handled here dismisses the dialog.
 * glideImage, setBitmap and setText all touch views bound in initUI, so they must be called after
 * it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class StepForMoneyDialog extends YiBaoDialog {

    private ImageView mIvClose;
    private ImageView mIvBg;
    private Button    mBtnJoin;

    public StepForMoneyDialog(Context context) {
        super(context, R.layout.dialog_step_for_mony);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
        // With back and outside touches off, only the join button or the close icon closes the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);

        mIvBg = (ImageView) findViewById(R.id.iv_bg);

        mBtnJoin = (Button) findViewById(R.id.btn_join);
        mBtnJoin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnJoin) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        } else if (v == mIvClose) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }
        dismiss();
    }

    public void glideImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only the URL's ending is checked. "banner.gif" goes through the GIF loader, and any
            // other non-empty URL goes through the still-image loader. A null or empty URL leaves
            // the current image.
            if (url.endsWith("gif")) {
                ImageLoader.loadGif(mRequestManager, mIvBg, url);
            } else {
                ImageLoader.loadImageGlide(mRequestManager, mIvBg, url);
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        mIvBg.setImageBitmap(bitmap);
    }

    public void setText(String text) {
        mBtnJoin.setText(text);
    }

}
