/*
 * Shows a single-choice list of day names and records the tapped row in indexOfCurrentDaySelected,
 * which the OK listener can read through the getter. The context must be injected, and both button
 * listeners should be set, before createAndShowDialogWithStartIndex runs, because the listeners
 * are attached only at that point.
 */
package com.velvadex.android.activity.trainingplan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.velvadex.android.R;

import javax.inject.Inject;

/**
 * Lets the user pick the plan's long day from the seven week days, Sunday first (the order of
 * TrainingPlanWeekdaySelectorController.weekDayMap). The OK and Cancel listeners decide when the
 * dialog is hidden.
 */
public class TrainingPlanLongDaySelectorDialog {

    @Inject Context context;

    private View.OnClickListener okButtonClickListener;
    private View.OnClickListener cancelButtonClickListener;
    private AlertDialog dialog;
    /**
     * Starts as startIndex and changes on every row tap, even if the user then cancels. For
     * example, starting at 1 (Monday), tapping Friday and pressing Cancel leaves it at 5.
     */
    private int indexOfCurrentDaySelected;

    @Inject
    public TrainingPlanLongDaySelectorDialog() {
    }

    public void setOkButtonClickListener(View.OnClickListener listener) {
        this.okButtonClickListener = listener;
    }

    public void setCancelButtonClickListener(View.OnClickListener listener) {
        this.cancelButtonClickListener = listener;
    }

    public int getIndexOfCurrentDaySelected() {
        return indexOfCurrentDaySelected;
    }

    /**
     * startIndex is both the row checked on open and the stored selection, so pressing OK without
     * tapping a row returns startIndex unchanged.
     */
    public void createAndShowDialogWithStartIndex(int startIndex) {
        String[] weekDayNames = new String[]{
                context.getString(R.string.day_sunday),
                context.getString(R.string.day_monday),
                context.getString(R.string.day_tuesday),
                context.getString(R.string.day_wednesday),
                context.getString(R.string.day_thursday),
                context.getString(R.string.day_friday),
                context.getString(R.string.day_saturday)};
        indexOfCurrentDaySelected = startIndex;
        dialog = new AlertDialog.Builder(context, R.style.TrainingPlanDialog)
                .setSingleChoiceItems(weekDayNames, startIndex, (d, which) -> indexOfCurrentDaySelected = which)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // show() must come before getButton, because an AlertDialog's buttons exist only once it
        // has been shown.
        dialog.show();
        // Replacing the buttons' listeners keeps the dialog open until a listener hides it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(okButtonClickListener);
        // If a listener was never set, its button gets a null listener, so pressing it does
        // nothing and the dialog stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(cancelButtonClickListener);
    }

    /**
     * Does nothing before the first show; after that, dismisses the most recently created dialog.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
