/*
 * Collects workout details arguments into one Bundle through chained setters. Each setter stores
 * its value under a fixed string key and returns the builder. Setters can be called in any order,
 * and a later call for the same key overwrites the earlier value. build hands out the same Bundle,
 * so setters called afterwards still change what the caller holds.
 */
package com.velvadex.android.workout

import android.os.Bundle
import android.os.Parcelable

class WorkoutDetailsBundleBuilder {
    private var args: Bundle = Bundle()

    fun setEnteredFromShoeHome(enteredFromShoeHome: Boolean?): WorkoutDetailsBundleBuilder = apply {
        // The parameter is nullable, but a null value throws NullPointerException at !!. The same
        // holds for every other setter that uses !!.
        args.putBoolean("entered_from_shoe_home", enteredFromShoeHome!!)
    }

    fun setEnteredFromWorkoutSave(enteredFromWorkoutSave: Boolean?): WorkoutDetailsBundleBuilder = apply {
        args.putBoolean("entered_from_workout_save", enteredFromWorkoutSave!!)
    }

    fun setFeedPosition(feedPosition: Int?): WorkoutDetailsBundleBuilder = apply {
        args.putInt("feed_position", feedPosition!!)
    }

    fun setFitnessSessionId(fitnessSessionId: String?): WorkoutDetailsBundleBuilder = apply {
        // A null id is skipped, so any value set earlier for this key stays in place.
        fitnessSessionId?.let { args.putString("fitness_session_id", it) }
    }

    fun setFitnessTemplateId(templateId: String?): WorkoutDetailsBundleBuilder = apply {
        templateId?.let { args.putString("fitness_template_id", it) }
    }

    fun setFocusOnComments(focusOnComments: Boolean?): WorkoutDetailsBundleBuilder = apply {
        // Stored under the singular key focus_on_comment, which readers must match.
        args.putBoolean("focus_on_comment", focusOnComments!!)
    }

    fun setHasPhotoAttachment(hasPhotoAttachment: Boolean?): WorkoutDetailsBundleBuilder = apply {
        args.putBoolean("has_photo_attachment", hasPhotoAttachment!!)
    }

    fun setInsightEntryPoint(insightEntryPoint: String): WorkoutDetailsBundleBuilder = apply {
        args.putString("insight_entry_point", insightEntryPoint)
    }

    fun setIsCurrentUser(isCurrentUser: Boolean?): WorkoutDetailsBundleBuilder = apply {
        args.putBoolean("is_current_user", isCurrentUser!!)
    }

    fun setPercentInRange(percentInRange: Double?): WorkoutDetailsBundleBuilder = apply {
        // A null percentage stores nothing, so readers of percent_in_range get their own default.
        percentInRange?.let { args.putDouble("percent_in_range", it) }
    }

    fun setReferenceKey(referenceKey: String): WorkoutDetailsBundleBuilder = apply {
        args.putString("reference_key", referenceKey)
    }

    fun setRemoveFromBackStack(removeFromBackStack: Boolean?): WorkoutDetailsBundleBuilder = apply {
        args.putBoolean("remove_from_back_stack", removeFromBackStack!!)
    }

    fun setShouldUseUaProductColor(shouldUseUaProductColor: Boolean?): WorkoutDetailsBundleBuilder = apply {
        args.putBoolean("should_use_ua_product_color", shouldUseUaProductColor!!)
    }

    fun setShowCreateComment(showCreateComment: Boolean?): WorkoutDetailsBundleBuilder = apply {
        args.putBoolean("show_create_comment", showCreateComment!!)
    }

    fun setShowGoogleAd(showGoogleAd: Boolean?): WorkoutDetailsBundleBuilder = apply {
        showGoogleAd?.let { args.putBoolean("show_google_ad", it) }
    }

    fun setWorkoutRef(workoutRef: Parcelable?): WorkoutDetailsBundleBuilder = apply {
        // Without a ref (or with a ref that has no server id yet) the details load the workout by its reference key.
        workoutRef?.let { args.putParcelable("workout_ref", it) }
    }

    /**
     * Returns the live Bundle rather than a copy, so two build calls give the same object.
     */
    fun build(): Bundle {
        return args
    }

    companion object
}
