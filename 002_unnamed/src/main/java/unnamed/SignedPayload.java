package unnamed;

/**
 * A frame of a firmware patch file that carries its parsed header.
 */
public interface SignedPayload extends BinaryPayload {
    ContainerHeader getHeader();
}
