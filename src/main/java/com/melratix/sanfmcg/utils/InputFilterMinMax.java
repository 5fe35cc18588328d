/*
 * An InputFilter for numeric text fields. The bounds are parsed once, in the constructor. filter
 * builds the text as it would read after the edit, then either lets the edit through by returning
 * null or drops it by returning "".
 */
package com.melratix.sanfmcg.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the whole text stays a whole number between min and max (both
 * included); an empty bound counts as 0 and an emptied field is always accepted.
 */
public class InputFilterMinMax implements InputFilter {

    private final int min;
    private final int max;

    public InputFilterMinMax(String min, String max) {
        this.min = toInt(min);
        this.max = toInt(max);
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: with dest "12" and "3" typed at the end, the result is "123"; with min 0 and
        // max 100 it is refused, and the field stays "12".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            // Every partial text must already be in range, so with min 10 the first "5" on the way
            // to "50" is refused.
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // Not a whole number: rejected below.
        }
        return "";
    }
}
