package com.velvadex.android.graphs.line;

import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.graphs.workout.OldCadenceGraphFragment;
import com.velvadex.android.graphs.workout.OldElevationGraphFragment;
import com.velvadex.android.graphs.workout.OldHeartRateGraphFragment;
import com.velvadex.android.graphs.workout.OldPaceGraphFragment;
import com.velvadex.android.graphs.workout.OldPowerGraphFragment;
import com.velvadex.android.graphs.workout.OldSpeedGraphFragment;
import com.velvadex.android.premium.PremiumManager;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.workout.TimeSeriesData;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.zenvenix.workout.WorkoutCyclingCadenceEntry;
import com.ua.zenvenix.workout.WorkoutHeartRateEntry;
import com.ua.zenvenix.workout.WorkoutPositionEntry;
import com.ua.zenvenix.workout.WorkoutPowerEntry;
import com.ua.zenvenix.workout.WorkoutSpeedEntry;
import com.ua.zenvenix.workout.WorkoutStrideCadenceEntry;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This provides some basic functionality as a way to build graph fragments
 */
public class OldLineGraphHelper {
	/**
	 * The list of graph fragments that represent the current selected data
	 */
	protected List<OldLineGraphFragment> fragments;

	/**
	 * The list of possible graph data
	 */
	protected List<OldLineGraphData> graphData;

	/**
	 * The list of stats data for each of the supported types of line graphs
	 */
	protected WorkoutAggregates aggregates;

	/**
	 * The activity type for this workout
	 */
	protected ActivityType activityType;

	/**
	 * This is used to store requests for data. It will ensure that all graph data requests
	 * will respond, even if the task that's performing the graph parsing has
	 * not yet finished
	 */
	protected List<GraphHelperDataRequest> requestQueue;

	// Booleans used to determine if a graph fragment should be drawn for a given graph type
	protected boolean needElevationGraph;
	protected boolean needPaceGraph;
	protected boolean needSpeedGraph;
	protected boolean needHeartRateGraph;
	protected boolean needCadenceGraph;
	protected boolean needPowerGraph;
	// Point used to determine min and max speeds
	protected double maxSpeed;
	protected double minSpeed;

	protected GraphAggregatorTask aggregatorTask;

	private Route route; 
	
	/**
	 * These are used to provide data for the graph fragments
	 */
	@Inject
	protected Provider<OldLineGraphData.ElevationDataOldOld> elevationDataProvider;
	@Inject
	protected Provider<OldLineGraphData.SpeedDataOldOld> speedDataProvider;
	@Inject
	protected Provider<OldLineGraphData.PaceDataOldOld> paceDataProvider;
	@Inject
	protected Provider<OldLineGraphData.HeartRateDataOldOld> heartRateDataProvider;
	@Inject
	protected Provider<OldLineGraphData.CadenceDataOldOld> cadenceDataProvider;
	@Inject
	protected Provider<OldLineGraphData.PowerDataOldOld> powerDataProvider;

	/**
	 * These are used for generating the actual graph fragments
	 */
	@Inject
	protected Provider<OldElevationGraphFragment> elevationGraphFragmentProvider;
	@Inject
	protected Provider<OldPaceGraphFragment> paceGraphFragmentProvider;
	@Inject
	protected Provider<OldSpeedGraphFragment> speedGraphFragmentProvider;
	@Inject
	protected Provider<OldHeartRateGraphFragment> heartRateGraphFragmentProvider;
	@Inject
	protected Provider<OldPowerGraphFragment> powerGraphFragmentProvider;
	@Inject
	protected Provider<OldCadenceGraphFragment> cadenceGraphFragmentProvider;

	@Inject
	protected ActivityTypeManagerHelper activityTypeManagerHelper;

	@Inject
	protected PremiumManager premiumManager;


	/** 
	 * Constructor
	 */
	@Inject
	public OldLineGraphHelper() {
		fragments = new ArrayList<>(6);
		requestQueue = new ArrayList<>();
		reset();
	}

