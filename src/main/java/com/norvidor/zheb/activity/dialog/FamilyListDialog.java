/*
 * Family member picker that drops in from the top and lists FamilyExtra entries through
 * FamilyListDialogAdapter; the adapter's final row acts as an add entry. A row tap dismisses
 * first, then tells OnItemListener either to add or which member was picked. Nothing is reported
 * when no listener is set. updateList refills the adapter and stretches the window to full size,
 * and the close view only dismisses.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.adapter.FamilyListDialogAdapter;

import java.util.List;

public class FamilyListDialog extends YiBaoDialog {

    private ListView mListView;
    private FamilyListDialogAdapter mAdapter;
    private View mViewClose;

    /**
     * Callback pair for row taps: onItemClick receives the member at the tapped position, and add
     * is called for the trailing row.
     */
    public interface OnItemListener {
        void onItemClick(FamilyExtra info);

        void add();
    }

    OnItemListener listener;

    public void setOnItemistener(OnItemListener listener) {
        this.listener = listener;
    }

    public FamilyListDialog(Context context) {
        super(context, R.layout.dialog_family_list, com.norvidor.base_ui.R.style.dialog_scale_from_top);

        // Makes the window fully opaque and sets the dim behind it to the maximum, 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 1.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.lv_family_list);
        mAdapter = new FamilyListDialogAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    // the last row is the "add" entry
                    if (getAdapter(FamilyListDialog.this).getCount() - 1 == position) {
                        listener.add();
                    } else {
                        // With a count of 3, position 2 calls add, while positions 0 and 1 pass
                        // getItem of that position.
                        listener.onItemClick(getAdapter(FamilyListDialog.this).getItem(position));
                    }
                }

            }
        });

        mViewClose = findViewById(R.id.tv_close);
        mViewClose.setOnClickListener(this);
    }

    /**
     * Static accessor that lets the anonymous row listener reach mAdapter through the outer
     * dialog.
     */
    public static FamilyListDialogAdapter getAdapter(FamilyListDialog dialog) {
        return dialog.mAdapter;
    }

    @Override
    public void onClick(View v) {
        if (v == mViewClose) {
            dismiss();
        }
    }

    /**
     * Call after initUI, because mAdapter is created there.
     */
    public void updateList(List<FamilyExtra> list) {
        mAdapter.update(list);
        this.setFullHeight();
        this.setFullWidth();
    }
}
