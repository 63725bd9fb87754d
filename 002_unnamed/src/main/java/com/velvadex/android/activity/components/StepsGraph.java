/*
 * Draws a bar chart of steps per hour for one day on top of AChartEngine's GraphicalView. The
 * constructor wires one dataset with a single series, a renderer fixed to an x range of 0 to 24,
 * and a custom bar chart that draws its own axis labels. update sums step entries into 24 buckets
 * by local hour, replaces the series with those points and repaints. The inner chart overrides x
 * and y label drawing to place hour labels, unit captions and grid lines. It picks 12- or 24-hour
 * labels from the device setting read when it is built.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseApplication;
import com.ua.zenvenix.workout.TimeSeries;
import com.ua.zenvenix.workout.WorkoutStepsEntry;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.XYChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer.Orientation;
import org.achartengine.renderer.XYSeriesRenderer;

public class StepsGraph extends GraphicalView 
{
	private static final long MILLISECONDS_PER_HOUR = 1000 * 60 * 60;
	
	/**
	 * These sizes are converted from dp once, when the class loads.
	 */
	private static final int TEXT_SIZE = Utils.calculateDpiPixels(12);
	private static final float LINE_WIDTH = Utils.calculateDpi(2);

	private XYChart chart;
	private XYMultipleSeriesDataset dataset;
	private XYMultipleSeriesRenderer renderer;

	public StepsGraph(Context context) 
	{
		this(context, null, null, null);
	}

	//this constructor is private because we need the method calls in order to obtain a constructor instance
	private StepsGraph(Context context, XYChart chart, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) 
	{
		// Fields cannot be assigned before super returns, so the parameters act as locals that
		// capture the dataset, renderer and chart built inside the super call. The body then
		// copies them into the fields.
		super(context, chart = new StepsBarChart(context, dataset = createDataset(), renderer = createRenderer(true), "Time", "Steps"));
		this.chart = chart;
		this.dataset = dataset;
		this.renderer = renderer;
	}

	private static XYMultipleSeriesDataset createDataset() 
	{
		XYSeries series = new XYSeries("Steps");
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		dataset.addSeries(series);

		return dataset;
	}

	private static XYMultipleSeriesRenderer createRenderer(boolean englishUnits) 
	{
		XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
		seriesRenderer.setColor(Colors.STROKE);
		seriesRenderer.setLineWidth(LINE_WIDTH);

		seriesRenderer.setFillBelowLine(true);
		seriesRenderer.setFillBelowLineColor(Colors.FILL);

		// Create the renderer and configure it.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		//TOP, LEFT, BOTTOM, RIGHT
		renderer.setMargins(new int[] {0,0, Utils.calculateDpiPixels(-22), 0});
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.WHITE);
		renderer.setMarginsColor(Color.WHITE);
		renderer.setShowAxes(false);
		renderer.setShowLegend(false);
		renderer.setPanEnabled(false, false);

		renderer.setGridColor(Colors.GRID);
		renderer.setShowGridX(true);
		renderer.setShowLabels(true);
		renderer.setYLabelsAlign(Align.LEFT);
		renderer.setXLabelsAlign(Align.CENTER);
		renderer.setXLabelsColor(Colors.LABEL);
		renderer.setYLabelsColor(0, Colors.LABEL);
		renderer.setLabelsTextSize(TEXT_SIZE);
		renderer.setTextTypeface(Typeface.SERIF.toString(), Typeface.BOLD);

		// The x axis spans 0 to 24, so all 24 hourly bars at x 0 through 23 fit.
		renderer.setXAxisMin(0.0);
		renderer.setXAxisMax(24.0);

		renderer.addSeriesRenderer(seriesRenderer);

		return renderer;
	}

	public void update(TimeSeries<WorkoutStepsEntry> stepsTimeSeries) 
	{
		XYSeries series = dataset.getSeriesAt(0);
		// Locale.US only affects calendar conventions; the hour still comes from the default time
		// zone.
		Calendar time = Calendar.getInstance(Locale.US);
		
		// Setup a slot for each hour of the day that the
		// steps can be sorted into.  We'll sum the steps for each
		// hour below
		double[] stepsHour = new double[24];

		for (WorkoutStepsEntry entry : stepsTimeSeries) 
		{
			time.setTimeInMillis(entry.getTime().getTime());
			// For example, entries at 9:15 with 120 steps and at 9:40 with 80 steps both land in
			// index 9, giving 200.
			int index = time.get(Calendar.HOUR_OF_DAY);
			stepsHour[index] += entry.getInstantaneousSteps();
		}

		// Now that we've sorted all the steps into their
		// hourly bucks, add each hour to the series
		series.clear();
		// The series always ends up with exactly 24 points, one per hour, with zeros for hours
		// that have no entries.
		for (int index = 0; index < 24; ++index) 
		{
			series.add(index, stepsHour[index]);
		}
		repaint();
	}

	private static class StepsBarChart extends BarChart 
	{
    	private static final long serialVersionUID = 1L;
		private String unitsX;
		private String unitsY;
		private Context context;
		/**
		 * This is read once at construction, so a change of clock format shows only in charts
		 * built afterwards.
		 */
		private boolean twentyFourHourClock;

		public StepsBarChart(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, String unitsX, String unitsY) 
		{
			super(dataset, renderer, BarChart.Type.DEFAULT);

			this.unitsX = unitsX;
			this.unitsY = unitsY;
			this.context = context;
			this.twentyFourHourClock = DateFormat.is24HourFormat(context);
		}

		@Override
		protected void drawXLabels(List<Double> xLabels, Double[] xTextLabelLocations, Canvas canvas, Paint paint, int left, int top, int bottom, double xPixelsPerUnit, double minX, double maxX) 
		{
            int length = xLabels.size();
			boolean showLabels = mRenderer.isShowLabels();
			boolean showGridY = mRenderer.isShowGridY();

			// The x units caption sits 15 dp from the right edge of the canvas. Hour labels that
			// fall within 20 dp to its left are skipped so they do not overlap it.
			float unitsLabel = left + canvas.getWidth() - Utils.calculateDpiPixels(15);
			// Index 0 and the last label are skipped. For example, 7 labels draw indexes 1 to 5,
			// while exactly 5 labels draw 1 to 4, because the second clause admits index 4.
			for (int i = 1; i < length - 1 || i < 5 && length >= 5; i++) 
			{
				double label = xLabels.get(i);
				float xLabel = (float) (left + xPixelsPerUnit * (label - minX));
				if (xLabel < unitsLabel - Utils.calculateDpiPixels(20)) 
				{
	                if (showLabels) 
	                {
	                	paint.setColor(mRenderer.getXLabelsColor());
	                	drawText(canvas, getXLabel(label), xLabel, bottom - Utils.calculateDpiPixels(5), paint, mRenderer.getXLabelsAngle());
	                }
	                if (showGridY) 
	                {
	                    paint.setColor(mRenderer.getGridColor());
	                    canvas.drawLine(xLabel, bottom, xLabel, top, paint);
	                }
	            }
			}

			drawText(canvas, unitsX, unitsLabel, bottom - Utils.calculateDpiPixels(5), paint, mRenderer.getXLabelsAngle());

			// Any custom text labels set on the renderer are drawn by the inherited helper.
			drawXTextLabels(xTextLabelLocations, canvas, paint, showLabels, left, top, bottom, xPixelsPerUnit, minX, maxX);
		}

		@Override
		protected void drawYLabels(Map<Integer, List<Double>> allYLabels, Canvas canvas, Paint paint, int maxScaleNumber, int left, int right, int bottom, double[] yPixelsPerUnit, double[] minY) 
		{
			// In horizontal orientation, all y label text starts 5 dp in from the left edge.
			int textX = left + Utils.calculateDpiPixels(5);
			Orientation or = mRenderer.getOrientation();
			boolean showGridX = mRenderer.isShowGridX();
			boolean showLabels = mRenderer.isShowLabels();

			for (int i = 0 ; i < maxScaleNumber; i++) 
	        {
	        	paint.setTextAlign(mRenderer.getYLabelsAlign(i));
				List<Double> yLabels = allYLabels.get(i);

				for (int j = 0; j < yLabels.size(); j++) 
	            {
					double label = yLabels.get(j);
					final Align axisAlign = mRenderer.getYAxisAlign(i);
					final boolean textLabel = mRenderer.getYTextLabel(label, i) != null;
					float yLabel = (float) (bottom - yPixelsPerUnit[i] * (label - minY[i]));

					if (or == Orientation.HORIZONTAL) 
					{	
		                if (showLabels && !textLabel) 
		                {
		                	paint.setColor(mRenderer.getYLabelsColor(i));
		                	
		                	// Text sits 4 dp above its grid line but no higher than 12 dp from the
		                	// top of the canvas, so the topmost label is not clipped.
		                	float yTextLabel = yLabel - Utils.calculateDpiPixels(4);
		                	float minYTextLabel = Utils.calculateDpiPixels(12);
		                	if(yTextLabel < minYTextLabel)
		                	{
		                		yTextLabel = minYTextLabel;
		                	}
		                	
		                	String text = getYLabel(label);
		                	// Only the last label in the list gets a space and the y units caption
		                	// appended.
		                	if(j == yLabels.size()-1)
		                	{
		                		text = text + " " + unitsY;
		                	}
		                	
		                	if(axisAlign == Align.LEFT) 
		                	{
		                		drawText(canvas, text, textX, yTextLabel, paint, mRenderer.getYLabelsAngle());
		                	} 
		                	else 
		                	{
		                		// Right-aligned axes draw a short tick out from the right edge
		                		// before the text; getLabelLinePos gives its length and direction.
		                		canvas.drawLine(right, yLabel, right + getLabelLinePos(axisAlign), yLabel, paint);
		                		drawText(canvas, text, right, yTextLabel, paint, mRenderer.getYLabelsAngle());
		                	}
		                }
		                if (showGridX) 
		                {
		                    paint.setColor(mRenderer.getGridColor());
		                    // Horizontal grid lines span from x 0 to the plot's right edge.
		                    canvas.drawLine(0, yLabel, right, yLabel, paint);
		                }
		            } 
		            else if (or == Orientation.VERTICAL) 
		            {
		                if (showLabels && !textLabel) 
		                {
		                	paint.setColor(mRenderer.getYLabelsColor(i));
		                	canvas.drawLine(right - getLabelLinePos(axisAlign), yLabel, right, yLabel, paint);
		                	drawText(canvas, getYLabel(label), right + 10, yLabel - 2, paint, mRenderer.getYLabelsAngle());
		                }
		                if (showGridX) 
		                {
		                    paint.setColor(mRenderer.getGridColor());
		                    canvas.drawLine(right, yLabel, textX, yLabel, paint);
		                }
		            }
	            }
			}
		}
		
		private String getYLabel(double label) 
		{
	        // This formats with the default locale's NumberFormat through the inherited getLabel.
	        String ret = super.getLabel(NumberFormat.getInstance(), label);
	        return ret;
		}

		private String getXLabel(double label) 
		{
			int hour = (int) label;

			String answer;
			
			// In 12-hour mode, hour 0 gives 12 plus the am string, 9 gives 9 plus the am string,
			// 12 gives 12 plus the pm string and 13 gives 1 plus the pm string, with no space
			// between them. In 24-hour mode the hour number prints as is.
			if (!twentyFourHourClock) 
			{
				String period = context.getString(R.string.am);
				int value = hour;
				if (hour == 0) 
				{
					value = 12;
				} 
				else if (hour >= 12) 
				{
					if (hour > 12)
					{
						value = hour - 12;
					}
					period = context.getString(R.string.pm);
				}
				answer = value + period;
			} 
			else 
			{
				answer = Integer.toString(hour);
			}

			return answer;
		}

		private int getLabelLinePos(Align align) 
		{
			// The tick is a fixed 4 pixels, negated for left-aligned axes so it points the other
			// way.
			int pos = 4;
			
			if (align == Align.LEFT) 
			{
				pos = -pos;
			}
			
			return pos;
		}
	}
	
	private static class Colors 
	{
		/**
		 * This is read from application resources when Colors is first used, so
		 * BaseApplication.res must be set before the first StepsGraph is built.
		 */
		static final int STROKE = BaseApplication.res.getColor(R.color.barGraphColor);
		/**
		 * The mask keeps the RGB bits and limits alpha to the bits of 0x26. An opaque stroke gives
		 * alpha 0x26, about 15% opacity.
		 */
		static final int FILL = STROKE & 0x26ffffff;
		/**
		 * Labels are black at half opacity, and the grid is black at alpha 0x20, about 12.5%.
		 */
		static final int LABEL = 0x80000000;
		static final int GRID = 0x20000000;
	}
}