	/**
	 * Reset all values
	 */
	protected void reset() {
		activityType = null;
		graphData = null;
		aggregates = null;
		requestQueue.clear();
		needElevationGraph = false;
		needPaceGraph = false;
		needSpeedGraph = false;
		needHeartRateGraph = false;
		needCadenceGraph = false;
		needPowerGraph = false;
		fragments.clear();
	}

	/**
	 * Set the time series for this graph helper. This will cause it to start parsing the latest time series.
	 * 
	 * @param timeSeries the time series to parse
	 * @param aggregates the aggregates to use
	 * @param actType the activity type to parse the time series with 
	 * @param graphParsingListener a callback listener that will notify the caller
	 * when the graph parsing has finished
	 * 
	 */
	public void setTimeSeries(TimeSeriesData timeSeries, 
			WorkoutAggregates aggregates, 
			ActivityType actType,
			GraphHelperParseListener graphParsingListener) {

		if (timeSeries != null && aggregates != null && actType != null && graphParsingListener != null) {
			// get the data
			activityType = actType;
			// be sure to cancel the prepareGraph Task
			cancelParse();

			// clear the results of any previous parse
			graphData = null;
			needElevationGraph = false;
			needPaceGraph = false;
			needSpeedGraph = false;
			needHeartRateGraph = false;
			needCadenceGraph = false;
			needPowerGraph = false;

			// execute the graph aggregator task
			aggregatorTask = new GraphAggregatorTask(timeSeries, graphParsingListener);
			aggregatorTask.execute(new Void[0]);

			// set all the stats data points for the various line graphs
			this.aggregates = aggregates;
		}


	}

	/**
	 * This will cancel the parsing of the graph. This must be called in the event that a new
	 * parse is started before the previous one has finished
	 */
	public void cancelParse() {
		if (aggregatorTask != null) {
			aggregatorTask.cancel();
			aggregatorTask = null;
		}
	}

	/**
	 * The idea behind this method is that the requester is uninformed of what line graph type 
	 * they may be asking for yet. This is because the requester in this case will
	 * do their best to de-couple themselves from the {@link OldLineGraphFragment}. The only
	 * information that {@link OldLineGraphHelper} will use will be the {@link GraphDataType}, 
	 * which will keep the requester from having to import any fragments. 
	 * 
	 * @param type the data type required
	 * @param listener the listener to return the data with
	 */
	public void getGraphData(GraphDataType type, GraphHelperRequestListener listener) {
		// store the request in our queue
		GraphHelperDataRequest dataRequest = new GraphHelperDataRequest();
		dataRequest.type = type;
		dataRequest.listener = listener;
		requestQueue.add(dataRequest);

		// flush out potential request listeners
		flushQueue();
	}

	/**
	 * Method that will flush the request queue of any listener
	 */
	private void flushQueue() {
		if (graphData != null) {
			// copy the queue in case there are some other requests happening
			List<GraphHelperDataRequest> requestedData = new ArrayList<>();
			requestedData.addAll(requestQueue);
			// now that the queue is copied clear it out
			requestQueue.clear();

			for (GraphHelperDataRequest request : requestedData) {
				List<OldLineGraphData> data = getDataForType(request.type);
				request.listener.onDataFinished(data);
			}
		}

	}

