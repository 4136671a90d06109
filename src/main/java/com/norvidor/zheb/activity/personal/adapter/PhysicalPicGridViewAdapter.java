/*
 * Shows a grid of HosImg pictures and reacts to taps on them. updatePic installs the caller's list
 * as the backing list and refreshes the grid. getView loads each picture through ImageLoader with
 * a report placeholder. A per-cell OnItemChildClick either opens the item's page URL or shows all
 * pictures in a MatrixImageDialog starting at the tapped one. getPathList supplies that dialog
 * with the image sources in list order, so a grid position equals the dialog index.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.HosImg;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.dialog.MatrixImageDialog;
import com.norvidor.zheb.utils.ActivityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhysicalPicGridViewAdapter extends YiBaoBaseAutoSizeAdapter {

    /**
     * Stays null until updatePic runs, which is why the count and item lookups guard against null.
     */
    private List<HosImg> mList;

	public PhysicalPicGridViewAdapter(Context context){
		super(context);
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public HosImg getItem(int i) {
		return mList != null ? mList.get(i) : null;
	}
	
	/**
	 * Adds one entry per item in list order, including null sources. An empty or unset list yields
	 * an empty path list.
	 */
	public ArrayList<String> getPathList(){
		ArrayList<String> listPath = new ArrayList<String>();
		if (mList != null) {
			for (HosImg data : mList) {
				listPath.add(data.getImg_src());
			}
		}
		return listPath;
	}
	
	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View itemView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (itemView == null) {
			itemView = createView(R.layout.physicale_pic_gridview_item, viewGroup);
			holder = new ViewHolder();
			holder.mImageIcon = (ImageView) itemView.findViewById(R.id.gridview_pic);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}
        ((ViewHolder) itemView.getTag()).mImageIcon.setOnClickListener(new OnItemChildClick(this, i));
		HosImg data = getItem(i);
		if (data != null) {
			String url = data.getImg_src();
			// A missing or empty source goes straight to the placeholder. A URL starting with http
			// that contains the marker checked below gets a 300x300 thumbnail query, so a.jpg
			// becomes a.jpg?imageMogr2/thumbnail/300x300. Every other source is loaded unchanged.
			if(url != null && !url.equals("")) {
				if (url.startsWith("drawable")) {
					ImageLoader.loadImageGlide(mRequestManager, holder.mImageIcon, url, R.drawable.report_default);
				} else if (url.startsWith("http")) {
					if (url.contains("qiniu")) {
						String thumbUrl = url + "?imageMogr2/thumbnail/300x300";
						ImageLoader.loadImageGlide(mRequestManager, holder.mImageIcon, thumbUrl, R.drawable.report_default);
					} else {
						ImageLoader.loadImageGlide(mRequestManager, holder.mImageIcon, url, R.drawable.report_default);
					}
				} else {
					ImageLoader.loadImageGlide(mRequestManager, holder.mImageIcon, url, R.drawable.report_default);
				}
			}else{
				holder.mImageIcon.setImageResource(R.drawable.report_default);
			}
		}
		return itemView;
	}
	
	/**
	 * Removes the item from the shared list without notifying, so the grid changes only after a
	 * later refresh.
	 */
	public void removePic(int position){
		if (mList != null) {
			mList.remove(position);
		}
	}
	
	public void updatePic(List<HosImg> list) {
		// Keeps a reference to the caller's list rather than a copy, so later changes to that
		// list, including those made by removePic, are seen by both.
		mList = list;
		this.notifyDataSetChanged();
	}

    private void showCloudPicDialog(Context context, int i) {
        MatrixImageDialog matrixImageDialog = new MatrixImageDialog(context);
        matrixImageDialog.setPicList(getPathList(), i);
        matrixImageDialog.show();
    }

    public static class ViewHolder {
        public ImageView mImageIcon;
    }

    public static class OnItemChildClick implements View.OnClickListener {
        /**
         * Held weakly so that the listener attached to a view does not keep the adapter alive. If
         * the adapter has been collected, the tap is ignored.
         */
        private WeakReference<PhysicalPicGridViewAdapter> mHealthNursingAdapterWeakReference;
        private int mPosition;

        public OnItemChildClick(PhysicalPicGridViewAdapter adapter, int i) {
            mHealthNursingAdapterWeakReference = new WeakReference<>(adapter);
            mPosition = i;
        }

        @Override
        public void onClick(View v) {
            PhysicalPicGridViewAdapter adapter = mHealthNursingAdapterWeakReference.get();
            if (adapter != null) {
                switch (v.getId()) {
                    case R.id.gridview_pic:
                        HosImg item = adapter.getItem(mPosition);
                        if (TextUtils.isEmpty(item.getPage_url())) {
                            adapter.showCloudPicDialog(v.getContext(), mPosition);
                        } else {
                            ActivityUtils.goToWebpage(v.getContext(), item.getPage_url());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
