/*
 * Hosts the sign-in and sign-up tour as a ViewFlipper whose pages are nested fragments, and picks
 * the page to show from the arguments bundle, saved state, back presses, event-bus flip events and
 * the user's authentication state. setupTourFlipper, run from onActivityCreatedSafe, records each
 * flipper child's position in the TourChild enum. Every later flip goes through
 * flipToDisplayedChild, which reads those positions, so setup must come before any flip.
 * onResumeSafe calls navigate, which leaves the tour once the user is authenticated, or moves on
 * from joining to personalize or connections. Between onStartSafe and onStopSafe the fragment
 * listens on the event bus for TourFlipEvent.
 */
package com.velvadex.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.common.KeyboardLayoutAdjustment;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.event.type.TourFlipEvent;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import javax.inject.Inject;

/**
 * This fragment flip-flops between Intro, SignIn, and SignUp.  It also handles its arguments {@link Bundle}.
 */
public class TourFragment extends BaseFragment {
    @Inject UserManager userManager;
    @Inject AppConfig config;
    @Inject KeyboardLayoutAdjustment keyboardLayoutAdjustment;

    private VideoBackgroundSurfaceView videoBackgroundSurfaceView;

    // tour
    private ViewFlipper tourFlipper;

    // Builders =======================================================================================================

    private static final String CHILD_ARG = "childArg";

    /**
     * Create an argument bundle for the {@link TourFragment}.
     *
     * @return a bundle containing the arguments.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    /**
     * Create an argument bundle for the {@link TourFragment}.
     *
     * @return a bundle containing the arguments.
     */
    public static Bundle createArgs(TourChild child) {
        Bundle args = new Bundle();
        // The child is stored under CHILD_ARG, the same key that onSaveInstanceStateSafe writes,
        // so onActivityCreatedSafe restores either source through one key.
        args.putSerializable(CHILD_ARG, child);
        return args;
    }

    // BaseFragment ===================================================================================================

    @Inject
    public TourFragment() {
        super();
    }

    @Override
    public String getAnalyticsKey() {
        return null; // no analytics on this page
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    // Fragment ======================================================================

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        // When the fragment is restored, this saved value takes priority over the CHILD_ARG value
        // in the arguments bundle.
        outState.putSerializable(CHILD_ARG, getCurrentlyDisplayedChild());
        // save the state of our displayed child so we can come back to it
    }

    @Override
    public void onStartSafe() {
        eventBus.register(this);
        // The video view exists only for the FITNESS and RUN app types, so other types skip this.
        // For those two types the player is set up again on each start, after onCreateViewSafe has
        // already set it up once.
        if(videoBackgroundSurfaceView!=null) {
            videoBackgroundSurfaceView.initVideoPlayer();
        }
    }

    @Override
    public void onStopSafe() {
        eventBus.unregister(this);
    }

    @Override
    public boolean hasNavigationDrawer() {
        return false;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tour, container, false);
        tourFlipper = (ViewFlipper) view.findViewById(R.id.tourFlipper);

