/*
 * Dagger 1 binding that builds TrainingPlanTrainingDaysFragment and fills its injected fields.
 * attach asks the linker for two bindings and getDependencies reports them. get constructs the
 * fragment and hands it to injectMembers, which sets trainingPlanManager and then delegates to the
 * BaseFragment members binding. attach must run before get or injectMembers, because both binding
 * fields stay null until then.
 */
package com.velvadex.android.activity.trainingplan;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link TrainingPlanTrainingDaysFragment}
 */
public final class TrainingPlanTrainingDaysFragment$$InjectAdapter extends Binding<TrainingPlanTrainingDaysFragment>
{
    private Binding<TrainingPlanManager> trainingPlanManager;
    private Binding<BaseFragment> supertype;

    public TrainingPlanTrainingDaysFragment$$InjectAdapter()
    {
        // The arguments are the provide key, the members key and a false flag that marks this
        // binding as not a singleton.
        super("com.velvadex.android.activity.trainingplan.TrainingPlanTrainingDaysFragment", "members/com.velvadex.android.activity.trainingplan.TrainingPlanTrainingDaysFragment", false, TrainingPlanTrainingDaysFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker)
    {
        trainingPlanManager = (Binding<TrainingPlanManager>) linker.requestBinding("com.velvadex.android.trainingplan.TrainingPlanManager", TrainingPlanTrainingDaysFragment.class, getClass().getClassLoader());
        // This is a members binding for the superclass, so BaseFragment's own injected fields get
        // filled too.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", TrainingPlanTrainingDaysFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(trainingPlanManager);
        // Both go only into injectMembersBindings because they are used for field injection, not
        // for constructing the fragment.
        injectMembersBindings.add(supertype);
    }

    @Override
    public TrainingPlanTrainingDaysFragment get()
    {
        TrainingPlanTrainingDaysFragment result = new TrainingPlanTrainingDaysFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TrainingPlanTrainingDaysFragment object)
    {
        object.trainingPlanManager = trainingPlanManager.get();
        // The subclass field is set first, then the superclass fields.
        supertype.injectMembers(object);
    }

}
