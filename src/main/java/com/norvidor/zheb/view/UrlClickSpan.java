/*
 * Makes a text span that opens its URL through ActivityUtils.goToWebpage when clicked, using the
 * clicked view's context; a null or empty URL makes the click do nothing.
 */
package com.norvidor.zheb.view;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norvidor.zheb.utils.ActivityUtils;

/**
 * @类说明： 链接处理
 */
public class UrlClickSpan extends ClickableSpan {

    private String mUrl;

    public UrlClickSpan(String url) {
        this.mUrl = url;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(mUrl)){
            ActivityUtils.goToWebpage(view.getContext(), mUrl);
        }
    }

}
