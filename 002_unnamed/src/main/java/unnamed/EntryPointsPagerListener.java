/*
 * Receives carousel events: a scroll, an explore-all action and a click on an item identified by
 * CollectionId.
 */
package unnamed;

import com.velvadex.android.gymworkouts.entrypoints.CollectionId;

public interface EntryPointsPagerListener {
    void onCarouselScrolled();

    void onExploreAllClicked();

    void onItemClicked(CollectionId collectionId);
}
