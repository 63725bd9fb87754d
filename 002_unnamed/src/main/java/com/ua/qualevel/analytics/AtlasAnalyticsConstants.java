/*
 * Groups the fixed strings for analytics event logging into five nested holders: Category, Action,
 * View, Label and Event. Each member is a public static final String, so callers read values
 * without an instance. In this document, AtlasAnalyticsUtil reports every view event under
 * Category.ATLAS_VIEWS, and its getLabelForStatus returns Label.OUT_OF_RANGE,
 * Label.DEVICE_INITIATED or Label.USER_INITIATED. Many values recur across groups with identical
 * text, for example "Jump Test Start" in both Category and View, so a value alone does not show
 * which group it came from.
 */
package com.ua.qualevel.analytics;

/**
 * All the atlas Analytics event logging should be done
 * using the constants associated with this class.
 */
public class AtlasAnalyticsConstants {

    /**
     * A class for specifying the Category for an event.
     */
    public static class Category {

        /**
         * All Atlas views under List<<View>> should go to this category
         */
        public static final String ATLAS_VIEWS = "Atlas Views";

        /**
         * Lower snake case, like ATLAS_OOBE below, while most categories are title case; any
         * change of case or spacing produces a different string, so keep the text exactly as is.
         */
        public static final String DEVICE_ATLAS = "device_atlas";

        public static final String ATLAS_CONNECT = "Atlas Connect";
        public static final String ATLAS_OOBE = "atlas_oobe";

        /**
         * These three hold the same text as the View constants of the same names.
         */
        public static final String ATLAS_FATIGUE_REPORT = "Fatigue Report";
        public static final String ATLAS_FATIGUE_INSIGHT = "Fatigue Insight";
        public static final String ATLAS_SELF_REPORTED_MEASURES = "Self-Reported Measures";

        /**
         * The twelve jump test categories from here through ATLAS_JUMP_TEST_PAUSED hold exactly
         * the same set of values as View's jump test entries, though the last two appear in the
         * other order there.
         */
        public static final String ATLAS_JUMP_TEST_START = "Jump Test Start";
        public static final String ATLAS_JUMP_TEST_CALCULATING = "Jump Test Calculating";
        public static final String ATLAS_JUMP_TEST_RESULTS = "Jump Test Results";
        public static final String ATLAS_MOVE_YOUR_SHOES = "Move Your Shoes";
        public static final String ATLAS_LOST_SHOE_CONNECTION = "Lost Shoe Connection";
        public static final String ATLAS_REDO_JUMPS = "Redo Jumps";
        public static final String ATLAS_NO_JUMPS_DETECTED = "No Jumps Detected";
        public static final String ATLAS_JUMP_TEST_COUNTDOWN = "Jump Test Countdown";
        public static final String ATLAS_JUMP_TEST_IN_PROGRESS = "Jump Test In Progress";
        public static final String ATLAS_JUMP_TEST_CAROUSEL = "Jump Test Carousel";
        /**
         * Same text as Action.CANCEL_JUMP_TEST, so the category and the action of a cancel event
         * read alike.
         */
        public static final String ATLAS_CANCEL_JUMP_TEST = "Cancel Jump Test";
        public static final String ATLAS_JUMP_TEST_PAUSED = "Jump Test Paused";

        /**
         * ATLAS_JUMP_DETAILS and ATLAS_JUMP_LOG match Action.JUMP_DETAILS and Action.JUMP_LOG by
         * text.
         */
        public static final String ATLAS_JUMP_DETAILS = "Jump Details";
        public static final String ATLAS_JUMP_LOG = "Jump Log";
    }

    /**
     * A class for specifying the Action for an event
     */
    public static class Action {

        /** All Accept/Confirm Buttons **/
        public static final String OK = "Ok";

        /** How to Jump Accept Button **/
        public static final String CANCEL_JUMP_TEST = "Cancel Jump Test";

        /** No/dismiss Buttons **/
        public static final String DISMISS = "Dismiss";
        public static final String TRY_AGAIN = "Try Again";

