/*
 * Shows the user's favourite health-information items in a paged pull-to-refresh list, and opens
 * the detail screen for a tapped row. Each page is requested through ebGetHealthyList, which
 * stores the page number and info type as tags on the request. onDataResonse reads those tags back
 * to decide whether the reply still matches the current type, whether it replaces or extends the
 * rows, and whether a next page may exist. A HealthDataHelper observer records an item id on
 * notification 22, and onResume uses it to remove that row before reloading page 1. The observer
 * is added in initManager and deleted in onDestroy.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetFavoriteInfomationListRequest;
import com.norvidor.protocal.model.HeathyInfo;
import com.norvidor.protocal.model.HeathyInfoAndRecommend;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.activity.ecard.adapter.HealthInfoNewlistAdapter;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.view.PullDownView;
import com.norvidor.zheb.view.ScrollOverListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

//我的收藏页面

public class MyCollectionListActivity extends YiBaoBaseActivity {
    /**
     * Key for the second request tag, which holds the info type. It is separate from the keyless
     * tag that holds the page number.
     */
    private static final int KEY_INFOTYPE = 1;
    private static final int DATA_ALL = -2;//全部数据
    private static final int PAGE_SIZE = 20;

    private HealthInfoNewlistAdapter mNewlistAdapter;
    private PullDownView mPullDownView;
    private View  mShowNoData;

    /**
     * Nothing in this class changes mInfoType, so every request and every type check in
     * onDataResonse uses DATA_ALL.
     */
    private int mInfoType = DATA_ALL;
    private String mKeyWord = "";
    /**
     * Last page number confirmed by a successful reply, starting at 0. onMore asks for the page
     * after it.
     */
    private int mNowPageNo = 0;
    private Observer mObserver;
    /**
     * Written by the observer and read once in onResume, which clears it after removing the
     * matching row.
     */
    private String mHealthInfoId = null;

    //收藏列表
    private void ebGetHealthyList(int infoType,String keyWord,int pageNo){
        EbGetFavoriteInfomationListRequest request = new EbGetFavoriteInfomationListRequest();
        // The tags travel back on the Result, so onDataResonse knows which page and which type
        // this reply answers.
        request.setTag(pageNo);
        request.setTag(KEY_INFOTYPE,infoType);
        request.setInfo_type(infoType);
        request.setKey_word(keyWord);
        request.setPage_no(pageNo);
        request.setPag_size(PAGE_SIZE);

        addRequest(request,new PostDataCreator().getPostData(request));
    }
    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.pull_down_view);
        mPullDownView.notifyComplete(false,false);

        mShowNoData = findViewById(R.id.show_no_data);
    }

    @Override
    public void initState() {
        setTitle("我的收藏");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {
        mNewlistAdapter = new HealthInfoNewlistAdapter(this);
        ListView listView = mPullDownView.getListView();
        listView.setAdapter(mNewlistAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The click position is shifted down by one before it indexes the adapter, so
                // position 1 maps to the adapter's first item. A null item opens nothing.
                HeathyInfo info=mNewlistAdapter.getItem(position - 1);
                if (info!=null){
                    startActivity(HealthInfoDetailActivity.getLauncherIntent(MyCollectionListActivity.this,
                            new HealthInfoWrap(
                                    String.valueOf(info.getInfoId()),
                                    info.getInfoTitle(),
                                    info.getInfoContent(),
                                    info.getInfoHeadImg()
                            )));
                }
            }

        });
        mPullDownView.setHideFooter();
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                ebGetHealthyList(mInfoType,mKeyWord,1);
            }
            @Override
            public void onMore() {
                ebGetHealthyList(mInfoType,mKeyWord,mNowPageNo+1);
            }
        });
        //取消收藏刷新 mOpHealthInfoId
        mObserver = (observable, o) -> {
            // Only the Integer notification 22 is acted on; every other value is ignored.
            if(o instanceof Integer && (int)o==22){
                mHealthInfoId = HealthDataHelper.getInstance().getOpHealthInfoId();
            }
        };
        // The helper is a singleton that keeps this observer until onDestroy deletes it.
        HealthDataHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_list);
    }
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if(result==null || !(result instanceof EbGetFavoriteInfomationListRequest.Result)) return;


        EbGetFavoriteInfomationListRequest.Result getData = (EbGetFavoriteInfomationListRequest.Result)result;

        setLoadingVisible(false);

        int pageNoRes = (int)getData.getTag();
        int typeRes = (int)getData.getTag(KEY_INFOTYPE);

        // A failed reply, or one for a type other than mInfoType, leaves the rows and mNowPageNo
        // unchanged. The empty view and the footer below are still updated.
        if(getData.ret_code==0&&typeRes==mInfoType) {
            mNowPageNo = pageNoRes;

            // firstLoad is true only for page 1, including refreshes and the reload in onResume.
            boolean firstLoad = (pageNoRes==1);

            List<HeathyInfoAndRecommend> heathyInfos = getData.getHeathyInfoList();

            mNewlistAdapter.updateData(heathyInfos, firstLoad);

        }

        // This count is taken after the merge and drives both the empty view and the next-page
        // test.
        int nowSize = mNewlistAdapter.getCount();


        //没数据
        mShowNoData.setVisibility(nowSize==0?View.VISIBLE:View.GONE);
        mPullDownView.setVisibility(nowSize==0?View.GONE:View.VISIBLE);

        //是否有下一页
        boolean isHaveNextPage = (nowSize==pageNoRes*PAGE_SIZE);
        // Example: after pages 1 and 2 return 20 rows each, nowSize is 40, which equals 2*20, so
        // loading more stays on. If page 2 returns 15 rows, nowSize is 35 and the footer reports
        // no next page.
        mPullDownView.notifyComplete(true, isHaveNextPage);

    }

    @Override
    public void onResume() {
        super.onResume();
        //移除已取消收藏的条目
        if(!TextUtils.isEmpty(mHealthInfoId)&&
                HealthDataHelper.getInstance().getOpHealthType()== 0){
            mNewlistAdapter.removeCollected(mHealthInfoId);
            mHealthInfoId = null;
            int nowSize = mNewlistAdapter.getCount();
            //没数据
            mShowNoData.setVisibility(nowSize==0?View.VISIBLE:View.GONE);
            mPullDownView.setVisibility(nowSize==0?View.GONE:View.VISIBLE);
        }
        ScrollOverListView listView = (ScrollOverListView)mPullDownView.getListView();
        listView.setState(2);

        // Every resume reloads page 1; this is also the list's first load, since initState sends
        // no request.
        ebGetHealthyList(mInfoType,mKeyWord,1);

    }

    @Override
    public void onDestroy() {
        // The observer is deleted before super.onDestroy so the singleton helper stops calling
        // back into this activity.
        HealthDataHelper.getInstance().deleteObserver(mObserver);
        super.onDestroy();
    }
}
