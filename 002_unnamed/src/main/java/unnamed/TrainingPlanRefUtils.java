package unnamed;

/**
 * Reads ids out of training plan hrefs.
 */
public final class TrainingPlanRefUtils {

    private TrainingPlanRefUtils() {
    }

    /**
     * The id an href ends with: "/v7.2/training/session/42/" gives 42.
     */
    public static long parseId(String href) {
        String[] parts = href.split("/");
        return Long.parseLong(parts[parts.length - 1]);
    }
}