        /** Jump Details **/
        public static final String FATIGUE_REPORT = "Fatigue Report";
        public static final String TRACK_A_WORKOUT = "Track a Workout";
        public static final String JUMP_LOG = "Jump Log";

        /** Jump Log */
        public static final String JUMP_DETAILS = "Jump Details";

        /** Fatigue Report Navigations */
        public static final String BACK = "Back";
        public static final String SAVE = "Save";

        /** Fatigue Report Navigations */
        public static final String VIEW_FATIGUE_REPORT = "View Fatigue Report";

        /** Confirm Jump Test Buttons */
        public static final String YES = "Yes";
        public static final String NO = "No";

        /** Jump Test Views */
        public static final String REDO_JUMPS = "Redo Jumps";
        /**
         * CONTINUE through AUDIO_PREFERENCE have no Category or View with the same text, unlike
         * REDO_JUMPS just above, which matches Category.ATLAS_REDO_JUMPS.
         */
        public static final String CONTINUE = "Continue";
        public static final String START_TEST = "Start Test";
        public static final String PAUSE = "Pause";
        public static final String RESUME = "Resume";
        public static final String DONE = "Done";
        public static final String HOW_TO_JUMP = "How to Jump";
        public static final String JUMP_SCORE_INFO = "Jump Score Info";
        public static final String AUDIO_PREFERENCE = "Audio Preference";
    }

    /**
     * A view name given to AtlasAnalyticsUtil.trackViewAnalytics goes into the payload's viewName,
     * while the category of that event is always Category.ATLAS_VIEWS.
     */
    public static class View {

        /**
         * The only View value with no Category constant of the same text.
         */
        public static final String ATLAS_SHOE_SEARCH_TIMEOUT = "Shoe Search Timeout";

        public static final String ATLAS_FATIGUE_REPORT = "Fatigue Report";
        public static final String ATLAS_FATIGUE_INSIGHT = "Fatigue Insight";
        public static final String ATLAS_SELF_REPORTED_MEASURES = "Self-Reported Measures";

        public static final String ATLAS_JUMP_TEST_START = "Jump Test Start";
        public static final String ATLAS_JUMP_TEST_CALCULATING = "Jump Test Calculating";
        public static final String ATLAS_JUMP_TEST_RESULTS = "Jump Test Results";
        /**
         * The name lacks the final S but the value keeps it, matching
         * Category.ATLAS_MOVE_YOUR_SHOES.
         */
        public static final String ATLAS_MOVE_YOUR_SHOE = "Move Your Shoes";
        public static final String ATLAS_LOST_SHOE_CONNECTION = "Lost Shoe Connection";
        public static final String ATLAS_REDO_JUMPS = "Redo Jumps";
        public static final String ATLAS_NO_JUMPS_DETECTED = "No Jumps Detected";
        public static final String ATLAS_JUMP_TEST_COUNTDOWN = "Jump Test Countdown";
        public static final String ATLAS_JUMP_TEST_IN_PROGRESS = "Jump Test In Progress";
        public static final String ATLAS_JUMP_TEST_CAROUSEL = "Jump Test Carousel";
        public static final String ATLAS_JUMP_TEST_PAUSED = "Jump Test Paused";
        public static final String ATLAS_CANCEL_JUMP_TEST = "Cancel Jump Test";

        public static final String ATLAS_JUMP_DETAILS = "Jump Details";
        public static final String ATLAS_JUMP_LOG = "Jump Log";
    }

    /**
     * trackActionAnalytics copies a label into AnalyticsActionPayload.labelName, and
     * getLabelForStatus picks one of these for a BLE status code.
     */
    public static class Label {

        /** Adjust Shoe **/
        public static final String HOW_1 = "How 1";
        public static final String WHAT_3 = "What 3";
        public static final String HOW_2 = "How 2";
        public static final String WHEN_4 = "When 4";

        /** Jump Test Results */
        public static final String SUCCESSFUL = "Successful";
        public static final String EASY = "Easy";
        public static final String STEADY = "Steady";
        public static final String PUSH = "Push";

