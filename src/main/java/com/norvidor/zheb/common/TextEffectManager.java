package com.norvidor.zheb.common;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text decorations.
 */
public class TextEffectManager {

    /** Underlines the whole text of the view, for texts that act as links. */
    public static void makeUnderLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.invalidate();
    }
}
