package com.velvadex.android.workout;

import androidx.fragment.app.DialogFragment;

/**
 * A list item's request to show a dialog under a fragment manager tag.
 */
public class DialogLaunchParams {

    private final DialogFragment dialog;
    private final String tag;

    public DialogLaunchParams(DialogFragment dialog, String tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    public DialogFragment getDialog() {
        return dialog;
    }

    public String getTag() {
        return tag;
    }
}