        /** Failure */
        public static final String FAILED_GCT = "Failed - GCT";
        /**
         * This value and FAILED_GCT put a spaced hyphen between status and reason, as do the three
         * TREND_ labels below.
         */
        public static final String FAILED_LESS_SIX_JUMPS = "Failed - <6 Jumps";
        public static final String TREND_EASY = "Trend - Easy";
        public static final String TREND_PUSH = "Trend - Push";
        public static final String TREND_STEADY = "Trend - Steady";

        /** Shoe Connection Timeout */
        public static final String TIMEOUT = "timeout";
        /**
         * The timeout, disconnect and pairing labels are lower snake case, while the result and
         * measure labels are title case.
         */
        public static final String SCAN_IN_PROGRESS = "scan_in_progress";
        /**
         * getLabelForStatus returns this for the GATT_CONN_TIMEOUT status; its text is also the
         * start of DEVICE_OUT_OF_RANGE's text.
         */
        public static final String OUT_OF_RANGE = "out_of_range";
        public static final String BLUETOOTH_OFF = "bluetooth_off";

        /** Self-Reported Measures Results */
        public static final String EMPTY = "Empty";
        public static final String BASELINE = "Baseline";
        public static final String BASELINING = "Baselining";
        public static final String REBASELINING = "Re-baselining";
        public static final String FILLED = "Filled";

        /** Disconnect */
        public static final String USER_INITIATED = "user_initiated";
        /**
         * getLabelForStatus returns this for GATT_CONN_TERMINATE_PEER_USER, and USER_INITIATED for
         * GATT_SUCCESS, which is what parseCallbackExceptionStatus gives for a null exception.
         */
        public static final String DEVICE_INITIATED = "device_initiated";

        /** Disconnect */
        public static final String DEVICE_OUT_OF_RANGE = "out_of_range_threshold_";

        /** Shoe Pairing Failure */
        public static final String NO_SHOES_FOUND = "no_shoes_found";
        public static final String MULTIPLE_SHOES_FOUND = "multiple_shoes_found";

        /** Redo Jumps */
        public static final String ADJUSTING = "Adjusting";
        public static final String TESTS_CAPTURED = "Tests Captured";
        public static final String TOOK_TEST_ALREADY = "Took Test Already";
    }

    /**
     * A class for specifying the event types for atlas analytics from the device
     * manager.
     */
    public static class Event {

        /**
         * Several values are worded unlike their names: SCANNING_STARTED is "scan_start",
         * SCAN_COMPLETED is "scan_success" and CONNECTION_FINISHED is "connected", so search by
         * value when tracing a logged event.
         */
        public static final String SCANNING_STARTED = "scan_start";
        public static final String SCAN_COMPLETED = "scan_success";
        public static final String SCAN_FAILED = "scan_failed";
        /**
         * The only title-case value in this group; every other Event value is lower snake case.
         */
        public static final String SCAN_ERROR = "Scan Error";
        public static final String CONNECTION_STARTED = "connecting";
        public static final String CONNECTION_FINISHED = "connected";
        public static final String DISCONNECT = "disconnect";

        /**
         * Gear creation values follow a _start, _success, _failed pattern; OOBE_REQUESTED is
         * "oobe_request", with OOBE_REQUEST_FAILED as its failure form.
         */
        public static final String GEAR_CREATION_STARTED = "gear_create_start";
        public static final String GEAR_CREATED = "gear_create_success";
        public static final String GEAR_CREATION_FAILED = "gear_create_failed";
        public static final String OOBE_REQUESTED = "oobe_request";
        public static final String OOBE_REQUEST_FAILED = "oobe_request_failed";

        /**
         * The four update events share the firmware_update_ prefix; FIRMWARE_CHECK stands apart
         * without it.
         */
        public static final String FIRMWARE_CHECK = "firmware_check";
        public static final String FIRMWARE_STARTED = "firmware_update_start";
        public static final String FIRMWARE_FINISHED = "firmware_update_finished";
        public static final String FIRMWARE_FAILED = "firmware_update_failed";
        public static final String FIRMWARE_CANCELED = "firmware_update_canceled";
    }
}
