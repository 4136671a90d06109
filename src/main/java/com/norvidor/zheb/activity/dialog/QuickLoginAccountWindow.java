/*
 * Shows a popup listing saved login accounts; tapping a row hands that account to the registered
 * listener and closes the popup. Each row's clear icon deletes the account from the database and
 * from the list, and also clears the stored username and token when it is the account currently
 * saved. upadteList supplies the accounts, and the popup dismisses itself whenever the list
 * becomes empty.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.base.YiBaoWindow;
import com.norvidor.zheb.provider.UserAccount;
import com.norvidor.zheb.provider.UserDBManager;

import java.util.ArrayList;

public class QuickLoginAccountWindow extends YiBaoWindow implements View.OnClickListener{
	private ListView mWindowListView;
	private LoginAccountAdapter mAccountAdapter;
	private OnSelectItemClickListener mOnItemClickListener;
	/**
	 * After upadteList this is the same list object the adapter holds, so removals made by the
	 * adapter show here too.
	 */
	private ArrayList<UserAccount> accountlist = new ArrayList<UserAccount>();
	
	public QuickLoginAccountWindow(Context context) {
		super(context, R.layout.pop_quick_login_account);
	}

	@Override
	public void initManager() {
		// Depends on the adapter created in initUI.
		mWindowListView.setAdapter(mAccountAdapter);
	}

	@Override
	public void initState() {
		setFullWidth();
		
		mWindowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Without a listener a row tap does nothing, not even closing the popup.
				if (mOnItemClickListener != null) {
					mOnItemClickListener.obtainTiem(mAccountAdapter.getItem(position));
					dismiss();
				}
				
			}
		});
		
	}

	@Override
	public void initUI() {
		mWindowListView = (ListView)findViewById(R.id.longin_account_list);
		mAccountAdapter = new LoginAccountAdapter(getContext());
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	public class LoginAccountAdapter extends YiBaoBaseAdapter implements View.OnClickListener{
		private ArrayList<UserAccount> mAccountlist;

		public LoginAccountAdapter(Context context) {
			super(context);
		}

		@Override
		public int getCount() {
			// Reports no rows until a list has been supplied.
			if (mAccountlist == null) {
				return 0;
			}
			return mAccountlist.size();
		}

		@Override
		public UserAccount getItem(int position) {
			return mAccountlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View contentView;
			ViewHolder holder;
			// Inflates a row only when no recycled view is given, caching its child views in a
			// ViewHolder tag for reuse.
			if (convertView == null) {
				holder = new ViewHolder();
				contentView = createView(R.layout.longin_first_frame_item, parent);
				holder.mImageIcon = (ImageView)contentView.findViewById(R.id.clearn_accout);
				holder.mTextTitle = (TextView)contentView.findViewById(R.id.account_context);
				
				contentView.setTag(holder);
				
			}else{
				contentView = convertView;
				holder = (ViewHolder)contentView.getTag();
			}
			
			UserAccount data = getItem(position);
			holder.mTextTitle.setText(data.account);
			
			// The position is rebound on every call, so a recycled row's clear icon always points
			// at the row it currently shows; the shared click handler reads it back.
			holder.mImageIcon.setTag(position);
			holder.mImageIcon.setOnClickListener(this);
			
			return contentView;
		}
		
		public void updateAccountList(ArrayList<UserAccount> list){
			mAccountlist = list;
			notifyDataSetChanged();
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.clearn_accout) {
				int index = (Integer)v.getTag();
				UserAccount data = getItem(index);
				// Compares the row with the saved username; a match clears both the username and
				// tokenid preferences, logging that account out.
				String username = PreferenceUtils.getString(QuickLoginAccountWindow.this.getContext(), "username", "");

				if (data.account.equals(username)) {
					PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "username",""); //退账号
					PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "tokenid",""); //退账号
				}
				// Deletes from the database first, then from the in-memory list, and refreshes the
				// rows.
				UserDBManager.deleteAccount(mContext, mAccountlist.get(index).account);
				remove(index);
				notifyDataSetChanged();
				// Closes the popup once the last account has been removed.
				if (getCount() == 0) {
					QuickLoginAccountWindow.this.dismiss();
				}
			}
		}
		
		private void remove(int index){
			mAccountlist.remove(index);
		}
		
		public class ViewHolder {
			public ImageView mImageIcon;
			public TextView mTextTitle;
		}
	}
	
	public interface OnSelectItemClickListener{
		void obtainTiem(UserAccount tiem);
	}
	
	public void setOnSelectItemClickListener(OnSelectItemClickListener listener){
		mOnItemClickListener = listener;
	}
	
	public void upadteList(ArrayList<UserAccount> list){
		accountlist = list;
		mAccountAdapter.updateAccountList(accountlist);
		// An empty list closes the popup at once, so it is never left open with no rows.
		if (accountlist.size() == 0) {
			dismiss();
		}
	}
}
