/*
 * A single function object that forwards its argument to one of two static handlers on a fragment,
 * picked by a kind byte.
 */
package unnamed;

import com.velvadex.android.activity.goals.create.CreateGoalFragment;
import com.velvadex.android.activity.goals.model.GoalModel;

import kotlin.jvm.functions.Function1;

public final class CreateGoalLambda implements Function1 {
    public final byte kind;
    public final CreateGoalFragment fragment;

    public CreateGoalLambda(CreateGoalFragment createGoalFragment, byte b) {
        this.kind = b;
        this.fragment = createGoalFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.kind;
        CreateGoalFragment createGoalFragment = this.fragment;
        // Kind 0 casts the argument to Boolean; every other kind casts it to GoalModel, so an
        // argument of the wrong type throws ClassCastException.
        switch (b) {
            case 0:
                return CreateGoalFragment.handleFlagUpdate(createGoalFragment, (Boolean) obj);
            default:
                return CreateGoalFragment.handleGoalUpdate(createGoalFragment, (GoalModel) obj);
        }
    }
}
