/*
 * Grid adapter that shows a list of image records as thumbnails and lets the user open them in a
 * viewer dialog or, when enabled, delete them by long press. getView binds each cell and attaches
 * click listeners that capture the cell position and reach the adapter only through a weak
 * reference. The list can be appended to, replaced or shrunk by the mutator methods and by the two
 * dialogs. Each of these changes, and each cell bind, hands the current list to the optional
 * ImageAccounteOnclickListener so an owner can track it.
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
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.DeleteImageDialog;
import com.norvidor.zheb.activity.dialog.ReportMatrixImageDialog;
import com.norvidor.zheb.data.entity.ImageItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReportGridViewAdapter extends YiBaoBaseAdapter {
    /**
     * Created lazily on the first long press and reused afterwards, so one instance serves every
     * cell.
     */
    private DeleteImageDialog mDeleteDialog;
    /**
     * Backing data, null until the first add or replace; the count, item and path readers treat
     * null as an empty grid.
     */
    private List<ImgUrl> mList;
    /**
     * Fixed at construction; when false no long-click listener is ever attached, so the delete
     * dialog cannot open.
     */
    private boolean mAllowLongClick = false;

    /**
     * Receives the live list after each change and on every cell bind, so it may be called many
     * times while the grid scrolls.
     */
    private ImageAccounteOnclickListener mImageUpdatelistener;

    public ReportGridViewAdapter(Context context) {
        super(context);
    }

    public ReportGridViewAdapter(Context context, boolean allowLongClick) {
        super(context);
        mAllowLongClick = allowLongClick;
    }

    public void setImageUpdateOnclickListener(ImageAccounteOnclickListener imageUpdatelistener) {
        mImageUpdatelistener = imageUpdatelistener;
    }

    @Override
    public int getCount() {
        // Zero rows until a list exists.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public ImgUrl getItem(int position) {
        // Returns null only while no list exists; an out-of-range position still throws from
        // List.get.
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh cell is inflated and its ImageView cached in the tag; recycled cells reuse the
        // cached holder.
        if (convertView == null) {
            convertView = createView(R.layout.report_gridview_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mImageIcon = (ImageView) convertView
                    .findViewById(R.id.gridview_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Listeners are replaced on every bind because a recycled cell may now show a different
        // position.
        if(mAllowLongClick) {
            viewHolder.mImageIcon.setOnLongClickListener(new ReportGridOnLongClickListener(this, position));
        }
        viewHolder.mImageIcon.setOnClickListener(new ReportGridOnClickListener(this, position));

        // A null record leaves whatever image the recycled cell last showed.
        ImgUrl imgUrl = getItem(position);
        if (imgUrl != null) {
            String imagePath = imgUrl.getImg_src();
            if (imagePath == null || imagePath.equals("")) {
                // No path: show the default picture
                viewHolder.mImageIcon.setImageResource(R.drawable.report_default);
            } else {
                // Every non-empty path, whatever its prefix, goes to the same loader call, with
                // report_default as both placeholder and error image.
                if (imagePath.startsWith("drawable")) {
                    ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, viewHolder.mImageIcon, imagePath,
                            R.drawable.report_default, R.drawable.report_default);
                } else if (imagePath.startsWith("http")) {
                    if (imagePath.contains("qiniu")) {
                        ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, viewHolder.mImageIcon, imagePath,
                                R.drawable.report_default, R.drawable.report_default);
                    } else {
                        ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, viewHolder.mImageIcon, imagePath,
                                R.drawable.report_default, R.drawable.report_default);
                    }
                } else {
                    ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, viewHolder.mImageIcon, imagePath,
                            R.drawable.report_default, R.drawable.report_default);
                }
            }
        }
        // Fires on each bind, not only on data changes.
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
        return convertView;
    }

    /**
     * Holds the adapter weakly so a cell that outlives the adapter does not keep it alive; the
     * position is the one captured at bind time.
     */
    public static class ReportGridOnLongClickListener implements View.OnLongClickListener {
        private WeakReference<ReportGridViewAdapter> mWeakReference;
        private int mPosition;

        public ReportGridOnLongClickListener(ReportGridViewAdapter adapter, int position) {
            mWeakReference = new WeakReference<>(adapter);
            mPosition = position;
        }

        @Override
        public boolean onLongClick(View view) {
            ReportGridViewAdapter adapter = mWeakReference.get();
            if(adapter != null) {
                invokeDeleteDialog(adapter, mPosition);
            }
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the viewer.
            return true;
        }
    }

    /**
     * Same weak-reference pattern as the long-click listener, but opens the viewer instead of the
     * delete dialog.
     */
    public static class ReportGridOnClickListener implements View.OnClickListener {
        private WeakReference<ReportGridViewAdapter> mWeakReference;
        private int mPosition;

        public ReportGridOnClickListener(ReportGridViewAdapter adapter, int position) {
            mWeakReference = new WeakReference<>(adapter);
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            ReportGridViewAdapter adapter = mWeakReference.get();
            if(adapter != null) {
                invokeCloudPicDialog(adapter, mPosition);
            }
        }
    }

    /**
     * Static entry used by the click listeners.
     * @see #showCloudPicDialog(int)
     */
    public static void invokeCloudPicDialog(ReportGridViewAdapter adapter, int position) {
        adapter.showCloudPicDialog(position);
    }

    /**
     * Static entry used by the long-click listeners.
     * @see #showDeleteDialog(int)
     */
    public static void invokeDeleteDialog(ReportGridViewAdapter adapter, int position) {
        adapter.showDeleteDialog(position);
    }

    /**
     * Opens a viewer seeded with a snapshot of all image paths, starting at the tapped index;
     * edits come back through onUpdate.
     */
    private void showCloudPicDialog(final int position) {
        ReportMatrixImageDialog cloudPicDialog = new ReportMatrixImageDialog(mContext);
        cloudPicDialog.setPicList(getPathList(), position);
        cloudPicDialog.show();
        cloudPicDialog.setImageUpdateOnclickListener(new ReportMatrixImageDialog.ImageUpdateOnclickListener() {
            @Override
            public void updateImageItemList(List<ImageItem> imageItemList) {

            }

            @Override
            public void onUpdate(ArrayList<String> photoList) {
                // Rebuilds records from the returned paths and swaps in the whole list; for paths
                // [a, b] the grid ends with two records whose src are a and b. A null path list
                // leaves the grid unchanged.
                List<ImgUrl> imgUrlList = new ArrayList<>();
                if (photoList != null) {
                    for (String photopath : photoList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setImg_src(photopath);
                        imgUrlList.add(imgUrl);
                    }
                    updatePic(imgUrlList);
                }
            }

            @Override
            public void onDelete(int position) {
            }
        });
        // Reports the list as it stands when the dialog opens, before any edit made in it.
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    private void showDeleteDialog(final int position) {
        // The OK listener is wired only once, so it must not use the captured position, which
        // would stay the one from the first long press.
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteImageDialog(mContext);
            mDeleteDialog.setMessage("确定删除这张图片吗？");
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    // Reads the position stored by setPosition below for the current press.
                    removePic(mDeleteDialog.getPosition());
                    notifyDataSetChanged();
                }
            });
        }
        mDeleteDialog.setPosition(position);
        mDeleteDialog.show();
    }

    /**
     * Appends to the existing list, creating it first if needed; a null argument throws from
     * addAll.
     */
    public void addPicList(List<ImgUrl> imgUrlList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(imgUrlList);
        notifyDataSetChanged();
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    public void addPic(ImgUrl imgUrl) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(imgUrl);
        notifyDataSetChanged();
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    /**
     * Keeps the caller's list object itself, so later adds and removes change that list too;
     * passing null empties the grid.
     */
    public void updatePic(List<ImgUrl> imgUrlList) {
        mList = imgUrlList;
        notifyDataSetChanged();
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    /**
     * An out-of-range position throws from remove; with no list only the refresh and the callback
     * run.
     */
    public void removePic(int position) {
        if (mList != null) {
            mList.remove(position);
        }
        notifyDataSetChanged();
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    /**
     * Returns the live backing list, creating an empty one so callers never get null.
     */
    public List<ImgUrl> getImgList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Returns a new list in grid order; a record with a null src contributes a null entry.
     */
    public ArrayList<String> getPathList() {
        ArrayList<String> list = new ArrayList<>();
        if (mList != null) {
            for (ImgUrl imgurl : mList) {
                list.add(imgurl.getImg_src());
            }
        }
        return list;
    }

    public interface ImageAccounteOnclickListener {
        void imagelistener(List<ImgUrl> list);
    }

    /**
     * Caches the cell's ImageView in the view's tag so recycled cells skip findViewById.
     */
    public static class ViewHolder {
        public ImageView mImageIcon;

        private ViewHolder() {}
    }
}
