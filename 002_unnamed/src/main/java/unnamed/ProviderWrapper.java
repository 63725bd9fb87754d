/*
 * Decorates a delegate factory: each created QueryCriteria has its valueSource wrapped in a
 * ServiceHandler around a new helper object, and close is forwarded.
 */
package unnamed;

public final class ProviderWrapper extends ViewModelFactory {
   public final ConnectionConfig delegate;

   public ProviderWrapper(ConnectionConfig delegate) {
      this.delegate = delegate;
   }

   @Override
   public final QueryCriteria createViewModel(Class modelClass) {
      QueryCriteria criteria = this.delegate.create(modelClass);
      SqlMergeVisitor visitor = new SqlMergeVisitor((byte) 4);
      // The existing valueSource becomes the handler's inner source rather than being discarded.
      criteria.valueSource = new ServiceHandler(visitor, criteria.valueSource, (byte) 17);
      return criteria;
   }

   @Override
   public final QueryCriteria createViewModelWithExtras(Class modelClass, LazyValue... extras) {
      QueryCriteria criteria = this.delegate.createWithExtras(modelClass, extras);
      MediaSourceFactory factory = new MediaSourceFactory((byte) 3);
      criteria.valueSource = new ServiceHandler(factory, criteria.valueSource, (byte) 17);
      return criteria;
   }

   @Override
   public final void close() {
      this.delegate.close();
   }
}
