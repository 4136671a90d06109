/*
 * Shows one medication reminder time as a row. Tapping the row opens a time picker that writes
 * into its text, and a long press asks for confirmation before removing the row's view from its
 * parent. initUI registers this object as both the click and long-click listener of the row's root
 * view.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.DeleteDialog;
import com.norvidor.zheb.common.PickerTime;

public class MedicationMgrTimeItem
    extends BaseViewContent
        implements View.OnLongClickListener {
    private TextView mTextTime;
    private DeleteDialog mDeleteDialog;
    public MedicationMgrTimeItem(Context context,ViewGroup parent)
    {
        super(context,parent,R.layout.medicationmgr_time_item);
    }

    /**
     * The dialog is created on first use and reused afterwards. Confirming only detaches this
     * row's view from its parent; no stored reminder data is changed here.
     */
    private void showDeleteDialog(){
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(getContext());
            mDeleteDialog.setMessage("确定要删除该提醒时间么？");
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    // Assumes the row is still attached. A view without a parent would make
                    // removeView fail on a null parent.
                    ViewGroup parent = (ViewGroup) getView().getParent();
                    parent.removeView(getView());
                }
            });

        }
        mDeleteDialog.show();

    }

    @Override
    public void initUI() {
        mTextTime = (TextView) findViewById(R.id.medicationmgr_time_item);
        getView().setOnClickListener(this);
        getView().setOnLongClickListener(this);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the row's root view open the picker.
        if(v==getView())
        {
            PickerTime.pickTime(mTextTime, getContext());
        }
    }

    @Override
    public boolean onLongClick(View v) {
       showDeleteDialog();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    public void update(Object object) {
        // A null or empty string keeps the current text. Any non-String object makes the cast
        // throw.
        String newTime = (String)object;
        if(newTime!=null && !newTime.equals(""))
        {
            mTextTime.setText(newTime);
        }

    }
}
