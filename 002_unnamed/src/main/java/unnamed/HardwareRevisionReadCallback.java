/*
 * Callback that receives a hardware revision string and the outcome of reading it.
 */
package unnamed;

public interface HardwareRevisionReadCallback {
    public void onHardwareRevisionRead(String revNum, ReadResult readStatus);
}
