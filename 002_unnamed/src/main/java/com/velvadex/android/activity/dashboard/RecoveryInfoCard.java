/*
 * Shows a full-screen dialog built from the recovery_info_card layout, whose close button
 * dismisses it. onCreateDialogSafe themes a context, inflates the layout, wires the button, then
 * sizes the dialog window to the display's pixel width and height.
 */
package com.velvadex.android.activity.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseDialogFragment;

import javax.inject.Inject;

public class RecoveryInfoCard extends BaseDialogFragment
{
    @Inject
    public RecoveryInfoCard()
    {
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState)
    {
        View popupView = null;
        // Inflating through a themed wrapper makes the layout pick up the full-screen dialog
        // style.
        Context context = new ContextThemeWrapper(getActivity(), R.style.MmfDialog_FullScreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.recovery_info_card, null);

        View closeButton = popupView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new MyOnCloseListener());

        final Dialog newDialog = new Dialog(context, R.style.MmfDialog_FullScreen);
        newDialog.setContentView(popupView);
        // Raw display pixels are used, so a 1080 by 1920 screen sizes the window to exactly 1080
        // by 1920.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Fill the whole screen
        newDialog.getWindow().setLayout(width, height);
        return newDialog;
    }

    @Override
    public String getAnalyticsKey()
    {
        return null;
    }

    private class MyOnCloseListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // getDialog returns the dialog built above, so a click closes this card.
            getDialog().dismiss();
        }
    }
}
