// Stand-in for the customer-service SDK's chat screen (com.qiyukf.unicorn.ui.activity.ServiceMessageActivity).
// The app only checks whether the top screen is this one; with no session it is never opened.
package com.qiyukf.unicorn.ui.activity;

import com.qiyukf.uikit.common.activity.BaseFragmentActivity;

public class ServiceMessageActivity extends BaseFragmentActivity {
}
