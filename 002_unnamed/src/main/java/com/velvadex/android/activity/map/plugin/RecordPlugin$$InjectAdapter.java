/*
 * Supplies a Dagger binding for RecordPlugin. attach resolves bindings for its four injected
 * fields by key, and getDependencies reports them as member-injection dependencies. get constructs
 * a RecordPlugin and fills those fields through injectMembers. No superclass members binding is
 * requested, so injection covers only these four fields.
 */
package com.velvadex.android.activity.map.plugin;

import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the RecordPlugin dependencies.
 */
public final class RecordPlugin$$InjectAdapter extends Binding<RecordPlugin> {
    private Binding<EventBus> eventBus;
    private Binding<WorkoutManager> workoutManager;
    private Binding<RecordTimer> recordTimer;
    private Binding<RecordManager> recordManager;

    public RecordPlugin$$InjectAdapter() {
        // The provider key serves get and the members/ key serves injectMembers; false marks the
        // binding as not a singleton.
        super("com.velvadex.android.activity.map.plugin.RecordPlugin", "members/com.velvadex.android.activity.map.plugin.RecordPlugin", false, RecordPlugin.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key names the bound type, and RecordPlugin is passed as the class that requires it,
        // for the linker's error reporting.
        eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", RecordPlugin.class, getClass().getClassLoader());
        workoutManager = (Binding<WorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.WorkoutManager", RecordPlugin.class, getClass().getClassLoader());
        recordTimer = (Binding<RecordTimer>) linker.requestBinding("com.velvadex.android.common.RecordTimer", RecordPlugin.class, getClass().getClassLoader());
        recordManager = (Binding<RecordManager>) linker.requestBinding("com.velvadex.android.record.RecordManager", RecordPlugin.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(workoutManager);
        injectMembersBindings.add(recordTimer);
        injectMembersBindings.add(recordManager);
    }

    @Override
    public RecordPlugin get() {
        RecordPlugin result = new RecordPlugin();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RecordPlugin object) {
        // Plain field assignment, which requires attach to have run first.
        object.eventBus = eventBus.get();
        object.workoutManager = workoutManager.get();
        object.recordTimer = recordTimer.get();
        object.recordManager = recordManager.get();
    }

}
