/*
 * Runs the uric-acid monitoring screen on top of a Bluetooth scanning activity. The user picks a
 * family member from a gallery and reads measuring steps in a paged view with dot indicators.
 * Bluetooth state changes from the base class go to updateState, which switches the panels and
 * runs a 30-second connection timeout through mHandler. A uric-acid reading from the device is
 * de-duplicated and then forwarded, with the selected member, to the measurement activity; the
 * last-record button instead asks the server for the latest stored reading and opens the same
 * activity in single-view mode. initIndicator reads mViewPageAdapter, so initManager must run
 * before initState.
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
import android.view.animation.Animation;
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
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLastUricAcidRequest;
import com.norvidor.protocal.model.Family;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.VideoPlaySeekBarActivity;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.home.adapter.FamilyGalleryBloodSugarAdapter;
import com.norvidor.zheb.activity.home.adapter.PressureViewPageAdapter;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.BTDeviceScanActivity;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.UricAcidData;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.common.AnimHelper;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * 尿酸监测页面
 */
public class ManagerUricAcidV2Activity extends BTDeviceScanActivity {
    private static final int REQUEST_ADD_CODE = 100;
    /**
     * Message id for the connection timeout; it is posted only from updateState(0) and the help
     * tap in onClick.
     */
    private static final int MESSAGE_TIMEOUT = 1;
    private ViewGroup mViewOrigin;
    private ViewPager mViewPager;
    private Gallery mGallery;

    private View mViewOpenBlueTooth;
    private View mViewAlert;
    private View mViewClose;
    private Button mBtnOpenBlueTooth;
    private Button mBtnDemonstrationVideo;
    private TextView mTextAlert;
    private View mViewAddFamily;
    private View mViewLastRecord;
    private View mViewHelp;
    private View mViewBuyDevices;

    private FamilyGalleryBloodSugarAdapter mFamilyGalleryAdapter;
    private PressureViewPageAdapter mViewPageAdapter;
    private Observer mObserver;

    // 蓝牙数据判重承接字段
    private String mLastTime = "";

    /**
     * Handler created with no looper argument, so it runs on the thread that constructs the
     * activity; a timeout that is still pending when it fires switches the screen to state 2.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TIMEOUT:
                    updateState(2);
                    break;
            }
        }
    };

    /**
     * Builds one 18x20 dot per pager page, with 6 px margins on each side, then scales the row
     * through ResolutionUtils. Old children are removed first, so calling this again does not
     * duplicate dots.
     */
    @SuppressLint("NewApi")
    private void initIndicator() {
        mViewOrigin.removeAllViews();
        for (int j = 0; j < mViewPageAdapter.getCount(); ++j) {
            ImageView view = new ImageView(this);
            view.setBackground(this.getResources().getDrawable(R.drawable.zheyetwo));
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(18, 20));
            params1.leftMargin = 6;
            params1.rightMargin = 6;
            mViewOrigin.addView(view, params1);
        }

