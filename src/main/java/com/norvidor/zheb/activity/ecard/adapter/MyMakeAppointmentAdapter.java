/*
 * Shows a user's bookings in a list and lets them change or cancel a pending one. The host passes
 * the list through updateData, and getView builds each row from a Book: name, gender, age and
 * marital status on one line, a coloured state badge, the exam unit, a date, and a type label and
 * icon chosen by group id. Pressing update starts an edit screen for a result. Pressing cancel
 * opens one shared confirm dialog, and its OK calls ebTerminateBook to send the terminate request.
 * The context given to the constructor is cast to Activity and to BaseActivity, so it must be one.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.BaseActivity;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.ecard.request.EbTerminateBookRequest;
import com.norvidor.protocal.model.Book;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.DeleteImageDialog;
import com.norvidor.zheb.activity.ecard.UpdateAppoinmentExamActivity;
import com.norvidor.zheb.activity.ecard.UpdateAppointmentActivity;

import java.util.List;

public class MyMakeAppointmentAdapter extends YiBaoBaseAdapter implements OnClickListener {

	private List<Book> mBookdetailList;
	/**
	 * Request code used by both edit screens; the host activity's onActivityResult receives it
	 * with the result.
	 */
	public final static int REQUEST_CODE = 0;
	private Intent mIntent;
	private int mGender = 0;
	/**
	 * Built on the first cancel press and reused for every later one, so its OK listener reads the
	 * book from mBookdetailObjtag instead of capturing it.
	 */
	private DeleteImageDialog mDialog;
	private Context mContext;
	/**
	 * Book whose cancel button was pressed last; the shared dialog's OK acts on this book.
	 */
	private Book mBookdetailObjtag = null;

	public MyMakeAppointmentAdapter(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Replaces the shown list; passing null empties it, because getCount then returns 0.
	 */
	public void updateData(List<Book> bookdetailList) {
		mBookdetailList = bookdetailList;
		notifyDataSetChanged();
	}

	public int getCount() {
		return mBookdetailList != null ? mBookdetailList.size() : 0;
	}

	public Object getItem(int position) {
		return mBookdetailList != null ? mBookdetailList.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		private TextView mTextNameAge;
		private TextView mTextAdress;
		private TextView mTextPrice;
		private TextView mTextUpdateappoinment;
		private TextView mTextCancelappoinment;
		private TextView mTextTypeShow;
		private TextView mTextState;
		private RelativeLayout mLinGonelayout;
		private ImageView mImageType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		// Inflates and looks up the row views only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			view = createView(R.layout.my_makeappointment_list_item, parent);
			holder.mTextNameAge = (TextView) view.findViewById(R.id.make_appoitment_name);
			holder.mTextAdress = (TextView) view.findViewById(R.id.make_appoitment_address);
			holder.mTextPrice = (TextView) view.findViewById(R.id.make_appoitment_time);
			holder.mTextUpdateappoinment = (TextView) view.findViewById(R.id.update_appoinment);
			holder.mTextCancelappoinment = (TextView) view.findViewById(R.id.cancel_appoinment);
			holder.mTextTypeShow = (TextView) view.findViewById(R.id.make_appointment_texttype);
			holder.mLinGonelayout = (RelativeLayout) view.findViewById(R.id.make_gonelayout);
			holder.mTextState = (TextView) view.findViewById(R.id.make_state);
			holder.mImageType = (ImageView) view.findViewById(R.id.data_type);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		// The list is non-null here, because getCount returns 0 for a null list and then no rows
		// are requested.
		final Book bookdetailObj = mBookdetailList.get(position);
		int martialStatus = 0;
		if (bookdetailObj.getMaritalStatus() != null) {
			martialStatus = bookdetailObj.getMaritalStatus();
		}
		// Only pending bookings (state 1) can be edited or cancelled. The buttons and their layout
		// are shown for those bookings and hidden for every other state, which also clears what a
		// recycled row showed.
		if (bookdetailObj.getState() == 1) {
			holder.mTextUpdateappoinment.setVisibility(View.VISIBLE);
			holder.mTextCancelappoinment.setVisibility(View.VISIBLE);
			holder.mLinGonelayout.setVisibility(View.VISIBLE);
		} else {
			holder.mTextUpdateappoinment.setVisibility(View.GONE);
			holder.mLinGonelayout.setVisibility(View.GONE);
			holder.mTextCancelappoinment.setVisibility(View.GONE);
		}

		// Marital label: 0 invalid, 1 unmarried, 2 married; any other value leaves the label
		// empty, and a null status counts as 0.
		String stateStr = "";
		if (martialStatus == 0) {
			stateStr = "无效";
		} else if (martialStatus == 1) {
			stateStr = "未婚";
		} else if (martialStatus == 2) {
			stateStr = "已婚";
		}
		if (bookdetailObj.getGender() != null) {
			mGender = bookdetailObj.getGender();
		}

		// Gender label: 0 not filled, 1 male, 2 female; any other value leaves the label empty.
		String gener = "";
		if (mGender == 0) {
			gener = "未填";
		} else if (mGender == 1) {
			gener = "男";
		} else if (mGender == 2) {
			gener = "女";
		}

		// Names longer than 13 characters are cut: a 15-character name shows its first 11
		// characters plus an ellipsis, while a 13-character name is shown whole.
		if (bookdetailObj.getName().length() > 13) {
			holder.mTextNameAge.setText(bookdetailObj.getName().substring(0, 11) + "...  " + gener + "  "
					+ bookdetailObj.getAge() + "岁  " + stateStr);
		} else {
			holder.mTextNameAge.setText(bookdetailObj.getName() + "  " + gener + "  " + bookdetailObj.getAge() + "岁  "
					+ stateStr);
		}

		// State badge: 1 pending, 2 accepted, 4 cancelled, 5 success; any other state keeps the
		// pending background with empty text.
		int backgroundState = R.drawable.btn_accept;
		String s = "";
		if (bookdetailObj.getState() == 1) {
			s = "待受理";
		} else if (bookdetailObj.getState() == 2) {
			backgroundState = R.drawable.btn_accepted;
			s = "已受理";
		} else if (bookdetailObj.getState() == 4) {
			backgroundState = R.drawable.btn_cancel;
			s = "已取消";
		} else if (bookdetailObj.getState() == 5) {
			backgroundState = R.drawable.btn_succeed;
			s = "成功";
		}
		holder.mTextState.setText(s);
		holder.mTextState.setBackgroundResource(backgroundState);
		holder.mTextAdress.setText(bookdetailObj.getExamUnit());
		// Both buttons carry the row's Book in their tag, so the cancel handler reads the book
		// from the pressed view.
		holder.mTextUpdateappoinment.setTag(bookdetailObj);
		holder.mTextCancelappoinment.setTag(bookdetailObj);
		// Group id picks the type label, icon and date. A recuperation booking shows a check-in to
		// check-out range. The hospital registration, expert registration and surgery groups, and
		// every unlisted id, show the booking time; any unlisted id falls back to physical exam.
		if (bookdetailObj.getGroupId() != null) {
			// 疗养 10000011
			if (bookdetailObj.getGroupId().equals("10000011")) {
				if (bookdetailObj.getCheckinTime() != null) {
					holder.mTextPrice.setText(TimeUtil.getDateYmd(bookdetailObj.getCheckinTime()) + " 至 "
							+ TimeUtil.getDateYmd(bookdetailObj.getCheckoutTime()));
				}
				holder.mTextTypeShow.setText(" 疗养 ");
				holder.mImageType.setBackgroundResource(R.drawable.order_icon_recuperat);
				// 知名医院挂号 10000012
			} else if (bookdetailObj.getGroupId().equals("10000012")) {
				if (bookdetailObj.getTime() != null) {
					holder.mTextPrice.setText(TimeUtil.getDateYmd(bookdetailObj.getTime()));
				}
				holder.mTextTypeShow.setText(" 知名医院挂号 ");
				holder.mImageType.setBackgroundResource(R.drawable.order_icon_hospital);
				// 专家挂号 10000013
			} else if (bookdetailObj.getGroupId().equals("10000013")) {
				if (bookdetailObj.getTime() != null) {
					holder.mTextPrice.setText(TimeUtil.getDateYmd(bookdetailObj.getTime()));
				}
				holder.mTextTypeShow.setText(" 专家挂号 ");
				holder.mImageType.setBackgroundResource(R.drawable.order_icon_expert);
				// 手术预约 10000014
			} else if (bookdetailObj.getGroupId().equals("10000014")) {
				if (bookdetailObj.getTime() != null) {
					holder.mTextPrice.setText(TimeUtil.getDateYmd(bookdetailObj.getTime()));
				}
				holder.mTextTypeShow.setText(" 手术预约 ");
				holder.mImageType.setBackgroundResource(R.drawable.order_icon_operation);
				// 体检
			} else {
				if (bookdetailObj.getTime() != null) {
					holder.mTextPrice.setText(TimeUtil.getDateYmd(bookdetailObj.getTime()));
				}
				holder.mTextTypeShow.setText(" 体检 ");
				holder.mImageType.setBackgroundResource(R.drawable.order_icon_examination);
			}
		}
		holder.mTextUpdateappoinment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Recuperation bookings go to UpdateAppointmentActivity with the book and team
				// ids; every other group goes to the exam edit screen with the book id and its
				// group id. Both ids are sent as strings.
				if (bookdetailObj.getGroupId() != null) {
					if (bookdetailObj.getGroupId().equals("10000011")) {
						mIntent = new Intent(mContext, UpdateAppointmentActivity.class);
						mIntent.putExtra("mDetailBookid", "" + bookdetailObj.getBookId());
						mIntent.putExtra("mDetailTeamid", "" + bookdetailObj.getTeamId());
						((Activity) mContext).startActivityForResult(mIntent, REQUEST_CODE);
					} else {
						mIntent = new Intent(mContext, UpdateAppoinmentExamActivity.class);
						mIntent.putExtra("mDetailBookid", "" + bookdetailObj.getBookId());
						mIntent.putExtra("groupd_id", bookdetailObj.getGroupId());
						((Activity) mContext).startActivityForResult(mIntent, REQUEST_CODE);
					}
				}
			}
		});
		holder.mTextCancelappoinment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mBookdetailObjtag = (Book) v.getTag();

				// Creates the dialog only once; later presses just update mBookdetailObjtag and
				// show the dialog again.
				if (mDialog == null) {
					mDialog = new DeleteImageDialog(mContext);
					mDialog.setMessage("确认取消订单?");
					mDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {

						@Override
						public void onActionOK() {
							ebTerminateBook(mBookdetailObjtag.getBookId());
						}

					});
				}
				mDialog.show();
			}

		});

		return view;
	}

	/**
	 * Dismisses the shared confirm dialog if one was ever created, and does nothing otherwise.
	 */
	public void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Shows the host's loading indicator, then queues a terminate request for the given book id
	 * through the base adapter's addRequest.
	 */
	public void ebTerminateBook(int book_id) {
		((BaseActivity) mContext).setLoadingVisible(true);
		EbTerminateBookRequest request = new EbTerminateBookRequest();
		request.setBook_id(book_id);
		addRequest(request, new PostDataCreator<>().getPostData(request));

	}
}
