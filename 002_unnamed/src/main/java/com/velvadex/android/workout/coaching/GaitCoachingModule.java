package com.velvadex.android.workout.coaching;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvadex.android.analytics.Trackable;
import com.velvadex.android.analytics.ViewTrackingSession;

/**
 * Base class of any module used in GCA.
 * @param <T> Type of model that the module is holding.
 */
public abstract class GaitCoachingModule<T> implements Comparable<GaitCoachingModule>, Trackable {
    /**
     * Data Model for this module
     */
    private T model;

    /**
     * ViewHolder for this module
     */
    protected GaitCoachingCardViewHolder viewHolder;

    /**
     * Subclasses set the model through this; getModel returns null until then.
     */
    public void setModel(T model) {
        this.model = model;
    }

    public T getModel(){
        return this.model;
    }

    public abstract GaitCoachingCardViewHolder getViewHolder(ViewGroup parent, GaitCoachingHelper coachingHelper);
    public abstract int getType();

    @Override
    public int compareTo(@NonNull GaitCoachingModule other) {
        // Modules are ordered by getType alone; equal types compare as 0.
        return Integer.compare(getType(), other.getType());
    }

    /**
     * Get the view tracking model for this object
     * @return the view tracking model
     */
    @Override
    public ViewTrackingSession toViewTrackingModel() {
        // No view tracking model is provided for these modules.
        return null;
    }
}
