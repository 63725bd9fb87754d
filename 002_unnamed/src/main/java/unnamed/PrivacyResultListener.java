package unnamed;

import com.velvadex.android.activity.settings.appsettings.PrivacyView;

/**
 * Told the privacy option picked in the privacy options dialog: the option's title string id, the
 * setting type (0 profile, 1 route, 2 workout) and the option itself.
 */
public interface PrivacyResultListener {
    void onResult(int privacy, int settingType, PrivacyView privacyView);
}
