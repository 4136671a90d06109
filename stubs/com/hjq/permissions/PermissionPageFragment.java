/*
 * Part of the stand-in for com.github.getActivity:XXPermissions: opens the settings page for
 * permissions and, when the user comes back, tells the page callback whether they are granted.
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
import java.util.List;

@SuppressWarnings("deprecation")
final class PermissionPageFragment extends Fragment {

    private static final String TAG = "com.hjq.permissions.PermissionPageFragment";
    private static final int REQUEST_CODE = 1025;

    private List<String> mPermissions;
    private OnPermissionPageCallback mCallback;
    private boolean mStarted;

    static void launch(@NonNull Activity activity, @NonNull List<String> permissions,
                       @Nullable OnPermissionPageCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        PermissionPageFragment fragment = new PermissionPageFragment();
        fragment.mPermissions = new ArrayList<>(permissions);
        fragment.mCallback = callback;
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
            detach();
            return;
        }
        try {
            startActivityForResult(PermissionChecks.settingsIntent(getActivity(), mPermissions), REQUEST_CODE);
        } catch (RuntimeException e) {
            report();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return;
        report();
    }

    private void report() {
        Activity activity = getActivity();
        OnPermissionPageCallback callback = mCallback;
        detach();
        if (activity == null || callback == null) return;
        if (PermissionChecks.denied(activity, mPermissions).isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    private void detach() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) fm.beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
