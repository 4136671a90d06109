/*
 * Shows a caller-built PopupWindow next to an anchor view, with placement chosen by platform
 * level. Below Android N each method drops it down under the anchor; from N on it either offsets
 * from the window bottom or caps the popup height to the space under the anchor. Each method first
 * sets a background and outside-touch dismissal, and nothing is kept between calls.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.utils.ViewUtils;

public class AppPopWindow {


	public static void pricereadiotype(View imgbtn, PopupWindow popupWindow) {
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// This is the offset above the bottom edge: a scaled 88 units plus the status bar, to
		// which the anchor height is added. With scale 1.5, a 60 px status bar and a 100 px
		// anchor, y is 132+60+100=292 px.
		int mHeight=(int) (ResolutionUtils.getScaleHeight() * 88f)+ViewUtils.getStatusBarHeight(imgbtn.getContext());
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			popupWindow.showAsDropDown(
					imgbtn);
		} else {
			popupWindow.showAtLocation(imgbtn, Gravity.BOTTOM, 0, imgbtn.getHeight()+mHeight);
		}
	}

	public static void pricereadioOrder(View imgbtn, PopupWindow popupWindow) {
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		int mHeight=(int) (ResolutionUtils.getScaleHeight() * 88f)+ViewUtils.getStatusBarHeight(imgbtn.getContext());
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			popupWindow.showAsDropDown(
					imgbtn);
		} else {

			popupWindow.showAtLocation(imgbtn, Gravity.BOTTOM, 0, imgbtn.getHeight()+mHeight);
		}
	}

	/*****
	 * 市下拉列表
	 * 
	 * @param imgbtn
	 */
	public static void pricereaCity(View imgbtn, PopupWindow popupWindow) {
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(false);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			popupWindow.showAsDropDown(
					imgbtn);
		} else {
			Rect rect = new Rect();
			imgbtn.getGlobalVisibleRect(rect);
			// The popup gets all screen height below the anchor's visible bottom, for example
			// 1920-400=1520 px.
			int h = imgbtn.getResources().getDisplayMetrics().heightPixels
					- rect.bottom;
			popupWindow.setHeight(h);
			popupWindow.showAsDropDown(
					imgbtn);
		}
	}

}
