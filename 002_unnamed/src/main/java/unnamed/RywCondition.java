/*
 * Condition with an id, tested against nested maps of RywData.
 */
package unnamed;

import java.util.Map;

public interface RywCondition {
    String getId();

    boolean isMet(Map<String, ? extends Map<RywKey, RywData>> allRywData);

    RywData getRywData(Map<String, ? extends Map<RywKey, RywData>> allRywData);
}
