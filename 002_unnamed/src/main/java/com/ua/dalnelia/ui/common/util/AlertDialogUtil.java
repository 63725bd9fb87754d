package com.ua.dalnelia.ui.common.util;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds one dialog from a builder and shows it.
 */
public class AlertDialogUtil {

    private final AlertDialog alertDialog;

    public AlertDialogUtil(AlertDialog.Builder builder) {
        this.alertDialog = builder.create();
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    public void show() {
        alertDialog.show();
    }
}
