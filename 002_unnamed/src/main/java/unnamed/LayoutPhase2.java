package unnamed;

/**
 * Layout pass phases: measuring and laying out, each with a lookahead variant, or idle.
 */
public enum LayoutPhase2 {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
