/*
 * Holds the in-progress state of a gym routine being edited: the template last received from the
 * server, an editable template builder, a session builder and loose workout values such as
 * calories, date, duration and activity type. setServerFitnessSessionTemplate seeds the builder
 * and edits go through the builder. isRoutineModified compares the builder against the server copy
 * by name, instructions, formatted description and a privacy flag. Privacy is stored on the
 * builder as UacfFitnessSessionPrivacyPolicy and converted to and from Privacy.Level by two static
 * overloads, and resetAll returns every field to its empty state.
 */
package com.velvadex.android.gymworkouts;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.velvadex.android.R;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.rollout.RolloutManager;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;

import io.uacf.fitnesssession.internal.constants.UacfFitnessSessionPrivacyPolicy;
import io.uacf.fitnesssession.sdk.builders.UacfFitnessSessionBuilder;
import io.uacf.fitnesssession.sdk.builders.UacfFitnessSessionTemplateBuilder;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate;

import java.util.Objects;

import javax.inject.Inject;

@ForApplication
public class GymWorkoutTemplateModelManager {

    @ForApplication
    @Inject
    UserManager userManager;

    @Inject
    RolloutManager rolloutManager;

    /**
     * Baseline from the server that edits are compared against and that
     * resetFitnessSessionTemplateBuilder restores from.
     */
    private UacfFitnessSessionTemplate serverFitnessSessionTemplate;
    private UacfFitnessSessionBuilder fitnessSessionBuilder;
    private UacfFitnessSessionTemplateBuilder fitnessSessionTemplateBuilder;
    /**
     * Boxed so that null can mean not yet set; resetAll puts these back to null.
     */
    private Integer caloriesBurned = null;
    private DateTime workoutDate = null;
    private Integer workoutDuration = null;
    private ActivityType activityType = null;
    private boolean updateRoutineDialogHasBeenShown = false;

    // Helper flag so equality checks can tell whether the privacy settings have been changed
    // since the template was received from the server. It is not set directly by the client,
    // but by updateSessionTemplatePrivacyLevel.
    private boolean isPrivacyModified = false;

    @Inject
    public GymWorkoutTemplateModelManager() {
    }

    public void setFitnessSessionBuilder(UacfFitnessSessionBuilder fitnessSessionBuilder) {
        this.fitnessSessionBuilder = fitnessSessionBuilder;
    }

    public UacfFitnessSessionBuilder getFitnessSessionBuilder() {
        return fitnessSessionBuilder;
    }

    public void setFitnessSessionTemplateBuilder(UacfFitnessSessionTemplateBuilder fitnessSessionTemplateBuilder) {
        this.fitnessSessionTemplateBuilder = fitnessSessionTemplateBuilder;
    }

    public void initFitnessSessionTemplateBuilder() {
        // Rebuilds a fresh builder from a snapshot of the current one, keeping its edits; it needs
        // a non-null builder.
        this.fitnessSessionTemplateBuilder = new UacfFitnessSessionTemplateBuilder().init(this.fitnessSessionTemplateBuilder.build(),true);
    }

    public UacfFitnessSessionTemplateBuilder getFitnessSessionTemplateBuilder() {
        return fitnessSessionTemplateBuilder;
    }

    public void resetFitnessSessionTemplateBuilder() {
        isPrivacyModified = false;
        // Without a server template there is nothing to restore, so the builder is cleared instead
        // of keeping its edits.
        if (serverFitnessSessionTemplate != null) {
            fitnessSessionTemplateBuilder = new UacfFitnessSessionTemplateBuilder().init(serverFitnessSessionTemplate, true);
        } else {
            fitnessSessionTemplateBuilder = null;
        }
    }

    public void setServerFitnessSessionTemplate(UacfFitnessSessionTemplate serverFitnessSessionTemplate) {
        this.serverFitnessSessionTemplate = serverFitnessSessionTemplate;
        // An existing builder is kept, so edits made before the server template arrives, or before
        // it is delivered again, are not overwritten.
        if (this.fitnessSessionTemplateBuilder == null) {
            fitnessSessionTemplateBuilder = new UacfFitnessSessionTemplateBuilder().init(serverFitnessSessionTemplate, true);
        }
    }

    public UacfFitnessSessionTemplate getServerFitnessSessionTemplate() {
        return serverFitnessSessionTemplate;
    }

    public void resetAll() {
        this.serverFitnessSessionTemplate = null;
        this.fitnessSessionTemplateBuilder = null;
        this.fitnessSessionBuilder = null;
        this.caloriesBurned = null;
        this.workoutDate = null;
        this.workoutDuration = null;
        this.activityType = null;
        this.updateRoutineDialogHasBeenShown = false;
        this.isPrivacyModified = false;
    }

    /**
     * Both the builder and the server template must be set. The server template goes through the
     * same formatter so the two descriptions are comparable text, and name and instructions use
     * Objects.equals, so two nulls count as equal.
     */
    public boolean isRoutineModified(GymWorkoutsFormatter formatter)
    {
        boolean baseRoutineModified = false;
        String currentDescription = formatter.buildWorkoutDescriptionForNotes(fitnessSessionTemplateBuilder);
        String serverDescription = formatter.buildWorkoutDescriptionForNotes(new UacfFitnessSessionTemplateBuilder().init(serverFitnessSessionTemplate,true));

        // A change of the routine privacy also counts as a modification.
        if (!Objects.equals(fitnessSessionTemplateBuilder.getName(), serverFitnessSessionTemplate.getName()) ||
                !Objects.equals(fitnessSessionTemplateBuilder.getInstructions(), serverFitnessSessionTemplate.getInstructions()) ||
                !currentDescription.equals(serverDescription) ||
                isPrivacyModified) {
            baseRoutineModified = true;
        }

        return baseRoutineModified;
    }

