/*
 * Exposes StyleOption.DEFAULT as the shared default option.
 */
package unnamed;

public abstract class ThemeDefaults2 {
    public static final StyleOption defaultOption;


    static {
        StyleOption option = StyleOption.DEFAULT;
        defaultOption = option;
    }

}
