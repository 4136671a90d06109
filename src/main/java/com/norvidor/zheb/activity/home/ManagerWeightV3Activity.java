/*
 * Runs a body-fat-scale screen for one selected family member. It shows that member's last
 * recorded weight, BMI and body-fat values from a server request, and switches a four-state panel
 * according to Bluetooth scale events. mFamilyExtra is the shared selection: the family dialog and
 * the family-list observer both replace it, reset the display and query again, and responses are
 * accepted only if tagged with the current member. A final scale reading opens
 * MeasureWeightV3Activity, while live readings move the panel between waiting and measuring;
 * waiting starts a three-minute timeout through a handler.
 */
package com.norvidor.zheb.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLastWeightRequest;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.VideoPlaySeekBarActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.FamilyListDialog;
import com.norvidor.zheb.activity.dialog.ManagerWeightV3GuideDialog;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.BTDeviceScanActivity;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.FatScaleData;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.bluetooth.device.YolandaFatScale;
import com.norvidor.zheb.common.TextEffectManager;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.LOG;
import com.norvidor.zheb.view.RiseNumberTextView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * Overrides the scan activity's hooks to supply the device type and the member to measure, and
 * reacts to scale state, live readings and final data.
 */
public class ManagerWeightV3Activity extends BTDeviceScanActivity {
	
	private View mViewHeightTip;
	private View mViewHelp;
	private View mViewBuyDevices;
	private View mLayoutPrepareMeasure;
	View mLayoutHead;
	private ImageView mIvAvatar;
	private TextView mTvName;
	private TextView mTvTime;
	private TextView mTvDate;
	private TextView mTvUnstealdyWeight;
	private TextView mTvUnsteadyValue;
	private Button mBtnReport;
	private Button mBtnDemonstrationVideo;
	private RiseNumberTextView mTvWeight;
	private TextView mTvBMI;
	private TextView mTvBodyFat;
	private TextView mTvOpenBlueTooth;
	private TextView mTvOutTime;

	private View mLayoutOpenBlueTooth;
	private View mLayoutOutTime;
    private View mLayoutMeasure;

	private FamilyListDialog mFamilyListDialog;
    private FamilyExtra mFamilyExtra;
    /**
     * Last weight returned by the server for the current member; the report button and the
     * re-render after a height change both read it, and it is cleared on request failure or a
     * non-zero ret_code.
     */
    private Weight mLastWeight;
    private Observer    mObserver;
    /**
     * Starts at -1 so the open-Bluetooth link works before any state callback arrives; onClick
     * gates its actions on this value.
     */
    private int mCurState = -1;


    private static final int REQUEST_HEIGHT = 1001;
    private static final int MESSAGE_QUERY_LAST_RECORD = 0;
    private static final int MESSAGE_TIMEOUT = 1;
    /**
     * Carries the delayed timeout and query messages; onDestroy removes both kinds so none reach a
     * destroyed activity.
     */
    private final Handler mHandler = new MyHandler(this);


    /**
     * Static and holding the activity only through a WeakReference, so a queued three-minute
     * timeout does not keep a finished activity reachable; a message arriving after the activity
     * is collected is dropped.
     */
    public static class MyHandler extends Handler {
	    private final WeakReference<ManagerWeightV3Activity> mReference;

	    public MyHandler(ManagerWeightV3Activity activity) {
		    this.mReference = new WeakReference<>(activity);
	    }

	    @Override
	    public void handleMessage(Message msg) {
		    ManagerWeightV3Activity reference = mReference.get();
		    if(reference != null) {
		    	switch (msg.what) {
				    case MESSAGE_QUERY_LAST_RECORD:
				    	reference.queryLastRecord();
				    	break;
				    case MESSAGE_TIMEOUT:
				    	// The delayed timeout moves the panel to state 2, which shows the timeout
				    	// layout.
				    	reference.updateState(2);
				    	break;
				    default:
				    	break;
			    }
		    }
	    }
    }


	public ManagerWeightV3Activity() {

    }

    @Override
	public BTDeviceSupport.DeviceType getDeviceType() {
	    return BTDeviceSupport.DeviceType.FAT_SCALE;
    }

	@Override
	public FamilyExtra getSelectFamilyExtra() {
		return mFamilyExtra;
	}

