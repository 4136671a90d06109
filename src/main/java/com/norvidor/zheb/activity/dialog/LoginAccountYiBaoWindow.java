/*
 * Shows a full-width popup listing saved login accounts. upadteList passes a list to the inner
 * adapter by reference and closes the popup if it is empty. A row tap hands its UserAccount to
 * obtainTiem on the OnSelectItemClickListener and dismisses. A tap on a row's delete icon does
 * four things: it deletes the account through UserDBManager, wipes the username and tokenid
 * preferences if they belong to that account, removes the row from the shared list and refreshes.
 * When nothing is left, the popup dismisses.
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

public class LoginAccountYiBaoWindow extends YiBaoWindow implements View.OnClickListener {
    /**
     * Starts empty and is replaced, not filled, by upadteList.
     */
    private ArrayList<UserAccount> accountlist = new ArrayList<UserAccount>();
    private ListView mWindowListView;
    private LoginAccountAdapter mAccountAdapter;

    private OnSelectItemClickListener mOnItemClickListener;

    public LoginAccountYiBaoWindow(Context context) {
        super(context, R.layout.longin_first_frame);


    }

    @Override
    public void initState() {
        setFullWidth();
        mWindowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a registered listener leads to dismissal; with none set, row taps are
                // ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.obtainTiem(mAccountAdapter.getItem(i));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initUI() {
        mWindowListView = (ListView) findViewById(R.id.longin_account_list);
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
     * accountlist must be non-null because its size is checked after the adapter gets it. The
     * adapter keeps the same object, so later deletions shrink the caller's list too.
     */
    public void upadteList(ArrayList<UserAccount> accountlist) {
        this.accountlist = accountlist;
        mAccountAdapter.updateAccountList(this.accountlist);
        if (this.accountlist.size() == 0){
            dismiss();
        }
    }

    /**
     * Holds the account list only by reference, taken from updateAccountList.
     */
    public class LoginAccountAdapter extends YiBaoBaseAdapter implements View.OnClickListener{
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
            // A null view means no recycled row, so a new one is inflated and its child views are
            // cached in a ViewHolder tag.
            if (view == null) {
                holder = new ViewHolder();
                returnView = createView(R.layout.longin_first_frame_item, viewGroup);
                holder.mImageIcon = (ImageView) returnView.findViewById(R.id.clearn_accout);
                holder.mTextTitle = (TextView) returnView.findViewById(R.id.account_context);
                returnView.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
                returnView = view;
            }

            UserAccount account = getItem(i);
            holder.mTextTitle.setText(account.account);
            // The position is stored on the delete icon because all icons share one listener.
            // Rebinding after notifyDataSetChanged rewrites it, so the tags stay aligned with the
            // list after a removal.
            holder.mImageIcon.setTag(Integer.valueOf(i));
            holder.mImageIcon.setOnClickListener(this);
            return returnView;
        }

        @Override
        public int getCount() {
            // Reports zero before any list is set; getItem has no such guard and relies on a list
            // existing.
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
                String username = PreferenceUtils.getString(LoginAccountYiBaoWindow.this.getContext(), "username", "");
                // Example: if the remembered "username" equals the deleted account, both username
                // and tokenid are blanked, so that login is no longer remembered.
                if (item.account.equals(username)) {
                    PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "username", "");
                    PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "tokenid", "");
                }
                // Uses the adapter's mContext, then removes the same position from the list shared
                // with the outer window.
                UserDBManager.deleteAccount(mContext, mAccountlist.get(i).account);
                remove(i);
                notifyDataSetChanged();
                // Dismisses as soon as the last row is deleted, so the popup never shows an empty
                // list.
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
        void obtainTiem(UserAccount account);
    }
}
