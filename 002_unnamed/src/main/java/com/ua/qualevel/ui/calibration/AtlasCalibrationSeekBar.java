package com.ua.qualevel.ui.calibration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ua.qualevel.ui.R;

/**
 * Seek bar drawn as a gray track with 11 tick marks and a blue line from the centre to the thumb.
 */
public class AtlasCalibrationSeekBar extends AppCompatSeekBar
{
    // Constants.
    private static final int TOTAL_INTERVALS = 10;

    // Color resources.
    private int blueRes;
    private int grayRes;

    // Paint objects for drawing progress bar and background.
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint tickMarkPaint;


    public AtlasCalibrationSeekBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        this.blueRes = context.getResources().getColor(R.color.calibration_blue);
        this.grayRes = context.getResources().getColor(R.color.calibration_gray);

        // Initialize paint objects.
        this.progressPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.tickMarkPaint = new Paint();
    }


    @Override
    public void drawTickMarks(final Canvas canvas)
    {
        final int totalTickWidth = getWidth() - (getPaddingStart() + getPaddingEnd());
        // Integer division: with 1005 px of track the interval is 100, so the leftover pixels are
        // absorbed by snapping the last tick to the end.
        final float interval = totalTickWidth / TOTAL_INTERVALS;

        float x = getPaddingStart();
        float y;

        // One tick mark at every interval boundary, including both ends.
        for (int i = 0; i <= TOTAL_INTERVALS; i++)
        {
            if (i == 0)
            {
                // Make the lead tick mark longer.
                y = getHeight() / 4;
            }
            else if (i == TOTAL_INTERVALS)
            {
                // Make the last tick mark longer.
                x = getWidth() - getPaddingEnd();

                y = getHeight() / 4;
            }
            else
            {
                y = getHeight() / 6;
            }

            // Ticks extend equally above and below the track's vertical centre.
            canvas.drawLine(x, getRectY() + y, x, getRectY() - y, this.tickMarkPaint);

            x += interval;
        }
    }


    public int getRHeight()
    {
        // Despite the name, this returns the progress drawable's width, used to scale progress to
        // pixels.
        return getProgressDrawable().getBounds().width();
    }


    public int getRectX()
    {
        return getProgressDrawable().getBounds().centerX() + getPaddingStart();
    }


    public int getRectY()
    {
        return getProgressDrawable().getBounds().centerY();
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        // Set up progress paint.
        this.progressPaint.setColor(this.blueRes);
        this.progressPaint.setStrokeWidth(8.0f);

        // Set the background color and stroke width.
        this.backgroundPaint.setColor(this.grayRes);
        this.backgroundPaint.setStrokeWidth(4.0f);

        // Set up tick mark paint.
        this.tickMarkPaint.setColor(this.grayRes);
        this.tickMarkPaint.setStrokeWidth(4.0f);

        // Draw the background line.
        canvas.drawLine(getPaddingStart(), getRectY(), getWidth() - getPaddingEnd(), getRectY(), this.backgroundPaint);

        // Draw tick marks in background.
        this.drawTickMarks(canvas);

        // Draw the progress line from the center to the current progress position.
        canvas.drawLine(getRectX() + (getProgress() - getMax() / 2) * getRHeight() / getMax(), getRectY(), getRectX(), getRectY(), this.progressPaint);

        // Let the SeekBar draw the thumb.
        super.onDraw(canvas);
    }


    @Override
    public void setProgressDrawable(Drawable d)
    {
        // Tints the stock progress drawing to transparent so only the custom lines drawn in onDraw
        // are visible.
        d.setColorFilter(0, PorterDuff.Mode.SRC_IN);

        super.setProgressDrawable(d);
    }
}