	/**
	 * Build all the line graph data for a specific time series
	 * 
	 * @param timeSeries the time series to build the data from
	 * @return the list of data
	 */
	private List<OldLineGraphData> buildData(TimeSeriesData timeSeries) {
		List<OldLineGraphData> graphData = new ArrayList<OldLineGraphData>();
		// Create all of our possible graph data, even if we don't use it all
		OldLineGraphData.ElevationDataOldOld elevationPoints = elevationDataProvider.get();
		OldLineGraphData.SpeedDataOldOld speedPoints = null;
		OldLineGraphData.PaceDataOldOld pacePoints = null;
		OldLineGraphData.HeartRateDataOldOld heartRatePoints = heartRateDataProvider.get();
		OldLineGraphData.CadenceDataOldOld cadencePoints = cadenceDataProvider.get();
		OldLineGraphData.PowerDataOldOld powerPoints = powerDataProvider.get();

		// if the activity type uses speed, build the speed points, otherwise
		// build the pace points
		if(shouldUseSpeed()) {
			speedPoints = speedDataProvider.get();
		} else {
			pacePoints = paceDataProvider.get();
		}

		// positionTimeSeries
		if (timeSeries.getPositionTimeSeries() != null &&
				timeSeries.getPositionTimeSeries().getSize() > 0) {
			// populate the elevation data with the positionTimeSeries
			// if there was no elevation data within the positionTimeSeries
			// don't add the graph
			for(WorkoutPositionEntry position : timeSeries.getPositionTimeSeries()) {
				if(position.getElevation() !=null) {
					elevationPoints.add(position.getElevation());
				}
			}

			// Only add the points, if the graph actually has data
			if (elevationPoints.hasData()) {
				// update max and min
				elevationPoints.updateMaxMin();
				graphData.add(elevationPoints);
				needElevationGraph = true;
			}
		}

		// SpeedTimeSeries
		if (pacePoints != null && timeSeries.getSpeedTimeSeries() != null &&
				timeSeries.getSpeedTimeSeries().getSize() > 0) {

			for(WorkoutSpeedEntry speedEntry : timeSeries.getSpeedTimeSeries()) {
				pacePoints.add(speedEntry.getInstantaneousSpeed());
			}

			// Only add the points, if the graph actually has data
			if (pacePoints.hasData()) {
				// update max and min
				pacePoints.updateMaxMin();
				graphData.add(pacePoints);
				needPaceGraph = true;
			}
		}

		// SpeedTimeSeries
		if (speedPoints != null && timeSeries.getSpeedTimeSeries() != null &&
				timeSeries.getSpeedTimeSeries().getSize() > 0) {

			for(WorkoutSpeedEntry speedEntry : timeSeries.getSpeedTimeSeries()) {
				speedPoints.add(speedEntry.getInstantaneousSpeed());
			}

			// Only add the points, if the graph actually has data
			if (speedPoints.hasData()) {
				// update max and min
				speedPoints.updateMaxMin();
				graphData.add(speedPoints);
				needSpeedGraph = true;
			}
		}

		// Heart Rate TimeSeries
		if ((timeSeries.getHeartRateTimeSeries() != null &&
				timeSeries.getHeartRateTimeSeries().getSize() > 0) || !premiumManager.isPremiumFeatureEnabled()) {


			if (timeSeries.getHeartRateTimeSeries() != null &&
					timeSeries.getHeartRateTimeSeries().getSize() > 0) {

				for(WorkoutHeartRateEntry heartRateEntry: timeSeries.getHeartRateTimeSeries()) {
					heartRatePoints.add(heartRateEntry.getBpm());
				}
			}

			// Only add the points, if the graph actually has data
			if (heartRatePoints.hasData() || !premiumManager.isPremiumFeatureEnabled()) {
				// update max and min
				heartRatePoints.updateMaxMin();
				graphData.add(heartRatePoints);
				needHeartRateGraph = true;
			}
		}

		// Cycling Cadence TimeSeries
		if ((timeSeries.getCyclingCadenceTimeSeries() != null &&
				timeSeries.getCyclingCadenceTimeSeries().getSize() > 0) &&
				activityTypeManagerHelper.isBike(activityType) ) {

			for(WorkoutCyclingCadenceEntry cadenceEntry : timeSeries.getCyclingCadenceTimeSeries()) {
				int rpm = cadenceEntry.getInstantaneousCadence();
				cadencePoints.add(rpm);
			}

			// Only add the points, if the graph actually has data
			if (cadencePoints.hasData()) {
				// update max and min
				cadencePoints.updateMaxMin();
				// determine if this activityType is a run
				cadencePoints.setIsRun(activityTypeManagerHelper.isRun(activityType));
				graphData.add(cadencePoints);
				needCadenceGraph = true;
			}
		}

		// Stride Cadence TimeSeries
		if ((timeSeries.getStrideCadenceTimeSeries() != null &&
				timeSeries.getStrideCadenceTimeSeries().getSize() > 0) &&
				!activityTypeManagerHelper.isBike(activityType) ) {

			for(WorkoutStrideCadenceEntry cadenceEntry : timeSeries.getStrideCadenceTimeSeries()) {
				int stepsPerMinute = cadenceEntry.getInstantaneousCadence();
				cadencePoints.add(stepsPerMinute);
			}

			// Only add the points, if the graph actually has data
			if (cadencePoints.hasData()) {
				// update max and min
				cadencePoints.updateMaxMin();
				// anything that is not a bike is treated as a run
				cadencePoints.setIsRun(!activityTypeManagerHelper.isBike(activityType));
				graphData.add(cadencePoints);
				needCadenceGraph = true;
			}
		}

		// PowerTimeSeries
		if (timeSeries.getPowerTimeSeries() != null &&
				timeSeries.getPowerTimeSeries().getSize() > 0) {

			for(WorkoutPowerEntry powerEntry : timeSeries.getPowerTimeSeries()) {
				powerPoints.add(powerEntry.getInstantaneousPower());
			}

			// Only add the points, if the graph actually has data
			if (powerPoints.hasData()) {
				// update max and min
				powerPoints.updateMaxMin();
				graphData.add(powerPoints);
				needPowerGraph = true;
			}
		}

		return graphData;

	}

