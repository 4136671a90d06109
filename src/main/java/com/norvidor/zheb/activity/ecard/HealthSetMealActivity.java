/*
 * Lists the team items passed in under the "hospital" extra and opens HealthNursingDetailActivity
 * for the tapped one. The detail page gets tag "tj", the team id as a string, the item title and
 * the whole list. It needs the list so it can pass it on to the examination booking page.
 */
package com.norvidor.zheb.activity.ecard;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.PhysicaSetMealAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：体检套餐
 */

public class HealthSetMealActivity extends YiBaoBaseActivity {

    private PhysicaSetMealAdapter mPhysicalAdapter;
    private ListView mListView;
    public final static String EXTRA_HOSPITALDATA = "hospital";
    private List<Team> mTeamList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        mTeamList = (List<Team>) args.getSerializable(EXTRA_HOSPITALDATA);
        // Without the list the activity finishes before any layout is set.
        if (mTeamList == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_health_examination);
    }

    @Override
    public void initUI() {
        ResolutionUtils.scale(findViewById(R.id.health_examination_root));
        mListView = (ListView) findViewById(R.id.health_lsit_view);
    }

    @TargetApi(11)
    @Override
    public void initManager() {
        mPhysicalAdapter = new PhysicaSetMealAdapter(this);
        mListView.setAdapter(mPhysicalAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(HealthSetMealActivity.this, HealthNursingDetailActivity.class);
                // The tapped row maps to the adapter item at the same position, and the adapter
                // holds mTeamList, given to it in initState.
                Team mTeam = mPhysicalAdapter.getItem(position);
                Bundle mBundle = new Bundle();//create bundle instance
                mBundle.putString(HealthNursingDetailActivity.OBJ_TAG, "tj");
                // The detail page parses this string with Integer.parseInt, so the id is sent as
                // its decimal text.
                mBundle.putString(HealthNursingDetailActivity.TEAM_ID, "" + mTeam.getTeamId());
                mBundle.putString(HealthNursingDetailActivity.EXAMATION_TITLE, mTeam.getTitle());
                mBundle.putSerializable(EXTRA_HOSPITALDATA, (Serializable) mTeamList); //商家列表
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initState() {
        setTitle("体检套餐");
        setTitleBarVisible(true);
        // Needs the adapter created in initManager; the list shown here is the one checked for
        // null in onCreate.
        mPhysicalAdapter.obtionList(mTeamList);
    }

    /**
     * This activity sends no requests, so there is no response to handle.
     */
    @Override
    public void onDataResonse(BaseHttpResult dataResonse) {

    }

    @Override
    public void onClick(View v) {

    }
}
