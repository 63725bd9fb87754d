/*
 * Puts one dynamic plan program on screen. The caller hands in each view, the plan builder and the
 * next-step listener through the setters, then calls setUpProgramDetailView. That method loads the
 * offering's images from the builder through the image cache, writes the program's text fields,
 * and wires the next button to the listener's startNextFragment. The views must be set before that
 * call, because it writes to them without null checks.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.ImageCache;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramImpl;

import javax.inject.Inject;

import unnamed.DynamicPlanArgsFactory;
import unnamed.TrainingPlanOffering;

/**
 * Fills the program summary of the dynamic plan's sign-up: the offering's pictures, the program's
 * title, description, duration and weekly workouts; its next button moves the screen on.
 */
public class TrainingPlanProgramController extends BaseController {

    private final ImageCache imageCache;

    private ImageView backgroundImage;
    private ImageView chicletImage;
    private TextView programDescription;
    private TextView programTitle;
    private TextView programDuration;
    private TextView programNumWeeks;
    private View nextButton;
    /**
     * Read when the next button is clicked, not when its click listener is made, so a later setter
     * call changes what the button does.
     */
    private DynamicPlanArgsFactory startNextTrainingPlanListener;
    private DynamicPlanProgramsBuilder planBuilder;

    @Inject
    public TrainingPlanProgramController(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    public void setTrainingPlanBackgroundImage(ImageView backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setChicletImage(ImageView chicletImage) {
        this.chicletImage = chicletImage;
    }

    public void setProgramDescription(TextView programDescription) {
        this.programDescription = programDescription;
    }

    public void setProgramTitle(TextView programTitle) {
        this.programTitle = programTitle;
    }

    public void setProgramDuration(TextView programDuration) {
        this.programDuration = programDuration;
    }

    public void setProgramNumWeeks(TextView programNumWeeks) {
        this.programNumWeeks = programNumWeeks;
    }

    public void setNextButton(View nextButton) {
        this.nextButton = nextButton;
    }

    public void setStartNextTrainingPlanListener(DynamicPlanArgsFactory listener) {
        this.startNextTrainingPlanListener = listener;
    }

    public void setPlanBuilder(DynamicPlanProgramsBuilder planBuilder) {
        this.planBuilder = planBuilder;
    }

    /**
     * Shows the program in the views handed in; the pictures are the chosen offering's.
     */
    public void setUpProgramDetailView(TrainingPlanProgram program) {
        // Without a builder or an offering, the two images are left as they are rather than
        // cleared.
        TrainingPlanOffering offering = planBuilder == null ? null : planBuilder.getOffering();
        if (offering != null) {
            imageCache.loadImage(backgroundImage, offering.getProfileImageUrl(), R.drawable.tp_img_loading, R.drawable.tp_img_loading, null);
            imageCache.loadImage(chicletImage, offering.getChicletImageUrl(), R.drawable.tp_img_loading, R.drawable.tp_img_loading, null);
        }
        if (program != null) {
            // The program must be a TrainingPlanProgramImpl, or this cast throws
            // ClassCastException.
            TrainingPlanProgramImpl programImpl = (TrainingPlanProgramImpl) program;
            programTitle.setText(programImpl.getTitle());
            programDescription.setText(programImpl.getDescription());
            programDuration.setText(programImpl.getDurationDescription());
            // When either value is missing, the weeks line keeps whatever text it already had.
            // Otherwise the week days' default fills the first format argument and the duration's
            // default fills the second.
            if (programImpl.getWeekDays() != null && programImpl.getDurationInWeeks() != null) {
                programNumWeeks.setText(programNumWeeks.getContext().getString(R.string.tp_program_workouts_per_week,
                        programImpl.getWeekDays().getDef(), programImpl.getDurationInWeeks().getDef()));
            }
        }
        // Set even when program is null, so the button still moves the screen on.
        nextButton.setOnClickListener(view -> startNextTrainingPlanListener.startNextFragment());
    }
}
