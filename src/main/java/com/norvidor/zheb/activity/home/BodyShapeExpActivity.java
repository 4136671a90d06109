/*
 * Shows a three-column grid of nine body-shape icons, highlights the shape passed in the
 * "bodyshape" extra, and shows an explanation text for that shape below the grid. initUI reads the
 * extra and creates an empty list and an adapter that share it. initState puts the label in the
 * header. initManager fills the list from three nine-entry arrays, marks the matching index, and
 * pushes that index to the adapter and the explanation view. GridItemDecoration draws a divider
 * drawable between cells and sizes the gaps between cells to match.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeActivity;
import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.List;

public class BodyShapeExpActivity extends BaseAutoSizeActivity {

  private TextView mTvBodyType;
  private TextView mTvExp;
  private RecyclerView mRvBodytypeIcon;
  private BodyShapeAdapter mAdapter;
  private List<BodyType> mList;
  /**
   * Raw label from the intent extra. It is compared exactly against bodyshapes, so a label not in
   * that array selects no icon.
   */
  private String mBodyShape;
  /**
   * Index of the matched label. It stays at its default 0 when nothing matches, so in that case
   * the first shape's indicator and explanation are shown while every icon stays unselected.
   */
  private int checkedPosition;

  /**
   * bodyshapes, the two drawable arrays and the cases of getShapeExp line up by index: entry i in
   * each describes the same shape, so reordering one means reordering all four.
   */
  private String[] bodyshapes = new String[]{"隐形胖", "偏胖型", "肥胖型", "运动不足型", "标准型", "标准肌肉型",
      "偏瘦型", "偏瘦肌肉型", "非常肌肉型"};
  private int[] bodyshapesDrawablesUnselected = new int[]{
      R.drawable.body_hide_fat_unselected, R.drawable.body_little_fat_unselected,
      R.drawable.body_fat_unselected, R.drawable.body_lack_sport_unselected,
      R.drawable.body_standard_unselected, R.drawable.body_standard_muscle_unselected,
      R.drawable.body_little_thin_unselected, R.drawable.body_little_thin_muscle_unselected,
      R.drawable.body_very_muscle_unselected};
  private int[] bodyshapesDrawablesSelected = new int[]{
      R.drawable.body_hide_fat_selected, R.drawable.body_little_fat_selected,
      R.drawable.body_fat_selected, R.drawable.body_lack_sport_selected,
      R.drawable.body_standard_selected, R.drawable.body_standard_muscle_selected,
      R.drawable.body_little_thin_selected, R.drawable.body_little_thin_muscle_selected,
      R.drawable.body_very_muscle_selected};

  /**
   * One grid cell: the label shown under the icon and a drawable resource id that is already the
   * selected or unselected variant.
   */
  public static class BodyType {

    public String getBodytype() {
      return bodytype;
    }

    public void setBodytype(String bodytype) {
      this.bodytype = bodytype;
    }

    public int getDrawable() {
      return drawable;
    }

    public void setDrawable(int drawable) {
      this.drawable = drawable;
    }

    private String bodytype;
    private int drawable;

    public static String getBodytypeOf(BodyType obj) {
      return obj.bodytype;
    }

    public static int getDrawableOf(BodyType obj) {
      return obj.drawable;
    }

    public static void setBodytypeOf(BodyType obj, String bodytype) {
      obj.bodytype = bodytype;
    }

    public static void setDrawableOf(BodyType obj, int drawable) {
      obj.drawable = drawable;
    }
  }

  /**
   * Maps a grid index from 0 to 8 to its explanation; any other index gives an empty string. Cases
   * 4 and 7 return the same text.
   */
  public String getShapeExp(int position) {
    switch (position) {
      case 0://隐形胖
        return "　　啊嗷，您的体重虽然没有超标，但脂肪率过高，身体曲线不美丽，偏高的脂肪率容易患上三高等慢性疾病。所以你懂得。";
      case 1://偏胖型
        return "　　体重超标啦，虽然你曾经努力过，但是还是要告诉您这个残酷的现实。";
      case 2://肥胖型
        return "　　不要只是幻想自己瘦了的样子，而不做努力！记住：那些说你不用减肥的人都是坏人！！";
      case 3://运动不足型
        return "　　身体缺乏运动会导致各部位肌肉酸痛，疲劳，血液循环不佳，进而长期影响整个身体的健康，例如引发肥胖、心脑血管疾病、亚健康等。";
      case 4://标准型
        return "　　恭喜您拥有了很多人为之努力的体型，记得好好保持呀";
      case 5://标准肌肉型
        return "　　你是个会享受生活的人，积极运动。恩，你在饮食上可以百无禁忌，羡慕。";
      case 6://偏瘦型
        return "　　过瘦除了是遗传因素还可能是你的肠胃功能不好，消化不好，吸收也不好，身体得不到足够的营养，自然也就胖不起来。要注意奥~";
      case 7://偏瘦肌肉型
        return "　　恭喜您拥有了很多人为之努力的体型，记得好好保持呀";
      case 8://非常肌肉型
        return "　　运动员体型，身体瘦体重超重。一般医学的体重标准对于健身的人来说都不是不适用的，因为健身的人肌肉含量比常人要多很多，从而会造成体重超重，但是这又不是属于肥胖，对身体并无害处，不用在意这个问题的。";

      default:
        return "";
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before initUI, because its findViewById calls need these views to
    // exist.
    setContentView(R.layout.activity_body_type_exp);
  }

  @Override
  public void initState() {
    setTitleBarVisible(true);
    setTitle("体型说明");
    // Needs initUI to have run first, since initUI fills both mTvBodyType and mBodyShape.
    mTvBodyType.setText(mBodyShape);
  }

  @Override
  public void initUI() {
    mBodyShape = getIntent().getStringExtra("bodyshape");
    mTvBodyType = (TextView) findViewById(R.id.tv_body_type);
    mTvExp = (TextView) findViewById(R.id.tv_exp);
    mRvBodytypeIcon = (RecyclerView) findViewById(R.id.rv_bodytype_icon);
    mList = new ArrayList<>();
    // The adapter holds this same list instance, so items added later in initManager reach it
    // without passing a new list.
    mAdapter = new BodyShapeAdapter(mList);
  }

  @Override
  public void initManager() {
    mRvBodytypeIcon.setLayoutManager(new GridLayoutManager(this, 3));
    mRvBodytypeIcon.setAdapter(mAdapter);
    mRvBodytypeIcon.addItemDecoration(new GridItemDecoration(this, R.drawable.decoration_grid));
    // The bound of 9 matches the length of the three arrays. Example: with the extra equal to
    // bodyshapes[4], item 4 gets its selected drawable and checkedPosition becomes 4, while the
    // others get unselected drawables. Both branches add the item, so a list index always equals
    // its array index.
    for (int i = 0; i < 9; i++) {
      BodyType item = new BodyType();
      BodyType.setBodytypeOf(item, bodyshapes[i]);
      if (TextUtils.equals(mBodyShape, bodyshapes[i])) {
        BodyType.setDrawableOf(item, bodyshapesDrawablesSelected[i]);
        checkedPosition = i;
        mList.add(item);
      } else {
        BodyType.setDrawableOf(item, bodyshapesDrawablesUnselected[i]);
        mList.add(item);
      }
    }
    // setCheck also calls notifyDataSetChanged, which is what makes the grid show the items just
    // added to the shared list.
    mAdapter.setCheck(checkedPosition);
    mTvExp.setText(getShapeExp(checkedPosition));
  }

  @Override
  public void onClick(View v) {

  }

  public static class BodyShapeAdapter extends RecyclerView.Adapter<BodyShapeAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

      ImageView mIvType;
      TextView mTvType;
      TextView mTvIndicator;

      public ViewHolder(View itemView) {
        super(itemView);
        mIvType = (ImageView) itemView.findViewById(R.id.iv_type);
        mTvType = (TextView) itemView.findViewById(R.id.tv_type);
        mTvIndicator = (TextView) itemView.findViewById(R.id.tv_indicator);
      }
    }

    private List<BodyType> mList;
    /**
     * Index whose indicator is visible; it is 0 until setCheck is called.
     */
    private int mPosition;

    public BodyShapeAdapter(List<BodyType> list) {
      this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewHolder holder = new ViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bodytype, parent, false));
      return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      BodyType item = mList.get(position);
      holder.mIvType.setImageResource(BodyType.getDrawableOf(item));
      holder.mTvType.setText(BodyType.getBodytypeOf(item));
      // Both branches set visibility, because a recycled holder may still carry the indicator
      // state of an earlier position.
      if(mPosition==position){
        holder.mTvIndicator.setVisibility(View.VISIBLE);
      }else{
        holder.mTvIndicator.setVisibility(View.GONE);
      }
    }

    @Override
    public int getItemCount() {
      return mList.size();
    }

    public void setCheck(int position) {
      this.mPosition = position;
      notifyDataSetChanged();
    }
  }

  public static class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;
    /**
     * Inset of 16 raw pixels, used to trim divider ends and gaps at the grid's outer edges.
     */
    private int paddingWidth;

    public GridItemDecoration(Context context, int resid) {
      mDrawable = ContextCompat.getDrawable(context, resid);
      paddingWidth = (int) 16;
    }

    /**
     * Falls back to 1 for any layout manager that is not a GridLayoutManager, which makes every
     * item count as the last column.
     */
    private int getSpanCount(RecyclerView parent) {
      int spanCount = 1;
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      if (layoutManager instanceof GridLayoutManager) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        spanCount = gridLayoutManager.getSpanCount();
      }
      return spanCount;
    }

    private boolean isLastCol(View child, RecyclerView parent) {
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Uses the 1-based position. With 3 spans, layout positions 2, 5 and 8 become 3, 6 and 9,
      // which leave remainder 0, so they are the last column.
      int position = layoutParams.getViewLayoutPosition() + 1;
      int spanCount = getSpanCount(parent);
      int remainder = position % spanCount;
      return remainder == 0;
    }

    private boolean isLastRow(View child, RecyclerView parent) {
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      int position = layoutParams.getViewLayoutPosition();
      int spanCount = getSpanCount(parent);
      // The threshold is (rows - 1) * spanCount, where rows is count/span + 1 unless count/span is
      // 0. Example with 7 items and 3 spans: 7/3 = 2, rows = 3, threshold = 6, so only position 6
      // is in the last row. With 2 items, 2/3 = 0 gives a threshold of -3, so every item
      // qualifies.
      if (position + 1 > ((parent.getAdapter().getItemCount() / spanCount == 0 ? parent.getAdapter().getItemCount() / spanCount :
          parent.getAdapter().getItemCount() / spanCount + 1) - 1) * spanCount) {
        return true;
      } else {
        return false;
      }
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
      int bottom = 0;
      int right = 0;
      int dHeight = mDrawable.getIntrinsicHeight();
      int dWidth = mDrawable.getIntrinsicWidth();
      // The right gap equals the divider width except in the last column, and the bottom gap
      // equals its height except in the last row.
      if (!isLastCol(child, parent)) {
        right = dWidth;
      }
      if (!isLastRow(child, parent)) {
        bottom = dHeight;
      }
      int spanCount = getSpanCount(parent);
      // With 3 spans the threshold is 6, so adapter positions 0 to 5 lose 16 px of bottom gap.
      // Example with divider height h at position 1: bottom starts at h, becomes h-16, and after
      // the final -12 it is h-28.
      if (parent.getChildAdapterPosition(child) < (spanCount - 1) * spanCount) {
        bottom -= paddingWidth;
      }
      // Every row after the first gets a 16 px top gap. Example: position 7 ends with top 16 and
      // bottom h-12.
      if (parent.getChildAdapterPosition(child) >= spanCount) {
        outRect.top += 16;
      }
      outRect.bottom = bottom - 12;
      outRect.right = right;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      int childCount = parent.getChildCount();
      int spanCount = getSpanCount(parent);
      // The first pass draws a horizontal divider under each visible child except the last
      // spanCount ones. Each divider is extended right by the divider width so it meets the
      // vertical divider. Here i is the child's index among attached views, not its adapter
      // position.
      for (int i = 0; i < childCount - spanCount; i++) {
        View child = parent.getChildAt(i);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getLeft() - layoutParams.leftMargin;
        int right = child.getRight() + mDrawable.getIntrinsicWidth() + layoutParams.rightMargin;
        int top = child.getBottom() + layoutParams.bottomMargin;
        int bottom = top + mDrawable.getIntrinsicHeight();
        // With 3 spans, children 0, 3 and 6 start 16 px in and children 2, 5 and 8 end 16 px
        // short, so horizontal lines stop short of the grid's outer edges.
        if (i % spanCount == 0) {
          left += paddingWidth;
        }
        if ((i + 1) % spanCount == 0) {
          right -= paddingWidth;
        }
        mDrawable.setBounds(left, top, right, bottom);
        mDrawable.draw(c);
      }
      // The second pass draws a vertical divider to the right of every visible child, including
      // those in the last column.
      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + layoutParams.rightMargin;
        int right = left + mDrawable.getIntrinsicWidth();
        int top = child.getTop() - layoutParams.topMargin;
        int bottom = child.getBottom() + layoutParams.bottomMargin;
        // First-row lines start 16 px lower, and with 3 spans the lines beside children 6 and up
        // reach 12 px below the child.
        if (i < spanCount) {
          top += paddingWidth;
        }
        if (i >= (spanCount - 1) * spanCount) {
          bottom = bottom + 12;
        }
        mDrawable.setBounds(left, top, right, bottom);
        mDrawable.draw(c);
      }
    }
  }
}
