/*
 * Shows head-icon choices in a horizontal list that never overscrolls, over a root view that
 * closes the dialog when tapped. initManager creates the adapter, and picks are reported through
 * the adapter's image click listener.
 */
package com.norvidor.zheb.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.personal.adapter.SelectHeadIconAdapter;

public class SelectHeadIconDialog extends YiBaoDialog {

	private RecyclerView mRecyclerView;
	private SelectHeadIconAdapter mSelectHeadAdapter;
	private View mViewHeadImage;
	private Button mBtnCancel;

	public SelectHeadIconDialog(Context context) {
		super(context, R.layout.dialog_select_icon, com.norvidor.base_ui.R.style.hkwbasedialog);
	}

	@Override
	public void initUI() {
		mRecyclerView = (RecyclerView) findViewById(R.id.select_headicon);
		mRecyclerView.setVisibility(View.VISIBLE);
		mBtnCancel = (Button) findViewById(R.id.cancel_head);
		mViewHeadImage = findViewById(R.id.view_headimage_root);
		mBtnCancel.setOnClickListener(this);
		mViewHeadImage.setOnClickListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(RecyclerView.HORIZONTAL);
		mRecyclerView.setLayoutManager(layoutManager);
		// Horizontal layout so the icons scroll sideways in a single row.
		mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@SuppressLint("NewApi")
	@Override
	public void initManager() {
		mSelectHeadAdapter = new SelectHeadIconAdapter();
		mRecyclerView.setAdapter(mSelectHeadAdapter);
	}

	@Override
	public void initState() {
		// Stretches the dialog to full width once the views and adapter are set up.
		setFullWidth();
	}

	@Override
	public void onClick(View v) {
		// Tapping the root view behaves the same as cancel.
		if(v==mBtnCancel||v==mViewHeadImage){
			dismiss();
		}
	}

	/**
	 * Forwards to the adapter, which is null until initManager has run.
	 */
	public void setSelectImageClickListener(SelectHeadIconAdapter.SelectImageClickListener listener){
		mSelectHeadAdapter.setImageClickListener(listener);
	}
}
