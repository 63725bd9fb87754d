/*
 * Elevation graph screen built on the shared line-graph fragment. It can fill the graph from
 * device locations or from a route's elevation points. Either way it collects non-null elevations
 * into a fresh data object from the provider and finds their max and min before passing them to
 * setData. A separate route, set with setRoute, feeds the three-slot stat view with gain, maximum
 * and minimum. The screen is not gated behind the paid tier.
 */
package com.velvadex.android.graphs.workout;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.workout.WorkoutStatView;
import com.velvadex.android.graphs.line.OldLineGraphData;
import com.velvadex.android.graphs.line.OldLineGraphFragment;
import com.velvadex.android.graphs.line.OldLineGraphHelper;
import com.ua.zenvenix.route.Route;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class OldElevationGraphFragment extends OldLineGraphFragment
{

	/**
	 * Each setLocations or populateFromRoute call gets its data object from this provider.
	 */
	@Inject protected Provider<OldLineGraphData.ElevationDataOldOld> elevationDataProvider;
	@Inject ElevationFormat elevationFormat;
	private WorkoutStatView statView;
	private View stat1;
	private View stat2;
	private View stat3;
	/**
	 * Source of the stat values. It is set only by setRoute, and populateFromRoute does not store
	 * its argument here.
	 */
	Route route;

	@Inject
	public OldElevationGraphFragment()
	{
	}

	@Override
	public int getTitle()
	{
		return R.string.elevationGraphTitle;
	}

	@Override
	public OldLineGraphHelper.GraphDataType getGraphType()
	{
		return OldLineGraphHelper.GraphDataType.ELEVATION;
	}

	@Override
	public View onCreateViewSafe(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		View view = super.onCreateViewSafe(inflater, container, savedInstanceState);
		// generate 3 stats views and add them to the stats container
		statView = new WorkoutStatView(getContext(), WorkoutStatView.StatViewType.THREE);
		statsContainer.addView(
				statView, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		stat1 = statView.findViewById(R.id.stat1);
		stat2 = statView.findViewById(R.id.stat2);
		stat3 = statView.findViewById(R.id.stat3);
		return view;
	}

	@Override
	protected boolean hasStatsData()
	{
		// Stats count as available only once setRoute has supplied a route.
		return route != null;
	}

	@Override
	protected void setupStatView()
	{
		Double gain = null;
		Double maximum = null;
		Double minimum = null;

		// Without a route, the units stay empty and all three values reach formatSafe as null.
		String units = "";
		if (route != null)
		{
			gain = route.getTotalAscent();
			maximum = route.getMaxElevation();
			minimum = route.getMinElevation();
			units = elevationFormat.getUnits();
		}

		statView.populateStat(stat1, R.string.routeElevationGain, elevationFormat.formatSafe(gain, false), units);
		statView.populateStat(stat2, R.string.maximum, elevationFormat.formatSafe(maximum, false), units);
		statView.populateStat(stat3, R.string.minimum, elevationFormat.formatSafe(minimum, false), units);
	}

	@Override
	public boolean requiresMvp()
	{
		// Returning false means the two text methods below return 0 and supply no upsell text.
		return false;
	}

	@Override
	protected int getMvpTitleText()
	{
		return 0;
	}

	@Override
	protected int getMvpDescriptionText()
	{
		return 0;
	}

	/**
	 * Sets Data from locations
	 */
	public void setLocations(List<Location> locations)
	{
		List<OldLineGraphData> graphDatas = new ArrayList<OldLineGraphData>();

		// Locations without altitude are skipped, so the graph can have fewer points than the list
		// has locations.
		OldLineGraphData.ElevationDataOldOld elevationData = elevationDataProvider.get();
		for(Location location : locations)
		{
			if (location.hasAltitude())
			{
				double altitude = location.getAltitude();
				elevationData.add(altitude);
			}
		}

		// When no location has an altitude, setData is not called and the graph keeps whatever it
		// showed before.
		if (elevationData.hasData())
		{
			// The view reads the max and min to scale points, so they must be computed before
			// setData.
			elevationData.updateMaxMin();
			graphDatas.add(elevationData);
			setData(graphDatas);
		}
	}

	public void setRoute(Route route)
	{
		this.route = route;

		// check if we are populated before updating stats view
		if (getView() != null)
		{
			setupStatView();
		}
	}

	/**
	 * Sets graph data from the route's elevation points
	 * @param route
	 * @return true if the route contained elevation data, false otherwise
	 */
	public boolean populateFromRoute(Route route)
	{
		// Starts true and becomes false only when no point in the route has an elevation.
		boolean hasRouteInfo = true;
		List<OldLineGraphData> graphDatas = new ArrayList<OldLineGraphData>();
		OldLineGraphData.ElevationDataOldOld elevationData = elevationDataProvider.get();
		for(int i=0; i<route.getTotalPoints(); i++)
		{
			// Points with a null elevation are skipped rather than plotted.
			if(route.getElevationAt(i) != null)
			{
				elevationData.add(route.getElevationAt(i));
			}
		}

		if (elevationData.hasData())
		{
			elevationData.updateMaxMin();
			graphDatas.add(elevationData);
			setData(graphDatas);
		}
		else
		{
			hasRouteInfo = false;
		}
		return hasRouteInfo;
	}

	public void setStatsVisible(boolean visible)
	{
		if(visible)
		{
			// GONE removes the stats container from layout, rather than only hiding it.
			statsContainer.setVisibility(View.VISIBLE);
		}
		else
		{
			statsContainer.setVisibility(View.GONE);
		}
	}

}
