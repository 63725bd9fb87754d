package unnamed;

/**
 * Stand-in: the shoe's activity feature, the simple-command channel that answers command 35 (today's
 * steps since a midnight) and takes command 46 (user configured, after gear creation). No file gives
 * its characteristic, so no connection makes this feature (AtlasDeviceConnection.createHandlers):
 * AtlasDeviceWrapper falls back to the cached steps and AtlasGearCreationTask skips the command;
 * write is never reached, and refuses rather than sending to an unknown characteristic.
 */
public final class AtlasActivityFeatureImpl implements AtlasActivityFeature {

    public void write(WriteRequest request) {
        throw new UnsupportedOperationException("the activity feature's characteristic is in no file");
    }
}
