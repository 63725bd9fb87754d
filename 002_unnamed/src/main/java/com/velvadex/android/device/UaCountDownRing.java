/*
 * Draws an arc of a circle whose sweep and rotation can be changed at runtime, with an optional
 * image inside it. The constructor reads XML attributes and builds the stroke paint from them;
 * onSizeChanged fits the arc rectangle and image bounds to the view, and onDraw draws into that
 * rectangle. Sweep and rotation setters redraw at once, while a new shader factory takes effect on
 * the next draw.
 */
package com.velvadex.android.device;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.velvadex.android.R;

public class UaCountDownRing extends View {

    private RectF rectF;
    private Paint ringPaint;
    private int ringColor;

    private float ringThickness;
    private float rotationAngle;
    /**
     * The 20 degree initial value is overwritten in getAttributes, where a missing strokeAngle
     * attribute yields 0.
     */
    private float strokeAngle = 20f;
    private ShapeDrawable.ShaderFactory shaderFactory;
    private Drawable src;
    private float innerRingPadding;


    public UaCountDownRing(Context context) {
        this(context, null, 0);
    }

    public UaCountDownRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UaCountDownRing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
                getAttributes(context, attrs);
               // Must run after getAttributes because the paint copies ringThickness and ringColor
               // at this moment; later field values do not reach it.
               createRingPaint();
    }

    private void createRingPaint() {
        ringPaint = new Paint();
        ringPaint.setStrokeWidth(ringThickness);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
    }

    private void getAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.UaCountDownRing, 0, 0);
        try {
            ringThickness = a.getDimension(R.styleable.UaCountDownRing_ringWidth, 0);
            strokeAngle = a.getFloat(R.styleable.UaCountDownRing_strokeAngle, 0f);
            ringColor = a.getColor(R.styleable.UaCountDownRing_ringColor, getContext().getColor(android.R.color.white));
            src = a.getDrawable(R.styleable.UaCountDownRing_ringSrc);
            innerRingPadding = a.getDimension(R.styleable.UaCountDownRing_innerRingPadding, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //shader involves width/height, so create it here.
        if (shaderFactory != null) {
            ringPaint.setShader(shaderFactory.resize(getWidth(), getHeight()));
        }
        if (src != null) {
            src.draw(canvas);
            canvas.save();
        }
        // Rotates about the view centre, e.g. a 200x100 view pivots at (100, 50), so the arc's
        // start point moves round by rotationAngle degrees.
        canvas.rotate(rotationAngle, getMeasuredWidth()/2, getMeasuredHeight()/2);

        // Starts at 270 degrees, which is the top of the oval since Android measures angles
        // clockwise from three o'clock, and sweeps strokeAngle degrees clockwise for positive
        // values.
        canvas.drawArc(rectF, 270, strokeAngle, false, ringPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();
        // Insetting by half the stroke keeps the whole stroke inside the view: with ringThickness
        // 10 in a 100x100 view the oval runs from 5,5 to 95,95.
        final float halfBorderWidth = ringThickness / 2.0f;
        if(rectF == null) {
            rectF = new RectF(0 + halfBorderWidth, 0 + halfBorderWidth, width - halfBorderWidth, height - halfBorderWidth);
        } else {
            rectF.set(0 + halfBorderWidth, 0 + halfBorderWidth, width - halfBorderWidth, height - halfBorderWidth);
        }
        if (src != null) {
            // Places the image inside the stroke's inner edge plus the padding, e.g. oval 5 to 95
            // with half-stroke 5 and padding 2 gives bounds 12 to 88.
            src.setBounds(Math.round(rectF.left + halfBorderWidth + innerRingPadding),
                    Math.round(rectF.top + halfBorderWidth + innerRingPadding),
                    Math.round(rectF.right - halfBorderWidth - innerRingPadding),
                    Math.round(rectF.bottom - halfBorderWidth - innerRingPadding));
        }
    }


    public void setShaderFactory(ShapeDrawable.ShaderFactory shaderFactory) {
        this.shaderFactory = shaderFactory;
    }

    public void setStrokeAngle(float strokeAngle) {
        this.strokeAngle = strokeAngle;
        invalidate();
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
        invalidate();
    }
}
