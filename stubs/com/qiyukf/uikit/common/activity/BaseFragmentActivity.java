// Stand-in for the customer-service SDK's base screen (com.qiyukf.uikit.common.activity.BaseFragmentActivity).
// A plain FragmentActivity; the app only checks whether a screen is one of these.
package com.qiyukf.uikit.common.activity;

import androidx.fragment.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
}
