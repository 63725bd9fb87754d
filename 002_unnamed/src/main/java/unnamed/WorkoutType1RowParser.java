package unnamed;

import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;

/** Workout type 1's row: a run's row (type 0) and then the foot strike angle, a signed byte. */
public class WorkoutType1RowParser extends WorkoutType0RowParser {
    @Override
    public void decode(byte[] data, int index, AtlasV2WorkoutVisitor visitor, int limit, byte interval) {
        super.decode(data, index, visitor, limit, interval);
        visitor.onReadFootStrikeTimeSeries(sampleTime(index, limit, interval), data[4]);
    }

    @Override
    public int size() {
        return 5;
    }
}
