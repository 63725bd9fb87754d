/*
 * Parses a downloaded activity buffer into a session summary plus a list of timed samples. decode
 * reads these parts in order. First comes a format byte and a session summary guarded by CRC-16,
 * then a recording scheme and interval. Next come blocks of three-byte samples, each with a
 * one-byte checksum, and last a checksummed count of samples to drop from the end. Sample times
 * start at the summary's start time and step by the interval. Header or layout failures return
 * null, while a bad block or footer checksum only loses data.
 */
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ActivityDownload.Activity;
import com.ralrevio.connector.capabilities.ActivityDownload.ActivitySample;
import com.ralrevio.connector.capabilities.ActivityDownload.ActivitySummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represents a "raw" TXCP activity download.
 */
public class TXCP_Activity implements Activity {

    private static final Logger logger = new Logger("TXCP_Activity");

    private final ActivitySummary summary;

    private final List<ActivitySample> samples;

    /**
     * The list is wrapped in an unmodifiable view, not copied; decode hands over a list it no
     * longer touches.
     */
    private TXCP_Activity(ActivitySummary summary, List<ActivitySample> datums) {
        this.summary = summary;
        this.samples = Collections.unmodifiableList(datums);
    }

    @Override
    public ActivitySummary getActivitySummary() {
        return summary;
    }

    @Override
    public List<ActivitySample> getActivitySamples() {
        return samples;
    }

    @Override
    public String toString() {
        return "TXCP_Activity [summary=" + summary.getStartTime() + ", datums=" + samples.size() + "]";
    }

