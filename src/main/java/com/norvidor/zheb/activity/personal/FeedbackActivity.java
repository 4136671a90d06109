/*
 * Collects user feedback text plus an optional phone or email contact and submits it to the
 * server. The contact field is prefilled from the logged-in user. Submitting validates the input,
 * sends the request and shows a loader. onDataResonse hides the loader and either thanks the user
 * and closes or reports failure. A title menu item opens the user's past feedback list, and a
 * service phone link opens a dial dialog.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.user.request.JbuAddFeedBackRequest;
import com.norvidor.protocal.user.request.entity.JbuAddFeedBackEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.DialCallDialog;
import com.norvidor.zheb.common.TextEffectManager;

public class FeedbackActivity extends YiBaoBaseActivity implements TextView.OnEditorActionListener {

    private View mViewServicePhone;
    private EditText mEditContent;
    private EditText mEditPhoneOrEmail;
    private TextView mTextServicePhone;
    private TextView mTextSubmit;

    @Override
    public void initManager() {
        // With no logged-in user, the contact field stays empty and the feedback is sent without a
        // contact.
        User user = UserStateHelper.getInstance().getUser();
        if (null != user)
            mEditPhoneOrEmail.setText(user.getMobile_no());

        mEditContent.requestFocus();
    }

    @Override
    public void initState() {
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YJFK));
        setTitleBarVisible(true);
        // Menu id 0 here is the id that onMenuClick checks to open the feedback list.
        setTitleMenu(0, "我的建议");

        // Only the layout holding the phone is hidden. Its text view still has a click listener
        // but cannot be tapped while gone.
        if (EcardListHelper.getInstance().isHideServicePhone()) {
            mViewServicePhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        mEditContent = (EditText) findViewById(R.id.content);
        mEditContent.setOnEditorActionListener(this);

        mEditPhoneOrEmail = (EditText) findViewById(R.id.phone_email);

        mTextServicePhone = (TextView) findViewById(R.id.service_phone);
        mTextServicePhone.setOnClickListener(this);

        mTextSubmit = (TextView) findViewById(R.id.submit);
        mTextSubmit.setOnClickListener(this);

        TextEffectManager.makeUnderLine(mTextServicePhone);

        mViewServicePhone = findViewById(R.id.layout_service_phone);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextServicePhone) {
            // The displayed text is passed to the dialog as the number to dial.
            showCallDialog(mTextServicePhone.getText().toString());
        }
        if (v == mTextSubmit) {
            String context = mEditContent.getText().toString();
            // The length check counts characters of any kind, not only Chinese ones. For example,
            // "abcd" (4) is rejected, while "好好好好好" or "hello" (5) passes.
            if (!context.equals("") && context.length() >= 5) {
                String contact = mEditPhoneOrEmail.getText().toString();
                // An empty contact becomes null, so the entity carries no contact rather than an
                // empty string. A non-empty value must pass either the mobile check or the email
                // check.
                if (contact.equals("")) {
                    contact = null;
                } else {
                    if (!GlobalManager.isMobileNO(contact) && !GlobalManager.isEmail(contact)) {
                        Toaster.show("请输入正确格式的手机或邮箱");
                        return;
                    }
                }

                JbuAddFeedBackRequest request = new JbuAddFeedBackRequest();
                JbuAddFeedBackEntity entity = new JbuAddFeedBackEntity();
                entity.setFeedback_content(context);
                entity.setUser_appellation(null);
                entity.setUser_contact(contact);
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
                setLoadingVisible(true);
            } else {
                Toaster.show("请至少输入5个汉字");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }


    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        // Only feedback results are handled. The loader shown by the submit click is cleared here
        // for both success and failure.
        if (result instanceof JbuAddFeedBackRequest.Result) {
            setLoadingVisible(false);
            if (((JbuAddFeedBackRequest.Result) result).ret_code == 0) {
                Toaster.show("感谢您的反馈！");
                finish();
            } else {
                Toaster.show("提交失败");
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only IME_ACTION_UNSPECIFIED is consumed, after calling showSoftInput with false.
            // Every other action returns false so the default editor handling still runs.
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                GlobalManager.showSoftInput(mEditContent, false);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if (id == 0) {
            Intent intent = new Intent(this, MyFeedBackListActivity.class);
            this.startActivity(intent);
        }
    }


    public void showCallDialog(String phone) {
        DialCallDialog dialog = new DialCallDialog(this, phone);
        dialog.show();
    }

}
