// Stand-in for the customer-service SDK's message-link listener (com.qiyukf.unicorn.api.OnMessageItemClickListener).
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
