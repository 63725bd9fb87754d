package com.velvadex.android.graphs.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.milenex.android2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one or more filled line series on a shared vertical scale, with grid lines and labels
 * taken from the display values.
 */
public class LineGraphView extends View {
    protected boolean isDirty;
    protected List<PathData> pathData = new ArrayList<PathData>();

    protected Paint linePaint; //gray lines behind the graph
    protected Paint fillPaint;
    protected Paint strokePaint;
    protected Paint textPaint;

    protected double strokeWidth;
    protected int lineHeight;
    protected float textPadding;
    protected float ySpacing; //How much space between each point
    protected List<Float> textPoints = new ArrayList<Float>(); //The lines where the text starts

    public LineGraphView(Context context) {
        super(context);

        setBackgroundColor(Color.TRANSPARENT);

        // Needed so onDraw is called for this plain View.
        setWillNotDraw(false);

        strokeWidth = getDimension(R.dimen.graphStrokeSize);
        lineHeight = getDimension(R.dimen.graphLineHeight);
        textPadding = getDimension(R.dimen.graphTextPadding);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth((int)strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getColor(R.color.graphStrokeColor));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(getColor(R.color.graphTextColor));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(getDimension(R.dimen.graphTextSize));

        linePaint = new Paint();
        linePaint.setColor(getColor(R.color.graphGridColor));
    }

    /**
     * Where the working space for the graph starts: the height of the first display value plus one line height.
     */
    protected float getTopInset(LineGraphData data) {
        // Throws if the display value list is empty; callers need at least one label.
        return (float)(getTextHeight(data.getDisplayValues().get(0)) + lineHeight);
    }

    /**
     * Where the working space for the graph ends. Is a percentage of the view's height
     */
    protected float getBottomInset() {
        // Keeps the bottom 15% of the height clear; for a 400 px view that is 60 px.
        return (float)(getHeight() * 0.15);
    }

    public void setData(List<LineGraphData> data) {
        if (data != null) {
            pathData.clear();
            for (LineGraphData d : data) {
                pathData.add(new PathData(d));
            }
            textPoints.clear();
            // The paths are rebuilt on the next draw because they depend on the view size, which
            // may not be known yet.
            isDirty = true;

            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any new measurement may change the size, so the cached paths are marked stale.
        isDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pathData.size() == 0) {
            return;
        }

        // Paths are built once per data or size change, not on every frame.
        if (isDirty) {
            for (PathData data : pathData) {
                data.strokePath.reset();
                data.fillPath.reset();
                float viewWidth = getWidth();
                float viewHeight = getHeight();
                List<Double> points = getWorkingPoints(data.graphData);

                float x = 0;
                float y = 0;
                // Width is split into one step per point, so the last point sits one step before
                // the right edge; e.g. 4 points on 400 px fall at x = 0, 100, 200, 300.
                float widthIncrement = viewWidth / points.size();
                // Start at the first point, then connect the dots
                for (int i = 0; i < points.size(); i++) {
                    y = (float) points.get(i).doubleValue();
                    if (i == 0) {
                        data.moveTo(x, y);
                    } else {
                        data.lineTo(x, y);
                    }
                    x += widthIncrement;
                }
                // Extends the line flat from the last point to the right edge, then the fill
                // closes down to the bottom corners.
                data.lineTo(viewWidth, y);
                data.close(viewWidth, viewHeight);
            }
            isDirty = false;

        }

        for(int i = 0; i < pathData.size(); i++) {
            PathData data = pathData.get(i);
            LineGraphData graphData = data.graphData;
            // Grid lines and their text positions are laid out from the top of the view, not from
            // the working area.
            float yOffset = 0; // Used for drawing lines

            fillPaint.setColor(getColor(graphData.getFillColor()));

            // If there is only 1 graph, draw the stroke
            boolean drawAll = (pathData.size() == 1);

            // We always draw lines for the first data
            boolean drawLines = (i == 0);

            // We always draw the text for the last data
            boolean drawText = (i == (pathData.size() - 1));

            if (drawLines) {
                textPoints.clear();
                for (String displayString : graphData.getDisplayValues()) {
                    // Each call appends a text baseline to textPoints, which the label loop reads
                    // by index; textPoints is cleared before each layout of the lines.
                    yOffset = drawLines(canvas, displayString, yOffset);
                    yOffset += ySpacing;
                }
            }

            if (drawAll) {
                canvas.drawPath(data.strokePath, strokePaint);
            }

            canvas.drawPath(data.fillPath, fillPaint);

            // If we are meant to draw text
            if (drawText) {
                for (int j = 0; j < graphData.getDisplayValues().size(); j++) {
                    // Labels come from the last series but positions from the grid lines of the
                    // first, so both need at least as many display values.
                    float textY = textPoints.get(j).floatValue();
                    String text = graphData.getDisplayValues().get(j);

                    if ((j == 0) && (getContext() != null)) { // First item needs to be the top value and units
                        String unit = getContext().getString(graphData.getDisplayType());
                        // The label text is passed as an argument, not as the format pattern.
                        text = String.format("%s %s", text, unit);
                    }

                    canvas.drawText(text, textPadding, textY, textPaint);
                }
            }
        }
    }

