/*
 * Shows the card's bound mobile number in masked form and opens MobileChangeActivity to change it,
 * passing the same MCard along; when that screen reports success, this one closes as well.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class MobileMsgActivity extends YiBaoBaseActivity {

    public final static String EXTRA_MCARD = "mcard";

    private MCard mMcard;
    private TextView mTextMobile;
    private Button mBtnChange;

    @Override
    public void initManager() {
        // The number is masked by GlobalManager.getMobileHide and set only once, so it is not
        // refreshed after a change.
        mTextMobile.setText(GlobalManager.getMobileHide(mMcard.getMcMobile()));
    }

    @Override
    public void initState() {
        setTitle("手机号");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextMobile = findViewById(R.id.text_mobile);

        mBtnChange = findViewById(R.id.btn_chenge);
        mBtnChange.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one used in onClick. RESULT_OK comes from a successful
        // change, after which the masked number shown here is outdated.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnChange) {
            Intent intent = new Intent(this, MobileChangeActivity.class);
            intent.putExtra(MobileChangeActivity.EXTRA_MCARD, mMcard);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing card extra ends the activity before the layout is set, since initManager reads
        // mMcard.
        mMcard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
        if (mMcard == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_mobile_msg);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
