/*
 * A picker screen that lists measurement types fetched from the server and returns the tapped one
 * to the caller. The caller passes the current type name through getLaunchIntent, and the adapter
 * uses it to mark the selected row. Each successful response also caches the list as JSON in
 * preferences under "measure_type_list", which MeasureReminderAddActivity.getMeasureType reads to
 * turn a type number into a name.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.model.MeasureType;
import com.norvidor.protocal.user.request.JbuGetMeasureTypeListRequest;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.personal.adapter.MeasureTypeAdapter;

public class MeasureTypeListActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * The same key carries a String name going in and a serialized MeasureType coming back in the
     * result.
     */
    public static final String EXTRA_MEASURE_TYPE = "measure_type";

    private String mSelected;

    private ListView mListView;
    private MeasureTypeAdapter mCycleAdapter;


    @Override
    public void initUI(){
        mListView = findViewById(R.id.lv_measure_type);
        mCycleAdapter = new MeasureTypeAdapter(this);
        mListView.setAdapter(mCycleAdapter);
        // mSelected is already set here because onCreate reads it before calling super.onCreate.
        mCycleAdapter.setSelectedDes(mSelected);

        mCycleAdapter.setOnItemClickListener(new MeasureTypeAdapter.OnItemClickListener() {
            @Override
            public void onItem(MeasureType measureType, int position) {
                // The launch intent is reused as the result, and its String extra is overwritten
                // with the MeasureType that getMeasureType casts back.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_MEASURE_TYPE,measureType);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void initManager(){

    }
    @Override
    public void initState(){
        setTitle("测量提醒");
        setTitleBarVisible(true);
        getMeasureTypeList();
    }

    @Override
    public void onClick(View view) {

    }

    public static Intent getLaunchIntent(Context context,String selected){
        Intent intent = new Intent(context,MeasureTypeListActivity.class);
        intent.putExtra(EXTRA_MEASURE_TYPE,selected);
        return intent;
    }

    public static MeasureType getMeasureType(Intent intent){
        return (MeasureType)intent.getSerializableExtra(EXTRA_MEASURE_TYPE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the value is in place before any init hook the base class
        // runs.
        mSelected = getIntent().getStringExtra(EXTRA_MEASURE_TYPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_type_list);

    }

    private void getMeasureTypeList(){
        JbuGetMeasureTypeListRequest request = new JbuGetMeasureTypeListRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(request,new PostDataCreator().getPostData(request.getKey(),entity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResponse(BaseHttpResult response) {
        if(response != null && response instanceof JbuGetMeasureTypeListRequest.Result){
            setLoadingVisible(false);
            JbuGetMeasureTypeListRequest.Result result = (JbuGetMeasureTypeListRequest.Result)response;
            // On success the list is cached before the adapter is updated. A non-zero ret_code
            // hides the loader but leaves the list empty.
            if(result.ret_code == 0){
                String json = GsonHelper.beanToString(result.getMeasureTypeList());
                PreferenceUtils.putString(ModuleZhebAppInit.getContext(),"measure_type_list",json);
                mCycleAdapter.update(result.getMeasureTypeList());
            }
        }
    }
}
