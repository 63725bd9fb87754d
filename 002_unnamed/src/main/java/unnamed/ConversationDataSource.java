/*
 * Declares the conversation data operations: fetching, creating and deleting conversations and
 * messages, read and typing status, ratings, attachments, settings, history and cache clearing,
 * plus listener registration. Most methods take a trailing continuation argument and return
 * Object. subscribe, createUser and observeUpdates take none, and the three listener methods
 * return nothing.
 */
package unnamed;

public interface ConversationDataSource {
    Object subscribe(ConversationList conversationList, UserData userData);

    Object getConversation(int conversationId, Continuation2 continuation2);

    /**
     * Returns an AuthStorage directly, with no continuation involved.
     */
    AuthStorage observeUpdates();

    Object updateRating(String string, double d, Continuation2 continuation2);

    Object updateMessage(String string, EssentialMessageData essentialMessageData,
            Continuation2 continuation2);

    Object markRead(Integer integer, Continuation2 continuation2);

    Object createUser(UserData userData);

    Object fetchByKey(String string, Continuation2 continuation2);

    Object deleteConversation(String string, Continuation2 continuation2);

    void removeListener(SessionEventListener serializerEntryCallback);

    Object loadHistory(ContinuationImpl continuationImpl);

    void addListener(ConversationEventListener serializerEntryCallback);

    Object fetchMessages(int offset, boolean forward, Continuation2 continuation);

    Object loadSettings(ContinuationImpl continuationImpl);

    Object deleteMessage(String string, Continuation2 continuation2);

    Object setTypingStatus(Integer integer1, String string1, Continuation2 continuation2);

    Object fetchById(String string, Continuation2 continuation2);

    Object sendMessage(EssentialMessageData essentialMessageData, String string, Continuation2 continuation2);

    Object uploadAttachment(ActivityType2 type, String string, Continuation2 continuation2);

    Object refresh(Continuation2 continuation2);

    Object fetchTypingStatus(Integer integer1, Continuation2 continuation2);

    Object clearCache(Continuation2 continuation2);

    void removeSubscriber(SessionEventListener serializerEntryCallback);

    Object fetchPage(int i, Continuation2 continuation);

    Object fetchConversations(Continuation2 continuation2);

    Object createConversation(String string1, String string2, Continuation2 continuation2);
}
