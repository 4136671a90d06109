package com.galmenix.android.sdk.uikit.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the SDK's view helper (vendor code not in the first commit): find a child by id
 * with the caller's type, inflate a layout for a parent without attaching it.
 */
public class Views {
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
