/*
 * Shows a grid of image thumbnails, optionally followed by an add cell as the last position.
 * Tapping an image opens a viewer dialog over all image sources, starting at that index. Tapping
 * the add cell calls the registered AddListener. When long-press is allowed, pressing an image
 * opens a confirmation dialog whose OK removes that image and refreshes the grid. The image list
 * and the add flag are the shared state: the add flag changes the count, and it decides which
 * position getView and the click handler treat as the add cell.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.dialog.DeleteDialog;
import com.norvidor.zheb.activity.dialog.MatrixImageDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PicGridViewAdapter extends YiBaoBaseAdapter implements View.OnLongClickListener{
    private List<ImgUrl> mList;
    private  DeleteDialog mDeleteDialog;
    /**
     * When false, images get no long-press delete.
     */
    private boolean mAllowLongClick = false;

    public void setCanAdd(boolean mCanAdd) {
        this.mCanAdd = mCanAdd;
    }

    /**
     * When true, an extra add cell follows the images.
     */
    private boolean mCanAdd = true;

    public PicGridViewAdapter(Context context) {
        super(context);
    }

    public PicGridViewAdapter(Context context,boolean allowLongClick) {
        super(context);
        mAllowLongClick = allowLongClick;
    }

    public PicGridViewAdapter(Context context,boolean allowLongClick, boolean canAdd) {
        super(context);
        mAllowLongClick = allowLongClick;
        mCanAdd = canAdd;
    }
    @Override
    public int getCount() {
        // For example, 3 images with adding allowed give 4, and position 3 is the add cell; a null
        // list gives 1 with adding allowed, else 0.
        int size = 0;
        if(mList != null){
            size = mList.size();
            if(mCanAdd){
                size++;
            }
        }else{
            if(mCanAdd){
                size++;
            }
        }
        return size;
    }

    @Override
    public ImgUrl getItem(int position) {
        // Positions beyond the list throw from List.get; getView never asks for the add cell's
        // position.
        if(mList != null){
            return mList.get(position);
        }
        return null;
    }

    public List<ImgUrl> getImgList() {
        // Creates the list on demand and returns the adapter's own list, so edits by the caller
        // change what the grid shows after a refresh.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        return mList;
    }

    /**
     * Sources come out in list order, so an index here equals the adapter position of the same
     * image, which the viewer dialog relies on.
     */
    public ArrayList<String> getPathList() {
        ArrayList<String> list = new ArrayList<>();
        if(mList != null){
            Iterator<ImgUrl> iterator = mList.iterator();
            ImgUrl imgUrl = null;
            while(iterator.hasNext()){
                imgUrl = iterator.next();
                list.add(imgUrl.getImg_src());
            }
        }
        return list;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = createView(R.layout.pic_gridview_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mImageIcon = convertView.findViewById(R.id.gridview_pic);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binds on every call, so a recycled view always shows the requested position.
        {
            // A fresh click handler per bind captures the current position.
            OnItemChildClick childClick = new OnItemChildClick(this, position);
            // The position is also stored under the gridview_pic key for onLongClick, which has no
            // other way to learn it.
            viewHolder.mImageIcon.setTag(R.id.gridview_pic, position);
            // The last position is the add cell only while adding is allowed; its long-press is
            // removed so it cannot offer deletion.
            if(mCanAdd && position == getCount() - 1){
                viewHolder.mImageIcon.setOnClickListener(childClick);
                viewHolder.mImageIcon.setOnLongClickListener(null);
                viewHolder.mImageIcon.setImageResource(R.drawable.add2);
            }else{
                if(mAllowLongClick){
                    viewHolder.mImageIcon.setOnLongClickListener(this);
                }
                viewHolder.mImageIcon.setOnClickListener(childClick);
                ImgUrl imgUrl = getItem(position);
                if(imgUrl != null){
                    String uri = imgUrl.getImg_src();
                    // A null or empty source shows the default report image directly.
                    if(uri != null && !uri.equals("")){
                        if(uri.startsWith("drawable")){
                            ImageLoader.loadImageGlide(mRequestManager, viewHolder.mImageIcon, uri, R.drawable.report_default);
                        }else if(uri.startsWith("http")){
                            // Remote URLs containing this marker get a query asking for a 300 by
                            // 300 thumbnail. Every other source is passed to the loader unchanged,
                            // with report_default as the default image.
                            if(uri.contains("qiniu")){
                                ImageLoader.loadImageGlide(mRequestManager, viewHolder.mImageIcon,uri + "?" + "imageMogr2/thumbnail/" + 300 + "x" + 300, R.drawable.report_default);
                            }else {
                                ImageLoader.loadImageGlide(mRequestManager, viewHolder.mImageIcon, uri, R.drawable.report_default);
                            }
                        }else{
                            ImageLoader.loadImageGlide(mRequestManager, viewHolder.mImageIcon,uri, R.drawable.report_default);
                        }
                    }else{
                        viewHolder.mImageIcon.setImageResource(R.drawable.report_default);
                    }
                }else{
                    // A null item, which occurs when the list is null, shows the add image.
                    viewHolder.mImageIcon.setImageResource(R.drawable.add2);
                }
            }
        }
        return convertView;
    }

    private void showCloudPicDialog(int position){
        MatrixImageDialog dialog = new MatrixImageDialog(mContext);
        // The viewer receives all image sources and opens at the tapped index.
        dialog.setPicList(getPathList(),position);
        dialog.show();
    }

    private void showDeleteDialog(int position){
        // One dialog is built lazily and reused. Its OK handler reads the position stored on the
        // dialog at that moment, so calling setPosition before every show keeps it pointing at the
        // pressed image.
        if(mDeleteDialog == null){
            mDeleteDialog = new DeleteDialog(mContext);
            mDeleteDialog.setMessage("确定删除这张图片吗？");
            mDeleteDialog.setClickOkListener(()->{
                int index = mDeleteDialog.getPosition();
                removePic(index);
                notifyDataSetChanged();
            });
        }
        mDeleteDialog.setPosition(position);
        mDeleteDialog.show();
    }

    /**
     * None of the add and replace methods refresh the grid; callers must call notifyDataSetChanged
     * themselves.
     */
    public void addPic(ImgUrl  uri){
        if(mList == null){
            mList = new ArrayList<>();
        }
        mList.add(uri);
    }

    public void addPics(List<ImgUrl> uris){
        if(mList == null){
            mList = new ArrayList<>();
        }
        if(uris != null && uris.size() > 0){
            mList.addAll(uris);
        }
    }

    /**
     * Replaces the whole contents, but only when the given list is non-empty; null or empty leaves
     * the current images.
     */
    public void addPic(List<ImgUrl> uris){
        if(mList == null){
            mList = new ArrayList<>();
        }
        if(uris != null && uris.size() > 0){
            mList.clear();
            mList.addAll(uris);
        }
    }

    public void removePic(int index){
        if(mList != null){
            // An index outside the list throws IndexOutOfBoundsException.
            mList.remove(index);
        }
    }

    public void updatePic(List<ImgUrl> uris){
        // Takes the caller's list by reference; null is allowed and counts as no images.
        mList = uris;
    }

    @Override
    public boolean onLongClick(View v) {
        // Expects an Integer position in the view's tag under the gridview_pic key.
        int index = (int) v.getTag(R.id.gridview_pic);
        int id = v.getId();
        if(id == R.id.gridview_pic){
            showDeleteDialog(index);
        }
        // Returning true consumes the press so no click follows it.
        return true;
    }


    public void setAddListener(AddListener listener){
        this.mAddListener = listener;
    }

    public interface AddListener{
        void add();
    }

    /**
     * Without a listener, tapping the add cell does nothing.
     */
    AddListener mAddListener;

    public static class OnItemChildClick implements View.OnClickListener {
        /**
         * Weak, so a pending click handler does not keep the adapter alive; once the adapter is
         * gone, clicks are ignored.
         */
        private WeakReference<PicGridViewAdapter> mHealthNursingAdapterWeakReference;
        private int mPosition;

        public OnItemChildClick(PicGridViewAdapter dynamicUrlAdapter, int position){
            mHealthNursingAdapterWeakReference = new WeakReference<>(dynamicUrlAdapter);
            mPosition = position;
        }


        @Override
        public void onClick(View v) {
            PicGridViewAdapter dynamicUrlAdapter = mHealthNursingAdapterWeakReference.get();
            if(dynamicUrlAdapter != null) {
                int id = v.getId();
                if(id == R.id.gridview_pic){
                    // The add-cell test uses the adapter's count at click time, not at bind time.
                    if(dynamicUrlAdapter.mCanAdd && dynamicUrlAdapter.getCount() - 1 == mPosition){
                        if(dynamicUrlAdapter.mAddListener != null){
                            dynamicUrlAdapter.mAddListener.add();
                        }
                    }else{
                        dynamicUrlAdapter.showCloudPicDialog(mPosition);
                    }

                }
            }
        }
    }

    public static class ViewHolder{
        public ImageView mImageIcon;
    }
}
