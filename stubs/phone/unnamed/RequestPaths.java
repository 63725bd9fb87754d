package unnamed;

/** Part of the Branch SDK stand-in (io/branch/referral/Branch.java): the paths of Branch's event requests. */
public final class RequestPaths {

    /** A standard event (PURCHASE, SUBSCRIBE ...). */
    public static final int TRACK_STANDARD_EVENT = 6;

    /** An event under the app's own name. */
    public static final int TRACK_CUSTOM_EVENT = 7;

    private RequestPaths() {
    }

    public static String nameOf(int path) {
        switch (path) {
            case TRACK_STANDARD_EVENT:
                return "v2/event/standard";
            case TRACK_CUSTOM_EVENT:
                return "v2/event/custom";
            default:
                throw new IllegalArgumentException("No request path " + path);
        }
    }
}
