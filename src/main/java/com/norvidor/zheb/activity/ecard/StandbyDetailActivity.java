/*
 * Shows the status log of one additional card. onCreate reads a non-zero card id from the intent
 * or closes the screen. initUI finds the log list and attaches a hidden footer, initManager binds
 * the log adapter to that list, and initState sets the title and posts a detail request for the
 * id. onDataResonse then passes the card's log entries to the adapter, or reveals the empty-log
 * text. initManager uses the list found in initUI, so initUI must run first or setAdapter is
 * called on null.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetAdditionalCardDetailRequest;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.StandbyCardLogAdapter;
import com.norvidor.zheb.view.ListViewWithSrollView;

/**
 * 补卡详情
 */
public class StandbyDetailActivity extends YiBaoBaseActivity {
    private StandbyCardLogAdapter mAdapter;
    private ListViewWithSrollView mListSuppLoglistview;
    /**
     * Card from the latest detail reply; null until the first reply arrives and replaced on every
     * later one.
     */
    private AdditionalCard additionalCardObj = null;
    private int cardId = 0;
    /**
     * Intent extra key for the card id; a missing extra reads as 0, which onCreate treats as no
     * card.
     */
    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    private Button mBtnAgainApplyfor, mSuppUnfreeze, mSuppFrostCardzx, mSuppFreezebtnMan, mSuppLogOutMan;
    private TextView mTvNoLog;

    @Override
    public void initManager() {
        mAdapter = new StandbyCardLogAdapter(this);
        mListSuppLoglistview.setAdapter(mAdapter);
    }

    /**
     * Repeats onCreate's non-zero check. The loading indicator shown here is hidden only when a
     * detail Result reaches onDataResonse.
     */
    private void ebGetSupplementDetail() {
        if (cardId != 0) {
            EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
            request.setCardId(cardId);
            addRequest(request, new PostDataCreator().getPostData(request));
            setLoadingVisible(true);
        }
    }

    @Override
    public void initState() {
        setTitle("状态日志");
        setTitleBarVisible(true);
        ebGetSupplementDetail();
    }

    @Override
    public void initUI() {
        mListSuppLoglistview = (ListViewWithSrollView) findViewById(R.id.supp_loglistview);
        // Inflating against the list with attachToRoot false gives the footer the list's layout
        // params without adding it twice; addFooterView does the attaching.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_supplement_detail_footer, mListSuppLoglistview, false);
        // Null data and false make the footer a non-selectable row.
        mListSuppLoglistview.addFooterView(view, null, false);
        ResolutionUtils.scale(view);

        mTvNoLog = findViewById(R.id.tv_no_log);
        // The footer is hidden at once, so its buttons are found and wired below but are not
        // visible.
        view.setVisibility(View.GONE);

        mBtnAgainApplyfor = (Button) findViewById(R.id.supp_again_applyfor_cardbtn);
        mSuppUnfreeze = (Button) findViewById(R.id.supp_unfreeze);
        mSuppFrostCardzx = (Button) findViewById(R.id.supp_logoutfrostcardzx);
        mSuppFreezebtnMan = (Button) findViewById(R.id.supp_frost_cardbtn);
        mSuppLogOutMan = (Button) findViewById(R.id.supp_logoutfrostcardbtn);
        mBtnAgainApplyfor.setOnClickListener(this);
        mSuppUnfreeze.setOnClickListener(this);
        mSuppFreezebtnMan.setOnClickListener(this);
        mSuppLogOutMan.setOnClickListener(this);
        mSuppFrostCardzx.setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // An absent extra and an explicit 0 both end here, and the screen finishes before any
        // layout is set.
        cardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        if (cardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_detail_normal);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        // Replies of any other type are ignored and leave the loading indicator as it is.
        if (data instanceof EbGetAdditionalCardDetailRequest.Result) {
            setLoadingVisible(false);
            additionalCardObj = ((EbGetAdditionalCardDetailRequest.Result) data).mAdditionalCardObj;
            // A null card still hides the loading indicator but changes neither the list nor the
            // empty text.
            if (additionalCardObj != null) {
                // A null or empty log list shows the empty text; the adapter keeps whatever
                // entries it already had.
                if (additionalCardObj.getLog_list() != null && additionalCardObj.getLog_list().size() > 0) {
                    mAdapter.update(additionalCardObj.getLog_list());
                    mTvNoLog.setVisibility(View.GONE);
                } else {
                    mTvNoLog.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
