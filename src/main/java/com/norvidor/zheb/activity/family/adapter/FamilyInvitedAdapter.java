/*
 * Lists pending family invitations, each with a name label, an avatar loaded through Glide, and a
 * "look" button. The label joins the role name with the real name in parentheses. Pressing the
 * button hands that row's FamilyInvite to the OnLookListener, if one is set. Rows are reused
 * through a holder stored in the view tag, and update replaces the data set.
 */
package com.norvidor.zheb.activity.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.family.FamilyInvite;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FamilyInvitedAdapter extends YiBaoBaseAdapter {

	/**
	 * Read at click time, not at bind time. A listener set after rows are drawn still receives
	 * their clicks.
	 */
	private OnLookListener mListener;
	private List<FamilyInvite> mData = new ArrayList<FamilyInvite>();

	public static class ViewHolder {
		
		private TextView mTvName;
		private ImageView mIvAvatar;
		private Button mBtnLook;
		
        public ViewHolder(View convertView) {
            mTvName = (TextView) convertView.findViewById(R.id.tv_invited_name);
            mIvAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            mBtnLook = (Button) convertView.findViewById(R.id.btn_look);
       }
		
		/**
		 * Static accessors expose the holder's private views to the adapter.
		 */
		public static Button getLinkView(ViewHolder holder) {
			return holder.mBtnLook;
		}

		public static ImageView getAvatarView(ViewHolder holder) {
			return holder.mIvAvatar;
		}

		public static TextView getNameView(ViewHolder holder) {
			return holder.mTvName;
		}


	}
	
	public void setOnLookListener(OnLookListener lis) {
		this.mListener = lis;
	}
	
	public interface OnLookListener {
		public void onLook(FamilyInvite info);
	}
	
	/**
	 * Lets the row click handlers read the adapter's current listener.
	 */
	public static OnLookListener getOnLookListener(FamilyInvitedAdapter adapter) {
		return adapter.mListener;
	}
	
	public FamilyInvitedAdapter(Context ctx) {
		super(ctx);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = createView(R.layout.layout_family_invited_list_item, parent);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final FamilyInvite info = (FamilyInvite) getItem(position);
        // Example: role "A" with real name "B" gives "A(B)". Only a real name gives "(B)". Both
        // empty gives an empty label.
        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(info.getFamily_role_name())){
            stringBuilder.append(info.getFamily_role_name());
        }
        if(!TextUtils.isEmpty(info.getReal_name())){
            stringBuilder.append("(");
            stringBuilder.append(info.getReal_name());
            stringBuilder.append(")");
        }
		ViewHolder.getNameView(holder).setText(stringBuilder.toString());
		ViewHolder.getLinkView(holder).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener set, the button press is ignored.
				if (FamilyInvitedAdapter.getOnLookListener(FamilyInvitedAdapter.this) != null) {
					FamilyInvitedAdapter.getOnLookListener(FamilyInvitedAdapter.this).onLook(info);
				}
			}
		});
        
        //绑定头像
		if(!TextUtils.isEmpty(info.getHead_thumb())){
			// Loads the avatar through the adapter's Glide request manager.
			ImageLoader.loadImageGlide(mRequestManager, ViewHolder.getAvatarView(holder), info.getHead_thumb());
		} else {
			// Clears the image when there is no thumbnail, so a reused row does not show another
			// invite's avatar.
			ViewHolder.getAvatarView(holder).setImageDrawable(null);
		}
        
		return convertView;
	}
	
	/**
	 * A null list leaves the rows unchanged. Otherwise the old invites are dropped and the new
	 * ones shown.
	 */
	public void update(List<FamilyInvite> da) {
		if (da != null) {
			mData.clear();
			mData.addAll(da);
			notifyDataSetChanged();
		}
	}
}
