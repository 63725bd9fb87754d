/*
 * Base for scan-call handlers; the Boolean response stays FALSE until a subclass sets it.
 */
package unnamed;

public abstract class CallHandler {
    Boolean callResponse = Boolean.FALSE;

    public Boolean getCallResponse() {
        return this.callResponse;
    }

    public abstract void handleCall(DeviceDiscoverySession bleScanner, ScanParameters scanSettings);
}
