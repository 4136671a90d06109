/*
 * RecyclerView adapter offering a fixed set of preset avatars, one male and one female per row.
 * Rows come from parallel drawable and URL arrays, all indexed by the row position, which each
 * bound ImageView carries in its tag. A single onClick serves every avatar image, telling male
 * from female by view id and passing the chosen drawable and its matching URL to the listener.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.model.entity.Recommend;
import com.norvidor.zheb.R;

import java.util.ArrayList;

public class SelectHeadIconAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * May stay null, in which case avatar taps do nothing.
     */
    public SelectImageClickListener mSelectImageClick ;

    /**
     * Male avatars in display order; the row count comes from this array, so the other three
     * arrays must be at least as long.
     */
    private int[] BOY_RESID = new int [] {R.drawable.avatar_male_one,R.drawable.avatar_male_two,R.drawable.avatar_male_three,
            R.drawable.avatar_male_four,R.drawable.avatar_male_five,R.drawable.avatar_male_six,R.drawable.avatar_male_seven
            ,R.drawable.avatar_male_eight};

    private int[] GIRL_RESID = new int [] {R.drawable.avatar_female_one,R.drawable.avatar_female_two,R.drawable.avatar_female_three,
            R.drawable.avatar_female_four,R.drawable.avatar_female_five,R.drawable.avatar_female_six,R.drawable.avatar_female_seven
            ,R.drawable.avatar_female_eight};


    /**
     * Remote copies of the female drawables, paired by index: row 2 pairs avatar_female_three with
     * the third entry here.
     */
    private String[] GIRL_HEADTHUMB_URL = new String [] {"https://dl.jianbaolife.com/headthumb/female_1.jpg",
            "https://dl.jianbaolife.com/headthumb/female_2.jpg",
            "https://dl.jianbaolife.com/headthumb/female_3.jpg",
            "https://dl.jianbaolife.com/headthumb/female_4.jpg",
            "https://dl.jianbaolife.com/headthumb/female_5.jpg",
            "https://dl.jianbaolife.com/headthumb/female_6.jpg",
            "https://dl.jianbaolife.com/headthumb/female_7.jpg",
            "https://dl.jianbaolife.com/headthumb/female_8.jpg"};

    /**
     * Remote copies of the male drawables, paired by index with BOY_RESID.
     */
    private String[] BOY_HEADTHUMB_URL = new String [] {"https://dl.jianbaolife.com/headthumb/male_1.jpg",
            "https://dl.jianbaolife.com/headthumb/male_2.jpg",
            "https://dl.jianbaolife.com/headthumb/male_3.jpg",
            "https://dl.jianbaolife.com/headthumb/male_4.jpg",
            "https://dl.jianbaolife.com/headthumb/male_5.jpg",
            "https://dl.jianbaolife.com/headthumb/male_6.jpg",
            "https://dl.jianbaolife.com/headthumb/male_7.jpg",
            "https://dl.jianbaolife.com/headthumb/male_8.jpg"};


    public void setImageClickListener(SelectImageClickListener selectImageClick) {

        this.mSelectImageClick = selectImageClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View   convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_head_icon_item,parent,false);

        ResolutionUtils.scale(convertView);

        return new ViewHolder(convertView);
    }

    /**
     * Holds the two avatar images of a row and their two selection marks.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageBoyHead ;
        public ImageView mImageGirlHead ;

        public ImageView mImageSelectBoyHead ;
        public ImageView mImageSelectGirlHead ;


        public ViewHolder(View proj) {
            super(proj);

            mImageBoyHead = (ImageView) proj.findViewById(R.id.boy_headf) ;
            mImageGirlHead = (ImageView) proj.findViewById(R.id.girl_head) ;

            mImageSelectBoyHead = (ImageView) proj.findViewById(R.id.boy_select_icon) ;
            mImageSelectGirlHead = (ImageView) proj.findViewById(R.id.girl_select_head) ;
        }
    }

    @Override
    public int getItemCount() {
        // Eight rows with the arrays as declared.
        if (BOY_RESID!=null && BOY_RESID.length>0)
            return BOY_RESID.length;
        else
            return 0;
    }

    /**
     * Sets each image's tag to the row position so onClick can index the arrays; selection marks
     * are hidden on every bind, and only the two avatar images get the click listener.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder) holder).mImageBoyHead.setImageResource(BOY_RESID[position]);
        ((ViewHolder) holder).mImageGirlHead.setImageResource(GIRL_RESID[position]);

        ((ViewHolder) holder).mImageBoyHead.setTag(position);
        ((ViewHolder) holder).mImageGirlHead.setTag(position);

        ((ViewHolder) holder).mImageSelectBoyHead.setTag(position);
        ((ViewHolder) holder).mImageSelectGirlHead.setTag(position);
        
        ((ViewHolder) holder).mImageSelectBoyHead.setVisibility(View.GONE);
        ((ViewHolder) holder).mImageSelectGirlHead.setVisibility(View.GONE);

        ((ViewHolder) holder).mImageBoyHead.setOnClickListener(this);
        ((ViewHolder) holder).mImageGirlHead.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder gives the row; for a tap on the female image in row 3
        // the listener receives GIRL_RESID[3] and GIRL_HEADTHUMB_URL[3].
        int position = (int) v.getTag();
        int id = v.getId();
        // Taps on any other view id are ignored.
        if (id == R.id.boy_headf) {
            if(mSelectImageClick!=null){

                mSelectImageClick.selectImage(BOY_RESID[position],BOY_HEADTHUMB_URL[position]);
            }
        } else if (id == R.id.girl_head) {
            if(mSelectImageClick!=null){

                mSelectImageClick.selectImage(GIRL_RESID[position],GIRL_HEADTHUMB_URL[position]);
            }
        }
    }

    public void update(ArrayList<Recommend> recomList){
        this.notifyDataSetChanged();
    }


    public interface SelectImageClickListener {
          /**
           * headId is a drawable resource id and headUrl the remote image at the same index.
           */
          public  void selectImage(int headId,String headUrl);//选择了的头像
    }


}
