/*
 * Adapts a permission request result to starting the timer. A granted result goes, with the stored
 * context and fragment, to TimerFragment.TimerFragmentOnclickListener.launchCountDownIfGranted. A
 * denial goes, with this callback, to PermissionDenyDispatcher.handleDenied.
 */
package com.norvidor.zheb.newarch.mvp.ui.fragment;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class TimerFragmentPermissionCallback implements OnPermissionCallback {
   public final TimerFragment timerFragment;
   public final Context context;

   public TimerFragmentPermissionCallback(Context context, TimerFragment timerFragment) {
      this.context=context;
      this.timerFragment=timerFragment;
   }

   @Override
   public final void onGranted(List permissions, boolean allGranted) {TimerFragment.TimerFragmentOnclickListener.launchCountDownIfGranted(context, timerFragment, permissions, allGranted);}

   @Override
   public void onDenied(List permissions, boolean doNotAskAgain) {
      PermissionDenyDispatcher.handleDenied(this, permissions, doNotAskAgain);
   }
}
