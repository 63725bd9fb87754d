/*
 * Encodes commands with CommonUtils.encodeMessage and submits them to transport. requestData sends
 * type 26 with no payload and attaches a wrapper that holds this handler and the read callback.
 * sendIntRequest sends type 25 with the integer as its payload.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

public final class DataRequestHandler implements DataRequester {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Must be set before either request method runs, since both dereference it.
     */
    public AtlasCommandHandler transport;

    @Override
    public final void requestData(DateTimeReadCallback dateTimeReadCallback) {
        byte[] encodeMessage = CommonUtils.encodeMessage(26, null);
        WriteRequest writeRequest = new WriteRequest();
        writeRequest.type = 26;
        writeRequest.data = encodeMessage;
        writeRequest.callback = new ConfigurationCallbackWrapper(this, dateTimeReadCallback);
        WriteRequest request = new WriteRequest(writeRequest);
        this.transport.submitCommand(request);
    }

    @Override
    public final void sendIntRequest(int i, DateTimeWriteListener dateTimeWriteListener) {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // ByteBuffer defaults to big-endian, so 258 becomes the bytes 00 00 01 02 before
        // encodeMessage frames them.
        allocate.putInt(i);
        byte[] encodeMessage = CommonUtils.encodeMessage(25, allocate.array());
        WriteRequest writeRequest = new WriteRequest();
        writeRequest.type = 25;
        writeRequest.data = encodeMessage;
        writeRequest.callback = new TaggedWrapper((byte) 20, dateTimeWriteListener);
        WriteRequest request = new WriteRequest(writeRequest);
        this.transport.submitCommand(request);
    }

    @Override
    public final List getSupportedTypes() {
        return AtlasCommandHandler.supportedCommands;
    }
}
