/*
 * Shows a horizontal strip of training videos chosen by the measuring device type, with an entry
 * to the full video list. The device type read through MeasureAssist picks the colours and cover
 * placeholder in initStyle and the training type sent with the list request. initUI finds the
 * views, initManager styles them and builds the adapter, and initState sends the request.
 * initStyle relies on the views from initUI, and the adapter must exist before update,
 * getItemCount or a reply reaches onDataResonse. The reply fills the adapter and hides the whole
 * section when it holds no videos.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.TrainVideo;
import com.norvidor.protocal.foreground.request.JbGethealthTypeVideoListRequest;
import com.norvidor.protocal.foreground.request.entity.JbGethealthTypeVideoListEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.VideoPlaySeekBarActivity;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.home.logic.MeasureAssist;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoLectureContent extends BaseViewContent {
    private TextView mTextTitle;
    private TextView mTextAll;
    private RecyclerView mRecyclerView;
    private MyVideoAdapter mMyVideoAdapter;
    private View mViewSep;
    private View mLayoutAll;

    /**
     * Set by initStyle and copied into the adapter when it is built; both stay 0 for device types
     * initStyle does not handle.
     */
    private int mDefaultCover;
    private int mTextColor;

    public VideoLectureContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_common_video_lectures);
    }

    /**
     * Binds TrainVideo items and serves as the click listener for every row, finding the clicked
     * video through the position stored in the row's tag.
     */
    public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.ViewHolder> implements View.OnClickListener {
        private List<TrainVideo> datas = new ArrayList<>();
        /**
         * These shadow the outer fields of the same names, so later changes to the outer values do
         * not reach an adapter already built.
         */
        private int mDefaultCover;
        private int mTextColor;

        public MyVideoAdapter(int defaultCover, int textColor) {
            mDefaultCover = defaultCover;
            mTextColor = textColor;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.measure_common_video_item, parent, false);
            ResolutionUtils.scale(view);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TrainVideo trainVideo = datas.get(position);
            ImageLoader.loadImageGlide(mRequestManager, holder.mImageVideoCover, trainVideo.getImgSrc(), mDefaultCover);
            holder.mTextVideoName.setText(trainVideo.getTrainingName());
            holder.mTextVideoName.setTextColor(mTextColor);
            // The position is rewritten on each bind because recycled rows change position, and
            // the shared onClick reads it back to look up the video.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);

            // Every row gets a scaled 30 px left gap and the last row also a right gap, so the
            // strip has margins at both ends; at a width scale of 1.5 the gap is 45 px.
            int padding = (int) (30 * ResolutionUtils.getScaleWidth());
            if(position == getItemCount() - 1) {
                // 最后一项
                holder.itemView.setPadding(padding, 0, padding, 0);
            }
            else {
                holder.itemView.setPadding(padding, 0, 0, 0);
            }
        }

        public void updateData(List<TrainVideo> data) {
            // A null list leaves the current items in place; otherwise the list is replaced and
            // fully redrawn.
            if (data != null) {
                datas.clear();
                datas.addAll(data);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImageVideoCover;
            public TextView mTextVideoName;

            public ViewHolder(View itemView) {
                super(itemView);
                mImageVideoCover = itemView.findViewById(R.id.image_video_cover);
                mTextVideoName = itemView.findViewById(R.id.text_video_name);
            }
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            TrainVideo video = datas.get(position);
            // Prefers the full video source, falls back to the compressed one, and does nothing
            // when both are empty.
            String src = video.getVideoSrc();
            if(TextUtils.isEmpty(src)) {
                src = video.getCompressVideoSrc();
            }
            if(TextUtils.isEmpty(src)) {
                return;
            }
            v.getContext().startActivity(VideoPlaySeekBarActivity.getVideoIntent(v.getContext(), src, 0));
        }
    }

    /**
     * Returns 21, 22 or 23 for blood pressure, blood sugar or uric acid devices and 0 for any
     * other type; the same value feeds the list request and the full-list link.
     */
    private int getTrainingType() {
        int type = 0;
        BTDeviceSupport.DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if(deviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE)
            type = 21;
        else if(deviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR)
            type = 22;
        else if(deviceType == BTDeviceSupport.DeviceType.URIC_ACID)
            type = 23;
        return type;
    }

    private void getVideoList() {
        JbGethealthTypeVideoListRequest request = new JbGethealthTypeVideoListRequest();
        JbGethealthTypeVideoListEntity entity = new JbGethealthTypeVideoListEntity();
        entity.setTrainingType(getTrainingType());
        // Asks for page 1 with a page size of 3; the separate entity, not the request object, is
        // serialised as the post body.
        entity.setPage_no(String.valueOf(1));
        entity.setPage_size(String.valueOf(3));
        addRequest(request, new PostDataCreator<>().getPostData(entity));
    }

    /**
     * Other device types leave the cover, the text colour and the all-link styling untouched.
     */
    private void initStyle() {
        BTDeviceSupport.DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if(deviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE) {
            mDefaultCover = R.drawable.bloodpressure_default_picture;
            mTextColor = Color.parseColor("#935d28");
            mTextAll.setTextColor(Color.parseColor("#cf9261"));
            mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
            mViewSep.setBackgroundColor(Color.parseColor("#fff8ee"));
        }
        else if(deviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR) {
            mDefaultCover = R.drawable.bloodsugar_picture;
            mTextColor = Color.parseColor("#896a17");
            mTextAll.setTextColor(Color.parseColor("#c8b354"));
            mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodsugar_open_button, 0);
            mViewSep.setBackgroundColor(Color.parseColor("#f7f7e7"));
        }
        else if(deviceType == BTDeviceSupport.DeviceType.URIC_ACID) {
            mDefaultCover = R.drawable.uric_picture;
            mTextColor = Color.parseColor("#20667c");
            mTextAll.setTextColor(Color.parseColor("#5ca1ba"));
            mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uricacid_all_button, 0);
            mViewSep.setBackgroundColor(Color.parseColor("#eaf8f8"));
        }
    }

    public int getItemCount() {
        return mMyVideoAdapter.getItemCount();
    }

    @Override
    public void initUI() {
        mTextTitle = findViewById(R.id.text_video_lecture_title);
        mTextAll = findViewById(R.id.tv_video_lecture_all);
        mRecyclerView = findViewById(R.id.recyclerview_video_lectures);
        mLayoutAll = findViewById(R.id.layout_video_lecture);
        mLayoutAll.setOnClickListener(this);
        mViewSep = findViewById(R.id.view_video_lectures_sep);
    }

    /**
     * Ignores the argument and only redraws the rows already held.
     */
    @Override
    public void update(Object data) {
        mMyVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initManager() {
        initStyle();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mMyVideoAdapter = new MyVideoAdapter(mDefaultCover, mTextColor);
        mRecyclerView.setAdapter(mMyVideoAdapter);
    }

    @Override
    public void initState() {
        getVideoList();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        super.onDataResonse(result);
        if(result instanceof JbGethealthTypeVideoListRequest.Result) {
            JbGethealthTypeVideoListRequest.Result videoList = (JbGethealthTypeVideoListRequest.Result)result;
            // A non-zero ret_code keeps the previous list, but visibility is still re-evaluated
            // from whatever the adapter holds.
            if(videoList.ret_code == 0) {
                mMyVideoAdapter.updateData(videoList.getTrainVideos());
            }
            setVisible(mMyVideoAdapter.getItemCount() > 0 ? true : false);
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mLayoutAll) {
            // Opens the full list for the same training type that filtered the strip.
            ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_VIDEOLIST + getTrainingType());
        }
    }
}