        // Those two app types get the raw background video, and every other type gets the static
        // tour_bg image. Either view is added to the host activity, not to this fragment's layout.
        if (config.getAppType() == AppConfig.AppType.FITNESS || config.getAppType() == AppConfig.AppType.RUN) {
            videoBackgroundSurfaceView = new VideoBackgroundSurfaceView(getHostActivity()).setBackgroundResId(R.raw.background_video);
            getHostActivity().addSpecialBackgroundView(videoBackgroundSurfaceView);
            videoBackgroundSurfaceView.initVideoPlayer();
        } else {
            ImageView imageView = new ImageView(getHostActivity());
            imageView.setBackgroundResource(R.drawable.tour_bg);
            getHostActivity().addSpecialBackgroundView(imageView);
        }
        return view;
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // Looks up the nested fragment that owns the flipper child now shown and forwards the
        // result to it; if the lookup finds no fragment, the result goes unhandled.
        BaseFragment currentFragment = (BaseFragment) getChildFragmentManager().findFragmentById(tourFlipper.getChildAt(tourFlipper.getDisplayedChild()).getId());
        if (currentFragment != null) {
            currentFragment.onActivityResultSafe(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState) {
        // While the tour is shown, the nav drawer is locked, the toolbar is hidden and the soft
        // keyboard starts hidden, with the window resizing when the keyboard appears.
        getHostActivity().setNavDrawerLocked(true);
        getHostActivity().setShowToolbar(false);
        getHostActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        keyboardLayoutAdjustment.init(getHostActivity(), getHostActivity().findViewById(R.id.root_content_frame));

        // This must run before any flip, because it defines the TourChild indexes that
        // flipToDisplayedChild relies on; it also leaves INTRO on screen.
        this.setupTourFlipper();
        TourChild child = null;

        // Arguments are expected to be set, for example from createArgs. With neither saved state
        // nor an argument child, the flipper stays on the INTRO page that setup chose.
        Bundle stateToUse = getArguments();
        if (savedInstanceState != null && savedInstanceState.containsKey(CHILD_ARG)) {
            child = (TourChild) savedInstanceState.getSerializable(CHILD_ARG);
        } else if (stateToUse.containsKey(CHILD_ARG)) {
            child = (TourChild) stateToUse.getSerializable(CHILD_ARG);
        }


        if (child != null) {
            this.flipToDisplayedChild(child);
        }
    }

    @Override
    public void onResumeSafe() {
        this.navigate();
    }

    @Override
    public void onDestroySafe() {
        if(videoBackgroundSurfaceView!=null) {
            videoBackgroundSurfaceView.destroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = true;

        // Returning true consumes the back press and false lets the base class handle it. LOGIN,
        // JOIN and COMPLETE_ACCOUNT go back to INTRO, FORGOT_PASSWORD goes back to LOGIN, and
        // PERSONALIZE leaves for the default home.
        final TourChild child = TourChild.findChild(tourFlipper.getDisplayedChild());
        switch (child) {
            case INTRO:
                // allow base class to handle
                handled = false;
                break;
            case LOGIN:
            case JOIN:
                // The left animations are swapped in just for this backward flip, and the default
                // right-slide animations are restored afterwards so later forward flips still
                // slide right.
                setLeftAnimations();
                flipToDisplayedChild(TourChild.INTRO);
                setRightAnimations();
                break;
            case FORGOT_PASSWORD:
                setLeftAnimations();
                flipToDisplayedChild(TourChild.LOGIN);
                setRightAnimations();
                break;
            case PERSONALIZE:
                HostActivity.showDefaultHome(appContext);
                handled = true;
                break;
            case COMPLETE_ACCOUNT:
                setLeftAnimations();
                flipToDisplayedChild(TourChild.INTRO);
                setRightAnimations();
                break;
            // Any child not listed above defers to the base class.
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Retrieves the currently displayed {@link TourChild}.
     * @return the child
     */
    public TourChild getCurrentlyDisplayedChild() {
        // Maps the flipper's current position back to a TourChild through the indexes recorded in
        // setupTourFlipper.
        return TourChild.findChild(tourFlipper.getDisplayedChild());
    }

    /**
     * Navigates to the appropriate fragment.
     */
    protected void navigate() {
        navigate(null);
    }


    protected void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each link is checked because the fragment may be detached or nothing may hold focus; in
        // those cases the keyboard is left as it is.
        if (inputManager != null && getActivity() != null && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Navigates to the appropriate fragment optionally based on a suggested destination.
     *
     * @param suggestedDestination TourChild if passed in, otherwise uses logic to determine the route.
     */
    public void navigate(TourChild suggestedDestination) {
        // Does nothing while the fragment is detached from its activity.
        if (getActivity() != null) {

            hideKeyboard();

            // A suggested destination skips the authentication checks below and is shown directly.
            if (suggestedDestination != null) {
                flipToDisplayedChild(suggestedDestination);
            } else {
                // Without a suggestion, the route depends on the current page and the auth state.
                // For example, on JOIN with an authenticated user whose height and weight are both
                // set, it goes to CONNECTIONS; if either is missing, it goes to PERSONALIZE. A
                // user who is not authenticated stays on the same page.
                switch (getCurrentlyDisplayedChild()) {
                    case INTRO:
                    case LOGIN:
                    case FORGOT_PASSWORD:
                        if (userManager.isAuthenticated()) {
                            // we're already logged in!
                            HostActivity.showDefaultHome(appContext);
                        }
                        break;
                    case JOIN:
                    case COMPLETE_ACCOUNT:
                        if (userManager.isAuthenticated()) {
                            // we just signed-up or got an auth token
                            if (userHasHeightAndWeight()) {
                                // skip personalize, height and weight are already set
                                flipToDisplayedChild(TourChild.CONNECTIONS);
                            } else {
                                flipToDisplayedChild(TourChild.PERSONALIZE);
                            }
                        }
                        break;
                    case PERSONALIZE:
                        if (!userManager.isAuthenticated()) {
                            // we're no longer logged-in
                            HostActivity.showDefaultHome(appContext);
                        }
                        break;
                }
            }
        }
    }

    private boolean userHasHeightAndWeight() {
        // This is called only after isAuthenticated returned true, so a current user is taken to
        // be present.
        User user = userManager.getCurrentUser();
        return user.getHeight() != null && user.getWeight() != null;
    }

    private void setRightAnimations(){
        // The default forward transition: the new page slides in from the right and the old one
        // slides out to the left.
        tourFlipper.setInAnimation(getContext(), R.anim.slide_in_right);
        tourFlipper.setOutAnimation(getContext(), R.anim.slide_out_left);
    }

    private void setLeftAnimations(){
        // The reverse transition, using the platform's built-in left-slide animations.
        tourFlipper.setInAnimation(getContext(), android.R.anim.slide_in_left);
        tourFlipper.setOutAnimation(getContext(), android.R.anim.slide_out_right);
    }

    /* Called from onActivityCreatedSafe. This method prepares the ViewFlipper and
     * shows the intro as our first view.
     */
    private void setupTourFlipper() {
        // Iterate through all our children (fragments nested in the flipper) and define the Tour
        // children enumeration.
        int count = tourFlipper.getChildCount();
        // Each flipper child's view id locates its nested fragment. TourChild.define matches that
        // fragment to an enum value, and setIndex records position i, so the third child gets
        // index 2.
        for (int i = 0; i < count; i++) {
            final int index = i;
            TourChild.define(getChildFragmentManager().findFragmentById(tourFlipper.getChildAt(i).getId()))
                    .setIndex(index);
        }
        // Starts on INTRO, then installs the forward animations that later flips use.
        flipToDisplayedChild(TourChild.INTRO);
        setRightAnimations();

    }

    private void flipToDisplayedChild(TourChild child) {
        if (child.equals(TourChild.CONNECTIONS)) {
            // connections is shown as its own fragment, not as a flipper child
            getHostActivity().show(PersonalizationConnectionFragment.class, null, true);
        } else {
            // Any child other than CONNECTIONS must have had its index set in setupTourFlipper, or
            // this flips to a stale or default position.
            final int index = child.getIndex();
            tourFlipper.setDisplayedChild(index);
        }
    }

    /**
     * Flips to the child named by the event, animating in reverse when the event asks for it.
     */
    @Subscribe
    public void onTourFlipEvent(TourFlipEvent event) {
        // Reverse flips borrow the left animations and restore the right ones afterwards, the same
        // pattern onBackPressed uses.
        if (event.isReverseAnimation()) {
            setLeftAnimations();
            flipToDisplayedChild(event.getTourChild());
            setRightAnimations();
        } else {
            flipToDisplayedChild(event.getTourChild());
        }

    }
}
