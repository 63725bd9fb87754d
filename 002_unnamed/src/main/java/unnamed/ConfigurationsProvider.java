/*
 * A serializable source whose getConfigurations returns a list of configurations.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public interface ConfigurationsProvider extends Serializable {
   List getConfigurations();
}
