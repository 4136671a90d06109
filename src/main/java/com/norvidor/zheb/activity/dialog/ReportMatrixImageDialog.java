/*
 * Full-screen pager dialog that pages through a list of image URLs, lets the user delete the
 * current image after a confirmation, rotates it in place, and reports deletions back to its
 * caller. setPicList supplies the URLs and starting index. setImageItemPicList can also link a
 * grid's item list and adapter. show then loads the URLs into the pager adapter and jumps to that
 * index. initUI must run before initManager, which needs the pager, and initManager must run
 * before initState, which registers on the adapter. The adapter's page callback keeps mPosition
 * and the "n/total" title in step and closes the dialog once no images remain.
 */
package com.norvidor.zheb.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.home.adapter.ImageGridAdapter;
import com.norvidor.zheb.data.entity.ImageItem;
import com.norvidor.zheb.matriximage.GalleryViewPager;
import com.norvidor.zheb.matriximage.MyPagerAdapter;
import com.norvidor.zheb.matriximage.TouchImageView;
import com.norvidor.zheb.matriximage.UrlTouchImageView;
import com.norvidor.zheb.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportMatrixImageDialog extends YiBaoDialog {
    private MyPagerAdapter mMyPagerAdapter;
    private ArrayList<String> mListURL;
    /**
     * Index of the page being shown. setPicList sets it, the pager adapter's callback then updates
     * it, and the delete handler reads it.
     */
    private int mPosition = 0;
    private TextView mTextBack;
    private ImageView mImageDelete;
    private DeleteImageDialog mDeleteDialog;
    public ImageUpdateOnclickListener mImageUpdatelistener;
    private ImageGridAdapter mImageGridAdapter;
    private GalleryViewPager mViewPager;
    private List<ImageItem> mDataList;

    private ImageView mIvClockWise;

    private ImageView mIvAntiClockWise;

    public ReportMatrixImageDialog(final Context context) {
        super(context, R.layout.dialog_report_matriximage, com.norvidor.base_ui.R.style.hkwbasedialog);

    }

    /**
     * 显示删除dlg
     */
    private void showDeleteDialog() {
        // The confirmation dialog is built once and reused, so its OK handler reads mPosition at
        // the moment of confirming, not the value from when it was created.
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteImageDialog(mContext);
            mDeleteDialog.setMessage("确定删除这张图片吗？");
            mDeleteDialog.setClickOkListener(new ClickOkListener() {
                @Override
                public void onActionOK() {
                    // The position and URL are captured before removePic, so both still refer to
                    // the image being deleted.
                    int pos = mPosition;
                    String url = mListURL.get(mPosition);
                    mMyPagerAdapter.removePic(mPosition);
                    if (null != mImageGridAdapter) {
                        int outsize = mDataList.size();
                        // Only the first item whose path equals the deleted URL is unselected. The
                        // URL is also removed from the grid adapter's map.
                        for (int outi =0 ;outi < outsize ; outi ++){
                            if(mDataList.get(outi).imagePath.equals(url)){
                                mDataList.get(outi).isSelected = false;
                                break;
                            }
                        }
                        mImageGridAdapter.mMap.remove(url);
                    }
                    //根据position进行删除position对应的图片
                    if (null != mImageUpdatelistener) {
                        mImageUpdatelistener.onDelete(pos);
                        mImageUpdatelistener.onUpdate(mMyPagerAdapter
                                .obtainImageList());
                        if(null!= mDataList)
                            mImageUpdatelistener.updateImageItemList(mDataList);
                    }
                }
            });
        }
        mDeleteDialog.show();
    }

    /**
     * 隐藏删除按钮
     */
    public void hideDeleteImage(boolean hide) {
        // This only ever hides the button. Passing false leaves it as it is, and a call before
        // initUI does nothing.
        if (null != mImageDelete && hide) {
            mImageDelete.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initManager() {
        // The adapter is built from mListURL as it is now; show later passes the list in again
        // through update.
        mMyPagerAdapter = new MyPagerAdapter(
                mContext,mListURL);
        mViewPager.setAdapter(mMyPagerAdapter);
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), com.norvidor.base_ui.R.color.text_black));
    }

    @Override
    public void initState() {
        setFullWidth();
        setCanceledOnTouchOutside(true);
         /*
         * 点击图片回调 关闭弹框
         */
        UrlTouchImageView
                .setImageOnclickListener(new UrlTouchImageView.ImageOnclickListener() {
                    @Override
                    public void imagelistener(String url) {
                        // A tap on an image reports the string "closeDialog", which closes the
                        // dialog. Any other value is ignored.
                        if (url.equals("closeDialog")) {
                            dismiss();
                        }
                    }
                });
        /**
         * 左右切换图片 更新页数
         */
        mMyPagerAdapter.setImageDeleteOnclickListener(new MyPagerAdapter.ImageDeleteOnclickListener() {
            @Override
            public void imagelistener(int num, int position) {
                mPosition = position;
                int total = num;
                // For example, num 3 at position 1 shows "2/3". When both are 0, total is forced
                // to 1 so the title reads "1/1" rather than "1/0", and num 0 then also dismisses.
                if (position == 0 && num == 0)//处理从N张到0张只剩一张的情况
                    total = 1;
                mTextBack.setText((position + 1) + "/" + total);
                if (num == 0) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initUI() {
        mViewPager = (GalleryViewPager) findViewById(R.id.viewpager);
        mTextBack = (TextView) findViewById(R.id.titlebar_title);
        mImageDelete = (ImageView) findViewById(R.id.delete_image);
        mTextBack.setOnClickListener(this);
        mImageDelete.setOnClickListener(this);
        mIvClockWise = (ImageView) findViewById(R.id.iv_clockwise);
        mIvAntiClockWise = (ImageView) findViewById(R.id.iv_anti_clockwise);
        mIvClockWise.setOnClickListener(this);
        mIvAntiClockWise.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title text also works as a back button.
        if(v == mTextBack){
            dismiss();
        }
        if(v == mImageDelete){
            // If images remain, deleting asks for confirmation first. If none remain, the dialog
            // just closes.
            if (mMyPagerAdapter.getCount() > 0) {
                showDeleteDialog();
            }else {
                dismiss();
            }
        }
        if (v == mIvClockWise) {
            // Rotation acts only on the pager's current view and replaces its bitmap with the
            // rotated one from BitmapUtils. Nothing happens if no view is current.
            TouchImageView imageView = mViewPager.mCurrentView;
            if (imageView != null) {
                imageView.setImageBitmap(BitmapUtils.rotateClockWise(imageView));
            }
        }
        if (v == mIvAntiClockWise) {
            TouchImageView imageView = mViewPager.mCurrentView;
            if (imageView != null) {
                imageView.setImageBitmap(BitmapUtils.rotateAntiClockWise(imageView));
            }
        }
    }

    /**
     * Caller-side hooks fired after a confirmed delete.
     */
    public interface ImageUpdateOnclickListener {
        void onDelete(int pos);

        void onUpdate(ArrayList<String> url);
        void updateImageItemList(List<ImageItem> list);
    }

    public void setImageUpdateOnclickListener(
            ImageUpdateOnclickListener listener) {
        this.mImageUpdatelistener = listener;
    }

    /**
     * Call this before show, which passes the list to the adapter and uses the index as the
     * starting page and the title's numerator.
     */
    public void setPicList(ArrayList<String> list, int index) {
        mListURL = list;
        mPosition = index;
    }

    /**
     * Both are optional. When the adapter is set, a deleted URL is unselected in this list and
     * removed from the adapter's map.
     */
    public void setImageItemPicList(List<ImageItem> imageList,ImageGridAdapter imageGridAdapter){
        mDataList = imageList;
        this.mImageGridAdapter = imageGridAdapter;
    }

    @Override
    public void show() {
        // The base show runs first, then the adapter is refreshed and the pager is moved. For
        // example, index 2 with five URLs gives the title "3/5". The title is not set when no list
        // was given.
        super.show();
        mMyPagerAdapter.update(mListURL);
        mMyPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mPosition);
        if (mListURL != null) {
            mTextBack.setText((mPosition + 1) + "/" + mListURL.size());
        }
    }
}
