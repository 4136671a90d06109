/*
 * Builds an empty-state placeholder: a centred vertical layout with an image above centred text.
 * Every constructor calls init, which creates both children. init styles them from the EmptyView
 * attributes when an attribute set is given, and otherwise uses grey size-14 text. setImageResouce
 * and setText replace the image and text later.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvidor.base_ui.R;

public class EmptyAutoSizeView extends LinearLayout {

    private TextView mTvEmpty;
    private ImageView mIvEmpty;

    public EmptyAutoSizeView(Context context) {
        super(context);
        init(context,null);
    }

    public EmptyAutoSizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public EmptyAutoSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void init(Context context,AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        mIvEmpty = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mIvEmpty, lp);
        mTvEmpty = new TextView(context);
        mTvEmpty.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mTvEmpty, lp);
        // Only the XML constructors can supply attributes; the Context-only constructor passes
        // null.
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
            int color = ta.getColor(R.styleable.EmptyView_empty_text_color, Color.parseColor("#999999"));
            // This default 14 is applied in pixels through COMPLEX_UNIT_PX, while the else
            // branch's setTextSize(14) uses the default sp unit.
            int textSizePx = ta.getDimensionPixelSize(R.styleable.EmptyView_empty_text_size, 14);
            String text = ta.getString(R.styleable.EmptyView_empty_text);
            // An unset src yields 0, and setImageResource(0) leaves the image without a drawable.
            int src = ta.getResourceId(R.styleable.EmptyView_empty_src, 0);
            mTvEmpty.setTextColor(color);
            mTvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            mTvEmpty.setText(text);
            mIvEmpty.setImageResource(src);
            // The TypedArray is released only after all five values have been read from it.
            ta.recycle();
        }else{
            mTvEmpty.setTextColor(Color.parseColor("#999999"));
            mTvEmpty.setTextSize(14);
        }
    }



    public void setImageResouce(int src){
        mIvEmpty.setImageResource(src);
    }

    public void setText(CharSequence text){
        mTvEmpty.setText(text);
    }
}
