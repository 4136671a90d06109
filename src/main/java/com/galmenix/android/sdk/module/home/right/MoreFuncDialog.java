/*
 * Shows the more-functions list as a four-column grid in a bottom dialog that closes on outside
 * touch, the close button or any item tap. initUI finds the list view, and bindData then attaches
 * a FuncAdapter over the items.
 */
package com.galmenix.android.sdk.module.home.right;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

public final class MoreFuncDialog extends HHBaseBottomDialog {
    private RecyclerView mRecyclerView;

    public MoreFuncDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_more_function_dialog_layout);
    }

    /**
     * Relies on mRecyclerView having been set by initUI. The caller's listener runs before
     * dismiss, so it sees the dialog still showing. Null data leaves the grid without an adapter,
     * and the dialog is returned for chaining.
     */
    public MoreFuncDialog bindData(List<FuncItemInfo> data, BaseAdapter.OnItemClickListener listener) {
        if (null != data) {
            BaseAdapter adapter = new FuncAdapter(data);
            adapter.addOnItemClickListener((baseAdapter, view, position) -> {
                if (null != listener) listener.onItemClick(baseAdapter, view, position);
                dismiss();
            });
            mRecyclerView.setAdapter(adapter);
        }
        return this;
    }

    @Override
    public boolean canTouchDismiss() {
        return true;
    }

    @Override
    public void initUI() {
        // A missing view is logged rather than thrown, which leaves mRecyclerView null for
        // bindData.
        try {
            mRecyclerView = findViewById(R.id.hh_sdk_more_list);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            findViewById(R.id.hh_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            Logger.e("MoreFuncDialog initUI error:" + e.getMessage());
        }
    }
}
