/*
 * Lets a user edit an existing appointment: it loads the appointment named by the BOOKDETAIL_ID
 * extra, fills the form, and sends the edited fields back as a modify request. onCreate picks the
 * group id from the BOOK_GROUPID extra, initManager takes the first card, initUI binds the views,
 * and initState sends the detail request when both a card and a book id exist. Responses arrive in
 * onDataResonse, which dispatches on the result type: the detail fills the form and, for the exam
 * group only, asks for the package list that the package dialog later offers. Choices made in
 * dialogs and toggles are kept in fields (gender, marital status, notification flag, team id) that
 * ebModifyBook reads on submit, and a successful modify returns RESULT_OK and closes the screen.
 */
package com.norvidor.zheb.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetBookDetailRequest;
import com.norvidor.protocal.ecard.request.EbGetTeamListRequest;
import com.norvidor.protocal.ecard.request.EbModifyBookRequest;
import com.norvidor.protocal.model.Book;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.adapter.ExaminationGroup;
import com.norvidor.zheb.activity.ecard.dialog.SelectGenderDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectMaritalStatusDialog;
import com.norvidor.zheb.activity.ecard.dialog.SetMealListDialog;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.utils.LOG;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateAppoinmentExamActivity extends YiBaoBaseActivity {
       
       /**
        * Root form layout, made visible when the book detail response arrives, whether or not that
        * response succeeded.
        */
       private RelativeLayout mRelativeGoneLayou;
      
       private View mViewOrganizationtc;
       private View mViewGender; 
       /**
        * Rebuilt from scratch on every team list response; it is only initialised when that list
        * is non-empty.
        */
       public ExaminationGroup mGroup;
       
       
       private List<List<Team>> mChildData ;
       private List<MCard> mEcardList;
       /**
        * First card from EcardListHelper, or null when the list is empty; both the detail fetch
        * and the final submit are skipped while it is null.
        */
       private MCard mCardOj;
       private Intent mIntent;
       /**
        * Book id from the BOOKDETAIL_ID extra, kept as a string and parsed to int for each
        * request, so it must hold a decimal integer or Integer.parseInt throws
        * NumberFormatException.
        */
       private String mBookId;
       
       private TextView mTvMakeApppinmentTaocan;
       
       private TextView mNursingName;   //申请人姓名
       private TextView mMaritalStatus;//婚姻状况
       private ImageView mMessageNotice;//短信提醒
       private TextView mNursingTime; //开始时间textview
       private ImageView mSelectuitIamge;//带搜索标识icon
       private ImageView mSelectNameIamge;//带搜索标识
       
       private TextView mMakeAppointment;//预约机构
       private TextView mExamintaion; //体检套餐
       private TextView mSubmitSubscribe; //提交预约
       private ImageView mShowSelectTime;
       
       //申请人电话号码、备注
       private EditText mNursingPhonenumber;
       private EditText mNnursingObtainContext;
       
       //dialog
       private SelectMaritalStatusDialog mMaritalStatusDialog; //婚姻状况dialog
       private SelectGenderDialog mGenderDialog;
       private SetMealListDialog mSetMealListDialog;
       
       //短信是否提醒，默认可以发送
       private int mMessageTag=1;
       //保存婚姻状况
       private int mMaritalStatusint=0;
       
       /**
        * Last appointment returned by the detail request; the form fields are filled from it once.
        */
       private Book mBookObj = null;
       //提交时间
       private String booktime="";
       /**
        * Package (team) id sent on modify; it starts as the book's own team id and changes when a
        * package is picked, and while null the request carries no team id.
        */
       private Integer mTeamId = null;
       /**
        * 1 or 2 once known from the book or the gender dialog; it stays 0 when the book has any
        * other gender value.
        */
       private int mGender;
       private TextView mTextGender;
       
       /**
        * Package list from the last team list response; it may be null until that response arrives
        * or when the group is not the exam group.
        */
       private List<Team> mTeamList;
       /**
        * Overwritten in onCreate from the BOOK_GROUPID extra; "10000010" is the value that
        * getTaocanTitle and ebGetTeamList treat as the exam case.
        */
       private String mDefaultGroupId = "10000010";//标识团队类型，默认为体检
       
       
       /**
        * Intent extra key for the group id read in onCreate.
        */
       public static final String BOOK_GROUPID       = "groupd_id";
       
       /**
        * Intent extra key for the book id read in initState.
        */
       public static final String BOOKDETAIL_ID       = "mDetailBookid";
       
       /***
        * request
        */
       private void ebGetBookDetail(){
              // Asks the server for one appointment; the answer is handled by the
              // EbGetBookDetailRequest.Result branch of onDataResonse.
              EbGetBookDetailRequest request = new EbGetBookDetailRequest();
              request.setBook_id(Integer.parseInt(mBookId));
              addRequest(request, new PostDataCreator().getPostData(request));
              // Shows the loading state; the matching response branch hides it again.
              setLoadingVisible(true);
       }
       
       private void ebGetTeamList(String rsid){
              // A null or empty rsid sends nothing, so the package list stays unset and the
              // package dialog has no data.
              if (rsid==null)
                     return;
              if (rsid.equals(""))
                     return;
              else{
                     /*
                      * 只有体检才取机构列表
                      */
                     if (!"10000010".equals(mDefaultGroupId)) {
                          // Outside the exam group no package list is fetched; instead the package
                          // row is disabled and its text greyed, so the user keeps the package
                          // already stored on the book.
                          mViewOrganizationtc.setEnabled(false);
                          mExamintaion.setEnabled(false);
                          mExamintaion.setTextColor(ContextCompat.getColor(this, com.norvidor.base_ui.R.color.text_gray));
                          return;
                   }
                     
                     EbGetTeamListRequest request = new EbGetTeamListRequest();
                     // City id comes from saved preferences, with "110100" used when none is
                     // stored.
                     request.setCity_id(PreferenceUtils.getString(this, "select_cityid", "110100"));
                     request.setRsid(rsid);
                     request.setGroup_id(mDefaultGroupId);
                     request.setPage_no(1);
                     // Page 1 with a page size of 999 fetches the whole list in a single request;
                     // no later pages are requested.
                     request.setPage_size(999);
                     addRequest(request, new PostDataCreator().getPostData(request));
                     setLoadingVisible(true);
                     

              }
       }
       
       private void ebModifyBook(){
              EbModifyBookRequest request = new EbModifyBookRequest();
              // Same parse as in ebGetBookDetail; the book id must be numeric.
              request.setBookId(Integer.parseInt(mBookId));
              
              if (mTeamId!=null) {
                    request.setTeamId(mTeamId);
              }
              // booktime is the raw text of the time field, copied there by submitAppoinment just
              // before this call.
              request.setTime(booktime);
              request.setGender(mGender);
              request.setName(mNursingName.getText().toString());
              request.setMaritalStatus(mMaritalStatusint);
              request.setRemark(mNnursingObtainContext.getText().toString().trim());
              request.setContact(mNursingPhonenumber.getText().toString());
              // Package name and unit are sent as the text currently shown, so they carry whatever
              // the detail response or the package dialog last wrote there.
              request.setExamName(mExamintaion.getText().toString());
              request.setExamUnit(mMakeAppointment.getText().toString());
              // 1 asks for SMS notification and 0 turns it off, matching the toggle in
              // dialogclickListener.
              request.setNeedToNotify(mMessageTag);
              addRequest(request, new PostDataCreator().getPostData(request));
              setLoadingVisible(true);
       }
       
    private String getBookGroupType() {
        // Maps the group id to the screen title used in initState; any id other than the three
        // listed, including the default, gets the exam title.
        if ("10000012".equals(mDefaultGroupId)) {
            return "知名医院挂号";
        } else if ("10000013".equals(mDefaultGroupId)) {
            return "专家挂号";
        } else if ("10000014".equals(mDefaultGroupId)) {
               return "手术预约";
        }else{
               return "体检预约";
        }
    }
    
    
    private String getTaocanTitle() {
        // Label for the package row: only the exam group says exam package, every other group a
        // generic booking package.
        if ("10000010".equals(mDefaultGroupId)) {
            return "体检套餐";
        } else {
               return "预约套餐";
        }
    }
    
       
       /***
        * override
        */
       @Override
       public void initManager() {
              // Only the first card is used; if the list is empty mCardOj stays null and the
              // screen never loads or submits.
              mEcardList = EcardListHelper.getInstance().getEcardList();
              if(mEcardList.size() > 0){
                     mCardOj = mEcardList.get(0);
              } 
       }
       
       @Override
       public void initState() {
              // The title depends on mDefaultGroupId, which onCreate has already set from the
              // intent.
              setTitle(getBookGroupType());
              setTitleBarVisible(true);
              
              mIntent=getIntent();
              mBookId =mIntent.getStringExtra(BOOKDETAIL_ID);
              // Both a card and a book id are needed before anything is fetched; otherwise the
              // form stays empty.
              if (mCardOj != null && mBookId != null) {
            	  ebGetBookDetail();
			}
              
              // mTvMakeApppinmentTaocan is assigned in initUI, so initUI must already have run for
              // this line to work.
              mTvMakeApppinmentTaocan.setText(getTaocanTitle());
              
       }
       
       @Override
       public void initUI() {
              // Every findViewById here needs the layout already set, so this must run after
              // setContentView.
              mNursingName         =(TextView)findViewById(R.id.nursing_name); 
              mNursingName.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_gray));
              mSelectuitIamge      =(ImageView)findViewById(R.id.selectuit_iamge);
              mSelectNameIamge     =(ImageView)findViewById(R.id.select_nameiamge);
              
              //婚姻状况选择区域
              RelativeLayout nursingMaritalStatusTemp= (RelativeLayout)findViewById(R.id.nursing_marital_status); 
              RelativeLayout organizationAppointment	 = (RelativeLayout)findViewById(R.id.nursing_organization);
              RelativeLayout organizationList	 = (RelativeLayout)findViewById(R.id.nuring_memberlist);
              
              mMaritalStatus        =(TextView)findViewById(R.id.nursing_maritalstatus_state); 
              
              mMakeAppointment     =(TextView)findViewById(R.id.nursing_makeappointment);
              mMakeAppointment.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_gray));
              //标识是否提醒
              mMessageNotice         =(ImageView)findViewById(R.id.nursing_message_notice);
              mSubmitSubscribe       =(TextView)findViewById(R.id.nursing_submit_subscribe);
              
              //选择时间
              mNursingTime 	   = (TextView)findViewById(R.id.nursing_checkintime);
              
              //体检套餐dialog
              mExamintaion    =(TextView)findViewById(R.id.nursing_makeappointment_tc);
              
              mNursingPhonenumber = (EditText)findViewById(R.id.nursing_phonenumber);
              mNnursingObtainContext = (EditText)findViewById(R.id.nursing_obtain_context);
              mShowSelectTime=(ImageView)findViewById(R.id.show_select_time);
              
              //隐藏搜索id
              LinearLayout idLayout = (LinearLayout)findViewById(R.id.examation_idno);
            
              mRelativeGoneLayou  = (RelativeLayout)findViewById(R.id.make_nursing_root); 
              
              mViewOrganizationtc =(View)findViewById(R.id.nursing_organizationtc);
              mViewGender =(View)findViewById(R.id.make_gender_view);
              mTextGender =(TextView)findViewById(R.id.nursing_name_gender);
              // The id search row and the search icons are hidden because this screen edits a
              // known person rather than searching for one.
              idLayout.setVisibility(View.GONE);
              mSelectuitIamge.setVisibility(View.GONE);
              mShowSelectTime.setVisibility(View.VISIBLE);
              mSelectNameIamge.setVisibility(View.GONE);
              
              // Marital status, time, notification and submit clicks go to dialogclickListener,
              // while the package and gender views are routed to this activity's own onClick.
              nursingMaritalStatusTemp.setOnClickListener(dialogclickListener);
              organizationAppointment.setOnClickListener(dialogclickListener);
              
              organizationList.setOnClickListener(dialogclickListener);
              mMessageNotice.setOnClickListener(dialogclickListener);
              mNursingTime.setOnClickListener(dialogclickListener);
              mExamintaion.setOnClickListener(this);
              mSubmitSubscribe.setOnClickListener(dialogclickListener);
              mViewOrganizationtc.setOnClickListener(this);
              mViewGender.setOnClickListener(this);
              
              // Bound last, but initState reads it, so initState has to run after this method.
              mTvMakeApppinmentTaocan = (TextView)findViewById(R.id.nursing_makeappointmenttjtaocan);
              
       }
       
       /****
        * 套餐选择、性别选择
        */
       @Override
       public void onClick(View v) {
              
              // The package row and the package text both open the same dialog, created once and
              // reused on later clicks.
              if (v == mViewOrganizationtc || v == mExamintaion) {
                     if (mSetMealListDialog == null) {
                           mSetMealListDialog = new SetMealListDialog(this);
                     }
                     mSetMealListDialog.show();
                   String mytitle = mExamintaion.getText().toString().trim();
                   // The dialog position is found by matching the currently shown package title
                   // against mTeamList, so the current package is preselected; the list is then
                   // pushed into the dialog.
                   mSetMealListDialog.updatePosition(mSetMealListDialog.getCurrPosition(mTeamList, mytitle));
                     mSetMealListDialog.updateList(mTeamList);                    
                     // A new listener replaces the old one on every open; picking a package
                     // updates the shown title and the team id that ebModifyBook will send.
                     mSetMealListDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                            
                            @Override
                            public void onItemSelect(Object item) {
                                   Team team = (Team)item;
                                   mExamintaion.setText(team.getTitle());
                                   setTeamId(UpdateAppoinmentExamActivity.this, team.getTeamId());
                                                    
                            }
                     });
              }
              if (v == mViewGender) {
                     showSelectGenderDialog();
              }
       }
       
       /***
        * onCreate
        */
       @Override
       public void onCreate(Bundle savedInstanceState) {
              // The group id is chosen before super.onCreate so that any setup run during
              // super.onCreate already sees it; an absent or empty extra falls back to the exam
              // group.
              String groupid = getIntent().getStringExtra(BOOK_GROUPID);
              if (TextUtils.isEmpty(groupid)) {
                  mDefaultGroupId = "10000010";
              }else{
                  mDefaultGroupId = groupid;  
              }
              super.onCreate(savedInstanceState);
              // The layout is set only after super.onCreate returns.
              setContentView(R.layout.make_appointment_examination);
       }
       
       /****
        * data response
        */
       @Override
       @SuppressLint("NewApi") public void onDataResonse(BaseHttpResult result) {
              // A null result is ignored; otherwise each branch below checks for its own result
              // type and hides the loading state itself.
              if (result != null) {
                     
                     if (result instanceof EbGetBookDetailRequest.Result) {
                           EbGetBookDetailRequest.Result resp =(EbGetBookDetailRequest.Result) result;
                           mBookObj=resp.mBookObj;
                           this.setLoadingVisible(false);
                            // The form is revealed even when ret_code is non-zero, in which case
                            // it stays empty and the server message is shown.
                            mRelativeGoneLayou.setVisibility(View.VISIBLE);
                           if (resp.ret_code == 0) {
                                  if (mBookObj != null) {
                                    		// The package list request goes out first; it runs
                                    		// asynchronously and only reads the rsid and group id,
                                    		// so the fields set below do not affect it.
                                    		ebGetTeamList(mBookObj.getRsId());
                                         mTeamId = mBookObj.getTeamId();
                                         mNursingName.setText(mBookObj.getName());
                                         mMaritalStatusint=mBookObj.getMaritalStatus();
                                         mMessageTag = mBookObj.getNeedToNotify();
                                         
                                         // Marital status 0, 1 and 2 each get a label; any other
                                         // value leaves the label as it was, while
                                         // mMaritalStatusint still takes the raw value.
                                         if (mBookObj.getMaritalStatus() == 0) {
                                                mMaritalStatus.setText("无效");
                                         }else if (mBookObj.getMaritalStatus() == 1) {
                                                   mMaritalStatus.setText("未婚");
                                         }else if (mBookObj.getMaritalStatus() == 2) {
                                                   mMaritalStatus.setText("已婚");
                                         } 
                                         
                                         
                                         // Only 1 and 2 set mGender; any other value shows the
                                         // "please choose" hint and leaves mGender at 0, which is
                                         // sent unchanged unless the user picks a gender.
                                         if (mBookObj.getGender() == 1) {
                                       	  	mTextGender.setText("男");
                                       	  	mGender =1;
                                         }else if(mBookObj.getGender() == 2){
                                       	  	mTextGender.setText("女");
                                       	  	mGender =2;
                                         }else{
                                        	    mTextGender.setHint("请选择");
                                        	    mTextGender.setHintTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_hintcolor));
                                         }
                                         
                                         // The time field is only filled when the book has a time;
                                         // otherwise it stays empty and submitAppoinment rejects
                                         // the form as incomplete.
                                         if (mBookObj.getTime()!=null) {
                                        	 mNursingTime.setText(TimeUtil.getDateYmd(mBookObj.getTime()));
								  }
                                         
                                         mMakeAppointment.setText(mBookObj.getExamUnit());
                                         mExamintaion.setText(mBookObj.getExamName());
                                         mNursingPhonenumber.setText(mBookObj.getContact());
                                         // mMessageTag was already copied from the book above;
                                         // these branches pick the icon, examination_one for off
                                         // and examination_two for on, the same pair the toggle
                                         // uses.
                                         if (mBookObj.getNeedToNotify() == 0) {
                                                mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_one));
                                                mMessageTag =0;
                                         }else if (mBookObj.getNeedToNotify() == 1) {
                                                mMessageTag=1;
                                                mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_two));
                                         }
                                         
                                         mNnursingObtainContext.setText(mBookObj.getRemark());
                                         
                                         
                                  }
                           }else{
                                 com.hjq.toast.Toaster.show(resp.ret_msg);
                           }
                     }
                     
                     if (result instanceof EbModifyBookRequest.Result) {
                            EbModifyBookRequest.Result resp =(EbModifyBookRequest.Result) result;
                            this.setLoadingVisible(false);
                            
                            if (resp.ret_code == 0) {
                                com.hjq.toast.Toaster.show("修改成功");
                                // RESULT_OK tells the calling screen the appointment changed
                                // before this screen closes.
                                setResult(RESULT_OK);
                                finish();
                            }else{
                                   com.hjq.toast.Toaster.show(resp.ret_msg);
                            }
                            
                     }
                     
                     if (result instanceof EbGetTeamListRequest.Result) {
                           EbGetTeamListRequest.Result group_result =(EbGetTeamListRequest.Result) result;
                           this.setLoadingVisible(false);
                           // The stored list is replaced even when the response holds no teams, so
                           // a later package dialog sees null or an empty list.
                           mTeamList = group_result.mTeam;
                  
                           mGroup = new ExaminationGroup();
                           
                           // With no teams, mGroup stays as an uninitialised instance and nothing
                           // more is built.
                           if (mTeamList == null ||  mTeamList.size() <= 0) {
                        	   return;
                           }
                           mGroup.init(mTeamList);
                           List<ExaminationGroup.ExaminationHospital> groupViewGroups = mGroup.hospitallist;
                     }
              }
       }
       
       /**********
        * 性别
        */
 	public void showSelectGenderDialog(){
 		
 		// The dialog is created once; its listener is reattached on every open.
 		if (mGenderDialog == null) {
 			mGenderDialog = new SelectGenderDialog(this);
		}
 		mGenderDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
			
			@Override
			public void onItemSelect(Object item) {
				// The dialog hands back the gender code as an Integer; it is stored first and then
				// read back to choose the label, 1 for male and 2 for female.
				mGender = (Integer)item;
				setGender(UpdateAppoinmentExamActivity.this, mGender);
				if (getGender(UpdateAppoinmentExamActivity.this) == 1) {
					getTextGender(UpdateAppoinmentExamActivity.this).setText("男");
				}else if (getGender(UpdateAppoinmentExamActivity.this) == 2) {
					getTextGender(UpdateAppoinmentExamActivity.this).setText("女");
				}
				
			}
		});
 		mGenderDialog.show();
 	}
       
       /***
        * 婚姻状况dialog
        */
       public void showSelectMaritalStatusDialog(){
              
              // Same pattern as the gender dialog: one instance, a fresh listener on each show.
              if (mMaritalStatusDialog == null) {
                  mMaritalStatusDialog = new SelectMaritalStatusDialog(this);
              }
              mMaritalStatusDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                     
                     
                     
                     @Override
                     public void onItemSelect(Object item) {
                            
                            
                            // The chosen status is stored as given; only 2 (married) and 1
                            // (unmarried) change the label, so the "invalid" label used for 0 in
                            // onDataResonse never comes from this dialog.
                            mMaritalStatusint = (Integer)item;
                            
                            setMaritalStatusInt(UpdateAppoinmentExamActivity.this, mMaritalStatusint);
                            if (getMaritalStatusInt(UpdateAppoinmentExamActivity.this) == 2) {
                                   getMaritalStatus(UpdateAppoinmentExamActivity.this).setText("已婚");
                            }else if (getMaritalStatusInt(UpdateAppoinmentExamActivity.this) == 1) {
                                   getMaritalStatus(UpdateAppoinmentExamActivity.this).setText("未婚");
                            }
                            
                     }
                     
              });
              //显示
              mMaritalStatusDialog.show();
       }
       
       /***
        * 婚姻状况、短信提醒、时间选择、提交的点击处理
        */
       View.OnClickListener dialogclickListener = new View.OnClickListener() {
              
              @Override
              @SuppressLint("NewApi") public void onClick(android.view.View v) {
                     
                     //choice marital status
                     if (v.getId() == R.id.nursing_marital_status) {
                           showSelectMaritalStatusDialog();
                     }
                     
                     //短信提醒
                     else if(v.getId() == R.id.nursing_message_notice){
                            // Toggles the notification flag: 0 becomes 1, and any other value
                            // becomes 0, with the icon swapped to match.
                            if (getMessageTag(UpdateAppoinmentExamActivity.this) == 0) {
                                   setMessageTag(UpdateAppoinmentExamActivity.this, 1);
                                   
                                   getMessageNotice(UpdateAppoinmentExamActivity.this).setBackground(getResources().getDrawable(R.drawable.examination_two));
                            }else {
                                   setMessageTag(UpdateAppoinmentExamActivity.this, 0);
                                   
                                   getMessageNotice(UpdateAppoinmentExamActivity.this).setBackground(getResources().getDrawable(R.drawable.examination_one));
                            }
                     }
                     
                     else if (v.getId() == R.id.nursing_checkintime) {
                            // Passes the time TextView, the same field submitAppoinment later
                            // reads as booktime.
                            PickerDate.pickDate(getNursingTime(UpdateAppoinmentExamActivity.this), false, UpdateAppoinmentExamActivity.this);
                     }
                     
                     else if (v.getId() == R.id.nursing_submit_subscribe) {
                            submitAppoinment();
                     }
              };
       };
       
       /***
        * 提交预约
        */
       public void submitAppoinment(){
              // Phone, time, unit and package must be non-empty; name and remark are not checked
              // here.
              if (mNursingPhonenumber.getText().toString().equals("") || mNursingTime.getText().toString().equals("") || mMakeAppointment.getText().toString().equals("")  ||mExamintaion.getText().toString().equals("")) {
                     Toast.makeText(this, "数据不完整", Toast.LENGTH_SHORT).show();
                     return;
              }
              // The phone number must also pass GlobalManager.isMobileNO before anything is sent.
              if (!GlobalManager.isMobileNO(mNursingPhonenumber.getText().toString())) {
                     Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                     return;
              }
              Time today = new Time("GMT+8");
              today.setToNow();
              booktime = mNursingTime.getText().toString();
              // Builds the reference date as today plus four days in the device's default time
              // zone.
              Calendar c = Calendar.getInstance();
              c.add(Calendar.DATE, 4);
              Date date = c.getTime();
              // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1; no zero
              // padding is added, so a month index of 4 prints as "5" rather than "05".
              String mBookTime =date.getYear()+1900+"-"+(date.getMonth()+1)+"-"+date.getDate();
              // The reference date and the chosen date are compared by TimeUtil.calculation; only
              // a result of 1 stops the submission, and 2 or any other value is just logged and
              // the request goes ahead.
              int dateCalcationTag = TimeUtil.calculation(mBookTime, booktime);
              //用户选择时间小于预约时间，就提示时间错误
              if (dateCalcationTag ==1) {
                     Toast.makeText(this, "请选择3天后的时间", Toast.LENGTH_SHORT).show();
                     return;
              }else if (dateCalcationTag ==2) {
                     LOG.d("Test", "用户选择时间大于5天后时间");
              }else{
                     LOG.d("Test", "时间相同");
              }
              
              // Without a card nothing is sent and no message is shown.
              if (mCardOj != null) {
                    ebModifyBook();
              }
              
       }

       /*****
        * set
        */
       
       public static void setMessageTag(UpdateAppoinmentExamActivity mAppoinmentExam, int mesaageTag){
              // The static accessors below read and write this activity's fields through the
              // instance passed in, which is how the anonymous listeners reach them.
              mAppoinmentExam.mMessageTag = mesaageTag;
       }
       
       /**
        * A null team id is allowed; ebModifyBook then leaves the team id out of the request.
        */
       public static void setTeamId(UpdateAppoinmentExamActivity mAppoinmentExam, Integer mTeamId){
              mAppoinmentExam.mTeamId = mTeamId;
       }
       
       
       /*****
        * get
        */
       
       public static int getMessageTag(UpdateAppoinmentExamActivity mAppoinmentExam){
              
              // Read by the notification toggle to decide the next state.
              return mAppoinmentExam.mMessageTag;
       }
       
       /**
        * Read right after the marital dialog stores a choice, to pick the label.
        */
       public static int getMaritalStatusInt(UpdateAppoinmentExamActivity mAppoinmentExam){
              
              return mAppoinmentExam.mMaritalStatusint;
       }
       
       /**
        * Written by the marital dialog; ebModifyBook sends this value as the marital status.
        */
       public static void setMaritalStatusInt(UpdateAppoinmentExamActivity mAppoinmentExam, int MaritalStatusInt){
              
              mAppoinmentExam.mMaritalStatusint =MaritalStatusInt;
       }
       
       public static TextView getMaritalStatus(UpdateAppoinmentExamActivity mAppoinmentExam){
              
              return mAppoinmentExam.mMaritalStatus;
       }
       
       /**
        * Gives PickerDate the field whose text becomes booktime on submit.
        */
       public static TextView getNursingTime(UpdateAppoinmentExamActivity mAppoinmentExam) {
              return mAppoinmentExam.mNursingTime;
       }
       
       public static ImageView getMessageNotice(UpdateAppoinmentExamActivity mAppoinmentExam){
              return mAppoinmentExam.mMessageNotice;
       }
       
       public static TextView getExamintaion(UpdateAppoinmentExamActivity mAppoinmentExam){
              return mAppoinmentExam.mExamintaion;
       }
       /**
        * 0 until a gender is known, otherwise 1 or 2.
        */
       public static int getGender(UpdateAppoinmentExamActivity mAppoinmentExam){
          return mAppoinmentExam.mGender;
      }
       
       public static TextView getTextGender(UpdateAppoinmentExamActivity mAppoinmentExam){
          return mAppoinmentExam.mTextGender;
      }
       /**
        * Written by the gender dialog; ebModifyBook sends this value as the gender.
        */
       public static void setGender(UpdateAppoinmentExamActivity mAppoinmentExam, int gender){
          mAppoinmentExam.mGender = gender;
      }

}