    /**
     * Returns 0 (transparent or zero size) when resources are not available.
     */
    private int getColor(int colorId) {
        return getResources() == null ? 0 : getResources().getColor(colorId);
    }

    private int getDimension(int dimenId) {
        return getResources() == null ? 0 : getResources().getDimensionPixelSize(dimenId);
    }

    protected List<Double> getWorkingPoints(LineGraphData data) {
        double viewHeight = getHeight();
        double bottomInset = getBottomInset();
        double topInset = getTopInset(data);
        double workingHeight = viewHeight - (topInset + bottomInset);

        // Grid lines are spaced a fifth of the working height apart.
        ySpacing = (float)(workingHeight / 5); // 5 is the default number of data lines

        //The Y value of the original data points
        List<Double> vals = data.getPoints();

        //The Y value of the points in pixels
        List<Double> ret = new ArrayList<Double>(vals.size());

        double maxValue = data.maxGraphValue;
        double minValue = data.minGraphValue;
        // If max equals min, diff is 0 and every point becomes NaN or infinite.
        double diff = maxValue - minValue;

        for(Double val : vals) {
            // E.g. min 0, max 200, value 50 gives 0.25; not inverted this becomes 0.75, so larger
            // values sit higher on screen, where y grows downward.
            double valAsPecent = (val - minValue) / diff;

            // Most of the time we want the graph to go up when it is increasing, but some types
            // it should go down when it increases.
            if(!data.isInverted()) {
                valAsPecent = 1 - valAsPecent;
            }

            double y = workingHeight * valAsPecent;
            y += topInset;

            ret.add(Double.valueOf(y));
        }

        return ret;
    }

    private float getTextHeight(String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.bottom - bounds.top;
    }

    /**
     * Draws one grid line of height lineHeight below the text and returns the y where the next
     * label's text may start.
     */
    private float drawLines(Canvas canvas, String displayString, float startY) {
        float y = 0;
        float textHeight = getTextHeight(displayString);

        float textY = startY + textHeight;
        textPoints.add(textY);
        y = textY + lineHeight;

        Rect lineRect = new Rect();
        lineRect.set(0, (int)y, (int)canvas.getWidth(), (int)(y + lineHeight));
        canvas.drawRect(lineRect, linePaint);

        startY = y + lineHeight;
        return startY;
    }

    protected static class PathData {
        public LineGraphData graphData;
        public Path strokePath = new Path();
        public Path fillPath = new Path();

        public PathData(LineGraphData data) {
            graphData = data;
        }

        public void moveTo(float x, float y) {
            strokePath.moveTo(x, y);
            fillPath.moveTo(x, y);
        }

        public void lineTo(float x, float y) {
            strokePath.lineTo(x, y);
            fillPath.lineTo(x, y);
        }

        /**
         * Only the fill path is closed to the bottom; the stroke path stays an open line.
         */
        public void close(float width, float height) {
            fillPath.lineTo(width, height);
            fillPath.lineTo(0, height);
            fillPath.close();
        }
    }
}
