package unnamed;

import com.ua.logging.tags.UaLogTags;
import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;

import java.util.Collections;

/**
 * A run's time series row in an Atlas V2 workout file (workout type 0), 4 bytes: ground contact
 * time, strides, stride period and stride length. The running distance of one workout is kept
 * across its rows, so each workout gets its own parser.
 */
public class WorkoutType0RowParser implements WorkoutVisitor {
    private static final String TAG = WorkoutType0RowParser.class.getSimpleName();
    /** The distance run so far, in millimetres. */
    public long distance;

    /** Sample time is (index + 1) times the interval, read unsigned, with 0 meaning 5, capped at limit. */
    static int sampleTime(int index, int limit, byte interval) {
        return Math.min((index + 1) * (interval == 0 ? 5 : interval & 255), limit);
    }

    @Override
    public void decode(byte[] data, int index, AtlasV2WorkoutVisitor visitor, int limit, byte interval) {
        visitor.getClass();
        // For example, index 2 with interval 0 gives 15.
        int time = sampleTime(index, limit, interval);
        int groundContactTime = (data[0] & 255) * 5;
        byte second = data[1];
        int strides = second & 15;
        byte third = data[2];
        // The high nibble of data[1] forms the low 4 bits and the low 5 bits of data[2] sit above
        // them; the result is scaled by 5.
        int stridePeriod = (((second & 240) | ((third & 31) << 8)) >> 4) * 5;
        // The top 3 bits of data[2] form the low bits and data[3] sits above them, giving an
        // 11-bit value.
        int strideUnits = (((data[3] & 255) << 8) | (third & 224)) >> 5;
        int strideLength = strideUnits * 2;
        int speed;
        int cadence;
        // A zero period yields zero speed and cadence instead of a division by zero. For example,
        // 500 units over period 400 give speed 2500 and cadence 150.
        if (stridePeriod != 0) {
            speed = (strideUnits * 2000) / stridePeriod;
            cadence = 60000 / stridePeriod;
        } else {
            speed = 0;
            cadence = 0;
        }
        this.distance += strideLength * strides;
        // Zero means unset; any other ground contact time lies in 100..1000 ms and stride period
        // in 480..2400 ms.
        if ((groundContactTime == 0 || (groundContactTime >= 100 && groundContactTime <= 1000))
                && (stridePeriod == 0 || (stridePeriod >= 480 && stridePeriod <= 2400))) {
            visitor.onReadGroundContactTimeSeries(time, groundContactTime);
            visitor.onReadStrideLengthTimeSeries(time, strideLength);
            visitor.onReadStridesTimeSeries(time, strides);
            visitor.onReadSpeedTimeSeries(time, speed);
            visitor.onReadCadenceTimeSeries(time, cadence);
            visitor.onReadDistanceTimeSeries(time, this.distance);
            return;
        }
        Logger3.warn(Collections.singletonList(UaLogTags.VALIDATION), TAG, "Time Series has data outside bounds");
    }

    @Override
    public int size() {
        return 4;
    }
}
