package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.home.ImageGridActivity;
import com.norvidor.zheb.data.entity.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The album's pictures to pick from: tapping a picture's mark selects or unselects it. mMap holds
 * the selected pictures (path to path, in the order picked). At most 9 can be picked, 1 for a
 * bank card or an ID card side; one more sends message 0 to the handler instead.
 */
public class ImageGridAdapter extends YiBaoBaseAdapter {

    public interface TextCallback {
        void onListen(int count);
    }

    public Map<String, String> mMap = new LinkedHashMap<>();
    private List<ImageItem> mDataList = new ArrayList<>();
    private Handler mHandler;
    private TextCallback mTextCallback;

    public ImageGridAdapter(Context context) {
        super(context);
    }

    /**
     * The pictures to show (kept, not copied: their isSelected follows the picking) and the
     * handler told when the limit is reached.
     */
    public void obatinList(List<ImageItem> dataList, Handler handler) {
        mDataList = dataList != null ? dataList : new ArrayList<>();
        mHandler = handler;
        notifyDataSetChanged();
    }

    public void setTextCallback(TextCallback callback) {
        mTextCallback = callback;
    }

    /**
     * How many pictures the current picking allows.
     */
    static int maxCount() {
        int tag = ImageGridActivity.getBasicMessageImageTag();
        if (tag == ImageGridActivity.TAG_PHOTO_BANK_TYPE
                || tag == ImageGridActivity.TAG_PHOTO_ID_FRONT_TYPE
                || tag == ImageGridActivity.TAG_PHOTO_ID_BACK_TYPE
                || tag == ImageGridActivity.TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE
                || tag == ImageGridActivity.TAG_PHOTO_ACCIDENT_ID_BACK_TYPE) {
            return 1;
        }
        return 9;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = createView(R.layout.item_image_grid, parent);
            holder = new Holder();
            holder.iv = convertView.findViewById(R.id.image);
            holder.selected = convertView.findViewById(R.id.isselected);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageItem item = getItem(position);
        String path = item.thumbnailPath != null ? item.thumbnailPath : item.imagePath;
        ImageLoader.loadImageGlide(mRequestManager, holder.iv, path);
        holder.selected.setImageResource(item.isSelected ? R.drawable.icon_data_select : R.drawable.me_family_pictur_frame);
        holder.selected.setOnClickListener(v -> {
            if (item.isSelected) {
                item.isSelected = false;
                mMap.remove(item.imagePath);
            } else if (mMap.size() >= maxCount()) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0);
                }
                return;
            } else {
                item.isSelected = true;
                mMap.put(item.imagePath, item.imagePath);
            }
            if (mTextCallback != null) {
                mTextCallback.onListen(mMap.size());
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    static class Holder {
        ImageView iv;
        ImageView selected;
    }
}
