/*
 * Text view that colours every substring matching colorRegex. The overridden setText passes
 * incoming text through the private setText, which finds all matches and wraps each in a
 * TextViewClickSpan drawn with color. With an empty regex, the default, the text is set unchanged
 * and without spans. The match lists are fields, cleared on each call that has a regex.
 */
package com.norvidor.zheb.view.puzzle;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支持正则表达式以更改文字颜色
 */
public class DiyStyleTextView extends AppCompatTextView {
    private String colorRegex = "";//关键字符串
    private int color = Color.TRANSPARENT;//关键字颜色
    /**
     * Start offsets and matched strings from the last setText, filled in parallel so that entry i
     * of each describes the same match.
     */
    private ArrayList<Integer> indexArr = new ArrayList<>();
    private ArrayList<String> strArr = new ArrayList<>();

    public DiyStyleTextView(Context context) {
        super(context);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Affects only text set after this call, since spans are built inside setText.
     */
    private DiyStyleTextView setColorRegex(String colorRegex, int color) {
        this.colorRegex = colorRegex;
        this.color = color;
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(setText(text, false), type);
    }

    /**
     * With isText true the result is also applied through super.setText. The override passes false
     * and applies the result itself with its buffer type.
     */
    private CharSequence setText(CharSequence text, Boolean isText) {
        // If this runs from the superclass constructor, field initializers have not run yet, so
        // colorRegex is null and TextUtils.isEmpty treats it as empty.
        if (TextUtils.isEmpty(text)) {
            if (isText) {
                super.setText(text);
            }
            return text;
        }
        CharSequence replaceAllImgTag = text;
        SpannableStringBuilder style = new SpannableStringBuilder(replaceAllImgTag);
        if (!TextUtils.isEmpty(colorRegex)) {
            indexArr.clear();
            strArr.clear();
            Pattern pattern = Pattern.compile(colorRegex);
            Matcher matcher = pattern.matcher(replaceAllImgTag);
            while (matcher.find()) {
                String className = matcher.group();
                strArr.add(className);
                indexArr.add(matcher.start());
            }
            // Each span covers start to start plus match length. With regex \d+ and text "code 123
            // and 45", spans cover [5,8) and [13,15).
            for (int i = 0; i < indexArr.size(); i++) {
                int start = indexArr.get(i);
                String className = strArr.get(i);
                TextViewClickSpan span = new TextViewClickSpan(className);
                style.setSpan(span, start, className.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (isText) {
            super.setText(style);
        }
        return style;
    }

    /**
     * Non-static, so it reads the outer color at draw time; the className argument is ignored.
     */
    public class TextViewClickSpan extends ClickableSpan {

        public TextViewClickSpan(String className) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The base call applies the default link look, including the underline, and then the
            // colour is replaced. With the default Color.TRANSPARENT, matched text stays invisible
            // until a colour is set.
            super.updateDrawState(ds);
            ds.setColor(color);
        }

        @Override
        public void onClick(@NonNull View widget) {


        }
    }
}
