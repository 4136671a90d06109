/*
 * Lets the user pick one insured unit from the default card's customers and hands it back to the
 * calling screen as an activity result. initUI finds the list and creates the adapter. initManager
 * needs both of them: it fills the adapter and wires the tap that returns the chosen Customer
 * under EXTRA_CUSTOMER with RESULT_OK.
 */
package com.norvidor.zheb.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.Customer;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.ecard.adapter.CustomerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerListAutoSizeActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Key under which the picked Customer is put into the result intent.
     */
    public static final String EXTRA_CUSTOMER = "customer";

    private RecyclerView mRvUnit;

    private CustomerAdapter mCustomerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_autosize);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
    }

    @Override
    public void initUI() {
        mRvUnit = findViewById(R.id.rv_unit);
        mCustomerAdapter = new CustomerAdapter();
    }

    @Override
    public void initManager() {
        mRvUnit.setLayoutManager(new LinearLayoutManager(this));
        mRvUnit.setAdapter(mCustomerAdapter);
        // remove the customer share the company
        List<Customer> basicTypeListSrc = new ArrayList<>(EcardListHelper.getInstance().getDefaultCard().getCustomer_list());
        List<Customer> basicTypeListTarget = new ArrayList<>();
        List<String> unitNames = new ArrayList<>();
        for (int i = 0; i < basicTypeListSrc.size(); i++) {
            Customer customer = basicTypeListSrc.get(i);
            // 处理有些单位没有开启idcard支付
            if (customer.isSupportTpa()){
                // Keeps only the first TPA-supporting customer for each unit name. For A (unit X),
                // B (unit X) and C (unit Y, no TPA support), the result is just A.
                if (!unitNames.contains(customer.getUnitName())){
                    unitNames.add(customer.getUnitName());
                    basicTypeListTarget.add(customer);
                }
            }
        }
        mCustomerAdapter.update(basicTypeListTarget);
        mCustomerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Customer customer = (Customer) adapter.getItem(position);
            Intent intent = new Intent();
            // The cast needs Customer to implement Serializable; the caller reads it back under
            // EXTRA_CUSTOMER.
            intent.putExtra(EXTRA_CUSTOMER, (Serializable) customer);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("投保单位");
    }
}
