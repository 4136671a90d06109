/*
 * A RecyclerView adapter for image upload thumbnails, each showing an upload progress bar, an
 * error marker or an uploaded marker. Callers report upload events by image URL through
 * updateProgress, updateError and updateSuccess. Each event looks up the matching item, changes
 * its flags and rebinds every row. Tapping a row's error marker queues that path with HHUploader
 * again and resets its progress. Tapping an uploaded row reports its position to the click
 * listener.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.galmenix.android.sdk.uikit.utils.observable.ObservableBoolean;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.UploadViewHolder>{

    private ArrayList<UploadItemInfo> mData;

    private OnItemClickListener onItemClickListener;

    /**
     * Per-image row state; bind derives the row's visibility from the error and upload flags
     * together with progress.
     */
    public static class UploadItemInfo implements Serializable{
        public final ObservableBoolean error = new ObservableBoolean();
        public final ObservableBoolean edit = new ObservableBoolean();
        public final ObservableBoolean upload = new ObservableBoolean();

        public String smallImage;
        public String imageUrl;
        public int progress;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public UploadAdapter(ArrayList<UploadItemInfo> data){
        mData = data;
    }

    /**
     * Linear search returning the first item whose imageUrl matches, compared with
     * TextUtils.equals so two null URLs match; later duplicates are never updated. Returns null
     * when there is no list or no match.
     */
    private UploadItemInfo filterViewModel(String imageUrl) {
        if(mData == null) return null;

        for(UploadItemInfo info: mData) {
            if(TextUtils.equals(imageUrl, info.imageUrl)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Reuses updateProgress so a retry both restarts progress at 0 and clears the error flag.
     */
    private void reUpload(String imageUrl) {
        updateProgress(0, imageUrl);
    }

    @Override
    public int getItemCount(){
        return mData==null?0:mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateError(String imageUrl) {
        // set error for the file paths
        UploadItemInfo info = filterViewModel(imageUrl);
        if(info != null) {
            info.error.set(true);
            // Rebinds all rows rather than only the changed one; the same holds for the other
            // update methods.
            notifyDataSetChanged();
        }
    }

    public void updateProgress(int progress, String imageUrl) {
        UploadItemInfo info = filterViewModel(imageUrl);
        if(info != null) {
            info.progress = progress;
            // A progress report implies the upload is running again, so any earlier error is
            // cleared.
            info.error.set(false);
            notifyDataSetChanged();
        }
    }

    public void updateSuccess(String imageUrl) {
        UploadItemInfo info = filterViewModel(imageUrl);
        if(info != null) {
            info.error.set(false);
            info.upload.set(true);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@Nullable UploadAdapter.UploadViewHolder holder, int position){
        // Skips binding when there is no list or the position is past its end, leaving the row as
        // it was.
        if(holder!=null && mData != null && position < mData.size()){
            holder.bind(mData.get(position), position);
        }
    }

    @Override
    public UploadAdapter.UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hh_upload_item_layout, parent, false);
        return new UploadViewHolder(view);
    }

    public class UploadViewHolder extends RecyclerView.ViewHolder{
        private ImageView mItemImage;
        private View mErrorLayout, mStatusLayout;
        private ProgressBar mProgress;

        public UploadViewHolder(View itemView){
            super(itemView);
            mItemImage = (ImageView)itemView.findViewById(R.id.item);
            mErrorLayout = itemView.findViewById(R.id.error_tips);
            mStatusLayout = itemView.findViewById(R.id.status_layout);
            mProgress = (ProgressBar)itemView.findViewById(R.id.progress);
        }

        public void bind(UploadItemInfo item, int position){
            try {
                Glide.with(mItemImage.getContext())
                        .load(item.smallImage)
                        .apply(new RequestOptions().centerCrop())
                        .into(mItemImage);

                // Error marker shows on error, uploaded marker shows once uploaded, and the
                // progress bar appears only while neither flag is set; for example error=true,
                // upload=false shows just the error marker.
                mErrorLayout.setVisibility(item.error.get()?View.VISIBLE:View.GONE);
                mStatusLayout.setVisibility(item.upload.get()?View.VISIBLE:View.GONE);
                mProgress.setProgress(item.progress);
                mProgress.setVisibility(item.upload.get()||item.error.get()?View.GONE:View.VISIBLE);

                mErrorLayout.setOnClickListener((view) -> {
                    // Adds the path back to the shared uploader, then resets this row to progress
                    // 0 without an error.
                    HHUploader.getUploader().addFilePath(item.imageUrl);
                    reUpload(item.imageUrl);
                });

                mStatusLayout.setOnClickListener((view) -> {
                    if(onItemClickListener != null) {
                        // Reports the position captured at bind time; it stays current because
                        // every update rebinds all rows.
                        onItemClickListener.onItemClick(position);
                    }
                });
            }catch (Exception e){
                Logger.e(e.toString());
            }
        }
    }

}
