package unnamed;

import com.ua.dalnelia.DeviceLog;

/**
 * The scan-record parser for one advertisement format (AtlasScanManager picks it by the format the
 * record states): 1 the first second-generation pods, 3 the V2.5 pods, 2 the V2.5 pods in factory
 * mode, 0 a format no parser knows. Model and colour are read from the manufacturer specific data
 * in the field order of the shoe library's AtlasAdDataManager.
 */
public final class ScanSettings extends BundleFactory {
    public final byte kind;

    public ScanSettings(byte kind) {
        this.kind = kind;
    }

    /**
     * The shoe's model and colour from the manufacturer specific data of a whole scan record, or
     * null for an unknown format or a record without them. After the two-byte company id and a data
     * version byte come the model in three bytes and the colour in two, most significant first.
     */
    @Override
    public AtlasScanData parse(byte[] data) {
        if (kind == 0 || data == null) {
            return null;
        }
        ScanRecordData record = findRecord(parseRecords(data));
        if (record == null || record.payload.length < 8) {
            DeviceLog.error("ScanSettings- no model and color in the scan record");
            return null;
        }
        byte[] payload = record.payload;
        int model = ((payload[3] & 0xFF) << 16) | ((payload[4] & 0xFF) << 8) | (payload[5] & 0xFF);
        int color = ((payload[6] & 0xFF) << 8) | (payload[7] & 0xFF);
        return new ModelAndColor(model, color);
    }

    private static final class ModelAndColor implements AtlasScanData {
        private final int model;
        private final int color;

        ModelAndColor(int model, int color) {
            this.model = model;
            this.color = color;
        }

        @Override
        public int getModel() {
            return model;
        }

        @Override
        public int getColor() {
            return color;
        }
    }
}
