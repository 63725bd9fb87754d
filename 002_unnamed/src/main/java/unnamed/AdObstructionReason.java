/*
 * Four reasons an ad can be obstructed, as plain constants without fields.
 */
package unnamed;

public enum AdObstructionReason {
   VIDEO_CONTROLS,
   CLOSE_AD,
   NOT_VISIBLE,
   OTHER
}
