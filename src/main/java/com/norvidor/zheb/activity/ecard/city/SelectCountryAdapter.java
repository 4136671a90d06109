/*
 * Adapts Contry entries for an alphabetically indexed city picker. updateData copies the entries,
 * sorts them by f_py and passes them to setContainerList. Letter-index rows come from create,
 * which tags an entry with LETTER_KEY, and isLetter recognises them. Each row is drawn by
 * getLetterView or getContainerView, and both read the inherited list field, not mDataList.
 */
package com.norvidor.zheb.activity.ecard.city;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectCountryAdapter extends LetterBaseListAdapter<Contry> {
    private static final String LETTER_KEY = "letter_flag";
    private List<Contry> mDataList = new ArrayList();
    private Context mContext;

    /**
     * Orders entries by f_py with String.compareTo, which compares code points: "B" sorts before
     * "a" because uppercase precedes lowercase. A null f_py throws NullPointerException. flag only
     * keeps the last result.
     */
    public class MyComparator implements Comparator<Contry> {
        int flag = 0;

        public MyComparator() {
            super();
        }

        @Override
        public int compare(Contry contry1, Contry contry2) {
            String pinying_contry1 = contry1.getF_py();
            String pinying_contry2 = contry2.getF_py();
            this.flag = pinying_contry1.compareTo(pinying_contry2);
            return this.flag;
        }
    }

    public SelectCountryAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public View getContainerView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The "layout_inflater" string is the LayoutInflater system service key, and
            // attachToRoot is false because the list adds the returned view itself.
            convertView = ((LayoutInflater) this.mContext.getSystemService("layout_inflater")).inflate(R.layout.city_content_item, parent, false);
        }
        TextView city_name_tv = (TextView) convertView.findViewById(R.id.city_name);
        TextView line_tv = (TextView) convertView.findViewById(R.id.city_line);
        if ("当前城市".equals(list.get(position).getNames())) {
            line_tv.setVisibility(View.GONE);
            city_name_tv.setVisibility(View.VISIBLE);
            city_name_tv.setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.new_text_darkgray));
            convertView.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.new_bg_shallow_white));
            city_name_tv.setText(list.get(position).getNames());
            city_name_tv.setTextSize(14f);
            ViewGroup.LayoutParams layoutParams = city_name_tv.getLayoutParams();
            layoutParams.height = ExtensionKt.dp(40);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            city_name_tv.setLayoutParams(layoutParams);
            city_name_tv.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.new_bg_shallow_white));
            city_name_tv.setPadding(0, 0, 0, 0);
        } else if (position == 3 || position == 2 || position == 1 || position == 0) {
            line_tv.setVisibility(View.GONE);
            city_name_tv.setVisibility(View.VISIBLE);
            city_name_tv.setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.text_yellowa));
            city_name_tv.setText(list.get(position).getNames());
            convertView.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.new_bg_shallow_white));
            city_name_tv.setTextSize(15f);
            ViewGroup.LayoutParams layoutParams = city_name_tv.getLayoutParams();
            layoutParams.height = ExtensionKt.dp(35);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            city_name_tv.setLayoutParams(layoutParams);
            city_name_tv.setBackgroundResource(R.drawable.new_city_bg);
            city_name_tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // setPadding takes raw pixels, unlike the dp-converted heights.
            city_name_tv.setPadding(30, 0, 30, 0);
        } else {
            // Reached only at position 4 or later, so a "城市列表" entry there is hidden entirely:
            // both views are GONE.
            if ("城市列表".equals(list.get(position).getNames())) {
                city_name_tv.setVisibility(View.GONE);
                line_tv.setVisibility(View.GONE);
                city_name_tv.setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.text_hintcolor));
                convertView.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.new_bg_shallow_white));
                city_name_tv.setText(list.get(position).getNames());
                city_name_tv.setTextSize(13f);
                ViewGroup.LayoutParams layoutParams = city_name_tv.getLayoutParams();
                layoutParams.height = ExtensionKt.dp(25);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                city_name_tv.setLayoutParams(layoutParams);
                city_name_tv.setBackgroundResource(R.drawable.new_common_button_whitlebg);
                city_name_tv.setPadding(0, 0, 0, 0);
            } else {
                line_tv.setVisibility(View.VISIBLE);
                city_name_tv.setVisibility(View.VISIBLE);
                city_name_tv.setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.text_black));
                city_name_tv.setText(list.get(position).getNames());
                convertView.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.clr_white));
                city_name_tv.setTextSize(15f);
                ViewGroup.LayoutParams layoutParams = city_name_tv.getLayoutParams();
                layoutParams.height = ExtensionKt.dp(40);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                city_name_tv.setLayoutParams(layoutParams);
                city_name_tv.setBackgroundResource(R.drawable.new_common_button_whitlebg);
                city_name_tv.setPadding(0, 0, 0, 0);
            }
        }
        return convertView;
    }

    public List<Contry> getmDataList() {
        return mDataList;
    }

    /**
     * 更新数据
     */
    public void updateData(List<Contry> list) {
        // A null argument keeps the current data. An empty list clears it and still notifies.
        if (list == null) return;
        // Copying first keeps the call working when the argument is mDataList itself, since
        // clear() would otherwise empty the source before addAll.
        List<Contry> newList = new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(newList);
        // Lists of zero or one entry skip sorting, so their f_py may be null.
        if (mDataList.size() > 1)
            Collections.sort(mDataList, new MyComparator());
        setContainerList(mDataList);
        if (mDataList != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getLetterView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext.getSystemService("layout_inflater")).inflate(R.layout.city_indicator_item, parent, false);
        }
        TextView tvIndicator = (TextView) convertView.findViewById(R.id.city_indicator);
        TextView tv_letterline = (TextView) convertView.findViewById(R.id.city_letterline);

        if (position <= 4) {
            tvIndicator.setVisibility(View.GONE);
            tv_letterline.setVisibility(View.GONE);
        } else {
            tvIndicator.setVisibility(View.VISIBLE);
            tvIndicator.setText(list.get(position).getNames());
            tvIndicator.setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.text_qianbulue));
            convertView.setBackgroundColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.new_bg_shallow_white));
            tv_letterline.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isLetter(Contry contry) {
        return LETTER_KEY.equals(contry.getId());
    }

    @Override
    public Contry create(char letter) {
        Contry contry = new Contry();
        contry.setNames(String.valueOf(letter));
        contry.setId(LETTER_KEY);
        return contry;
    }

    @Override
    public String getItemString(Contry contry) {
        return contry.getNames();
    }
}
