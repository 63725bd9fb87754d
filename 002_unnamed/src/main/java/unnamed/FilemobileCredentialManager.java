package unnamed;

/**
 * The media host's upload credentials, which the SDK's provider hands out
 * (CustomUaProviderImpl.getFilemobileCredentialManager); the uploads in this tree sign with the
 * user's token instead, so it holds none.
 */
public class FilemobileCredentialManager {
}
