/*
 * Supplies the feed list's background colour and its two spinner resource ids.
 */
package unnamed;

public interface FeedChrome {
    int getListBackgroundColor();

    int getSpinnerCenterRes();

    int getSpinnerRingRes();
}
