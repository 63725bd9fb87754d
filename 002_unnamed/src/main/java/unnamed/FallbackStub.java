/*
 * Stands in for a conversation data source that has not been set up, answering every call with the
 * shared NOT_INITIALIZED error in one of four ways. observeUpdates and loadSettings throw the
 * error. Most methods that fetch, create, send or rate wrap it in a FailureResult. Methods that
 * only cause a side effect return Unit, or simply return when they are void. loadHistory returns
 * null. No method reads or writes instance state, so the single INSTANCE serves every caller.
 */
package unnamed;

import kotlin.Unit;

public final class FallbackStub implements ConversationDataSource {
   public static final FallbackStub INSTANCE = new FallbackStub();

   /**
    * Callers get the error thrown instead of a stream, so a subscription fails immediately rather
    * than silently receiving nothing.
    */
   @Override
   public AuthStorage observeUpdates() {
      throw sneakyThrow(DataSourceErrors.NOT_INITIALIZED);
   }

   /**
    * Completes with Unit, so the caller gets no page loaded and no failure reported.
    */
   @Override
   public Object fetchPage(int page, Continuation2 continuation) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
      return Unit.INSTANCE;
   }

   /**
    * The failure carries the same error object every time, so callers can compare it by identity
    * with DataSourceErrors.NOT_INITIALIZED.
    */
   @Override
   public Object fetchConversations(Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   @Override
   public Object updateMessage(String id, EssentialMessageData data, Continuation2 continuation) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
      return Unit.INSTANCE;
   }

   @Override
   public Object deleteMessage(String id, Continuation2 continuation) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
      return Unit.INSTANCE;
   }

   /**
    * Like getConversation, deleteConversation and createConversation, this builds the
    * FailureResult straight from the shared error.
    */
   @Override
   public Object createUser(CallbackContinuation continuation) {
      return new FailureResult(DataSourceErrors.NOT_INITIALIZED);
   }

   @Override
   public Object fetchMessages(int count, boolean flag, Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   @Override
   public Object fetchByKey(String key, Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   /**
    * No listener is stored, so it never receives events, and later removal calls have nothing to
    * remove.
    */
   @Override
   public void addListener(ConversationListener listener) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
   }

   @Override
   public Object setTypingStatus(Integer id, String status, Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   @Override
   public void removeSubscriber(SessionEventListener sessionEventListener) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
   }

   @Override
   public Object fetchById(String id, Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   @Override
   public Object uploadAttachment(ActivityType2 attachment, String id, Continuation2 continuation) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
      return Unit.INSTANCE;
   }

   @Override
   public Object fetchTypingStatus(Integer id, Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   /**
    * The only method that answers with null instead of Unit, a failure or an exception. Callers
    * must treat null as meaning no history.
    */
   @Override
   public Object loadHistory(SuspendContinuation continuation) {
      return null;
   }

   @Override
   public Object sendMessage(EssentialMessageData data, String id, Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   /**
    * Throws like observeUpdates, so loading settings reaches the caller's exception handling
    * instead of returning a result.
    */
   @Override
   public Object loadSettings(SuspendContinuation continuation) {
      throw sneakyThrow(DataSourceErrors.NOT_INITIALIZED);
   }

   @Override
   public Object updateRating(String id, double rating, Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   @Override
   public Object getConversation(int id, Continuation2 continuation) {
      return new FailureResult(DataSourceErrors.NOT_INITIALIZED);
   }

   @Override
   public Object subscribe(ConversationList conversations, CallbackContinuation continuation) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
      return Unit.INSTANCE;
   }

   @Override
   public Object deleteConversation(String id, Continuation2 continuation) {
      return new FailureResult(DataSourceErrors.NOT_INITIALIZED);
   }

   @Override
   public Object markRead(Integer id, Continuation2 continuation) {
      NotInitializedError error = DataSourceErrors.NOT_INITIALIZED;
      String logMessage = error.logMessage;
      int level = LogConfig.level;
      return new FailureResult(error);
   }

   @Override
   public void removeListener(SessionEventListener sessionEventListener) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
   }

   /**
    * Like the other side-effect methods, refreshing completes with Unit and changes nothing.
    */
   @Override
   public Object refresh(Continuation2 continuation) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
      return Unit.INSTANCE;
   }

   @Override
   public Object createConversation(String first, String second, Continuation2 continuation) {
      return new FailureResult(DataSourceErrors.NOT_INITIALIZED);
   }

   @Override
   public Object clearCache(Continuation2 continuation) {
      String logMessage = DataSourceErrors.NOT_INITIALIZED.logMessage;
      int level = LogConfig.level;
      return Unit.INSTANCE;
   }

   // Throws the given throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so a checked error passes the
      // compiler. The declared return type lets callers write throw sneakyThrow(...), although the
      // method never returns.
      throw (T) thrown;
   }
}
