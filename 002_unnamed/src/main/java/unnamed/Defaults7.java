/*
 * Holds one shared default style constant, fixed to NodeRecompose.H.
 */
package unnamed;

public abstract class Defaults7 {
    public static final NodeRecompose DEFAULT_STYLE = NodeRecompose.H;
}
