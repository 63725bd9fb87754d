package com.velvadex.android.activity.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog builder whose title is written in black.
 */
public class BlackFontTitleAlertDialogBuilder extends AlertDialog.Builder {

    public BlackFontTitleAlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog.Builder setTitle(CharSequence title) {
        SpannableString blackTitle = new SpannableString(title == null ? "" : title);
        blackTitle.setSpan(new ForegroundColorSpan(Color.BLACK), 0, blackTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return super.setTitle(blackTitle);
    }
}
