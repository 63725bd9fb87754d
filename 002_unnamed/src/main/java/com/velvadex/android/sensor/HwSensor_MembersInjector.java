/*
 * Sets the five dependency fields of an existing HwSensor. create stores raw providers, and
 * injectMembers takes one value from each and assigns it through a static setter that writes the
 * field directly, so HwSensor's fields must stay visible to this package. HwSensor receives an
 * HwSensorManager through mHwSensorManagerProvider. Its UserManager is a different type from the
 * UserManager2 given to HwSensorManager, so the two user-manager bindings cannot be swapped.
 */
package com.velvadex.android.sensor;

import android.content.Context;

import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.time.NtpSystemTime;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class HwSensor_MembersInjector implements MembersInjector<HwSensor> {
    private final Provider contextProvider;
    private final Provider mHwSensorManagerProvider;
    private final Provider ntpSystemTimeProvider;
    private final Provider userManagerProvider;
    private final Provider workoutManagerProvider;

    /**
     * The constructor order is context, NTP time, workout manager, sensor manager, user manager.
     * create passes its arguments straight through, and raw Provider parameters still compile when
     * they are out of order.
     */
    private HwSensor_MembersInjector(Provider contextProvider, Provider ntpSystemTimeProvider, Provider workoutManagerProvider, Provider mHwSensorManagerProvider, Provider userManagerProvider) {
        this.contextProvider = contextProvider;
        this.ntpSystemTimeProvider = ntpSystemTimeProvider;
        this.workoutManagerProvider = workoutManagerProvider;
        this.mHwSensorManagerProvider = mHwSensorManagerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HwSensor instance) {
        // Each provider is asked for a value once per call, and a wrong binding shows up as a
        // ClassCastException at these casts.
        injectContext(instance, (Context) this.contextProvider.get());
        injectNtpSystemTime(instance, (NtpSystemTime) this.ntpSystemTimeProvider.get());
        injectWorkoutManager(instance, (WorkoutManager) this.workoutManagerProvider.get());
        injectMHwSensorManager(instance, (HwSensorManager) this.mHwSensorManagerProvider.get());
        injectUserManager(instance, (UserManager) this.userManagerProvider.get());
    }

    public static MembersInjector<HwSensor> create(Provider contextProvider, Provider ntpSystemTimeProvider, Provider workoutManagerProvider, Provider mHwSensorManagerProvider, Provider userManagerProvider) {
        return new HwSensor_MembersInjector(contextProvider, ntpSystemTimeProvider, workoutManagerProvider, mHwSensorManagerProvider, userManagerProvider);
    }

    public static void injectContext(HwSensor instance, Context context) {
        instance.context = context;
    }

    public static void injectNtpSystemTime(HwSensor instance, NtpSystemTime ntpSystemTime) {
        instance.ntpSystemTime = ntpSystemTime;
    }

    public static void injectWorkoutManager(HwSensor instance, WorkoutManager workoutManager) {
        instance.workoutManager = workoutManager;
    }

    public static void injectMHwSensorManager(HwSensor instance, HwSensorManager mHwSensorManager) {
        instance.mHwSensorManager = mHwSensorManager;
    }

    public static void injectUserManager(HwSensor instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
