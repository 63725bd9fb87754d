/*
 * Injects the receiver's dependencies through the Hilt component of the incoming context before
 * passing each broadcast to the superclass. A volatile flag checked outside and again inside a
 * lock makes injection run once even when broadcasts arrive on several threads. The instance must
 * be a WorkoutPhotoUploadRetryReceiver for the cast to hold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryReceiver;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadRetryReceiver_GeneratedInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBroadcastReceiverBase
        extends SafeBroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        super.onReceive(context, intent);
    }

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((WorkoutPhotoUploadRetryReceiver_GeneratedInjector)
                            BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectWorkoutPhotoUploadRetryReceiver(
                                    (WorkoutPhotoUploadRetryReceiver) UnsafeCasts.unsafeCast(this));
                    // Set only after injection returns, so an injection that throws is tried again
                    // on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
