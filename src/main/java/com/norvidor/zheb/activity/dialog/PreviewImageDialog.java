/*
 * Shows a full-width dialog that pages through a list of image URLs with an "n/total" counter,
 * lets the user rotate the current image and delete it after a confirmation. setPicList supplies
 * the list and start index before show, which pushes the list into the adapter and jumps to that
 * page. The adapter's delete callback keeps mPosition and the counter in sync and closes the
 * dialog when no image is left, while the remaining list is reported to an optional update
 * listener.
 */
package com.norvidor.zheb.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.data.entity.ImageItem;
import com.norvidor.zheb.matriximage.GalleryViewPager;
import com.norvidor.zheb.matriximage.MyPagerAdapter;
import com.norvidor.zheb.matriximage.TouchImageView;
import com.norvidor.zheb.matriximage.UrlTouchImageView;
import com.norvidor.zheb.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class PreviewImageDialog extends YiBaoDialog {
	private TextView mTextBack;
	private GalleryViewPager mViewPager;
	private ImageView mImageDelete;
	/**
	 * Index of the current page: set by setPicList, updated by the adapter's callback, and used as
	 * the index removed when a delete is confirmed.
	 */
	private int mPosition = 0;
	private DeleteImageDialog mDeleteDialog;
	private ArrayList<String> mListURL;
	public ImageUpdateOnclickListener mImageUpdatelistener;
	private MyPagerAdapter mMyPagerAdapter;
	
	private ImageView mIvClockWise;
	private ImageView mIvAntiClockWise;
	
	public PreviewImageDialog(Context context) {
		super(context, R.layout.dialog_report_matriximage,com.norvidor.base_ui.R.style.hkwbasedialog);
	}
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initManager() {
	    // The adapter gets whatever mListURL holds now; show later calls update with mListURL, so
	    // the list given to setPicList reaches it even if it was null here.
	    mMyPagerAdapter = new MyPagerAdapter(mContext, mListURL);
	    mViewPager.setAdapter(mMyPagerAdapter);
		// Keeps up to five pages on each side of the current one alive.
		mViewPager.setOffscreenPageLimit(5);
		
		mViewPager.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.text_black));
	}

	@Override
	public void initState() {
        setFullWidth();
		
		setCanceledOnTouchOutside(true);
		
		UrlTouchImageView.setImageOnclickListener(new UrlTouchImageView.ImageOnclickListener() {
			
			@Override
			public void imagelistener(String text) {
				// The image view reports the string "closeDialog" to ask for this dialog to be
				// closed.
				if (text.equals("closeDialog")) {
					PreviewImageDialog.this.dismiss();
				}
			}
		});
		
		mMyPagerAdapter.setImageDeleteOnclickListener(new MyPagerAdapter.ImageDeleteOnclickListener() {
			
			@Override
			public void imagelistener(int length, int position) {
				mPosition = position;
				int shownLength = length;
				// After the last image is removed, length 0 and position 0 would read "1/0";
				// forcing 1 shows "1/1" just before the dialog dismisses.
				if (position==0 && length==0) {
					shownLength = 1;
				}
				mTextBack.setText(mPosition+1+"/"+shownLength);
				
				if (length==0) {
					PreviewImageDialog.this.dismiss();
				}
			}
		});
	}

	@Override
	public void initUI() {
		mViewPager = (GalleryViewPager)findViewById(R.id.viewpager);
		mTextBack = (TextView)findViewById(R.id.titlebar_title);
		mImageDelete = (ImageView)findViewById(R.id.delete_image);
		mTextBack.setOnClickListener(this);
		mImageDelete.setOnClickListener(this);
		
		mIvClockWise = (ImageView) findViewById(R.id.iv_clockwise);
		mIvAntiClockWise = (ImageView) findViewById(R.id.iv_anti_clockwise);
		
		mIvClockWise.setOnClickListener(this);
		mIvAntiClockWise.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mTextBack) {
			dismiss();
		}
		if (v==mImageDelete) {
			// With no images left, the delete icon closes the dialog instead of asking for
			// confirmation.
			if (mMyPagerAdapter.getCount()>0) {
				showDeleteDialog();
			}else{
				dismiss();
			}
		}
		
		if (v == mIvClockWise) {
			// Rotation acts on the pager's current view; when none is set the tap does nothing.
			if (mViewPager.mCurrentView != null) {
				TouchImageView imageView = mViewPager.mCurrentView;
				imageView.setImageBitmap(BitmapUtils.rotateClockWise(imageView));
			}
		}
		
		if (v == mIvAntiClockWise) {
			if (mViewPager.mCurrentView != null) {
				TouchImageView imageView = mViewPager.mCurrentView;
				imageView.setImageBitmap(BitmapUtils.rotateAntiClockWise(imageView));
			}
		}
	}
	
	/*
	 * 删除提示对话框
	 */
	private void showDeleteDialog() {
		// The confirmation dialog is created once and reused; its listener reads mPosition when OK
		// is pressed, so it removes the page current at that moment.
		if (mDeleteDialog == null) {
			mDeleteDialog = new DeleteImageDialog(mContext);
			mDeleteDialog.setMessage("确定删除这张图片吗？");

			mDeleteDialog
			.setClickOkListener(new ClickOkListener() {
				public void onActionOK() {
					
					mMyPagerAdapter.removePic(mPosition);
					
					/*
					 * 更新图片list
					 */
					if (mImageUpdatelistener != null) {
						// Only updateimagelistener is called here, with the adapter's list after
						// the removal.
						mImageUpdatelistener.updateimagelistener(mMyPagerAdapter.obtainImageList());
					}
				}
			});
		}
		mDeleteDialog.show();
	}
	
	/*
	 * 更新图片list回调
	 */
	public interface ImageUpdateOnclickListener {
		void updateimagelistener(List<String> imageList);
		void updateImageItemList(List<ImageItem> imageItem);
	}
	
	public void setImageUpdateOnclickListener(ImageUpdateOnclickListener listener) {
		mImageUpdatelistener = listener;
	}
	
	public void setPicList(ArrayList<String> picList, int position) {
		mListURL = picList;
		mPosition=position;
	}

	@Override
	public void show() {
		super.show();
		mMyPagerAdapter.update(mListURL);
		mMyPagerAdapter.notifyDataSetChanged();
		// Pages to the start index given by setPicList once the adapter holds the new list.
		mViewPager.setCurrentItem(mPosition);
		if (mListURL != null) {
			// E.g. position 2 in a list of 5 shows "3/5".
			mTextBack.setText(mPosition+1+"/"+mListURL.size());
		}
	}

}
