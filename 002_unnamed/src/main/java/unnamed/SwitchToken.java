/*
 * A MatrixGroup whose only override reports the name "switch".
 */
package unnamed;

public final class SwitchToken extends MatrixGroup {
    @Override
    public final String getName() {
        return "switch";
    }
}
