/*
 * Keeps the screen's shared objects as plain mutable fields that the fragment fills through
 * setters and the cards read through getters. Nothing checks that a setter was called, and the
 * fields are not synchronized. The two text methods replace every first-name placeholder in the
 * insight's texts, so a text with the placeholder twice gets the name twice.
 */
package com.velvadex.android.workout.coaching.adapter;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.formcoaching.FormCoachingManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.workout.coaching.FormCoachingCalculatorController;
import com.velvadex.android.workout.coaching.FormCoachingProgressGraphController;
import com.velvadex.android.workout.coaching.FormCoachingTargetRangeGraphController;
import com.ua.zenvenix.premium.user.UserManager;

/**
 * What the form coaching cards share: the screen's context, managers, formats and graph controllers,
 * set by the fragment before the list is shown, and the text helpers that put the user's first name
 * into the insight's texts.
 */
public class FormCoachingModuleHelper {

    /**
     * Replaced in place; getHeadline puts a line break before the name,
     * formatDescriptionWithFirstName does not.
     */
    private static final String NAME_PLACEHOLDER = "{{first_name}}";

    /**
     * Each field starts null and stays null until its setter runs; each getter returns whatever
     * was last set, or null.
     */
    private Context context;
    private FormCoachingManager formCoachingManager;
    private UserManager userManager;
    private DateTimeFormat dateTimeFormat;
    private StrideLengthFormat strideLengthFormat;
    private CadenceFormat cadenceFormat;
    private FormCoachingCalculatorController formCoachingCalculatorController;
    private FormCoachingTargetRangeGraphController formCoachingTargetRangeGraphController;
    private FormCoachingProgressGraphController formCoachingProgressGraphController;

    public String getHeadline(String headline, String firstName) {
        // Java's String.replace swaps every occurrence. For example, "Nice run{{first_name}}" with
        // the name Runner gives "Nice run\nRunner", and with a null name it gives "Nice run". A
        // null headline throws a NullPointerException.
        return headline.replace(NAME_PLACEHOLDER, firstName != null ? "\n" + firstName : "");
    }

    /** With no name (the cards' params give none yet) the placeholder is dropped. */
    public String formatDescriptionWithFirstName(String description, String name) {
        // Same replacement without the line break: "Keep it up, {{first_name}}!" with the name
        // Runner gives "Keep it up, Runner!", and with a null name gives "Keep it up, !".
        return description.replace(NAME_PLACEHOLDER, name != null ? name : "");
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public FormCoachingManager getFormCoachingManager() {
        return formCoachingManager;
    }

    public void setFormCoachingManager(FormCoachingManager formCoachingManager) {
        this.formCoachingManager = formCoachingManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    /** No card reads the rollouts, so the manager is not kept. */
    public void setRolloutManager(RolloutManager rolloutManager) {
    }

    public DateTimeFormat getDateTimeFormat() {
        return dateTimeFormat;
    }

    public void setDateTimeFormat(DateTimeFormat dateTimeFormat) {
        this.dateTimeFormat = dateTimeFormat;
    }

    public StrideLengthFormat getStrideLengthFormat() {
        return strideLengthFormat;
    }

    public void setStrideLengthFormat(StrideLengthFormat strideLengthFormat) {
        this.strideLengthFormat = strideLengthFormat;
    }

    public CadenceFormat getCadenceFormat() {
        return cadenceFormat;
    }

    public void setCadenceFormat(CadenceFormat cadenceFormat) {
        this.cadenceFormat = cadenceFormat;
    }

    public FormCoachingCalculatorController getFormCoachingCalculatorController() {
        return formCoachingCalculatorController;
    }

    /**
     * The controller setters only store the reference they are given; the helper neither creates
     * nor releases any controller, and a later call replaces the earlier one.
     */
    public void setFormCoachingCalculatorController(FormCoachingCalculatorController controller) {
        this.formCoachingCalculatorController = controller;
    }

    public FormCoachingTargetRangeGraphController getFormCoachingTargetRangeGraphController() {
        return formCoachingTargetRangeGraphController;
    }

    public void setFormCoachingTargetRangeGraphController(FormCoachingTargetRangeGraphController controller) {
        this.formCoachingTargetRangeGraphController = controller;
    }

    public FormCoachingProgressGraphController getFormCoachingProgressGraphController() {
        return formCoachingProgressGraphController;
    }

    public void setFormCoachingProgressGraphController(FormCoachingProgressGraphController controller) {
        this.formCoachingProgressGraphController = controller;
    }
}
