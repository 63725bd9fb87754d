/*
 * Paint state for rendering: a fill Paint and a stroke Paint, an optional Rect2 for each, enable
 * flags, a clip flag and a style. The no-argument constructor builds defaults. The copy
 * constructor builds new Paint objects from the source's paints, new Rect2 objects only where the
 * source has them, and a clone of the source style.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

/**
 * Holds the fill and stroke paint state used while rendering.
 */
public final class SvgPaintState {

    public final Paint fillPaint;

    public final Paint strokePaint;

    public Rect2 fillShader;
    public Rect2 strokeShader;

    public bnaHolder pathStyleHolder;
    public boolean fillEnabled;
    public boolean strokeEnabled;

    /**
     * Starts false in a new state and is copied as-is by the copy constructor.
     */
    public boolean hasClip = false;

    public SvgPaintState()
	{
		fillPaint = new Paint();
		// Both paints get anti-aliasing, linear and subpixel text flags, no hinting and the
		// default typeface. They differ only in FILL versus STROKE style.
		fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		fillPaint.setHinting(Paint.HINTING_OFF);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setTypeface(Typeface.DEFAULT);

        strokePaint = new Paint();
		strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
		strokePaint.setHinting(Paint.HINTING_OFF);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setTypeface(Typeface.DEFAULT);

        pathStyle = SvgStyle.defaultStyle();
    }

	public SvgPaintState(SvgPaintState copy)
	{
        fillEnabled = copy.fillEnabled;
        strokeEnabled = copy.strokeEnabled;
        fillPaint = new Paint(copy.fillPaint);
        strokePaint = new Paint(copy.strokePaint);
        // Null Rect2 values in the source stay null in the copy.
        if (copy.fillShader != null)
            fillShader = new Rect2(copy.fillShader);
        if (copy.strokeShader != null)
            strokeShader = new Rect2(copy.strokeShader);
        hasClip = copy.hasClip;
        // If cloning the style throws CloneNotSupportedException, the copy does not fail. The
        // error is logged and the copy falls back to the default style.
        try {
			pathStyle = (SvgStyle) copy.pathStyle.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
			pathStyle = SvgStyle.defaultStyle();
        }
    }

    public SvgStyle pathStyle;
}
