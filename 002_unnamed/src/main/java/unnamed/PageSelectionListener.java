/*
 * Callback for a selected page, given its content and position.
 */
package unnamed;

public interface PageSelectionListener {
    void onSelected(PageContent content, int position);
}
