/*
 * Base for dialogs whose content is a subclass layout placed inside a shared frame layout. The
 * constructors only record the context, layout id, optional request callback and a Glide request
 * manager; the layout itself is inflated in onCreate, which then runs initUI, initManager and
 * initState in that order. Subclasses should find their views in initUI and rely on them in the
 * later hooks. Listener and tag fields are stored here for subclasses to fire or read, and the
 * window helpers rewrite the dialog window's size and gravity. Subclasses must also supply
 * onClick, because the class declares View.OnClickListener without implementing it.
 */
package com.norvidor.base_ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvidor.base_ui.R;
import com.norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoAutoSizeDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    protected ClickCancelListener mClickCancelListener;
    protected ClickOkListener mClickOkListener;
    protected ItemSelectListener mItemSelectListener;
    protected RequestManager mRequestManager;
    /**
     * Only the two constructors that take this callback set it, and nothing sets it afterwards, so
     * with the other constructors it stays null.
     */
    protected HttpRequestCall httpRequestCall;// 令dialog也能发起网络请求
    private View mRootView;
    private int mLayoutId;
    private Object mTag;

    public YiBaoAutoSizeDialog(Context context, @LayoutRes int id) {
        super(context, R.style.hkwbasedialog);
        mContext = context;
        mLayoutId = id;
        // When the context is an Activity, image loads started through this manager follow that
        // Activity's lifecycle.
        mRequestManager = Glide.with(context);
    }

    public YiBaoAutoSizeDialog(Context context, @LayoutRes int id,
                               HttpRequestCall httpRequestCall) {
        super(context, R.style.hkwbasedialog);
        mContext = context;
        mLayoutId = id;
        this.httpRequestCall = httpRequestCall;
        mRequestManager = Glide.with(context);
    }

    /**
     * Same as the first constructor but with a caller-chosen theme in place of the shared dialog
     * style.
     */
    public YiBaoAutoSizeDialog(Context context, @LayoutRes int id, @StyleRes int style) {
        super(context, style);
        mContext = context;
        mLayoutId = id;
        mRequestManager = Glide.with(context);
    }

    public YiBaoAutoSizeDialog(Context context, @LayoutRes int id, @StyleRes int style,
                               HttpRequestCall httpRequestCall) {
        super(context, style);
        mContext = context;
        mLayoutId = id;
        this.httpRequestCall = httpRequestCall;
        mRequestManager = Glide.with(context);
    }

    /**
     * 通过 httpRequestCall 发起网络请求，未设置时忽略
     */
    public void addRequest(BaseHttpRequest request, JSONObject json){
        if (httpRequestCall!=null){
            httpRequestCall.addRequest(request, json);
        }
    }

    /**
     * Null until onCreate has run, which happens when the dialog is first shown or created.
     */
    public View getRootView() {
        return mRootView;
    }

    public Object getTag() {
        return mTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared frame must be the content view first so that the dialog_root container exists
        // before the subclass layout is inflated into it.
        setContentView(R.layout.dialog_yibao_base);
        RelativeLayout rootLayout = findViewById(R.id.dialog_root);
        // Inflating against rootLayout with attachToRoot false gives the subclass layout
        // RelativeLayout params built from its own layout attributes; it is then attached
        // explicitly on the next line.
        mRootView = LayoutInflater.from(mContext).inflate(mLayoutId, rootLayout, false);
        rootLayout.addView(mRootView);
        // Touches outside the dialog cancel it; the init hooks run afterwards, so a subclass can
        // change this there.
        setCanceledOnTouchOutside(true);
        // Order matters: views are found first, then managers, then the initial state that may use
        // both.
        initUI();
        initManager();
        initState();
    }

    public abstract void initUI();

    public abstract void initManager();

    public abstract void initState();

    public void setClickCancelListener(ClickCancelListener clickCancelListener) {
        mClickCancelListener = clickCancelListener;
    }

    public void setClickOkListener(ClickOkListener clickOkListener) {
        mClickOkListener = clickOkListener;
    }

    /**
     * Stretches only the height; width and gravity keep whatever the theme or earlier helper calls
     * set.
     */
    public void setFullHeight() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Centers horizontally and spans the full width; together with setFullHeight the dialog covers
     * the whole window area.
     */
    public void setFullWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Anchors the dialog to the bottom edge; the gravity goes through Window.setGravity, while the
     * width goes through the attributes written back afterwards.
     */
    public void setGravityBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * height is in pixels or one of the MATCH_PARENT or WRAP_CONTENT constants that
     * WindowManager.LayoutParams accepts.
     */
    public void setHeight(int height) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = height;
        window.setAttributes(params);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        mItemSelectListener = itemSelectListener;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public interface ClickCancelListener {
        void onActionCancel();
    }

    public interface ClickOkListener {
        void onActionOK();
    }

    public interface ItemSelectListener {
        void onItemSelect(Object item);
    }

    public interface HttpRequestCall{
        /**
         * 请求
         */
        void addRequest(BaseHttpRequest request, JSONObject json);
    }
}
