package unnamed;

import android.app.Application;

/*
 * Base class for Android application objects.
 */
public abstract class BaseApplication2 extends Application {
}