	/**
	 * Method responsible for building out all the fragments we need based
	 * on the input the {@link #graphData}
	 * 
	 * @return a list of all the fragments
	 */
	protected List<OldLineGraphFragment> buildFragmentList() {
		// Add all the line graph fragments for which we have data
		updateFragment(needElevationGraph, GraphDataType.ELEVATION, elevationGraphFragmentProvider);
		updateFragment(needPaceGraph, GraphDataType.PACE, paceGraphFragmentProvider);
		updateFragment(needSpeedGraph, GraphDataType.SPEED, speedGraphFragmentProvider);
		updateFragment(needHeartRateGraph, GraphDataType.HEART_RATE, heartRateGraphFragmentProvider);
		updateFragment(needPowerGraph, GraphDataType.POWER, powerGraphFragmentProvider);
		updateFragment(needCadenceGraph, GraphDataType.CADENCE, cadenceGraphFragmentProvider);

		return fragments;
	}

	/**
	 * Helper method to update a fragment. This will determine what to do with the
	 * desired fragment
	 * 1. If it already exists in the list, set the data for it only
	 * 2. If it does not exist in the list but the graphType requires it to be added, add to list and set data
	 * 3. If it does not exist in the list and graphType does not require it, do nothing
	 * 4. If it does exist and the graph type does not require it, it is removed from the list
	 * 
	 * @param needsUpdate boolean flag if fragments needs to be updated
	 * @param graphType the graphType we are working on
	 * @param provider the provider for creating a new fragment
	 */
	protected void updateFragment(boolean needsUpdate, GraphDataType graphType, Provider<?> provider) {
		int index = getGraphIndexByType(graphType);
		if (needsUpdate) {
			// requires the view
			OldLineGraphFragment fragment;
			if (index < 0) {
				// doesn't exist yet, create new one
				fragment = (OldLineGraphFragment) provider.get();
				fragments.add(fragment);
			} else {
				// already exists in list
				fragment = fragments.get(index);
			}

			// Sets the data based on the current graph
			List<OldLineGraphData> data = getDataForType(fragment.getGraphType());
			fragment.setData(data);

			// Sets the aggregates data for the given graph
			if(fragment.getGraphType() == GraphDataType.ELEVATION) {
				// sets the route on the elevation fragment
				((OldElevationGraphFragment)fragment).setRoute(route);
			} else {
				// sets the aggregate data for any fragment that is not an elevation graph
				fragment.setStatsData(aggregates, activityType);
			}
		} else if (index >= 0) {
			// requires removing it
			fragments.remove(index);
		}
	}

