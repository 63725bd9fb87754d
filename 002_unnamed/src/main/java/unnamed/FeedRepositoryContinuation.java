/*
 * Continuation for ActivityFeedRepositoryImpl.loadPage. Its fields keep the query, items, page
 * rules, page data, next query, data source, page index and page size across suspensions.
 */
package unnamed;

import com.pelritor.activityfeed.data.ActivityFeedRepositoryImpl;
import com.pelritor.activityfeed.data.local.FeedLocalDataSource;
import com.pelritor.activityfeed.domain.policy.FeedPageRules;

import java.util.List;

public final class FeedRepositoryContinuation extends eb2 {
   public FeedQuery query;
   public List items;
   public FeedPageRules pageRules;
   public FeedPageData pageData;
   public FeedQuery nextQuery;
   public FeedLocalDataSource localDataSource;
   public int pageIndex;
   public int pageSize;
   public Object result;
   public int label;
   public final ActivityFeedRepositoryImpl repository;

   public FeedRepositoryContinuation(ActivityFeedRepositoryImpl repository, eb2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.repository.loadPage(null, this);
      // A suspension marker is passed up unchanged, and any finished value is boxed in
      // OutcomeValue, so the two cases stay distinguishable to the caller.
      return outcome == vh2.COROUTINE_SUSPENDED ? outcome : new OutcomeValue(outcome);
   }
}
