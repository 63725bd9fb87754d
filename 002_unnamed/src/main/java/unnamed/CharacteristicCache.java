package unnamed;

import java.util.HashMap;

/**
 * The characteristic values a connection last read from its device, by characteristic UUID.
 */
public final class CharacteristicCache {
    public HashMap values;
}
