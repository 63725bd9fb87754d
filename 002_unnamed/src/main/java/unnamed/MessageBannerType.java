/*
 * Kinds of message banner: new messages, see latest, or a failure banner.
 */
package unnamed;

public enum MessageBannerType {
    NEW_MESSAGES,
    SEE_LATEST,
    FAILED_BANNER
}
