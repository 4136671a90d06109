/*
 * Builds a vertical list of health-cloud items for the family member named by the host activity's
 * intent. initUI creates the list and its adapter, and initData then gives the adapter the
 * FamilyExtra read from the intent extra "family_info". Because initData uses
 * mHealthCloundAdapter, initUI must have run first. No requests are sent, so onDataResponse has
 * nothing to handle.
 */
package com.norvidor.zheb.activity.personal.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeFragment;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.adapter.HealthCloundAdapter;
import com.norvidor.zheb.view.RecyclerViewDivider;

public class HealthCloudFragment extends BaseAutoSizeFragment {

    RecyclerView mRecyclerView;
    HealthCloundAdapter mHealthCloundAdapter;

    private FamilyExtra mFamilyExtra;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_clound;
    }

    @Override
    public void initData() {
        // If the extra is absent, getSerializableExtra returns null and null is passed to the
        // adapter.
        mFamilyExtra = (FamilyExtra) getActivity().getIntent().getSerializableExtra("family_info");
        mHealthCloundAdapter.setFamilyExtra(mFamilyExtra);
    }

    @Override
    public void initUI() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_health_clound);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewDivider.Builder builder = new RecyclerViewDivider.Builder(getContext());
        // The divider is transparent with size 8, so it only adds spacing between rows.
        builder.setColor(ContextCompat.getColor(getActivity(), com.norvidor.base_ui.R.color.trans))
                .setSize(8.0F);
        builder.setOrientation(1)//根据布局的方向值设置分割线，竖向为垂直分割线
                .setStyle(1);
        mRecyclerView.addItemDecoration(builder.build());
        mHealthCloundAdapter = new HealthCloundAdapter();
        mRecyclerView.setAdapter(mHealthCloundAdapter);
    }

    @Override
    public void onDataResponse(BaseHttpResult baseHttpResult) {

    }

    @Override
    public void onClick(View v) {

    }
}
