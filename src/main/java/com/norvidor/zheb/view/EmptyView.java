/*
 * Builds the same empty-state layout as EmptyAutoSizeView, with an image above centred text in a
 * centred vertical layout. In addition, it gives the text a top margin and takes the default text
 * size from the text_size_28 dimension. Every constructor runs init. When styled attributes are
 * present, they override the colour, margin, size, text and image.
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

public class EmptyView extends LinearLayout {

    private TextView mTvEmpty;
    private ImageView mIvEmpty;

    public EmptyView(Context context) {
        super(context);
        init(context,null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        mIvEmpty = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mIvEmpty, lp);
        mTvEmpty = new TextView(context);
        mTvEmpty.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mTvEmpty, lp);
        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
            int color = ta.getColor(R.styleable.EmptyView_empty_text_color, Color.parseColor("#999999"));
            // The default margin is 30 with COMPLEX_UNIT_PX, which applyDimension returns
            // unchanged, so it is 30 px.
            int topMargin = ta.getDimensionPixelSize(R.styleable.EmptyView_empty_text_margin_top, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,30,getResources().getDisplayMetrics()));
            int textSizePx = ta.getDimensionPixelSize(R.styleable.EmptyView_empty_text_size, getResources().getDimensionPixelSize(R.dimen.text_size_28));
            String text = ta.getString(R.styleable.EmptyView_empty_text);
            int src = ta.getResourceId(R.styleable.EmptyView_empty_src, 0);
            mTvEmpty.setTextColor(color);
            mTvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            // The text's params are the LinearLayout.LayoutParams passed to addView above, so this
            // cast holds. The new margin takes effect through setLayoutParams.
            LinearLayout.LayoutParams tvLp = (LinearLayout.LayoutParams) mTvEmpty.getLayoutParams();
            tvLp.topMargin = topMargin;
            mTvEmpty.setLayoutParams(tvLp);
            mTvEmpty.setText(text);
            mIvEmpty.setImageResource(src);
            ta.recycle();
        }else{
            mTvEmpty.setTextColor(Color.parseColor("#999999"));
            // Here the dimension is read in pixels but passed to setTextSize without a unit, which
            // reads it as sp. The attribute branch instead applies it as px.
            mTvEmpty.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_28));
            LinearLayout.LayoutParams tvLp = (LinearLayout.LayoutParams) mTvEmpty.getLayoutParams();
            tvLp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,30,getResources().getDisplayMetrics());
            mTvEmpty.setLayoutParams(tvLp);
        }
    }



    public void setImageResouce(int src){
        mIvEmpty.setImageResource(src);
    }

    public void setText(CharSequence text){
        mTvEmpty.setText(text);
    }
}
