package unnamed;

/**
 * The SDK's activity story manager as the provider hands it out (BaseUaProvider.getActivityStoryManager).
 */
public interface ActivityStoryRepository {
}
