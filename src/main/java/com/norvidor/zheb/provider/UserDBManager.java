/*
 * Reads and writes saved login accounts through the content resolver at UserDBAdapter.CONTENT_URI,
 * so every call goes through whatever provider serves that URI. saveAccount inserts or updates a
 * row keyed by user id and account and stamps its login time. getUserList reads all rows with the
 * newest login first, and the two update methods change the thumbnail or password on every row
 * with a given user id.
 */
package com.norvidor.zheb.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class UserDBManager {
	/**
	 * 删除指定账号
	 */
	public static void deleteAccount(Context context, String account) {
		// Removes every row whose user_account equals the argument; nothing is thrown when no row
		// matches.
		String where = "user_account=?";
		context.getContentResolver().delete(UserDBAdapter.CONTENT_URI, where,
				new String[]{String.valueOf(account)});
	}
	
	public static ArrayList<UserAccount> getUserList(Context context){
		ArrayList<UserAccount> userAccounts = new ArrayList<UserAccount>();
		// Most recent login_time first, so the latest account used is at index 0.
		String ORDER = "login_time DESC";
		// Any exception, such as a missing column from getColumnIndexOrThrow, is swallowed and the
		// accounts read before it are returned. An empty list comes back when the query returns
		// null or no rows.
		try{
			Cursor cursor = context.getContentResolver().query(UserDBAdapter.CONTENT_URI,
					null, null, null, ORDER);
			if(cursor != null){
				int count = cursor.getCount();
				int i = 0;
				while(i < count){
					cursor.moveToPosition(i);
					UserAccount userAccount = new UserAccount();
					userAccount.userId = cursor.getInt(cursor.getColumnIndexOrThrow("user_id"));
					userAccount.account = cursor.getString(cursor.getColumnIndexOrThrow("user_account"));
					userAccount.password = cursor.getString(cursor.getColumnIndexOrThrow("user_password"));
					userAccount.headThumb = cursor.getString(cursor.getColumnIndexOrThrow("user_thumb"));
					userAccounts.add(userAccount);
					i ++;
				}
				cursor.close();
			}
		}catch(Exception e){
		}
		return userAccounts;
	}
	
	public static void saveAccount(Context context, String userId,
			String account) {
		ContentValues values = new ContentValues();
		values.put("user_id", userId);
		if (account != null) {
			values.put("user_account", account);
		}
		
		values.put("login_time", System.currentTimeMillis());

		String where = "user_id=? AND user_account=?";
		String[] whereArgs = new String[]{String.valueOf(userId), String.valueOf(account)};
		// Update returns the number of rows changed. Zero means no row has this user id and
		// account pair yet, so the same values are inserted as a new row.
		if(context.getContentResolver().update(UserDBAdapter.CONTENT_URI, values, where, whereArgs) < 1){
			context.getContentResolver().insert(UserDBAdapter.CONTENT_URI, values);
		}
	}

	public static void updateHeadThumb(Context context, String userId,
			String thumb) {
		// A null thumb leaves the stored value untouched.
		if (thumb != null) {
			ContentValues values = new ContentValues();
			values.put("user_thumb", thumb);
			String where = "user_id=?";
			ContentResolver cr = context.getContentResolver();
			cr.update(UserDBAdapter.CONTENT_URI, values, where, new String[]{String.valueOf(userId)});
		}
	}

	public static void updatePassword(Context context, String userId,
			String password) {
		if (password != null) {
			ContentValues values = new ContentValues();
			values.put("user_password", password);
			String where = "user_id=?";
			ContentResolver cr = context.getContentResolver();
			cr.update(UserDBAdapter.CONTENT_URI, values, where, new String[]{String.valueOf(userId)});
		}
	}
}
