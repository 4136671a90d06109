/*
 * First agreement prompt: shows the server's notice text with each occurrence of the user and
 * privacy document names turned into a blue link that opens the matching page. Agree stores the
 * new version, dismisses the dialog and reports true. Reject dismisses it and opens
 * RejectConfirmDialog with the same result and listener, which either reports false or brings this
 * dialog back.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.protocol.ProtocolUrl;
import com.galmenix.android.sdk.module.protocol.data.ProtocolCache;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

public class ProtocolDialog extends HHBaseDialog {
    private final HHConfirmListener mListener;
    private final ProtocolResult mResult;

    public ProtocolDialog(@NonNull Context context, ProtocolResult result, HHConfirmListener listener) {
        super(context);
        mResult = result;
        mListener = listener;
        // Must stay after the two assignments, because setContentView runs setupUI, which reads
        // mResult.
        setContentView(R.layout.dialog_confirm_protocol);
    }

    private void agree() {
        if (mResult != null) {
            // The cached version is what the next check sends to the server.
            ProtocolCache.cacheVersion(getContext(), mResult.version);
        }
        this.dismiss();
        if (mListener != null) {
            mListener.agree(true);
        }
    }

    private void notAgree() {
        this.dismiss();
        RejectConfirmDialog.showConfirm(getContext(), mResult, mListener);
    }

    private void privacy() {
        String url = ProtocolUrl.privacy(HHConfig.getPid());
        // The title stays null when there is no result.
        String title = null;
        if (mResult != null) {
            title = mResult.privateDoc;
        }
        SDKRoute.browser(getContext(), title, url);
    }

    private void searchLink(SpannableStringBuilder builder, String source, String keyword, OnLinkClickListener listener) {
        int color = ContextCompat.getColor(getContext(), R.color.hp_sdk_blue);
        int keywordLength = keyword.length();

        // Marks every case-sensitive occurrence, searching on after each match: content "Read A
        // and A" with keyword "A" gets spans at 5 to 6 and 11 to 12. keyword must be non-empty,
        // because with length 0 the index would never advance; setupContent checks this before
        // calling.
        for (int index = source.indexOf(keyword); index >= 0; index = source.indexOf(keyword, index + keywordLength)) {
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (listener != null) {
                        listener.click();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                }
            };
            // Offsets found in source are applied to builder, which holds the same text, so they
            // line up.
            builder.setSpan(clickSpan, index, index + keywordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void setupContent(TextView tv) {
        if (tv == null || mResult == null) {
            return;
        }
        String content = mResult.updateContent;
        String userProtocol = mResult.userDoc;
        String privacy = mResult.privateDoc;
        // Without the text and both keywords there is nothing to link, so the plain text is shown.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(userProtocol) || TextUtils.isEmpty(privacy)) {
            tv.setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        searchLink(builder, content, userProtocol, new OnLinkClickListener() {
            @Override
            public void click() {
                userProtocol();
            }
        });
        searchLink(builder, content, privacy, new OnLinkClickListener() {
            @Override
            public void click() {
                privacy();
            }
        });
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder);
    }

    private void userProtocol() {
        String url = ProtocolUrl.user(HHConfig.getPid());
        // Unlike privacy, this opens the page with no title argument.
        SDKRoute.browser(getContext(), url);
    }

    @Override
    public void setupUI(View view) {
        if (view == null) {
            return;
        }
        // Errors while filling the text are only printed, so the buttons below are still wired.
        try {

            TextView tv = view.findViewById(R.id.content);
            setupContent(tv);

        } catch (Exception e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.not_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               notAgree();
            }
        });
        view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agree();
            }
        });
    }

    public interface OnLinkClickListener {
        void click();
    }
}
