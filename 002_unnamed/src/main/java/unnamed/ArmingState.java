/*
 * Lists the arming and sequence states a device can report, plus an UNKNOWN fallback.
 */
package unnamed;

public enum ArmingState {
   DISABLED,
   ACTIVITY_MODE_ENABLED,
   RSC_MODE_ENABLED,
   ARMED,
   STARTED,
   STOP_SEQUENCE_STARTED,
   UNKNOWN;
}
