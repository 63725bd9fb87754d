/*
 * Two phases, START and FINISH, with ordinals 0 and 1.
 */
package unnamed;

public enum TransitionPhase {
    START,
    FINISH
}
