/*
 * Lets the user pick one phone number from a list and hands it to a listener. initUI attaches the
 * adapter, updateList() replaces its contents, and an item tap closes the dialog before reporting
 * the chosen number.
 */
package com.norvidor.zheb.activity.family.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.family.adapter.SelectPhoneAdapter;

import java.util.List;

public class SelectPhoneDialog extends YiBaoDialog {
    ListView mListView;
    SelectPhoneAdapter mSelectPhoneAdapter;
    OnPhoneSelectedListener mOnPhoneSelectedListener;

    public SelectPhoneDialog(Context context) {
        super(context, R.layout.dialog_select_phone);
    }

    @Override
    public void initManager() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Dismisses first, so the listener runs with the dialog already closing.
                dismiss();
                String phone = mSelectPhoneAdapter.getItem(position);
                if(mOnPhoneSelectedListener!=null){
                    // Spaces are stripped before delivery, for example "12 34 56" becomes
                    // "123456". The listener is optional.
                    mOnPhoneSelectedListener.onPhoneSelected(phone.replace(" ",""));
                }

            }
        });
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.lv_phone);
        mSelectPhoneAdapter = new SelectPhoneAdapter(getContext());
        mListView.setAdapter(mSelectPhoneAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnPhoneSelectedListener(OnPhoneSelectedListener onPhoneSelectedListener){
        mOnPhoneSelectedListener = onPhoneSelectedListener;
    }

    /**
     * Ignored while the adapter is null, that is, before initUI has run.
     */
    public void updateList(List<String> phones){
        if(mSelectPhoneAdapter!=null){
            mSelectPhoneAdapter.update(phones);
        }
    }

    public interface OnPhoneSelectedListener{
        public void onPhoneSelected(String phone);
    }
}
