/*
 * Renders global search results as sections, one row per SearchValue, each with a type label, a
 * nested list of that section's Knowledge items and a "more" link. getView reads the integer type
 * to pick the label, the nested adapter and the click behaviour. Types 0 to 3 share initItemList,
 * which opens a native detail screen, while types 4, 5 and 6 open a health-info screen or web
 * pages. A nested item click or a "more" click also records the current keyword through
 * GlobalSearchActivity.saveSearchText when the context is that activity, and logs a click event.
 * Rows come from updateAll, updateCollected flips favourite flags in type 4 sections, and "more"
 * clicks do nothing until setViewPager has supplied the tab pager.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.protocal.foreground.model.SearchValue;
import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.activity.health.DiseaseDetailActivity;
import com.norvidor.zheb.activity.health.GlobalSearchActivity;
import com.norvidor.zheb.activity.health.MedicationDetailActivity;
import com.norvidor.zheb.activity.health.SymptomDetailActivity;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.ListViewWithSrollView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchResultAllAdapter extends BaseSearchResultAdapter implements View.OnClickListener {

    /**
     * Pager holding the per-type result tabs; while it is null, onClick ignores every "more"
     * click.
     */
    private ViewPager mViewPager;
    /**
     * Section rows in display order; getCount, getItem and the tags read by onClick all come from
     * this list, which updateAll fills.
     */
    public List<SearchValue> mList = new ArrayList<>();

    public SearchResultAllAdapter(Context context) {
        super(context);
    }

    /**
     * Binds a section of type 0 to 3 by building a fresh CommonSearchResultAdapter over the
     * section's sub list, given the current keyword. The listener captures this option and this
     * adapter, so a click resolves against the section just bound and not against whatever the
     * recycled row showed before.
     */
    private void initItemList(SearchValue option, ViewHolder holder) {
        CommonSearchResultAdapter adapter = new CommonSearchResultAdapter(mContext);
        adapter.setKeyWord(getKeyWord());
        adapter.update(option.getSub_list(), true);
        holder.mViewLayout.setAdapter(adapter);
        holder.mViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Knowledge knowledge = adapter.getItem(position);
                // The section type picks the detail screen and the extra key for the item's sub
                // id: 0 opens the disease screen, 1 and 2 both open the medication screen under
                // different keys, and 3 opens the symptom screen.
                if (option.getType() == 0) {
                    Intent intent = new Intent(mContext, DiseaseDetailActivity.class);
                    intent.putExtra("DISEASE_ID", knowledge.getSub_id());
                    mContext.startActivity(intent);
                    MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看疾病内容");
                } else if (option.getType() == 1) {
                    Intent intent = new Intent(mContext, MedicationDetailActivity.class);
                    //中药
                    if (knowledge != null) {
                        intent.putExtra("HERT_ID", knowledge.getSub_id());
                        mContext.startActivity(intent);
                        MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看中药内容");
                    }
                } else if (option.getType() == 2) {
                    Intent intent = new Intent(mContext, MedicationDetailActivity.class);
                    //西药
                    intent.putExtra("MEDICINE_ID", knowledge.getSub_id());
                    mContext.startActivity(intent);
                    MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看西药内容");
                } else if (option.getType() == 3) {
                    Intent intent = new Intent(mContext, SymptomDetailActivity.class);
                    intent.putExtra("SYMPTON_ID", knowledge.getSub_id());
                    mContext.startActivity(intent);
                    MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看症状内容");
                }
                // Records the keyword only when the adapter lives inside GlobalSearchActivity; any
                // other host skips this step.
                if (mContext instanceof GlobalSearchActivity) {
                    ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                }
            }
        });
    }

    // Opens the Laobai web search for the current keyword; failures are ignored.
    private void searchLaobaiMore() {
        try {
            // URLEncoder with UTF-8 makes the keyword safe for a query string, so "cold medicine"
            // becomes "cold+medicine", and then the fixed buySource parameter is appended.
            String url = ActivityUtils.LAOBAI_SEARCH_URL + URLEncoder.encode(getKeyWord(), "utf-8")
                    + "&buySource=0e2eadfa";
            ActivityUtils.goToWebpage(mContext, url);
            // This runs only if encoding and the page launch did not throw, so a failed launch
            // leaves the keyword unrecorded.
            if (mContext instanceof GlobalSearchActivity) {
                ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public SearchValue getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout once and wires its "more" view to this adapter's onClick.
        // A recycled row takes the holder back from the view tag, so the listener is not set
        // again.
        if (convertView == null) {
            convertView = createView(R.layout.global_search_all_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mTextType = (TextView) convertView.findViewById(R.id.info_type);
            viewHolder.mViewLayout = (ListViewWithSrollView) convertView.findViewById(R.id.search_item_content);
            viewHolder.mTextMore = (TextView) convertView.findViewById(R.id.info_more);
            viewHolder.mTextMore.setOnClickListener(this);
            viewHolder.mViewBottomSep = convertView.findViewById(R.id.view_bottom_sep);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchValue option = getItem(position);
        // A row shows only for a non-null type with a non-empty sub list; otherwise all four views
        // are hidden and the row collapses.
        if (option.getType() != null && option.getSub_list() != null && option.getSub_list().size() > 0) {
            // Visibility is reset on every bind because a recycled row may have been hidden by an
            // earlier bind.
            viewHolder.mTextMore.setVisibility(View.VISIBLE);
            viewHolder.mTextType.setVisibility(View.VISIBLE);
            viewHolder.mViewLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBottomSep.setVisibility(View.VISIBLE);
            // The current option rides on the "more" view's tag, so the shared onClick can tell
            // which section was tapped.
            viewHolder.mTextMore.setTag(option);
            if (option.getType() == 0) {
                viewHolder.mTextType.setText("疾病");
                initItemList(option, viewHolder);
            } else if (option.getType() == 1) {
                viewHolder.mTextType.setText("中药");
                initItemList(option, viewHolder);
            } else if (option.getType() == 2) {
                viewHolder.mTextType.setText("西药");
                initItemList(option, viewHolder);
            } else if (option.getType() == 3) {
                viewHolder.mTextType.setText("症状");
                initItemList(option, viewHolder);
            } else if (option.getType() == 4) {
                viewHolder.mTextType.setText("资讯");
                // Type 4 uses its own adapter. A click opens HealthInfoDetailActivity with a
                // HealthInfoWrap built from the item's sub id converted to text, plus its name,
                // intro and image source.
                HealthInfoSearchResultAdapter adapter = new HealthInfoSearchResultAdapter(mContext);
                adapter.setKeyWord(getKeyWord());
                adapter.update(option.getSub_list(), true);
                viewHolder.mViewLayout.setAdapter(adapter);
                viewHolder.mViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Knowledge knowledge = adapter.getItem(position);
                        if (knowledge != null) {
                            mContext.startActivity(HealthInfoDetailActivity.getLauncherIntent(mContext, new HealthInfoWrap(String.valueOf(knowledge.getSub_id()),
                                    knowledge.getName(), knowledge.getIntro(), knowledge.getImg_src())));
                            if (mContext instanceof GlobalSearchActivity) {
                                ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                            }
                            MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看健康资讯");
                        }
                    }
                });
            } else if (option.getType() == 5) {
                viewHolder.mTextType.setText("老白商品");
                LaobaiSearchResultAdapter adapter = new LaobaiSearchResultAdapter(mContext);
                adapter.setKeyWord(getKeyWord());
                adapter.update(option.getSub_list(), true);
                viewHolder.mViewLayout.setAdapter(adapter);
                viewHolder.mViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Knowledge knowledge = adapter.getItem(position);
                        if (knowledge != null) {
                            // The product link is the HOME_RECOMMEND_DETAIL prefix, then the
                            // product id as is, then the same buySource parameter.
                            String url = ActivityUtils.HOME_RECOMMEND_DETAIL + knowledge.getProduct_id() + "&buySource=0e2eadfa";
                            ActivityUtils.goToWebpage(mContext, url);
                            if (mContext instanceof GlobalSearchActivity) {
                                ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                            }
                            MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看老白商品");
                        }
                    }
                });
            } else if (option.getType() == 6) {
                viewHolder.mTextType.setText("老白店铺");
                LaobaiSearchShopResultAdapter adapter = new LaobaiSearchShopResultAdapter(mContext);
                adapter.setKeyWord(getKeyWord());
                adapter.update(option.getSub_list(), true);
                viewHolder.mViewLayout.setAdapter(adapter);
                viewHolder.mViewLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Knowledge knowledge = adapter.getItem(position);
                        if (knowledge != null) {
                            // Shop items carry a complete store URL, which is opened unchanged.
                            String url = knowledge.getStore_url();
                            ActivityUtils.goToWebpage(mContext, url);
                            if (mContext instanceof GlobalSearchActivity) {
                                ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                            }
                            MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看老白商品");
                        }
                    }
                });
            } else {
                // A type outside 0 to 6 hides the row the same way an empty section does.
                viewHolder.mTextMore.setVisibility(View.GONE);
                viewHolder.mTextType.setVisibility(View.GONE);
                viewHolder.mViewLayout.setVisibility(View.GONE);
                viewHolder.mViewBottomSep.setVisibility(View.GONE);
                //暂不支持的类型
            }
        } else {
            viewHolder.mTextMore.setVisibility(View.GONE);
            viewHolder.mTextType.setVisibility(View.GONE);
            viewHolder.mViewLayout.setVisibility(View.GONE);
            viewHolder.mViewBottomSep.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void update(List<Knowledge> option, boolean isClearData) {

    }

    /**
     * With isClearData true the list is replaced, otherwise the options are appended; a null list
     * adds nothing but still refreshes the view.
     */
    public void updateAll(List<SearchValue> options, boolean isClearData) {
        if (isClearData) {
            mList.clear();
        }
        if (options != null) {
            mList.addAll(options);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Looks only in type 4 sections and toggles the favourite flag of the item whose sub id equals
     * id: 0 becomes 1, and any other value becomes 0. The search stops at the first match in a
     * section but goes on through later sections.
     */
    public void updateCollected(String id) {
        for (int i = 0; i < mList.size(); i++) {
            SearchValue option = mList.get(i);
            if (option.getType() != null && option.getType() == 4) {
                List<Knowledge> knowledges = option.getSub_list();
                if (knowledges.size() > 0) {
                    for (Knowledge knowledge : knowledges) {
                        if (knowledge.getSub_id() != null && Objects.equals(knowledge.getSub_id(), id)) {
                            knowledge.setIsFavorite(knowledge.getIsFavorite() == 0 ? 1 : 0);
                            break;
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the "more" view acts here, and only after setViewPager has been called.
        if (v.getId() == R.id.info_more && mViewPager != null) {
            if (v.getTag() != null) {
                SearchValue option = (SearchValue) v.getTag();
                // Types 5 and 6 open the keyword web search instead of switching tabs; the two
                // types differ only in the logged event name.
                if (option.getType() != null && (option.getType() == 5 || option.getType() == 6)) {
                    //老白
                    searchLaobaiMore();
                    if (option.getType() == 5) {
                        MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看老白更多");
                    } else if (option.getType() == 6) {
                        MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看老白更多店铺");
                    }
                } else {
                    // Switches tabs without a scroll animation, using getPosition to turn the
                    // section type into a tab index.
                    mViewPager.setCurrentItem(getPosition(option.getType()), false);
                    if (mContext instanceof GlobalSearchActivity) {
                        ((GlobalSearchActivity) mContext).saveSearchText(getKeyWord());
                    }
                    MbClickUtils.onClickEvent(mContext, GlobalSearchActivity.class, "搜索_查看更多记录");
                }
            }
        }
    }

    /**
     * Maps a section type to its pager tab. Types 0 to 5 land one tab later, so type 3 gives tab
     * 4, and any other type gives tab 0. From onClick only types 0 to 4 reach this method, because
     * 5 and 6 branch off earlier.
     */
    private int getPosition(int type) {
        switch (type) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Holds a row's four views so a recycled row skips the findViewById lookups.
     */
    public static class ViewHolder {
        public TextView mTextType;
        public ListViewWithSrollView mViewLayout;
        public TextView mTextMore;
        public View mViewBottomSep;
    }

    /**
     * Must be called before "more" clicks can switch tabs or open the web search.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;

    }
}
