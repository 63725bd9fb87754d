package unnamed;

/**
 * Where suggested friends come from.
 */
public enum UserListType {
    MMF("mmf");

    private final String value;

    UserListType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
