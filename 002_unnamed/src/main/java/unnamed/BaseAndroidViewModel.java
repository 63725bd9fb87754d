package unnamed;

import android.app.Application;

/**
 * Abstract base that only forwards the Application to the superclass.
 */
public abstract class BaseAndroidViewModel extends ApplicationScopedViewModel {
    private static final String TAG = "BaseViewModel";

    public BaseAndroidViewModel(Application application) {
        super(application);
    }
}
