package unnamed;

/**
 * A frame of a firmware patch file whose bytes are sent to the pod.
 */
public interface BinaryPayload {
    byte[] getData();
}
