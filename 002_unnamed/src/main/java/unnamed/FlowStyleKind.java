package unnamed;

import com.velvadex.android.R;

import io.uacf.thumbprint.ui.config.ui.UacfAppBarStyle;

/** The app bar styles that the app gives the identity SDK's email flow screens. */
public final class FlowStyleKind {

    /** The email verification screen's app bar: the app's toolbar and its title. */
    public static final UacfAppBarStyle EMAIL_VERIFICATION = emailVerification();

    private FlowStyleKind() {
    }

    private static UacfAppBarStyle emailVerification() {
        UacfAppBarStyle.UacfAppBarStyleBuilder builder = new UacfAppBarStyle.UacfAppBarStyleBuilder();
        builder.setAppBarLayout(R.layout.layout_mmf_toolbar);
        builder.setToolbarId(R.id.toolbar);
        builder.setTitleTextViewId(R.id.toolbarMainTitle);
        return new UacfAppBarStyle(builder, 0);
    }
}
