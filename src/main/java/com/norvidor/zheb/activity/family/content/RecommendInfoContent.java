/*
 * Shows a short list of recommended health articles for the current measuring device type.
 * initState sends a request for the first page of up to ten items, using the code from
 * getInfoType. onDataResonse takes a successful result, has HealthInfoManager apply read status,
 * and passes the list to the inner adapter; it hides the whole block when the list is empty.
 * Tapping a row either opens a web page for recommended items or opens a detail screen and records
 * the item as read, while the "all" row opens a device-specific destination. updateCollected lets
 * callers flip an item's favorite flag from outside.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetHealthyListRequest;
import com.norvidor.protocal.model.HeathyInfoAndRecommend;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.activity.ecard.NewHealthInfoActivity;
import com.norvidor.zheb.activity.home.logic.MeasureAssist;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.provider.HealthInfoManager;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendInfoContent extends BaseViewContent {

    private RecyclerView mRecyclerView;
    private TextView mTvIntoTypename;
    private View mLayoutAll;

    /**
     * Created in initManager; getItemCount, updateCollected and onDataResonse all go through it,
     * so they need initManager to have run first.
     */
    private RecommendInfoAdapter mRecommendInfoAdapter;
    /**
     * Read once in initManager and used only by onClick; getInfoType looks the device type up
     * again on every call instead of using this field.
     */
    private DeviceType mDeviceType;
    private TextView mTvAll;

    public RecommendInfoContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_recommend_info);
    }

    @Override
    public void initUI() {
        mRecyclerView = findViewById(R.id.recycleview_recommend_info);
        mLayoutAll = findViewById(R.id.layout_all);
        mTvIntoTypename = findViewById(R.id.tv_info_typename);
        mTvAll = findViewById(R.id.tv_all);

        // Only the "all" row is wired here; each list row gets its own click listener in the
        // adapter's onBindViewHolder.
        mLayoutAll.setOnClickListener(this);
    }

    @Override
    public void initState() {
        ebGetHealthyList();
    }

    @Override
    public void initManager() {
        // Vertical scrolling is switched off, so this list never scrolls by itself and shows every
        // row it holds.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(true);

        RecyclerViewDivider.Builder dividerBuilder = new RecyclerViewDivider.Builder(getContext());
        // The divider height is getScaleHeight() times 1, truncated to int, so a scale of 0.8
        // gives a height of 0 and no visible line.
        dividerBuilder.
                setSize((int) (ResolutionUtils.getScaleHeight() * 1)).
                setOrientation(0).
                setColor(Color.parseColor("#f0f0fa"));

        mRecyclerView.addItemDecoration(dividerBuilder.build());

        mRecommendInfoAdapter = new RecommendInfoAdapter();
        mRecyclerView.setAdapter(mRecommendInfoAdapter);

        // Only the text color and trailing icon of the "all" label differ between device types,
        // and every branch sets the same title; other types keep the layout's defaults.
        mDeviceType = MeasureAssist.getDeviceType(getContext());
        if (mDeviceType == DeviceType.BLOOD_PRESSURE) {
            mTvAll.setTextColor(Color.parseColor("#000000"));
            mTvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
            mTvIntoTypename.setText("推荐资讯");
        } else if (mDeviceType == DeviceType.FAT_SCALE) {
            mTvAll.setTextColor(Color.parseColor("#3f4785"));
            mTvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.all_button, 0);
            mTvIntoTypename.setText("推荐资讯");
        } else if (mDeviceType == DeviceType.BLOOD_SUGAR) {
            mTvAll.setTextColor(Color.parseColor("#000000"));
            mTvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
            mTvIntoTypename.setText("推荐资讯");
        } else if (mDeviceType == DeviceType.URIC_ACID) {
            mTvAll.setTextColor(Color.parseColor("#000000"));
            mTvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
            mTvIntoTypename.setText("推荐资讯");
        }
    }

    /**
     * Builds a request for page 1 with page size 10 and an empty keyword; the reply comes back
     * through onDataResonse, which recognises it by its result class.
     */
    private void ebGetHealthyList() {
        int type = getInfoType();
        EbGetHealthyListRequest healthyListRequest = new EbGetHealthyListRequest();
        healthyListRequest.setInfo_type(type);
        healthyListRequest.setKey_word("");
        healthyListRequest.setPage_no(1);
        healthyListRequest.setPage_size(10);

        addRequest(healthyListRequest, new PostDataCreator<EbGetHealthyListRequest>().getPostData(healthyListRequest));
    }

    /**
     * Unknown or unsupported device types fall back to -1, the same code FAT_SCALE gets, so they
     * are shown weight-related articles.
     */
    private int getInfoType() {
        DeviceType type = MeasureAssist.getDeviceType(getContext());
        // -1 体重-减脂齐驾；-2血压-高血压；-3血糖-糖尿病；-4血尿酸-尿酸
        if (type == DeviceType.BLOOD_PRESSURE) {
            return -2;
        } else if (type == DeviceType.FAT_SCALE) {
            return -1;
        } else if (type == DeviceType.BLOOD_SUGAR) {
            return -3;
        } else if (type == DeviceType.URIC_ACID) {
            return -4;
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        // FAT_SCALE opens a local list screen and passes the info code as "data_type" (-1 for this
        // type); the other three types open a fitness-coach destination, and any other type does
        // nothing.
        if (v == mLayoutAll) {
            if (mDeviceType == DeviceType.BLOOD_PRESSURE) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_BLOODPRESSURE_INFO);
            } else if (mDeviceType == DeviceType.BLOOD_SUGAR) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_BLOODSUGAR_INFO);
            } else if (mDeviceType == DeviceType.URIC_ACID) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_URIC_INFO);
            } else if (mDeviceType == DeviceType.FAT_SCALE) {
                Intent intent = new Intent(getContext(), NewHealthInfoActivity.class);
                intent.putExtra("data_type", getInfoType());
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        super.onDataResonse(httpResult);
        // Only results of this request with ret_code 0 are handled; any other result leaves the
        // current rows and visibility as they were.
        if (httpResult instanceof EbGetHealthyListRequest.Result && ((EbGetHealthyListRequest.Result) httpResult).ret_code == 0) {
            EbGetHealthyListRequest.Result healthyListResult = (EbGetHealthyListRequest.Result) httpResult;
            List<HeathyInfoAndRecommend> heathyInfoList = HealthInfoManager.setHealthInfoReadStatus(getContext(), healthyListResult.mHeathyInfoList);
            mRecommendInfoAdapter.updateData(heathyInfoList);
            // An empty list hides this block, and nothing in this class makes it visible again.
            if (heathyInfoList.size() <= 0) {
                setVisible(false);
            }
        }
    }

    public int getItemCount() {
        return mRecommendInfoAdapter.getItemCount();
    }

    public void updateCollected(String infoId) {
        mRecommendInfoAdapter.updateCollected(infoId);
    }

    public class RecommendInfoAdapter extends RecyclerView.Adapter<RecommendInfoAdapter.ViewHolder> {

        private List<HeathyInfoAndRecommend> datas = new ArrayList<>();

        /**
         * Walks the rows in order and toggles the favorite flag on the first row whose id equals
         * infoId, then stops. Any nonzero flag becomes 0 and 0 becomes 1, so a flag of 1 ends as
         * 0. If no row matches, nothing changes and no refresh happens.
         */
        public void updateCollected(String infoId) {
            for (int i = 0; i < getItemCount(); i++) {
                HeathyInfoAndRecommend heathyInfo = datas.get(i);
                if (heathyInfo.getInfoId() != null && heathyInfo.getInfoId().equals(infoId)) {
                    heathyInfo.setIsFavorite(heathyInfo.getIsFavorite() == 0 ? 1 : 0);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        /**
         * A null list is ignored and keeps the old rows. Otherwise the rows are replaced by
         * copying the list's elements into this adapter's own list, so later adds or removes on
         * the caller's list do not affect it.
         */
        public void updateData(List<HeathyInfoAndRecommend> heathyInfoList) {
            if (heathyInfoList != null) {
                datas.clear();
                datas.addAll(heathyInfoList);
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent for layout params but not attached, which
            // RecyclerView requires; it is then rescaled for the screen resolution.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_info_item, parent, false);
            ResolutionUtils.scale(itemView);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            HeathyInfoAndRecommend heathyInfo = datas.get(position);
            // A null or empty image URL shows the placeholder drawable directly; otherwise Glide
            // loads the URL with the same drawable as placeholder.
            if (!TextUtils.isEmpty(heathyInfo.getInfoHeadImg())) {
                ImageLoader.loadImageGlide(mRequestManager, holder.mIvRecommend, heathyInfo.getInfoHeadImg(), R.drawable.informationpicature);
            } else {
                holder.mIvRecommend.setImageResource(R.drawable.informationpicature);
            }
            holder.mTvRecommendDesc.setText(heathyInfo.getInfoTitle());
            if (heathyInfo.isReaded()) {
                holder.mTvRecommendDesc.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.norvidor.base_ui.R.color.text_gray));
            } else {
                holder.mTvRecommendDesc.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.norvidor.base_ui.R.color.text_black));
            }
            // "Now" is taken at bind time, so a row posted today reads "今日资讯" and any other day
            // shows its year-month-day date; a row bound before midnight keeps the label until it
            // is rebound.
            Date recommendTime = new Date();
            if (TimeUtil.inSameDay(heathyInfo.getPostTime(), recommendTime)) {
                holder.mTvTime.setText("今日资讯");
            } else {
                holder.mTvTime.setText(TimeUtil.getDateYmd(heathyInfo.getPostTime()));
            }
            // The listener captures the item bound at this moment, and each rebind replaces it
            // with one for the new item.
            holder.itemView.setOnClickListener(v -> {
                // Any exception thrown while opening a screen or recording the read is caught and
                // dropped here, and the steps after the failing one are skipped.
                try {
                    // A null flag counts as not recommended. Items flagged 1 only open their page
                    // source as a web page and are not marked read here.
                    if (heathyInfo.getIsRecommend() != null && heathyInfo.getIsRecommend() == 1) {
                        ActivityUtils.goToWebpage(holder.itemView.getContext(), heathyInfo.getPageSrc(), "", null, true, true);
                    } else {
                        Context context = holder.itemView.getContext();
                        context.startActivity(HealthInfoDetailActivity.getLauncherIntent(
                                context,
                                new HealthInfoWrap(
                                        String.valueOf(heathyInfo.getInfoId()),
                                        heathyInfo.getInfoTitle(),
                                        heathyInfo.getInfoContent(),
                                        heathyInfo.getInfoHeadImg())));

                        // After the detail screen is launched, the item is stored as read for the
                        // current user and the read is announced. The local flag is then set and
                        // the list redrawn, so the title turns from black to gray.
                        HealthInfoManager.insert(context, UserStateHelper.getInstance().getUserId(), heathyInfo.getInfoId(), heathyInfo.getInfoType());
                        HealthDataHelper.getInstance().notifyHealthInfoRead(heathyInfo.getInfoId());
                        heathyInfo.setReaded(true);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Holds the three views of one row, looked up once when the row is inflated and reused on
         * every rebind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView mIvRecommend;
            public TextView mTvRecommendDesc;
            public TextView mTvTime;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvTime = itemView.findViewById(R.id.tv_time);
                mIvRecommend = itemView.findViewById(R.id.iv_recommend);
                mTvRecommendDesc = itemView.findViewById(R.id.tv_recommend_desc);
            }
        }
    }
}