	/**
	 * 
	 * @param type the graph type
	 * @return the index of the fragment of this type in the list of line graph fragments, or -1 if there is none
	 */
	protected int getGraphIndexByType(GraphDataType type) {
		for (int i = 0; i < fragments.size(); i++) {
			OldLineGraphFragment indexedFragment = fragments.get(i);
			if (indexedFragment.getGraphType() == type) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 
	 * @param type the type of return data
	 * @return a list of all the data for the types supported by the given type compiled into a single list
	 */
	protected List<OldLineGraphData> getDataForType(GraphDataType type) {
		List<OldLineGraphData> data = new ArrayList<OldLineGraphData>();
		if (graphData != null) {
			for (OldLineGraphData linegraphData : graphData) {
				for (GraphDataType subTypes : type.getSupportedTypes()) {
					if (linegraphData.getType() == subTypes) {
						data.add(linegraphData);
					}
				}
			}
		}
		return data;
	}

	/**
	 * Determines whether speed or pace will be displayed depending on activityType
	 * @return true if speed, pace otherwise
	 */
	protected boolean shouldUseSpeed() {
		return activityTypeManagerHelper.shouldUseSpeed(activityType);
	}

	/**
	 * This will set the route for the elevation graph fragment
	 * @param route the route for the elevation graph
	 */
	public void setRoute(Route route){  
		this.route = route;  
		updateFragment(needElevationGraph, GraphDataType.ELEVATION, elevationGraphFragmentProvider);
	}

	/**
	 * Inner Task that will actually do the parsing of the workout data.
	 */
	protected class GraphAggregatorTask extends ExecutorTask<Void, Void, List<OldLineGraphData>> {

		protected TimeSeriesData timeSeries;
		protected GraphHelperParseListener listener;

		/**
		 * Constructor
		 * 
		 * @param timeSeries the time series to parse the data with
		 * @param listener the listener that will return the data to the caller of the parse
		 */
		public GraphAggregatorTask(TimeSeriesData timeSeries, GraphHelperParseListener listener) {
			super();
			this.timeSeries = timeSeries;
			this.listener = listener;
		}

		@Override
		protected List<OldLineGraphData> onExecute(Void... params) {
			// returns the graph data objects built from the time series.
			List<OldLineGraphData> resultGraphData = buildData(timeSeries);

			return resultGraphData;
		}

		@Override
		protected void onPostExecute(List<OldLineGraphData> resultGraphData) {
			// If the execution of the graph parsing returned a list of 
			// graph data paint the graph data objects onto the fragments
			// and set the list of graph data objects for reference use
			if (resultGraphData != null) {
				graphData = resultGraphData;
			}

			// pass the view list back through our listener
			listener.onGraphParsingFinished(buildFragmentList());

			// flush out any request that could be waiting
			flushQueue();

			// set aggregator task to null
			aggregatorTask = null;
		}


	}

	public enum GraphDataType {
		ELEVATION(0), PACE(1), SPEED(2), HEART_RATE(3), CADENCE(4), POWER(5), NONE(6); 

		private int value;

		private GraphDataType(int value) {
			this.value = value;
		}

		/**
		 * This is used to determine all supported line graph types. 
		 * 
		 * @return List<GraphDataType> list of the line graph types this line graph can draw
		 */
		public List<GraphDataType> getSupportedTypes() {
			// By default all graphs can at least support elevation
			List<GraphDataType> types = new ArrayList<GraphDataType>();
			types.add(GraphDataType.ELEVATION);

			// add this type as well, unless it is elevation itself
			if (this != GraphDataType.ELEVATION) {
				types.add(this);
			}
			return types;
		}

	};

	/**
	 * Data Request to be stored.
	 * 
	 */
	protected static class GraphHelperDataRequest {
		public GraphDataType type;
		public GraphHelperRequestListener listener;
	}

	/**
	 * Interface used as a callback that will express when the graph parsing has finished
	 */
	public interface GraphHelperParseListener {
		/**
		 * Called when the graph parsing has finished. 
		 * @param fragments the line graph fragments built from the parsed data
		 */
		public void onGraphParsingFinished(List<OldLineGraphFragment> fragments);
	}

	/**
	 * Interface used as a callback that will send back data for a particular
	 * fragment
	 */
	public interface GraphHelperRequestListener {
		/**
		 * Called when the requested data is available. 
		 * @param data the line graph data for the requested type
		 */
		public void onDataFinished(List<OldLineGraphData> data);
	}

	/**
	 * This will provide a way for the parent to get a pointer to the OldLineGraphHelper
	 *
	 */
	public interface GraphHelperProvider {
		public OldLineGraphHelper getGraphHelper();
	}
}
