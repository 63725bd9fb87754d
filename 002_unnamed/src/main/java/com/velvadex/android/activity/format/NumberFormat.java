package com.velvadex.android.activity.format;

import com.velvadex.android.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;

public class NumberFormat extends BaseFormat {

    public String formatLong(long value) {
        // Groups digits using the default locale, so 1234567 becomes "1,234,567" in an English
        // locale.
        return String.format(Locale.getDefault(), "%1$,d", value);
    }

    public String numberRollup(double valueRollup) {
        return numberRollup(valueRollup, true);
    }

    /**
     * Rolls large values up to thousands or millions with a localized suffix; in Japanese and
     * Chinese locales the suffix takes the place of the decimal separator.
     */
    public String numberRollup(double valueRollup, boolean round) {
        // The thresholds are inclusive, so 1000 becomes "1" plus the thousands suffix and 999.9 is
        // left unrolled.
        DecimalFormat formatter;
        DecimalFormatSymbols symbols;

        // if over 1 million, we want a decimal point
        // but only one position after the decimal, and
        // rollup to millions (1 000 000 = 1m)
        if (valueRollup >= 1000000) {
            symbols = DecimalFormatSymbols.getInstance();
            // The suffix is quoted so that DecimalFormat treats it as literal text and not as
            // pattern characters.
            String thousandFormat = "#.#'" + res.getString(R.string.millionsRollup) + "'";
            // Only the exact Japan and China locales match, and the test uses the resource
            // configuration, not the default locale.
            if (res.getConfiguration().locale.equals(Locale.JAPAN) || res.getConfiguration().locale.equals(Locale.CHINA)) {
                thousandFormat = "#.#";
                // In those locales the first character of the suffix takes the place of the
                // decimal point, and the rest of the suffix is dropped.
                symbols.setDecimalSeparator(res.getString(R.string.millionsRollup).charAt(0));
            }
            formatter = new DecimalFormat(thousandFormat, symbols);
            // The pattern "#.#" drops a trailing zero, so 1000000 prints with no decimal digit.
            return formatter.format(valueRollup / 1000000d);
        } else {
            // if over 1 thousand, we want a decimal point
            // but only one position after the decimal, and
            // rollup to thousands (1 000 = 1k)
            if (valueRollup >= 1000) {
                symbols = DecimalFormatSymbols.getInstance();
                String millionFormat = "#.#'" + res.getString(R.string.thousandsRollup) + "'";
                if (res.getConfiguration().locale.equals(Locale.JAPAN) || res.getConfiguration().locale.equals(Locale.CHINA)) {
                    millionFormat = "#.#";
                    // Works like the millions branch, so 1500 shows the first character of the
                    // thousands suffix where the decimal point would be.
                    symbols.setDecimalSeparator(res.getString(R.string.thousandsRollup).charAt(0));
                }
                formatter = new DecimalFormat(millionFormat, symbols);
                return formatter.format(valueRollup / 1000d);
            } else {
                if (round) {
                    // round keeps one decimal digit; otherwise the value is cut toward zero, so
                    // 12.9 becomes "12".
                    return String.format(Locale.getDefault(), "%1$,.1f", valueRollup);
                } else {
                    return String.format(Locale.getDefault(), "%1$,d", (int) valueRollup);
                }
            }
        }
    }

    @Inject
    public NumberFormat() {
    }
}
