/*
 * Keeps training plan preferences and state as Persistable fields of one shared settings object
 * obtained through getInstance, which calls load() once when that object is created. Every setter
 * here assigns its field and then calls save(), so each change is written immediately. Besides
 * plain flags and the current session's details, it tracks a popup cutoff time, a counter of
 * recurring plans, and three slots pairing a local workout id with a training plan session
 * reference. setWorkoutLocalIdAndTpSessionRef fills those slots; getAndClearUploadTpSessionRef
 * empties a whole slot, and removeSessionRefAfterUnpairIfPresent empties only the reference.
 */
package com.velvadex.android.trainingplan;

import android.content.Context;

import com.velvadex.android.dal.settings.voice.CoachingType;

import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.TrainingPlanExerciseType;
import unnamed.BaseSettings;
import unnamed.GenericSettings;

public class TrainingPlanSettings extends BaseSettings {
    /**
     * Set on the first getInstance call and then reused, so the Context passed to any later call
     * is ignored.
     */
    private static TrainingPlanSettings instance = null;

    /**
     * Public, so objects other than the shared one can be built; only getInstance calls load() in
     * this class.
     */
    public TrainingPlanSettings(Context context) {
        super(context);
    }

    /**
     * load() runs after the constructor has returned, and so after the field initializers below,
     * which means values it places in these fields are not reset to their defaults.
     */
    public static TrainingPlanSettings getInstance(Context context) {
        if (instance == null) {
            instance = new TrainingPlanSettings(context);
            instance.load();
        }
        return instance;
    }

    @GenericSettings.Persistable private long lastSessionsRefreshTimeMs = 0;
    public long getLastSessionsRefreshTimeMs() {
        return lastSessionsRefreshTimeMs;
    }
    /**
     * Like every setter in this class, it assigns and then calls save() straight away, so each
     * setter call causes its own save.
     */
    public void setLastSessionsRefreshTimeMs(long lastSessionsRefreshTimeMs) {
        this.lastSessionsRefreshTimeMs = lastSessionsRefreshTimeMs;
        save();
    }

    @GenericSettings.Persistable private boolean haveOpenedTpUi = false;

    @GenericSettings.Persistable private boolean mayHaveActiveTrainingPlan = false;

    @GenericSettings.Persistable private boolean hasActiveDynamicPlan = false;
    public boolean hasActiveDynamicPlan() {
        return hasActiveDynamicPlan;
    }
    public void setHasActiveDynamicPlan(boolean hasActiveDynamicPlan) {
        this.hasActiveDynamicPlan = hasActiveDynamicPlan;
        save();
    }

    @GenericSettings.Persistable private boolean weekStartsOnSunday = false;
    public boolean getWeekStartsOnSunday() {
        return weekStartsOnSunday;
    }
    public void setWeekStartsOnSunday(boolean weekStartsOnSunday) {
        this.weekStartsOnSunday = weekStartsOnSunday;
        save();
    }

    @GenericSettings.Persistable private String currentSessionRef = null;
    /**
     * Returns currentSessionRef despite the HRef in its name; it is null until
     * setCurrentSessionRef stores a value.
     */
    public String getCurrentSessionHRef() {
        return currentSessionRef;
    }
    public void setCurrentSessionRef(String currentSessionRef) {
        this.currentSessionRef = currentSessionRef;
        save();
    }

    @GenericSettings.Persistable private long currentSessionTimeMs = 0;
    public void setCurrentSessionTimeMs(long currentSessionTimeMs) {
        this.currentSessionTimeMs = currentSessionTimeMs;
        save();
    }

    @GenericSettings.Persistable private TrainingPlanExerciseType currentSessionType = null;
    public TrainingPlanExerciseType getCurrentSessionType() {
        return currentSessionType;
    }
    public void setCurrentSessionType(TrainingPlanExerciseType currentSessionType) {
        this.currentSessionType = currentSessionType;
        save();
    }

    @GenericSettings.Persistable private String currentSessionTitle = null;
    public String getCurrentSessionTitle() {
        return currentSessionTitle;
    }
    public void setCurrentSessionTitle(String currentSessionTitle) {
        this.currentSessionTitle = currentSessionTitle;
        save();
    }

