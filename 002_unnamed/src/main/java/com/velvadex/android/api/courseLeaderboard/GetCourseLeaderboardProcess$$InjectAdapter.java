/*
 * Dagger binding for GetCourseLeaderboardProcess that uses field injection. get() calls the
 * no-argument constructor, then injectMembers sets the three package-private fields from bindings
 * resolved in attach. The helper's own adapter also passes false, so each process built here gets
 * its own helper as well as being a separate instance itself.
 */
package com.velvadex.android.api.courseLeaderboard;

import com.velvadex.android.api.AuthenticatedRetrofitClient;
import com.velvadex.android.api.CustomUrlBuilder;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing a Provider for constructing the {@code GetCourseLeaderboardProcess} instance
 */
public final class GetCourseLeaderboardProcess$$InjectAdapter extends Binding<GetCourseLeaderboardProcess> {
    private Binding<AuthenticatedRetrofitClient> retrofitClient;
    private Binding<CourseLeaderboardRequestBodyHelper> courseLeaderboardRequestBodyHelper;
    private Binding<CustomUrlBuilder> customUrlBuilder;

    public GetCourseLeaderboardProcess$$InjectAdapter() {
        super("com.velvadex.android.api.courseLeaderboard.GetCourseLeaderboardProcess", "members/com.velvadex.android.api.courseLeaderboard.GetCourseLeaderboardProcess", false, GetCourseLeaderboardProcess.class);
    }

    @Override
    public void attach(Linker linker) {
        // The three keys are unqualified class names. get() and injectMembers depend on attach
        // having run first, since the fields are null until then.
        retrofitClient = (Binding<AuthenticatedRetrofitClient>) linker.requestBinding("com.velvadex.android.api.AuthenticatedRetrofitClient", GetCourseLeaderboardProcess.class, getClass().getClassLoader());
        courseLeaderboardRequestBodyHelper = (Binding<CourseLeaderboardRequestBodyHelper>) linker.requestBinding("com.velvadex.android.api.courseLeaderboard.CourseLeaderboardRequestBodyHelper", GetCourseLeaderboardProcess.class, getClass().getClassLoader());
        customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", GetCourseLeaderboardProcess.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three dependencies are injected fields, so they are registered as member injections
        // and none as constructor dependencies.
        injectMembersBindings.add(retrofitClient);
        injectMembersBindings.add(courseLeaderboardRequestBodyHelper);
        injectMembersBindings.add(customUrlBuilder);
    }

    @Override
    public GetCourseLeaderboardProcess get() {
        // A new process on each call means parameters set on one instance never carry over into
        // another.
        GetCourseLeaderboardProcess result = new GetCourseLeaderboardProcess();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GetCourseLeaderboardProcess object) {
        object.retrofitClient = retrofitClient.get();
        object.courseLeaderboardRequestBodyHelper = courseLeaderboardRequestBodyHelper.get();
        object.customUrlBuilder = customUrlBuilder.get();
    }
}
