package unnamed;

/**
 * The SDK's manager of the user's connections to other services (MyFitnessPal ...), as the provider
 * hands it out.
 */
public interface RemoteConnectionInternalManager {
}
