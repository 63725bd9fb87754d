package com.velvadex.android.graphs.line;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumUpgradeEvent;
import com.velvadex.android.premium.PremiumUpgradeFragment;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.workout.WorkoutAggregates;

import java.util.List;

import javax.inject.Inject;

/**
 * A Fragment that provides a template for hosting a simple activity-based graph (for
 * a single data object over time).
 * Layout for this fragment contains two standard placeholders to insert a line graph
 * and activity stats elements if data is available.  The two placeholders have
 * specific IDs and are owned by this fragment: derived subclasses only need to provide
 * actual graph / stat widget implementations to the appropriate setup* methods.
 */
public abstract class OldLineGraphFragment extends BaseFragment
{
    // Listener interface to notify host that graph data has changed.
    public interface OnDataChangedListener
    {
        /**
         * This is called after the graph has been redrawn, on every setData, including for empty
         * data.
         */
        public void onDataChanged(OldLineGraphFragment graphFragment);
    }

    // Helper class to handle premium upgrade events
    protected class MyEventHandler
    {
        @Subscribe
        public void handleUpgrade(PremiumUpgradeEvent event)
        {
            // A null event or a disabled one shows the overlay; only an enabled event hides it.
            if ( mvpOverlay != null && requiresMvp() )
                mvpOverlay.setVisibility( event == null || event.isDisabled() ? View.VISIBLE : View.GONE );
        }
    }

    // Helper class to handle interaction with graph data helper
    protected class GraphDataFetchListener
            implements OldLineGraphHelper.GraphHelperRequestListener
    {
        @Override
        public void onDataFinished(List<OldLineGraphData> graphData)
        {
            setData(graphData);
        }
    }

