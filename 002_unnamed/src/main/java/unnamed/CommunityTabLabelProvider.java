/*
 * Declares one method that returns the text for a community tab label.
 */
package unnamed;

public interface CommunityTabLabelProvider {
    String getCommunityTabLabel();
}
