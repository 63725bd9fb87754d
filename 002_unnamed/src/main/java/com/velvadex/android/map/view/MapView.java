/*
 * A map container that stacks its child views in a fixed order (a hidden placeholder, the Google
 * map view, a transparent overlay, and a top-right button row holding a hidden find-me button) and
 * passes most map operations on to registered plugins. Each public setter walks the plugin list,
 * picks plugins by interface type and returns this so that calls can be chained. Follow mode is
 * shared state: the find-me button turns it on and cycles the tracking-up flag, and a long enough
 * drag on the map turns it off. Each touch-down seen on the map stamps a time that holds back
 * camera-location moves for one second. Camera-location and route updates are posted to the map
 * view and dropped if it has not yet been laid out.
 */
package com.velvadex.android.map.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.velvadex.android.R;
import com.velvadex.android.common.Utils;
import com.velvadex.android.common.util.ColorUtil;
import com.velvadex.android.map.plugin.CompassPlugin;
import com.velvadex.android.map.plugin.LocationPlugin;
import com.velvadex.android.map.plugin.RecordingPlugin;
import com.velvadex.android.map.plugin.RoutePlugin;
import com.velvadex.android.map.view.google.GoogleMapView;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.premium.livetracking.LiveTracking;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.CameraPlugin;
import unnamed.LiveTrackingPlugin;
import unnamed.MapPlugin;
import unnamed.MapViewCallback;

/**
 * Subclasses supply the lifecycle methods. Only subclasses of GoogleMapView get a map child; for
 * any other subclass mapContent stays null.
 */
public abstract class MapView extends RelativeLayout {

    /**
     * Set by the find-me button and by setFollowingLocationUpdates, and cleared when a drag on the
     * map goes past 150 pixels.
     */
    private boolean isFollowingLocationUpdates;
    /**
     * Only ever set to true while following is on, and turning following off clears it, so the
     * pair (not following, tracking up) is never reached through this class.
     */
    private boolean isCameraTrackingUp;
    /**
     * Uptime in milliseconds of the last touch-down seen on the map; setCameraLocation skips
     * plugin camera moves until more than 1000 ms have passed since it.
     */
    private long touchTimeout;

    /**
     * Notified after a find-me click has already updated the follow state; null skips the
     * notification.
     */
    protected MapViewCallback callback;
    protected ImageView findMeButton;

    /**
     * Read by the map's touch interception; when false, pinch tracking and drag detection are
     * skipped, so a drag no longer stops following.
     */
    public boolean isGesturesEnabled = true;
    /**
     * When true, the map asks its parent not to intercept touches between down and up, so an
     * enclosing scrolling view does not take the gesture.
     */
    public boolean isTouchOverride = false;
    /**
     * Kept in the order of include calls, with duplicates allowed; every forwarding method walks
     * this list, so a plugin added twice is called twice.
     */
    protected final List<MapPlugin> plugins = new ArrayList<>();

    private View mapContent;
    private View disabledContent;
    private View blurOverlay;

    private LinearLayout buttonsContent;
    private TextView title;
    private TextView description;

