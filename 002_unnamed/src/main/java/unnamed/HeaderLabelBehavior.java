/*
 * A header item holding a primary and a secondary label, both set at construction and fixed
 * afterwards.
 */
package unnamed;

public final class HeaderLabelBehavior extends BaseHeaderItem {

    public final String primaryLabel;

    public final String secondaryLabel;

    public HeaderLabelBehavior(String primaryLabel, String secondaryLabel) {
        super();
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
