/*
 * Decides whether to show one of three jump test reminder screens on a HostActivity, based on a
 * user toggle, the connected Atlas device and its jump test data. showJumpTestReminder runs the
 * synchronous checks, shows the first-time reminder once, and otherwise starts an asynchronous
 * chain: baseline context, then latest jump test, then for an active baseline the jump tests of
 * the last ten days. Each callback creates the next one and passes on a weak reference to the
 * activity. The toggle, the first-reminder flag and the last-shown times live in a private
 * preferences file, and the expired and about-to-expire screens are each limited to once per 24
 * hours.
 */
package com.velvadex.android.activity.device.atlas;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.core.di.scope.ForApplication;
import com.velvadex.android.sensor.HwSensorEnum;
import com.ua.qualevel.control.jumptest.baseline.AtlasBaselineContext;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationBaselineContextCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationReadCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationValueAsOfCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * As a singleton, every caller shares one cached preferences handle and the same stored reminder
 * state.
 */
@Singleton
public class AtlasJumpTestReminderManager {
    private static final String TAG = "AtlasJumpTestReminderManager";

    private static final String PREF_TAG = "atlasJumpTestReminder";
    private static final String JUMP_TEST_REMINDERS = "jumpTestReminders";
    /**
     * Only the presence of this key is checked; the stored boolean is never read.
     */
    private static final String FIRST_REMINDER_TAG = "firstReminder";
    /**
     * This key and the next hold the epoch millis when that reminder was last shown; a missing key
     * reads as -1.
     */
    private static final String ABOUT_TO_EXPIRE_TAG = "aboutToExpireTag";
    private static final String EXPIRED_TAG = "expiredTag";

    @Inject
    @ForApplication
    Context context;

    @Inject
    MmfSystemTime mmfSystemTime;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    AtlasJumpTestManager atlasJumpTestManager;

    @Inject
    AtlasFirmwareUpdateManager atlasFirmwareUpdateManager;

    /**
     * Null until getSharedPreferences first opens the file, which needs the injected context.
     */
    private SharedPreferences sharedPreferences;

    @Inject
    public AtlasJumpTestReminderManager() {}

    public Boolean isJumpTestRemindersEnabled() {
        // Defaults to true, so reminders stay enabled until the user turns them off.
        return getSharedPreferences().getBoolean(JUMP_TEST_REMINDERS, true);
    }

    public void updateFromJumpTestRemindersToggle(final boolean enabled) {
        getSharedPreferences().edit().putBoolean(JUMP_TEST_REMINDERS, enabled).apply();
    }

    /**
     * The checks run in order and each stops the flow: toggle, device, then first reminder, so the
     * baseline is never queried on the call that shows the first reminder.
     */
    public void showJumpTestReminder(final HostActivity activity) {
        if (!isJumpTestRemindersEnabled()) {
            MmfLogger.debug(TAG + " user has disabled jump test reminders");
            return;
        }

        if (!isJumpTestDevice()) {
            MmfLogger.debug(TAG + " user not connected to atlas device with jump test capabilities");
            return;
        }

        if (!getSharedPreferences().contains(FIRST_REMINDER_TAG)) {
            showFirstReminder(activity);
            MmfLogger.debug(TAG + " showing user the first reminder");
            return;
        }

        // Only the weak reference is kept while the request is pending, so a closed activity can
        // still be collected.
        atlasJumpTestManager.getBaselineContext(null, new MyAtlasCommunicationBaselineContextCallback(activity));
    }

    private boolean isJumpTestDevice() {
        // The && skips getConnectedAtlas whenever no Atlas is connected.
        return deviceManagerWrapper.isConnected(HwSensorEnum.ATLAS) &&
                atlasFirmwareUpdateManager.isVersionJumpTestCompatible(deviceManagerWrapper.getConnectedAtlas().getAddress());
    }

    private void showFirstReminder(final HostActivity activity) {
        // commit writes synchronously, so the flag is stored before the fragment shows and the
        // first reminder appears once per preferences file.
        getSharedPreferences().edit().putBoolean(FIRST_REMINDER_TAG, true).commit();
        activity.show(AtlasJumpTestReminderFragment.class, AtlasJumpTestReminderFragment.createArgs(AtlasJumpTestReminderFragment.Type.FIRST_TIME_USER));
    }

    /**
     * With last = 1,000 and now = 86,401,000 the difference is exactly one day, so the reminder
     * shows. If the clock is earlier than the stored time, the difference is negative and it stays
     * hidden.
     */
    private void showAboutToExpire(final HostActivity activity) {
        // get last shown
        final long last = getSharedPreferences().getLong(ABOUT_TO_EXPIRE_TAG, -1);

        // if haven't already shown in the past 24 hours
        if ((last == -1) || (mmfSystemTime.currentTimeMillis() - last) >= TimeUnit.DAYS.toMillis(1)) {
            // update last shown
            getSharedPreferences().edit().putLong(ABOUT_TO_EXPIRE_TAG, mmfSystemTime.currentTimeMillis()).commit();

            // show reminder
            activity.show(AtlasJumpTestReminderFragment.class, AtlasJumpTestReminderFragment.createArgs(AtlasJumpTestReminderFragment.Type.ABOUT_TO_EXPIRE));
        } else {
            MmfLogger.debug(TAG + " already showed the about to expire reminder today. last=" + last);
        }
    }

