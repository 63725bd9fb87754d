/*
 * Analytics callbacks for a share screen: privacy interactions, scrolled sections, chosen share
 * actions, images and options, and screen views.
 */
package unnamed;

public interface ShareTrackingListener {
    void trackPrivacyInteraction(InviteResponse interaction);

    void trackSectionScrolled(String section, String ext);

    void trackShareActionSelected(String origin, String action);

    void trackShareImageSelected(String origin, String shareSetType, String imageId);

    void trackShareOptionSelected(String id, String template, String action);

    void trackShareScreenViewed(String origin);
}
