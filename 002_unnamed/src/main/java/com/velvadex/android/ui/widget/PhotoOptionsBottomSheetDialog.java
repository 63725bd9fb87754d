/*
 * Shows a bottom sheet dialog with three photo options: set cover, replace and delete. Each
 * option's click listener only dismisses the dialog. The content layout and the BottomSheetDialog
 * are both built from one themed context, so they share the bottom sheet style. getAnalyticsKey
 * returns null.
 */
package com.velvadex.android.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvadex.android.R;

import com.velvadex.android.config.BaseDialogFragment;

public class PhotoOptionsBottomSheetDialog extends BaseDialogFragment {

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        // Both the inflated view and the dialog use this wrapper, so both pick up the bottom sheet
        // style.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.MmfBottomSheetDialog);
        // Inflated with no parent; setContentView on the dialog attaches it.
        View contentView = View.inflate(ctw, R.layout.bottom_sheet_dialog_photo_options, null);

        contentView.findViewById(R.id.option_set_cover_photo).setOnClickListener(new SetCoverClickListener());
        contentView.findViewById(R.id.option_replace).setOnClickListener(new ReplaceClickListener());
        contentView.findViewById(R.id.option_delete).setOnClickListener(new DeleteClickListener());

        BottomSheetDialog dialog = new BottomSheetDialog(ctw);
        dialog.setContentView(contentView);
        return dialog;
    }

    /**
     * Only dismisses; no cover photo is set here.
     */
    public class SetCoverClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    public class ReplaceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // TODO - implement replace photo use case.
            dismiss();
        }
    }

    public class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // TODO - implement delete use case.
            dismiss();
        }
    }
}
