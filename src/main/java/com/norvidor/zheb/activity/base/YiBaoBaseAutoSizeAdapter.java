/*
 * Adapter base like YiBaoBaseAdapter, but without resolution scaling or request forwarding; it
 * keeps no context, only a Glide manager bound to the context it was given.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class YiBaoBaseAutoSizeAdapter extends BaseAdapter {

    protected RequestManager mRequestManager;
	
    public YiBaoBaseAutoSizeAdapter(Context context) {
        mRequestManager = Glide.with(context);
    }

    public View createView(int layoutId, ViewGroup parent) {
        // Uses the parent's context, so parent must be non-null. Unlike YiBaoBaseAdapter, the row
        // is not scaled.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, parent, false);
    }

	/**
	 * Same regex highlighting as YiBaoBaseAdapter: each match is colored, and any exception yields
	 * an empty string.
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
