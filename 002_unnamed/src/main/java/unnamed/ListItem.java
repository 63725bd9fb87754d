package unnamed;

/**
 * A row of a list screen's adapter; its view type picks the row's layout.
 */
public interface ListItem {
    int getItemViewType();
}
