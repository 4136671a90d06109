/*
 * Shows a horizontal list of training videos with an "all" link to the full list. initState does
 * not fetch anything, so getVideoList must be called to post a request for page 1 with page size 3
 * through addRequest. onDataResonse picks out JbGethealthTypeVideoListRequest results, passes
 * their videos to the inner SpecialTrainsAdapter and shows the section only if the adapter then
 * holds items. The adapter binds one row per video and, on item click, builds a detail URL from
 * the video id and whether the user has joined. initManager must run before a response arrives,
 * because the adapter it creates is used there.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.TrainVideo;
import com.norvidor.protocal.foreground.request.JbGethealthTypeVideoListRequest;
import com.norvidor.protocal.foreground.request.entity.JbGethealthTypeVideoListEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 特色训练营
 */
public class SpecialTrainsContent extends BaseViewContent {
    private View mViewAll;
    private RecyclerView mRecyclerView;

    /**
     * Created in initManager; getItemCount and onDataResonse dereference it.
     */
    private SpecialTrainsAdapter mSpecialTrainsAdapter;

    public SpecialTrainsContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_special_trains);
    }

    @Override
    public void initUI() {
        mViewAll = findViewById(R.id.layout_all);
        mViewAll.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recycleview_special_train);
    }

    @Override
    public void initState() {
    }

    /**
     * Reports the adapter's count, which stays at the last non-null list received.
     */
    public int getItemCount() {
        return mSpecialTrainsAdapter.getItemCount();
    }

    public void getVideoList() {
        JbGethealthTypeVideoListRequest request = new JbGethealthTypeVideoListRequest();
        JbGethealthTypeVideoListEntity jbGethealthTypeVideoListEntity =
                new JbGethealthTypeVideoListEntity();
        // Page numbers and sizes are sent as strings; this asks only for the first three videos.
        jbGethealthTypeVideoListEntity.setPage_no(String.valueOf(1));
        jbGethealthTypeVideoListEntity.setPage_size(String.valueOf(3));
        PostDataCreator<JbGethealthTypeVideoListEntity> postDataCreator =
                new PostDataCreator<JbGethealthTypeVideoListEntity>();
        // The request and its post data go through the base class; the matching result comes back
        // through onDataResonse.
        addRequest(request, postDataCreator.getPostData(jbGethealthTypeVideoListEntity));
    }

    @Override
    public void initManager() {
        mSpecialTrainsAdapter = new SpecialTrainsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mSpecialTrainsAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewAll) {
            ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_HOT_LIST);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // The base class is called first, then only results of the video-list type are handled
        // here.
        super.onDataResonse(result);
        if (result instanceof JbGethealthTypeVideoListRequest.Result) {
            JbGethealthTypeVideoListRequest.Result temp =
                    (JbGethealthTypeVideoListRequest.Result) result;
            // Only ret_code 0 replaces the list; any other code leaves the previous items in
            // place.
            if (temp.ret_code == 0) {
                mSpecialTrainsAdapter.updateData(temp.getTrainVideos());
            }
            // Visibility follows the adapter's count after the update, so a failed response after
            // a good one keeps the old items shown, while a failure with no earlier data hides the
            // section.
            setVisible(mSpecialTrainsAdapter.getItemCount() > 0);
        }
    }

    /**
     * One listener instance serves every row; the row position travels in the view's tag set
     * during binding.
     */
    public class SpecialTrainsAdapter extends RecyclerView.Adapter<SpecialTrainsAdapter.ViewHolder>
            implements View.OnClickListener {

        /**
         * Replaced wholesale by updateData and read by position in binding and clicks.
         */
        private List<TrainVideo> datas = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mIvBackground;
            public TextView mTvSpeciaTrainName;
            public TextView mTvTrainCount;
            public TextView mTvTrainDuration;
            public TextView mTvPartake;

            public ViewHolder(View view) {
                super(view);
                mIvBackground = view.findViewById(R.id.iv_backgroud);
                mTvSpeciaTrainName = view.findViewById(R.id.tv_special_train_name);
                mTvTrainCount = view.findViewById(R.id.tv_special_train_count);
                mTvTrainDuration = view.findViewById(R.id.tv_special_train_duration);
                mTvPartake = view.findViewById(R.id.tv_partake);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onClick(View v) {
            // The tag is the adapter position stored in onBindViewHolder; the cast assumes it was
            // set.
            int pos = (int) v.getTag();
            TrainVideo trainInfo = datas.get(pos);
            // A non-null user id marks a video the user has joined; for video id 42 with a user id
            // the URL ends in "hot_id=42&hot_in=true".
            boolean isJoin = trainInfo.getUserId() != null;
            String url = ActivityUtils.FITNESS_HOTEXDETAIL + "hot_id=" +
                    trainInfo.getVideo_id() + "&hot_in=" + isJoin;
            ActivityUtils.gotoFitnessCoach(v.getContext(), url);
        }

        public void updateData(List<TrainVideo> trainVideos) {
            // A null list is ignored so the current items stay; otherwise the list is cleared,
            // refilled and the whole RecyclerView redrawn.
            if (trainVideos != null) {
                datas.clear();
                datas.addAll(trainVideos);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TrainVideo trainInfo = datas.get(position);
            // Loads the cover through Glide with the shared request manager, using a default
            // picture as placeholder.
            ImageLoader.loadImageGlide(mRequestManager, holder.mIvBackground,
                    trainInfo.getImgSrc(), R.drawable.weight_default_picture);
            holder.mTvSpeciaTrainName.setText(trainInfo.getTrainingName());
            // The duration is multiplied by 1000 before formatting, so 90 is passed as 90000.
            holder.mTvTrainDuration.setText(
                    TimeUtil.changeToTimeStrChina(trainInfo.getDuration() * 1000));
            // Shows the participant count followed by a fixed suffix.
            holder.mTvTrainCount.setText(trainInfo.getRealUseCount() + "人锻炼过");
            // The joined marker follows the same user-id test used in onClick.
            if (trainInfo.getUserId() == null) {
                holder.mTvPartake.setVisibility(View.GONE);
            } else {
                holder.mTvPartake.setVisibility(View.VISIBLE);
            }
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.layout_special_train_item, parent, false);
            // Scales the inflated row through ResolutionUtils before the holder looks up its
            // views.
            ResolutionUtils.scale(view);
            return new ViewHolder(view);
        }
    }

}
