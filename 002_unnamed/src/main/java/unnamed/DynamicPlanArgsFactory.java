package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the training plan screens that open the distance and duration pickers (through their
 * Hilt bases Hilt_TrainingPlanCustomActivityFragment and HiltInjectableFragment): holds the fragment component the Hilt
 * bases inject from, the tag the pickers are shown under and the pickers' argument bundles.
 */
public abstract class DynamicPlanArgsFactory extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Tag under which the distance and duration pickers are shown.
     */
    public static final String PACE_DIALOG = "PACE_DIALOG";

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public static final String ARG_DYNAMIC_PLAN_BUILDER = "ARG_DYNAMIC_PLAN_BUILDER";
    public static final String ARG_IS_DISTANCE_BASED = "ARG_IS_DISTANCE_BASED";

    /**
     * Arguments of the signup screens that pick a distance or a duration: the plan built so far,
     * and whether the plan aims at a distance.
     */
    public static Bundle createArgs(boolean isDistanceBased, DynamicPlanProgramsBuilder builder) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_DISTANCE_BASED, isDistanceBased);
        args.putParcelable(ARG_DYNAMIC_PLAN_BUILDER, builder);
        return args;
    }

    /**
     * Moves on to the next screen of the flow.
     */
    public abstract void startNextFragment();

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Distance picker arguments: the initial distance in meters (3 miles or 5 km when none is
     * given) and the picker's limits in the display unit, 30 for miles and 50 for kilometers.
     */
    public Bundle createDistanceDialogAttributes(double initialDistance, boolean useMiles) {
        Bundle bundle = new Bundle();
        double defaultDistance = initialDistance <= 0 ? (useMiles ? Utils.milesToMeters(3f) : 5000f) : initialDistance;
        bundle.putDouble("ARG_INITIAL_DISTANCE", defaultDistance);
        bundle.putInt("ARG_MIN_VALUE", 0);
        bundle.putInt("ARG_MAX_VALUE", useMiles ? 30 : 50);
        return bundle;
    }

    /**
     * Duration picker arguments: the initial duration in seconds.
     */
    public Bundle createDurationDialogAttributes(long initialDuration) {
        Bundle bundle = new Bundle();
        bundle.putLong("ARG_INITIAL_DURATION", initialDuration);
        return bundle;
    }
}
