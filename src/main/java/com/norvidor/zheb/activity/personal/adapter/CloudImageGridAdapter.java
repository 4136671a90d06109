/*
 * Shows a grid of cloud images, each with a tappable overlay that toggles the image in or out of a
 * selection. mImgUrls holds the images in display order, and mSelectedUrl maps each chosen
 * position, as a decimal string, to its ImgUrl. A toggle updates the map, reports the new count
 * through TextCallback and redraws. Callers read the selection back as ImgUrl objects or as source
 * strings, and updateSelectedUrl prunes it against a list of sources.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CloudImageGridAdapter extends YiBaoBaseAdapter {

    public List<ImgUrl> mImgUrls = new ArrayList<ImgUrl>();
    private TextCallback mTextcallback = null;
    /**
     * 选择的数据
     */
    public Map<String, ImgUrl> mSelectedUrl = new HashMap<>();

    public interface TextCallback {

        public void onListen(int count);
    }

    public static class Holder {
        private ImageView iv;
        private ImageView selected;
    }

    public void setTextCallback(TextCallback listener) {
        mTextcallback = listener;
    }

    public int getSelectedSize()
    {
        return mSelectedUrl.size();
    }

    public ArrayList<String> getSelectedUrlList()
    {
        ArrayList<String> selectedUrlList = new ArrayList<>();
        Iterator<String> iterator =  mSelectedUrl.keySet().iterator();
        while (iterator.hasNext())
        {
            // Results follow map iteration order, not grid position order.
            selectedUrlList.add(mSelectedUrl.get(iterator.next()).getImg_src());
        }
        return selectedUrlList;
    }

    public CloudImageGridAdapter(Context context) {
        super(context);

    }

    @Override
    public int getCount() {
        return mImgUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgUrls.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns every image source in grid order, whether selected or not.
     */
    public ArrayList<String> getPath() {
        ArrayList<String> paths = new ArrayList<String>();
        for (int i = 0; i < getCount(); i++) {
            paths.add(mImgUrls.get(i).getImg_src());
        }
        return paths;
    }

    public ArrayList<ImgUrl> getSelectedUrl() {
        ArrayList<ImgUrl> ImgCloudUrls = new ArrayList<ImgUrl>();
        Iterator iterator = mSelectedUrl.keySet().iterator();
        while (iterator.hasNext())
        {
            ImgCloudUrls.add(mSelectedUrl.get(iterator.next()));
        }
        return ImgCloudUrls;
    }

    /**
     * 只保留地址在列表中的已选图片
     */
    public void updateSelectedUrl(List<String> cloudUrls)
    {
        if(cloudUrls != null)
        {
            // Builds a new map holding, for each given source, the first selected entry whose
            // source matches it, and drops entries whose source is absent. Example: selection
            // {"0": a.jpg, "3": b.jpg} with list [b.jpg] becomes {"3": b.jpg}. A null list changes
            // nothing, and an empty list clears the selection. The cost is list size times
            // selection size.
            Map<String, ImgUrl> selectedUrlMaps = new HashMap<>();
            for (int i=0;i<cloudUrls.size();i++)
            {
                String cloudUrl = cloudUrls.get(i);
                Iterator<Map.Entry<String,ImgUrl>> iterator = mSelectedUrl.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ImgUrl> entry = iterator.next();
                    if(cloudUrl.equals(entry.getValue().getImg_src()))
                    {
                        selectedUrlMaps.put(entry.getKey(),entry.getValue());
                        break;
                    }
                }
            }
            mSelectedUrl = selectedUrlMaps;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = createView(R.layout.item_image_grid, parent);
            holder.iv = (ImageView) convertView.findViewById(R.id.image);
            holder.selected = (ImageView) convertView.findViewById(R.id.isselected);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final ImgUrl info = (ImgUrl) getItem(position);

        ImageLoader.loadImageGlide(mRequestManager,holder.iv,info.getImg_src());

        // Both branches set the overlay image because a recycled cell keeps the previous cell's
        // image.
        if (mSelectedUrl.get(String.valueOf(position)) != null) {
            holder.selected.setImageResource(R.drawable.icon_data_select);
        } else {
            holder.selected.setImageResource(R.drawable.me_family_pictur_frame);
        }

        holder.selected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mSelectedUrl.get(String.valueOf(position)) != null) {
                    mSelectedUrl.remove(String.valueOf(position));
                } else {
                    mSelectedUrl.put(String.valueOf(position), info);
                }
                // Reports the count after the toggle and before redrawing.
                if (mTextcallback != null)
                    mTextcallback.onListen(mSelectedUrl.size());
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Appends rather than replaces, so existing positions, and with them the selection keys, keep
     * pointing at the same images; a null or empty list is ignored.
     */
    public void update(List<ImgUrl> urls) {
        if (urls != null && urls.size() > 0) {
            mImgUrls.addAll(urls);
            notifyDataSetChanged();
        }
    }
}
