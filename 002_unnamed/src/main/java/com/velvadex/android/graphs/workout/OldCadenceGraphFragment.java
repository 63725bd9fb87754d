/*
 * Cadence graph screen built on the shared line-graph fragment. It selects the CADENCE data type
 * and adds a two-slot stat view to the inherited stats container. It fills the average and maximum
 * from the inherited aggregates, formatted for the current activity type. The screen is marked as
 * needing the paid tier, and it supplies the text for that upsell.
 */
package com.velvadex.android.graphs.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.workout.WorkoutStatView;
import com.velvadex.android.graphs.line.OldLineGraphFragment;
import com.velvadex.android.graphs.line.OldLineGraphHelper;

import javax.inject.Inject;

public class OldCadenceGraphFragment extends OldLineGraphFragment                                                                    
{

	private WorkoutStatView statView;
	private View stat1;
	private View stat2;
	@Inject CadenceFormat cadenceFormat;

	@Inject
	public OldCadenceGraphFragment()
	{
	}

	@Override
	public int getTitle()
	{
		// The title depends on the inherited activityType, so cadenceFormat must already be
		// injected when this is called.
		int title = cadenceFormat.getName(activityType);
		return title;
	}

	@Override
	public OldLineGraphHelper.GraphDataType getGraphType()
	{
		return OldLineGraphHelper.GraphDataType.CADENCE;
	}

	@Override
	public View onCreateViewSafe(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// The parent builds the layout and statsContainer; the stat view can only be added after
		// this call returns.
		View view = super.onCreateViewSafe(inflater, container, savedInstanceState);
		// generate 2 stat views and add them to the stats container
		statView = new WorkoutStatView(getContext(), WorkoutStatView.StatViewType.TWO);
		statsContainer.addView(
				statView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		// Keeps the two stat slots so setupStatView can fill them later.
		stat1 = statView.findViewById(R.id.stat1);
		stat2 = statView.findViewById(R.id.stat2);
		return view;
	}

	@Override
	protected void setupStatView()
	{
		// A missing average is shown as a formatted 0.
		int avgCadence = 0;
		if (aggregates.getCadenceAvg() != null)
		{
			avgCadence = aggregates.getCadenceAvg();
		}

		int maxCadence = 0;
		if (aggregates.getCadenceMax() != null)
		{
			// intValue drops any fraction of the maximum, for example 95.8 becomes 95.
			maxCadence = aggregates.getCadenceMax().intValue();
		}

		// Both stats share one unit string for the current activity type.
		String units = cadenceFormat.getUnits(activityType);
		statView.populateStat(stat1, R.string.avg, cadenceFormat.format(avgCadence, activityType, false), units);
		statView.populateStat(stat2, R.string.maximum, cadenceFormat.format(maxCadence, activityType, false), units);
	}

	/**
	 * Cadence graph is an upsell
	 */
	@Override
	public boolean requiresMvp()
	{
		// Returning true gates this graph behind the paid tier. The two methods below supply that
		// prompt's title and description.
		return true;
	}

	@Override
	protected int getMvpTitleText()
	{
		return R.string.mvpCadenceUpSaleTitle;
	}

	@Override
	protected int getMvpDescriptionText()
	{
		return R.string.mvpCadenceUpSaleDescription;
	}
}
