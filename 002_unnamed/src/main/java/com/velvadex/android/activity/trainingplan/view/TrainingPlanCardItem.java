/*
 * Wraps a training plan offering for display in a card, pairing it with an optional bundled image
 * resource and reading every text and image field straight from the offering.
 */
package com.velvadex.android.activity.trainingplan.view;

import unnamed.TrainingPlanOffering;

public class TrainingPlanCardItem
{
    private final TrainingPlanOffering offering;
    /**
     * Boxed so a card can have no bundled image; null is stored and returned unchanged.
     */
    private final Integer bundledProfileImageRes;

    public TrainingPlanCardItem(TrainingPlanOffering offering, Integer bundledProfileImageRes)
    {
        this.offering = offering;
        this.bundledProfileImageRes = bundledProfileImageRes;
    }

    public TrainingPlanOffering getOffering(){return offering;}

    public Integer getBundledProfileImageRes()
    {
        return bundledProfileImageRes;
    }

    /**
     * Each getter from here on reads the offering on every call, so a card built with a null
     * offering fails here rather than in the constructor.
     */
    public String getChicletImageUrl() {
        return offering.getChicletImageUrl();
    }

    public String getProfileImageUrl()
    {
        return offering.getProfileImageUrl();
    }

    public String getTrainingPlanDetails()
    {
        return offering.getDescription();
    }

    public String getTrainingPlanDurationDescription()
    {
        return offering.getDurationDescription();
    }

    public String getTrainingPlanTitle()
    {
        return offering.getName();
    }

    public String getTrainingPlanType()
    {
        return offering.getType();
    }

    public boolean isPremiumRequired()
    {
        return offering.isPremiumRequired();
    }
}