    public static TXCP_Activity decode(ActivitySummary expectedSummary, byte[] buffer) {
        Decoder decoder = new Decoder(buffer);

        // Holds the start position here and becomes the number of bytes taken by the format byte
        // and summary once the summary is read.
        int summaryBufLen = decoder.position();
        int summaryCode = decoder.uint8();
        logger.i("decode summaryFormat", summaryCode);

        TXCP_Summary summary = null;
        // A summary that fails with an Exception aborts the whole download with null.
        try {
            summary = TXCP_Summary.decodeSessionSummaryInfo(summaryCode, decoder);
            logger.i("decode summary", summary);
        } catch (Exception e) {
            logger.e("decode failed to parse TXCP_Summary");
            e.printStackTrace();
            return null;
        }

        summaryBufLen = decoder.position() - summaryBufLen;
        logger.d("decode summaryHeaderLen", summaryBufLen);

        // The stored CRC follows the summary and is compared with Decode.crc16 over the bytes from
        // buffer start through the end of the summary.
        int summaryRxCrc = decoder.uint16() & 0xFFFF;
        byte[] summaryData = decoder.copyRange(0, summaryBufLen);
        logger.d("decode summaryHeaderData", Arrays.toString(summaryData));
        int summaryCalcCrc = Decode.crc16(summaryData) & 0xFFFF;
        if (summaryRxCrc != summaryCalcCrc) {
            logger.e("decode summaryHeaderData CRC failed rcvd=", summaryRxCrc, "calc=", summaryCalcCrc);
            return null;
        }

        int recordingScheme = decoder.uint8();
        logger.d("decode recordingScheme", recordingScheme);
        // Only scheme 0, three bytes per sample, is decoded.
        if (recordingScheme != 0) {
            logger.e("decode unexpected recordingScheme", recordingScheme);
            return null;
        }

        int recordingIntervalSec = decoder.uint8();
        logger.d("decode recordingIntervalSec", recordingIntervalSec);

        // Running clock in seconds that advances for every sample read, including samples in
        // blocks later dropped for a bad checksum, so later samples keep their proper times.
        long startTimeSec = (long) summary.getStartTime().asSecondsSinceRef();
        logger.d("decode startTimeSec", startTimeSec);

        List<ActivitySample> datums = new ArrayList<>();

        // Each pass reads one block of up to SPACKED_SUBSAMPLE_RATE samples plus its checksum
        // byte, always leaving the three footer bytes unread.
        while (decoder.remaining() > 3) { // 3-bytes = checksum(1), discardCount(2);

            List<ActivitySample> blockDatums = new ArrayList<>();

            int blockStart = decoder.position();

            long datumsUnpacked = 0;

            while (true) {
                // Exactly one byte before the footer is the checksum of a short final block; none
                // at all means the layout is broken and the download is rejected.
                int bytesLeftBeforeDataFooter = decoder.remaining() - 3; // Leave space for checksum + activity discard checksum
                if (bytesLeftBeforeDataFooter < 1) {
                    logger.e("decode zero or negative bytesLeftBeforeDataFooter");
                    return null;
                }

                if (bytesLeftBeforeDataFooter == 1) { // May just be a checksum at the end of the block.
                    logger.d("decode 1 bytesLeftBeforeDataFooter get outta here");
                    break;
                }

                if (recordingScheme == 0) {
                    // Flags, heart rate and cadence come in that order, and only flag bit 0 is
                    // used, as the double-tap marker.
                    int flags = decoder.uint8();
                    int hr = decoder.uint8();
                    int csc = decoder.uint8();

                    // Example: start 1000 s and interval 5 give samples at 1,000,000 ms, 1,005,000
                    // ms, and so on.
                    TXCP_Datum datum = new TXCP_Datum(1000 * startTimeSec, hr, csc, (flags & 0x1) > 0);

                    startTimeSec += recordingIntervalSec;

                    blockDatums.add(datum);
                } else {
                    logger.e("decode recordingScheme is not supported");
                    return null;
                }

                datumsUnpacked++;

                if (datumsUnpacked >= SPACKED_SUBSAMPLE_RATE) {
                    logger.i("decode datumsUnpacked", datumsUnpacked, "block done");
                    break;
                }
            }

            // The checksum is this seed plus every sample byte of the block, kept to 8 bits; e.g.
            // bytes 01 02 03 give 0x65 + 6 = 0x6B. Summing signed bytes yields the same low 8 bits
            // as unsigned ones.
            int crc = 'e'; // 0x65 = 'e'
            int blockEnd = decoder.position();
            for (int b = blockStart; b < blockEnd; b++)
                crc += decoder.data()[b];
            int calculatedBlockCrc = (crc & 0xFF);

            int readBlockCrc = decoder.uint8();

            // A bad checksum drops only that block's samples, and decoding goes on with the next
            // block.
            if (calculatedBlockCrc == readBlockCrc) {
                datums.addAll(blockDatums);
            } else {
                logger.e("decode block checksum failed rcvd=", readBlockCrc, "calc", calculatedBlockCrc);
            }

        }

        // Footer: a 16-bit count of samples to drop, then its one-byte checksum.
        int discardCount = decoder.uint16();

        // The footer checksum is the low byte of 'e' plus both bytes of the discard count.
        int calculatedDiscardCrc = (SPACKED_CRC_BASE + (discardCount & 0xFF) + (discardCount >> 8)) & 0xFF;
        int readDiscardCrc = decoder.uint8();

        // A failed footer checksum keeps every sample instead of rejecting the download.
        if (calculatedDiscardCrc != readDiscardCrc) {
            logger.e("decode discardCount checksum failed rcvd=", readDiscardCrc, "calc=", calculatedDiscardCrc);
            discardCount = 0;
        }

        logger.i("decode discardCount", discardCount);

        // Discard X datums from the end
        if (discardCount > 0 && datums.size() > discardCount) {
            // Nothing is removed when the count is not smaller than the list size; e.g. 120
            // samples and a count of 20 keep the first 100. The sublist is copied into its own
            // list.
            ArrayList<ActivitySample> clonedList = new ArrayList<>(
                    datums.subList(0, datums.size() - discardCount));
            logger.w("decode discarding", discardCount, "datums from end of session");
            datums = clonedList;
        }

        TXCP_Activity activity = new TXCP_Activity(summary, datums);

        return activity;
    }

    /**
     * One sample: a millisecond timestamp with heart rate, cadence and a double-tap flag, all
     * fixed at construction.
     */
    public static class TXCP_Datum implements ActivitySample {

        private final long timeMs;

        private final int heartrateBpm;

        private final int cadenceRpm;

        private final boolean doubleTap;

        @Override
        public boolean hasDoubleTap() {
            return doubleTap;
        }

        public TXCP_Datum(long timeMs, int heartrateBpm, int cadenceRpm, boolean doubleTap) {
            this.timeMs = timeMs;
            this.heartrateBpm = heartrateBpm;
            this.cadenceRpm = cadenceRpm;
            this.doubleTap = doubleTap;
        }

        @Override
        public long getTimeMs() {
            return timeMs;
        }

        @Override
        public int getHeartrateBpm() {
            return heartrateBpm;
        }

        @Override
        public int getCadenceRpm() {
            return cadenceRpm;
        }

        @Override
        public String toString() {
            return "Datum [timeMs=" + timeMs + ", heartrateBpm=" + heartrateBpm + ", cadenceRpm=" + cadenceRpm
                    + ", hasDoubleTap=" + doubleTap + "]";
        }
    }

    // Maximum number of datums per block.
    private static final int SPACKED_SUBSAMPLE_RATE = 50;

    /**
     * Seed shared by the block and footer checksums.
     */
    private static final int SPACKED_CRC_BASE = 'e';
}
