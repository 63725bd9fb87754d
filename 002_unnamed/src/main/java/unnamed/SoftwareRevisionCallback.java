package unnamed;

/** Hears the software revision string read from a device's information service. */
public interface SoftwareRevisionCallback {
    void onSoftwareRevisionRead(String revision, ReadResult result);
}
