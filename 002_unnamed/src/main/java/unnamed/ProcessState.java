package unnamed;

/**
 * Declaration order fixes each constant's ordinal.
 */
public enum ProcessState {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED;
}
