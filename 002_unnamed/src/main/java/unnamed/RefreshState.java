package unnamed;

/**
 * The stored refresh state of the activity type list: the validators of the cached list, the end
 * of its freshness window, the cached date the validators belong to and the app version that
 * stored them.
 */
public final class RefreshState {
    private final String etag;
    private final String lastModified;
    private final long refreshDueDate;
    private final long validatorsCachedDate;
    private final String appVersion;

    public RefreshState(String etag, String lastModified, long refreshDueDate, long validatorsCachedDate, String appVersion) {
        this.etag = etag;
        this.lastModified = lastModified;
        this.refreshDueDate = refreshDueDate;
        this.validatorsCachedDate = validatorsCachedDate;
        this.appVersion = appVersion;
    }

    public String getEtag() {
        return etag;
    }

    public String getLastModified() {
        return lastModified;
    }

    /**
     * The state belongs to the list cached at {@code cacheDate} by this app version.
     */
    public boolean isValid(long cacheDate, String currentAppVersion) {
        return validatorsCachedDate == cacheDate
                && (appVersion == null ? currentAppVersion == null : appVersion.equals(currentAppVersion));
    }

    /**
     * True while {@code nowMillis} is still inside the freshness window this state accounts for.
     */
    public boolean isRefreshDue(long nowMillis) {
        return nowMillis < refreshDueDate;
    }
}
