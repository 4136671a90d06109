/*
 * Loads the groups of the signed-in user from a RESTful endpoint and shows them in a list, where
 * tapping an entry opens a web page for it. initState starts a GET request carrying the user's
 * token as a Bearer Authorization header and the user id. The listener fills the adapter with the
 * reply and passes errors to handleError. The adapter and RecyclerView are wired up in
 * initManager, and the response handler writes to that adapter, so it must exist before the reply
 * arrives.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.entity.JmeUserInfo;
import com.norvidor.protocal.base.restful.requestbody.GetUserGroupRequestBody;
import com.norvidor.protocal.base.restful.response.UserGroupResponseBody;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.personal.adapter.JmeGroupAdapter;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

/**
 * 微健康纪录
 **/
public class MicroHealthRecordAutoSizeActivity extends YiBaoBaseAutoSizeActivity {

    private RecyclerView mRvJme;
    private JmeGroupAdapter mJmeGroupAdapter;

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WJKJL));
        getJmeUserInfo();
    }

    private void getJmeUserInfo() {
        // The loading indicator is hidden in onResponse; the error path leaves the error to
        // handleError.
        setLoadingVisible(true);
        GetUserGroupRequestBody getCodeRequestBody = new GetUserGroupRequestBody();
        // Token and user id are read from UserStateHelper when the request is built, so they
        // reflect the current signed-in state.
        getCodeRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        getCodeRequestBody.setUser_id(UserStateHelper.getInstance().getUserId());

        addRequest(new RestfulRequest(Request.Method.GET, getCodeRequestBody, new RestfulResponseListener<UserGroupResponseBody>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(UserGroupResponseBody response) {
                setLoadingVisible(false);
                // The response data is passed as a raw List, so its element type is not checked
                // here; the click handler later casts each element to JmeUserInfo.
                mJmeGroupAdapter.update((List) response.getData());
            }
        }));
    }

    @Override
    public void initUI() {
        mRvJme = (RecyclerView) findViewById(R.id.rv_jme);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initManager() {
        mJmeGroupAdapter = new JmeGroupAdapter();
        mRvJme.setLayoutManager(new LinearLayoutManager(this));
        mRvJme.addItemDecoration(new DividerItemDecoration(this, 0));
        mRvJme.setAdapter(mJmeGroupAdapter);
        // Opens the page with the application context from ModuleZhebAppInit rather than this
        // activity; the URL is the JBH_PERSON prefix followed by the tapped entry's id.
        mJmeGroupAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtils.goToWebpage(ModuleZhebAppInit.getContext(),
                ActivityUtils.JBH_PERSON + ((JmeUserInfo) mJmeGroupAdapter.getData().get(position)).getId()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_health_record);
    }

    @Override
    public void onDataResponse(BaseHttpResult r) {

    }
}
