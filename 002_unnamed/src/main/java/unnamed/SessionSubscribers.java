/*
 * Sets up session tracking entirely in its constructor. It logs and calls firebaseApp.a(). When
 * the application context is an Application, it registers LifecycleServiceHolder.a for activity
 * lifecycle callbacks and launches a CoroutineTaskLambda bound to this, in a scope built from the
 * given coroutine context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import kotlin.coroutines.CoroutineContext;

public final class SessionSubscribers {
    public final FirebaseAppHolder firebaseApp;
    public final SessionSettings sessionSettings;

    public SessionSubscribers(FirebaseAppHolder firebaseApp, SessionSettings sessionSettings, CoroutineContext context) {
        this.firebaseApp = firebaseApp;
        this.sessionSettings = sessionSettings;

        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.");
        this.firebaseApp.a();

        Context appContext = this.firebaseApp.a.getApplicationContext();

        // Any other context type gets neither the callbacks nor the coroutine; only an error
        // naming its class is logged.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(LifecycleServiceHolder.a);
            ComposeUtils.t(CommonUtils.createScope(context),
                    null,
                    null,
                    new CoroutineTaskLambda(this, context, null, (byte) 3),
                    3);
        } else {
            String message = "Failed to register lifecycle callbacks, unexpected context "
                    + appContext.getClass()
                    + ".";
            Log.e("FirebaseSessions", message);
        }
    }
}
