/*
 * Contract exposing a single long size value.
 */
package unnamed;

public interface FirmwareImage {
    long getSize();
}
