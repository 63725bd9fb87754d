package unnamed;

import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;

/** Workout type 2's row: type 1's row and then the activity the pod detected, a byte. */
public class WorkoutType2RowParser extends WorkoutType1RowParser {
    @Override
    public void decode(byte[] data, int index, AtlasV2WorkoutVisitor visitor, int limit, byte interval) {
        super.decode(data, index, visitor, limit, interval);
        visitor.onReadActivityTypeTimeSeries(sampleTime(index, limit, interval), data[5] & 255);
    }

    @Override
    public int size() {
        return 6;
    }
}
