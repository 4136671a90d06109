/*
 * Base list adapter whose subclasses supply the BaseAdapter data methods and build rows with
 * createView, which inflates and scales them. addRequest reaches the network only through a
 * YiBaoBaseActivity or YiBaoBaseAutoSizeActivity context. highlightKeyWord colors keyword matches
 * in row text.
 */
package com.norvidor.zheb.activity.base;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.base.BaseHttpRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class YiBaoBaseAdapter extends BaseAdapter {

    protected Context mContext;
    protected RequestManager mRequestManager;
    public YiBaoBaseAdapter(Context context) {
        mContext = context;
        mRequestManager = Glide.with(mContext);
    }

    public View createView(int layoutId, ViewGroup parent) {
        // Inflating against parent without attaching gives the row the list's layout params
        // without adding it; the row is then scaled.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
		
		ResolutionUtils.scale(view);
        return view;
    }

    public void addRequest(BaseHttpRequest request, JSONObject json) {
        if(mContext != null) {
            if(mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).addRequest(request, json);
            } else if(mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).addRequest(request, json);
            }
        }
    }

    /**
     * The keyword is compiled as a regular expression, so "a.c" also marks "abc", and a null
     * keyword becomes the pattern "null". Each match gets its own span in one fixed color. Any
     * exception, such as an invalid pattern, returns an empty string instead.
     */
    public CharSequence highlightKeyWord(String content, String keyword) {
		try {
			SpannableString spannable = new SpannableString(content);
			String basePattern = "" + keyword;
			Pattern p = Pattern.compile(basePattern);
			Matcher m = p.matcher(content);

			while (m.find()) {
				String s = m.group();
				int index = content.indexOf(s);
				if (index < 0) continue;
				spannable.setSpan(
						new ForegroundColorSpan(0xFF0099FF), m.start(),
						m.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return spannable;

		} catch(Exception e) {
			return "";
		}
	}
}