    /**
     * Nothing in this class calls these lifecycle methods except onMapViewAdded.
     */
    public abstract void onCreate(Bundle savedInstanceState);
    public abstract void onSaveInstanceState(Bundle outState);
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onLowMemory();
    public abstract void onDestroy();
    /**
     * Called from the constructor right after the map view is attached, so an override runs before
     * the subclass's own field initializers.
     */
    public abstract void onMapViewAdded(View view);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Children added later draw on top, giving placeholder, map, overlay and buttons from
        // bottom to top; the button row must exist before the find-me button is added to it.
        setupDisabledContent(context);
        setupMapView(context);
        setupBlurOverlay(context);
        setupButtonContent(context);
        setupFindMeButton(context);
    }

    /**
     * Builds a vertical, centred placeholder with an icon, an empty title and the no-map text; it
     * starts out GONE and is kept in disabledContent.
     */
    private void setupDisabledContent(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setVisibility(View.GONE);

        ImageView shoe = new ImageView(context);
        shoe.setPadding(0, Utils.calculateDpiPixels(context, 10), 0, 0);
        shoe.setImageResource(R.drawable.workout_icon);

        title = new TextView(context);
        // The top padding is converted from 5 dp, but the bottom padding of 10 is in raw pixels.
        title.setPadding(0, Utils.calculateDpiPixels(context, 5), 0, 10);
        title.setGravity(Gravity.CENTER);

        description = new TextView(context);
        description.setGravity(Gravity.CENTER);
        description.setText(R.string.noMap);

        linearLayout.addView(shoe);
        linearLayout.addView(title);
        linearLayout.addView(description);

        this.addView(linearLayout);

        disabledContent = linearLayout;
    }

    private void setupFindMeButton(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        int leftRightMargin = (int) (15f * scale);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(leftRightMargin, 0, 0, 0);

        findMeButton = new ImageView(context);
        findMeButton.setContentDescription(context.getString(R.string.findLocation));
        findMeButton.setBackgroundResource(R.drawable.map_button);
        findMeButton.setImageResource(R.drawable.ic_location_current_foreground_primary);

        final float findMeDensity = findMeButton.getContext().getResources().getDisplayMetrics().density;
        // Sizes are dp times density, truncated to int; at density 2.0 the padding is 20 px on
        // each side and the size values are 80 px and 30 px.
        int padding = (int) (10f * findMeDensity);

        int dimen = (int) (40f * findMeDensity);
        int size = (int) (15f * findMeDensity);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen, dimen);
        params.setMargins(size, 0, 0, 0);

        findMeButton.setLayoutParams(params);
        findMeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        findMeButton.invalidate();
        findMeButton.setPadding(padding, padding, padding, padding);
        // These wrap-content params, with a 15 dp left margin, are the ones in effect because they
        // are applied after the fixed-size params.
        findMeButton.setLayoutParams(layoutParams);

        findMeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the follow states: plain following goes to tracking-up with the compass
                // icon, tracking-up goes back to plain following, and not following starts
                // following; the callback fires on every click.
                if (isFollowingLocationUpdates && !isCameraTrackingUp) {
                    isCameraTrackingUp = true;
                    findMeButton.setImageResource(R.drawable.ic_location_compass_foreground_primary);
                } else if (isFollowingLocationUpdates) {
                    isCameraTrackingUp = false;
                    findMeButton.setImageResource(R.drawable.ic_location_current_foreground_primary);
                } else if (!isCameraTrackingUp) {
                    setFollowingLocationUpdates(true);
                    findMeButton.setImageResource(R.drawable.ic_location_current_foreground_primary);
                }

                if (callback != null) {
                    callback.onFindMeButtonClicked();
                }
            }
        });

        // Stays hidden until setFindMeButtonVisibility(true).
        findMeButton.setVisibility(View.GONE);

        buttonsContent.addView(findMeButton);
    }

    private void setupButtonContent(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        int leftRightMargin = (int) (15f * scale);

        // Anchored to the top-right of this layout with 15 dp margins on all sides; the
        // LinearLayout keeps its default horizontal orientation, so buttons added to it form a
        // row.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(leftRightMargin, leftRightMargin, leftRightMargin, leftRightMargin);
        layoutParams.addRule(ALIGN_PARENT_TOP);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);

        buttonsContent = new LinearLayout(context);
        buttonsContent.setLayoutParams(layoutParams);

        this.addView(buttonsContent);
    }

    private void setupMapView(Context context) {
        // Without a map child, isMapReady stays false and the two posting methods return before
        // posting anything.
        if (this instanceof GoogleMapView) {
            GoogleMapOptions options = new GoogleMapOptions();

            int background;

            // The map background comes from the theme attribute; any exception falls back to the
            // theme's windowBackground data, or to white if that attribute does not resolve.
            try {
                background = ColorUtil.getColorFromAttribute(context, R.attr.baselayer_midground);

            } catch (Exception e) {
                TypedValue typedValue = new TypedValue();
                background = context.getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true) ? typedValue.data : Color.WHITE;
            }

            options.backgroundColor(background);

            // Anonymous subclass of the Google MapView that watches touches to end follow mode on
            // a drag, without consuming any events itself.
            mapContent = new com.google.android.gms.maps.MapView(context, options) {
                // Only records whether a pinch is in progress; returning true from onScaleBegin
                // lets the detector go on tracking the gesture.
                public class MyOnScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        return false;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        isScaleTouch = true;

                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        isScaleTouch = false;
                    }
                }

                // Created on the first intercepted event and reused after that.
                private ScaleGestureDetector scaleGestureDetector;
                private boolean isScaleTouch;
                // True from a recorded down point until the gesture ends, a pinch starts, or a
                // drag turns following off.
                private boolean isObservingTouch;
                private MotionEvent.PointerCoords downCoordinates = new MotionEvent.PointerCoords();
                private MotionEvent.PointerCoords currCoordinates = new MotionEvent.PointerCoords();

                // Straight-line distance in raw pixels between the down position and the current
                // position of the first pointer; for down (100,100) and current (220,200) it is
                // sqrt(14400+10000), about 156.
                private double calculateDragDistance() {
                    return Math.sqrt(
                            (double) ((downCoordinates.x-currCoordinates.x) * (downCoordinates.x-currCoordinates.x))
                                    + ((downCoordinates.y-currCoordinates.y) * (downCoordinates.y-currCoordinates.y))
                    );
                }

                // Shows the plain location icon and turns following off, which also clears
                // tracking-up; stopping observation makes the next move set a new baseline.
                private void disableFollowingLocationUpdates() {
                    findMeButton.setImageResource(R.drawable.ic_location_foreground_primary);
                    setFollowingLocationUpdates(false);
                    isObservingTouch = false;
                }

                // Records the start point of a drag and stamps touchTimeout, which holds off
                // camera-location moves for the next second.
                private void observeDown(MotionEvent motionEvent) {
                    isObservingTouch = true;
                    touchTimeout = SystemClock.uptimeMillis();
                    motionEvent.getPointerCoords(0, downCoordinates);
                }

                @Override public boolean dispatchTouchEvent(MotionEvent ev) {
                    if (isTouchOverride) {
                        // Only DOWN and UP change the parent's interception; every event,
                        // including these two, still reaches the map through super.
                        switch (ev.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_UP:
                                getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }

                        return super.dispatchTouchEvent(ev);
                    }
                    
                    return super.dispatchTouchEvent(ev);
                }

                // Sees every touch before the map does and always returns false, so the map keeps
                // receiving the whole gesture.
                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    if (!isGesturesEnabled) {
                        return false;
                    }

                    if (scaleGestureDetector == null) {
                        scaleGestureDetector = new ScaleGestureDetector(getContext(), new MyOnScaleGestureListener());
                    }

                    // Fed every event so it can spot a pinch; while a pinch is active, drag
                    // tracking is dropped, so pinching never stops following.
                    scaleGestureDetector.onTouchEvent(ev);

                    if (isScaleTouch) {
                        isObservingTouch = false;
                        return false;
                    }

                    switch(ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            observeDown(ev);
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // A move with no baseline, for example after a pinch ends or after
                            // following was turned off, takes its position as a new down point and
                            // restamps touchTimeout.
                            if (isObservingTouch) {
                                ev.getPointerCoords(0, currCoordinates);

                                // The threshold is in raw pixels, not dp; in the example above,
                                // 156 is greater than 150, so following is turned off.
                                if (calculateDragDistance() > 150) {
                                    disableFollowingLocationUpdates();
                                }

                            } else {
                                observeDown(ev);
                            }

                            break;

                        case MotionEvent.ACTION_UP:
                            isObservingTouch = false;
                            break;
                    }

                    return false;
                }
            };

            this.addView(mapContent);

            onMapViewAdded(mapContent);
        } else {
            AppLog.error("unable to setup map view. no known instance of map service available (", this.getClass().getName(), ")");
        }
    }

    /**
     * A full-size FrameLayout with no background, drawn above the map and below the buttons, so it
     * stays see-through.
     */
    private void setupBlurOverlay(Context context) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        blurOverlay = new FrameLayout(context);
        blurOverlay.setLayoutParams(layoutParams);
        blurOverlay.setBackground(null);

        this.addView(blurOverlay);
    }

    /**
     * Ready means the map view exists and has been laid out with nonzero width and height; both
     * are 0 before the first layout pass.
     */
    public final boolean isMapReady() {
        return !(mapContent == null || mapContent.getWidth() == 0 || mapContent.getHeight() == 0);
    }

    ///
    /// Control
    ///
    public MapView setCallback(MapViewCallback callback) {
        this.callback = callback;
        return this;
    }

    public MapView setFindMeButtonVisibility(boolean visible) {
        findMeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public MapView setGesturesEnabled(boolean isGesturesEnabled) {
        // Stores the flag read by touch interception and pushes it to plugins already included;
        // plugins added later through include do not get it.
        this.isGesturesEnabled = isGesturesEnabled;
        for (MapPlugin plugin : plugins) {
            plugin.setGesturesEnabled(this.isGesturesEnabled);
        }
        return this;
    }

    public MapView setTouchOverride(boolean is) {
        this.isTouchOverride = is;
        return this;
    }

    public MapView setFollowingLocationUpdates(boolean isFollowingLocationUpdates) {
        // Turning following off also clears tracking-up; turning it on leaves tracking-up as it
        // was.
        this.isFollowingLocationUpdates = isFollowingLocationUpdates;

        if (!isFollowingLocationUpdates) {
            isCameraTrackingUp = false;
        }

        return this;
    }

    ///
    /// Plugins
    ///
    public MapView include(MapPlugin plugin) {
        // No duplicate check, and no earlier setting is replayed to a plugin added here.
        plugins.add(plugin);
        return this;
    }

    ///
    /// Reset
    ///
    public MapView reset() {
        // Resets every plugin, unlike clearRoute, which resets only route plugins.
        for (MapPlugin plugin : plugins) {
            plugin.reset();
        }

        return this;
    }

    ///
    /// Map
    ///
    public MapView setMapPadding(int left, int top, int right, int bottom) {
        // Forwarded at once to every plugin, whether or not the map is ready; only camera-location
        // and route updates wait for layout.
        for (MapPlugin plugin : plugins) {
            plugin.updatePadding(left, top, right, bottom);
        }

        return this;
    }

    public MapView setMapType(MapType mapType) {
        for (MapPlugin plugin : plugins) {
            plugin.setMapType(mapType);
        }

        return this;
    }

    ///
    /// Location
    ///
    public MapView setLocation(Location location) {
        // Dispatch goes by interface, so a plugin that implements several plugin interfaces
        // receives each matching call.
        for (MapPlugin plugin : plugins) {
            if (plugin instanceof LocationPlugin) {
                ((LocationPlugin)plugin).updateLocation(location);
            }
        }

        return this;
    }

    public MapView setAccuracy(float accuracy) {
        for (MapPlugin plugin : plugins) {
            if (plugin instanceof LocationPlugin) {
                ((LocationPlugin)plugin).updateAccuracy(accuracy);
            }
        }

        return this;
    }

    public MapView setBearing(float bearing) {
        // Reaches only CompassPlugin instances; the camera's bearing goes through setCameraBearing
        // instead.
        for (MapPlugin plugin : plugins) {
            if (plugin instanceof CompassPlugin) {
                ((CompassPlugin)plugin).updateBearing(bearing);
            }
        }

        return this;
    }

    ///
    /// Camera
    ///
    public boolean isFollowingLocationUpdates() {
        return isFollowingLocationUpdates;
    }

    public boolean isCameraTrackingUp() {
        return isCameraTrackingUp;
    }

    /**
     * Unlike setCameraLocation, this runs at once and ignores both map readiness and the touch
     * timeout.
     */
    public MapView setCameraBearing(final Location location, final Float zoom, final boolean animated) {
        for (MapPlugin plugin : plugins) {
            if (plugin instanceof CameraPlugin) {
                ((CameraPlugin)plugin).updateCameraBearing(location, zoom, animated);
            }
        }

        return this;
    }

    public MapView setCameraLocation(final Location location, final Float zoom, final boolean animated) {
        if (mapContent == null) {
            return this;
        }

        // Posting defers the update to the view's message queue, after any pending layout; if the
        // map still has no size at that point, the update is dropped, not retried.
        mapContent.post(new Runnable() {
            @Override
            public void run() {
                if (!isMapReady()) {
                    return;
                }

                // Skips camera moves within one second of the last touch-down; a down at uptime
                // 5000 blocks a run at 5800 (800 ms) and allows one at 6100 (1100 ms).
                if (SystemClock.uptimeMillis() - touchTimeout > 1000) {
                    for (MapPlugin plugin : plugins) {
                        if (plugin instanceof CameraPlugin) {
                            ((CameraPlugin)plugin).updateCameraLocation(location, zoom, animated);
                        }
                    }
                }
            }
        });

        return this;
    }

    ///
    /// Route
    ///
    public MapView setRecordingLocationUpdates(boolean isRecordingLocationUpdates) {
        // Recording updates go straight to the plugins without waiting for layout, unlike
        // setRoute.
        for (MapPlugin plugin : plugins) {
            if (plugin instanceof RecordingPlugin) {
                ((RecordingPlugin)plugin).setRecordingLocationUpdates(isRecordingLocationUpdates);
            }
        }

        return this;
    }

    public MapView setRecordedLocations(List<Location> locations) {
        for (MapPlugin plugin : plugins) {
            if (plugin instanceof RecordingPlugin) {
                ((RecordingPlugin)plugin).updateLocations(locations);
            }
        }

        return this;
    }

    public MapView setRoute(final List<Location> locations) {
        if (mapContent == null) {
            return this;
        }

        // Same post-then-check pattern as setCameraLocation, but without the touch timeout.
        mapContent.post(new Runnable() {
            @Override
            public void run() {
                if (!isMapReady()) {
                    return;
                }

                for (MapPlugin plugin : plugins) {
                    if (plugin instanceof RoutePlugin) {
                        ((RoutePlugin)plugin).update(locations);
                    }
                }
            }
        });

        return this;
    }

    public MapView clearRoute() {
        for (MapPlugin plugin : plugins) {
            // Uses the general reset, called on route plugins only.
            if (plugin instanceof RoutePlugin) {
                plugin.reset();
            }
        }

        return this;
    }

    ///
    /// Live Tracking
    ///
    public MapView setLiveTrackings(List<LiveTracking> liveTrackings) {
        // The live-tracking list and marker updates reach only LiveTrackingPlugin instances and
        // are forwarded at once.
        for (MapPlugin plugin : plugins) {
            if (plugin instanceof LiveTrackingPlugin) {
                ((LiveTrackingPlugin)plugin).update(liveTrackings);
            }
        }

        return this;
    }

    public MapView setLiveTrackingMarker(String trackingKey, Bitmap image) {
        for (MapPlugin plugin : plugins) {
            if (plugin instanceof LiveTrackingPlugin) {
                ((LiveTrackingPlugin)plugin).updateMarker(trackingKey, image);
            }
        }

        return this;
    }
}
