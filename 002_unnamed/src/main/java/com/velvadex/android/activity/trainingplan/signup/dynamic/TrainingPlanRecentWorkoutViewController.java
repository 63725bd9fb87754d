/*
 * Builds and attaches the recent-workout list. Callers pass a plan builder and a RecyclerView
 * through the chained setters, then call setUpRecyclerView. That method takes a fresh adapter from
 * the injected provider, gives it the builder, populates it and binds it with a vertical
 * LinearLayoutManager. The order matters: both setters must run before setup, and the selection
 * query must come after it.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

import unnamed.BaseController;

public class TrainingPlanRecentWorkoutViewController extends BaseController {

    @Inject Context context;
    @Inject Provider<TrainingPlanRecentWorkoutAdapter> trainingPlanRecentWorkoutAdapterProvider;

    private RecyclerView recyclerView;
    private TrainingPlanRecentWorkoutAdapter adapter;
    private DynamicPlanProgramsBuilder planBuilder;

    @Inject
    public TrainingPlanRecentWorkoutViewController() {

    }

    public TrainingPlanRecentWorkoutRowItem getCurrentSelectRowItem(){
        // Delegates to the adapter. Before setUpRecyclerView assigns one, adapter is null and this
        // call throws NullPointerException.
        return adapter.getCurrentSelectRowItem();
    }

    public TrainingPlanRecentWorkoutViewController setPlanBuilder(DynamicPlanProgramsBuilder planBuilder){
        this.planBuilder = planBuilder;
        return this;
    }

    public TrainingPlanRecentWorkoutViewController setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        return this;
    }

    public void setUpRecyclerView(){
        adapter = trainingPlanRecentWorkoutAdapterProvider.get();
        // The builder is handed over before populateAdapter, so it is already in place when the
        // adapter is filled.
        adapter.setPlanBuilder(planBuilder);
        adapter.populateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

}
