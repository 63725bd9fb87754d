/*
 * Shows child fragments in a full-screen, frameless dialog over a blurred snapshot of the host
 * activity's window. On the first resume, BlurAsyncTask captures the decor view in onPreExecute
 * and blurs it in onExecute. In onPostExecute it installs the blurred image, reveals the overlay
 * and adds the fragment given to setInitialFragment, so that call must come before the blur
 * completes. Child fragments are tracked in fragmentBackStack; the back button and popFragment
 * step back through that list, and dismissal clears it and notifies the optional listener.
 */
package com.velvadex.android.activity.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.BitmapUtils;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class BlurredDialogFragment extends BaseDialogFragment
{

    public static final String ARG_INITIAL_FRAGMENT = "ARG_INITIAL_FRAGMENT";

    @Inject
    UserManager userManager;

    /**
     * Optional listener set through setListener and called from onDismiss before the fragment list
     * is cleared.
     */
    private BlurredDialogInterface blurredDialogInterface;

    private ImageView blurredBackground;
    private FrameLayout overlayContainer;
    private FrameLayout fragmentContainer;
    private BlurAsyncTask blurringTask;
    private Fragment initialFragment;
    /**
     * Never changed here, so showContent is always asked to animate.
     */
    private boolean fadeIn = true;

    /**
     * Fragments in the order they were added. The last entry is the one on screen, and the entry
     * before it is the target of a back step.
     */
    private ArrayList<Fragment> fragmentBackStack = new ArrayList<>();

    /**
     * Makes the blur run once per instance, so later resumes do not capture and blur the window
     * again.
     */
    private boolean hasBlurred = false;

    public static BlurredDialogFragment newInstance()
    {
        return new BlurredDialogFragment();
    }

    @Override
    public String getAnalyticsKey()
    {
        return null;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        super.onCreateSafe(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog frame, so the layout alone decides what is drawn.
        setStyle(STYLE_NO_FRAME, R.style.MmfDialog_Blurred);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_blurred_dialog, container, false);
        blurredBackground = (ImageView) v.findViewById(R.id.blurred_dialog_fragment_image_background);
        overlayContainer = (FrameLayout) v.findViewById(R.id.blurred_dialog_fragment_wrapper);
        fragmentContainer = (FrameLayout) v.findViewById(R.id.blurred_dialog_fragment_container);

        return v;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState)
    {
        // Back presses walk fragmentBackStack. With [A, B, C], back shows B and leaves [A, B].
        // With a single entry, the dialog is dismissed instead.
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed()
            {
                if (fragmentBackStack.size() > 1)
                {
                    replaceFragment(fragmentBackStack.get(fragmentBackStack.size() - 2));
                }
                else
                {
                    dismiss();
                }
            }
        };
        // A transparent window background keeps the default dialog background from showing behind
        // the blurred image.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStartSafe()
    {
        super.onStartSafe();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is only
        // resized when a dialog exists.
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions stretches the dialog window over the whole screen,
            // so the blurred snapshot fills it.
            dialog.getWindow().setLayout(width, height);
        }

    }

    @Override
    public void onResumeSafe()
    {
        super.onResumeSafe();

        if (!hasBlurred)
        {
            blurringTask = new BlurAsyncTask();
            blurringTask.execute();
            hasBlurred = true;
        }
    }

    @Override
    public void onDestroySafe()
    {
        super.onDestroySafe();

        if (blurringTask != null)
        {
            // Passing true lets a running blur be interrupted. onExecute also checks isCancelled
            // before it starts blurring.
            blurringTask.cancel(true);
        }
        blurringTask = null;
    }

    public void setInitialFragment(Fragment fragment)
    {
        initialFragment = fragment;
    }

    public void showContent(boolean fadeIn)
    {
        if (fadeIn)
        {
            // Each single-value ofFloat animates from the view's current alpha. The overlay goes
            // to fully opaque and the blurred image to 0.4, together and linearly over 200 ms.
            ObjectAnimator animBackground = ObjectAnimator.ofFloat(overlayContainer, "alpha", 1f);
            ObjectAnimator animBlur = ObjectAnimator.ofFloat(blurredBackground, "alpha", 0.4f);
            AnimatorSet as = new AnimatorSet();
            as.setInterpolator(new LinearInterpolator());
            as.setDuration(200L);
            as.playTogether(animBackground, animBlur);
            as.start();
        }
        else
        {
            blurredBackground.setAlpha(0.4f);
            overlayContainer.setAlpha(1.0f);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (getChildFragmentManager().getBackStackEntryCount() > 0)
        {
            // Clears every entry in the child manager's back stack, including the first, before
            // the listener is told and the dialog closes.
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        if (blurredDialogInterface != null)
        {
            blurredDialogInterface.handleOnDimiss();
        }
        fragmentBackStack.clear();
        super.onDismiss(dialog);
    }

    public void addInitialFragment()
    {
        // initialFragment must already be set, because addFragment reads its class for the tag.
        addFragment(initialFragment);

    }

    public void addFragment(Fragment f)
    {
        // The replace is tagged with the fragment's class name and not added to the manager's back
        // stack. Back navigation relies on fragmentBackStack instead.
        getChildFragmentManager().beginTransaction().replace(R.id.blurred_dialog_fragment_container, f, f.getClass().getName())
                .commit();

        fragmentBackStack.add(f);
    }

    /**
     * Used to go back: it shows the given fragment and drops the last list entry, so the list must
     * hold at least one entry.
     */
    public void replaceFragment(Fragment f)
    {
        getChildFragmentManager().beginTransaction().replace(R.id.blurred_dialog_fragment_container, f, f.getClass().getName())
                .commit();
        fragmentBackStack.remove(fragmentBackStack.size() - 1);
    }

    public void popFragment()
    {
        // Shows the previous entry in fragmentBackStack, as the back button does.
        if (fragmentBackStack.size() > 1)
        {
            replaceFragment(fragmentBackStack.get(fragmentBackStack.size() - 2));
        }
    }

    public void removeAllFragments()
    {
        // Only the child FragmentManager's back stack is popped; fragmentBackStack is left as it
        // is.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void setListener(BlurredDialogInterface listener)
    {
        this.blurredDialogInterface = listener;
    }

    private class BlurAsyncTask extends ExecutorTask<Void, Void, Void>
    {
        /**
         * Defaults used on higher-density screens. onPreExecute lowers both to 4 when density is
         * below 2, so 1.5 gives 4 and 4, while 3.0 keeps 6 and 6.
         */
        private int scaleFactor = 6;
        private int blurRadius = 6;

        private Bitmap backgroundBitmap;
        private Bitmap blurredBackgroundBitmap;
        private View backgroundView;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // The whole decor view is captured, so the snapshot is what the activity currently
            // shows behind the dialog.
            backgroundView = getActivity().getWindow().getDecorView();

            Rect rect = new Rect();
            backgroundView.getWindowVisibleDisplayFrame(rect);
            // Destroying the old cache before building it makes the bitmap reflect the current
            // screen rather than a stale capture.
            backgroundView.destroyDrawingCache();
            backgroundView.setDrawingCacheEnabled(true);
            backgroundView.buildDrawingCache(true);
            backgroundBitmap = backgroundView.getDrawingCache(true);


            float density = getResources().getDisplayMetrics().density;
            if (density < 2)
            {
                scaleFactor = 4;
                blurRadius = 4;
            }

        }

        @Override
        protected Void onExecute(Void... params)
        {
            if (!isCancelled())
            {
                // If the task was cancelled first, blurredBackgroundBitmap stays null.
                blurredBackgroundBitmap = BitmapUtils.blurBitmap(backgroundBitmap, blurRadius, scaleFactor, appContext);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            // The source capture is released on the UI thread, and the drawing cache is turned
            // off again.
            backgroundBitmap.recycle();
            backgroundView.destroyDrawingCache();
            backgroundView.setDrawingCacheEnabled(false);
            // The blurred image is set before showContent runs, so the fade reveals the finished
            // blur. The initial fragment is added last, once the background is in place.
            blurredBackground.setImageBitmap(blurredBackgroundBitmap);
            showContent(fadeIn);
            addInitialFragment();
        }

        @Override
        protected void onFinally()
        {
            super.onFinally();
        }
    }

    /**
     * Callback for the dialog closing, invoked from onDismiss.
     */
    public interface BlurredDialogInterface
    {
        void handleOnDimiss();
    }
}
