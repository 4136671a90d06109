/*
 * Shows retail shops with name, address, phone icon, star rating, score, distance and optional O2O
 * badges. Tapping parts of a row opens a map, a web page or a dial dialog. obtionRetailList
 * replaces the adapter's own list by copying entries in, and clearData empties it. getView binds
 * each reused row through a ViewHolder and sets new click handlers that capture that row's shop.
 * The constructor reads once from the default card whether the O2O badges may show at all.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.dialog.DialCallDialog;
import com.norvidor.zheb.activity.ecard.BaiduMapaddmarkerActivity;
import com.norvidor.zheb.view.ColoredRatingBarRetailshop;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RetailShopListAdapter extends YiBaoBaseAutoSizeAdapter {

    private List<Retailshop> mRetailShopList = new ArrayList<Retailshop>();
    /**
     * Set only in the constructor, so a later change of default card takes effect only in a new
     * adapter.
     */
    private boolean isHideSysm = false;

    public RetailShopListAdapter(Context context) {
        super(context);
        isHideSysm = CustomerConfig.isHideSysm(EcardListHelper.getInstance().getDefaultCard());
    }


    public void clearData() {
         if(mRetailShopList !=null) {
            mRetailShopList.clear();
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return mRetailShopList == null ? 0 : mRetailShopList.size();
    }

    public Retailshop getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        if (mRetailShopList != null && position < getCount()) {
            return mRetailShopList.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView( int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.mview_retail_shop_itemttwo, parent);
            holder = new ViewHolder();
            holder.mTextName = ((TextView) convertView.findViewById(R.id.retailshop_name));
            holder.mTextPhone = ((ImageView) convertView.findViewById(R.id.retailshop_phonenumber));
            holder.mTextAddress = ((TextView) convertView.findViewById(R.id.retailshop_address));
            holder.mTextFavorate = ((ColoredRatingBarRetailshop) convertView.findViewById(R.id.mCommRetingBar));
            holder.mTextDistance= (TextView) convertView.findViewById(R.id.retailshop_distance);
            holder.mRetailshopAddressMap = (ImageView) convertView.findViewById(R.id.retailshop_address_image);
            holder.mIvO2O = ((ImageView) convertView.findViewById(R.id.iv_o2o));
            holder.mTvZhyf = ((TextView) convertView.findViewById(R.id.tv_zhyf));
            holder.mTvShopScore = ((TextView) convertView.findViewById(R.id.tv_shop_score));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the handlers below can capture it; because they are set again on every bind,
        // they act on the shop the row currently shows.
        final Retailshop rs = mRetailShopList.get(position);
        holder.mTextName.setText(rs.getRsTitle());
        holder.mTextAddress.setText(rs.getRsAddress());
        // The score text is a fixed label followed by the score as formatted by
        // ValueCast.subZeroAndDot.
        holder.mTvShopScore.setText("评分:" +  ValueCast.subZeroAndDot(rs.getScore()));
        // The scan icon shows only when the flag is exactly 1; null or any other value clears it.
        if(rs.getEnable_qrcode_pay() != null && rs.getEnable_qrcode_pay() == 1){
            Drawable saoma = ContextCompat.getDrawable(convertView.getContext(),R.drawable.network_scancode);
            holder.mTextName.setCompoundDrawablesWithIntrinsicBounds(null,null,saoma,null);
        }else{
            // Clearing the compound drawables removes a scan icon left over from the row's earlier
            // use.
            holder.mTextName.setCompoundDrawables(null,null,null,null);
        }
        holder.mTextFavorate.setRetailShopRating(rs.getStar());
        // Both badges hide when the card setting hides them or the shop lacks O2O support;
        // otherwise the badge image shows whether the shop is enabled.
        if(isHideSysm || !rs.isSupportO2O()){
            holder.mIvO2O.setVisibility(View.GONE);
            holder.mTvZhyf.setVisibility(View.GONE);
        } else {
            holder.mIvO2O.setVisibility(View.VISIBLE);
            if (rs.isEnable()) {
                holder.mIvO2O.setImageDrawable(ContextCompat.getDrawable(holder.mIvO2O.getContext(), R.drawable.icon_retailshop_o2o));
            } else {
                holder.mIvO2O.setImageDrawable(ContextCompat.getDrawable(holder.mIvO2O.getContext(), R.drawable.icon_retailshop_o2o_disable));
            }
            holder.mTvZhyf.setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the icon's space so the row layout does not shift when there is no
        // phone.
        if(TextUtils.isEmpty(rs.getRsPhone())){
            holder.mTextPhone.setVisibility(View.INVISIBLE);
        }else{
            holder.mTextPhone.setVisibility(View.VISIBLE);
        }
        if(rs.getRsAddress() != null && rs.getRsAddress().contains("http://")){
            holder.mRetailshopAddressMap.setVisibility(View.GONE);
        }else{
            holder.mRetailshopAddressMap.setVisibility(View.VISIBLE);
        }

        if(rs.getDistance() != null){
            holder.mTextDistance.setVisibility(View.VISIBLE);
            // The distance is multiplied by 1000 for the metre thresholds. For example, 0.3 gives
            // 300 and "<  500m", 0.7 gives 700 and "<  1000m", and 1.5 gives 1500 and "1.50 km",
            // formatted from the original value with two decimals.
            double value = rs.getDistance() *1000;
            if(value<500){
                holder.mTextDistance.setText("<  500m");
            }else if (value<1000){
                holder.mTextDistance.setText("<  1000m");
            }else if(value > 1000){
                DecimalFormat df = new DecimalFormat("0.00");
                holder.mTextDistance.setText(df.format(rs.getDistance())+" km");
            }
        }else{
            // Cleared so a reused row does not show the distance of the shop it showed before.
            holder.mTextDistance.setText("");
        }
        holder.mTextAddress.setOnClickListener(v -> {
            if(mRetailShopList == null){
                return;
            }
            if (rs.getRsAddress().contains("http://")) {
                Intent intent=new Intent();
                // A plain VIEW intent on the URL lets the system pick the app that opens it.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(rs.getRsAddress());
                intent.setData(content_url);
                v.getContext().startActivity(intent);
            } else {
                // The map screen receives map_tag 0, the whole shop object under mShopRsId, and
                // the shop's coordinates.
                Intent intent = new Intent(v.getContext(), BaiduMapaddmarkerActivity.class);
                intent.putExtra("map_tag", 0);
                intent.putExtra("mShopRsId", rs);
                intent.putExtra("latitude", rs.getLatitude());
                intent.putExtra("longitude", rs.getLongitude());
                v.getContext().startActivity(intent);
            }
        });

        // Opens a DialCallDialog for the shop's phone; the icon is invisible, and so cannot be
        // tapped, when the shop has no phone.
        holder.mTextPhone.setOnClickListener(v -> {
            DialCallDialog dialCallDialog =new DialCallDialog(v.getContext(),rs.getRsPhone());
            dialCallDialog.show();
        });
        return convertView;
    }


    /**
     * Copies entries in after clearing, so later changes to retailList do not alter the rows; a
     * null list just empties the adapter.
     */
    public void obtionRetailList(List<Retailshop> retailList) {
        if (mRetailShopList != null) {
            mRetailShopList.clear();
        }
        if (retailList != null) {
            mRetailShopList.addAll(retailList);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView mTextName;
        public ImageView mTextPhone;
        public TextView mTextAddress;
        public ColoredRatingBarRetailshop mTextFavorate;
        public TextView mTextDistance;
        public ImageView mRetailshopAddressMap;
        public ImageView mIvO2O;
        public TextView mTvZhyf;
        public TextView mTvShopScore;
    }

}
