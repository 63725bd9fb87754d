/*
 * Shows a workout's pace line graph with three stat cells below it, for average, maximum and
 * minimum pace. onCreateViewSafe builds the base view, adds a three-cell WorkoutStatView to the
 * inherited statsContainer and keeps a reference to each cell. setupStatView later fills those
 * cells from the inherited aggregates, so it needs onCreateViewSafe to have run first, or statView
 * is still null. Each speed passes through deriveSpeed and then PaceSpeedFormat.getPace, and the
 * injected formatter also supplies the unit label.
 */
package com.velvadex.android.graphs.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.workout.WorkoutStatView;
import com.velvadex.android.graphs.line.OldLineGraphFragment;
import com.velvadex.android.graphs.line.OldLineGraphHelper;

import javax.inject.Inject;

public class OldPaceGraphFragment extends OldLineGraphFragment {

	/**
	 * Package-private so the generated adapter in this package can assign it directly. The adapter
	 * sets it only after the constructor returns, so it is null during construction.
	 */
	@Inject PaceSpeedFormat paceSpeedFormat;
	
	private WorkoutStatView statView;
	private View stat1;
	private View stat2;
	private View stat3;
	
	@Inject
	public OldPaceGraphFragment() {
		super();
	}
	
	@Override
	public int getTitle() {
		return R.string.paceGraphTitle;
	}
	
	@Override
	public OldLineGraphHelper.GraphDataType getGraphType() {
		return OldLineGraphHelper.GraphDataType.PACE;
	}
	
	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateViewSafe(inflater, container, savedInstanceState);
		statView = new WorkoutStatView(getContext(), WorkoutStatView.StatViewType.THREE);
		statsContainer.addView(statView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		stat1 = statView.findViewById(R.id.stat1);
		stat2 = statView.findViewById(R.id.stat2);
		stat3 = statView.findViewById(R.id.stat3);
		return view;
	}
	
	@Override
	protected void setupStatView() {
		// Each stat starts at 0, so a null aggregate is still formatted and shown as the pace for
		// a speed of 0 instead of being left out.
		double speedAvgStat = 0D;
		double speedMaxStat = 0D;
		double speedMinStat = 0D;
		
		Double speedAvg = aggregates.getSpeedAvg();
		if (speedAvg != null) {
			speedAvgStat = deriveSpeed(speedAvg);
		}
		
		Double speedMax = aggregates.getSpeedMax();
		if (speedMax != null) {
			speedMaxStat = deriveSpeed(speedMax);
		}
		
		Double speedMin = aggregates.getSpeedMin();
		if (speedMin != null) {
			speedMinStat = deriveSpeed(speedMin);
		}
		
		// The units are fetched once and shared by all three cells.
		String paceUnits = paceSpeedFormat.getPaceUnits();
		statView.populateStat(stat1, R.string.avg, String.valueOf(paceSpeedFormat.getPace(speedAvgStat, true)), paceUnits);
		statView.populateStat(stat2, R.string.maximum, String.valueOf(paceSpeedFormat.getPace(speedMaxStat, true)), paceUnits);
		statView.populateStat(stat3, R.string.minimum, String.valueOf(paceSpeedFormat.getPace(speedMinStat, true)), paceUnits);
	}
	
	@Override
	public boolean requiresMvp() {
		// This graph shows no upsell, so the two MVP text methods below return 0, which is the
		// null resource id in Android.
		return false;
	}
	
	@Override
	protected int getMvpTitleText() {
		return 0;
	}
	
	@Override
	protected int getMvpDescriptionText() {
		return 0;
	}
}
