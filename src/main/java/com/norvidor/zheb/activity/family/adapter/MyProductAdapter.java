package com.norvidor.zheb.activity.family.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.entity.Recommend;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended products in a row of cards: picture, name and price; a card opens the product's
 * page.
 */
public class MyProductAdapter extends BaseRecyclerAdapter<MyProductAdapter.ViewHolder> {

    private final List<Recommend> mRecommends = new ArrayList<>();

    public MyProductAdapter(RequestManager requestManager) {
        super(requestManager);
    }

    /**
     * Replaces the products; null leaves none. The caller refreshes the view.
     */
    public void update(List<Recommend> recommends) {
        mRecommends.clear();
        if (recommends != null) {
            mRecommends.addAll(recommends);
        }
    }

    @Override
    public int getItemCount() {
        return mRecommends.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_recommend_equipment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Recommend recommend = mRecommends.get(position);
        ImageLoader.loadImageGlide(getMRequestManager(), holder.mIvRecommend, recommend.getImg_src());
        holder.mTvDesc.setText(!TextUtils.isEmpty(recommend.getProduct_name())
                ? recommend.getProduct_name() : recommend.getRi_subject());
        if (!TextUtils.isEmpty(recommend.getSale_price())) {
            holder.mTvMoney.setVisibility(View.VISIBLE);
            holder.mTvMoney.setText("￥" + recommend.getSale_price());
        } else {
            holder.mTvMoney.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(recommend.getPage_src())) {
                ActivityUtils.goToWebpage(v.getContext(), recommend.getPage_src());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvRecommend;
        final TextView mTvDesc;
        final TextView mTvMoney;

        public ViewHolder(View view) {
            super(view);
            mIvRecommend = view.findViewById(R.id.iv_recommend);
            mTvDesc = view.findViewById(R.id.tv_recommend_desc);
            mTvMoney = view.findViewById(R.id.tv_recommend_money);
        }
    }
}
