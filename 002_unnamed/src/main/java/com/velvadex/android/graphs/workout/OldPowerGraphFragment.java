/*
 * Shows a workout's power line graph with two stat cells for average and maximum power in watts.
 * onCreateViewSafe adds a two-cell WorkoutStatView to the inherited statsContainer and keeps both
 * cells. setupStatView fills them from the inherited aggregates, so it depends on the view having
 * been created first. This fragment reports requiresMvp as true and supplies the MVP title and
 * description strings.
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

public class OldPowerGraphFragment extends OldLineGraphFragment {
	
	private WorkoutStatView statView;
	private View stat1;
	private View stat2;
	
	@Inject
	public OldPowerGraphFragment() {
		super();
	}
	
	@Override
	public int getTitle() {
		return R.string.powerGraphTitle;
	}
	
	@Override
	public OldLineGraphHelper.GraphDataType getGraphType() {
		return OldLineGraphHelper.GraphDataType.POWER;
	}
	
	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateViewSafe(inflater, container, savedInstanceState);
		statView = new WorkoutStatView(getContext(), WorkoutStatView.StatViewType.TWO);
		statsContainer.addView(statView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		stat1 = statView.findViewById(R.id.stat1);
		stat2 = statView.findViewById(R.id.stat2);
		return view;
	}
	
	@Override
	protected void setupStatView() {
		// A null aggregate leaves its stat at 0.0, which is shown as "0.0".
		double powerAvgStat = 0.0;
		double powerMaxStat = 0.0;
		
		if (aggregates.getPowerAvg() != null) {
			// The same aggregate is read twice: once for the null check and again here, where it
			// is unboxed.
			powerAvgStat = aggregates.getPowerAvg();
		}
		
		if (aggregates.getPowerMax() != null) {
			powerMaxStat = aggregates.getPowerMax().doubleValue();
		}
		
		// String.valueOf prints the raw double with no rounding or formatter, so an average of 250
		// appears as "250.0" next to the watts label.
		statView.populateStat(stat1, R.string.avg, String.valueOf(powerAvgStat), getString(R.string.watts));
		statView.populateStat(stat2, R.string.maximum, String.valueOf(powerMaxStat), getString(R.string.watts));
	}
	
	@Override
	public boolean requiresMvp() {
		// Paired with the two string ids below, which give the MVP title and description.
		return true;
	}
	
	@Override
	protected int getMvpTitleText() {
		return R.string.mvpPowerUpSaleTitle;
	}
	
	@Override
	protected int getMvpDescriptionText() {
		return R.string.mvpPowerUpSaleDescription;
	}
}
