/*
 * Dagger binding for CourseLeaderboardRequestBodyHelper that uses field injection. get() calls the
 * no-argument constructor, then injectMembers fills the package-private context and uacfSdkConfig
 * fields from bindings the linker resolved in attach. The false flag passed to the constructor
 * means each get() produces a new instance.
 */
package com.velvadex.android.api.courseLeaderboard;

import android.content.Context;

import com.velvadex.android.config.UacfSdkConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a Provider for constructing the {@code CourseLeaderboardRequestBodyHelper} instance
 */
public final class CourseLeaderboardRequestBodyHelper$$InjectAdapter extends Binding<CourseLeaderboardRequestBodyHelper> {
    private Binding<Context> context;
    private Binding<UacfSdkConfig> uacfSdkConfig;

    public CourseLeaderboardRequestBodyHelper$$InjectAdapter() {
        super("com.velvadex.android.api.courseLeaderboard.CourseLeaderboardRequestBodyHelper", "members/com.velvadex.android.api.courseLeaderboard.CourseLeaderboardRequestBodyHelper", false, CourseLeaderboardRequestBodyHelper.class);
    }

    @Override
    public void attach(Linker linker) {
        // Keys are requested as strings, and the Context key carries the ForApplication qualifier.
        // Both fields stay null until this runs, so calling get() before attach would fail.
        context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", CourseLeaderboardRequestBodyHelper.class, getClass().getClassLoader());
        uacfSdkConfig = (Binding<UacfSdkConfig>) linker.requestBinding("com.velvadex.android.config.UacfSdkConfig", CourseLeaderboardRequestBodyHelper.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are member injections, so they go into injectMembersBindings; getBindings stays
        // empty because the constructor takes no arguments.
        injectMembersBindings.add(context);
        injectMembersBindings.add(uacfSdkConfig);
    }

    @Override
    public CourseLeaderboardRequestBodyHelper get() {
        CourseLeaderboardRequestBodyHelper result = new CourseLeaderboardRequestBodyHelper();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CourseLeaderboardRequestBodyHelper object) {
        object.context = context.get();
        object.uacfSdkConfig = uacfSdkConfig.get();
    }
}
