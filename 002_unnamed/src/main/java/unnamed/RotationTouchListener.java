/*
 * Turns touch drags into pitch and yaw rotations on a SceneRenderer. onTouch feeds events to a
 * GestureDetector, which calls back into onDown, onScroll and onSingleTapUp here. onScroll
 * converts drag pixels to degrees, turns that vector by the current angle and rebuilds the
 * renderer's pitch and yaw matrices while holding the renderer's lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RotationTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, TransformWriter {
    public final SceneRenderer renderer;
    // pixels of drag per degree of rotation
    public final float sensitivity;
    /**
     * Written as a negated value by fillTransform and read by onScroll. volatile makes a write
     * from one thread visible to the others. It starts at pi.
     */
    public volatile float angle;
    public final GestureDetector detector;
    public final PointF lastTouch = new PointF();
    public final PointF rotation = new PointF();

    public RotationTouchListener(Context context, SceneRenderer renderer) {
        this.renderer = renderer;
        this.sensitivity = 25.0f;
        this.detector = new GestureDetector(context, this);
        this.angle = 3.1415927f;
    }

    @Override
    public final void fillTransform(float angle, float[] array) {
        this.angle = -angle;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true tells the GestureDetector to keep following this gesture, so the later
        // scroll callbacks arrive.
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        lastTouch.set(x, y);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Deltas are measured from lastTouch rather than taken from distanceX and distanceY. A
        // 50-pixel drag to the right gives dx = 2 degrees.
        float dx = (e2.getX() - lastTouch.x) / sensitivity;
        float dy = (e2.getY() - lastTouch.y) / sensitivity;
        lastTouch.set(e2.getX(), e2.getY());
        double currentAngle = this.angle;
        float cos = (float) Math.cos(currentAngle);
        float sin = (float) Math.sin(currentAngle);
        // The drag vector is rotated by angle. At the starting angle pi, cos is -1 and sin is
        // about 0, so dx = 2 adds 2 to rotation.x and dy is added to rotation.y with its sign
        // flipped.
        rotation.x -= (dx * cos) - (dy * sin);
        rotation.y += (dx * sin) + (dy * cos);
        // Pitch is clamped to the range -45 to 45 degrees. Yaw has no limit.
        rotation.y = Math.max(-45.0f, Math.min(45.0f, rotation.y));
        SceneRenderer target = renderer;
        PointF current = rotation;
        // Pitch and both matrices are updated under the renderer's lock, so other code that
        // synchronizes on the renderer never sees them half-written. Pitch turns about the axis
        // (cos roll, sin roll, 0) and yaw about the y axis, and both angles are negated.
        synchronized (target) {
            target.pitch = current.y;
            Matrix.setRotateM(target.pitchMatrix, 0, -target.pitch, (float) Math.cos((double) target.roll), (float) Math.sin((double) target.roll), 0.0f);
            Matrix.setRotateM(target.yawMatrix, 0, -current.x, 0.0f, 1.0f, 0.0f);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return renderer.view.performClick();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return detector.onTouchEvent(motionEvent);
    }
}