    /**
     * Uses its own key, so the expired and about-to-expire reminders are throttled independently.
     */
    private void showExpired(final HostActivity activity) {
        // get last shown
        final long last = getSharedPreferences().getLong(EXPIRED_TAG, -1);

        // if haven't already shown in the past 24 hours
        if ((last == -1) || (mmfSystemTime.currentTimeMillis() - last) >= TimeUnit.DAYS.toMillis(1)) {
            // update last shown
            getSharedPreferences().edit().putLong(EXPIRED_TAG, mmfSystemTime.currentTimeMillis()).commit();

            // show reminder
            activity.show(AtlasJumpTestReminderFragment.class, AtlasJumpTestReminderFragment.createArgs(AtlasJumpTestReminderFragment.Type.EXPIRED));
        } else {
            MmfLogger.debug(TAG + " already showed the expired reminder today. last=" + last);
        }
    }

    private class MyAtlasCommunicationBaselineContextCallback implements AtlasCommunicationBaselineContextCallback {
        final WeakReference<HostActivity> ref;

        private MyAtlasCommunicationBaselineContextCallback(final HostActivity activity) {
            ref = new WeakReference<HostActivity>(activity);
        }

        @Override
        public void onGetBaselineContext(int error, final AtlasBaselineContext atlasBaselineContext) {
            atlasJumpTestManager.readLatestJumpTest(new MyAtlasCommunicationValueAsOfCallback(ref, atlasBaselineContext));
        }
    }

    private class MyAtlasCommunicationValueAsOfCallback implements AtlasCommunicationValueAsOfCallback<JumpTest> {
        final WeakReference<HostActivity> ref;
        final AtlasBaselineContext atlasBaselineContext;

        private MyAtlasCommunicationValueAsOfCallback(final WeakReference<HostActivity> ref, final AtlasBaselineContext atlasBaselineContext) {
            this.ref = ref;
            this.atlasBaselineContext = atlasBaselineContext;
        }

        @Override
        public void onValueAsOf(Integer integer, JumpTest jumpTest) {
            // No jump test on record ends the chain with no reminder.
            if (jumpTest == null) {
                return;
            }

            // getDaysBetween truncates toward zero, so a start 23 hours ago gives -82,800,000 /
            // 86,400,000 = 0 and counts as today, while 25 hours ago gives -1. Today therefore
            // means within the last 24 hours, not the calendar day.
            final boolean hasJumpedToday = (getDaysBetween(jumpTest.getStart().asDate(), new Date()) == 0);

            if (hasJumpedToday) {
                MmfLogger.debug(TAG + " user has a jump today.");
            } else {
                final HostActivity activity = ref.get();
                if (activity == null) {
                    MmfLogger.debug(TAG + " activity ref is null.");
                    return;
                }

                if (atlasBaselineContext == null) {
                    MmfLogger.debug(TAG + " baseline context is null.");
                    return;
                }

                // Any state other than 1, 2 or 3 only logs.
                final int state = atlasBaselineContext.getState();
                final long daysRemaining = atlasBaselineContext.getDaysRemainingInBaseline();

                // baseline states: 2 = expired, 1 = pending, 3 = active
                if (state == 2) {
                    showExpired(activity);
                    MmfLogger.debug(TAG + " user jump tests expired.");
                } else if (state == 1) {
                    // show reminder when only one or two days are left
                    if ((daysRemaining == 2) || (daysRemaining == 1)) {
                        showAboutToExpire(activity);
                        MmfLogger.debug(TAG + " user needs to complete baseline, but has " + daysRemaining + " day(s) to do so before re-baseline.");
                    } else {
                        MmfLogger.debug(TAG + " user pending baseline days remaining (" + daysRemaining + ").");
                    }
                } else if (state == 3) {
                    final long now = mmfSystemTime.currentTimeMillis();
                    // Despite its name, this is ten days before now. The range runs from that
                    // point, on mmfSystemTime, to new Date(), on the system clock.
                    final long tenDaysFromNow = now - TimeUnit.DAYS.toMillis(10);
                    final Date tenDaysFromNowDate = new Date();
                    tenDaysFromNowDate.setTime(tenDaysFromNow);

                    atlasJumpTestManager.readJumpTests(tenDaysFromNowDate, new Date(), new MyAtlasCommunicationReadCallback(ref));
                    MmfLogger.debug(TAG + " user active baseline, checking if jumped twice in the past 10 days.");
                } else {
                    MmfLogger.debug(TAG + " nothing to remind the user about atlas jump tests state=" + state + " days remaining (" + daysRemaining + ").");
                }
            }
        }

    }

    /**
     * The last step of the chain, reached only for an active baseline whose latest jump was not
     * within the last 24 hours.
     */
    private class MyAtlasCommunicationReadCallback implements AtlasCommunicationReadCallback<JumpTest> {
        final WeakReference<HostActivity> ref;

        private MyAtlasCommunicationReadCallback(final WeakReference<HostActivity> ref) {
            this.ref = ref;
        }

        @Override
        public void onRead(int error, List<JumpTest> jumpTests) {
            final HostActivity activity = ref.get();
            if (activity == null) {
                return;
            }

            if (jumpTests == null) {
                return;
            }

            // if we jumped twice in the past 10 days, this is a fair indication that we are trying to keep our baseline
            if (jumpTests.size() == 2) {
                showAboutToExpire(activity);
                MmfLogger.debug(TAG + " user active baseline, jumped twice in the past 10 days.");
            } else {
                MmfLogger.debug(TAG + " user active baseline, has " + jumpTests.size() + " jump(s) in the past 10 days.");
            }
        }
    }

    /**
     * Returns date1 minus date2 in whole days, truncated toward zero, so the result is negative
     * when date1 is earlier.
     */
    private int getDaysBetween(final Date date1, final Date date2) {
        final long diff = date1.getTime() - date2.getTime();
        return (int) (diff / TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Opens the file lazily on first use and then reuses the cached handle, so the context must be
     * injected before any public method runs.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREF_TAG, Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }
}
