/*
 * Mutable holder of three flags and an integer level, with no logic of its own.
 */
package unnamed;

public final class OptionsState {
    public boolean visible;
    public boolean enabled;
    public boolean pinned;
    public int level;
}
