/*
 * Shows one shoe's detail page. Arguments name the shoe, and lifecycle events go to an
 * AtlasShoePagePresenter, which receives this fragment in onViewCreated and sends data back
 * through the contract's update and show methods. A header holds the image, name, dates, distance,
 * steps and a connect button. Below it, a RecyclerView of attribute cards acts as a bottom sheet,
 * built after the shoe image's first pre-draw once the usable screen height is known. As the sheet
 * slides, the page fades out and a blurred snapshot of it fades in; the snapshot is captured on
 * the main thread and blurred on one background thread, with blurLock guarding the shared bitmap.
 */
package com.ua.qualevel.ui.shoehome.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.core.analytics.AtlasAnalyticsPayload;
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasConnectStateButton;
import com.ua.qualevel.ui.AtlasShoeImageUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.shoehome.attributeCards.AtlasCardPriorityHelper;
import com.ua.qualevel.ui.shoehome.attributeCards.AtlasShoeAttributeCardRecyclerAdapter;
import com.ua.qualevel.ui.shoehome.attributeCards.Card;
import com.ua.qualevel.ui.shoehome.attributeCards.lifestats.AtlasLifeStatsCard;
import com.ua.qualevel.ui.shoehome.attributeCards.workout.AtlasWorkoutCard;
import com.ua.qualevel.ui.shoehome.blur.ShoeHomeBlurCallback;
import com.ua.qualevel.ui.shoehome.blur.ShoeHomeBlurHelper;
import com.ua.qualevel.ui.shoehome.troubleshooting.AtlasTroubleshootingActivity;
import com.ua.qualevel.ui.shoehome.utils.AtlasShoeBackgroundGradientUtil;
import com.ua.qualevel.ui.shoehome.utils.AtlasShoeHomeUtil;
import com.ua.qualevel.ui.versioning.AtlasDeviceVersion;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.analytics.UaDeviceAnalyticsManager;
import com.ua.dalnelia.ui.connection.BluetoothConnectivityUtil;
import com.ua.logging.tags.UaLogTags;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AtlasShoePageFragment extends Fragment implements AtlasShoePageContract.View {

    private static final String TAG = AtlasShoePageFragment.class.getSimpleName();
    /**
     * Bundle key for the shoe id; newInstance writes it and onCreate reads it back.
     */
    private static final String ATLAS_SHOE_ID = "AtlasShoeDataId";
    /**
     * Saved-state key for whether the card sheet was expanded, written in onSaveInstanceState and
     * read in onViewStateRestored.
     */
    private static final String CARD_STATE = "cardState";
    /**
     * Share of the usable screen height used as the sheet's peek height; a 1000 px usable area
     * gives a peek of 390 px after the int cast.
     */
    private static final double CARD_START_SCREEN_PERCENTAGE = .39;

    /**
     * Request code for the system Bluetooth-enable screen started from the Bluetooth dialog's
     * positive button.
     */
    private static final int BT_REQUEST = 3001;

    /**
     * Shoe image alpha while connected; the disconnected value below is used for the connect,
     * failure and retired states.
     */
    private static final float IMAGE_CONNECTED_STATE = 1.0f;
    private static final float IMAGE_DISCONNECTED_STATE = 0.35f;
    /**
     * Milliseconds the button stays in CONNECTED before showSyncRunnable switches it to SYNC.
     */
    private static final long ATLAS_CONNECTED_STATE_DELAY = 3000;
    private static final String IS_RUNNING_ON_LOW_MEMORY_KEY = "runningOnLowMemoryKey";
    public static final String ENTRY_POINT_KEY = "entryPoint";
    /**
     * Created in onCreate and set to null in onDestroy, so most calls on it check for null first.
     */
    @VisibleForTesting
    protected AtlasShoePagePresenter presenter;
    /**
     * The next four fields drive the blur: one reused runnable, a single-thread executor to run
     * it, the callback that shows the result, and the snapshot bitmap they share.
     */
    private RenderBlurRunnable renderBlurRunnable;
    private Executor blurExecutor;
    private BlurCallback blurRenderedCallback;
    /**
     * Snapshot of rootView, created on the first render and reused after that. The main thread
     * draws into it, the executor thread blurs it, and onDestroyView recycles it, all while
     * holding blurLock.
     */
    private Bitmap capturedBitmap;
    private final Object blurLock = new Object();
    /**
     * Main-looper handler. The connection-state methods post through it, so button changes apply
     * on the main thread in posting order.
     */
    private Handler uiHandler;
    /**
     * Kept as one instance so that removeCallbacks in showConnect and showConnectFailure can
     * cancel the delayed post made by showConnected.
     */
    private final Runnable showSyncRunnable = this::showSync;

    private ConstraintLayout rootView;
    /**
     * Set to null by renderBlur on low memory or OutOfMemoryError; the slide and constructor alpha
     * code then skips the root/blur crossfade.
     */
    private ImageView blurView;
    private View gradientBackgroundView;
    private ImageView shoeImageView;
    private TextView shoeNameTextView;
    private TextView firstActivatedTextViewValue;
    private TextView lastSyncedTextViewValue;
    private AtlasConnectStateButton atlasConnectStateButton;
    private ImageView fotaUpdateIcon;
    private TextView stepsLabelTextView;
    private TextView stepsValueTextView;
    @VisibleForTesting
    protected TextView totalDistanceValueTextView;
    private TextView totalDistanceLabelTextView;
    private TextView retiredTextView;
    private ImageView settingsIcon;
    private RecyclerView cardRecycler;
    private View toolbarBackgroundView;

    private BluetoothConnectivityUtil connectivityUtil;
    /**
     * The dialogs are built lazily and reused on later calls.
     */
    private AlertDialog bluetoothEnableDialog;
    private AlertDialog reactivateDialog;
    private AlertDialog syncFailedDialog;
    /**
     * Built by setupRecyclerView and cleared in onDestroyView, so each new view builds a fresh
     * card list.
     */
    @VisibleForTesting
    protected AtlasShoeAttributeCardRecyclerAdapter adapter;
    /**
     * Assigned in updateCardBottomSheet after the first pre-draw; stays null before that, and
     * onSaveInstanceState then saves nothing.
     */
    private BottomSheetBehavior cardBehavior;
    /**
     * Last version from updateAtlasShoe; it supplies the shoe_device value in analytics.
     */
    private AtlasDeviceVersion devicePodVersion = AtlasDeviceVersion.ATLAS_DEVICE_VERSION_UNKNOWN;
    /**
     * Set when displayed stats text changes; the next updateBackgroundBlurRender(false) then
     * recaptures the blur and clears it.
     */
    @VisibleForTesting
    protected boolean shouldReRenderBackgroundBlur = false;

    /**
     * Null when no arguments were passed; onCreate logs this and carries on.
     */
    @VisibleForTesting
    protected String atlasShoeDataId;
    private String atlasModel;
    private String deviceAddress;
    private boolean isRetired;
    /**
     * True when the card list has more than one card; it decides whether the sheet can be dragged
     * and whether the crossfade runs.
     */
    private boolean isCardListExpandable;
    /**
     * Restored from saved state and applied when the bottom sheet is built.
     */
    private boolean isCardsExpanded;
    /**
     * Comes from arguments; it is "Empty" when the key is absent and null when there are no
     * arguments.
     */
    @VisibleForTesting
    protected String entryPoint;
    /**
     * Flag from arguments; renderBlur combines it with a runtime memory check.
     */
    private boolean isRunningOnLowMemory;

    // Lifecycle methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load shoe ID from arguments
        Bundle bundle = getArguments();
        // Each value falls back when getArguments() is null, so a fragment built without
        // newInstance still gets through onCreate.
        atlasShoeDataId = bundle != null ? bundle.getString(ATLAS_SHOE_ID) : null;
        entryPoint = bundle != null ? bundle.getString(ENTRY_POINT_KEY, "Empty") : null;
        isRunningOnLowMemory = bundle != null && bundle.getBoolean(IS_RUNNING_ON_LOW_MEMORY_KEY, false);
        if (atlasShoeDataId == null) {
            // Only logged; the page keeps going with a null id, which is passed to the presenter
            // and the connection-state provider.
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG, "AtlasShoeData not passed into fragment");
        }
        // Needs an attached activity; the connect and troubleshooting listeners and showConnect
        // later read connectivityUtil.
        setupConnectivityUtil();

        uiHandler = new Handler(Looper.getMainLooper());
        // A single thread runs blur renders one at a time, in submission order.
        blurExecutor = Executors.newSingleThreadExecutor();
        // One runnable and one callback serve every render, so cancel() in onDestroy stops any
        // queued or running render from posting its result.
        renderBlurRunnable = new RenderBlurRunnable();
        blurRenderedCallback = new BlurCallback();
        presenter = new AtlasShoePagePresenter();
    }

    /**
     * Factory that packs the three values into arguments, which onCreate reads back with the
     * matching keys.
     */
    public static AtlasShoePageFragment newInstance(String atlasShoeDataId, @NonNull String entryPoint, boolean isRunningOnLowMemory) {
        AtlasShoePageFragment fragment = new AtlasShoePageFragment();
        Bundle args = new Bundle();
        args.putString(ATLAS_SHOE_ID, atlasShoeDataId);
        args.putString(ENTRY_POINT_KEY, entryPoint);
        args.putBoolean(IS_RUNNING_ON_LOW_MEMORY_KEY, isRunningOnLowMemory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: views are found before listeners are attached, and the recycler starts
     * with no adapter until updateAtlasShoe supplies the device version.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_atlas_shoe_home, container, false);
        assignViews(view);
        assignClickListeners();
        initCardRecycler(view);
        setupConnectionButton();
        return view;
    }

    /**
     * Request code 4001 is the troubleshooting screen. If it returns the address of the shoe on
     * this page, the presenter reconnects it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
            case 4001:
                // A cancelled screen can return no intent; the id is then null and equals()
                // reports no match.
                String deviceId = data != null ? data.getStringExtra("deviceAddress") : null;
                if (this.deviceAddress.equals(deviceId)) {
                    presenter.connectShoe();
                }
        }
    }

    /**
     * The presenter is already wired in onViewCreated, which runs before onStart, so the load has
     * a view to report to.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (presenter != null) {
            presenter.loadShoeData();
        }
    }

    /**
     * Runs before onStart; the flag is applied later, when the pre-draw listener builds the bottom
     * sheet.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            isCardsExpanded = savedInstanceState.getBoolean(CARD_STATE);
        }
    }

    /**
     * The presenter gets this view, the shoe id, the entry point, and the shoe, workout and user
     * managers from the shared shoe-home loader.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (presenter != null) {
            presenter.onCreate(this, atlasShoeDataId, entryPoint,
                    AtlasUiManager.getAtlasShoeHomeLoader().getShoeManager(),
                    AtlasUiManager.getAtlasShoeHomeLoader().getAtlasShoeWorkoutManager(),
                    AtlasUiManager.getAtlasShoeHomeLoader().getAtlasShoeHomeUserManager());
        }
    }

    /**
     * The pre-draw listener is added on every resume and removes itself on its first call, so each
     * resume reloads the image and rebuilds the sheet once.
     */
    @Override
    public void onResume() {
        super.onResume();

        ViewTreeObserver viewTreeObserver = null;
        if (shoeImageView != null) {
            viewTreeObserver = shoeImageView.getViewTreeObserver();
        }
        if (viewTreeObserver != null) {
            // Add the pre draw listener to know when the ImageView is ready to display in AtlasShoePageFragment#updateCardBottomSheet
            viewTreeObserver.addOnPreDrawListener(shoeImageLoadPreDrawListener);
        }

        // Callbacks are registered here and removed in onPause, so presenter events only arrive
        // while the page is resumed. An automatic sync starts on every resume.
        if (presenter != null) {
            presenter.registerBluetoothStateCallback();
            presenter.registerWorkoutCallback();
            presenter.syncShoeData();
            // Workout imported has two potential triggers - manual sync and auto sync. This is an automatic sync.
            AtlasAnalyticsUtil.getPayload("shoe_workout_imported")
                    .addProperty("import_method", "automatic");
        }
    }

    /**
     * Mirrors onResume: it removes both presenter callbacks so no updates arrive while the page is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.unregisterBluetoothStateCallback();
            presenter.unregisterWorkoutCallback();
        }
    }

    /**
     * Saves only whether the sheet is fully expanded; any other state is restored as collapsed.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (cardBehavior != null) {
            boolean isExpanded = cardBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
            outState.putBoolean(CARD_STATE, isExpanded);
        }
    }

    /**
     * The presenter is told to stop when the view goes, not the fragment, since its callbacks
     * touch the views that are being released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.onDestroy();
        }

        // Null out views
        rootView = null;
        blurView = null;
        shoeImageView = null;
        stepsLabelTextView = null;
        stepsValueTextView = null;
        totalDistanceLabelTextView = null;
        totalDistanceValueTextView = null;
        shoeNameTextView = null;
        firstActivatedTextViewValue = null;
        lastSyncedTextViewValue = null;
        atlasConnectStateButton = null;
        fotaUpdateIcon = null;
        retiredTextView = null;
        settingsIcon = null;
        // Detaching the adapter lets the recycler release it before both are dropped.
        if (cardRecycler != null) {
            cardRecycler.setAdapter(null);
            cardRecycler = null;
        }
        adapter = null;
        toolbarBackgroundView = null;
        gradientBackgroundView = null;
        // Recycling happens under the lock, so a blur running on the executor cannot use the
        // bitmap while it is being recycled; the runnable rechecks isRecycled inside the same
        // lock.
        synchronized (blurLock) {
            if (capturedBitmap != null && !capturedBitmap.isRecycled()) {
                capturedBitmap.recycle();
            }
            capturedBitmap = null;
        }
    }

    /**
     * Cancels pending blur work and drops the handler, so show* calls after this become no-ops;
     * open dialogs are dismissed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null out non-view variables
        if (renderBlurRunnable != null) {
            renderBlurRunnable.cancel();
            renderBlurRunnable = null;
        }
        uiHandler = null;
        blurRenderedCallback = null;
        blurExecutor = null;
        presenter = null;
        adapter = null;
        if (bluetoothEnableDialog != null && bluetoothEnableDialog.isShowing()) {
            bluetoothEnableDialog.dismiss();
        }
        if (syncFailedDialog != null && syncFailedDialog.isShowing()) {
            syncFailedDialog.dismiss();
        }
    }

    // Lifecycle Helpers
    @VisibleForTesting
    protected void setupRecyclerView(AtlasDeviceVersion deviceVersion) {
        // The adapter is built only once per view. A later device version passed in here does
        // not change the card list until adapter is cleared in onDestroyView.
        if (adapter == null && cardRecycler != null) {
            // AtlasCardPriorityHelper chooses the cards for this device version; more than one
            // card makes the sheet draggable.
            List<Card> cards = new AtlasCardPriorityHelper().getCards(deviceVersion);
            isCardListExpandable = cards.size() > 1;
            adapter = new AtlasShoeAttributeCardRecyclerAdapter(cards, presenter);
            cardRecycler.setAdapter(adapter);
        }
    }

    /**
     * Builds the Bluetooth helper from the host activity and leaves it unset when no activity is
     * attached.
     */
    private void setupConnectivityUtil() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            connectivityUtil = new BluetoothConnectivityUtil.Builder(activity).build();
        }
    }

    // Views Setup
    private void assignViews(View view) {
        // Looks up every header view once; later updates null-check these fields because
        // onDestroyView clears them.
        rootView = view.findViewById(R.id.atlas_shoe_home_root);
        gradientBackgroundView = view.findViewById(R.id.atlas_shoe_home_background_gradient);
        blurView = view.findViewById(R.id.atlas_shoe_home_root_blur);
        shoeImageView = view.findViewById(R.id.atlas_shoe_home_shoe_image);
        stepsLabelTextView = view.findViewById(R.id.atlas_shoe_home_steps_label);
        stepsValueTextView = view.findViewById(R.id.atlas_shoe_home_steps_value);
        totalDistanceLabelTextView = view.findViewById(R.id.atlas_shoe_home_total_distance_label);
        totalDistanceValueTextView = view.findViewById(R.id.atlas_shoe_home_total_distance_value);
        shoeNameTextView = view.findViewById(R.id.atlas_shoe_home_shoe_name);
        firstActivatedTextViewValue = view.findViewById(R.id.atlas_shoe_home_connected_date_value);
        lastSyncedTextViewValue = view.findViewById(R.id.atlas_shoe_home_last_sync_value);
        atlasConnectStateButton = view.findViewById(R.id.atlas_shoe_home_connect_button);
        fotaUpdateIcon = view.findViewById(R.id.ic_fota_update);
        retiredTextView = view.findViewById(R.id.atlas_shoe_home_retire_text);
        settingsIcon = view.findViewById(R.id.atlas_shoe_home_settings_icon);
        toolbarBackgroundView = view.findViewById(R.id.toolbar_background);
    }

    private void assignClickListeners() {
        // Only the name gets a listener here; the others are attached as data and connection
        // states arrive.
        shoeNameTextView.setOnClickListener(new ShoeNameClickListener());
    }

    /**
     * The recycler needs a layout manager from the start, but its adapter waits for
     * setupRecyclerView.
     */
    private void initCardRecycler(View view) {
        cardRecycler = view.findViewById(R.id.atlas_shoehome_card_recycler);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        cardRecycler.setLayoutManager(llm);
        cardRecycler.setAdapter(null);
    }

    /**
     * Each connection state for this shoe id goes to presenter.onConnectionStateChange, and
     * observation is bound to the view's lifecycle owner.
     */
    private void setupConnectionButton() {
        // Connect UI component with connection state provider
        AtlasUiManager.getConnectionStateProvider().connectionState(atlasShoeDataId)
                .observe(getViewLifecycleOwner(), state -> presenter.onConnectionStateChange(state));
    }

    // Measurement
    private int getTotalDistanceLabel(@NonNull AtlasShoeData shoeData) {
        // Returns the same format string for every shoe; the caller fills its placeholder with the
        // unit symbol.
        int currentLabel = R.string.ua_devices_shoe_home_total_distance;

        return currentLabel;
    }

    // Background blur

    private class BlurCallback implements ShoeHomeBlurCallback {

        /**
         * Runs on the UI thread via runOnUiThread. It shows the bitmap only while the fragment is
         * added and blurView still exists.
         */
        @Override
        public void onBlurRendered(Bitmap blurredBitmap) {
            if (isAdded() && blurView != null && blurredBitmap != null) {
                blurView.setImageBitmap(blurredBitmap);
            }
        }
    }

    /**
     * Runs on blurExecutor. The first, unlocked check is a cheap early exit; the checks repeat
     * under the lock and again before posting, because onDestroyView or onDestroy may run in
     * between.
     */
    private class RenderBlurRunnable implements Runnable {

        // Runnables can't unregister themselves, but they can cancel
        private boolean isCancelled = false;

        void cancel() {
            isCancelled = true;
        }

        @Override
        public void run() {
            if (capturedBitmap != null && !capturedBitmap.isRecycled() && blurRenderedCallback != null && !isCancelled) {
                Activity activity = getActivity();
                if (activity != null) {
                    synchronized (blurLock) {
                        // Recheck under the lock, because onDestroyView may have recycled the
                        // bitmap since the unlocked check.
                        if (capturedBitmap == null || capturedBitmap.isRecycled()) {
                            return;
                        }
                        // No return value is used; the callback later receives capturedBitmap
                        // itself.
                        ShoeHomeBlurHelper.getInstance().blurBitmapWithRenderscript(capturedBitmap);
                    }
                    if (!isCancelled) {
                        activity.runOnUiThread(() -> {
                            // Checked again on the UI thread, because onDestroy may have cancelled
                            // the runnable or dropped the callback after the post.
                            if (!isCancelled && blurRenderedCallback != null) {
                                blurRenderedCallback.onBlurRendered(capturedBitmap);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Fires before the next draw after onResume, when layout has sized the views, so the usable
     * height is known. It removes itself first so it does not run every frame, and returns true so
     * the draw goes ahead.
     */
    private ViewTreeObserver.OnPreDrawListener shoeImageLoadPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (shoeImageView != null) {
                ViewTreeObserver viewTreeObserver = shoeImageView.getViewTreeObserver();
                viewTreeObserver.removeOnPreDrawListener(this);
            }
            setShoeImage();
            updateCardBottomSheet();
            return true;
        }
    };

    /**
     * Loads only the first URL, sized by AtlasShoeImageUtil for the image view. With no URLs it
     * shows the placeholder and starts no blur render.
     */
    private void setShoeImage() {
        if (presenter == null || shoeImageView == null) {
            return;
        }
        List<String> urls = presenter.getShoeImageUrls();
        if (urls != null && !urls.isEmpty()) {
            String url = AtlasShoeImageUtil.getFormattedImageUrl(urls.get(0), shoeImageView);
            RequestOptions options = new RequestOptions().dontTransform();
            // submit() loads with no view target; ShoeImageLoadListener places the drawable itself
            // and then forces a blur render.
            Glide.with(this)
                    .load(url)
                    .listener(new ShoeImageLoadListener())
                    .apply(options)
                    .submit();
        } else {
            shoeImageView.setImageResource(R.drawable.shoe_placeholder);
        }
    }

    /**
     * Both outcomes force a blur render, so the blurred backdrop contains the final image or the
     * placeholder.
     */
    private class ShoeImageLoadListener implements RequestListener<Drawable> {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Context context = getContext();
            Resources resources = null;
            // getContext() is null once the fragment is detached; the placeholder is then skipped
            // but the render is still requested.
            if (context != null) {
                resources = context.getResources();
            }
            if (shoeImageView != null && resources != null) {
                shoeImageView.setImageDrawable(resources.getDrawable(R.drawable.shoe_placeholder));
            }
            updateBackgroundBlurRender(true);
            // Returning false leaves Glide's own handling of the result in place.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // The view update is posted to the UI thread because it touches views; nothing happens
            // if the activity is gone.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (shoeImageView != null) {
                        shoeImageView.setImageDrawable(resource);
                    }
                    updateBackgroundBlurRender(true);
                });
            }
            return false;
        }
    }

    // Bottom Sheet
    private class ShoeHomeCardCallback extends BottomSheetBehavior.BottomSheetCallback {

        /**
         * updateCardBottomSheet sets the restored state before registering this callback. The
         * constructor therefore sets the starting alphas itself: when expanded and draggable, the
         * page is hidden, the blur is shown and the toolbar is opaque. When the list cannot expand
         * but the flag is set, no alpha is changed.
         */
        private ShoeHomeCardCallback() {
            if (isCardListExpandable && isCardsExpanded) {
                if (rootView != null && blurView != null) {
                    rootView.setAlpha(0);
                    blurView.setAlpha(1);
                }
                if (toolbarBackgroundView != null) {
                    toolbarBackgroundView.setAlpha(1);
                }
            } else if (!isCardsExpanded && toolbarBackgroundView != null) {
                toolbarBackgroundView.setAlpha(0);
            }
        }

        /**
         * When the sheet collapses, the list scrolls back to its first card, but only while the
         * fragment is added.
         */
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED &&
                    cardRecycler != null && isAdded()) {
                cardRecycler.smoothScrollToPosition(0); // back to the first card when collapsed
            }
        }

        /**
         * The offset runs from 0 collapsed to 1 expanded; negative values below the peek are
         * ignored. At 0.25 the page alpha is 0.75, and the blur and toolbar are both 0.25.
         */
        @Override
        public void onSlide(@NonNull View bottomSheet, float offset) {
            if (!isCardListExpandable || offset < 0) {
                return;
            }

            if (rootView != null && blurView != null) {
                rootView.setAlpha(1 - offset);
                blurView.setAlpha(offset);
            }
            if (toolbarBackgroundView != null) {
                toolbarBackgroundView.setAlpha(offset);
            }
        }
    }

    /**
     * Needs a laid-out view, so it runs from the pre-draw listener. A single card gets
     * DisabledBottomSheetBehavior, installed through CoordinatorLayout params; otherwise the
     * behavior already on the recycler is used.
     */
    private void updateCardBottomSheet() {
        if (getView() == null || cardRecycler == null) {
            DeviceLog.warn(Collections.singletonList(UaLogTags.GENERAL),
                    TAG, "could not init cards, view was null");
            return;
        }
        if (!isCardListExpandable) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) cardRecycler.getLayoutParams();
            cardBehavior = new DisabledBottomSheetBehavior();
            layoutParams.setBehavior(cardBehavior);
        } else {
            // BottomSheetBehavior.from throws if the recycler's layout params do not hold a
            // BottomSheetBehavior.
            cardBehavior = BottomSheetBehavior.from(cardRecycler);
        }
        // peek height is a share of the usable screen height
        View usableScreen = getView().findViewById(R.id.atlas_shoe_home_usable_screen_view);
        // An unmeasured usable view has height 0 and gives a peek height of 0.
        int peekHeight = (int) (usableScreen.getHeight() * CARD_START_SCREEN_PERCENTAGE);
        cardBehavior.setPeekHeight(peekHeight);
        cardBehavior.setHideable(false);
        cardBehavior.setSkipCollapsed(true);
        // The restored state is set before the callback is registered; the callback's constructor
        // sets the matching alphas.
        cardBehavior.setState(isCardsExpanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        cardBehavior.setBottomSheetCallback(new ShoeHomeCardCallback());
    }

    // PresenterView
    @Override
    public void updateAtlasShoe(@NonNull AtlasShoeData atlasShoeData, AtlasDeviceVersion deviceVersion, boolean isMetric) {
        // Model and address are kept for analytics and troubleshooting. Address is also compared
        // in onActivityResult.
        this.devicePodVersion = deviceVersion;
        this.atlasModel = atlasShoeData.getHumanReadableModelName();
        this.deviceAddress = atlasShoeData.getDeviceAddress();
        isRetired = atlasShoeData.isRetired();

        // A custom shoe name is shown as is; a name equal to the model name is shown uppercased
        String shoeName = atlasShoeData.getName();
        if (!atlasShoeData.isRetired() && !TextUtils.isEmpty(shoeName)) {
            // A name equal to the model, such as "Foo" when the model is "Foo", becomes "FOO"; a
            // custom name stays as typed. A retired shoe shows its model name in capitals even
            // when it has a custom name.
            if (shoeName.equals(atlasShoeData.getHumanReadableModelName())) {
                shoeName = shoeName.toUpperCase();
            }
        } else {
            // shoe is retired or has no name, set to model name
            shoeName = atlasShoeData.getHumanReadableModelName().toUpperCase();
        }

        // Only retired shoes are dimmed here; for other shoes the connection-state methods set the
        // alpha.
        if (isRetired) {
            updateShoeImageAlpha(false);
        }
        updateShoeName(shoeName);
        updateFirstConnectedText(atlasShoeData.getPairedDate());
        updateConnectButtonVisibility(atlasShoeData.isRetired());
        updateFirmwareUpdateStateIcon(atlasShoeData.hasFirmwareUpdate(), atlasShoeData.isRetired());
        updateSettingsButton(atlasShoeData.isRetired());
        updateDistanceLabelBasedOnMeasurementSystem(atlasShoeData, isMetric);
        // Builds the card list only on the first call per view; later versions do not change it.
        setupRecyclerView(deviceVersion);
        // The gradient needs a context and is skipped once the fragment is detached.
        if (getContext() != null) {
            AtlasShoeBackgroundGradientUtil.setAtlasDeviceBackgroundGradient(
                    getContext(),
                    deviceVersion,
                    atlasShoeData.getGradient(),
                    gradientBackgroundView);
        }
    }

    @Override
    public void updateAtlasShoeStats(@NonNull AtlasShoeData atlasShoeData, boolean isMetric) {
        String lastSync = getLastSyncFormatted(atlasShoeData.getLastSyncDate());
        boolean isLastSyncValueChanged = lastSyncedTextViewValue != null && !lastSyncedTextViewValue.getText().equals(lastSync);
        if (isLastSyncValueChanged) {
            lastSyncedTextViewValue.setText(lastSync);
            lastSyncedTextViewValue.invalidate();
        }

        // Distances are converted by AtlasShoeHomeUtil.convertMeters for the chosen system and
        // truncated to int before activity distance is derived. A total of 12.9 and a workout of
        // 4.6 give 12 and 4, so activity shows 8.
        int workoutDistance = (int) AtlasShoeHomeUtil.convertMeters(isMetric, atlasShoeData.getWorkoutDistance());
        int totalDistance = (int) AtlasShoeHomeUtil.convertMeters(isMetric, atlasShoeData.getTotalDistance());
        String totalDistanceText = String.valueOf(totalDistance);
        boolean isDistanceValueChanged = totalDistanceValueTextView != null && !totalDistanceValueTextView.getText().equals(totalDistanceText);
        if (isDistanceValueChanged) {
            totalDistanceValueTextView.setText(totalDistanceText);
        }

        if (adapter != null) {
            AtlasLifeStatsCard card = new AtlasLifeStatsCard();
            card.setIsLoading(false);
            card.setIsMetric(isMetric) ;
            int totalSteps = atlasShoeData.getTotalSteps();
            int workoutSteps = atlasShoeData.getWorkoutSteps();
            // Activity steps are total minus workout steps: 10000 total and 2500 workout give
            // 7500.
            int dailySteps = totalSteps - workoutSteps;

            card.setTotalSteps(totalSteps);
            card.setWorkoutSteps(workoutSteps);
            card.setActivitySteps(dailySteps);

            card.setWorkoutDistance(workoutDistance);
            card.setActivityDistance(totalDistance - workoutDistance);

            // A new card object carrying the fresh numbers is handed to the adapter, with loading
            // turned off.
            adapter.updateCard(card);
        }

        // Only sets the flag; the recapture happens on the next updateBackgroundBlurRender call.
        if (isLastSyncValueChanged ||
                isDistanceValueChanged) {
            shouldReRenderBackgroundBlur = true;
        }
        // shoe_device here is "V" plus the enum's string form, unlike the click events, which use
        // getPodVersionAnalyticString.
        AtlasAnalyticsUtil.trackAnalytics("atlasShoeHome",
                "shoe_sync_updated", "screen_name",
                "shoe_home", "shoe_device",
                String.format("V%s", devicePodVersion));
    }

    @Override
    public void updateAtlasShoeSteps(int steps, boolean isDailySteps) {
        View.OnClickListener clickListener = null;
        if (isDailySteps) {
            clickListener = new TodaysStepsClickListener();
        }
        String stepsText;
        if (isDailySteps || steps != 0) {
            // Locale grouping means 12345 shows as "12,345" in US English, with a plain
            // String.valueOf fallback.
            Locale locale = getResources().getConfiguration().locale;
            if (locale != null) {
                stepsText = NumberFormat.getNumberInstance(locale).format(steps);
            } else {
                stepsText = String.valueOf(steps);
            }
        } else {
            // Total steps of 0 are shown as the empty value
            stepsText = getString(R.string.ua_devices_shoe_home_stats_empty_value);
        }
        // The value's listener and the blur flag change only when the text changes, but the label
        // and its listener are updated on every call.
        boolean isValueChanged = stepsValueTextView != null && !stepsValueTextView.getText().equals(stepsText);
        if (isValueChanged) {
            stepsValueTextView.setText(stepsText);
            stepsValueTextView.setOnClickListener(clickListener);
            shouldReRenderBackgroundBlur = true;
        }

        if (stepsLabelTextView != null) {
            int labelResource = isDailySteps ? R.string.ua_devices_shoe_home_todays_steps : R.string.ua_devices_shoe_home_total_steps;
            String label = getString(labelResource);
            stepsLabelTextView.setText(label);
            stepsLabelTextView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void updateBackgroundBlurRender(boolean forceRender) {
        if (shouldReRenderBackgroundBlur || forceRender) {
            shouldReRenderBackgroundBlur = false;
            renderBlur();
        }
    }

    @Override
    public void updateLatestAtlasWorkout(@Nullable AtlasShoeWorkout atlasShoeWorkout, boolean isMetric) {
        AtlasWorkoutCard card = new AtlasWorkoutCard(atlasShoeWorkout, isMetric);
        if (adapter != null) {
            card.setIsLoading(false);
            adapter.updateCard(card);
        }

        AtlasAnalyticsUtil.trackAnalytics("atlasShoeHome",
                "last_workout_updated", "screen_name",
                "shoe_home", "shoe_device",
                String.format("V%s", devicePodVersion));
    }

    @Override
    public void showSyncFailed(boolean isMetric) {
        Context context = getContext();
        if (syncFailedDialog == null && context != null) {
            syncFailedDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.ua_devices_shoe_home_sync_failed_error_dialog_title)
                    .setMessage(getString(R.string.ua_devices_shoe_home_sync_failed_dialog_message))
                    .setNegativeButton(getString(R.string.ua_devices_shoe_home_sync_failed_error_settings_button), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismiss the dialog
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ua_devices_shoe_home_sync_error_dialog_action), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        if (syncFailedDialog != null && !syncFailedDialog.isShowing()) {
            syncFailedDialog.show();
        }
        // Fresh life-stats and workout cards with loading turned off replace the loading cards, so
        // no spinner stays up after the failure.
        if (adapter != null) {
            AtlasLifeStatsCard card = new AtlasLifeStatsCard();
            card.setIsLoading(false);
            card.setIsMetric(isMetric);
            adapter.updateCard(card);

            AtlasWorkoutCard workoutCard = new AtlasWorkoutCard();
            workoutCard.setIsLoading(false);
            adapter.updateCard(workoutCard);
        }
    }

    @Override
    public void showConnect() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(showSyncRunnable);
            uiHandler.post(() -> {
                updateShoeImageAlpha(false);
                Context context = getContext();
                if (context != null && !connectivityUtil.isConnected(context)) {
                    changeConnectionButtonState(AtlasConnectStateButton.ConnectState.ERROR);
                } else {
                    changeConnectionButtonState(AtlasConnectStateButton.ConnectState.CONNECT);
                }
            });
        }
    }

    @Override
    public void showConnectFailure() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(showSyncRunnable);
            uiHandler.post(() -> {
                updateShoeImageAlpha(false);
                changeConnectionButtonState(AtlasConnectStateButton.ConnectState.FAILURE);
            });
        }
    }

    @Override
    public void showConnecting() {
        if (uiHandler != null) {
            uiHandler.post(() -> changeConnectionButtonState(AtlasConnectStateButton.ConnectState.CONNECTING));
        }
    }

    @Override
    public void showConnected() {
        if (uiHandler != null) {
            uiHandler.post(() -> {
                updateShoeImageAlpha(true);
                changeConnectionButtonState(AtlasConnectStateButton.ConnectState.CONNECTED);
            });
            // After 3000 ms the button moves from CONNECTED to SYNC. The delayed post is removed
            // when a disconnected or failed state is shown.
            uiHandler.postDelayed(showSyncRunnable, ATLAS_CONNECTED_STATE_DELAY);
        }
    }

    @Override
    public void showSync() {
        if (uiHandler != null) {
            uiHandler.post(() -> changeConnectionButtonState(AtlasConnectStateButton.ConnectState.SYNC));
        }
    }

    @Override
    public void showSyncing() {
        if (uiHandler != null) {
            uiHandler.post(() -> changeConnectionButtonState(AtlasConnectStateButton.ConnectState.SYNCING));
        }
    }

    // Update Helpers
    @VisibleForTesting
    protected void updateFirstConnectedText(Date firstConnected) {
        // A null date shows the empty placeholder. Otherwise the date is shown with an abbreviated
        // month, day and year in the device locale.
        if (firstActivatedTextViewValue != null) {
            if (firstConnected == null) {
                firstActivatedTextViewValue.setText(getString(R.string.ua_devices_shoe_home_stats_empty_value));
            } else {
                String value = DateUtils.formatDateTime(getContext(), firstConnected.getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
                firstActivatedTextViewValue.setText(value);
            }
            firstActivatedTextViewValue.invalidate();
        }
    }

    /**
     * Checks getView() rather than the button field; a retired shoe's button is removed from the
     * layout with GONE.
     */
    private void updateConnectButtonVisibility(boolean shoeRetired) {
        if (getView() == null) {
            return;
        }
        atlasConnectStateButton.setVisibility(shoeRetired ? View.GONE : View.VISIBLE);
    }

    @VisibleForTesting
    protected void updateFirmwareUpdateStateIcon(boolean hasUpdate, boolean retiredShoe) {
        if (fotaUpdateIcon != null) {
            if (hasUpdate && !retiredShoe) {
                fotaUpdateIcon.setVisibility(View.VISIBLE);
                tintSettingsIcon(R.color.atlas_shoe_home_update_available_yellow);
                DeviceLog.info(Collections.singletonList(UaLogTags.GENERAL),
                        TAG, "Showing Update Available for " + this.atlasShoeDataId);
            } else {
                fotaUpdateIcon.setVisibility(View.INVISIBLE); // Keep the visibility group's layout positions
                tintSettingsIcon(R.color.atlas_shoe_home_retired_shoe_button);
            }
        }
    }

    @VisibleForTesting
    protected void updateSettingsButton(boolean retiredShoe) {
        if (settingsIcon != null) {
            settingsIcon.setVisibility(View.VISIBLE);
            settingsIcon.setOnClickListener(new OpenShoeSettingsClickListener());
        }
        if (retiredTextView != null) {
            retiredTextView.setVisibility(retiredShoe ? View.VISIBLE : View.INVISIBLE);
        }
        DeviceLog.info(Collections.singletonList(UaLogTags.GENERAL),
                TAG, "Showing " + (retiredShoe ? "Retired" : "Detail") + " Button for " + this.atlasShoeDataId);
    }

    @VisibleForTesting
    protected void updateDistanceLabelBasedOnMeasurementSystem(@NonNull AtlasShoeData atlasShoeData, boolean isMetric) {
        if (totalDistanceLabelTextView == null) {
            return;
        }
        int labelId = getTotalDistanceLabel(atlasShoeData);
        int measurementStringId = isMetric ? R.string.ua_devices_atlas_kilometers_symbol : R.string.ua_devices_atlas_miles_symbol;
        totalDistanceLabelTextView.setText(getString(labelId, getString(measurementStringId)));
    }

    @VisibleForTesting
    protected void updateShoeName(@Nullable String shoeName) {
        if (shoeNameTextView != null) {
            if (shoeName == null) {
                shoeNameTextView.setText(getString(R.string.ua_devices_shoe_home_stats_empty_value));
            } else {
                shoeNameTextView.setText(shoeName);
            }
        }
    }

    /**
     * Opaque means the connected alpha of 1.0; otherwise the alpha is 0.35.
     */
    private void updateShoeImageAlpha(boolean opaque) {
        if (shoeImageView != null) {
            if (opaque) {
                shoeImageView.setAlpha(IMAGE_CONNECTED_STATE);
            } else {
                shoeImageView.setAlpha(IMAGE_DISCONNECTED_STATE);
            }
        }
    }

    /**
     * State and listener are set together, so a tap is handled by the listener for the state being
     * shown.
     */
    private void changeConnectionButtonState(AtlasConnectStateButton.ConnectState connectState) {
        if (atlasConnectStateButton != null) {
            atlasConnectStateButton.setState(connectState);
            atlasConnectStateButton.setOnClickListener(getListenerForButtonState(connectState));
        }
    }

    // Blur rendering and click listeners
    @VisibleForTesting
    protected void renderBlur() {
        // On low memory, blurView is dropped for the rest of this view and the page stays fully
        // opaque, so sliding only fades the toolbar. Otherwise it runs only when rootView has a
        // size; it captures under the lock and then queues the blur.
        if (isRunningOnLowMemory || AtlasShoeHomeUtil.isRunningOnLowMemory(getActivity())) {
            DeviceLog.info(Collections.singletonList(UaLogTags.GENERAL),
                    AtlasShoePageFragment.class.getSimpleName(),
                    "Low Memory On Device, not rendering shoe image blur for shoe: " + atlasShoeDataId);
            blurView = null;

            if (rootView != null) {
                rootView.setAlpha(1f);
            }
        } else if (blurExecutor != null && renderBlurRunnable != null && blurRenderedCallback != null && rootView != null &&
                (rootView.getHeight() > 0 && rootView.getWidth() > 0)) {
            try {
                synchronized (blurLock) {
                    // The bitmap is sized from blurView once and reused; later renders only draw
                    // the root into it again.
                    if (capturedBitmap == null) {
                        capturedBitmap = ShoeHomeBlurHelper.getInstance().createBitmapForView(blurView);
                    }
                    ShoeHomeBlurHelper.getInstance().captureView(capturedBitmap, rootView, blurView);
                }
                blurExecutor.execute(renderBlurRunnable);
            } catch (OutOfMemoryError e) {
                DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL),
                        AtlasShoePageFragment.class.getSimpleName(),
                        "Hit Out of Memory Error rendering blur for shoe home detail " + atlasShoeDataId);
                blurView = null;
                if (rootView != null) {
                    rootView.setAlpha(1f);
                }
            }
        }
    }

    /**
     * CONNECT and ERROR both connect, and the connect listener shows the Bluetooth dialog if
     * needed. FAILURE opens troubleshooting, SYNC syncs, and transient states get no listener.
     */
    private View.OnClickListener getListenerForButtonState(AtlasConnectStateButton.ConnectState connectState) {
        switch (connectState) {
            case CONNECT:
                return new ConnectShoeClickListener();
            case FAILURE:
                return new TroubleshootingClickListener();
            case SYNC:
                return new SyncShoeClickListener();
            case CONNECTED:
            case CONNECTING:
            case SYNCING:
                return null;
            case ERROR:
                return new ConnectShoeClickListener();
            default:
                return null;
        }
    }

    /**
     * Tapping the name only sends an analytics event with screen, device version and model.
     */
    private class ShoeNameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Map<String, Object> properties = new HashMap<>(3);
            properties.put("screen_name", "shoe_home");
            properties.put("shoe_device", getPodVersionAnalyticString(devicePodVersion));
            properties.put("shoe_model", atlasModel != null ? atlasModel : "null");

            UaDeviceAnalyticsManager.trackEvent("shoe_name_tapped", properties);
        }
    }

    /**
     * A null context is treated as connected and goes straight to the presenter. The tap is
     * tracked either way, after the action.
     */
    private class ConnectShoeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final Context context = getContext();
            if (context == null || connectivityUtil.isConnected(context)) {
                if (presenter != null) {
                    presenter.connectShoe();
                }
            } else {
                // Bluetooth is disabled
                showBluetoothDialog();
            }
            trackConnectButtonAnalytics();
        }
    }

    /**
     * A manual sync; it marks the shared import payload as manual and sends a tap event that also
     * carries the device address.
     */
    private class SyncShoeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (presenter != null) {
                presenter.syncShoeData();
                // Workout imported has two potential triggers - manual sync and auto sync. This is a manual sync.
                AtlasAnalyticsUtil.getPayload("shoe_workout_imported")
                        .addProperty("import_method", "manual");
            }

            Map<String, Object> properties = new HashMap<>(3);
            properties.put("screen_name", "shoe_home");
            properties.put("shoe_device", getPodVersionAnalyticString(devicePodVersion));
            properties.put("shoe_model", atlasModel != null ? atlasModel : "null");
            properties.put("bda", deviceAddress != null ? deviceAddress : "null");

            UaDeviceAnalyticsManager.trackEvent("shoe_sync_tapped", properties);
        }
    }

    /**
     * Opens settings through the presenter, then sends the tap event.
     */
    private class OpenShoeSettingsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (presenter != null) {
                presenter.openShoeSettings();
            }

            Map<String, Object> properties = new HashMap<>(3);
            properties.put("screen_name", "shoe_home");
            properties.put("shoe_device", getPodVersionAnalyticString(devicePodVersion));
            properties.put("shoe_model", atlasModel != null ? atlasModel : "null");
            UaDeviceAnalyticsManager.trackEvent("shoe_settings_tapped", properties);
        }
    }

    /**
     * Attached only while daily steps are shown, by updateAtlasShoeSteps.
     */
    private class TodaysStepsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Map<String, Object> properties = new HashMap<>(3);
            properties.put("screen_name", "shoe_home");
            properties.put("shoe_device", getPodVersionAnalyticString(devicePodVersion));
            properties.put("shoe_model", atlasModel != null ? atlasModel : "null");
            UaDeviceAnalyticsManager.trackEvent("todays_steps_tapped", properties);
        }
    }

    /**
     * Opens the troubleshooting screen with the shoe's address under code 4001; onActivityResult
     * reconnects if the same address comes back.
     */
    private class TroubleshootingClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final Context context = getContext();
            if (context == null || connectivityUtil.isConnected(context)) {
                Intent stepIntent = new Intent(getContext(), AtlasTroubleshootingActivity.class);
                stepIntent.putExtra("deviceAddress", deviceAddress);
                startActivityForResult(stepIntent, 4001);

                // The payload gets the device and model here and is sent elsewhere.
                AtlasAnalyticsPayload payload = AtlasAnalyticsUtil.getPayload("shoe_reconnection_troubleshooting_started");
                payload.addProperty("shoe_device", getPodVersionAnalyticString(devicePodVersion))
                        .addProperty("shoe_model", atlasModel);
            } else {
                // Bluetooth is disabled
                showBluetoothDialog();
            }
            trackConnectButtonAnalytics();
        }
    }

    /**
     * Reads the button's state at tap time. Only CONNECT, ERROR and FAILURE send an event, and any
     * other state returns early; a tap in FAILURE reports "troubleshoot_start". With no button the
     * state is "null".
     */
    private void trackConnectButtonAnalytics() {
        AtlasConnectStateButton.ConnectState connectButtonState = (atlasConnectStateButton != null) ? atlasConnectStateButton.getState() : null;
        String buttonName = "null";
        if (connectButtonState != null) {
            switch (connectButtonState) {
                case CONNECT:
                    buttonName = "connect";
                    break;
                case ERROR:
                    buttonName = "bluetooth_disabled";
                    break;
                case FAILURE:
                    buttonName = "troubleshoot_start";
                    break;
                default:
                    return;
            }
        }
        Map<String, Object> properties = new HashMap<>(4);
        properties.put("screen_name", "shoe_home");
        properties.put("shoe_device", getPodVersionAnalyticString(devicePodVersion));
        properties.put("shoe_model", atlasModel != null ? atlasModel : "null");
        properties.put("button_state", buttonName);

        UaDeviceAnalyticsManager.trackEvent("shoe_connect_tapped", properties);
    }

    // Helpers
    private void tintSettingsIcon(int colorResource) {
        // mutate() gives this icon its own drawable state, so the tint does not change other users
        // of the same resource. SRC_IN recolours the icon while keeping its shape.
        Context context = getContext();
        if (settingsIcon != null && context != null) {

            Drawable tintedDrawable = settingsIcon.getDrawable().mutate();
            tintedDrawable = DrawableCompat.wrap(tintedDrawable);
            int tintedColor = ContextCompat.getColor(context, colorResource);
            DrawableCompat.setTint(tintedDrawable, tintedColor);
            DrawableCompat.setTintMode(tintedDrawable, PorterDuff.Mode.SRC_IN);
            settingsIcon.setImageDrawable(tintedDrawable);
        }
    }

    @NonNull
    private String getLastSyncFormatted(Date lastSync) {
        String date = "-";
        Context context = getContext();
        if (context == null) {
            return date;
        }
        if (lastSync == null) {
            return date;
        } else {
            final long lastSyncTimestamp = lastSync.getTime();
            if(lastSyncTimestamp <= 0) {
                return date;
            }
            // a sync within the last minute counts as just now
            if(lastSyncTimestamp > System.currentTimeMillis() - 60000L) {
                // Syncs within 60000 ms of now, and timestamps in the future, show the just-now
                // text.
                return context.getString(R.string.ua_devices_shoe_home_last_sync_just_now);
            }
            // A sync three hours ago today shows the today text, a comma and the time; older syncs
            // show an abbreviated-month date with the year.
            if (DateUtils.isToday(lastSyncTimestamp)) {
                date = context.getString(R.string.ua_devices_shoe_home_last_sync_value_today) + ", " +
                        DateUtils.formatDateTime(getContext(), lastSyncTimestamp,
                        DateUtils.FORMAT_SHOW_TIME);
            } else {
                date = DateUtils.formatDateTime(getContext(), lastSyncTimestamp,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
            }

        }

        return date;
    }

    /**
     * Built once and reused. The positive button asks the system to enable Bluetooth under
     * BT_REQUEST, and the isShowing check stops a second copy from opening.
     */
    private void showBluetoothDialog() {
        if (bluetoothEnableDialog == null) {
            bluetoothEnableDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.ua_devices_shoe_home_sync_bluetooth_error_dialog_title)
                    .setMessage(R.string.ua_devices_shoe_home_sync_bluetooth_error_dialog_message)
                    .setNegativeButton(R.string.ua_devices_shoe_home_sync_bluetooth_error_cancel_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismiss the dialog
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ua_devices_shoe_home_sync_bluetooth_error_positive_button, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Ask the system to enable Bluetooth
                            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBT, BT_REQUEST);
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        if (!bluetoothEnableDialog.isShowing()) {
            bluetoothEnableDialog.show();
        }
    }

    /**
     * Version names used by the tap events; V2X is reported as "V2.5", and any other version as
     * "unknown".
     */
    private String getPodVersionAnalyticString(AtlasDeviceVersion deviceVersion) {
        switch (deviceVersion) {
            case ATLAS_DEVICE_VERSION_V1:
                return "V1";
            case ATLAS_DEVICE_VERSION_V2:
                return "V2";
            case ATLAS_DEVICE_VERSION_V2X:
                return "V2.5";
            default:
                return "unknown";
        }
    }
}