    // Helper class to handle enablement button events
    protected class MvpButtonListener
            implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            getHostActivity().show(PremiumUpgradeFragment.class, PremiumUpgradeFragment.createArgs(false,false));
        }
    }

    // Premium support
    @Inject
    protected PremiumManager premiumManager;
    @Inject
    protected ActivityTypeManagerHelper activityTypeManagerHelper;

    // Implemented-class-specific graph / stats support
    protected OldLineGraphHelper graphHelper;
    protected WorkoutAggregates aggregates;
    protected ActivityType activityType;
    protected List<OldLineGraphData> graphData;
    /**
     * This stays -1 until setIndex is called; the fragment itself never reads it.
     */
    protected int currentIndex = -1;
    protected OnDataChangedListener dataChangedListener;
    protected MyEventHandler eventHandler = new MyEventHandler();

    // View placeholder elements
    protected FrameLayout graphContainer;
    protected FrameLayout statsContainer;
    protected TextView titleTextView;
    protected ProgressBar spinner;
    protected RelativeLayout mvpOverlay;

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * @return The type of graph for this fragment.
     */
    public abstract OldLineGraphHelper.GraphDataType getGraphType();

    /**
     * Called by subclasses to return the title of the graph to display.
     * @return The title resource id.
     */
    public abstract int getTitle();

    /**
     * Called by subclasses to know whether MVP is currently required for this graph.
     * @return Flag indicating MVP requirement: true means graph
     *      will show MVP overlay when user is not a premium member.
     */
    public abstract boolean requiresMvp();

    /**
     * Called by framework to setup the stat view once stats data is available.
     *
     * Implementations are responsible for updating the area inside of the
     * stats container.
     */
    protected abstract void setupStatView();

    /**
     * Called by framework to get MVP title text id.
     *
     * Derived classes implement this to return the appropriate internationalized
     * MVP overlay title text if MVP is required.
     * @return MVP title text id.
     */
    protected abstract int getMvpTitleText();

    /**
     * Called by framework to get MVP description text id.
     *
     * Derived classes implement this to return the appropriate internationalized
     * MVP overlay description text if MVP is required.
     * @return MVP description text id.
     */
    protected abstract int getMvpDescriptionText();

    /**
     * Create the view for host activity to insert.  Subclasses may override
     * to inflate a different layout, but should call the base class method first.
     * @param inflater The inflater
     * @param container the container
     * @param savedInstanceState The saved bundle, if any.
     * @return The View to be drawn in the application container.
     */
    @Override
    public View onCreateViewSafe( LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState )
    {
        // Content view
        View contentView = inflater.inflate( R.layout.fragment_base_graph_view,
                container, false );

        if ( contentView != null )
        {
            // Host elements
            graphContainer = (FrameLayout) contentView.findViewById( R.id.graphContainer );
            statsContainer = (FrameLayout) contentView.findViewById( R.id.statsContainer );
            titleTextView = (TextView) contentView.findViewById( R.id.title );
            spinner = (ProgressBar) contentView.findViewById( R.id.loadingSpinner );
            mvpOverlay = (RelativeLayout) contentView.findViewById( R.id.mvpOverlay );

            // Setup MVP elements if required
            if ( requiresMvp() )
            {
                // Overlay title and description
                TextView mvpTitle = (TextView) contentView.findViewById( R.id.mvpTitle );
                mvpTitle.setText( getMvpTitleText() );
                TextView mvpDescription = (TextView) contentView.findViewById( R.id.mvpDescription );
                mvpDescription.setText( getMvpDescriptionText() );

                // Button handling
                Button mvpButton = (Button) contentView.findViewById( R.id.mvpButton );
                mvpButton.setOnClickListener( new MvpButtonListener() );
            }

            // Turn on the spinner unless data is already loaded for graph
            if ( hasData() )
            {
                hideSpinner();
            }
            else
            {
                showSpinner();
            }
        }

        return contentView;
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState)
    {
        super.onViewCreatedSafe(view, savedInstanceState);
        // This runs after onCreateViewSafe has returned, so getView() is non-null here and data
        // fetched earlier is drawn now.
        setupView();
    }

    @Override
    public void onAttachSafe(Activity activity)
    {
        // Attaching to any other host, or under a parent fragment that does not provide a graph
        // helper, fails fast with IllegalStateException.
        if( activity instanceof HostActivity)
        {
            // Attached to required host activity type, continue
            Fragment parentFragment = getParentFragment();
            if ( parentFragment instanceof OldLineGraphHelper.GraphHelperProvider)
            {
                // Content fragment is of required type, grab graph helper
                // and issue request for graph data for this graph.
                OldLineGraphHelper.GraphHelperProvider graphProvider = (OldLineGraphHelper.GraphHelperProvider) parentFragment;
                graphHelper = graphProvider.getGraphHelper();
                // The data request is issued at attach, before any view exists. If the listener
                // answers at once, setData runs with null views; the null checks in hideSpinner
                // and setupView turn that into a no-op, and the view creation steps then pick the
                // data up.
                graphHelper.getGraphData( getGraphType(),
                        new GraphDataFetchListener() );

                // Register with the event bus
                eventBus.register( eventHandler );
            }
            else
            {
                throw new IllegalStateException( "Content fragment must implement OldLineGraphHelper.GraphHelperProvider" );
            }
        }
        else
        {
            throw new IllegalStateException( "Must be attached to HostActivity subclass" );
        }
    }

    @Override
    public void onDetachSafe()
    {
        super.onDetachSafe();

        // Unregister from the event bus
        eventBus.unregister(eventHandler);
    }

    /**
     * Set the listener to notify when graph data changes.
     * @param dataChangedListener The listener to be notified
     */
    public void setOnDataChangedListener( OnDataChangedListener dataChangedListener )
    {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Set graph data for display.  Fragment will hide spinner and display the new data.
     * @param graphData The graph data to display.
     */
    public void setData( List< OldLineGraphData > graphData )
    {
        // A null or empty list still hides the spinner and notifies the listener, but setupView
        // then draws nothing and leaves any earlier graph in the container.
        this.graphData = graphData;

        // Remove spinner and show data in the graph
        hideSpinner();
        setupView();

        // Notify owner that data has changed
        if ( dataChangedListener != null )
            dataChangedListener.onDataChanged(this);
    }

    /**
     * This only stores the values; stats are drawn on the next setupView, which runs on setData or
     * on view creation.
     */
    public void setStatsData( WorkoutAggregates aggregates, ActivityType activityType )
    {
        this.aggregates = aggregates;
        this.activityType = activityType;
    }

    protected boolean hasData()
    {
        // True only for a non-null, non-empty list.
        return graphData != null && graphData.size() > 0;
    }

    protected boolean hasStatsData()
    {
        // Stats count as present once aggregates is set; activityType is not checked and may still
        // be null.
        return aggregates != null;
    }

    /**
     * Return the maximum value of the last data layer
     * @return max value of layer
     */
    public double getMaxValue()
    {
        double maxValue = 0;
        if( graphData != null &&  ! graphData.isEmpty() )
        {
            // Only the last layer is measured. For example, with a first layer whose max is 12 and
            // a last layer whose max is 7, this returns 7. With no data it returns 0.
            OldLineGraphData lastLayer = graphData.get(graphData.size()-1);
            maxValue = lastLayer.getMaxValue();

        }
        return maxValue;
    }

    /**
     * Return the minimum value of the last data layer
     * @return min value of layer
     */
    public double getMinValue()
    {
        double minValue = 0;
        if ( graphData != null && ! graphData.isEmpty() )
        {
            OldLineGraphData lastLayer = graphData.get(graphData.size()-1);
            minValue = lastLayer.getMinValue();
        }
        return minValue;
    }

    public int getIndex()
    {
        return currentIndex;
    }
    public void setIndex( int currentIndex )
    {
        this.currentIndex = currentIndex;
    }

    public WorkoutAggregates getAggregates()
    {
        return aggregates;
    }

    protected Double deriveSpeed(double speedValue)
    {
        // This takes the reciprocal, so 0.5 gives 2.0 and 4.0 gives 0.25. An input of 0 gives
        // Infinity and NaN gives NaN; both are returned as 0.0.
        Double derivedSpeed = 1/speedValue;
        if( derivedSpeed.isInfinite() || derivedSpeed.isNaN() )
        {
            derivedSpeed = 0.0;
        }
        return derivedSpeed;
    }


    /**
     * Update host elements that are dependent on available data.  Clients should call framework
     * implementation in overridden versions to keep basic graph and stat elements functional.
     * Subclasses enhancing this method should simply call base-class version first, then do their
     * additional work.
     */
    protected void setupView()
    {
        // setData can run before the view exists or after it is gone; without this check the view
        // fields would be null.
        if ( getView() != null )
        {
            // Control visibility of MVP overlay based on requirement and user status
            if ( requiresMvp() )
                mvpOverlay.setVisibility( premiumManager.isPremiumFeatureEnabled() ? View.GONE : View.VISIBLE );

            if ( hasData() )
            {
                // Set the title of the graph / stats view
                titleTextView.setText(getTitle());

                // Setup the main graph canvas if data is available
                graphContainer.removeAllViews();
                OldLineGraphView graphView = new OldLineGraphView(getContext());
                graphView.setData(graphData);
                graphContainer.addView(graphView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                // Setup the stats data if available
                if (hasStatsData())
                {
                    setupStatView();
                }
            }
        }
    }

    /**
     * Show progress spinner elements on host.
     */
    protected void showSpinner()
    {
        // The views are null until onCreateViewSafe has found them, so earlier calls change
        // nothing.
        if ( spinner != null && graphContainer != null)
        {
            spinner.setVisibility(View.VISIBLE);
            graphContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hide progress spinner elements on host.
     */
    protected void hideSpinner()
    {
        if ( spinner != null && graphContainer != null)
        {
            spinner.setVisibility(View.GONE);
            graphContainer.setVisibility(View.VISIBLE);
        }
    }
}
