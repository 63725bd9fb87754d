/*
 * Abstract view model base that passes the Application through to AndroidViewModel.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class BaseAndroidViewModel extends AndroidViewModel {
    private static final String TAG = "BaseViewModel";

    public BaseAndroidViewModel(Application application) {
        super(application);
    }
}
