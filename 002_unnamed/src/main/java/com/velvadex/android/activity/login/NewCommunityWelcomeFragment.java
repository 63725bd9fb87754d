/*
 * Greets the current user by upper-cased first name and animates a digit-grouped user count from a
 * fixed start to a configured end. Setup follows the lifecycle: onCreateViewSafe binds the views
 * and creates the Handler, onActivityCreatedSafe hides the app bar and bottom navigation, and
 * onStartSafe builds and starts the animator. When the animation ends, its listener posts
 * GoToRecordScreenRunnable with a delay. That runnable hands off to the gym workouts SDK's
 * restoration flow or to the intro deeplink. onStopSafe tears down both the animator and any
 * pending post.
 */
package com.velvadex.android.activity.login;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.core.di.scope.ForApplication;
import com.ua.zenvenix.premium.user.UserManager;

import unnamed.GymWorkoutsSdk;

import java.util.Locale;

import javax.inject.Inject;

public class NewCommunityWelcomeFragment extends BaseFragment
{
    /**
     * ANIMATION_DURATION and TIME_OUT are in milliseconds: the counter runs for 3000 ms, then
     * navigation waits another 1000 ms.
     */
    private static int ANIMATION_DURATION = 3000;
    private static int LOWER_USER_BOUND = 197790333;
    /**
     * Passed to getCommunityMetricValue in onStartSafe; the value returned there, not this
     * constant, is where the counter stops.
     */
    private static int MAX_USER_NUMBER = 200000000;
    private static int TIME_OUT = 1000;

    @Inject
    ConfigurationManager configurationManager;
    @ForApplication
    @Inject 
    UserManager userManager;

    private Handler uiHandler;
    private GoToRecordScreenRunnable goToRecordScreenRunnable;
    private ValueAnimator userCounterValueAnimator;

    RelativeLayout newCommunityRootView;
    TextView counterTextView;
    TextView welcomeTextView;
    TextView welcomeTextFooterView;

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        super.onCreateSafe(savedInstanceState);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_new_community_welcome, container, false);
        
        counterTextView = (TextView)rootView.findViewById(R.id.counter);
        welcomeTextView = (TextView)rootView.findViewById(R.id.welcome_text);
        welcomeTextFooterView = (TextView)rootView.findViewById(R.id.welcome_text_footer);
        newCommunityRootView = (RelativeLayout)rootView.findViewById(R.id.new_community_root_view);
        // Throws a NullPointerException if the current user or its first name is null; the name is
        // upper-cased in the device locale before it goes into the welcome string.
        String userFirstName = userManager.getCurrentUser().getFirstName().toUpperCase(Locale.getDefault());
        welcomeTextView.setText(getString(R.string.welcome_text, userFirstName));
        newCommunityRootView.setBackgroundResource(R.drawable.splash_vector_bg);

        // Created on the main thread here, so the delayed navigation posted later also runs on
        // that thread.
        uiHandler = new Handler();
        return rootView;
    }

    @Override
    protected void inject()
    {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState)
    {
        super.onActivityCreatedSafe(savedInstanceState);
        HostActivity hostActivity = getHostActivity();
        hostActivity.setShowAppBar(false);
        hostActivity.setShowBottomNav(false);
    }

    @Override
    public void onStartSafe()
    {
        // Worked range: starting at 197,790,333 and ending at, say, 200,000,000, the counter
        // climbs about 2.2 million in three seconds.
        int maxUserNumber = configurationManager.getCommunityMetricValue(MAX_USER_NUMBER);
        int minUserNumber = LOWER_USER_BOUND;

        MmfLogger.debug(NewCommunityWelcomeFragment.class, "minUserNumber=" + minUserNumber);
        MmfLogger.debug(NewCommunityWelcomeFragment.class, "maxUserNumber=" + maxUserNumber);

        userCounterValueAnimator = new ValueAnimator();
        // Boxed Integer end points keep the animated value an Integer, which the update listener
        // casts to int.
        userCounterValueAnimator.setObjectValues(minUserNumber, maxUserNumber);
        userCounterValueAnimator.addUpdateListener(new UserCounterValueAnimator());
        userCounterValueAnimator.addListener(new MyAnimationListener());
        userCounterValueAnimator.setDuration(ANIMATION_DURATION);
        userCounterValueAnimator.start();
    }

    @Override
    public void onStopSafe()
    {
        // Drops a navigation still waiting out TIME_OUT so it does not fire after the fragment
        // stops; the running animation is cancelled first, since its end posts a navigation.
        if (userCounterValueAnimator != null)
        {
            // Cancelling also delivers onAnimationEnd, which replaces goToRecordScreenRunnable
            // with a freshly posted one that the removal below then drops.
            userCounterValueAnimator.cancel();
        }
        if (goToRecordScreenRunnable != null)
        {
            uiHandler.removeCallbacks(goToRecordScreenRunnable);
        }
    }

    private class UserCounterValueAnimator implements ValueAnimator.AnimatorUpdateListener
    {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator)
        {
            int value = (int) valueAnimator.getAnimatedValue();
            // Groups digits by locale, e.g. 197790333 shows as 197,790,333 in an English locale.
            String customFormat = String.format(Locale.getDefault(), "%,d", value);
            counterTextView.setText(customFormat);
        }
    }

    private class MyAnimationListener implements Animator.AnimatorListener
    {
        @Override
        public void onAnimationStart(Animator animation) { }
        @Override
        public void onAnimationEnd(Animator animation)
        {
            // Kept in the field so onStopSafe can remove this exact runnable from the handler.
            goToRecordScreenRunnable = new GoToRecordScreenRunnable();
            uiHandler.postDelayed(goToRecordScreenRunnable, TIME_OUT);
        }
        @Override
        public void onAnimationCancel(Animator animation) { }
        @Override
        public void onAnimationRepeat(Animator animation) { }
    }

    private class GoToRecordScreenRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // The post fires a second after the animation ends; by then the fragment may be
            // detached, and in that case nothing happens.
            if (isAdded() && getHostActivity() != null)
            {
                HostActivity hostActivity = getHostActivity();
                // The SDK is initialized with the application context before getInstance is used.
                GymWorkouts.initialize(appContext);
                GymWorkoutsSdk uiSdk = GymWorkouts.getInstance();
                // Checks for a routine draft first; the premium check runs only when no draft
                // needs restoring. A yes from either check launches the same restoration flow, and
                // two noes show the intro deeplink. Each callback returns null to satisfy its
                // return type.
                uiSdk.shouldRestoreRoutineDraft((shouldRestore) -> {
                    if (shouldRestore) {
                        uiSdk.launchWorkoutRoutineRestorationFlowIfNeeded(hostActivity);
                    } else {
                        uiSdk.shouldRestorePremiumRoutine(appContext, (shouldRestorePremium) -> {
                            if (shouldRestorePremium) {
                                uiSdk.launchWorkoutRoutineRestorationFlowIfNeeded(hostActivity);
                            } else {
                                hostActivity.showDeeplinkAfterIntro(true);
                            }
                            return null;
                        });
                    }
                    return null;
                });
            }
        }
    }

    @Override
    public String getAnalyticsKey()
    {
        return null;
    }

    @Override
    public boolean showBottomNavigation()
    {
        return false;
    }

    @Override
    public boolean isShoeConnectionStateGradientBarRequired() {
        return false;
    }
}
