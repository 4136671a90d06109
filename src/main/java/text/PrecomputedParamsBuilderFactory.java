/*
 * Starts a precomputed text parameters builder seeded with the given text paint.
 */
package text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedParamsBuilderFactory {
    public static PrecomputedText.Params.Builder create(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
