/*
 * Declares two serializable conversation roles with the wire names "personal" and "sdkGroup", and
 * serves one lazily built serializer from the companion.
 */
package unnamed

@Serializable
internal enum class ConversationRole2 {

  @SerialName("personal")
  PERSONAL,

  @SerialName("sdkGroup")
  GROUP;

  companion object {
    fun serializer(): KSerializer<ConversationRole2> {
      return cachedSerializer
    }

    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but all callers then
     * share the first stored value.
     */
    private val cachedSerializer: KSerializer<ConversationRole2> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      ViewHelper.createEnumDescriptor(
        "zendesk.conversationkit.android.model.ConversationType",
        values(),
        arrayOf("personal", "sdkGroup"),
        arrayOfNulls(2)
      )
    }
  }
}
