/*
 * Shows the policy holders (Customer entries) that EcardListHelper derives from the card passed in
 * the intent, and opens a web page for the one the user taps. The card extra is required: without
 * it the activity finishes before any layout is set. The list is filled once in initState from the
 * helper, and each tap builds a URL from the chosen customer's id and the card number.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.Customer;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.EcardPolicyChooseAdapter;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

public class EcardPolicyChooseActivity extends YiBaoBaseActivity {

    public static final String EXTRA_ECARD_INFO = "extra_ecard";

    private MCard mCardInfo = null;

    private ListView mEcardListView;
    private EcardPolicyChooseAdapter mEcardPolicyChooseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCardInfo = (MCard) getIntent().getSerializableExtra(EXTRA_ECARD_INFO);
        // Without the card there is nothing to list and no card number for the URL, so the screen
        // closes at once.
        if (mCardInfo == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_ecard_policy_choose);
    }

    @Override
    public void initState() {
        setTitle("选择保单");
        setTitleBarVisible(true);

        // updateMcardList calls into the adapter created in initManager, so it only works if
        // initManager has already run.
        updateMcardList();
    }

    @Override
    public void initUI() {
        mEcardListView = (ListView) findViewById(R.id.listview_policy);
    }

    @Override
    public void initManager() {
        mEcardPolicyChooseAdapter = new EcardPolicyChooseAdapter(this);
        mEcardListView.setAdapter(mEcardPolicyChooseAdapter);

        mEcardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Customer customer = mEcardPolicyChooseAdapter.getItem(position);
                // getItem may return null for a position, and such taps are ignored.
                if(customer != null){
                    String url = String.format(ActivityUtils.ENSURE_LIST, customer.getStrcrId(), mCardInfo.getMcNO());
                    ActivityUtils.goToWebpage(EcardPolicyChooseActivity.this, url);
                }
            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {

    }

    @Override
    public void onClick(View v) {

    }

    private void updateMcardList() {

        // The list comes from EcardListHelper's local logic for the given card, not from a network
        // request, so this screen sends no requests.
        List<Customer> customer = EcardListHelper.getInstance().getCustomerForTpaRiskMode(mCardInfo);
        mEcardPolicyChooseAdapter.updateData(customer);
        mEcardPolicyChooseAdapter.notifyDataSetChanged();
    }
}