	@Override
	public void initManager() {
    	mBtnReport.setTextColor(ThemeConfig.getTitleBarColor());
    	// Reacts only when the notification argument is the Integer 17 and an added family is
    	// available; nothing happens if the new family has the same family_id as the current
    	// selection.
    	mObserver = new Observer() {
		    @Override
		    public void update(Observable o, Object arg) {
			    if((arg instanceof Integer) && (Integer) arg == 17) {
				    Family family = FamilyListHelper.getInstance().getAddFamilyResult();
				    if(family != null) {
					    FamilyExtra familyExtra = FamilyListHelper.getInstance().convertFamilyExtra(family);
					    // Objects.equals tolerates a null family_id on either side. A different id
					    // replaces the selection, blanks the old figures and fetches the
					    // newcomer's last record.
					    if(!Objects.equals(mFamilyExtra.family_id, familyExtra.family_id)) {
						    mFamilyExtra = familyExtra;
						    showFamilyInfo(mFamilyExtra);
							showLastWeight(null);
							queryLastRecord();
					    }
				    }
			    }
		    }
	    };
		FamilyListHelper.getInstance().addObserver(mObserver);
	}

	@Override
	public void initState() {
    	setTitle("体重监测");
    	setTitleBarVisible(true);
    	setTitleMenu(0,"历史数据");
	    // The guide is shown only while the preference flag is still at its default of true. The
	    // flag is cleared and Bluetooth is started only from the guide's cancel callback, so
	    // scanning does not begin while the guide is open.
	    boolean isFirstGuide = PreferenceUtils.getBoolean(this,"first_get_weight_v3",true);
	    if(isFirstGuide) {
			ManagerWeightV3GuideDialog managerWeightV3GuideDialog = new ManagerWeightV3GuideDialog(this);
			managerWeightV3GuideDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
				@Override
				public void onActionCancel() {
					PreferenceUtils.putBoolean(ManagerWeightV3Activity.this,"first_get_weight_v3",false);
					initBluetooth();
				}
			});
			managerWeightV3GuideDialog.show();
		} else {
			initBluetooth();
		}
		// Runs whether or not the guide is shown, so the avatar, name and height tip are filled
		// immediately.
		showFamilyInfo(mFamilyExtra);
	}


	@Override
	public void initUI() {
    	mIvAvatar = findViewById(R.id.iv_avatar);
    	mTvName = findViewById(R.id.tv_name);
    	mTvDate = findViewById(R.id.tv_date);
    	mTvTime = findViewById(R.id.tv_time);
    	mTvWeight = findViewById(R.id.tv_weight);
    	mTvUnstealdyWeight = findViewById(R.id.tv_unsteady_weight);
    	mBtnReport  = findViewById(R.id.btn_report);
    	mTvBMI = findViewById(R.id.tv_bmi);
    	mTvBodyFat = findViewById(R.id.tv_body_fat);
    	mViewHeightTip = findViewById(R.id.layout_no_height);

		mTvOpenBlueTooth = findViewById(R.id.tv_open_bluetooth);

		mLayoutOpenBlueTooth = findViewById(R.id.layout_no_open_bluetooth);
		mLayoutPrepareMeasure = findViewById(R.id.layout_prepare_measure);
		mLayoutMeasure = findViewById(R.id.layout_measure);


		mTvUnsteadyValue = findViewById(R.id.tv_unsteady_value);
		mTvOutTime = findViewById(R.id.tv_bluetooth_outtime);
		mLayoutOutTime = findViewById(R.id.layout_outtime);
		mViewHelp = findViewById(R.id.iv_help);
		mViewBuyDevices = findViewById(R.id.iv_buy_devices);

		mLayoutHead = findViewById(R.id.layout_weight_value);
		// Colored again in onResume so a theme change made on another screen takes effect when the
		// user returns.
		mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());

		mBtnDemonstrationVideo = findViewById(R.id.demonstration_video);
		mBtnDemonstrationVideo.setOnClickListener(this);

    	mIvAvatar.setOnClickListener(this);
    	mTvName.setOnClickListener(this);
    	mBtnReport.setOnClickListener(this);
    	mViewHeightTip.setOnClickListener(this);

		mTvOpenBlueTooth.setOnClickListener(this);
		mTvOutTime.setOnClickListener(this);
		mViewHelp.setOnClickListener(this);
		mViewBuyDevices.setOnClickListener(this);

		TextEffectManager.makeUnderLine(mTvOpenBlueTooth);
		TextEffectManager.makeUnderLine(mTvOutTime);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores cancelled results, so the member is reloaded only after a height has actually
		// been chosen.
		if(resultCode == RESULT_OK && requestCode == REQUEST_HEIGHT) {
			// The current member is reloaded from the matching helper so that the fresh
			// user_height is used for later scale parameters and checks.
			if(mFamilyExtra.is_self) {//如果是本人就从登录用户列表中获取
				mFamilyExtra = FcFamilyListHelper.getInstance().getMySelf();
			} else {
				FamilyListHelper familyListHelper = FamilyListHelper.getInstance();
				mFamilyExtra = familyListHelper.convertFamilyExtra(familyListHelper.getFamilyFromID(mFamilyExtra.family_id));
			}
			mViewHeightTip.setVisibility(View.GONE);
			// Re-renders the cached weight, because BMI and body-fat values depend on the new
			// height; the server is not queried again here.
			if(mLastWeight != null) {
				showLastWeight(mLastWeight);
			}
		}
	}

	@Override
	public void onBTDataReceived(BTData data) {
    	// Only a FatScaleData payload is handled; it is passed along with the selected member to
    	// the measurement screen, and any other BTData is ignored.
    	if(data != null && data instanceof FatScaleData) {
			Intent i = new Intent(this,MeasureWeightV3Activity.class);
			i.putExtra("family",getSelectFamilyExtra());
			i.putExtra("data",data);
			startActivity(i);
    	}
	}

	@Override
	public void onBTStateChanged(int newState) {
		// The panel is updated first, then on state 1 the connected device gets the member's
		// profile before it reports a final result.
		updateState(newState);
    	if(newState == 1) {
    		BTDevice device = getConnectDevice();
    		if(device != null && device instanceof YolandaFatScale) {
    			YolandaFatScale yolandaFatScale = (YolandaFatScale) device;
    			FamilyExtra familyExtra = getSelectFamilyExtra();
    			// Age comes from birth_day. Sex defaults to 0 and becomes 1 only when user_sex
    			// equals the literal label compared below. Height defaults to 0 when unknown and
    			// is truncated by intValue, so 170.9 becomes 170.
    			int age = FamilyExtra.getUserAge(familyExtra.birth_day);
				int sex = 0;
				if(familyExtra.user_sex != null && familyExtra.user_sex.equals("女士")) {
					sex = 1;
				}
				int height = 0;
				if(familyExtra.user_height != null) {
					height = familyExtra.user_height.intValue();
				}
				LOG.d("Test","age = "+ age + ", sex = "+sex+", height ="+height);
				yolandaFatScale.setParams(age,height,sex);
		    }
	    }
	}
	
	@Override  
    public void onClick(View v) {
    	if(v == mIvAvatar || v == mTvName) {
    		showFamilyListDialog();
		} else if(mBtnReport == v) {
			// Refuses when no weight is cached or the big weight text is blank, for example after
			// showLastWeight(null) has set the placeholder or before any response has arrived.
			if(mLastWeight == null || TextUtils.isEmpty(mTvWeight.getText().toString().trim())) {
				Toaster.show("没有报告可以查看");
				return;
			}
			Intent intent = new Intent(this, MeasureWeightV3Activity.class);
			intent.putExtra("family",mFamilyExtra);
			intent.putExtra("weight",mLastWeight);
			// This flag together with the weight extra opens the measurement screen as a report on
			// the stored record, unlike onBTDataReceived, which passes live scale data.
			intent.putExtra("is_physical_reprot",true);
			startActivity(intent);
    	} else if(mViewHeightTip == v) {
			Intent intent = SelectHeightActivity.getLaunchIntent(this, mFamilyExtra);
			startActivityForResult(intent, REQUEST_HEIGHT);
		} else if(mTvOpenBlueTooth == v) {
			// The open-Bluetooth link only retries a search while the panel shows the
			// Bluetooth-off state.
			if(mCurState == -1) {
				doReSearch();
			}
		} else if(v == mTvOutTime) {
			if(mCurState == -1) {
				doReSearch();
			} else if(mCurState == 0 || mCurState == 2){
				// Leaving the timeout state resets to 0 first, which arms a fresh three-minute
				// timeout before the alert screen opens.
				if(mCurState == 2) {
					updateState(0);
				}
				Intent intent = new Intent(this, WeightAlertActivity.class);
				startActivity(intent);
			}
		} else if(v ==  mViewHelp) {
			startActivity(new Intent(this, ManagerWeightHelpActivity.class));
		} else if(v == mViewBuyDevices) {
			ActivityUtils.goToDeviceShopForWeight(this);
		} else if(v == mBtnDemonstrationVideo) {
			startActivity(VideoPlaySeekBarActivity.getVideoIntent(this,"https://video.example/tzc.mp4",0));
		}
	}
	
	@Override  
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The selection defaults to the logged-in user before any view exists; queryLastRecord,
		// showFamilyInfo and the observer dereference mFamilyExtra without a null check.
		mFamilyExtra = FcFamilyListHelper.getInstance().getMySelf();
	    setContentView(R.layout.activity_manager_weight_v3);
    }

	@Override
	public void onDataError() {
		mLastWeight = null;
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
    	// Responses of other request types are ignored. A successful response is applied only if
    	// its tag matches the current member_user_id, so a late answer for a previously selected
    	// member cannot overwrite the display.
    	if(result != null && result instanceof JbGetLastWeightRequest.Result) {
    		JbGetLastWeightRequest.Result re = (JbGetLastWeightRequest.Result) result;
    		if(re.ret_code == 0 ) {
    			String tag = (String) re.getTag();
    			if(mFamilyExtra != null && Objects.equals(tag, mFamilyExtra.member_user_id)) {
					Weight weight = re.mWeight;
					mLastWeight = weight;
					showLastWeight(weight);
				}
					
			} else {
				// A failed ret_code drops the cache so the report button refuses, but the figures
				// already on screen are left unchanged.
				mLastWeight = null;
			}
		}
	}
    
    
    @Override
    public void onDestroy() {
    	mHandler.removeMessages(MESSAGE_QUERY_LAST_RECORD);
    	mHandler.removeMessages(MESSAGE_TIMEOUT);
    	super.onDestroy();
		if(mObserver != null) {
			FamilyListHelper.getInstance().deleteObserver(mObserver);
		}
    }

	@Override
	public void onMenuClick(int index) {
    	super.onMenuClick(index);
    	if(index == 0) {
    		if(mFamilyExtra != null) {
				// Menu item 0 is the history entry set in initState; it opens the health monitor
				// for the current member with the argument 2.
				Intent intent = HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 2);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clears the live scale reading so a stale value is not shown when the screen comes back.
		mTvUnsteadyValue.setText("");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
	    // Queries on every resume, so a record saved on the measurement screen appears when the
	    // user returns.
	    queryLastRecord();
    }
 
    
    private void queryLastRecord() {
        JbGetLastWeightRequest req = new JbGetLastWeightRequest();
        // The tag is what onDataResonse compares against the current member, which ties each
        // response to the member it was requested for.
        req.setTag(mFamilyExtra.member_user_id);
        req.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(req, new PostDataCreator().getPostData(req));
    } 
  
    
  
    private void showFamilyInfo(FamilyExtra familyExtra) {
		// An empty head_thumb falls back to the bundled default portrait instead of loading an
		// image.
		if(!TextUtils.isEmpty(familyExtra.head_thumb)) {
			ImageLoader.loadImageGlide(mRequestManager,mIvAvatar,familyExtra.head_thumb);
		} else {
			mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
		}
		mTvName.setText(familyExtra.opp_family_role_name+"("+familyExtra.member_name+")");
	    // The height check reads the mFamilyExtra field, not the argument; every caller shown
	    // passes mFamilyExtra. A missing or non-positive height shows the tip only for an old
	    // member or for the logged-in user's own record.
	    BigDecimal height = mFamilyExtra.user_height;
	    if(height == null || height.compareTo(new BigDecimal(0)) <= 0) {
		    if(mFamilyExtra.is_old_member ||  (mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId()))) {
			    mViewHeightTip.setVisibility(View.VISIBLE);
		    }
	    } else {
		    mViewHeightTip.setVisibility(View.GONE);
	    }
	}
	
	private void showFamilyListDialog() {
    	// The dialog and its listeners are built once and reused, but the member list is rebuilt
    	// on every open.
    	if(mFamilyListDialog == null) {
    		mFamilyListDialog = new FamilyListDialog(this);
    		mFamilyListDialog.setOnItemistener(new FamilyListDialog.OnItemListener() {
				@Override  
				public void onItemClick(FamilyExtra familyExtra) {
					// Choosing the member who is already selected does nothing, so no request is
					// sent.
					if(mFamilyExtra.family_id == familyExtra.family_id)
					return;
					mFamilyExtra = familyExtra;
					showFamilyInfo(mFamilyExtra);
					showLastWeight(null);
					queryLastRecord();
				}

				@Override
				public void add() {
					Intent intent = new Intent(ManagerWeightV3Activity.this, AddFamilySelectedListActivity.class);
					startActivity(intent);
				}
			});
    		mFamilyListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {  
			    @Override
			    public void onDismiss(DialogInterface dialog) {
			    	mTvName.setVisibility(View.VISIBLE);
			    }
			});
    	}
    	mFamilyListDialog.show();
    	// The name is hidden while the dialog is open and shown again by the dismiss listener.
    	mTvName.setVisibility(View.GONE);
    	
    	List<FamilyExtra> familyExtras = new ArrayList<>();
	    // Members from both helpers are appended in this order, so the dialog lists
	    // FamilyListHelper entries first.
	    familyExtras.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
    	familyExtras.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());

    	mFamilyListDialog.updateList(familyExtras);
	}

	private void showLastWeight(Weight weight) {
    	// A weight without an id is treated like no weight: every figure is reset to a dash
    	// placeholder and its trend arrow is removed.
    	if(weight == null || weight.getWeight_id() == null) {
			mTvDate.setVisibility(View.GONE);
			mTvTime.setVisibility(View.GONE);
    		mTvBodyFat.setText("- -");
    		mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    		mTvBMI.setText("- -");
    		mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    		mTvUnstealdyWeight.setText("");
    		mTvUnstealdyWeight.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    		mTvWeight.setText("-- --");
		} else {
    		String time = weight.getRecord_time();
    		if(weight.getRecord_time() != null) {
    			// Drops the seconds only when the time has exactly three parts: "08:30:15" becomes
    			// "08:30", while "08:30" is kept as it is.
    			String[] times = weight.getRecord_time().split(":");
    			if(times != null && times.length == 3) {
    				time = times[0]+":"+ times[1];
				}
			}

    		mTvDate.setText(weight.getRecord_date());
    		mTvTime.setText(time);
			mTvDate.setVisibility(View.VISIBLE);
			mTvTime.setVisibility(View.VISIBLE);

    		// Animates the weight text up to the recorded value over 400 ms.
    		mTvWeight.withNumber(weight.getRecord_value().floatValue());
    		mTvWeight.setDuration(400);
    		mTvWeight.start();
    	
			if(weight.getRecord_value_compare() != null) {
				float compare = weight.getRecord_value_compare().floatValue();
				// Changes smaller than 0.001 kg in magnitude clear the text. Otherwise the sign
				// chooses the arrow: +0.35 shows the rising icon, and -0.35 shows the falling
				// icon, each followed by the retainTwoNumber text and " kg".
				if(Math.abs(compare)-0.001 < 0) {
					mTvUnstealdyWeight.setText("");
				} else if(compare > 0){
					Drawable drawable = getResources().getDrawable(R.drawable.tizhongshangsheng);
					mTvUnstealdyWeight.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
					mTvUnstealdyWeight.setText(CommAppUtils.retainTwoNumber(weight.getRecord_value_compare())+" kg");
				} else {
					Drawable drawable = getResources().getDrawable(R.drawable.tizhongxiajiang);
					mTvUnstealdyWeight.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
					mTvUnstealdyWeight.setText(CommAppUtils.retainTwoNumber(weight.getRecord_value_compare())+" kg");
				}
			}

    		// A BMI of 0.01 or less is treated as missing, for example when no height was known at
    		// measurement time, and shows dashes without an arrow.
    		if(weight.getBmi_value() == null || weight.getBmi_value().floatValue() <= 0.01) {
    			mTvBMI.setText("- -");
    			mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    		} else {
    			mTvBMI.setText(""+weight.getBmi_value());
    			updateBMIState(weight);
		    }

			// Body fat uses the same 0.01 cutoff; a valid value is shown with a "%" suffix, and
			// updateFatPercentState adds its trend arrow.
			if(weight.getFat_percent() == null || weight.getFat_percent().floatValue() <= 0.01) {
				mTvBodyFat.setText("- -");
				mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			} else {
				mTvBodyFat.setText(weight.getFat_percent()+"%");
				updateFatPercentState(weight);
			}
	    }
    }

	private void updateBMIState(Weight weight) {
    	if(weight == null) {
    		return;
		}
		// Without a comparison value, the arrow already set on the view is left as it is. A change
		// within 0.0001 of zero removes it, a negative change shows the falling arrow and a
		// positive one the rising arrow, both placed on the right.
		if(weight.getBmi_value_compare() != null) {
			float bmi_compare = weight.getBmi_value_compare().floatValue();
			if (Math.abs(bmi_compare) - 0.0001 < 0) {
				mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			} else if (bmi_compare < 0) {
				Drawable drawable = getResources().getDrawable(R.drawable.tizhixiajiang);
				mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			} else {
				Drawable drawable = getResources().getDrawable(R.drawable.tiziishangsheng);
				mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			}
		}
	}

	private void updateFatPercentState(Weight weight) {
		if(weight == null) {
			return;
		}
		// Follows the same rules as updateBMIState, with the same tolerance and icons, applied to
		// the body-fat view.
		if(weight.getFat_percent_compare() != null) {
			float fat_percent_compare = weight.getFat_percent_compare().floatValue();
			if(Math.abs(fat_percent_compare) - 0.0001 < 0) {
				mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			} else if(fat_percent_compare < 0) {
				Drawable drawable = getResources().getDrawable(R.drawable.tizhixiajiang);
				mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			} else {
				Drawable drawable = getResources().getDrawable(R.drawable.tiziishangsheng);
				mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			}
		}
	}

	// -1: bluetooth not open, 0: waiting for measurement, 1: measuring, 2: timed out
	private void updateState(int state) {
		// Each branch shows exactly one of the four layouts and removes any pending timeout;
		// values outside -1 to 2 are stored but change no layout.
		mCurState = state;
		if(mCurState == -1) {
			mLayoutOpenBlueTooth.setVisibility(View.VISIBLE);
			mLayoutPrepareMeasure.setVisibility(View.GONE);
			mLayoutMeasure.setVisibility(View.GONE);
			mLayoutOutTime.setVisibility(View.GONE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		} else if(mCurState == 1) {
			mLayoutOpenBlueTooth.setVisibility(View.GONE);
			mLayoutPrepareMeasure.setVisibility(View.GONE);
			mLayoutMeasure.setVisibility(View.VISIBLE);
			mLayoutOutTime.setVisibility(View.GONE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		} else if(mCurState == 0) {
			mLayoutOpenBlueTooth.setVisibility(View.GONE);
			mLayoutPrepareMeasure.setVisibility(View.VISIBLE);
			mLayoutMeasure.setVisibility(View.GONE);
			mLayoutOutTime.setVisibility(View.GONE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
			// Only the waiting state starts the timeout: 180000 ms, three minutes without a
			// reading, leads MyHandler to call updateState(2).
			mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT,180000);
		} else if(mCurState == 2) {
			mLayoutOpenBlueTooth.setVisibility(View.GONE);
			mLayoutPrepareMeasure.setVisibility(View.GONE);
			mLayoutMeasure.setVisibility(View.GONE);
			mLayoutOutTime.setVisibility(View.VISIBLE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		}
	}

	/**
	 * These static helpers give outside code access to this activity's private methods, its
	 * selection and its name view.
	 */
	public static void queryLastRecordFor(ManagerWeightV3Activity activity) {
		activity.queryLastRecord();
	}

	public static void updateStateFor(ManagerWeightV3Activity activity,int state) {
    	activity.updateState(state);
	}

	public static void showFamilyInfoFor(ManagerWeightV3Activity activity,FamilyExtra familyExtra) {
    	activity.showFamilyInfo(familyExtra);
	}

	public static void showLastWeightFor(ManagerWeightV3Activity activity,Weight weight) {
    	activity.showLastWeight(weight);
	}

	public static FamilyExtra getFamilyExtra(ManagerWeightV3Activity activity) {
    	return activity.mFamilyExtra;
	}

	public static TextView getTvTname(ManagerWeightV3Activity activity) {
    	return activity.mTvName;
	}

	public static void setFamilyExtra(ManagerWeightV3Activity activity,FamilyExtra familyExtra) {
    	activity.mFamilyExtra = familyExtra;
	}

	@Override
	public void onUnsteadyValue(double weight) {
		super.onUnsteadyValue(weight);
		mTvUnsteadyValue.setText(String.valueOf(weight));
		if(weight > 0) {
			updateState(1);
		} else {
			updateState(0);
		}
	}
}
