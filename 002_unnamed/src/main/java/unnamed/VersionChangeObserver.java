/*
 * Forwards a value to the inner observer only when the LiveData version differs from the last
 * forwarded one.
 */
package unnamed;

public final class VersionChangeObserver implements Observer {

    /**
     * Starts at -1, so the first change passes unless the source version is also -1.
     */
    public int lastVersion = -1;
    public final LiveData versionSource;
    public final Observer observer;

    public VersionChangeObserver(LiveData source, Observer observer) {
        this.versionSource = source;
        this.observer = observer;
    }

    // Overrides

    @Override
    public void onChanged(Object value) {
        int previousVersion = this.lastVersion;
        LiveData source = this.versionSource;

        int currentVersion = source.getVersion();

        if (previousVersion != currentVersion) {
            this.lastVersion = source.getVersion();
            this.observer.onChanged(value);
        }
    }
}
