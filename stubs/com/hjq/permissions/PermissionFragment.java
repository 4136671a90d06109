/*
 * Stand-in for com.github.getActivity:XXPermissions (PermissionFragment): a view-less fragment
 * that asks the system for the runtime permissions, opens the settings page of each special one in
 * turn, and hands the outcome to the interceptor, which passes it on to the app's callback.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

/**
 * A view-less fragment that opens the settings page of each ungranted special permission in turn,
 * then asks for all remaining runtime names in one system request. Finally it rereads every
 * permission and reports granted, denied and finished to the interceptor. The public XXPermissions
 * asks for background location in a second request after its foreground permission, as Android 11
 * and later require; this stub puts it in the same request as the rest.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final Random RANDOM = new Random();

    private List<String> mPermissions;
    private OnPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private final List<String> mSpecialQueue = new ArrayList<>();
    private int mRequestCode;
    private boolean mStarted;
    private boolean mRuntimeAsked;

    /** Asks for the permissions in the activity; a finished or destroyed activity asks nothing. */
    public static void launch(@NonNull Activity activity, @NonNull List<String> permissions,
                              @Nullable OnPermissionInterceptor interceptor,
                              @Nullable OnPermissionCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = new ArrayList<>(permissions);
        fragment.mInterceptor = interceptor != null ? interceptor : XXPermissions.getInterceptor();
        fragment.mCallback = callback;
        fragment.mRequestCode = 1 + RANDOM.nextInt(255);
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStarted) return;
        mStarted = true;
        if (mPermissions == null) {
            // Recreated by the system without its request: nothing to answer.
            detach();
            return;
        }
        Activity activity = getActivity();
        for (String p : mPermissions) {
            if (PermissionChecks.isSpecial(p) && !PermissionChecks.isGranted(activity, p)) {
                mSpecialQueue.add(p);
            }
        }
        nextSpecialOrRuntime();
    }

    private void nextSpecialOrRuntime() {
        Activity activity = getActivity();
        if (activity == null) return;
        if (!mSpecialQueue.isEmpty()) {
            String special = mSpecialQueue.remove(0);
            try {
                startActivityForResult(PermissionChecks.settingsIntent(activity, special), mRequestCode);
                return;
            } catch (RuntimeException e) {
                nextSpecialOrRuntime();
                return;
            }
        }
        if (!mRuntimeAsked) {
            mRuntimeAsked = true;
            LinkedHashSet<String> names = new LinkedHashSet<>();
            for (String p : mPermissions) {
                if (PermissionChecks.isSpecial(p) || PermissionChecks.isGranted(activity, p)) continue;
                names.addAll(PermissionChecks.runtimeNames(p));
            }
            if (!names.isEmpty()) {
                requestPermissions(names.toArray(new String[0]), mRequestCode);
                return;
            }
        }
        finishRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode) return;
        nextSpecialOrRuntime();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != mRequestCode) return;
        finishRequest();
    }

    /** Reads what is granted now and hands it on. */
    private void finishRequest() {
        Activity activity = getActivity();
        if (activity == null) return;
        List<String> all = mPermissions;
        List<String> granted = PermissionChecks.granted(activity, all);
        List<String> denied = PermissionChecks.denied(activity, all);
        OnPermissionInterceptor interceptor = mInterceptor;
        OnPermissionCallback callback = mCallback;
        detach();
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String p : denied) {
                if (PermissionChecks.isDoNotAskAgain(activity, p)) {
                    doNotAskAgain = true;
                    break;
                }
            }
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }

    private void detach() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) fm.beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