    public boolean isRoutinePrivacyMoreRestrictiveThanPostPrivacy(@NonNull Privacy.Level privacyLevel)
    {
        boolean privacyMoreRestrictive = false;

        // Because && binds tighter than ||, this is true for a PUBLIC post with a FRIENDS or
        // PRIVATE routine, or for a FRIENDS post with a PRIVATE routine; a PRIVATE post never
        // counts.
        if (privacyLevel == Privacy.Level.PUBLIC && fitnessSessionTemplateBuilder.getPrivacyLevel() != UacfFitnessSessionPrivacyPolicy.PUBLIC ||
             (privacyLevel == Privacy.Level.FRIENDS && fitnessSessionTemplateBuilder.getPrivacyLevel() == UacfFitnessSessionPrivacyPolicy.PRIVATE))
        {
            privacyMoreRestrictive = true;
        }

        return privacyMoreRestrictive;
    }

    // Sets the initial template privacy without marking it as modified.
    public void setInitialSessionTemplatePrivacyLevel(Privacy.Level privacyLevel) {
        // Clearing the flag keeps isRoutineModified false when privacy is being seeded rather than
        // changed.
        isPrivacyModified = false;
        fitnessSessionTemplateBuilder.setPrivacyLevel(convertPrivacyToFitnessSessionPrivacy(privacyLevel));
    }

    // Updates the template privacy and marks it as modified.
    public void updateSessionTemplatePrivacyLevel(Privacy.Level privacyLevel) {
        // Setting the flag makes isRoutineModified report a change even when the chosen level
        // equals the server one.
        isPrivacyModified = true;
        fitnessSessionTemplateBuilder.setPrivacyLevel(convertPrivacyToFitnessSessionPrivacy(privacyLevel));
    }

    public UacfFitnessSessionPrivacyPolicy getSessionTemplateUacfPrivacyLevel() {
        return fitnessSessionTemplateBuilder.getPrivacyLevel();
    }

    public Privacy.Level getSessionTemplatePrivacyLevel() {
        // Goes through the overload that takes a policy, so it returns a Privacy.Level.
        return convertPrivacyToFitnessSessionPrivacy(fitnessSessionTemplateBuilder.getPrivacyLevel());
    }

    public static UacfFitnessSessionPrivacyPolicy convertPrivacyToFitnessSessionPrivacy(@NonNull Privacy.Level level) {
        // Any level other than PUBLIC or FRIENDS keeps the PRIVATE default, so a level this switch
        // does not name maps to PRIVATE.
        UacfFitnessSessionPrivacyPolicy privacy = UacfFitnessSessionPrivacyPolicy.PRIVATE;
        switch (level) {
            case PUBLIC:
                privacy = UacfFitnessSessionPrivacyPolicy.PUBLIC;
                break;
            case FRIENDS:
                privacy = UacfFitnessSessionPrivacyPolicy.FRIENDS;
                break;
        }

        return privacy;
    }

    public static Privacy.Level convertPrivacyToFitnessSessionPrivacy(@NonNull UacfFitnessSessionPrivacyPolicy privacyPolicy) {
        // Same fallback in reverse: any policy but PUBLIC or FRIENDS becomes
        // Privacy.Level.PRIVATE.
        Privacy.Level privacy = Privacy.Level.PRIVATE;
        switch (privacyPolicy) {
            case PUBLIC:
                privacy = Privacy.Level.PUBLIC;
                break;
            case FRIENDS:
                privacy = Privacy.Level.FRIENDS;
                break;
        }

        return privacy;
    }

    @DrawableRes
    public int getSessionTemplatePrivacyAsset() {
        // Stays 0, which is never a valid drawable id, when the policy is none of the three
        // checked values.
        int res = 0;

        UacfFitnessSessionPrivacyPolicy privacyLevel = getSessionTemplateUacfPrivacyLevel();

        if (privacyLevel == UacfFitnessSessionPrivacyPolicy.PUBLIC) {
            res = R.drawable.ic_privacy_everyone_drop;
        } else if (privacyLevel == UacfFitnessSessionPrivacyPolicy.FRIENDS) {
            res = R.drawable.ic_privacy_friends_drop;
        } else if (privacyLevel == UacfFitnessSessionPrivacyPolicy.PRIVATE) {
            res = R.drawable.ic_privacy_onlyme_drop;
        }

        return res;
    }

    public Integer getCaloriesBurned() {
        return caloriesBurned;
    }

    public void setCaloriesBurned(Integer caloriesBurned) {
        this.caloriesBurned = caloriesBurned;
    }

    public DateTime getWorkoutDate() {
        return workoutDate;
    }

    public void setWorkoutDate(DateTime workoutDate) {
        this.workoutDate = workoutDate;
    }

    public Integer getWorkoutDuration() {
        return workoutDuration;
    }

    public void setWorkoutDuration(Integer workoutDuration) {
        this.workoutDuration = workoutDuration;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public boolean hasUpdateRoutineDialogShown() {
        return this.updateRoutineDialogHasBeenShown;
    }

    public void setUpdateRoutineDialogShown(Boolean isShown) {
        updateRoutineDialogHasBeenShown = isShown;
    }
}
