/*
 * Feeds a list view with a user's evaluation records, one row per UserEvaluate. Callers push data
 * through updateData, which either replaces or extends the backing list and then refreshes the
 * view. getView then recycles rows through a ViewHolder stored as the row's tag. It fills in the
 * place name, a rating label from CommAppUtils.commentContext, three scores and a formatted time,
 * plus the optional content and reply lines, each of which is hidden when it has no text.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.UserEvaluate;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateAdapter extends YiBaoBaseAdapter implements View.OnClickListener{

	/**
	 * Created empty in the constructor and only ever changed in place, so after construction it is
	 * not null.
	 */
	private List<UserEvaluate> mList;


	public MyEvaluateAdapter(Context context){
		super(context);
		mList = new ArrayList<UserEvaluate>();
	}

	/**
	 * With empty true the list is cleared before adding, so a null list then leaves the view
	 * blank. With empty false the new records are appended after the current ones, so 10 rows plus
	 * 5 gives 15.
	 */
	public void updateData(List<UserEvaluate> list, boolean empty) {
		if (empty) {
			mList.clear();
		}
		
		if (list != null) {
			mList.addAll(list);
		}
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public UserEvaluate getItem(int i) {
		return mList != null ? mList.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View itemView, ViewGroup viewGroup) {
		ViewHolder holder;
		// Only a fresh row inflates the layout and looks up its child views; a recycled row reuses
		// the holder saved as its tag.
		if (itemView == null) {
			itemView = createView(R.layout.evaluate_item, viewGroup);
			holder = new ViewHolder();
			holder.mTextName = (TextView) itemView.findViewById(R.id.evaluate_rsname);
			holder.mTextEvaluateState = (Button) itemView.findViewById(R.id.evaluate_state);
			holder.mTextEvaluateProduct = (TextView) itemView.findViewById(R.id.evaluate_product);
			holder.mTextEvaluateEnvironment = (TextView) itemView.findViewById(R.id.evaluate_environment);
			holder.mTextEvaluateService = (TextView) itemView.findViewById(R.id.evaluate_service);
			holder.mTextShowEvaluate = (TextView) itemView.findViewById(R.id.evaluate_showevaluate);
			holder.mTextEvaluateTime = (TextView) itemView.findViewById(R.id.evaluate_time);
			holder.mTextMerchantReply = (TextView) itemView.findViewById(R.id.evaluate_merchantreply);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}
		UserEvaluate item = getItem(i);
		if (item != null) {
			holder.mTextName.setText(item.getRsName());
			holder.mTextEvaluateState.setText(CommAppUtils.commentContext(item.getComment().shortValue()));
			// Appending an empty string turns the score into text, so setText displays the number
			// itself.
			holder.mTextEvaluateProduct.setText(item.getGoods() + "");
			holder.mTextEvaluateEnvironment.setText(item.getEnvironment() + "");
			holder.mTextEvaluateService.setText(item.getServer() + "");
			// Visibility is set in both branches because a recycled row may still carry the shown
			// or hidden state of the item it displayed before.
			if (item.getUetContent() == null || item.getUetContent().equals("")){
				holder.mTextShowEvaluate.setVisibility(View.GONE);
			}else{
				holder.mTextShowEvaluate.setVisibility(View.VISIBLE);
				holder.mTextShowEvaluate.setText(item.getUetContent());
			}
			holder.mTextEvaluateTime.setText(TimeUtil.getDateYmdHm(item.getUetDate()));
			if (item.getEbaoReply() != null && !item.getEbaoReply().equals("")){
				holder.mTextMerchantReply.setVisibility(View.VISIBLE);
				holder.mTextMerchantReply.setText("【小保回复】：" + item.getEbaoReply());
			}else{
				holder.mTextMerchantReply.setVisibility(View.GONE);
			}
		}
		return itemView;
	}
	
	public static class ViewHolder{
		public TextView mTextName;		//机构名称
		public Button mTextEvaluateState;	//评价
		public TextView mTextEvaluateProduct;	//服务
		public TextView mTextEvaluateEnvironment;	//环境
		public TextView mTextEvaluateService;		//态度
		public TextView mTextShowEvaluate;		//评价内容
		public TextView mTextEvaluateTime;		//评价时间
		public TextView mTextMerchantReply;		//商家回复
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}
}
