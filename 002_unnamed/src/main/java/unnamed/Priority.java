package unnamed;

/**
 * compareTo follows declaration order, so IMMEDIATE sorts before LOW; reordering changes that.
 */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW

}
