package unnamed;

/**
 * A data frame of a firmware patch file: its 20-byte header and the frame's bytes, header included.
 */
public final class DataContainer implements BinaryPayload {
    public ContainerHeader header;
    public byte[] data;

    @Override
    public byte[] getData() {
        return data;
    }
}
