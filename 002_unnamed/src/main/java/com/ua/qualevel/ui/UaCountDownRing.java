/*
 * Draws an open ring arc, optionally around a drawable, sized to fill the view. The constructors
 * read thickness, sweep, color, drawable and inner padding from XML attributes and build the
 * stroke paint. onSizeChanged then computes the arc rectangle and the drawable bounds from the
 * measured size, so it must run before onDraw, which uses that rectangle. onDraw paints the
 * drawable first and then the arc, rotated about the view centre by rotationAngle.
 * setRotationAngle and setStrokeAngle redraw at once, while a shader factory set later is applied
 * on the next draw.
 */
package com.ua.qualevel.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ua.dalnelia.ui.ResourceUtil;

public class UaCountDownRing extends View {
    /**
     * Android measures arc angles clockwise from the 3 o'clock position, so 270 starts the arc at
     * 12 o'clock.
     */
    public static final float START_ANGLE = 270f;

    private RectF rectF;
    private float ringThickness;
    private int ringColor;
    private Paint ringPaint;
    /**
     * Sweep of the arc in degrees; getAttributes overwrites this initial value with the
     * strokeAngle attribute, which defaults to 0 when the attribute is absent.
     */
    private float strokeAngle = 20f;
    private float rotationAngle;
    private Drawable src;
    private float innerRingPadding;

    private ShapeDrawable.ShaderFactory shaderFactory;

    public UaCountDownRing(Context context) {
        this(context, null, 0);
    }

    public UaCountDownRing(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UaCountDownRing(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs);
        createRingPaint();
    }

    public UaCountDownRing(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getAttributes(context, attrs);
        createRingPaint();
    }

    private void createRingPaint() {
        ringPaint = new Paint();
        // The stroke is centred on the arc path, which is why onSizeChanged insets the rectangle
        // by half this width.
        ringPaint.setStrokeWidth(ringThickness);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
    }

    private void getAttributes(Context context, AttributeSet attrs) {
        // No default style attribute or resource is passed, so only values set on the element or
        // through its style are read.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UaCountDownRing, 0, 0);
        try {
            // Retrieve the attributes needed
            ringThickness = arr.getDimension(R.styleable.UaCountDownRing_ringWidth, 0f);
            strokeAngle = arr.getFloat(R.styleable.UaCountDownRing_strokeAngle, 0f);
            int defaultColor = ResourceUtil.getColor(getContext(), android.R.color.white);
            ringColor = arr.getColor(R.styleable.UaCountDownRing_ringColor, defaultColor);
            src = arr.getDrawable(R.styleable.UaCountDownRing_src);
            innerRingPadding = arr.getDimension(R.styleable.UaCountDownRing_innerRingPadding, 0f);
        } finally {
            // Recycle everything
            arr.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shaderFactory != null) {
            // The shader is rebuilt for the canvas size on every draw, so it follows size changes.
            ringPaint.setShader(shaderFactory.resize(canvas.getWidth(), canvas.getHeight()));
        }
        if (src != null) {
            src.draw(canvas);
            canvas.save();
        }
        // Rotates about the view centre, using integer halves of the measured size, so the arc
        // start moves around the ring without changing its sweep.
        canvas.rotate(rotationAngle, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        // useCenter is false, so only the curved stroke is drawn, starting at the top and sweeping
        // strokeAngle degrees clockwise.
        canvas.drawArc(rectF, START_ANGLE, strokeAngle, false, ringPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        final int paddingLeft = 0;
        final int paddingTop = 0;
        int paddingRight = getMeasuredWidth();
        int paddingBottom = getMeasuredHeight();
        // Example: with a 100x100 view and ringThickness 10, rectF becomes (5, 5, 95, 95), so the
        // outer edge of the stroke touches the view edges.
        float halfStrokeWidth = ringThickness / 2f;
        if (rectF == null) {
            rectF = new RectF(paddingLeft + halfStrokeWidth,
                    paddingTop + halfStrokeWidth,
                    paddingRight - halfStrokeWidth,
                    paddingBottom - halfStrokeWidth);
        } else {
            rectF.set(paddingLeft + halfStrokeWidth, paddingTop + halfStrokeWidth,
                    paddingRight - halfStrokeWidth, paddingBottom - halfStrokeWidth);
        }
        if (src != null) {
            // The drawable sits inside the stroke's inner edge plus innerRingPadding: in the
            // 100x100 example with padding 4, the bounds are (14, 14, 86, 86).
            src.setBounds(
                    Math.round(rectF.left + halfStrokeWidth + innerRingPadding),
                    Math.round(rectF.top + halfStrokeWidth + innerRingPadding),
                    Math.round(rectF.right - halfStrokeWidth - innerRingPadding),
                    Math.round(rectF.bottom - halfStrokeWidth - innerRingPadding));
        }
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
        invalidate();
    }

    public void setShaderFactory(ShapeDrawable.ShaderFactory shaderFactory) {
        // No invalidate here; the new factory is used only when the view next draws.
        this.shaderFactory = shaderFactory;
    }

    public void setStrokeAngle(float strokeAngle) {
        this.strokeAngle = strokeAngle;
        invalidate();
    }
}
