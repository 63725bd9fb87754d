/*
 * Value record for one logged event: event and uptime timestamps, an optional code, a source
 * extension as raw bytes or as proto3 JSON text, a timezone offset and network connection info.
 * equals and hashCode cover the same seven fields. Both compare the byte array by content and
 * accept null in each object field, so two records built from equal values compare equal and hash
 * alike.
 */
package unnamed;

import java.util.Arrays;

public final class SampleSpec extends Sample {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final Metric networkConnectionInfo;

    public SampleSpec(
            long eventTimeMs,
            Integer eventCode,
            long eventUptimeMs,
            byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            Metric networkConnectionInfo) {

        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Sample) {
            Sample logEvent = (Sample) o;
            SampleSpec other = (SampleSpec) logEvent;
            if (this.eventTimeMs == other.eventTimeMs
                    && (this.eventCode == null ? other.eventCode == null : this.eventCode.equals(other.eventCode))
                    && this.eventUptimeMs == other.eventUptimeMs) {
                byte[] otherExtension = logEvent instanceof SampleSpec ? ((SampleSpec) logEvent).sourceExtension : other.sourceExtension;
                // Arrays.equals compares contents, so two distinct arrays holding the same bytes
                // match, and so do two null arrays.
                if (Arrays.equals(this.sourceExtension, otherExtension)) {
                    if ((this.sourceExtensionJsonProto3 == null
                            ? other.sourceExtensionJsonProto3 == null
                            : this.sourceExtensionJsonProto3.equals(other.sourceExtensionJsonProto3))
                            && this.timezoneOffsetSeconds == other.timezoneOffsetSeconds) {
                        Metric metric = this.networkConnectionInfo;
                        if (metric == null ? other.networkConnectionInfo == null : metric.equals(other.networkConnectionInfo)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with a field hash and multiplies by 1000003; a long is
        // first folded by XOR of its high and low 32 bits. For eventTimeMs = 1 the fold is 1, 1 ^
        // 1000003 = 1000002, and that value times 1000003 starts the chain.
        int hash = ((int) (this.eventTimeMs ^ (this.eventTimeMs >>> 32)) ^ 1000003) * 1000003;
        hash = (hash ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        hash = (hash ^ (int) (this.eventUptimeMs ^ (this.eventUptimeMs >>> 32))) * 1000003;
        hash = (hash ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        hash = (hash ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003;
        hash = (hash ^ (int) (this.timezoneOffsetSeconds ^ (this.timezoneOffsetSeconds >>> 32))) * 1000003;
        // The last field is XORed in without a final multiply, and null object fields add 0.
        return hash ^ (this.networkConnectionInfo != null ? this.networkConnectionInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text is labelled LogEvent and prints the byte array element by element through
        // Arrays.toString.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
