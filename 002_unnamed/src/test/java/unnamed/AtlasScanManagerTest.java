package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A shoe pod's scan record read into its model and colour, as the shoe wrapper and the set-up
 * screens read it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AtlasScanManagerTest {

    /** Flags, then manufacturer data: company id, data version, model (3 bytes), colour (2), size, test mode. */
    private static byte[] scanRecord(int modelMiddleByte) {
        return new byte[]{
                0x02, 0x01, 0x06,
                0x0B, (byte) 0xFF, 0x4C, 0x05, 0x01, 0x00, (byte) modelMiddleByte, 0x2C, 0x00, 0x07, 0x0A, 0x00,
                0x00, 0x00};
    }

    @Test
    public void scanRecordGivesModelAndColor() {
        AtlasScanData data = new AtlasScanManager().parseScanData(scanRecord(0x01));

        assertEquals(0x012C, data.getModel());
        assertEquals(7, data.getColor());
    }

    @Test
    public void recordsWithoutAKnownFormatGiveNoData() {
        AtlasScanManager manager = new AtlasScanManager();

        // format bits 15: no parser knows the format
        assertNull(manager.parseScanData(scanRecord(0x0F)));
        // flags only: no manufacturer data to read
        assertNull(manager.parseScanData(new byte[]{0x02, 0x01, 0x06, 0x00}));
        assertNull(manager.parseScanData(null));
    }
}
