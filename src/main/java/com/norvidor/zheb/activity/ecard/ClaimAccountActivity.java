/*
 * Lets the user view and change the bank account that claim payouts go to, for the card passed in
 * through the intent. On start it asks the server for the account stored against the card's id. It
 * fills both fields from that reply and remembers the fetched values in mLastAccountNo and
 * mLastOpeningBank. On save it checks both fields and skips the network call when nothing changed;
 * otherwise it posts the new account along with the card holder's name. Both replies arrive in
 * onDataResonse, which tells them apart by result type, and a successful save closes the screen.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbCollectBankAccountRequest;
import com.norvidor.protocal.ecard.request.EbGetCollectBankAccountRequest;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class ClaimAccountActivity extends YiBaoBaseActivity {
    /**
     * Intent key for the card. If the caller puts no MCard under it, onCreate finishes before any
     * layout is set.
     */
    public static final String EXTRA_MCARD = "mcard";

    private MCard mMCard;

    private TextView mTextUserName;
    private EditText mEditAccountNo;
    private EditText mEditOpeningBank;
    private View mViewSave;

    /**
     * These hold the values loaded from the server. They stay null if the fetch fails or returns
     * empty fields, so the unchanged check in onClick cannot match and a save request is always
     * sent.
     */
    private String mLastAccountNo;
    private String mLastOpeningBank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMCard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
        if (mMCard == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_claim_account);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("理赔金账户");

        // Only the request is sent here; the fields are filled later, when the reply reaches
        // onDataResonse.
        getCollectBankAccount();
    }

    @Override
    public void initManager() {
        // Masks every character but the last, so a three-character name "ABC" shows as "**C". This
        // relies on initUI having already bound mTextUserName.
        StringBuilder userName = new StringBuilder();
        String name = mMCard.getName();
        int nameLen = name.length();
        for (int i = 0; i < nameLen - 1; i++) {
            userName.append("*");
        }
        userName.append(name.substring(name.length() - 1));
        mTextUserName.setText(userName.toString());
    }

    @Override
    public void initUI() {
        mTextUserName = (TextView) findViewById(R.id.people_name);
        mEditAccountNo = (EditText) findViewById(R.id.bank_num);
        mEditOpeningBank = (EditText) findViewById(R.id.bank_name);
        mViewSave = findViewById(R.id.btn_ok);

        mViewSave.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if (httpResult != null) {
            if (httpResult instanceof EbGetCollectBankAccountRequest.Result) {
                // The loading indicator is hidden whatever ret_code comes back.
                setLoadingVisible(false);

                EbGetCollectBankAccountRequest.Result result =
                        (EbGetCollectBankAccountRequest.Result) httpResult;
                if (result.ret_code == 0) {
                    // Empty server values are neither written nor remembered, so the field keeps
                    // whatever it already held.
                    if (!TextUtils.isEmpty(result.account_no)) {
                        mEditAccountNo.setText(result.account_no);
                        mLastAccountNo = result.account_no;
                    }

                    if (!TextUtils.isEmpty(result.account_bank)) {
                        mEditOpeningBank.setText(result.account_bank);
                        mLastOpeningBank = result.account_bank;
                    }
                }
            }

            if (httpResult instanceof EbCollectBankAccountRequest.Result) {
                setLoadingVisible(false);

                EbCollectBankAccountRequest.Result result =
                        (EbCollectBankAccountRequest.Result) httpResult;
                // Only ret_code 0 closes the screen. On any other code the screen stays open with
                // the input intact.
                if (result.ret_code == 0) {
                    Toaster.show("保存成功");
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mViewSave) {
            String accountNo = mEditAccountNo.getText().toString().trim();
            if (TextUtils.isEmpty(accountNo)) {
                Toaster.show("请输入银行卡卡号");
                return;
            }
            String openingBank = mEditOpeningBank.getText().toString().trim();
            if (TextUtils.isEmpty(openingBank)) {
                Toaster.show("请输入开户行名称");
                return;
            }

            // Both trimmed inputs must equal the fetched values. For example, if the fetched
            // account is "123" and the user types "123 ", trimming makes them equal, so no request
            // is sent and the screen closes with the success toast.
            if (mLastAccountNo != null && accountNo.equals(mLastAccountNo)
                && mLastOpeningBank != null && openingBank.equals(mLastOpeningBank)) {
                Toaster.show("保存成功");
                finish();
                return;
            }

            collectBankAccount(accountNo, openingBank);
        }
    }

    private void getCollectBankAccount() {
        EbGetCollectBankAccountRequest request = new EbGetCollectBankAccountRequest();
        request.setMcard_id(mMCard.getMcId());

        PostDataCreator creator = new PostDataCreator();
        addRequest(request, creator.getPostData(request));
        setLoadingVisible(true);
    }

    private void collectBankAccount(String accountNo, String openingBank) {
        EbCollectBankAccountRequest request = new EbCollectBankAccountRequest();
        request.setMcard_id(mMCard.getMcId());
        // The account name comes from the card holder's name, not from an input field.
        request.setAccount_name(mMCard.getName());
        request.setAccount_no(accountNo);
        request.setAccount_bank(openingBank);

        PostDataCreator creator = new PostDataCreator();
        addRequest(request, creator.getPostData(request));
        setLoadingVisible(true);
    }
}
