/*
 * Exposes a configuration store, an environment and a configuration list.
 */
package unnamed;

import java.util.ArrayList;

public interface ConfigurationProvider2 {
   LabeledValue2 getConfigStore();

   Environment getEnvironment();

   ArrayList getConfigurations();
}
