/*
 * Builds the "what's new" dialog. It inflates the layout, places it in an AppCompatDialog created
 * on a ContextThemeWrapper, fills the version line from appConfig, makes the description
 * scrollable and wires the close label to dismiss the dialog. The dialog is kept in a field so the
 * close listener can reach it.
 */
package com.velvadex.android.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.ui.widget.TextView;

import javax.inject.Inject;

public class WhatsNewDialog extends BaseDialogFragment
{
    private AppCompatDialog dialog;

    @Inject
    public WhatsNewDialog()
    {
        
    }

    public static WhatsNewDialog newInstance()
    {
        return new WhatsNewDialog();
    }
    
    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState)
    {
        Context themedContext;

        // wrap the activity in the AppCompat dialog theme
        themedContext = new ContextThemeWrapper(getActivity(), R.style.Base_Theme_AppCompat_Dialog);

        // The inflater comes from the activity, not themedContext, so the layout is inflated with
        // the activity's theme.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout root's own layout parameters are not applied.
        // setContentView then attaches it to the dialog.
        View layout = inflater.inflate(R.layout.dialog_whats_new, null);

        TextView closeDialog = (TextView) layout.findViewById(R.id.closeDialog);
        TextView versionNumber = (TextView) layout.findViewById(R.id.versionNumber);
        TextView whatsNewDescription = (TextView) layout.findViewById(R.id.whatsNewDescription);

        dialog = new AppCompatDialog(themedContext, R.style.MmfDialog_noTitle);
        dialog.setContentView(layout);

        closeDialog.setOnClickListener(new CloseOnClickListener());

        // getString puts appConfig's version name into the R.string.version format string.
        versionNumber.setText(getString(R.string.version, appConfig.getVersionName()));

        // ScrollingMovementMethod lets the description scroll inside its TextView when the text is
        // taller than the view.
        whatsNewDescription.setMovementMethod(new ScrollingMovementMethod());

        return dialog;
    }

    @Override
    public String getAnalyticsKey()
    {
        return null;
    }

    private class CloseOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            dialog.dismiss();
        }
    }
}