        ResolutionUtils.scale(mViewOrigin);
    }

    // 请求上次测量结果
    private void queryLastRecord() {
        // The selection may be null, for example with an empty gallery; then no request is sent
        // and no loading indicator is shown.
        FamilyExtra family = this.getSelectFamilyExtra();
        if (family != null) {
            JbGetLastUricAcidRequest request = new JbGetLastUricAcidRequest();
            // The member id serves as both the request tag and the queried user; the reply arrives
            // in onDataResonse.
            request.setTag(family.member_user_id);
            request.setGet_user_id(family.member_user_id);
            addRequest(request, new PostDataCreator().getPostData(request));
            // The loading indicator stays until onDataResonse receives a
            // JbGetLastUricAcidRequest.Result.
            setLoadingVisible(true);
        }
    }

    /**
     * Assumes initIndicator has already created one ImageView child per page. With 3 pages and
     * position 1, dot 1 gets zheyetwo and dots 0 and 2 get zheye.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < mViewPageAdapter.getCount(); ++i) {
            ImageView imageView = (ImageView) mViewOrigin.getChildAt(i);
            if (i == position) {
                imageView.setBackgroundResource(R.drawable.zheyetwo);
            } else {
                imageView.setBackgroundResource(R.drawable.zheye);

            }
        }
    }

    /**
     * State codes: -1 shows the open-Bluetooth panel and hides everything else; 0 means Bluetooth
     * is on and waiting, and starts the timeout; 1 means connected; 2 means timed out. Any other
     * value only applies the hasNoCard rule at the end.
     */
    private void updateState(int state) {
        if (state == -1) {
            mViewOpenBlueTooth.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mViewOrigin.setVisibility(View.GONE);
            mViewLastRecord.setVisibility(View.GONE);
            mViewHelp.setVisibility(View.GONE);
            mViewBuyDevices.setVisibility(View.GONE);
            mViewAlert.setVisibility(View.GONE);

            // Cancels a pending timeout so it cannot flip this screen to the timeout alert later.
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } else if (state == 1) {
            mTextAlert.setText("蓝牙连接成功，请开始测量");
            mViewAlert.setVisibility(View.VISIBLE);
            mViewClose.setVisibility(View.VISIBLE);
            Animation animation = AnimHelper.moveToViewBottom();
            mViewAlert.setAnimation(animation);

            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);

            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } else if (state == 0) {
            mTextAlert.setText("蓝牙已打开，请按照图示开始测量");
            mViewAlert.setVisibility(View.VISIBLE);
            mViewClose.setVisibility(View.VISIBLE);
            Animation animation = AnimHelper.moveToViewBottom();
            mViewAlert.setAnimation(animation);

            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);

            mHandler.removeMessages(MESSAGE_TIMEOUT);
            // Removing before sending keeps at most one timeout pending. If state 1 or -1 does not
            // arrive within 30000 ms, the handler calls updateState(2).
            mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30000L);
        } else if (state == 2) {
            mTextAlert.setText("蓝牙连接超时，查看帮助 ?");
            mViewAlert.setVisibility(View.VISIBLE);
            // The close icon is hidden for a timeout; the alert text itself then becomes the tap
            // target for help, handled in onClick.
            mViewClose.setVisibility(View.GONE);
            Animation animation = AnimHelper.moveToViewBottom();
            mViewAlert.setAnimation(animation);

            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        }

        // Applies after every branch, so without a card the buy-devices entry stays hidden
        // whatever the Bluetooth state.
        if (hasNoCard) {
            mViewBuyDevices.setVisibility(View.GONE);
        }
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.URIC_ACID;
    }

    @Override
    public FamilyExtra getSelectFamilyExtra() {
        // Maps the gallery's current position to its family entry. queryLastRecord and onMenuClick
        // check the result for null; onBTDataReceived and onDataResonse pass it on as is.
        int position = mGallery.getSelectedItemPosition();
        return mFamilyGalleryAdapter.getItem(position);
    }

    @Override
    public void initManager() {
        // Keeps the adapter's highlighted item in step with the gallery selection.
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Own family members come first, then the entries from FcFamilyListHelper; gallery
        // positions index into this combined list.
        List<FamilyExtra> list = new ArrayList<>();
        list.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        list.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        mFamilyGalleryAdapter.update(list);
        mGallery.setAdapter(mFamilyGalleryAdapter);

        mViewPageAdapter = new PressureViewPageAdapter();
        // The "uric_acid" key picks the instruction pages the pager shows.
        mViewPageAdapter.update(this, "uric_acid");
        mViewPager.setAdapter(mViewPageAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Reacts only to the Integer notification 17 from FamilyListHelper. It rebuilds the same
        // combined list and, if a family was just added, selects the first entry whose family_id
        // matches. Objects.equals also matches when both ids are null.
        mObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (arg != null && arg instanceof Integer) {
                    Integer what = (Integer) arg;
                    if (what == 17) {
                        List<FamilyExtra> list = new ArrayList<>();
                        list.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
                        list.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
                        mFamilyGalleryAdapter.update(list);
                        mFamilyGalleryAdapter.notifyDataSetChanged();

                        Family family = FamilyListHelper.getInstance().getAddFamilyResult();
                        if (family != null) {
                            for (int i = 0, len = list.size(); i < len; ++i) {
                                if (Objects.equals(list.get(i).family_id, family.getFamily_id())) {
                                    mGallery.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        };
        // Registered for the activity's lifetime and removed in onDestroy.
        FamilyListHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initState() {
        setTitle("尿酸监测");
        setTitleBarVisible(true);

        initBluetooth();
        // Menu index 0 is the history entry, handled in onMenuClick.
        setTitleMenu(0, "历史记录");
        //初始化viewpager上的圆点提示符
        initIndicator();
        // Highlights the first page's dot to match the pager's starting page.
        updateIndicator(0);
    }

    @Override
    public void initUI() {
        mGallery = findViewById(R.id.gallery_family);
        mViewPager = findViewById(R.id.open_pressure_viewpager);

        mViewLastRecord = findViewById(R.id.view_last_record);
        mViewHelp = findViewById(R.id.view_help);
        mViewBuyDevices = findViewById(R.id.iv_buy_devices);
        // The activity is the click listener for every control; onClick tells them apart by view
        // identity.
        mViewLastRecord.setOnClickListener(this);
        mViewHelp.setOnClickListener(this);
        mViewBuyDevices.setOnClickListener(this);

        mViewOrigin = findViewById(R.id.pressure_view);
        mViewOpenBlueTooth = findViewById(R.id.pressure_open_bluetooth);
        mBtnOpenBlueTooth = findViewById(R.id.openbluetooth_btn);
        mViewAlert = findViewById(R.id.view_alert);
        mTextAlert = findViewById(R.id.text_alert);
        mViewClose = findViewById(R.id.image_close);
        mViewAddFamily = findViewById(R.id.view_add_family);

        mBtnDemonstrationVideo = findViewById(R.id.demonstration_video);
        mBtnDemonstrationVideo.setOnClickListener(this);

        mBtnOpenBlueTooth.setOnClickListener(this);
        mTextAlert.setOnClickListener(this);
        mViewClose.setOnClickListener(this);
        mViewAddFamily.setOnClickListener(this);
    }

    @Override
    public void onBTDataReceived(BTData data) {
        // The instanceof check also rejects null, so other device data types are ignored.
        if (data != null && data instanceof UricAcidData) {
            UricAcidData pressureData = (UricAcidData) data;
            // The key combines the reading's date and time fields with the value. A reading that
            // yields the same key as the last forwarded one is dropped, so a repeated transmission
            // does not open a second measurement screen.
            String time = "" + (pressureData.mYear + pressureData.mMonth + pressureData.mday
                    + pressureData.mHour + pressureData.mMinute + pressureData.mUricAcid);
            if (mLastTime.equals(time)) {
                return;
            }
            Intent intent = new Intent(this, MeasureUricAcidV2Activity.class);
            intent.putExtra("family", this.getSelectFamilyExtra());
            intent.putExtra("data", data);
            // false marks a live device reading; onDataResonse passes true for a stored record.
            intent.putExtra("singleview", false);
            startActivity(intent);
            // The key is stored only after the measurement screen has been started, using the same
            // expression as the check above.
            mLastTime = "" + (pressureData.mYear + pressureData.mMonth + pressureData.mday
                    + pressureData.mHour + pressureData.mMinute + pressureData.mUricAcid);
        }
    }

    @Override
    public void onBTStateChanged(int state) {
        updateState(state);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOpenBlueTooth) {
            doReSearch();
        }

        // Reacts only while the timeout text is shown. It hides the alert, restarts the 30 s timer
        // and opens help; if the connection still does not arrive, the timeout alert reappears
        // when the timer fires.
        if (v == mTextAlert && mTextAlert.getText().toString().equals("蓝牙连接超时，查看帮助 ?")) {
            mViewAlert.setVisibility(View.GONE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30000L);
            //帮助
            startActivity(new Intent(this, ManagerUricAcidHelpV2Activity.class));
        }

        // Opens the family picker. A family added there comes back through the observer's
        // notification 17, which reselects it in the gallery.
        if (v == mViewAddFamily) {
            Intent intent = new Intent(this, AddFamilySelectedListActivity.class);
            startActivity(intent);
        }

        if (v == mViewLastRecord) {
            queryLastRecord();
        }

        if (v == mViewHelp) {
            startActivity(new Intent(this, ManagerUricAcidHelpV2Activity.class));
        } else if (v == mViewBuyDevices) {
            ActivityUtils.gotoNewEquipment(this, "ns01");
        }

        if (v == mViewClose) {
            mViewAlert.setVisibility(View.GONE);
        }
        //测量演示视频
        if (v==mBtnDemonstrationVideo){
            // Opens the video player with the measurement demonstration clip, starting from
            // position 0.
            startActivity(VideoPlaySeekBarActivity.getVideoIntent(this,"https://media.example/nsy.mp4",0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is visible, so the display does not sleep during a
        // measurement.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manager_blood_pressur_v2);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        // Handles only last-uric-acid results. A nonzero ret_code just hides the loading
        // indicator; success with no stored value shows a toast saying there is no record yet.
        if (data != null && data instanceof JbGetLastUricAcidRequest.Result) {
            setLoadingVisible(false);
            JbGetLastUricAcidRequest.Result result = (JbGetLastUricAcidRequest.Result) data;
            if (result.ret_code == 0) {
                if (result.mUricAcid != null) {
                    FamilyExtra family = this.getSelectFamilyExtra();
                    Intent intent = new Intent(this, MeasureUricAcidV2Activity.class);
                    intent.putExtra("family", family);
                    intent.putExtra("uricacid", result.mUricAcid);
                    intent.putExtra("singleview", true);
                    startActivity(intent);
                } else {
                    Toaster.show("还没有记录哦，去测一下~");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending timeout before teardown so the handler does not update views of a
        // destroyed activity.
        mHandler.removeMessages(MESSAGE_TIMEOUT);
        super.onDestroy();

        // The null check covers the case where initManager never ran and no observer was
        // registered.
        if (mObserver != null) {
            FamilyListHelper.getInstance().deleteObserver(mObserver);
        }
    }

    @Override
    public void onMenuClick(int nMenu) {
        // Every menu index reaches this code; with a selected member it opens the health monitor
        // for that member with argument 5.
        super.onMenuClick(nMenu);
        FamilyExtra family = this.getSelectFamilyExtra();
        if (family != null) {
            startActivity(HealthMonitorActivity.getLauncherIntent(this, family, 5));
        }
    }

}
