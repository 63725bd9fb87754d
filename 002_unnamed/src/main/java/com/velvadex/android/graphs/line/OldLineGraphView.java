/*
 * Draws one or more filled line graphs over horizontal grid bands with text labels on them.
 * setData wraps each data set in a PathData and marks the view dirty, and onMeasure marks it dirty
 * too. When onDraw finds the view dirty, it rebuilds every stroke and fill path, mapping values to
 * pixel rows with getWorkingPoints. That method also sets ySpacing as a side effect, and the band
 * drawing that follows reads it. The first data set drives the bands and records label baselines
 * in textPoints. The last data set draws its labels at those baselines.
 */
package com.velvadex.android.graphs.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.velvadex.android.R;

import java.util.ArrayList;
import java.util.List;

public class OldLineGraphView extends View
{

	/**
	 * One entry per data set, in setData order. Index 0 draws the grid bands, the last index draws
	 * the labels, and stroking happens only when there is exactly one entry.
	 */
	protected List<PathData> pathData = new ArrayList<>();
	protected Paint fillPaint;
	protected Paint strokePaint;
	protected Paint textPaint;
	/**
	 * Set by setData and onMeasure, and cleared once onDraw has rebuilt every path, so paths are
	 * recomputed only after a data or size change.
	 */
	protected boolean isDirty;
	/**
	 * One fifth of the vertical working space, written by getWorkingPoints and used as the gap
	 * between grid bands.
	 */
	protected float ySpacing;
	protected double strokeWidth;
	protected float textPadding;
	protected int lineHeight;
	protected Paint linePaint;
	/**
	 * Label baseline y for each grid band, in display-value order. It is refilled on every draw by
	 * the first data set and read by index when the last data set draws its labels.
	 */
	protected List<Float> textPoints = new ArrayList<>();

