/*
 * Shows a list of image URLs as swipeable pages in a full-width dialog, with buttons that rotate
 * the current page's image clockwise or anticlockwise. setPicList stores the URLs and a starting
 * index. show() then hands them to the pager adapter and jumps to that index, so the list must be
 * set before show(). A click on an image that reports the message closeDialog dismisses the
 * dialog.
 */
package com.norvidor.zheb.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.matriximage.GalleryViewPager;
import com.norvidor.zheb.matriximage.MyPagerAdapter;
import com.norvidor.zheb.matriximage.TouchImageView;
import com.norvidor.zheb.matriximage.UrlTouchImageView;
import com.norvidor.zheb.utils.BitmapUtils;

import java.util.ArrayList;

public class MatrixImageDialog extends YiBaoDialog {

    private static final String TAG = "MatrixImageDialog";

    private ArrayList<String> mListURL;

    private GalleryViewPager mViewPager;
    private MyPagerAdapter mMyPagerAdapter;
    private int mPosition = 0;

    private ImageView mIvClockWise;
    private ImageView mIvAntiClockWise;

    public MatrixImageDialog(Context context) {
        super(context, R.layout.dialog_matriximage, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initManager() {
        // The adapter is built from whatever mListURL holds at this point. show() later replaces
        // its data with update, so the list passed to setPicList is what ends up displayed.
        mMyPagerAdapter = new MyPagerAdapter(mContext, mListURL);
        mViewPager.setAdapter(mMyPagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so nearby images are not
        // rebuilt while the user swipes back and forth.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), com.norvidor.base_ui.R.color.text_black));
    }


    @Override
    public void initState() {
        setFullWidth();
        this.setCanceledOnTouchOutside(true);

        //图片点击事件
        UrlTouchImageView.setImageOnclickListener(new UrlTouchImageView.ImageOnclickListener() {
            @Override
            public void imagelistener(String msg) {

                if (msg.equals("closeDialog")){
                    dismiss();
                }

            }
        });

    }

    @Override
    public void initUI() {
        mViewPager = (GalleryViewPager) findViewById(R.id.viewpager);
        mIvClockWise = findViewById(R.id.iv_clockwise);
        mIvClockWise.setOnClickListener(this);
        mIvAntiClockWise = findViewById(R.id.iv_anti_clockwise);
        mIvAntiClockWise.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == mIvClockWise) {
            // mCurrentView may be null, in which case the tap does nothing. The rotated bitmap
            // replaces the view's image, so repeated taps keep rotating from the last result.
            TouchImageView view = mViewPager.mCurrentView;
            if (null != view) {
                view.setImageBitmap(BitmapUtils.rotateClockWise(view));
            }
        } else if (v == mIvAntiClockWise) {
            TouchImageView view = mViewPager.mCurrentView;
            if (null != view) {
                view.setImageBitmap(BitmapUtils.rotateAntiClockWise(view));
            }
        }
    }

    /**
     * 设置图片列表
     *
     * @param listURL
     * @param position
     */
    public void setPicList(ArrayList<String> listURL, int position) {
        this.mListURL = listURL;
        mPosition = position;
    }

    @Override
    public void show() {
        super.show();
        mMyPagerAdapter.update(mListURL);
        mMyPagerAdapter.notifyDataSetChanged();
        // mPosition defaults to 0, so the first page is shown when no position was given.
        mViewPager.setCurrentItem(mPosition);
    }
}
