/*
 * Fills a list of training-plan offerings shown when the user has no plan yet. register builds an
 * adapter from a provider, binds it to the recycler view set beforehand with setRecyclerView, and
 * starts a background fetch of plan categories. When a rollout check allows workouts, it also
 * fetches brand workout-collection summaries for running. Each task's result is handed to the
 * adapter on completion, and unregister cancels both tasks and drops the adapter.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.auth.UacfAppId;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.rollout.RolloutManager;
import com.ua.logging.tags.UaLogTags;
import com.ua.jalriro.api.trainingPlans.TrainingPlanProgramCategoriesManager;
import com.ua.jalriro.api.trainingPlans.model.TrainingPlanOfferingCategories;

import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class TrainingPlanEmptyStateController extends BaseController
{
    @Inject @ForFragment
    Context context;

    @Inject
    FitnessSessionServiceSdk fitnessSessionServiceSdk;

    @Inject
    TrainingPlanProgramCategoriesManager trainingPlanProgramCategoriesManager;

    /**
     * Replaced on every register and set to null by unregister, so it is only usable between those
     * calls.
     */
    @VisibleForTesting
    protected TrainingPlanEmptyStateRecyclerAdapter adapter;

    @Inject
    RolloutManager rolloutManager;

    /**
     * Injected as a provider so init can ask for an adapter on each register; whether that is a
     * new object depends on the provider's scope.
     */
    @Inject
    Provider<TrainingPlanEmptyStateRecyclerAdapter> trainingPlanEmptyStateRecyclerAdapterProvider;

    private static final String TAG = "TrainingPlanEmptyStateController";

    protected FetchBrandRoutinesCollectionsSummaryTask fetchBrandRoutinesTemplateSummaryTask;

    @VisibleForTesting
    protected FetchTrainingPlanCategoriesTask fetchTrainingPlanCategoriesTask;

    @VisibleForTesting
    protected RecyclerView recyclerView;

    @Inject
    TrainingPlanEmptyStateController() { }

    private void cancelFetchBrandRoutinesCollectionsSummaryTask()
    {
        if (fetchBrandRoutinesTemplateSummaryTask != null)
        {
            fetchBrandRoutinesTemplateSummaryTask.cancel();
            fetchBrandRoutinesTemplateSummaryTask = null;
        }
    }

    private List<UacfBrandFitnessSessionTemplateCollectionSummary> fetchBrandRoutinesCollectionsSummary()
    {
        // Stays null when the request throws IOException, so callers get null rather than an empty
        // list on failure.
        List<UacfBrandFitnessSessionTemplateCollectionSummary> brandRoutinesCollectionsSummary = null;

        try
        {
            // Passes the app id and the fixed category "running" to the SDK.
            brandRoutinesCollectionsSummary = fitnessSessionServiceSdk.
                    getBrandTemplatesCollectionSummary(UacfAppId.getUacfAppId(), "running");
        }
        catch (IOException e)
        {
            MmfLogger.error(TrainingPlanEmptyStateController.class, "Failed fetching brand routines collections summary.", UaLogTags.CONNECTION);
        }

        return brandRoutinesCollectionsSummary;
    }

    private void init()
    {
        adapter = trainingPlanEmptyStateRecyclerAdapterProvider.get();
        // recyclerView must be set through setRecyclerView before register, since init uses it
        // without a check.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Cancels a fetch from an earlier register so a stale result cannot reach the new adapter.
        if (fetchTrainingPlanCategoriesTask != null)
        {
            fetchTrainingPlanCategoriesTask.cancel();
            fetchTrainingPlanCategoriesTask = null;
        }

        fetchTrainingPlanCategoriesTask = new FetchTrainingPlanCategoriesTask();
        fetchTrainingPlanCategoriesTask.execute();

        // The workouts summary is fetched only when the rollout check passes; otherwise the
        // adapter never receives initGymWorkoutEntryPoint.
        if (rolloutManager.shouldShowWorkouts())
        {
            runFetchBrandRoutinesCollectionsSummaryTask();
        }
    }

    private void runFetchBrandRoutinesCollectionsSummaryTask()
    {
        cancelFetchBrandRoutinesCollectionsSummaryTask();

        fetchBrandRoutinesTemplateSummaryTask = new FetchBrandRoutinesCollectionsSummaryTask();
        fetchBrandRoutinesTemplateSummaryTask.execute();
    }

    @Override
    public BaseController register()
    {
        init();

        // Returns null rather than this, so callers cannot chain on the result.
        return null;
    }

    @Override
    public BaseController unregister()
    {
        if (fetchTrainingPlanCategoriesTask != null)
        {
            fetchTrainingPlanCategoriesTask.cancel();
            fetchTrainingPlanCategoriesTask = null;
        }

        cancelFetchBrandRoutinesCollectionsSummaryTask();

        // Releases the adapter after both tasks are cancelled; the next register obtains another
        // one from the provider.
        adapter = null;

        return null;
    }

    public TrainingPlanEmptyStateController setRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        return this;
    }

    class FetchTrainingPlanCategoriesTask extends ExecutorTask<Void, Void, TrainingPlanOfferingCategories>
    {
        @Override
        protected TrainingPlanOfferingCategories onExecute(Void... params)
        {
            TrainingPlanOfferingCategories trainingPlanOfferingCategories = null;

            try
            {
                // Takes the response body; an IOException is logged and the method returns null.
                trainingPlanOfferingCategories = trainingPlanProgramCategoriesManager.getTrainingPlans().body();
            }
            catch (IOException e)
            {
                MmfLogger.error(TrainingPlanEmptyStateController.class, " Ran into error grabbing training plans.");
            }

            return trainingPlanOfferingCategories;
        }

        @Override
        protected void onPostExecute(TrainingPlanOfferingCategories trainingPlanOfferingCategories)
        {
            // A failed request or null body leaves the adapter unchanged.
            if (trainingPlanOfferingCategories != null)
            {
                adapter.addAll(trainingPlanOfferingCategories);
            }
        }
    }

    class FetchBrandRoutinesCollectionsSummaryTask extends ExecutorTask<Void, Void, List<UacfBrandFitnessSessionTemplateCollectionSummary>>
    {
        @Override
        protected List<UacfBrandFitnessSessionTemplateCollectionSummary> onExecute(Void... params)
        {
            return fetchBrandRoutinesCollectionsSummary();
        }

        @Override
        protected void onPostExecute(List<UacfBrandFitnessSessionTemplateCollectionSummary> brandRoutinesCollectionsSummary)
        {
            // Unlike the categories task, null is not filtered here: a failed fetch passes null to
            // initGymWorkoutEntryPoint.
            adapter.initGymWorkoutEntryPoint(brandRoutinesCollectionsSummary);
        }
    }
}
