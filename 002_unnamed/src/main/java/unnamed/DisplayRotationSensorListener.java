/*
 * Turns rotation-vector readings into a 4x4 matrix that is corrected for the display's rotation
 * and taken relative to the orientation seen at the first event. It then passes that matrix, with
 * the roll angle, to the listeners. All matrices are preallocated and overwritten on every event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class DisplayRotationSensorListener implements SensorEventListener {
    public final Display display;
    public final float[] listenerRotationMatrix;
    public final TransformWriter[] listeners;
    public boolean matrixInitialized;
    public final float[] referenceRotationMatrix;
    public final float[] remappedRotationMatrix;
    public final float[] rotationMatrix;

    public DisplayRotationSensorListener(Display display, TransformWriter... listeners) {
        this.display = display;
        this.listeners = listeners;
        this.rotationMatrix = new float[16];
        this.remappedRotationMatrix = new float[16];
        this.referenceRotationMatrix = new float[16];
        this.listenerRotationMatrix = new float[3];
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        float[] rotationMatrix = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
        int rotation = this.display.getRotation();
        float[] remappedRotationMatrix = this.remappedRotationMatrix;
        if (rotation != 0) {
            // Axes that undo the display rotation.
            int axisX = 129;
            int axisY;
            // Rotation 1 uses AXIS_Y and AXIS_MINUS_X, 2 uses AXIS_MINUS_X and AXIS_MINUS_Y, and 3
            // uses AXIS_MINUS_Y and AXIS_X (SensorManager constants 2, 129, 130, 1). Any other
            // value goes to CoroutineYield.throwIllegalState, and no listener is called.
            if (rotation != 1) {
                axisY = 130;
                if (rotation != 2) {
                    if (rotation != 3) {
                        CoroutineYield.throwIllegalState();
                        return;
                    }
                    axisX = 130;
                    axisY = 1;
                }
            } else {
                axisY = 129;
                axisX = 2;
            }
            // remapCoordinateSystem needs distinct input and output arrays, so the matrix is
            // copied to scratch first.
            System.arraycopy(rotationMatrix, 0, remappedRotationMatrix, 0, remappedRotationMatrix.length);
            SensorManager.remapCoordinateSystem(remappedRotationMatrix, axisX, axisY, rotationMatrix);
        }
        // Remaps with AXIS_X and AXIS_MINUS_Z into the scratch array, which serves only the
        // orientation angles; rotationMatrix is left unchanged.
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, remappedRotationMatrix);
        float[] orientation = this.listenerRotationMatrix;
        SensorManager.getOrientation(remappedRotationMatrix, orientation);
        float roll = orientation[2];
        Matrix.rotateM(rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        // Only the first event sets the reference; later events are combined with that same
        // matrix.
        if (!this.matrixInitialized) {
            CustomTabsIntentBuilder.setRotationMatrix(this.referenceRotationMatrix, rotationMatrix);
            this.matrixInitialized = true;
        }
        // multiplyMM must not write into one of its inputs, so the current matrix is copied to
        // scratch and the product goes back into rotationMatrix.
        System.arraycopy(rotationMatrix, 0, remappedRotationMatrix, 0, remappedRotationMatrix.length);
        Matrix.multiplyMM(rotationMatrix, 0, remappedRotationMatrix, 0, this.referenceRotationMatrix, 0);
        // Only the first two listeners are called, so the array must hold at least two.
        for (int i = 0; i < 2; i++) {
            this.listeners[i].fillTransform(roll, rotationMatrix);
        }
    }
}
