/*
 * Shows a dialog asking for a new name, then saves a copy of a fitness session template under that
 * name and reports the saved copy to a listener. Callers chain setSessionTemplate and
 * setDuplicateTemplateListener before the dialog is used. onCreateDialogSafe builds the alert with
 * a text field and keeps the Duplicate button disabled until the name holds a non-blank character.
 * On click it builds the renamed template and starts a DuplicateRoutinesTemplateTask, which saves
 * through the injected FitnessSessionServiceSdk and hands the result to the listener.
 */
package com.velvadex.android.gymworkouts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.ui.widget.EditText;

import io.uacf.core.api.UacfApiException;
import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;
import io.uacf.fitnesssession.sdk.builders.UacfFitnessSessionTemplateBuilder;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate;

import javax.inject.Inject;

public class DuplicateTemplateDialog extends BaseDialogFragment {

    private DuplicateTemplateListener duplicateTemplateListener;
    @Inject
    FitnessSessionServiceSdk fitnessSessionServiceSdk;

    private UacfFitnessSessionTemplate sessionTemplate;

    @Override
    protected void inject() {
        // Fills fitnessSessionServiceSdk from the fragment component; the save task reads that
        // field.
        getFragmentComponent().inject(this);
    }

    @Inject
    public DuplicateTemplateDialog() {
    }

    /**
     * Returns this so the setters can be chained; the save task calls this listener when it
     * finishes, so it must be set before a duplicate is saved.
     */
    public DuplicateTemplateDialog setDuplicateTemplateListener(DuplicateTemplateListener duplicateTemplateListener) {
        this.duplicateTemplateListener = duplicateTemplateListener;
        return this;
    }

    /**
     * The source template is read only when Duplicate is clicked, not when the dialog is built.
     */
    public DuplicateTemplateDialog setSessionTemplate(UacfFitnessSessionTemplate sessionTemplate) {
        this.sessionTemplate = sessionTemplate;
        return this;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        // Wrapping the activity in the MmfDialog style themes both the alert and the EditText
        // created from this context.
        Context dialogContext = new ContextThemeWrapper(getActivity(), R.style.MmfDialog);

        final EditText newTemplateName = new EditText(dialogContext);
        newTemplateName.setBackgroundColor(ContextCompat.getColor(dialogContext, R.color.transparent));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogContext);
        alertDialogBuilder.setTitle(R.string.gym_routine_template_duplicate_dialog_title)
                .setMessage(R.string.gym_routine_template_duplicate_dialog_contents)
                .setNegativeButton(R.string.gym_routine_template_duplicate_dialog_cancel_button, null)
                .setPositiveButton(R.string.gym_routine_template_duplicate_dialog_duplicate_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is used exactly as typed, including leading or trailing spaces;
                        // the trim in the text watcher only decides whether the button is enabled.
                        String newDuplicateTemplateName = newTemplateName.getText().toString();

                        UacfFitnessSessionTemplateBuilder builder = new UacfFitnessSessionTemplateBuilder();
                        // The builder starts from the source template, and only the name is
                        // replaced before build().
                        builder.init(sessionTemplate, false)
                                .setName(newDuplicateTemplateName);

                        duplicateRoutineTemplateData(builder.build());
                    }
                });

        final AlertDialog duplicateDialog = alertDialogBuilder.create();
        // A stray tap outside the dialog cannot dismiss it and lose the typed name.
        duplicateDialog.setCanceledOnTouchOutside(false);

        newTemplateName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final Button button = duplicateDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                String title = s.toString();

                // Blank or whitespace-only text disables Duplicate: "  " leaves it off, while " a"
                // turns it on.
                if (title.trim().length() > 0) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        newTemplateName.setHint(R.string.gym_routine_template_duplicate_dialog_name_hint);

        int dialogPadding = Utils.dpToPx(20);
        // 20 dp of padding on the left, top and right, and none below.
        duplicateDialog.setView(newTemplateName, dialogPadding, dialogPadding, dialogPadding, 0);
        // show() must come first, because the AlertDialog has no positive Button to fetch before
        // it is shown; disabling it here covers the empty field before any typing.
        duplicateDialog.show();
        Button dialogOkButton = duplicateDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        dialogOkButton.setEnabled(false);

        return duplicateDialog;
    }

    private void duplicateRoutineTemplateData(UacfFitnessSessionTemplate newUacfFitnessSessionTemplate) {
        DuplicateRoutinesTemplateTask duplicateTemplateTask = new DuplicateRoutinesTemplateTask();
        duplicateTemplateTask.setNewUacfFitnessSessionTemplate(newUacfFitnessSessionTemplate);
        duplicateTemplateTask.execute(new Void[0]);
    }

    public interface DuplicateTemplateListener {
        void onTemplateDuplicated(final UacfFitnessSessionTemplate fitnessSessionTemplate);
    }

    public class DuplicateRoutinesTemplateTask extends ExecutorTask<Void, Void, UacfFitnessSessionTemplate> {

        UacfFitnessSessionTemplate newUacfFitnessSessionTemplate;

        void setNewUacfFitnessSessionTemplate(UacfFitnessSessionTemplate newUacfFitnessSessionTemplate) {
            this.newUacfFitnessSessionTemplate = newUacfFitnessSessionTemplate;
        }

        @Override
        protected UacfFitnessSessionTemplate onExecute(Void... t) {
            UacfFitnessSessionTemplate fitnessSessionTemplate = null;

            try {
                fitnessSessionTemplate = fitnessSessionServiceSdk.saveFitnessSessionTemplate(newUacfFitnessSessionTemplate);
            } catch (UacfApiException e) {
                MmfLogger.error(GymWorkoutsController.class, "duplication of session template failed", e);
            }
            return fitnessSessionTemplate;
        }

        @Override
        protected void onPostExecute(final UacfFitnessSessionTemplate result) {
            // The listener receives null when the save failed, so it must handle that case.
            duplicateTemplateListener.onTemplateDuplicated(result);
        }
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }
}
