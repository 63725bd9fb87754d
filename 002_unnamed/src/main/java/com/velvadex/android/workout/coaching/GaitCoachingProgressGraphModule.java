/*
 * Decides how a gait coaching card shows progress across workouts: a spinner while the analysis
 * data is absent, nothing when the chosen progress series has no workouts, and otherwise a graph
 * filled in by the injected controller. init wraps the response body and data type in a graph
 * model, and onBind casts the bound model back to that type before looking up the card's views.
 * One view holder is created lazily and then reused, so each bind resets visibility and redraws.
 * Viewing the card is tracked under a fixed event name.
 */
package com.velvadex.android.workout.coaching;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.velvadex.android.R;
import com.velvadex.android.analytics.ViewTrackingSession;
import com.velvadex.android.ui.widget.TextView;
import com.ua.jalriro.api.gaitCoaching.GaitCoachingResponseBody;
import com.ua.jalriro.api.gaitCoaching.model.Progress;

import javax.inject.Inject;

/**
 * A module class for determining how best to render the gait coaching progress graph data and
 * importantly, whether the module should be visible or not when there is not enough data or other
 * data constraints
 */
public class GaitCoachingProgressGraphModule extends GaitCoachingModule {

    @Inject
    GaitCoachingProgressGraphController gaitCoachingProgressGraphController;

    @Inject
    GaitCoachingProgressGraphModule() {
        // empty constructor to assist in DI
    }

    @Override
    public GaitCoachingCardViewHolder getViewHolder(ViewGroup parent, GaitCoachingHelper helper) {
        // Once a holder exists, later calls return it even when a different parent or helper is
        // passed.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(parent, helper);
        }
        return viewHolder;
    }

    public void init(GaitCoachingResponseBody responseBody, GaitCoachingHelper.DataType dataType) {
        setModel(new GaitCoachingGraphModel(responseBody, dataType));
    }

    @Override
    public ViewTrackingSession toViewTrackingModel() {
        ViewTrackingSession drillDownSession = new ViewTrackingSession();
        drillDownSession.setEventName("gait_progress_graph_viewed");
        return drillDownSession;
    }

    @Override
    public int getType(){
        return 4;
    }

    private class ViewHolder extends GaitCoachingCardViewHolder {

        private ListView progressGraphListView;
        private TextView progressGraphDescription;
        private TextView progressGraphHeader;
        private TextView progressGraphDataHeader;
        private TextView progressGraphMin;
        private TextView progressGraphMax;
        private LinearLayout progressGraphData;
        private ProgressBar progressGraphProgressBar;

        ViewHolder(ViewGroup parent, GaitCoachingHelper helper) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.gait_coaching_progress_graph, parent, false), helper);
        }

        @Override
        protected void onBind(Object model) {
            // Any other model type throws ClassCastException here.
            GaitCoachingGraphModel graphModel = (GaitCoachingGraphModel) model;
            // Views are looked up again on every bind, so these fields always match the current
            // itemView.
            progressGraphListView = itemView.findViewById(R.id.progress_graph);
            progressGraphDescription = itemView.findViewById(R.id.progress_card_description);
            progressGraphHeader = itemView.findViewById(R.id.progress_card_header);
            progressGraphDataHeader = itemView.findViewById(R.id.progress_graph_data_header);
            progressGraphData = itemView.findViewById(R.id.progress_graph_chart_data);
            progressGraphProgressBar = itemView.findViewById(R.id.progress_graph_spinner);
            progressGraphMin = itemView.findViewById(R.id.progress_graph_min);
            progressGraphMax = itemView.findViewById(R.id.progress_graph_max);
            initProgressGraph(graphModel);
        }

        private void initProgressGraph(GaitCoachingGraphModel model) {
            // A null analysis is treated as still loading, so only the spinner shows and the graph
            // is left as it was.
            if (model.getAnalysisData() == null) {
                showLoading(true);
                return;
            }

            showLoading(false);

            // Pull the correct data to render into the graph
            Progress progressData;
            // Every data type other than STRIDE_LENGTH falls through to the cadence series.
            if (model.getDataType().equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
                progressData = model.getAnalysisData().getStrideLengthProgress();
            } else {
                progressData = model.getAnalysisData().getCadenceProgress();
            }

            // If no progress data, there is no need to render and will also hide the module
            if (progressData == null || progressData.getWorkouts() == null || progressData.getWorkouts().isEmpty()) {
                // The view is set back to VISIBLE below when it is rebound with data.
                itemView.setVisibility(View.GONE);
            } else {
                // The holder is reused, so a card hidden by an empty bind must be made visible
                // again here.
                itemView.setVisibility(View.VISIBLE);
                // The order of this chain matters: setInsightDataType must come first because
                // every later call branches on it, and setGraphListData must come before
                // setGraphMin and setGraphMax, which read the bounds it stores. For stride length
                // with progress min 1.0 and max 1.2, the stored bounds become 0.95 and 1.25 before
                // formatting.
                gaitCoachingProgressGraphController.setInsightDataType(model.getDataType())
                        .setDescription(progressGraphDescription)
                        .setHeader(progressGraphHeader)
                        .setDataHeader(progressGraphDataHeader)
                        .setGraphListData(progressGraphListView, progressData)
                        .setGraphMin(progressGraphMin)
                        .setGraphMax(progressGraphMax);
            }
        }

        private void showLoading (boolean show){
            // The spinner and the graph data are never shown together; one is always GONE.
            progressGraphProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            progressGraphData.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
