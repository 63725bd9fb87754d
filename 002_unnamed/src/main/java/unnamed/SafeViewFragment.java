package unnamed;

import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanViewProgramFragment;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanViewProgramFragment_GeneratedInjector;

/**
 * Hilt base of {@link TrainingPlanViewProgramFragment}: a training plan sign-up step (its next
 * step through startNextFragment) that its fragment component injects once, as it is attached.
 */
public abstract class SafeViewFragment extends DynamicPlanArgsFactory {

    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TrainingPlanViewProgramFragment_GeneratedInjector) generatedComponent())
                    .injectTrainingPlanViewProgramFragment((TrainingPlanViewProgramFragment) this);
        }
    }
}
