/*
 * Helpers for caption text sizing. normalizeSpans sets a builder's size fields to sentinel values
 * and strips the size spans from its text. resolveFontSize turns a size and its type into pixels,
 * and passes the -Float.MAX_VALUE sentinel through unchanged.
 */
package app.subtitle;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import text.Caption;

public final class SpanUtils {
    public static void normalizeSpans(Caption.Builder builder) {
        builder.textSize = -Float.MAX_VALUE;
        builder.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = builder.text;
        if (charSequence instanceof Spanned) {
            if (!(charSequence instanceof Spannable)) {
                // A Spanned that is not Spannable cannot have spans removed, so it is copied into
                // a SpannableString that replaces the builder's text.
                charSequence = SpannableString.valueOf(charSequence);
                builder.text = charSequence;
            }
            Spannable spannable = (Spannable) charSequence;
            for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
                if (obj instanceof AbsoluteSizeSpan || obj instanceof RelativeSizeSpan) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    /**
     * Type 0 scales by viewHeight and type 1 by boxHeight, so size 0.05 with viewHeight 1080 gives
     * 54. Type 2 is already in pixels, and any other type yields the sentinel.
     */
    public static float resolveFontSize(int sizeType, float size, int boxHeight, int viewHeight) {
        if (size == -Float.MAX_VALUE) {
            return -Float.MAX_VALUE;
        }
        if (sizeType == 0) {
            size *= viewHeight;
        } else if (sizeType != 1) {
            if (sizeType != 2) {
                return -Float.MAX_VALUE;
            }
            return size;
        } else {
            size *= boxHeight;
        }
        return size;
    }
}
