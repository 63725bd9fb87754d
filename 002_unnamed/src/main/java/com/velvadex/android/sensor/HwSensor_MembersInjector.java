package com.velvadex.android.sensor;

import android.content.Context;

import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.time.NtpSystemTime;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Fills the injected fields of an existing HwSensor; there is no factory in this file, so the
 * instance comes from elsewhere.
 */
public final class HwSensor_MembersInjector implements MembersInjector<HwSensor> {
    private final Provider2 contextProvider;
    private final Provider2 mHwSensorManagerProvider;
    private final Provider2 ntpSystemTimeProvider;
    private final Provider2 userManagerProvider;
    private final Provider2 workoutManagerProvider;

    /**
     * Here the order is context, NTP time, workout manager, sensor manager, user manager, which is
     * not the same as the field order.
     */
    private HwSensor_MembersInjector(Provider2 contextProvider, Provider2 ntpSystemTimeProvider, Provider2 workoutManagerProvider, Provider2 mHwSensorManagerProvider, Provider2 userManagerProvider) {
        this.contextProvider = contextProvider;
        this.ntpSystemTimeProvider = ntpSystemTimeProvider;
        this.workoutManagerProvider = workoutManagerProvider;
        this.mHwSensorManagerProvider = mHwSensorManagerProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HwSensor instance) {
        // Each provider is queried once per injectMembers call, and the result is cast to the
        // field type.
        injectContext(instance, (Context) this.contextProvider.get());
        injectNtpSystemTime(instance, (NtpSystemTime) this.ntpSystemTimeProvider.get());
        injectWorkoutManager(instance, (WorkoutManager) this.workoutManagerProvider.get());
        injectMHwSensorManager(instance, (HwSensorManager) this.mHwSensorManagerProvider.get());
        injectUserManager(instance, (UserManager2) this.userManagerProvider.get());
    }

    public static MembersInjector<HwSensor> create(Provider2 contextProvider, Provider2 ntpSystemTimeProvider, Provider2 workoutManagerProvider, Provider2 mHwSensorManagerProvider, Provider2 userManagerProvider) {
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

    /**
     * The setter name keeps the field's m prefix, so renaming the field means renaming this method
     * as well.
     */
    public static void injectMHwSensorManager(HwSensor instance, HwSensorManager mHwSensorManager) {
        instance.mHwSensorManager = mHwSensorManager;
    }

    public static void injectUserManager(HwSensor instance, UserManager2 userManager) {
        instance.userManager = userManager;
    }
}