    @GenericSettings.Persistable private boolean currentVoiceFeedBackOn = true;
    public boolean isCurrentVoiceFeedBackOn() {
        return currentVoiceFeedBackOn;
    }
    /**
     * Takes a boxed Boolean that is unboxed into the primitive field, so passing null throws
     * NullPointerException before save() runs. setCurrentCoachingFeedBackOn behaves the same way.
     */
    public void setCurrentVoiceFeedBackOn(Boolean currentVoiceFeedBackOn) {
        this.currentVoiceFeedBackOn = currentVoiceFeedBackOn;
        save();
    }

    @GenericSettings.Persistable private boolean currentCoachingFeedBackOn = false;
    public boolean isCurrentCoachingFeedBackOn() {
        return currentCoachingFeedBackOn;
    }
    public void setCurrentCoachingFeedBackOn(Boolean currentCoachingFeedBackOn) {
        this.currentCoachingFeedBackOn = currentCoachingFeedBackOn;
        save();
    }

    /**
     * Defaults to INTERVAL_DURATION rather than null, so the getter returns a value before
     * anything is stored; the setter still accepts null.
     */
    @GenericSettings.Persistable private CoachingType currentCoachingType = CoachingType.INTERVAL_DURATION;
    public CoachingType getCurrentCoachingType() { return currentCoachingType; }
    public void setCurrentCoachingType(CoachingType currentCoachingType)  {
        this.currentCoachingType = currentCoachingType;
        save();
    }

    /**
     * Holds an epoch-millisecond cutoff comparable with System.currentTimeMillis(). The default 0
     * is the epoch, earlier than any current time.
     */
    @GenericSettings.Persistable private long popupsDisabledUntilMs = 0;
    public long getPopupsDisabledUntil() {
        return popupsDisabledUntilMs;
    }
    public void setPopupsDisabledUntil(long timeMs) {
        this.popupsDisabledUntilMs = timeMs;
        save();
    }
    /**
     * Moves the cutoff to the next local midnight. The calendar starts at the current time in the
     * default time zone and is set to 23:59:59.999 of today, then 1 ms is added; a call at 14:30
     * thus stores the following 00:00:00.000. The cutoff only moves forward: if a later value,
     * such as one a week ahead, is already stored, nothing changes and save() is skipped.
     */
    public void disablePopupsToday() {
        long tNow = System.currentTimeMillis();
        Calendar endOfToday = new GregorianCalendar();
        endOfToday.set(Calendar.HOUR_OF_DAY, 23);
        endOfToday.set(Calendar.MINUTE, 59);
        endOfToday.set(Calendar.SECOND, 59);
        endOfToday.set(Calendar.MILLISECOND, 999);
        long endMs = endOfToday.getTimeInMillis() + 1;
        if (endMs > popupsDisabledUntilMs) {
            setPopupsDisabledUntil(endMs);
        }
    }

    @GenericSettings.Persistable private boolean showCoachInfoOnFirstDynamicTp = true;

    /**
     * Counts plans instead of storing a flag, so each add needs a matching remove.
     * removeRecurringPlan does not stop at zero; a negative count still reads as no active plan
     * because the check is > 0.
     */
    @GenericSettings.Persistable private int recurringPlanCount = 0;
    public boolean hasActiveRecurringPlan() {
        return recurringPlanCount > 0;
    }
    public void addRecurringPlan() {
        recurringPlanCount++;
        save();
    }
    public void removeRecurringPlan() {
        recurringPlanCount--;
        save();
    }
    /**
     * Overwrites the counter outright, discarding the effect of earlier add and remove calls.
     */
    public void setRecurringPlanCount(int count) {
        recurringPlanCount = count;
        save();
    }

    /**
     * True when either source reports a plan: for example, hasActiveDynamicPlan false with a
     * recurring count of 2 gives true.
     */
    public boolean hasActiveTrainingPlanOfAnyType() {
        return hasActiveDynamicPlan || recurringPlanCount > 0;

    }

