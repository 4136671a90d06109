/*
 * Collects a family member's phone number for the family role passed in the launch intent, either
 * typed in or picked from the device contacts. A typed number is checked, shown in a confirmation
 * dialog, and then sent to the server as a brief user-info lookup. A contact pick first requests
 * the contacts permission. The permission callback comes back through onContactPermissionResult to
 * open the system picker, and the picked contact's numbers either fill the field directly or go
 * through a selection dialog. onDataResonse opens the no-account screen or the has-account screen,
 * depending on whether the reply carries a user name.
 */
package com.norvidor.zheb.activity.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbuGetUserInfoBriefRequest;
import com.norvidor.protocal.familycircle.request.entity.JbuGetUserInfoBriefEntity;
import com.norvidor.protocal.model.family.FamilyRole;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.dialog.AddFamilyConfirmPhoneDialog;
import com.norvidor.zheb.activity.family.dialog.SelectPhoneDialog;

import permission.AddFamilyPhonePermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class AddFamilyInputPhoneActivity extends YiBaoBaseActivity {
    private EditText mEditPhone;
    private Button mBtnAddFaily;
    private LinearLayout mLayoutSelectPhone;

    /**
     * Request code for the contact picker started in addFamilyFromContact; onActivityResult
     * ignores results with any other code.
     */
    public static final int REQUEST_PHONE = 0x0341;
    public static final String EXTRA_FAMILY_ROLE = "family_role";
    private FamilyRole mFamilyRole;

    // 输入手机号；然后确认手机号
    private AddFamilyConfirmPhoneDialog mConfirmPhoneDialog;

    /**
     * The role goes in as a Serializable extra, and onCreate finishes the activity if it cannot
     * read it back.
     */
    public static Intent getLaunchIntent(Context context, FamilyRole familyRole) {
        Intent intent = new Intent(context, AddFamilyInputPhoneActivity.class);
        intent.putExtra(EXTRA_FAMILY_ROLE, familyRole);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A launch without the role finishes at once and never inflates the layout; every later
        // method dereferences mFamilyRole without a null check.
        mFamilyRole =
                (FamilyRole) getIntent().getSerializableExtra(EXTRA_FAMILY_ROLE);
        super.onCreate(savedInstanceState);
        if (mFamilyRole == null) {
            finish();
        } else {
            setContentView(R.layout.activity_add_family_input_phone);
        }
    }

    @Override
    public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);

        // showFamilyCall writes the hint into mEditPhone, so this relies on initUI having bound
        // that field first.
        showFamilyCall();
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mEditPhone = findViewById(R.id.edit_phone);
        mBtnAddFaily = findViewById(R.id.btn_modify_family);
        mBtnAddFaily.setOnClickListener(this);

        mLayoutSelectPhone = findViewById(R.id.layout_select_phone);
        mLayoutSelectPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The trimmed text is checked in order: empty text and text rejected by
        // GlobalManager.isMobileNO each show a toast and stop, and only a passing number opens the
        // confirmation dialog.
        if (view == mBtnAddFaily) {
            String strPhone = mEditPhone.getText().toString().trim();
            if (TextUtils.isEmpty(strPhone)) {
                Toaster.show("请输入您家人的手机号");
            } else if (!GlobalManager.isMobileNO(strPhone)) {
                Toaster.show("请输入正确的手机号");
            } else {
                showConfirmPhoneDialog(strPhone);
            }
        } else if (view == mLayoutSelectPhone) {
            // 从手机通讯录读取手机号
            XXPermissions.with(this)
                    .permission(Permission.READ_CONTACTS)
                    .interceptor(
                            PermissionInterceptorFactory.newInterceptorBlue("添加家人", "帮助您更便捷的从通讯录中选择手机号"))
                    .request(new AddFamilyPhonePermissionCallback(this));
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only brief user-info replies are handled here, and any such reply hides the loading
        // state; a non-zero ret_code leaves the user on this screen with nothing else done.
        if (result != null && result instanceof JbuGetUserInfoBriefRequest.Result) {
            JbuGetUserInfoBriefRequest.Result temp = (JbuGetUserInfoBriefRequest.Result) result;
            setLoadingVisible(false);
            // 成功
            if (temp.ret_code == 0) {
                // 转到详细页面
                if (temp.userInfo == null || TextUtils.isEmpty(temp.userInfo.getUser_name())) {
                    // A reply with no user info, or with an empty user name, is treated as having
                    // no account for this number, and only the role name is passed on for the tip
                    // text.
                    startActivity(
                            AddFamilyNoAccountActivity.getLaunchIntent(this, mFamilyRole.getFamily_role_name()));
                } else {
                    // The number passed to the next screen is read again from the input field when
                    // the reply arrives and trimmed, the same way onClick read it.
                    String  phone = mEditPhone.getText().toString();
                    phone = phone.trim();

                    startActivity(AddFamilyHasAccountActivity.getLaunchIntent(
                            this, mFamilyRole, temp.userInfo, phone));
                }
            }
        }
    }

    private void addFamily(String strPhone) {
        JbuGetUserInfoBriefRequest request = new JbuGetUserInfoBriefRequest();
        JbuGetUserInfoBriefEntity entity = new JbuGetUserInfoBriefEntity();
        entity.setUser_kind(3);
        // The phone number is sent in the user-name field of the lookup, and the reply comes back
        // through onDataResonse.
        entity.setUser_name(strPhone);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    /**
     * 判断手机是否已经注册用户
     */
    private void showConfirmPhoneDialog(String strPhone) {
        // One dialog instance is created lazily and reused; the confirm listener is replaced on
        // every call and calls addFamily with the number the dialog hands back.
        if (mConfirmPhoneDialog == null) {
            mConfirmPhoneDialog = new AddFamilyConfirmPhoneDialog(this);
        }
        mConfirmPhoneDialog.setOnConfirmListener(new AddFamilyConfirmPhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String strPhone) {
                addFamily(strPhone);
            }
        });
        mConfirmPhoneDialog.show();
        mConfirmPhoneDialog.showTips(mFamilyRole.getFamily_role_name());
        mConfirmPhoneDialog.showPhoneNumber(strPhone);
    }

    /**
     * 从通讯录添加家人权限回调
     *
     */
    private void handleContactPermission(List<String> permissions, boolean all) {
        // Nothing happens unless all requested permissions were granted, so a denial simply leaves
        // the screen as it was.
        if (all) {
            addFamilyFromContact();
        }
    }

    /**
     * Static entry point for the permission callback class, which lives in another package and
     * cannot call the private handler directly.
     */
    public static void onContactPermissionResult(AddFamilyInputPhoneActivity activity, List permissions, boolean all) {
        activity.handleContactPermission(permissions, all);
    }

    private void addFamilyFromContact() {
        // ACTION_PICK on the contacts URI returns the chosen contact's URI to onActivityResult
        // under REQUEST_PHONE.
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, REQUEST_PHONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are dropped before any data is read.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_PHONE) {
            return;
        }

        if (data == null || data.getData() == null) {
            return;
        }

        // 读取通讯录的电话号码
        try {
            // managedQuery leaves the contact cursor's lifecycle to the activity, so it is not
            // closed here.
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                List<String> contactPhoneList = getContactPhone(cursor);
                // Exactly one number fills the field directly; any other count, including an empty
                // list, opens the selection dialog.
                if (contactPhoneList.size() == 1) {
                    setPhoneNumber(contactPhoneList.get(0));
                } else {
                    // 多个电话号码，选择
                    createPhoneDialog(contactPhoneList);
                }
            }
        } catch (Exception e) {
            // Any failure while querying or reading the contact is logged, and the input field is
            // left unchanged.
            e.printStackTrace();
        }
    }

    private void createPhoneDialog(List<String> contactPhoneList) {
        // A new selection dialog is built for each pick; the chosen number goes through
        // applyPhoneNumber to the same setPhoneNumber path as a single number.
        SelectPhoneDialog dialog = new SelectPhoneDialog(this);
        dialog.setOnPhoneSelectedListener(new SelectPhoneDialog.OnPhoneSelectedListener() {
            @Override
            public void onPhoneSelected(String phone) {
                applyPhoneNumber(AddFamilyInputPhoneActivity.this, phone);
            }
        });
        dialog.show();
        dialog.updateList(contactPhoneList);
    }

    /**
     * Static bridge that the anonymous listener uses to reach the private setPhoneNumber.
     */
    public static void applyPhoneNumber(AddFamilyInputPhoneActivity activity, String phone) {
        activity.setPhoneNumber(phone);
    }

    private void setPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // Hyphens are stripped before display, so "12-34" becomes "1234"; empty input returns
        // earlier and leaves the field unchanged.
        phone = phone.replace("-", "");
        mEditPhone.setText(phone);
        // Moves the cursor to the end of the inserted number.
        mEditPhone.setSelection(phone.length());
    }

    private List<String> getContactPhone(Cursor cursor) {
        List<String> contactPhoneList = new ArrayList<>();
        // HAS_PHONE_NUMBER on the picked contact row decides whether the phone table is queried at
        // all. The query selects rows whose CONTACT_ID equals this contact's _ID.
        int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (phoneCount > 0) {
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phones.moveToFirst()) {
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    int index = phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String phoneNumber = phones.getString(index);
                    // Spaces are removed from each stored number, one list entry per phone row, in
                    // cursor order.
                    phoneNumber = phoneNumber.replace(" ", "");
                    contactPhoneList.add(phoneNumber);
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return contactPhoneList;
    }

    private void showFamilyCall() {
        String familyCall = mFamilyRole.getFamily_role_name();
        // Builds the hint from the role name, so a role named X gives "请输入X的手机号".
        mEditPhone.setHint("请输入" + familyCall + "的手机号");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
