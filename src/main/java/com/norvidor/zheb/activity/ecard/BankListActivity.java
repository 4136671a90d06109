/*
 * Shows a list of bank names supplied by the caller and returns the one the user taps.
 * getLauncherIntent stores the list as an extra. initUI reads it back, fills the adapter and waits
 * for a tap. The tap puts the chosen name into the launching intent, sets RESULT_OK and finishes.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.BankListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends YiBaoBaseActivity {
    private ListView mListView;
    public static final String EXTRA_BANK_LIST = "bank_list";
    public static final String EXTRA_BANK = "bank";

    public static Intent getLauncherIntent(Context context, List<String> bankList) {
        Intent intent = new Intent(context, BankListActivity.class);
        // The copy makes the extra an ArrayList, the type getStringArrayListExtra reads back in
        // initUI. A null bankList throws NullPointerException here.
        intent.putExtra(EXTRA_BANK_LIST, new ArrayList<>(bankList));
        return intent;
    }

    @Override
    public void initState() {
        // Indicate the title bar
        setTitle("选择银行");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById( R.id.listView );
        BankListAdapter adapter = new BankListAdapter(this);
        mListView.setAdapter(adapter);

        // Null when the activity was started without EXTRA_BANK_LIST, and then passed to the
        // adapter unchanged.
        List<String> bankList = getIntent().getStringArrayListExtra(EXTRA_BANK_LIST);
        adapter.updateList(bankList);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the launching intent as the result data, so EXTRA_BANK_LIST goes back to
                // the caller together with EXTRA_BANK.
                Intent intent = getIntent();
                String bankName = (String) adapter.getItem(position);
                intent.putExtra(EXTRA_BANK, bankName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
