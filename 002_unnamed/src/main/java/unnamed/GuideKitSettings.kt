package unnamed

/**
 * Settings for Guide Kit: the base URL and the channel id.
 */
internal data class GuideKitSettings public constructor (
  public val baseUrl: String,
  public val channelId: String
)
