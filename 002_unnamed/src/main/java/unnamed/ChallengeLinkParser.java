/*
 * Maps a link string to a challenge id string.
 */
package unnamed;

public interface ChallengeLinkParser {
    String challengeIdFromLink(String str);
}
