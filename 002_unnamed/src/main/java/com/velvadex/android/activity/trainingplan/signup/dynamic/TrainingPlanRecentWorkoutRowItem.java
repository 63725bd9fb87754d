/*
 * Holds one workout and its display values. The workout, date and title are fixed at construction,
 * while the selection flag can be changed later through setIsSelected.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkout;

/**
 * Simple row item class holding a workout and the values needed to display it
 */
public class TrainingPlanRecentWorkoutRowItem {

    private TrainingPlanFitnessWorkout workout;
    private String workoutDate;
    private String workoutTitle;
    /**
     * This is the only field that changes after construction; the other three keep their
     * constructor values for the object's life.
     */
    private boolean isSelected;

    public TrainingPlanRecentWorkoutRowItem(TrainingPlanFitnessWorkout workout, String workoutDate, String workoutTitle, boolean isSelected){
        this.workout = workout;
        this.workoutDate = workoutDate;
        this.workoutTitle = workoutTitle;
        this.isSelected = isSelected;
    }

    public TrainingPlanFitnessWorkout getWorkout(){
        return workout;
    }

    public String getWorkoutDate(){
        return workoutDate;
    }

    public String getWorkoutTitle(){
        return workoutTitle;
    }

    /**
     * Returns the flag passed to the constructor, or the value from the latest setIsSelected call.
     */
    public boolean iSelected(){
        return isSelected;
    }

    public void setIsSelected(boolean isSelected){
        this.isSelected = isSelected;
    }
}
