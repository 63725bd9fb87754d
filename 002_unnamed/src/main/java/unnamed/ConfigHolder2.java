/*
 * Holds two callbacks and a config value copied from a Constraints object, and toBuilder turns
 * them back into a new Constraints. The casts throw if the source fields hold other types.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConfigHolder2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final ConfigValue config;

    public ConfigHolder2(Constraints constraints) {
        this.onPrimary = (Function0) constraints.onPrimary;
        this.onSecondary = (Function0) constraints.onSecondary;
        this.config = (ConfigValue) constraints.config;
    }

    public final Constraints toBuilder() {
        Constraints constraints = new Constraints((byte) 15);
        constraints.onPrimary = this.onPrimary;
        constraints.onSecondary = this.onSecondary;
        constraints.config = this.config;
        return constraints;
    }
}
