/*
 * Draws a horizontal bar chart of workout splits: one row per split, with a bar whose length
 * follows that split's speed or pace, an interval label on the left, a time on the right, and a
 * labelled axis below. setGraphData picks unit strings and starts a CalculateBarsTask, which turns
 * each split into a SplitsBar holding formatted strings and a length fraction. When the task
 * finishes, it replaces barInfo, and the view re-measures and redraws. The isSpeed flag is read by
 * the unit lookup, the task, SplitsBar and onDraw, so setIsSpeed must be called before
 * setGraphData. A new setGraphData call or detaching cancels a calculation that is still running.
 */
package com.velvadex.android.graphs.splits;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.ExecutorTask;
import com.ua.zenvenix.MeasurementSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SplitsGraphView extends View
{

	private SplitsGraphData graphData;

	private CalculateBarsTask calculateBarsTask;
	/**
	 * Null until the first calculation finishes or after null data is set; while null, onMeasure
	 * counts no rows and onDraw draws nothing.
	 */
	private List<SplitsBar> barInfo;

	/**
	 * Axis unit shown after the leading "0" tick label; it is a speed unit or a pace unit
	 * depending on isSpeed when setGraphData ran.
	 */
	private String measurementValue;
	/**
	 * Always a speed unit, used for the optional speed text beside each bar even in pace mode.
	 */
	private String speedMeasurementValue;
	private Bitmap maxCircleBitmap;
	private boolean isSpeed;
	private boolean shouldDisplaySpeed;
	
	//dimens
	private float 	rowHeight;
	private float 	rowBottomPadding;
	private float 	rowTopPadding;
	private float 	rowLeftMargin;
	private float	rowTextSideMargin;
	private float 	axisHeight;
	private float 	axisTickHeight;
	private float 	axisTickWidth;
	private float   bubbleRadius;
	
	//paints
	private Paint   barPaint;
	private Paint	yValueTextPaint;
	private Paint	whiteBoldPaint;
	private Paint	tickPaint;
	private Paint   timeValuePaint;
	private Paint   speedValuePaint;

	public SplitsGraphView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);

		Resources res = context.getResources();

		setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		// Without this, a View can skip onDraw, and the chart would never be painted.
		setWillNotDraw(false);

		//pull off dimens
		rowHeight 				= res.getDimensionPixelSize(R.dimen.splitsRowHeight);
		rowBottomPadding 		= res.getDimensionPixelSize(R.dimen.splitsRowBottomPadding);
		rowTopPadding 			= res.getDimensionPixelSize(R.dimen.splitsRowTopPadding);
		rowLeftMargin 			= res.getDimensionPixelSize(R.dimen.splitsRowLeftMargin);
		rowTextSideMargin 		= res.getDimensionPixelSize(R.dimen.splitsRowTextSideMargin);
		axisHeight 				= res.getDimensionPixelSize(R.dimen.splitsAxisHeight);
		axisTickHeight 			= res.getDimensionPixelSize(R.dimen.splitsTickHeight);
		axisTickWidth 			= res.getDimensionPixelSize(R.dimen.splitsTickWidth);
		bubbleRadius		    = res.getDimensionPixelSize(R.dimen.splitsBubbleRadius);
		
		//create max circle bitmap
		maxCircleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.max_value_circle);
		
		barPaint = new Paint();
		barPaint.setColor(ContextCompat.getColor(context, R.color.barGraphColor));

		float textSize = res.getDimensionPixelSize(R.dimen.splitsTextSize);
		
		//yValueText and whiteBold
		yValueTextPaint = new Paint();
		yValueTextPaint.setAntiAlias(true);
		yValueTextPaint.setColor(ContextCompat.getColor(context, R.color.graphGridColor));
		yValueTextPaint.setTextSize(textSize);


		whiteBoldPaint = new Paint(yValueTextPaint);
		whiteBoldPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		tickPaint = new Paint();
		tickPaint.setColor(ContextCompat.getColor(context, R.color.graphGridColor));
		
		//timeValue
	    timeValuePaint = new Paint();
		timeValuePaint.setAntiAlias(true);
		timeValuePaint.setColor(ContextCompat.getColor(context, R.color.barGraphColor));
		timeValuePaint.setTextSize(textSize);
		
		//speed 
	    speedValuePaint = new Paint();
		speedValuePaint.setAntiAlias(true);
		speedValuePaint.setColor(ContextCompat.getColor(context, R.color.graphGridColor));
		speedValuePaint.setTextSize(textSize);
	}

	@Override
	protected void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
		cancelTask();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Row count times the truncated row height, plus the axis strip; for example, 5 bars with
		// rowHeight 40 and axisHeight 60 measure 260 px tall, while no data gives just the axis
		// height.
		int height = (barInfo == null ? 0 : barInfo.size() * (int)rowHeight) + (int)axisHeight;

		setMeasuredDimension(width,  height);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if(barInfo == null)
		{
			return;
		}

		// Rows share the actual height left after the axis, so a parent that overrides the
		// measured height stretches or squeezes the rows.
		float itemHeight = (getHeight() - axisHeight) / barInfo.size();
		float itemBarHeight = itemHeight - rowBottomPadding;
		// Bars may use 65% of the width minus half the left margin; for example, width 1000 and
		// rowLeftMargin 40 give 630. A fraction of 1 makes a bar span exactly this width from the
		// margin.
		float itemMaxWidth = (float)((getWidth() * 0.65)) - rowLeftMargin / 2;
		float topOffset = 0;
		
		double maxSpeed = 0;
		double maxPace = 0;
		Float maxWidth = null;
		Float midHeight = null;

		if(isSpeed)
		{
			maxSpeed = graphData.getMaxSpeed();
		}
		else
		{
			maxPace = graphData.getMaxPace();
		}

		double min = 0;
		if(isSpeed)
		{
			min = graphData.getMinSpeed();
		}
		else
		{
			min = graphData.getMinPace();
		}

		// Bars are laid out top to bottom, with topOffset advancing one row height per bar.
		for(SplitsBar singleBar : barInfo)
		{
			float endX = (float)(itemMaxWidth * singleBar.percentage) + rowLeftMargin;
			float endY = itemHeight - rowBottomPadding;
			
			//draw actual bar
			canvas.drawRect(
					rowLeftMargin, 
					topOffset + rowTopPadding,
					endX,
					topOffset + endY,
					barPaint
					);

			float centerHeight = topOffset + ((rowTopPadding + endY) / 2);
			// The bubble sits inside the bar's right end, so its centre is one radius left of
			// endX.
			canvas.drawCircle(
					(float) (endX - bubbleRadius),
					centerHeight,
					bubbleRadius,
					barPaint );

			if(shouldDisplaySpeed)
			{
				String formattedString = String.format("%s %s", singleBar.speed, speedMeasurementValue);
				float textLeftPosition = endX + bubbleRadius + rowTextSideMargin;
				float textHeightPosition = centerHeight + bubbleRadius;
				canvas.drawText(
						formattedString, 
						textLeftPosition,
						textHeightPosition,
						speedValuePaint
						);
			}
			
			//draw actual text
			float yBarText = itemHeight / 2 - (barPaint.descent() + barPaint.ascent()) / 2 + topOffset;
			canvas.drawText(
					singleBar.interval,
					rowTextSideMargin,			//go way from left side
					yBarText,					//middle of the bar
					yValueTextPaint
					);
			if(graphData != null)
			{
				
				if(isSpeed)
				{
					float textWidth = timeValuePaint.measureText(singleBar.time);
					float xBarText = this.getWidth() - rowTextSideMargin - textWidth;
					canvas.drawText(
							singleBar.time,
							xBarText,
							yBarText,
							timeValuePaint
							);
				}
				else
				{
					float textWidth = timeValuePaint.measureText(singleBar.duration);
					float xBarText = this.getWidth() - rowTextSideMargin - textWidth;
					canvas.drawText(
							singleBar.duration,
							xBarText,
							yBarText,
							timeValuePaint
							);
				}
				
			}
			
			//if the max value, then set it for overlay
			if(graphData != null && singleBar.durationValue == (isSpeed ? maxSpeed : maxPace))
			{
				maxWidth = (float) (endX - bubbleRadius);
				midHeight = centerHeight;
			}
			
			topOffset += itemHeight;
		}
	

		//draw max overlay if there is one
		if(maxWidth != null)
		{
			// The bitmap is centred on the chosen bubble's centre and drawn after every bar, so it
			// sits on top.
			canvas.drawBitmap(
					maxCircleBitmap,
					(float) (maxWidth - (maxCircleBitmap.getWidth() / 2)),
					(float) (midHeight - (maxCircleBitmap.getHeight() / 2)),
					null
					);
		}

		//draw ticks
		float tickStart = rowLeftMargin;
		// Ticks start just below the last row, since topOffset now equals the total height of all
		// rows.
		float tickHeight = topOffset + rowBottomPadding;

		final float markerCount = 5;
		// Five ticks spaced a third of the bar width apart, at 0, 1/3, 2/3, 1 and 4/3 of
		// itemMaxWidth from the left margin.
		final float tickGap = itemMaxWidth / (markerCount -2);

		float increment;

		if(isSpeed)
		{
			// In speed mode, the third tick equals the maximum speed; for example, max 12 gives an
			// increment of 4 and labels "0 km/h", 4, 8, 12, 16. In pace mode, the step is derived
			// from the minimum pace instead.
			increment = (float)maxSpeed / (markerCount -2);
		}
		else
		{
			increment = (float)min / (markerCount -2);
		}

		String measurementText = "0 ";

		if(measurementValue != null)
		{
			measurementText += measurementValue;
		}

		float lineCenterOffset = rowTopPadding * 2 + rowBottomPadding;

		for(int i = 1; i <= markerCount; i++)
		{
			float textWidth = yValueTextPaint.measureText(measurementText);
			canvas.drawRect(
					tickStart,
					tickHeight,
					tickStart + axisTickWidth,
					tickHeight + axisTickHeight,
					tickPaint);
			canvas.drawText(
					measurementText,
					tickStart - (textWidth / 2),
					tickHeight + lineCenterOffset,
					yValueTextPaint);

			tickStart += tickGap;
			// The label for the next tick is computed after drawing the current one, so only the
			// first label carries the unit.
			int value = Math.round(i * increment);
			measurementText = "" + value;
		}

		invalidate();
	}

	public void setIsSpeed(boolean isSpeed)
	{
		this.isSpeed = isSpeed;
	}

	public boolean isSpeed()
	{
		return isSpeed;
	}
	
	public void setShouldDisplaySpeed(boolean shouldDisplay)
	{
		this.shouldDisplaySpeed = shouldDisplay;
	}

	/**
	 * A null graphData is stored, any pending calculation is dropped and existing bars are cleared
	 * before returning early, so nothing is drawn until new data arrives.
	 */
	public void setGraphData(SplitsGraphData graphData, MeasurementSystem measurementSystem)
	{
		this.graphData = graphData;

		if(graphData == null)
		{
			cancelTask();
			barInfo = null;
			requestLayout();
			invalidate();
			return;
		}

		Resources resources = getResources();
		boolean isImperial = measurementSystem == MeasurementSystem.IMPERIAL;

		if(resources == null)
		{
			// Without resources, the call returns after storing graphData, so no task starts and
			// the previous bars stay in place.
			return;
		}

		if(isSpeed())
		{
			measurementValue = resources.getString(isImperial ? R.string.milePerHour : R.string.kmPerHour);
		}
		else
		{
			measurementValue = resources.getString(isImperial ? R.string.minPerMile : R.string.minPerKm);
		}
		
		speedMeasurementValue = resources.getString(isImperial ? R.string.milePerHour : R.string.kmPerHour);

		// Dropping any earlier calculation keeps it from overwriting barInfo with bars for data
		// that has since been replaced.
		cancelTask();

		calculateBarsTask = new CalculateBarsTask(graphData);
		calculateBarsTask.execute();
	}

	@SuppressWarnings("FieldCanBeLocal")
	private class SplitsBar
	{
		public String interval;
		public String duration;
		public double durationValue;
		public double percentage;
		public String time;
		public String speed;

		public SplitsBar(SplitsGraphData.SplitItem item, SplitsGraphData.SplitItem prevItem, double percentage, MeasurementSystem ms)
		{
			this.percentage = percentage;

			// Fractional interval kinds print one decimal when complete and two when partial; for
			// example, 1.5 becomes "1.5", but a partial 1.37 stays "1.37". QUARTER always prints
			// two decimals, and other kinds print a whole number when complete.
			switch (item.getSplitInterval())
			{
				case HALF:
				case TENTH:
					if(item.getIsComplete())
					{
						interval = String.format("%2.1f", item.getInterval());    
					}
					else
					{
						interval = String.format("%2.2f", item.getInterval());
					}
					break;
				case QUARTER:
					interval = String.format("%2.2f", item.getInterval());
					break;
				default:
					if(item.getIsComplete())
					{
						interval = String.format("%d", (int)item.getInterval());    
					}
					else
					{
						interval = String.format("%2.2f", item.getInterval());
					}
					break;
			}
			
			double timeOffset = 0;
			if(prevItem != null)
			{
				// The previous split's time offset is passed to getDuration; the first split uses
				// 0.
				timeOffset = prevItem.getTimeOffset();
			}
		    duration = isSpeed ? item.getSpeedString() : item.getPaceString();
		    durationValue = isSpeed ? item.getSpeed() : item.getPace();
		    if(isSpeed)
		    {
		        speed = item.getSpeedString();
		    }    
		    else
		    {
		    	// Pace mode still needs a speed string for the optional speed text, so pace is
		    	// converted to seconds per metre and then to mph or km/h, formatted with one
		    	// decimal in the default locale.
		    	if(ms == MeasurementSystem.IMPERIAL)
		    	{
		    		double secPerM = Utils.minPerMileToSecondsPerMeter(item.getPace());
		    	    double mph = Utils.secondsPerMeterToMilesPerHour(secPerM);
		    	    speed = String.format(Locale.getDefault(), "%1.1f", mph);
		    	}
		    	else
		    	{
		    		double secPerM = Utils.minPerKilometerToSecondsPerMeter(item.getPace());
		    	    double kmph = Utils.secondsPerMeterToKilometersPerHour(secPerM);
		    	    speed = String.format(Locale.getDefault(), "%1.1f", kmph);
		    	}
		    }
		    
		    time = item.getDuration((long)timeOffset);
			
			// Only the first row's label gets the distance unit, with METRIC and HYBRID both
			// showing km.
			if(item.isFirst())
			{
				if(ms == MeasurementSystem.METRIC || ms == MeasurementSystem.HYBRID)
				{
					interval += " " +getContext().getResources().getString(R.string.km);
				}
				else
				{
					interval += " " +getContext().getResources().getString(R.string.mi);
				}
			}

		}
	}

	private class CalculateBarsTask extends ExecutorTask<Void, Void, List<SplitsBar>>
	{
		/**
		 * Keeps its own reference to the data it was created with, so a later setGraphData cannot
		 * change what this run reads.
		 */
		private SplitsGraphData graphData;
		public CalculateBarsTask(SplitsGraphData graphData)
		{
			this.graphData = graphData;
		}

		@Override
		protected List<SplitsBar> onExecute(Void... params)
		{
			List<SplitsGraphData.SplitItem> splits = graphData.getSplits();
			List<SplitsBar> calculatedBars = new ArrayList<>(splits.size());

			// Speed bars are scaled against the fastest split, so the fastest bar gets a fraction
			// of 1. Pace bars are divided by the minimum pace, so the fastest split gets 1 and
			// slower splits get fractions above 1.
			double referencePoint = 0;
			
			if(isSpeed)
			{
				referencePoint = graphData.getMaxSpeed();
			}
			else
			{
				referencePoint = graphData.getMinPace();
			}

			double denom = 0;
			SplitsGraphData.SplitItem prevItm = null;
			for(SplitsGraphData.SplitItem itm : splits)
			{
				if(isSpeed)
				{
					denom = itm.getSpeed() / referencePoint;
				}
				else
				{
					denom = itm.getPace() / referencePoint;
				}
				
				calculatedBars.add(new SplitsBar(itm, prevItm, denom, graphData.getMeasurementSystem()));
				prevItm = itm;
			}

			return calculatedBars;
		}

		@Override
		protected void onPostExecute(List<SplitsBar> splitsBars)
		{
			super.onPostExecute(splitsBars);

			// Height depends on the bar count, so a re-layout is requested along with the redraw.
			// Clearing the reference afterwards keeps cancelTask from acting on a finished task.
			barInfo = splitsBars;
			invalidate();
			requestLayout();

			calculateBarsTask = null;
		}
	}

	private void cancelTask()
	{
		// Only a running task is cancelled, but the reference is dropped in every case.
		if(calculateBarsTask != null && calculateBarsTask.isRunning())
		{
			calculateBarsTask.cancel();
		}

		calculateBarsTask = null;
	}
}
