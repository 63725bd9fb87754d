/*
 * Five park states, ordered from CPU_ACQUIRED to TERMINATED.
 */
package unnamed;

public enum ParkState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED
}
