package unnamed;

/**
 * What a shoe pod tells about itself in its scan advertisement: its model and colour numbers
 * (AtlasScanManager and the pods' scan-record filters read it).
 */
public interface AtlasScanData {
    int getModel();

    int getColor();
}
