/*
 * Pops up a full-width list of saved accounts for choosing or removing one. updateList hands a
 * list to the inner adapter. Tapping a row gives that UserAccount to the OnSelectItemClickListener
 * and closes the window. Tapping a row's delete icon removes the account through UserDBManager,
 * clears the stored username and tokenid if it was the remembered login, and drops the row. The
 * window and adapter hold the same ArrayList object, so removals also change the caller's list.
 * The window dismisses itself whenever that list becomes empty.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeWindow;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.provider.UserAccount;
import com.norvidor.zheb.provider.UserDBManager;

import java.util.ArrayList;

public class LoginAccountListAutoSizeWindow extends YiBaoAutoSizeWindow implements View.OnClickListener {
    /**
     * Starts empty and is replaced by reference in updateList.
     */
    private ArrayList<UserAccount> accountlist = new ArrayList<UserAccount>();
    private ListView mWindowListView;
    private LoginAccountAdapter mAccountAdapter;

    private OnSelectItemClickListener mOnItemClickListener;

    public LoginAccountListAutoSizeWindow(Context context) {
        super(context, R.layout.login_first_autosize_frame);


    }

    @Override
    public void initState() {
        setFullWidth();
        mWindowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Without a listener the tap does nothing, not even dismiss.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.obtainItem(mAccountAdapter.getItem(i));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initUI() {
        mWindowListView = (ListView) findViewById(R.id.lv_account_list);
        mAccountAdapter = new LoginAccountAdapter(getContext());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initManager() {
        mWindowListView.setAdapter(mAccountAdapter);
    }

    public void setOnSelectItemClickListener(OnSelectItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The list must not be null, since its size is read right after. An empty list dismisses at
     * once.
     */
    public void updateList(ArrayList<UserAccount> accountlist) {
        this.accountlist = accountlist;
        mAccountAdapter.updateAccountList(this.accountlist);
        if (this.accountlist.size() == 0){
            dismiss();
        }
    }

    /**
     * Binds the ListView to the list given in updateAccountList without copying it.
     */
    public class LoginAccountAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener {
        private ArrayList<UserAccount> mAccountlist;

        public LoginAccountAdapter(Context context) {
            super(context);
        }

        public class ViewHolder {
            public ImageView mImageIcon;
            public TextView mTextTitle;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View returnView;
            ViewHolder holder;
            // Reuses a recycled row and its ViewHolder when one is passed in, so findViewById runs
            // once per row view.
            if (view == null) {
                holder = new ViewHolder();
                returnView = createView(R.layout.login_first_frame_autosize_item, viewGroup);
                holder.mImageIcon = (ImageView) returnView.findViewById(R.id.clearn_accout);
                holder.mTextTitle = (TextView) returnView.findViewById(R.id.account_context);
                returnView.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
                returnView = view;
            }

            UserAccount account = getItem(i);
            holder.mTextTitle.setText(account.account);
            // One listener serves every delete icon, so the row position travels in the icon's
            // tag. Each rebind rewrites it, so after a removal and notifyDataSetChanged the tags
            // match the shifted positions.
            holder.mImageIcon.setTag(Integer.valueOf(i));
            holder.mImageIcon.setOnClickListener(this);
            return returnView;
        }

        @Override
        public int getCount() {
            // Returns 0 until updateAccountList supplies a list, so the ListView can bind before
            // data arrives.
            return mAccountlist == null ? 0 : mAccountlist.size();
        }

        @Override
        public UserAccount getItem(int i) {
            return mAccountlist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.clearn_accout){
                int i = (Integer) v.getTag();
                UserAccount item = getItem(i);
                String username = PreferenceUtils.getString(LoginAccountListAutoSizeWindow.this.getContext(), "username", "");
                // Example: deleting account A while the "username" preference holds A also blanks
                // username and tokenid, so the deleted account stays neither remembered nor logged
                // in.
                if (item.account.equals(username)) {
                    PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "username", "");
                    PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "tokenid", "");
                }
                UserDBManager.deleteAccount(v.getContext(), mAccountlist.get(i).account);
                // Removes from the shared list that the outer window also references; the refresh
                // then rebinds rows at their new positions.
                remove(i);
                notifyDataSetChanged();
                // Closes the popup once the last account is deleted, so no empty list stays on
                // screen.
                if (getCount() == 0){
                    dismiss();
                }
            }
        }
        private void remove(int pos){
            mAccountlist.remove(pos);
        }

        public void updateAccountList(ArrayList<UserAccount> accountlist) {
            mAccountlist = accountlist;
            notifyDataSetChanged();
        }
    }
    public interface OnSelectItemClickListener{
        void obtainItem(UserAccount account);
    }
}
