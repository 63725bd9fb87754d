package unnamed;

/**
 * Where a friendship between two users stands, with the value the web API uses for it.
 */
public enum FriendshipStatus {
    NONE("none"),
    PENDING("pending"),
    ACTIVE("active");

    private final String value;

    FriendshipStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The status with this API value; NONE for a value it does not know.
     */
    public static FriendshipStatus fromString(String value) {
        for (FriendshipStatus status : values()) {
            if (status.value.equalsIgnoreCase(value)) {
                return status;
            }
        }
        return NONE;
    }
}
