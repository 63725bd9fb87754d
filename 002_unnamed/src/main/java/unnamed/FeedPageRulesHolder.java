/*
 * Holds a single FeedPageRules_Factory, created once when the class loads.
 */
package unnamed;

import com.pelritor.activityfeed.domain.policy.FeedPageRules_Factory;

public abstract class FeedPageRulesHolder {
   public static final FeedPageRules_Factory feedPageRulesFactory = new FeedPageRules_Factory();
}
