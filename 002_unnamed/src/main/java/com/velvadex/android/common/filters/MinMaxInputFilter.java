package com.velvadex.android.common.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a whole number field within min and max: an edit whose result is not a number in that
 * range is refused. An emptied field is allowed.
 */
public class MinMaxInputFilter implements InputFilter {
    private final int min;
    private final int max;

    public MinMaxInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            return value >= min && value <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
