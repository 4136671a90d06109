package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenix.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's bottom list sheet (vendor code not in the first commit): a dialog at the
 * bottom of the screen with one row per item; a tap gives the dialog, the row, its position and
 * its text to the listener.
 */
public class HHUIBottomSheet extends Dialog {

    public HHUIBottomSheet(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    public interface OnSheetItemClickListener {
        void onClick(HHUIBottomSheet dialog, View itemView, int position, String tag);
    }

    public static class BottomListSheetBuilder {
        private final Context mContext;
        private final List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String text) {
            mItems.add(text);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public HHUIBottomSheet build() {
            final HHUIBottomSheet sheet = new HHUIBottomSheet(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(0xFFFFFFFF);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final String text = mItems.get(i);
                TextView row = new TextView(mContext);
                row.setText(text);
                row.setTextColor(0xFF333333);
                row.setGravity(Gravity.CENTER);
                row.setPadding(pad, pad, pad, pad);
                row.setOnClickListener(v -> {
                    if (null != mListener) mListener.onClick(sheet, v, position, text);
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            sheet.setContentView(list);
            Window window = sheet.getWindow();
            if (null != window) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }
    }
}
