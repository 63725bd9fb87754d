/*
 * Handles a click on a template video. A premium template for a non-premium user is sent to the
 * fragment's action handler; otherwise the video plays through a launcher found from the context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate.BrandTemplateVideo;
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;

public final class PremiumTemplateClickListener implements View.OnClickListener {
    public final PlanRoutineDetailsFragment fragment;
    public final UacfBrandFitnessSessionTemplate template;
    public final View view;
    public final BrandTemplateVideo video;

    public PremiumTemplateClickListener(PlanRoutineDetailsFragment planRoutineDetailsFragment, UacfBrandFitnessSessionTemplate uacfBrandFitnessSessionTemplate, View view, BrandTemplateVideo brandTemplateVideo) {
        this.fragment = planRoutineDetailsFragment;
        this.template = uacfBrandFitnessSessionTemplate;
        this.view = view;
        this.video = brandTemplateVideo;
    }

    @Override
    public final void onClick(View view) {
        PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
        PlanRoutineDetailsFragment planRoutineDetailsFragment = this.fragment;
        // Premium templates are not played for non-premium users; the fragment handles them instead
        if (!(((RoutineDetailsActivityViewModel) planRoutineDetailsFragment.getViewModel()).getUserProvider().isUserPremium()) && this.template.isPremium()) {
            planRoutineDetailsFragment.handleActionClick();
            return;
        }
        // The view captured at construction supplies the context for finding the launcher; the
        // clicked view passed to onClick is ignored.
        Context context = this.view.getContext();
        ExerciseVideoLauncherActivity launcher = ComposeLayoutNode.findVideoLauncher(context);
        // If no launcher is found for that context, the click is dropped with no feedback.
        if (launcher != null) {
            // Only the video's id is passed on; the template is consulted solely for the premium
            // check.
            String id = this.video.getId();
            launcher.playExerciseVideo(id);
        }
    }
}
