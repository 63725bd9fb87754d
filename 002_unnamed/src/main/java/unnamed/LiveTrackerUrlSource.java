package unnamed;

/**
 * The URL builder that ServiceUrlBuilder extends: the network stores' URLs (ResourceConverter).
 */
public interface LiveTrackerUrlSource extends ResourceConverter {
}
