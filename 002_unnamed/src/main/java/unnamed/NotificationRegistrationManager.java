package unnamed;

/**
 * The SDK's notification registration manager, as the provider hands it out.
 */
public interface NotificationRegistrationManager {
}
