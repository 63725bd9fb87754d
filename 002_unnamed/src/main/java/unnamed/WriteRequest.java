package unnamed;

/**
 * A command for the shoe's simple-command channel (AtlasDeviceWrapper's today's steps, command 35):
 * the command number, its bytes (the command byte, then its arguments) and the callback that hears
 * the answer. The wrapper fills one and sends a copy.
 */
public final class WriteRequest {
    public int command;
    public byte[] payload;
    public Object callback;

    public WriteRequest() {
    }

    public WriteRequest(WriteRequest source) {
        this.command = source.command;
        this.payload = source.payload;
        this.callback = source.callback;
    }
}
