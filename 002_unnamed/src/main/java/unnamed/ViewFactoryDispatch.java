/*
 * View factory for a ViewSwitcher whose kind byte picks the static builder for each view: 0 uses
 * the onboarding activity's next-button builder, 1 calls cf.y, and every other value calls sj.w,
 * each casting source to its own type.
 */
package unnamed;

import android.view.View;
import android.widget.ViewSwitcher;

import com.velvadex.android.activity.onboarding.AtlasOnboardingActivity;

public final class ViewFactoryDispatch implements ViewSwitcher.ViewFactory {
    public final byte kind;
    public final Object source;

    public ViewFactoryDispatch(byte kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final View makeView() {
        switch (kind) {
            case 0:
                return AtlasOnboardingActivity.createNextButtonView((AtlasOnboardingActivity) source);
            case 1:
                return io.didomi.sdk.cf.y((io.didomi.sdk.cf) source);
            default:
                return io.didomi.sdk.sj.w((io.didomi.sdk.sj) source);
        }
    }
}
