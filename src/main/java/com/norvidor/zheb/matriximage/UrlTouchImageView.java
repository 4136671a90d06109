/*
 * Wraps a zoomable TouchImageView in a RelativeLayout that fills and centres it, loads an image
 * into it through Glide and the shared ImageLoader helper, and reports taps to one static
 * listener. Both constructors call init, which builds and adds the child view, so setUrl and
 * getImageView rely on a constructor having run. The listener is static, so every instance shares
 * it, and it has to be registered with setImageOnclickListener before a tap arrives.
 */
package com.norvidor.zheb.matriximage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;

public class UrlTouchImageView extends RelativeLayout {

    protected Context mContext;
    protected TouchImageView mImageView;
    protected RequestManager mRequestManager;
    /**
     * Shared by all instances, so the last call to setImageOnclickListener applies to every view
     * at once.
     */
    private static ImageOnclickListener imagelistener;

    public UrlTouchImageView(Context context) {
        super(context);
        mContext = context;
        // Glide binds this RequestManager to the given context, and setUrl passes it to
        // ImageLoader for each load.
        mRequestManager = Glide.with(context);
        init();
    }

    public static void setImageOnclickListener(ImageOnclickListener imagelistener) {
        UrlTouchImageView.imagelistener = imagelistener;
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    public void init() {

        mImageView = new TouchImageView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        mImageView.setLayoutParams(params);
        mImageView.setVisibility(VISIBLE);
        // Each tap sends the fixed string closeDialog; the static field is read at click time, so
        // a listener set after init still receives it.
        mImageView.setOnClickListener((view) -> imagelistener.imagelistener("closeDialog"));

        addView(mImageView);
    }

    /**
     * A null url shows the default report drawable directly. Any other value, whether it starts
     * with drawable, with http or with neither, goes through the same ImageLoader call, with
     * report_default_big as placeholder and medical_null_default as error image.
     */
    public void setUrl(String url) {
        if (url != null) {
            if (url.startsWith("drawable")) {
                ImageLoader.loadImageWithPlaceAndError(mRequestManager, mImageView, url,
                        R.drawable.report_default_big, com.norvidor.base_ui.R.drawable.medical_null_default);
                mImageView.setVisibility(VISIBLE);
            } else if (url.startsWith("http")) {
                ImageLoader.loadImageWithPlaceAndError(mRequestManager, mImageView, url,
                        R.drawable.report_default_big, com.norvidor.base_ui.R.drawable.medical_null_default);
                mImageView.setVisibility(VISIBLE);
            } else {
                ImageLoader.loadImageWithPlaceAndError(mRequestManager, mImageView, url,
                        R.drawable.report_default_big, com.norvidor.base_ui.R.drawable.medical_null_default);
                mImageView.setVisibility(VISIBLE);
            }
        } else {
            mImageView.setImageResource(R.drawable.report_default_big);
            mImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Constructor used for XML inflation; like the other one it calls init so the child view
     * exists before any setUrl.
     */
    public UrlTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Callback for taps on the image; the string argument names the requested action.
     */
    public interface ImageOnclickListener {
        void imagelistener(String optation);
    }
}