    // Up to three pending workout / training plan session pairs; the third slot is overwritten when all are taken.
    @GenericSettings.Persistable private String workoutLocalId1 = null;
    @GenericSettings.Persistable private String uploadSessionRef1 = null;
    @GenericSettings.Persistable private String workoutLocalId2 = null;
    @GenericSettings.Persistable private String uploadSessionRef2 = null;
    @GenericSettings.Persistable private String workoutLocalId3 = null;
    @GenericSettings.Persistable private String uploadSessionRef3 = null;
    /**
     * A slot counts as free only when its workout id is null; its session reference is not
     * checked, and adding the same workout id twice takes two slots. For example, with the slots
     * holding A, B and C, adding D replaces C, after which getAndClearUploadTpSessionRef(C)
     * returns null.
     */
    public void setWorkoutLocalIdAndTpSessionRef(String workoutId, String sessionRef) {
        if (workoutLocalId1 == null) {
            workoutLocalId1 = workoutId;
            uploadSessionRef1 = sessionRef;
        } else if (workoutLocalId2 == null) {
            workoutLocalId2 = workoutId;
            uploadSessionRef2 = sessionRef;
        } else {
            workoutLocalId3 = workoutId;
            uploadSessionRef3 = sessionRef;
        }
        save();
    }
    /**
     * Clears only the first matching slot and saves the cleared state.
     */
    public String getAndClearUploadTpSessionRef(String workoutId) {
        // equals is called on the stored id, so a null workoutId matches no slot and the method
        // returns null without saving. A slot whose reference was cleared by an unpair still
        // matches here and returns null.
        if (workoutLocalId1 != null && workoutLocalId1.equals(workoutId)) {
            String rval = uploadSessionRef1;
            workoutLocalId1 = null;
            uploadSessionRef1 = null;
            save();
            return rval;
        } else if (workoutLocalId2 != null && workoutLocalId2.equals(workoutId)) {
            String rval = uploadSessionRef2;
            workoutLocalId2 = null;
            uploadSessionRef2 = null;
            save();
            return rval;
        } else if (workoutLocalId3 != null && workoutLocalId3.equals(workoutId)) {
            String rval = uploadSessionRef3;
            workoutLocalId3 = null;
            uploadSessionRef3 = null;
            save();
            return rval;
        } else {
            return null;
        }
    }

    /**
     * Clears only the session reference and keeps the workout id. The slot therefore stays
     * occupied for setWorkoutLocalIdAndTpSessionRef, and a later getAndClearUploadTpSessionRef for
     * that workout returns null. The result is saved here.
     */
    public void removeSessionRefAfterUnpairIfPresent(String sessionRef) {
        // Clears the first cached upload session reference that matches the unpaired session.
        if (uploadSessionRef1 != null && uploadSessionRef1.equals(sessionRef)) {
            uploadSessionRef1 = null;
        } else if (uploadSessionRef2 != null && uploadSessionRef2.equals(sessionRef)) {
            uploadSessionRef2 = null;
        } else if (uploadSessionRef3 != null && uploadSessionRef3.equals(sessionRef)) {
            uploadSessionRef3 = null;
        }
        // save() runs even when no slot matched, so a call with an unknown reference still writes
        // the settings.
        save();
    }

    /**
     * Checks all three references, unlike the removal methods, which stop at the first match. A
     * null sessionRef never matches and yields false, and a slot emptied by
     * getAndClearUploadTpSessionRef or by an unpair no longer counts as paired.
     */
    public boolean isSessionPaired(String sessionRef) {
        return (uploadSessionRef1 != null && uploadSessionRef1.equals(sessionRef)) ||
               (uploadSessionRef2 != null && uploadSessionRef2.equals(sessionRef)) ||
               (uploadSessionRef3 != null && uploadSessionRef3.equals(sessionRef));
    }

    @GenericSettings.Persistable private boolean isTrainingPlanSessionSponsored = false;
    public boolean isTrainingPlanSessionSponsored() {
        return isTrainingPlanSessionSponsored;
    }

    public void setIsTrainingPlanSessionSponsored(boolean isSponsored) {
        isTrainingPlanSessionSponsored = isSponsored;
        this.save();
    }

    /**
     * Stays false until setFetchedActivePlans stores true, and like the other flags it is written
     * by save() on each set.
     */
    @GenericSettings.Persistable private boolean fetchedActivePlans = false;
    public boolean fetchedActivePlans() {
        return fetchedActivePlans;
    }
    public void setFetchedActivePlans(boolean fetchedActivePlans) {
        this.fetchedActivePlans = fetchedActivePlans;
        this.save();
    }
}
