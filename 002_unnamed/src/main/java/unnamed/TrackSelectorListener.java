/*
 * Callback contract for setting a tag, adding list items and checking emptiness.
 */
package unnamed;

public interface TrackSelectorListener {
    public void setTag(String offlineResponseInfo);

    void addItems(ListItem ... classArray);

    boolean isEmpty();
}
