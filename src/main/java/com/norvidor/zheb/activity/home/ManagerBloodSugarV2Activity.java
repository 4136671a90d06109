/*
 * Runs the blood-sugar measuring screen on top of a Bluetooth scanning base class. The user picks
 * a family member in a gallery and a time-of-day label in a dialog. The base class reports
 * connection states to updateState, which switches the visible views and arms a 30-second timeout
 * through mHandler. Readings arrive in onBTDataReceived and are forwarded, together with the
 * selected member and label, to MeasureBloodSugarV2Activity. The last stored reading follows a
 * different path: a request sent from queryLastRecord is answered in onDataResonse, which opens
 * the same screen in single-view mode. A FamilyListHelper observer keeps the gallery current when
 * members are added.
 */
package com.norvidor.zheb.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLastBloodSugarRequest;
import com.norvidor.protocal.model.Family;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.VideoPlaySeekBarActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.dialog.BloodSugarDateDialog;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.home.adapter.FamilyGalleryBloodSugarAdapter;
import com.norvidor.zheb.activity.home.adapter.PressureViewPageAdapter;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.BTDeviceScanActivity;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.BloodSugarData;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.common.AnimHelper;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class ManagerBloodSugarV2Activity extends BTDeviceScanActivity {

    /**
     * Posted 30 seconds after Bluetooth is reported open (status 0); if no later state removes it
     * first, the handler turns the screen into the timeout state.
     */
    private static final int MESSAGE_TIMEOUT = 1;
    private static final int REQUEST_ADD_CODE = 100;
    /**
     * Container that holds the four page-indicator dots for mViewPager.
     */
    private ViewGroup mViewOrigin;
    private Gallery mGallery;
    private ViewPager mViewPager;
    
    private View mViewLastRecord;
    private View mViewHelp;
    private View mViewBuyDevices;

    //提示打开蓝牙提示信息
    private View mViewOpenBlueTooth;
    private Button mBtnOpenBlueTooth;

    private View mViewAlert;
    private TextView mTextAlert;
    private TextView mTextBloodSugarDate;
    private Button mBtnDemonstrationVideo;

    private FamilyGalleryBloodSugarAdapter mFamilyGalleryAdapter;
    private PressureViewPageAdapter mViewPageAdapter;
    private View mViewClose;
    private View mViewAddFamily;
    
    private BloodSugarDateDialog mBloodSugarDialog;
    private Observer mObserver;
    private View mViewDarte;
    /**
     * Time-of-day label sent with each reading. initState sets it from
     * CommAppUtils.intervalTime(), and the dialog replaces it. An empty value means no label is
     * attached.
     */
    private String mBlodSugarTime = "";
    /**
     * The eight labels offered by the date dialog, from early morning to before sleep; the dialog
     * returns the chosen string itself.
     */
    private final String[] mSugarDate = {"凌晨", "早饭前", "早饭后", "午饭前", "午饭后", "晚饭前", "晚饭后", "睡前"};
    
    /**
     * Created while the activity is being constructed, so it uses that thread's looper and runs
     * updateState there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIMEOUT) {
                // 2: connection timed out
                updateState(2);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manager_blood_sugar_v2);
    }

    @Override
    public void initUI() {
        mViewAddFamily = findViewById(R.id.view_add_family);
        
        mGallery = (Gallery)findViewById(R.id.gallery_family);
        mViewPager = (ViewPager)findViewById(R.id.open_pressure_viewpager);

        mViewLastRecord = findViewById(R.id.view_last_record);
        mViewHelp = findViewById(R.id.view_help);
        mViewBuyDevices = findViewById(R.id.iv_buy_devices);
        mViewLastRecord.setOnClickListener(this);
        mViewHelp.setOnClickListener(this);
        mViewBuyDevices.setOnClickListener(this);
        
        mViewOrigin = (ViewGroup)findViewById(R.id.pressure_view);
        mViewOpenBlueTooth = findViewById(R.id.pressure_open_bluetooth);
        mBtnOpenBlueTooth = (Button)findViewById(R.id.openbluetooth_btn);
        mViewAlert = findViewById(R.id.view_alert);
        mTextAlert = (TextView)findViewById(R.id.text_alert);
        mViewClose = findViewById(R.id.image_close);
        
        mViewDarte = findViewById(R.id.blood_sugar_dateview);
        mTextBloodSugarDate = (TextView)findViewById(R.id.blood_sugar_date);
        mBtnDemonstrationVideo = (Button)findViewById(R.id.demonstration_video);
        mBtnDemonstrationVideo.setOnClickListener(this);
        mViewAddFamily.setOnClickListener(this);
        mBtnOpenBlueTooth.setOnClickListener(this);
        mTextAlert.setOnClickListener(this);
        mViewClose.setOnClickListener(this);
        mViewDarte.setOnClickListener(this);

    }

    @SuppressLint("NewApi")
    private void initIndicator() {
        // Clears the container first, so calling this again does not add a second set of dots.
        mViewOrigin.removeAllViews();
        
        // Exactly four dots; updateIndicator uses the same fixed count, so the two must change
        // together.
        for (int i = 0; i < 4; i++) {
            ImageView v = new ImageView(this);
            v.setBackground(getResources().getDrawable(R.drawable.zheyetwo));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(18, 20));
            lp.leftMargin = 6;
            lp.rightMargin = 6;
            mViewOrigin.addView(v, lp);
        }
        // Sizes and margins above are raw values; the whole container is then passed through
        // ResolutionUtils.scale.
        ResolutionUtils.scale(mViewOrigin);
    }

    private void queryLastRecord() {
        FamilyExtra familyExtra = getSelectFamilyExtra();
        // With no selected member, nothing is sent and no loading indicator appears. The member's
        // user id is used both as the request tag and as the user being queried; the answer comes
        // back in onDataResonse.
        if (familyExtra != null) {
            JbGetLastBloodSugarRequest request = new JbGetLastBloodSugarRequest();
            request.setTag(familyExtra.member_user_id);
            request.setGet_user_id(familyExtra.member_user_id);
            addRequest(request, new PostDataCreator().getPostData(request));
            setLoadingVisible(true);
        }
    }

    @Override
    public void initState() {
        setTitle("血糖监测");
        setTitleBarVisible(true);

        // Starts the base class's Bluetooth handling; its state codes come back through
        // onBTStateChanged.
        initBluetooth();
        
        setTitleMenu(0, "历史记录");
        // The dots must exist before updateIndicator runs, because it casts the container's first
        // four children to ImageView.
        initIndicator();
        updateIndicator(0);
        
        String blodSugarTime = CommAppUtils.intervalTime();
        mBlodSugarTime = blodSugarTime;
        mTextBloodSugarDate.setText(blodSugarTime);
    }

    @Override
    public void initManager() {
        // The gallery selection drives both the adapter's highlight and getSelectFamilyExtra,
        // which every request and forwarded reading uses.
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mFamilyGalleryAdapter.setSelection(position);
                mFamilyGalleryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
            
        });
        
        mFamilyGalleryAdapter = new FamilyGalleryBloodSugarAdapter(this);
        // Own members come first, then those from FcFamilyListHelper; the observer rebuilds the
        // list in the same order, so gallery positions match list indexes.
        List<FamilyExtra> familyExtras = new ArrayList<>();
        familyExtras.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        familyExtras.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        mFamilyGalleryAdapter.update(familyExtras);
        mGallery.setAdapter(mFamilyGalleryAdapter);
        
        mViewPageAdapter = new PressureViewPageAdapter();
        mViewPageAdapter.update(this, "blood_sugar");
        mViewPager.setAdapter(mViewPageAdapter);
        // Keeps the highlighted dot in step with the visible pager page.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        
        mObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Reacts only to Integer events; any other argument is ignored.
                if (arg != null && arg instanceof Integer) {
                    int event = (int) arg;
                    // 17: a family member was added
                    if (event == 17){
                        List<FamilyExtra> familyExtras = new ArrayList<>();
                        familyExtras.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
                        familyExtras.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
                        mFamilyGalleryAdapter.update(familyExtras);
                        mFamilyGalleryAdapter.notifyDataSetChanged();
                        // After refreshing, the gallery moves to the member whose family_id equals
                        // the add result's. With no result or no match, the selection is left
                        // unchanged.
                        Family addFamilyResult = FamilyListHelper.getInstance().getAddFamilyResult();
                        if (addFamilyResult != null) {
                            int size = familyExtras.size();
                            for (int i = 0; i < size; i++) {
                                if (Objects.equals(familyExtras.get(i).family_id, addFamilyResult.getFamily_id())) {
                                    mGallery.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                }

            }
        };
        // The observer is removed again in onDestroy, so the helper stops calling into this
        // activity after it is gone.
        FamilyListHelper.getInstance().addObserver(mObserver);
    }
    
    /**
     * Example: for page 2, dots 0, 1 and 3 get the zheye background and dot 2 gets zheyetwo.
     */
    private void updateIndicator(int page) {
        int childCount = 4;
        for (int i = 0; i < childCount; i++) {
            ImageView iv = (ImageView)mViewOrigin.getChildAt(i);
            
            if (i == page) {
                iv.setBackgroundResource(R.drawable.zheyetwo);
            } else {
                iv.setBackgroundResource(R.drawable.zheye);
            }
        }
    }

    // status: -1 not connected, 0 bluetooth opened, 1 connected, 2 timed out
    private void updateState(int status){
        // Each branch sets the full set of visible views and removes any pending timeout first, so
        // at most one is queued. Only status 0 re-arms the timeout. Status -1 hides everything
        // except the open-Bluetooth prompt. Any other value changes nothing except the buy-devices
        // rule below.
        if (status == -1) {
            mViewOpenBlueTooth.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mViewLastRecord.setVisibility(View.GONE);
            mViewHelp.setVisibility(View.GONE);
            mViewBuyDevices.setVisibility(View.GONE);
            mViewDarte.setVisibility(View.GONE);
            mViewOrigin.setVisibility(View.GONE);
            mViewAlert.setVisibility(View.GONE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } else if (status == 1) {
            mTextAlert.setText("蓝牙连接成功，请开始测量");
            mViewClose.setVisibility(View.VISIBLE);
            mViewAlert.setVisibility(View.VISIBLE);
            mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);
            mViewDarte.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } else if (status == 0) {
            mTextAlert.setText("蓝牙已打开，请按照图示开始测量");
            mViewAlert.setVisibility(View.VISIBLE);
            mViewClose.setVisibility(View.VISIBLE);
            mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);
            mViewDarte.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30000);
        } else if (status == 2) {
            mTextAlert.setText("蓝牙连接超时，查看帮助 ?");
            mViewClose.setVisibility(View.GONE);
            mViewAlert.setVisibility(View.VISIBLE);
            mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);
            mViewDarte.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } 
        // Applied after every branch, so the buy-devices view stays hidden whenever hasNoCard is
        // set.
        if (hasNoCard) {
            mViewBuyDevices.setVisibility(View.GONE);
        }
    }

    
    @Override
    public void onBTDataReceived(BTData data) {
        // Only BloodSugarData readings are forwarded. singleview false marks a fresh reading,
        // unlike the last-record path, which passes true. The label extra is added only when it is
        // non-empty.
        if (data != null && data instanceof BloodSugarData) {
            Intent sugarIntent = new Intent(this, MeasureBloodSugarV2Activity.class);
            sugarIntent.putExtra("family", getSelectFamilyExtra());
            sugarIntent.putExtra("data", data);
            sugarIntent.putExtra("singleview", false);
            if (!mBlodSugarTime.equals("")) {
                sugarIntent.putExtra("bloodsugartime", mBlodSugarTime);
            }
            startActivity(sugarIntent);
        }
    }

    @Override
    public void onBTStateChanged(int state) {
        // The base class's state codes go straight to updateState, so they must use the same -1 to
        // 2 meanings.
        updateState(state);
    }

    @Override
    public void onClick(View v) {
        
        // Each check is a separate if, and the clicked view is compared by identity, so only the
        // branch for that view acts.
        if (v == mViewAddFamily) {
            Intent intent = new Intent(this, AddFamilySelectedListActivity.class);
            startActivity(intent);
        }
        
        if (v == mBtnOpenBlueTooth) {
            // Re-runs the search through the base class's doReSearch.
            doReSearch();
        }
        
        if (v == mViewDarte) {
            // The dialog is created once and reused. Its list and listener are set again on every
            // open, so each choice writes the chosen label into mBlodSugarTime and the date text.
            if (mBloodSugarDialog == null) {
                mBloodSugarDialog = new BloodSugarDateDialog(this);
            }
            List<String> sugarDate = new ArrayList<>();
            for (int i = 0; i < mSugarDate.length; i++) {
                sugarDate.add(mSugarDate[i]);
            }
            mBloodSugarDialog.setDateList(sugarDate);
            mBloodSugarDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object extra) {
                    mBlodSugarTime = (String)extra;
                    mTextBloodSugarDate.setText(mBlodSugarTime);
                }
            });
            mBloodSugarDialog.show();
        }

        if (v == mTextAlert) {
            // The alert text is tappable only in the timeout state. Example: after status 2, a tap
            // hides the alert, re-arms the 30-second timer so the timeout message returns if there
            // is still no connection, and opens the help page.
            if (mTextAlert.getText().toString().equals("蓝牙连接超时，查看帮助 ?")) {
                mViewAlert.setVisibility(View.GONE);
                mHandler.removeMessages(MESSAGE_TIMEOUT);
                mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30000);
                Intent intent = new Intent(this, ManagerBloodSugarHelpV2Activity.class);
                startActivity(intent);
            }
        }
        
        if (v == mViewLastRecord) {
            queryLastRecord();
        }
        
        // The help and buy-devices views are distinct, so the else-if never skips a matching
        // click.
        if (v == mViewHelp) {
            Intent intent = new Intent(this, ManagerBloodSugarHelpV2Activity.class);
            startActivity(intent);
        } else if (v == mViewBuyDevices) {
            ActivityUtils.goToWebpage(this, ActivityUtils.BLOOD_SUGAR_YUWELL_URL,
                    "健康设备");
        }

        // 点击关闭
        if (v == mViewClose) {
            mViewAlert.setVisibility(View.GONE);

        }
        if (v == mBtnDemonstrationVideo) {
            startActivity(VideoPlaySeekBarActivity.getVideoIntent(this, "https://media.example/xty.mp4", 0));
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Any other response is ignored, and the loading indicator is left as it is.
        if (result == null || !(result instanceof JbGetLastBloodSugarRequest.Result)) {
            return;
        }

        JbGetLastBloodSugarRequest.Result bloodSugarResult =
                (JbGetLastBloodSugarRequest.Result) result;
        // The indicator is hidden before the result code is checked, so it also clears when the
        // query fails.
        setLoadingVisible(false);
        // A nonzero ret_code opens nothing and shows no message.
        if (bloodSugarResult.ret_code == 0) {
            if (bloodSugarResult.mBloodSugar != null) {
                FamilyExtra familyExtra = getSelectFamilyExtra();
                Intent intent = new Intent(this, MeasureBloodSugarV2Activity.class);
                intent.putExtra("family", familyExtra);
                intent.putExtra("bloodsugar", bloodSugarResult.mBloodSugar);
                intent.putExtra("singleview", true);
                startActivity(intent);
            } else {
                Toaster.show("还没有记录哦，去测一下~");
            }
        }
    }

    @Override
    public void onDestroy() {
        // The observer is removed after the base class has finished its own teardown.
        super.onDestroy();
        if (null != mObserver) {
            FamilyListHelper.getInstance().deleteObserver(mObserver);
        }
    }
    
    @Override
    public FamilyExtra getSelectFamilyExtra() {
        // Reads the gallery's current position and returns the adapter's item there; the query,
        // forwarded readings and the history menu all go through this method.
        int pos = mGallery.getSelectedItemPosition();
        return mFamilyGalleryAdapter.getItem(pos);
    }
    
    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.BLOOD_SUGAR;
    }
    
    @Override
    public void onMenuClick(int itemId) {
        super.onMenuClick(itemId);
        // History opens only when a member is selected; otherwise the menu click does nothing
        // beyond the base class handling.
        FamilyExtra extra = getSelectFamilyExtra();
        if (extra != null) {
            // 血糖监测界面历史按钮
            Intent intent = HealthMonitorActivity.getLauncherIntent(ManagerBloodSugarV2Activity.this, extra, 1);
            startActivity(intent);
        }
    }
}
