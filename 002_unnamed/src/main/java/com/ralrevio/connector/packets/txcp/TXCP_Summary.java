/*
 * Decodes a session summary from a decoder positioned at its fields and exposes it through
 * ActivitySummary. Two factories choose a layout from a format number: decodeSessionSummaryInfo
 * accepts only format 0, and decodeCurrentSessionInfo accepts 0 or 1. Both throw AssertionError
 * for anything else. All layouts share a start time, duration, a skipped two-byte field and
 * activity type, and two of them add average heart rate and motion count.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.connector.capabilities.ActivityDownload.ActivitySummary;
import com.ralrevio.connector.capabilities.ActivityType;

/**
 * Session summary decoded from TXCP packet data.
 */
public class TXCP_Summary implements ActivitySummary {

    public static TXCP_Summary decodeSessionSummaryInfo(int format, Decoder decoder) {
        switch (format) {
        case (int) 0x00:
            return new TXCP_Summary(SummaryVariant.SESSION_SUMMARY_0, decoder);
        default:
            throw new AssertionError("Unexpected session summary format " + format);
        }
    }

    /**
     * Format 0 gives the short layout without heart rate or motion count, while format 1 reads
     * those four extra bytes.
     */
    public static TXCP_Summary decodeCurrentSessionInfo(int format, Decoder decoder) {
        TXCP_Summary summary;

        switch (format) {
        case 0:
            summary = new TXCP_Summary(SummaryVariant.CURRENT_SESSION_0, decoder);
            break;
        case 1:
            summary = new TXCP_Summary(SummaryVariant.CURRENT_SESSION_1, decoder);
            break;
        default:
            throw new AssertionError("Unexpected session summary format " + format);
        }

        return summary;
    }

    private enum SummaryVariant {
        SESSION_SUMMARY_0, CURRENT_SESSION_0, CURRENT_SESSION_1
    }

    private final TimeInstant startTime;

    private final TimePeriod duration;

    private final ActivityType activityType;

    private final Rate avgHeartrate;

    private final int motionCount;

    /**
     * Fields are read in wire order and take 10 bytes in common: uint32 start seconds, uint24
     * duration seconds, two skipped bytes, and one activity type byte.
     */
    private TXCP_Summary(SummaryVariant variant, Decoder decoder) {
        startTime = TimeInstant.fromSecondsSinceRef(decoder.uint32());
        duration = TimePeriod.fromSeconds(decoder.uint24());
        decoder.uint16(); // skipped field
        activityType = ActivityType.fromCode(decoder.uint8());

        switch (variant) {
        // These variants read 4 more bytes, 14 in all: heart rate in beats per minute, then a
        // 24-bit motion count.
        case CURRENT_SESSION_1:
        case SESSION_SUMMARY_0:
            avgHeartrate = Rate.fromEventsPerMinute(decoder.uint8());
            motionCount = decoder.uint24();
            break;
        case CURRENT_SESSION_0:
            // Without those bytes avgHeartrate is null and motionCount is -1, so callers must
            // treat both as absent.
            avgHeartrate = null;
            motionCount = -1;
            break;
        default:
            throw new AssertionError("Unexpected enum constant " + variant);
        }
    }

    @Override
    public ActivityType getActivityType() {
        return activityType;
    }

    @Override
    public Rate getAvgHeartrate() {
        return avgHeartrate;
    }

    @Override
    public TimePeriod getDuration() {
        return duration;
    }

    @Override
    public int getMotionCount() {
        return motionCount;
    }

    @Override
    public TimeInstant getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        return "TXCP_Summary [activityType=" + activityType + ", startTime=" + startTime + ", duration=" + duration
                + ", avgHeartrate=" + avgHeartrate + ", motionCount=" + motionCount + "]";
    }

}
