/*
 * Layout phases: lookahead measurement and placement, then ordinary measurement and placement, in
 * ordinal order.
 */
package unnamed;

public enum LayoutPhase {
    LookaheadMeasurement,

    LookaheadPlacement,

    Measurement,

    Placement
}