	public OldLineGraphView(Context context)
	{
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
		setWillNotDraw(false);
		strokeWidth = getDimension(R.dimen.graphStrokeSize);
		lineHeight = getDimension(R.dimen.graphLineHeight);
		textPadding = getDimension(R.dimen.graphTextPadding);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth((int)strokeWidth);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setColor(getColor(R.color.graphStrokeColor));
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Style.FILL);
		textPaint = new Paint();
		textPaint.setColor(getColor(R.color.graphTextColor));
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.FILL);
		textPaint.setTextSize(getDimension(R.dimen.graphTextSize));
		linePaint = new Paint();
		linePaint.setColor(getColor(R.color.graphGridColor));
	}

	/**
	 * Text-bound height of the first display value plus lineHeight. getDisplayValues() must not be
	 * empty, or get(0) throws.
	 */
	protected float getTopInset(OldLineGraphData data)
	{
		return getTextHeight(data.getDisplayValues().get(0)) + lineHeight;
	}

	/**
	 * The bottom 15% of the view is kept free of the graph, for example 60px on a 400px-tall view.
	 */
	protected float getBottomInset()
	{
		return (float)(getHeight() * .15);
	}

	public void setData(List<OldLineGraphData> otherData)
	{
		// A null list leaves the current data and paths untouched. An empty list clears
		// everything, and onDraw then returns early.
		if (otherData != null) 
		{
			pathData.clear();
			
			for(OldLineGraphData data : otherData)
			{
				pathData.add(new PathData(data));
			}
			// Drops baselines from the old data; onDraw refills them before any label is drawn.
			textPoints.clear();
			isDirty = true;
			requestLayout();
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The size may have changed, so paths built for the old width and height must be rebuilt
		// on the next draw.
		isDirty = true;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (pathData.size() == 0)
		{
			return;
		}
		if (isDirty)
		{
			for(PathData path : pathData)
			{
				// Without the resets, the rebuilt geometry would be appended to the previous
				// paths.
				path.strokePath.reset();
				path.fillPath.reset();
				float width = getWidth();
				float height = getHeight();
				List<Double> points = getWorkingPoints(path.graphData);
				float x = 0;
				float y = 0;
				// Points are spaced width / count apart, starting at x = 0. For example, a 300px
				// width with 4 points puts them at x = 0, 75, 150 and 225, so the line ends short
				// of the right edge.
				float xBump = width / points.size();
				for (int i = 0; i < points.size(); i++)
				{
					Double pointY = points.get(i);
					y = pointY.floatValue();
					if (i == 0)
					{
						path.moveTo(x, y);
					}
					else
					{
						path.lineTo(x, y);
					}
					x = x + xBump;
				}
				// Extends the line level with the last point out to the right edge.
				path.lineTo(width, y);
				// Closes only the fill path down along the bottom edge; the stroke path stays an
				// open line.
				path.close(width, height);
			}
			isDirty = false;
		}

		for(int i = 0; i< pathData.size(); i++)
		{
			PathData path = pathData.get(i);
			OldLineGraphData data = path.graphData;
			float y = 0;
			fillPaint.setColor(getColor(data.getFillColor()));

			/** State flags*/
			boolean shouldStroke = pathData.size() == 1;
			boolean shouldDrawLines = i == 0;
			boolean shouldDrawText = i == pathData.size() - 1;

			//Only draw in canvas order
			if(shouldDrawLines)
			{
				// Baselines are rebuilt on every frame while the first data set draws the bands.
				// This runs before the last data set reads them, including when there is only one
				// data set.
				textPoints.clear();
				for (String displayValue : data.getDisplayValues())
				{
					// Each band starts ySpacing below the bottom of the previous band. The first
					// one starts at the top of the view.
					y = drawLines(canvas, displayValue, y) + ySpacing;
				}
			}

			if(shouldStroke)
			{
				canvas.drawPath(path.strokePath, strokePaint);
			}
			canvas.drawPath(path.fillPath, fillPaint);

			if(shouldDrawText)
			{
				//Draw markers
				for(int j=0; j<data.getDisplayValues().size(); j++)
				{
					String displayValue = data.getDisplayValues().get(j);

					// Only the first label has the display type's string appended, for example
					// "180 " followed by that string.
					if(j == 0 && getContext() != null)
					{
						String displayType = getContext().getString(data.getDisplayType());
						displayValue = String.format("%s %s", displayValue, displayType);
					}
					// The last data set's display values are indexed into baselines recorded from
					// the first data set's values. It must not have more values than the first, or
					// get(j) throws.
					canvas.drawText(displayValue, textPadding, textPoints.get(j), textPaint);
				}
			}
		}
	}

	/**
	 * Returns 0 when there are no resources, so the constructor can still build its paints.
	 */
	private int getColor(int color)
	{
		return getResources()	== null
		? 0
		: getResources().getColor(color);
	}

	private int getDimension(int color)
	{
		return getResources() == null
		? 0
		: getResources().getDimensionPixelSize(color);
	}

	/**
	 * Maps each value to a pixel y. The fraction (point - min) / (max - min) is flipped unless the
	 * data is inverted, so larger values sit higher. It is then scaled into the space between the
	 * two insets. For example, with height 400, bottom inset 60 and top inset 40, the working
	 * space is 300. With min 0 and max 100, a value of 25 gives 0.25, which flips to 0.75, then
	 * 225 + 40 = 265.
	 */
	protected List<Double> getWorkingPoints(OldLineGraphData data)
	{
		double height = getHeight();
		double originY = getBottomInset();
		double topInset = getTopInset(data);
		double workingSpace = (height-(topInset + originY));
		ySpacing = (float)(workingSpace/5.0); //Markers
		List<Double> points = data.getPoints();

		double max = data.maxGraphValue;
		double min = data.minGraphValue;

		double maxPoint = max - min;
		List<Double> values = new ArrayList(points.size());
		for (Double point : points)
		{
			double offset = (point - min);
			double percentage = offset / maxPoint;
			if (!data.isInverted())
			{
				percentage = 1 - percentage;
			}
			values.add((percentage * workingSpace) + topInset);
		}
		return values;
	}

	/**
	 * Height in pixels of the text's bounds as measured with textPaint.
	 */
	private float getTextHeight(String text)
	{
		int start = 0;
		int end = text.length();
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, start, end, bounds);
		float consider = bounds.bottom - bounds.top;
		return consider;
	}

	/**
	 * Moves y down by the label's text height and records that y as the label baseline. It then
	 * skips lineHeight and fills a band lineHeight tall across the canvas, returning the band's
	 * bottom. For example, y = 0 with 20px text and lineHeight 2 gives baseline 20, a band from 22
	 * to 24, and a return value of 24.
	 */
	private float drawLines(Canvas canvas, String markerText, float y)
	{
		y = y + getTextHeight(markerText) ;
		textPoints.add(y);
		y+=lineHeight;
		float lineHeightY = y+lineHeight;
		Rect rectOne = new Rect();
		rectOne.set(0, (int) y, canvas.getWidth(), (int) lineHeightY);
		canvas.drawRect(rectOne, linePaint);
		return lineHeightY;
	}

	/**
	 * Pairs one data set with an open stroke path and a fill path that follows the same line.
	 * moveTo and lineTo always write to both paths.
	 */
	protected static class PathData
	{
		public Path strokePath = new Path();
		public Path fillPath = new Path();
		public OldLineGraphData graphData;

		public PathData(OldLineGraphData graphData)
		{
			this.graphData = graphData;
		}

		public void moveTo(float x, float y)
		{
			strokePath.moveTo(x, y);
			fillPath.moveTo(x,y);
		}

		public void lineTo(float x, float y) {
			strokePath.lineTo(x, y);
			fillPath.lineTo(x,y);
		}

		/**
		 * Runs from the current point to the bottom-right corner, then to the bottom-left, then
		 * back to the first point. This makes the area under the line fillable.
		 */
		public void close(float width, float height) {
			fillPath.lineTo(width, height); //right
			fillPath.lineTo(0, height); //bottom-left
			fillPath.close();
		}
	}

}
