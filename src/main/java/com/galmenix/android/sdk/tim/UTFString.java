/*
 * Holds a shared UTF-8 Charset constant for byte and string conversion.
 */
package com.galmenix.android.sdk.tim;

import java.nio.charset.Charset;

public class UTFString {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
