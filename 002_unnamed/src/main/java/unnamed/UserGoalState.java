package unnamed;

/**
 * The state of a user goal, written to the API in lower case.
 */
public enum UserGoalState {
    ACTIVE,
    COMPLETED,
    ABANDONED;

    /**
     * The state with this name (any case), or null when none has it.
     */
    public static UserGoalState fromString(String state) {
        for (UserGoalState value : values()) {
            if (value.name().equalsIgnoreCase(state)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
