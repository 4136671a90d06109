/*
 * Lists care-service teams for the selected city and opens a detail screen for the team the user
 * taps. initState sets the title, sends the team-list request and fills in the service note.
 * onDataResonse stores the returned teams and, when ret_code is 0, hands them to the adapter. The
 * item listener looks up the stored team by position and passes its title and id to
 * HealthNursingDetailActivity. initUI must run before initManager and initState, which both use
 * the views it finds.
 */
package com.norvidor.zheb.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetTeamListRequest;
import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.HealthNursingAdapter;

import java.util.List;

@SuppressLint("NewApi")
public class HealthNursingActivity extends YiBaoBaseActivity {

    private HealthNursingAdapter mHedlthNursingAdaptr;
    private ListView mHealthListView;
    private AppCompatTextView mTvIntegralUpdate;
    /**
     * Replaced by each team-list result whatever its ret_code; the click handler reads from it by
     * list position.
     */
    private List<Team> mTeamList;//团队列表

    @Override
    public void initManager() {
        mHedlthNursingAdaptr = new HealthNursingAdapter(this);
        mHedlthNursingAdaptr.setTag("ly");
        mHealthListView.setAdapter(mHedlthNursingAdaptr);
        mHealthListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Taps are ignored until a list has arrived and for positions past its end, so
                // with 3 teams a position of 3 does nothing.
                if (null != mTeamList && (mTeamList.size() > position)) {
                    Team team = mTeamList.get(position);
                    Intent intent = new Intent(HealthNursingActivity.this,
                            HealthNursingDetailActivity.class);
                    // 创建Bundle对象
                    Bundle bundle = new Bundle();
                    bundle.putString("objtag", "ly");
                    // 装入数据
                    bundle.putString("nursingname", team.getTitle());
                    // The numeric team id goes out as a string, so 57 becomes "57".
                    bundle.putString("teamid", team.getTeamId() + "");
                    // 启动Intent

                    intent.putExtras(bundle);
                    HealthNursingActivity.this.startActivity(intent);
                }
            }
        });
    }

    private void ebGetTeamList() {

        EbGetTeamListRequest taskRequest = new EbGetTeamListRequest();
        // 增加城市
        taskRequest.setCity_id(PreferenceUtils.getString(this, "select_cityid", ""));
        taskRequest.setGroup_id("10000011");
        taskRequest.setPage_no(1);
        // One page of size 999 fetches the whole list in a single request, up to 999 teams.
        taskRequest.setPage_size(999);
        PostDataCreator dDataCreator = new PostDataCreator();
        addRequest(taskRequest, dDataCreator.getPostData(taskRequest));
        // The loading indicator stays up until onDataResonse receives the team-list result.
        setLoadingVisible(true);
    }

    @Override
    public void initState() {
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YYLY));
        setTitleBarVisible(true);
        ebGetTeamList();


        // Builds the note from a bold heading followed by the plain notice text.
        mTvIntegralUpdate.setText(SpannableStringUtils.getBuilder("服务说明").setBold().append("：页面展示服务价格、内容等信息均由商家提供，仅供参考，如有疑问，请联系对应服务商家，谢谢。").create());


    }

    @Override
    public void initUI() {
        // The root layout is scaled before the child views are looked up.
        ResolutionUtils.scale(findViewById(R.id.health_nursing_root));
        mHealthListView = (ListView) findViewById(R.id.comm_healthnuring_shop_list);
        mTvIntegralUpdate = findViewById(R.id.tv_integral_update);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.comm_titleid) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_nursing);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            //团队列表及列表中团队信息
            if (result instanceof EbGetTeamListRequest.Result) {
                EbGetTeamListRequest.Result dataResult = (EbGetTeamListRequest.Result) result;
                List<Team> teams = dataResult.mTeam;
                mTeamList = teams;
                // A non-zero ret_code leaves the adapter's old data in place, but the loading
                // indicator is still hidden below.
                if (dataResult.ret_code == 0) {
                    mHedlthNursingAdaptr.updateData(teams);
                }
                setLoadingVisible(false);
            }
        }
    }

}
