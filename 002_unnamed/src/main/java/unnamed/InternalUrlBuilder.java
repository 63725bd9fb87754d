package unnamed;

/**
 * The URL builder that ApiUrlBuilder implements: the service URLs of ServiceUrlBuilder.
 */
public interface InternalUrlBuilder extends ServiceUrlBuilder {
}
