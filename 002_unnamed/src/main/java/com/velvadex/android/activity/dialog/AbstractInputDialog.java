package com.velvadex.android.activity.dialog;

import com.velvadex.android.config.BaseDialogFragment;

/**
 * A dialog in which the user enters one value; the listener hears the value the user confirms.
 */
public abstract class AbstractInputDialog<T> extends BaseDialogFragment {

    public interface InputDialogListener<T> {
        void onInputValue(T value);
    }

    protected InputDialogListener<T> listener;

    public void setListener(InputDialogListener<T> listener) {
        this.listener = listener;
    }
}
