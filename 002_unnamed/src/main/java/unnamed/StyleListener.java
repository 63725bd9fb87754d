/*
 * Listener joining tick and fragment callbacks; onTick and onMetadata do nothing unless
 * overridden.
 */
package unnamed;

public interface StyleListener extends TickListener, FragmentCallbacks {

    @Override
    default void onTick(long j) {
    }

    default void onMetadata(ConfigKey metadata) {}
}
