package com.velvadex.android.activity.dialog;

import android.text.method.DigitsKeyListener;

import java.util.Locale;

/**
 * Key listener for number fields that accepts the digits, sign and decimal separator of the
 * user's locale.
 */
public class InternationalDigitsKeyListener extends DigitsKeyListener {

    public InternationalDigitsKeyListener(boolean sign, boolean decimal) {
        super(Locale.getDefault(), sign, decimal);
    }
}
