/*
 * Heart-rate graph screen built on the shared line-graph fragment. It selects the HEART_RATE data
 * type and adds a two-slot stat view to the inherited stats container. It fills that view with the
 * average and maximum from the inherited aggregates, with beats-per-minute units. The graph is
 * marked as needing the paid tier, and it supplies the upsell text.
 */
package com.velvadex.android.graphs.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.workout.WorkoutStatView;
import com.velvadex.android.graphs.line.OldLineGraphFragment;
import com.velvadex.android.graphs.line.OldLineGraphHelper;

import javax.inject.Inject;

public class OldHeartRateGraphFragment extends OldLineGraphFragment
{

	private WorkoutStatView statView;
	private View stat1;
	private View stat2;

	@Inject
	public OldHeartRateGraphFragment()
	{
	}

	@Override
	public int getTitle()
	{
		return R.string.heartRateGraphTitle;
	}

	@Override
	public OldLineGraphHelper.GraphDataType getGraphType()
	{
		return OldLineGraphHelper.GraphDataType.HEART_RATE;
	}

	@Override
	public View onCreateViewSafe(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// statsContainer exists only after the parent has built the layout.
		View view = super.onCreateViewSafe(inflater, container, savedInstanceState);
		// generate 2 stat views and add them to the stats container
		statView = new WorkoutStatView(getContext(), WorkoutStatView.StatViewType.TWO);
		statsContainer.addView(
				statView, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		stat1 = statView.findViewById(R.id.stat1);
		stat2 = statView.findViewById(R.id.stat2);
		return view;
	}

	@Override
	protected void setupStatView()
	{
		// A missing value is shown as 0.0.
		double avg = 0;
		if (aggregates.getHeartRateAvg() != null)
		{
			// intValue drops the fraction, and the result is stored as a double. For example,
			// 142.7 becomes 142, which String.valueOf prints as "142.0".
			avg = aggregates.getHeartRateAvg().intValue();
		}

		double max = 0;
		if (aggregates.getHeartRateMax() != null)
		{
			max = aggregates.getHeartRateMax().intValue();
		}

		// The unit string comes from resources on each call.
		statView.populateStat(stat1, R.string.avg, String.valueOf(avg), getString(R.string.beatsPerMinute));
		statView.populateStat(stat2, R.string.maximum, String.valueOf(max), getString(R.string.beatsPerMinute));
	}

	/**
	 * Heart rate graph is an upsell
	 */
	@Override
	public boolean requiresMvp()
	{
		// Returning true gates this graph behind the paid tier. The two methods below give that
		// prompt's title and description.
		return true;
	}

	@Override
	protected int getMvpTitleText()
	{
		return R.string.mvpHeartRateUpSaleTitle;
	}

	@Override
	protected int getMvpDescriptionText()
	{
		return R.string.mvpHeartRateUpSaleDescription;
	}
}
