/*
 * Models a status message as protocol-buffer types encoded and decoded through Wire's
 * ProtoAdapter. The top-level message carries an action, an application state, GPS and heart-rate
 * sensor status and health, an optional configuration submessage, an optional stats submessage and
 * a repeated list of keyed byte assets. Each message class is immutable and is built through its
 * nested Builder, and a static ADAPTER supplies encodedSize, encode, decode and redact for it.
 * HostMessageAdapter hands nested fields to ConfigurationTO.ADAPTER, StatsTO.ADAPTER,
 * ImageAssetTO.ADAPTER and the four enum adapters. Unrecognized tags, and enum numbers with no
 * constant, are kept as unknown fields and written back on encode, so such data survives a decode
 * and re-encode.
 */
package com.velvadex.android.remote.transport;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

/**
 * Host message transfer object
 */
public final class HostMessageTO extends Message<HostMessageTO, HostMessageTO.Builder> {
    /**
     * Codec for every instance: the constructor passes it to Message, and callers and enclosing
     * adapters encode, decode and redact HostMessageTO through it. It is initialized when the
     * class loads, before any instance exists, so the super call in the constructor never sees it
     * null.
     */
    public static final ProtoAdapter<HostMessageTO> ADAPTER = new HostMessageAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * Declared defaults for the optional enum fields. The decoder never substitutes them: an
     * absent action, state or sensor field stays null in the built message, so a reader that needs
     * a value must fall back to these constants itself.
     */
    public static final Action DEFAULT_ACTION = Action.PING;

    public static final State DEFAULT_STATE = State.NOT_LOGGED_IN;

    /**
     * GPS and heart-rate status share the SensorStatus type and default, and their health fields
     * share SensorHealth; only the tag numbers, 5 and 7 for status and 6 and 8 for health, tell
     * the two sensors apart on the wire.
     */
    public static final SensorStatus DEFAULT_GPSSTATUS = SensorStatus.DISCONNECTED;

    public static final SensorHealth DEFAULT_GPSHEALTH = SensorHealth.VERY_BAD;

    public static final SensorStatus DEFAULT_HRMSTATUS = SensorStatus.DISCONNECTED;

    public static final SensorHealth DEFAULT_HRMHEALTH = SensorHealth.VERY_BAD;

    /**
     * HostMessage action
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$Action#ADAPTER",
            tag = 1
    )
    public final Action action;

    /**
     * Host App state
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$State#ADAPTER",
            tag = 2
    )
    public final State state;

    /**
     * Configuration object
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$ConfigurationTO#ADAPTER",
            tag = 3
    )
    public final ConfigurationTO configuration;

    /**
     * Stats object
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$StatsTO#ADAPTER",
            tag = 4
    )
    public final StatsTO stats;

    /**
     * GPS status
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$SensorStatus#ADAPTER",
            tag = 5
    )
    public final SensorStatus gpsStatus;

    /**
     * GPS health
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$SensorHealth#ADAPTER",
            tag = 6
    )
    public final SensorHealth gpsHealth;

    /**
     * Heart rate sensor status
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$SensorStatus#ADAPTER",
            tag = 7
    )
    public final SensorStatus hrmStatus;

    /**
     * Heart rate sensor health
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$SensorHealth#ADAPTER",
            tag = 8
    )
    public final SensorHealth hrmHealth;

    /**
     * Image assets as key/value pairs
     */
    @WireField(
            adapter = "com.velvadex.android.remote.transport.HostMessageTO$ImageAssetTO#ADAPTER",
            tag = 9,
            label = WireField.Label.REPEATED
    )
    public final List<ImageAssetTO> imageAssetMap;

    /**
     * Convenience constructor for messages built in code: it starts with no unknown fields, so
     * encoding the result writes only the declared fields that are non-null, plus one record per
     * image asset.
     */
    public HostMessageTO(Action action, State state, ConfigurationTO configuration, StatsTO stats,
            SensorStatus gpsStatus, SensorHealth gpsHealth, SensorStatus hrmStatus,
            SensorHealth hrmHealth, List<ImageAssetTO> imageAssetMap) {
        this(action, state, configuration, stats, gpsStatus, gpsHealth, hrmStatus, hrmHealth,
                imageAssetMap, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build() and therefore by decoding; unknownFields holds the
     * raw bytes of tags the decoder did not recognize so they can be written back. Nothing here is
     * null-checked, so every field except imageAssetMap may be null, meaning absent on the wire.
     */
    public HostMessageTO(Action action, State state, ConfigurationTO configuration, StatsTO stats,
            SensorStatus gpsStatus, SensorHealth gpsHealth, SensorStatus hrmStatus,
            SensorHealth hrmHealth, List<ImageAssetTO> imageAssetMap, ByteString unknownFields) {
        // Message stores the adapter and the unknown bytes; unknownFields() reads them back for
        // equals, hashCode, newBuilder and the adapter's encode and encodedSize.
        super(ADAPTER, unknownFields);
        this.action = action;
        this.state = state;
        this.configuration = configuration;
        this.stats = stats;
        this.gpsStatus = gpsStatus;
        this.gpsHealth = gpsHealth;
        this.hrmStatus = hrmStatus;
        this.hrmHealth = hrmHealth;
        // Internal.immutableCopyOf turns the repeated field into an immutable copy, so changing
        // the builder's or caller's list after construction does not alter this message. equals,
        // hashCode, toString and encodedSize call methods on this list without a null check.
        this.imageAssetMap = Internal.immutableCopyOf("imageAssetMap", imageAssetMap);
    }

    /**
     * Equality needs matching unknown-field bytes as well as matching declared fields, so a
     * decoded message that carried an unrecognized tag never equals one built in code with the
     * same known values. Internal.equals treats two nulls as equal, so a field absent on both
     * sides matches. The list comparison is order-sensitive.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // instanceof is false for null, so this line also handles a null argument; the class is
        // final, so no subclass can break symmetry.
        if (!(other instanceof HostMessageTO)) return false;
        HostMessageTO that = (HostMessageTO) other;
        return unknownFields().equals(that.unknownFields())
                && Internal.equals(action, that.action)
                && Internal.equals(state, that.state)
                && Internal.equals(configuration, that.configuration)
                && Internal.equals(stats, that.stats)
                && Internal.equals(gpsStatus, that.gpsStatus)
                && Internal.equals(gpsHealth, that.gpsHealth)
                && Internal.equals(hrmStatus, that.hrmStatus)
                && Internal.equals(hrmHealth, that.hrmHealth)
                && imageAssetMap.equals(that.imageAssetMap);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash truly comes out as 0 is recomputed on every call, which only costs
        // time because all fields are final.
        int result = hashCode;
        if (result == 0) {
            // The local variable shadows the cached field; the field is assigned once, after the
            // whole sum is ready, and an int write is atomic, so another thread sees either 0 and
            // recomputes, or the finished value.
            int hashCode = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, a null
            // field adding 0; a running value h with action hash a becomes h*37 + a, and int
            // overflow wraps silently. The order of these lines fixes the result, and it must
            // combine the same fields that equals compares.
            hashCode = hashCode * 37 + (action != null ? action.hashCode() : 0);
            hashCode = hashCode * 37 + (state != null ? state.hashCode() : 0);
            hashCode = hashCode * 37 + (configuration != null ? configuration.hashCode() : 0);
            hashCode = hashCode * 37 + (stats != null ? stats.hashCode() : 0);
            hashCode = hashCode * 37 + (gpsStatus != null ? gpsStatus.hashCode() : 0);
            hashCode = hashCode * 37 + (gpsHealth != null ? gpsHealth.hashCode() : 0);
            hashCode = hashCode * 37 + (hrmStatus != null ? hrmStatus.hashCode() : 0);
            hashCode = hashCode * 37 + (hrmHealth != null ? hrmHealth.hashCode() : 0);
            // List.hashCode covers the elements in order, so the same assets in another order hash
            // differently, consistent with the order-sensitive list comparison in equals.
            hashCode = hashCode * 37 + imageAssetMap.hashCode();
            this.hashCode = result = hashCode;
        }
        return result;
    }

    /**
     * Returns a builder pre-filled from this message so a caller can change some fields and build
     * a new message; this message stays as it is.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.action = action;
        builder.state = state;
        builder.configuration = configuration;
        builder.stats = stats;
        builder.gpsStatus = gpsStatus;
        builder.gpsHealth = gpsHealth;
        builder.hrmStatus = hrmStatus;
        builder.hrmHealth = hrmHealth;
        // The builder gets its own list through Internal.copyOf, so edits on the builder's list,
        // including the element replacement that redact performs, do not reach this message's
        // immutable list.
        builder.imageAssetMap = Internal.copyOf("imageAssetMap", imageAssetMap);
        // Copying the unknown fields means a message rebuilt from this builder still re-emits tags
        // this code does not understand; redact clears them afterwards when they must be dropped.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " separator; the replace call at the
        // end turns the first separator into the type name and opening brace.
        StringBuilder builder = new StringBuilder();
        if (action != null) builder.append(", action=").append(action);
        if (state != null) builder.append(", state=").append(state);
        if (configuration != null) builder.append(", configuration=").append(configuration);
        if (stats != null) builder.append(", stats=").append(stats);
        if (gpsStatus != null) builder.append(", gpsStatus=").append(gpsStatus);
        if (gpsHealth != null) builder.append(", gpsHealth=").append(gpsHealth);
        if (hrmStatus != null) builder.append(", hrmStatus=").append(hrmStatus);
        if (hrmHealth != null) builder.append(", hrmHealth=").append(hrmHealth);
        // An empty asset list is left out just as a null field is; the list itself is never null
        // after construction.
        if (!imageAssetMap.isEmpty()) builder.append(", imageAssetMap=").append(imageAssetMap);
        // replace(0, 2, ...) overwrites the leading ", " of the first appended field, so ",
        // action=PING" becomes "HostMessageTO{action=PING" and then gets its closing brace. With
        // nothing appended the buffer is empty, StringBuilder clamps the end index to the length,
        // and the result is "HostMessageTO{}".
        return builder.replace(0, 2, "HostMessageTO{").append('}').toString();
    }

    /**
     * Mutable builder with public fields; the decoder fills it through the setters and build()
     * passes every field, unchecked, to the full constructor. build() only reads the fields, so
     * one builder can produce several messages.
     */
    public static final class Builder extends Message.Builder<HostMessageTO, Builder> {
        public Action action;

        public State state;

        public ConfigurationTO configuration;

        public StatsTO stats;

        public SensorStatus gpsStatus;

        public SensorHealth gpsHealth;

        public SensorStatus hrmStatus;

        public SensorHealth hrmHealth;

        /**
         * Starts as an empty mutable list so the decoder can add one ImageAssetTO per tag-9
         * record; a list supplied through imageAssetMap(List) replaces it, and later add calls
         * then depend on that list accepting additions.
         */
        public List<ImageAssetTO> imageAssetMap;

        public Builder() {
            imageAssetMap = Internal.newMutableList();
        }

        /**
         * Each setter stores its argument and returns this for chaining; passing null clears the
         * field, which the adapter then omits when encoding.
         */
        public Builder action(Action action) {
            this.action = action;
            return this;
        }

        public Builder state(State state) {
            this.state = state;
            return this;
        }

        public Builder configuration(ConfigurationTO configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder stats(StatsTO stats) {
            this.stats = stats;
            return this;
        }

        public Builder gpsStatus(SensorStatus gpsStatus) {
            this.gpsStatus = gpsStatus;
            return this;
        }

        public Builder gpsHealth(SensorHealth gpsHealth) {
            this.gpsHealth = gpsHealth;
            return this;
        }

        public Builder hrmStatus(SensorStatus hrmStatus) {
            this.hrmStatus = hrmStatus;
            return this;
        }

        public Builder hrmHealth(SensorHealth hrmHealth) {
            this.hrmHealth = hrmHealth;
            return this;
        }

        public Builder imageAssetMap(List<ImageAssetTO> imageAssetMap) {
            // Internal.checkElementsNotNull rejects a list that holds a null element before it is
            // stored, which is why build() can pass the list on without further checks.
            Internal.checkElementsNotNull(imageAssetMap);
            // The caller's list reference is kept, not copied, so changes the caller makes to it
            // before build() appear in the built message; the copy happens only in the
            // constructor.
            this.imageAssetMap = imageAssetMap;
            return this;
        }

        @Override
        public HostMessageTO build() {
            // No required-field check is needed because every HostMessageTO field is optional;
            // buildUnknownFields turns the unknown fields gathered by addUnknownField during
            // decoding into the bytes the constructor stores.
            return new HostMessageTO(action, state, configuration, stats, gpsStatus, gpsHealth, hrmStatus, hrmHealth, imageAssetMap, super.buildUnknownFields());
        }
    }

    /**
     * Action part of message
     */
    public enum Action implements WireEnum {
        /**
         * Wire numbers start at 1 and run to 9; 0 and anything above 9 have no constant, so
         * fromValue returns null for them and the decoder keeps such a number as an unknown field
         * instead of failing.
         */
        PING(1),
        RECORD_STARTED(2),
        RECORD_PAUSED(3),
        RECORD_RESUMED(4),
        RECORD_STOPPED(5),
        RECORD_DISCARDED(6),
        RECORD_SAVED(7),
        RECORD_NEEDS_USER_DATA(8),
        RECORD_NEEDS_GPS(9);

        /**
         * Declared after the constants, so the enum values exist when the adapter is created; the
         * adapter writes each constant's getValue() number as a varint.
         */
        public static final ProtoAdapter<Action> ADAPTER = ProtoAdapter.newEnumAdapter(Action.class);

        private final int value;

        /**
         * The stored number, not ordinal(), is what goes on the wire, so reordering constants
         * changes nothing encoded, while changing a number changes how every message using that
         * constant reads.
         */
        Action(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Action fromValue(int value) {
            // Inverse of getValue(): for each constant c, fromValue(c.getValue()) returns c, so a
            // constant added above needs a matching case here. For example fromValue(5) is
            // RECORD_STOPPED, and fromValue(0) or fromValue(10) is null.
            switch (value) {
                case 1: return PING;
                case 2: return RECORD_STARTED;
                case 3: return RECORD_PAUSED;
                case 4: return RECORD_RESUMED;
                case 5: return RECORD_STOPPED;
                case 6: return RECORD_DISCARDED;
                case 7: return RECORD_SAVED;
                case 8: return RECORD_NEEDS_USER_DATA;
                case 9: return RECORD_NEEDS_GPS;
                default: return null;
            }
        }

        /**
         * Supplies the number the enum adapter encodes; it returns the constructor argument, never
         * the ordinal.
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Current state of host application
     */
    public enum State implements WireEnum {
        /**
         * Numbered 1 to 5; DEFAULT_STATE is NOT_LOGGED_IN, the constant numbered 1.
         */
        NOT_LOGGED_IN(1),
        NOT_RECORDING(2),
        RECORDING(3),
        RECORDING_PAUSED(4),
        RECORDING_STOPPED(5);

        /**
         * Used by HostMessageAdapter for tag 2; an unmatched number read for that tag ends up as
         * an unknown field and leaves state unset.
         */
        public static final ProtoAdapter<State> ADAPTER = ProtoAdapter.newEnumAdapter(State.class);

        private final int value;

        State(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static State fromValue(int value) {
            // Mirrors the constructor numbers: fromValue(3) is RECORDING, and 0 or 6 returns null.
            switch (value) {
                case 1: return NOT_LOGGED_IN;
                case 2: return NOT_RECORDING;
                case 3: return RECORDING;
                case 4: return RECORDING_PAUSED;
                case 5: return RECORDING_STOPPED;
                default: return null;
            }
        }

        /**
         * Supplies the number written for tag 2.
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Possible sensor (GPS / heart rate) sensor connection state
     */
    public enum SensorStatus implements WireEnum {
        /**
         * Shared by gpsStatus (tag 5) and hrmStatus (tag 7); numbered 1 to 3, with DISCONNECTED at
         * 1 as the default for both.
         */
        DISCONNECTED(1),
        CONNECTING(2),
        CONNECTED(3);

        /**
         * One adapter instance serves both sensor-status tags; the tag passed to encodeWithTag is
         * what distinguishes them.
         */
        public static final ProtoAdapter<SensorStatus> ADAPTER = ProtoAdapter.newEnumAdapter(SensorStatus.class);

        private final int value;

        SensorStatus(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static SensorStatus fromValue(int value) {
            // fromValue(2) is CONNECTING; 0 and 4 and above return null.
            switch (value) {
                case 1: return DISCONNECTED;
                case 2: return CONNECTING;
                case 3: return CONNECTED;
                default: return null;
            }
        }

        /**
         * Supplies the number written for tags 5 and 7.
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Sensor health description
     */
    public enum SensorHealth implements WireEnum {
        /**
         * Numbers rise from VERY_BAD at 1 to VERY_GOOD at 5; DEFAULT_GPSHEALTH and
         * DEFAULT_HRMHEALTH both pick VERY_BAD, the lowest.
         */
        VERY_BAD(1),
        BAD(2),
        AVERAGE(3),
        GOOD(4),
        VERY_GOOD(5);

        /**
         * Serves both health tags, 6 for GPS and 8 for heart rate.
         */
        public static final ProtoAdapter<SensorHealth> ADAPTER = ProtoAdapter.newEnumAdapter(SensorHealth.class);

        private final int value;

        SensorHealth(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static SensorHealth fromValue(int value) {
            // fromValue(4) is GOOD; 0 and 6 and above return null.
            switch (value) {
                case 1: return VERY_BAD;
                case 2: return BAD;
                case 3: return AVERAGE;
                case 4: return GOOD;
                case 5: return VERY_GOOD;
                default: return null;
            }
        }

        /**
         * Supplies the number written for tags 6 and 8.
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Configuration object.
     */
    public static final class ConfigurationTO extends Message<ConfigurationTO, ConfigurationTO.Builder> {
        /**
         * Codec for the configuration submessage; HostMessageAdapter calls it for tag 3 and its
         * redact calls this adapter's redact.
         */
        public static final ProtoAdapter<ConfigurationTO> ADAPTER = new ConfigurationAdapter();

        private static final long serialVersionUID = 0L;

        /**
         * Declared defaults for the required fields. build() does not apply them, so a builder
         * missing any field still throws instead of falling back to these constants.
         */
        public static final Boolean DEFAULT_USE_METRIC = false;

        public static final Boolean DEFAULT_USE_SPEED = false;

        public static final Boolean DEFAULT_HAS_ENERGY_EXPENDED = false;

        public static final Boolean DEFAULT_HAS_HEART_RATE = false;

        public static final Boolean DEFAULT_HAS_DISTANCE = false;

        public static final String DEFAULT_ACTIVITY_VERB = "";

        /**
         * If true metric units are used
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                tag = 1,
                label = WireField.Label.REQUIRED
        )
        public final Boolean use_metric;

        /**
         * Set if speed is to be displayed.
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                tag = 2,
                label = WireField.Label.REQUIRED
        )
        public final Boolean use_speed;

        /**
         * True if energy expended is supported.
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                tag = 3,
                label = WireField.Label.REQUIRED
        )
        public final Boolean has_energy_expended;

        /**
         * True if heart rate is supported.
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                tag = 4,
                label = WireField.Label.REQUIRED
        )
        public final Boolean has_heart_rate;

        /**
         * True if distance travelled is supported.
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                tag = 5,
                label = WireField.Label.REQUIRED
        )
        public final Boolean has_distance;

        /**
         * Activity verb.
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                tag = 6,
                label = WireField.Label.REQUIRED
        )
        public final String activity_verb;

        /**
         * Convenience constructor with no unknown fields. Neither constructor checks for null, yet
         * equals, hashCode and toString call methods on all six fields or print them as present,
         * so callers must pass non-null values; Builder.build() guarantees this.
         */
        public ConfigurationTO(Boolean use_metric, Boolean use_speed, Boolean has_energy_expended,
                Boolean has_heart_rate, Boolean has_distance, String activity_verb) {
            this(use_metric, use_speed, has_energy_expended, has_heart_rate, has_distance, activity_verb, ByteString.EMPTY);
        }

        public ConfigurationTO(Boolean use_metric, Boolean use_speed, Boolean has_energy_expended,
                Boolean has_heart_rate, Boolean has_distance, String activity_verb,
                ByteString unknownFields) {
            // The adapter and unknown bytes go to Message exactly as in HostMessageTO.
            super(ADAPTER, unknownFields);
            this.use_metric = use_metric;
            this.use_speed = use_speed;
            this.has_energy_expended = has_energy_expended;
            this.has_heart_rate = has_heart_rate;
            this.has_distance = has_distance;
            this.activity_verb = activity_verb;
        }

        /**
         * Calls equals directly on each field, which is sound only under the non-null rule that
         * Builder.build() enforces; unknown-field bytes are compared first, as in HostMessageTO.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ConfigurationTO)) return false;
            ConfigurationTO that = (ConfigurationTO) other;
            return unknownFields().equals(that.unknownFields())
                    && use_metric.equals(that.use_metric)
                    && use_speed.equals(that.use_speed)
                    && has_energy_expended.equals(that.has_energy_expended)
                    && has_heart_rate.equals(that.has_heart_rate)
                    && has_distance.equals(that.has_distance)
                    && activity_verb.equals(that.activity_verb);
        }

        @Override
        public int hashCode() {
            // Cached like HostMessageTO.hashCode, with 0 meaning not yet computed.
            int result = hashCode;
            if (result == 0) {
                int hashCode = unknownFields().hashCode();
                // Boolean.hashCode is 1231 for true and 1237 for false, and use_metric is
                // multiplied by 37 five more times after this line, so flipping it from true to
                // false shifts the final hash by 6 * 37^5 = 416063742 (mod 2^32).
                hashCode = hashCode * 37 + use_metric.hashCode();
                hashCode = hashCode * 37 + use_speed.hashCode();
                hashCode = hashCode * 37 + has_energy_expended.hashCode();
                hashCode = hashCode * 37 + has_heart_rate.hashCode();
                hashCode = hashCode * 37 + has_distance.hashCode();
                hashCode = hashCode * 37 + activity_verb.hashCode();
                this.hashCode = result = hashCode;
            }
            return result;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.use_metric = use_metric;
            builder.use_speed = use_speed;
            builder.has_energy_expended = has_energy_expended;
            builder.has_heart_rate = has_heart_rate;
            builder.has_distance = has_distance;
            builder.activity_verb = activity_verb;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Every field is printed without a null check because all six are required; ",
            // use_metric=true, ..." becomes "ConfigurationTO{use_metric=true, ...}" after the
            // replace below.
            builder.append(", use_metric=").append(use_metric);
            builder.append(", use_speed=").append(use_speed);
            builder.append(", has_energy_expended=").append(has_energy_expended);
            builder.append(", has_heart_rate=").append(has_heart_rate);
            builder.append(", has_distance=").append(has_distance);
            builder.append(", activity_verb=").append(activity_verb);
            return builder.replace(0, 2, "ConfigurationTO{").append('}').toString();
        }

        /**
         * LENGTH_DELIMITED because inside HostMessageTO this message is written as a
         * length-prefixed byte run under tag 3.
         */
        private static final class ConfigurationAdapter extends ProtoAdapter<ConfigurationTO> {
            ConfigurationAdapter() {
                super(FieldEncoding.LENGTH_DELIMITED, ConfigurationTO.class);
            }

            @Override
            public int encodedSize(ConfigurationTO value) {
                // All six fields are counted with no null check because they are required. A bool
                // costs one key byte plus one value byte, so the five flags take 10 bytes; an
                // activity verb of "run" adds one key byte, one length byte and three UTF-8 bytes,
                // giving 15 bytes plus any unknown bytes.
                return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_metric)
                        + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_speed)
                        + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_energy_expended)
                        + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_heart_rate)
                        + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_distance)
                        + ProtoAdapter.STRING.encodedSizeWithTag(6, value.activity_verb)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, ConfigurationTO value) throws IOException {
                // Fields are written in tag order 1 to 6, the same fields encodedSize counts; the
                // two methods must stay in step, because the enclosing adapter writes this
                // message's length from encodedSize before calling encode.
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_metric);
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_speed);
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_energy_expended);
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_heart_rate);
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_distance);
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.activity_verb);
                // Unknown fields go after all known ones; a protobuf reader accepts fields in any
                // order, so their content survives even though their original position among the
                // known tags is not kept.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public ConfigurationTO decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // beginMessage bounds reading to this length-delimited record, so nextTag returns
                // -1 at its end rather than at the end of the outer message; endMessage(token)
                // then returns the reader to the enclosing bounds.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // A tag seen twice overwrites the earlier value through the setter, so the
                        // last occurrence wins.
                        case 1: builder.use_metric(ProtoAdapter.BOOL.decode(reader)); break;
                        case 2: builder.use_speed(ProtoAdapter.BOOL.decode(reader)); break;
                        case 3: builder.has_energy_expended(ProtoAdapter.BOOL.decode(reader)); break;
                        case 4: builder.has_heart_rate(ProtoAdapter.BOOL.decode(reader)); break;
                        case 5: builder.has_distance(ProtoAdapter.BOOL.decode(reader)); break;
                        case 6: builder.activity_verb(ProtoAdapter.STRING.decode(reader)); break;
                        default: {
                            // peekFieldEncoding reports the wire type of the unrecognized field,
                            // its raw adapter reads the value without interpreting it, and
                            // addUnknownField records tag, wire type and value so build() can turn
                            // them into bytes that encode writes back.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    }
                }
                reader.endMessage(token);
                // build() checks the required fields, so a record missing any tag, for example tag
                // 6, throws here; the exception passes out of HostMessageAdapter.decode, and the
                // whole outer message fails to decode.
                return builder.build();
            }

            @Override
            public ConfigurationTO redact(ConfigurationTO value) {
                // None of this type's WireField annotations sets redacted, so redaction keeps
                // every known value and only drops the unknown fields; build() cannot fail because
                // the source message already had all required fields.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * All fields start null, so build() throws until each of the six has been set, whether by
         * a caller or by the decoder.
         */
        public static final class Builder extends Message.Builder<ConfigurationTO, Builder> {
            public Boolean use_metric;

            public Boolean use_speed;

            public Boolean has_energy_expended;

            public Boolean has_heart_rate;

            public Boolean has_distance;

            public String activity_verb;

            public Builder() {
            }

            public Builder use_metric(Boolean use_metric) {
                this.use_metric = use_metric;
                return this;
            }

            public Builder use_speed(Boolean use_speed) {
                this.use_speed = use_speed;
                return this;
            }

            public Builder has_energy_expended(Boolean has_energy_expended) {
                this.has_energy_expended = has_energy_expended;
                return this;
            }

            public Builder has_heart_rate(Boolean has_heart_rate) {
                this.has_heart_rate = has_heart_rate;
                return this;
            }

            public Builder has_distance(Boolean has_distance) {
                this.has_distance = has_distance;
                return this;
            }

            public Builder activity_verb(String activity_verb) {
                this.activity_verb = activity_verb;
                return this;
            }

            @Override
            public ConfigurationTO build() {
                // Any single missing field fails the build; fields set to false count as present,
                // since only null is rejected.
                if (use_metric == null
                        || use_speed == null
                        || has_energy_expended == null
                        || has_heart_rate == null
                        || has_distance == null
                        || activity_verb == null) {
                    // missingRequiredFields receives each value paired with its name and builds an
                    // exception that names the null ones; a builder with only activity_verb unset
                    // fails naming activity_verb. The exception is thrown here, not returned.
                    throw Internal.missingRequiredFields(
                            use_metric, "use_metric",
                            use_speed, "use_speed",
                            has_energy_expended, "has_energy_expended",
                            has_heart_rate, "has_heart_rate",
                            has_distance, "has_distance",
                            activity_verb, "activity_verb");
                }
                return new ConfigurationTO(use_metric, use_speed, has_energy_expended, has_heart_rate, has_distance, activity_verb, super.buildUnknownFields());
            }
        }
    }

    /**
     * Current stats of the activity
     */
    public static final class StatsTO extends Message<StatsTO, StatsTO.Builder> {
        /**
         * Codec for the stats submessage, used by HostMessageAdapter for tag 4 and by its redact.
         */
        public static final ProtoAdapter<StatsTO> ADAPTER = new StatsAdapter();

        private static final long serialVersionUID = 0L;

        /**
         * Declared zero defaults for all 21 readings. The decoder does not apply them, so an
         * absent reading stays null, which keeps "not reported" distinct from a reported 0.0;
         * readers that want zero must substitute it themselves.
         */
        public static final Double DEFAULT_DURATION = 0.0d;

        public static final Double DEFAULT_DISTANCE = 0.0d;

        public static final Double DEFAULT_ENERGY_EXPENDED = 0.0d;

        public static final Double DEFAULT_HEART_RATE = 0.0d;

        public static final Double DEFAULT_HEART_RATE_AVG = 0.0d;

        public static final Double DEFAULT_HEART_RATE_MAX = 0.0d;

        public static final Double DEFAULT_HEART_RATE_ZONE = 0.0d;

        public static final Double DEFAULT_CADENCE = 0.0d;

        public static final Double DEFAULT_CADENCE_AVG = 0.0d;

        public static final Double DEFAULT_CADENCE_MAX = 0.0d;

        public static final Double DEFAULT_SPEED = 0.0d;

        public static final Double DEFAULT_SPEED_AVG = 0.0d;

        public static final Double DEFAULT_SPEED_MAX = 0.0d;

        public static final Double DEFAULT_POWER = 0.0d;

        public static final Double DEFAULT_POWER_AVG = 0.0d;

        public static final Double DEFAULT_POWER_MAX = 0.0d;

        public static final Double DEFAULT_ROUTELATITUDE = 0.0d;

        public static final Double DEFAULT_ROUTELONGITUDE = 0.0d;

        public static final Double DEFAULT_RAWLATITUDE = 0.0d;

        public static final Double DEFAULT_RAWLONGITUDE = 0.0d;

        public static final Double DEFAULT_RAWACCURACY = 0.0d;

        /**
         * Duration of the activity
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 1
        )
        public final Double duration;

        /**
         * Distance of the activity
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 2
        )
        public final Double distance;

        /**
         * Energy expended
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 3
        )
        public final Double energy_expended;

        /**
         * Heart rate
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 4
        )
        public final Double heart_rate;

        /**
         * Average heart rate
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 5
        )
        public final Double heart_rate_avg;

        /**
         * Max heart rate
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 6
        )
        public final Double heart_rate_max;

        /**
         * Current heart rate zone
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 7
        )
        public final Double heart_rate_zone;

        /**
         * Current cadence
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 8
        )
        public final Double cadence;

        /**
         * Average cadence
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 9
        )
        public final Double cadence_avg;

        /**
         * Max cadence
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 10
        )
        public final Double cadence_max;

        /**
         * Current speed
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 11
        )
        public final Double speed;

        /**
         * Average speed
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 12
        )
        public final Double speed_avg;

        /**
         * Max speed
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 13
        )
        public final Double speed_max;

        /**
         * Current power output
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 14
        )
        public final Double power;

        /**
         * Average power output
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 15
        )
        public final Double power_avg;

        /**
         * Max power output
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 16
        )
        public final Double power_max;

        /**
         * Route latitude
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 17
        )
        public final Double routeLatitude;

        /**
         * Route longitude
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 18
        )
        public final Double routeLongitude;

        /**
         * Raw latitude
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 19
        )
        public final Double rawLatitude;

        /**
         * Raw longitude
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 20
        )
        public final Double rawLongitude;

        /**
         * Raw location accuracy
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
                tag = 21
        )
        public final Double rawAccuracy;

        /**
         * Convenience constructor with no unknown fields; every argument may be null, since all 21
         * readings are optional.
         */
        public StatsTO(Double duration, Double distance, Double energy_expended,
                Double heart_rate, Double heart_rate_avg, Double heart_rate_max,
                Double heart_rate_zone, Double cadence, Double cadence_avg, Double cadence_max,
                Double speed, Double speed_avg, Double speed_max, Double power, Double power_avg,
                Double power_max, Double routeLatitude, Double routeLongitude, Double rawLatitude,
                Double rawLongitude, Double rawAccuracy) {
            this(duration, distance, energy_expended, heart_rate, heart_rate_avg, heart_rate_max, heart_rate_zone, cadence, cadence_avg, cadence_max, speed, speed_avg, speed_max, power, power_avg, power_max, routeLatitude, routeLongitude, rawLatitude, rawLongitude, rawAccuracy, ByteString.EMPTY);
        }

        public StatsTO(Double duration, Double distance, Double energy_expended, Double heart_rate,
                Double heart_rate_avg, Double heart_rate_max, Double heart_rate_zone,
                Double cadence, Double cadence_avg, Double cadence_max, Double speed,
                Double speed_avg, Double speed_max, Double power, Double power_avg,
                Double power_max, Double routeLatitude, Double routeLongitude, Double rawLatitude,
                Double rawLongitude, Double rawAccuracy, ByteString unknownFields) {
            // Hands the adapter and unknown bytes to Message; the readings are stored as given,
            // with no range or null checks.
            super(ADAPTER, unknownFields);
            this.duration = duration;
            this.distance = distance;
            this.energy_expended = energy_expended;
            this.heart_rate = heart_rate;
            this.heart_rate_avg = heart_rate_avg;
            this.heart_rate_max = heart_rate_max;
            this.heart_rate_zone = heart_rate_zone;
            this.cadence = cadence;
            this.cadence_avg = cadence_avg;
            this.cadence_max = cadence_max;
            this.speed = speed;
            this.speed_avg = speed_avg;
            this.speed_max = speed_max;
            this.power = power;
            this.power_avg = power_avg;
            this.power_max = power_max;
            this.routeLatitude = routeLatitude;
            this.routeLongitude = routeLongitude;
            this.rawLatitude = rawLatitude;
            this.rawLongitude = rawLongitude;
            this.rawAccuracy = rawAccuracy;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof StatsTO)) return false;
            StatsTO that = (StatsTO) other;
            // Internal.equals treats two nulls as equal, so a reading absent on both sides
            // matches, while a reading that is null on one side and 0.0 on the other does not.
            return unknownFields().equals(that.unknownFields())
                    && Internal.equals(duration, that.duration)
                    && Internal.equals(distance, that.distance)
                    && Internal.equals(energy_expended, that.energy_expended)
                    && Internal.equals(heart_rate, that.heart_rate)
                    && Internal.equals(heart_rate_avg, that.heart_rate_avg)
                    && Internal.equals(heart_rate_max, that.heart_rate_max)
                    && Internal.equals(heart_rate_zone, that.heart_rate_zone)
                    && Internal.equals(cadence, that.cadence)
                    && Internal.equals(cadence_avg, that.cadence_avg)
                    && Internal.equals(cadence_max, that.cadence_max)
                    && Internal.equals(speed, that.speed)
                    && Internal.equals(speed_avg, that.speed_avg)
                    && Internal.equals(speed_max, that.speed_max)
                    && Internal.equals(power, that.power)
                    && Internal.equals(power_avg, that.power_avg)
                    && Internal.equals(power_max, that.power_max)
                    && Internal.equals(routeLatitude, that.routeLatitude)
                    && Internal.equals(routeLongitude, that.routeLongitude)
                    && Internal.equals(rawLatitude, that.rawLatitude)
                    && Internal.equals(rawLongitude, that.rawLongitude)
                    && Internal.equals(rawAccuracy, that.rawAccuracy);
        }

        @Override
        public int hashCode() {
            // Cached like HostMessageTO.hashCode, with 0 meaning not yet computed.
            int result = hashCode;
            if (result == 0) {
                int hashCode = unknownFields().hashCode();
                // Double.hashCode is derived from the value's bits, so 0.0 and -0.0 hash
                // differently, matching Double.equals, which also treats them as unequal; a null
                // reading adds 0.
                hashCode = hashCode * 37 + (duration != null ? duration.hashCode() : 0);
                hashCode = hashCode * 37 + (distance != null ? distance.hashCode() : 0);
                hashCode = hashCode * 37 + (energy_expended != null ? energy_expended.hashCode() : 0);
                hashCode = hashCode * 37 + (heart_rate != null ? heart_rate.hashCode() : 0);
                hashCode = hashCode * 37 + (heart_rate_avg != null ? heart_rate_avg.hashCode() : 0);
                hashCode = hashCode * 37 + (heart_rate_max != null ? heart_rate_max.hashCode() : 0);
                hashCode = hashCode * 37 + (heart_rate_zone != null ? heart_rate_zone.hashCode() : 0);
                hashCode = hashCode * 37 + (cadence != null ? cadence.hashCode() : 0);
                hashCode = hashCode * 37 + (cadence_avg != null ? cadence_avg.hashCode() : 0);
                hashCode = hashCode * 37 + (cadence_max != null ? cadence_max.hashCode() : 0);
                hashCode = hashCode * 37 + (speed != null ? speed.hashCode() : 0);
                hashCode = hashCode * 37 + (speed_avg != null ? speed_avg.hashCode() : 0);
                hashCode = hashCode * 37 + (speed_max != null ? speed_max.hashCode() : 0);
                hashCode = hashCode * 37 + (power != null ? power.hashCode() : 0);
                hashCode = hashCode * 37 + (power_avg != null ? power_avg.hashCode() : 0);
                hashCode = hashCode * 37 + (power_max != null ? power_max.hashCode() : 0);
                hashCode = hashCode * 37 + (routeLatitude != null ? routeLatitude.hashCode() : 0);
                hashCode = hashCode * 37 + (routeLongitude != null ? routeLongitude.hashCode() : 0);
                hashCode = hashCode * 37 + (rawLatitude != null ? rawLatitude.hashCode() : 0);
                hashCode = hashCode * 37 + (rawLongitude != null ? rawLongitude.hashCode() : 0);
                hashCode = hashCode * 37 + (rawAccuracy != null ? rawAccuracy.hashCode() : 0);
                this.hashCode = result = hashCode;
            }
            return result;
        }

        @Override
        public Builder newBuilder() {
            // Copies all 21 readings and the unknown bytes so the builder can produce a modified
            // copy; Double values are immutable, so sharing them is enough.
            Builder builder = new Builder();
            builder.duration = duration;
            builder.distance = distance;
            builder.energy_expended = energy_expended;
            builder.heart_rate = heart_rate;
            builder.heart_rate_avg = heart_rate_avg;
            builder.heart_rate_max = heart_rate_max;
            builder.heart_rate_zone = heart_rate_zone;
            builder.cadence = cadence;
            builder.cadence_avg = cadence_avg;
            builder.cadence_max = cadence_max;
            builder.speed = speed;
            builder.speed_avg = speed_avg;
            builder.speed_max = speed_max;
            builder.power = power;
            builder.power_avg = power_avg;
            builder.power_max = power_max;
            builder.routeLatitude = routeLatitude;
            builder.routeLongitude = routeLongitude;
            builder.rawLatitude = rawLatitude;
            builder.rawLongitude = rawLongitude;
            builder.rawAccuracy = rawAccuracy;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Only non-null readings are printed, so a message with no readings and no unknown
            // fields prints as "StatsTO{}" once the replace below runs on the empty buffer.
            if (duration != null) builder.append(", duration=").append(duration);
            if (distance != null) builder.append(", distance=").append(distance);
            if (energy_expended != null) builder.append(", energy_expended=").append(energy_expended);
            if (heart_rate != null) builder.append(", heart_rate=").append(heart_rate);
            if (heart_rate_avg != null) builder.append(", heart_rate_avg=").append(heart_rate_avg);
            if (heart_rate_max != null) builder.append(", heart_rate_max=").append(heart_rate_max);
            if (heart_rate_zone != null) builder.append(", heart_rate_zone=").append(heart_rate_zone);
            if (cadence != null) builder.append(", cadence=").append(cadence);
            if (cadence_avg != null) builder.append(", cadence_avg=").append(cadence_avg);
            if (cadence_max != null) builder.append(", cadence_max=").append(cadence_max);
            if (speed != null) builder.append(", speed=").append(speed);
            if (speed_avg != null) builder.append(", speed_avg=").append(speed_avg);
            if (speed_max != null) builder.append(", speed_max=").append(speed_max);
            if (power != null) builder.append(", power=").append(power);
            if (power_avg != null) builder.append(", power_avg=").append(power_avg);
            if (power_max != null) builder.append(", power_max=").append(power_max);
            if (routeLatitude != null) builder.append(", routeLatitude=").append(routeLatitude);
            if (routeLongitude != null) builder.append(", routeLongitude=").append(routeLongitude);
            if (rawLatitude != null) builder.append(", rawLatitude=").append(rawLatitude);
            if (rawLongitude != null) builder.append(", rawLongitude=").append(rawLongitude);
            if (rawAccuracy != null) builder.append(", rawAccuracy=").append(rawAccuracy);
            return builder.replace(0, 2, "StatsTO{").append('}').toString();
        }

        /**
         * LENGTH_DELIMITED because inside HostMessageTO this message is written as a
         * length-prefixed byte run under tag 4.
         */
        private static final class StatsAdapter extends ProtoAdapter<StatsTO> {
            StatsAdapter() {
                super(FieldEncoding.LENGTH_DELIMITED, StatsTO.class);
            }

            @Override
            public int encodedSize(StatsTO value) {
                // A double is a fixed 8-byte value behind a key that is one byte for tags 1 to 15
                // and two bytes for tags 16 to 21, since the key holds the tag shifted left by
                // three bits. A message with only duration and power_max set therefore takes 9 +
                // 10 = 19 bytes plus its unknown bytes.
                return (value.duration != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.duration) : 0)
                        + (value.distance != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.distance) : 0)
                        + (value.energy_expended != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.energy_expended) : 0)
                        + (value.heart_rate != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.heart_rate) : 0)
                        + (value.heart_rate_avg != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.heart_rate_avg) : 0)
                        + (value.heart_rate_max != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.heart_rate_max) : 0)
                        + (value.heart_rate_zone != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.heart_rate_zone) : 0)
                        + (value.cadence != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.cadence) : 0)
                        + (value.cadence_avg != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.cadence_avg) : 0)
                        + (value.cadence_max != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.cadence_max) : 0)
                        + (value.speed != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(11, value.speed) : 0)
                        + (value.speed_avg != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.speed_avg) : 0)
                        + (value.speed_max != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(13, value.speed_max) : 0)
                        + (value.power != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.power) : 0)
                        + (value.power_avg != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(15, value.power_avg) : 0)
                        + (value.power_max != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(16, value.power_max) : 0)
                        + (value.routeLatitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(17, value.routeLatitude) : 0)
                        + (value.routeLongitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(18, value.routeLongitude) : 0)
                        + (value.rawLatitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(19, value.rawLatitude) : 0)
                        + (value.rawLongitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(20, value.rawLongitude) : 0)
                        + (value.rawAccuracy != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(21, value.rawAccuracy) : 0)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, StatsTO value) throws IOException {
                // Null readings are skipped, exactly the cases where encodedSize counts 0; the
                // writes follow tag order 1 to 21 and must stay in step with encodedSize.
                if (value.duration != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.duration);
                if (value.distance != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.distance);
                if (value.energy_expended != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.energy_expended);
                if (value.heart_rate != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.heart_rate);
                if (value.heart_rate_avg != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.heart_rate_avg);
                if (value.heart_rate_max != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.heart_rate_max);
                if (value.heart_rate_zone != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.heart_rate_zone);
                if (value.cadence != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.cadence);
                if (value.cadence_avg != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.cadence_avg);
                if (value.cadence_max != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.cadence_max);
                if (value.speed != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 11, value.speed);
                if (value.speed_avg != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.speed_avg);
                if (value.speed_max != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.speed_max);
                if (value.power != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.power);
                if (value.power_avg != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.power_avg);
                if (value.power_max != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 16, value.power_max);
                if (value.routeLatitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 17, value.routeLatitude);
                if (value.routeLongitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 18, value.routeLongitude);
                if (value.rawLatitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 19, value.rawLatitude);
                if (value.rawLongitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 20, value.rawLongitude);
                if (value.rawAccuracy != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 21, value.rawAccuracy);
                // Unknown fields go last, as in ConfigurationAdapter.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public StatsTO decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // Bounds reading to this record, as described for ConfigurationAdapter.decode.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        // A repeated tag overwrites the earlier reading, so the last occurrence
                        // wins.
                        case 1: builder.duration(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 2: builder.distance(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 3: builder.energy_expended(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 4: builder.heart_rate(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 5: builder.heart_rate_avg(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 6: builder.heart_rate_max(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 7: builder.heart_rate_zone(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 8: builder.cadence(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 9: builder.cadence_avg(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 10: builder.cadence_max(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 11: builder.speed(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 12: builder.speed_avg(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 13: builder.speed_max(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 14: builder.power(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 15: builder.power_avg(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 16: builder.power_max(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 17: builder.routeLatitude(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 18: builder.routeLongitude(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 19: builder.rawLatitude(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 20: builder.rawLongitude(ProtoAdapter.DOUBLE.decode(reader)); break;
                        case 21: builder.rawAccuracy(ProtoAdapter.DOUBLE.decode(reader)); break;
                        default: {
                            // Unrecognized tags are kept as raw values so they are written back on
                            // encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    }
                }
                reader.endMessage(token);
                // StatsTO has no required fields, so build() cannot throw here, and a record
                // holding only unknown tags decodes into a message whose readings are all null.
                return builder.build();
            }

            @Override
            public StatsTO redact(StatsTO value) {
                // No reading is marked redacted, so redaction keeps every reading and only drops
                // the unknown fields.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Every field starts null and may stay null; build() never rejects a builder.
         */
        public static final class Builder extends Message.Builder<StatsTO, Builder> {
            public Double duration;

            public Double distance;

            public Double energy_expended;

            public Double heart_rate;

            public Double heart_rate_avg;

            public Double heart_rate_max;

            public Double heart_rate_zone;

            public Double cadence;

            public Double cadence_avg;

            public Double cadence_max;

            public Double speed;

            public Double speed_avg;

            public Double speed_max;

            public Double power;

            public Double power_avg;

            public Double power_max;

            public Double routeLatitude;

            public Double routeLongitude;

            public Double rawLatitude;

            public Double rawLongitude;

            public Double rawAccuracy;

            public Builder() {
            }

            public Builder duration(Double duration) {
                this.duration = duration;
                return this;
            }

            public Builder distance(Double distance) {
                this.distance = distance;
                return this;
            }

            public Builder energy_expended(Double energy_expended) {
                this.energy_expended = energy_expended;
                return this;
            }

            public Builder heart_rate(Double heart_rate) {
                this.heart_rate = heart_rate;
                return this;
            }

            public Builder heart_rate_avg(Double heart_rate_avg) {
                this.heart_rate_avg = heart_rate_avg;
                return this;
            }

            public Builder heart_rate_max(Double heart_rate_max) {
                this.heart_rate_max = heart_rate_max;
                return this;
            }

            public Builder heart_rate_zone(Double heart_rate_zone) {
                this.heart_rate_zone = heart_rate_zone;
                return this;
            }

            public Builder cadence(Double cadence) {
                this.cadence = cadence;
                return this;
            }

            public Builder cadence_avg(Double cadence_avg) {
                this.cadence_avg = cadence_avg;
                return this;
            }

            public Builder cadence_max(Double cadence_max) {
                this.cadence_max = cadence_max;
                return this;
            }

            public Builder speed(Double speed) {
                this.speed = speed;
                return this;
            }

            public Builder speed_avg(Double speed_avg) {
                this.speed_avg = speed_avg;
                return this;
            }

            public Builder speed_max(Double speed_max) {
                this.speed_max = speed_max;
                return this;
            }

            public Builder power(Double power) {
                this.power = power;
                return this;
            }

            public Builder power_avg(Double power_avg) {
                this.power_avg = power_avg;
                return this;
            }

            public Builder power_max(Double power_max) {
                this.power_max = power_max;
                return this;
            }

            public Builder routeLatitude(Double routeLatitude) {
                this.routeLatitude = routeLatitude;
                return this;
            }

            public Builder routeLongitude(Double routeLongitude) {
                this.routeLongitude = routeLongitude;
                return this;
            }

            public Builder rawLatitude(Double rawLatitude) {
                this.rawLatitude = rawLatitude;
                return this;
            }

            public Builder rawLongitude(Double rawLongitude) {
                this.rawLongitude = rawLongitude;
                return this;
            }

            public Builder rawAccuracy(Double rawAccuracy) {
                this.rawAccuracy = rawAccuracy;
                return this;
            }

            @Override
            public StatsTO build() {
                // Passes all 21 readings unchanged together with the unknown bytes gathered during
                // decoding.
                return new StatsTO(duration, distance, energy_expended, heart_rate, heart_rate_avg, heart_rate_max, heart_rate_zone, cadence, cadence_avg, cadence_max, speed, speed_avg, speed_max, power, power_avg, power_max, routeLatitude, routeLongitude, rawLatitude, rawLongitude, rawAccuracy, super.buildUnknownFields());
            }
        }
    }

    /**
     * One named byte asset; HostMessageTO holds these in a repeated field. Although that field is
     * named like a map, it is a list: duplicate keys are kept in order and nothing here
     * deduplicates them.
     */
    public static final class ImageAssetTO extends Message<ImageAssetTO, ImageAssetTO.Builder> {
        /**
         * Codec for one asset, used per element through asRepeated() for tag 9 of HostMessageTO.
         */
        public static final ProtoAdapter<ImageAssetTO> ADAPTER = new ImageAssetAdapter();

        private static final long serialVersionUID = 0L;

        /**
         * Declared defaults for the two required fields; build() does not apply them, so a missing
         * key or value still makes it throw.
         */
        public static final String DEFAULT_KEY = "";

        public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;

        /**
         * Key of the asset
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                tag = 1,
                label = WireField.Label.REQUIRED
        )
        public final String key;

        /**
         * Asset bytes
         */
        @WireField(
                adapter = "com.squareup.wire.ProtoAdapter#BYTES",
                tag = 2,
                label = WireField.Label.REQUIRED
        )
        public final ByteString value;

        public ImageAssetTO(String key, ByteString value) {
            this(key, value, ByteString.EMPTY);
        }

        /**
         * Neither constructor checks for null, yet equals, hashCode and toString call methods on
         * key and value or print them as present, so both must be non-null; Builder.build()
         * guarantees this.
         */
        public ImageAssetTO(String key, ByteString value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ImageAssetTO)) return false;
            ImageAssetTO that = (ImageAssetTO) other;
            // ByteString compares by content, so two assets with the same key and equal bytes are
            // equal even when held in different ByteString instances.
            return unknownFields().equals(that.unknownFields())
                    && key.equals(that.key)
                    && value.equals(that.value);
        }

        @Override
        public int hashCode() {
            // Cached like HostMessageTO.hashCode; the ByteString hash covers the full byte
            // content.
            int result = hashCode;
            if (result == 0) {
                int hashCode = unknownFields().hashCode();
                hashCode = hashCode * 37 + key.hashCode();
                hashCode = hashCode * 37 + value.hashCode();
                this.hashCode = result = hashCode;
            }
            return result;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.key = key;
            builder.value = value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Both fields are printed without a null check because both are required; the replace
            // call turns the leading ", " into "ImageAssetTO{".
            builder.append(", key=").append(key);
            builder.append(", value=").append(value);
            return builder.replace(0, 2, "ImageAssetTO{").append('}').toString();
        }

        private static final class ImageAssetAdapter extends ProtoAdapter<ImageAssetTO> {
            ImageAssetAdapter() {
                // LENGTH_DELIMITED because each asset is written as its own length-prefixed record
                // under tag 9 of the enclosing message.
                super(FieldEncoding.LENGTH_DELIMITED, ImageAssetTO.class);
            }

            @Override
            public int encodedSize(ImageAssetTO value) {
                // For a key "logo" and 100 bytes of value: key field 1 + 1 + 4 = 6 bytes, value
                // field 1 key byte + 1 length byte (100 is below 128) + 100 = 102, total 108 plus
                // unknown bytes.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                        + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.value)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, ImageAssetTO value) throws IOException {
                // Key then value, in tag order and in step with encodedSize; neither is
                // null-checked because both are required.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public ImageAssetTO decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // Bounds reading to this asset's record, as described for
                // ConfigurationAdapter.decode.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
                        // A repeated tag overwrites the earlier key or value, so the last
                        // occurrence wins.
                        case 2: builder.value(ProtoAdapter.BYTES.decode(reader)); break;
                        default: {
                            // Unrecognized tags are kept as raw values so they are written back on
                            // encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    }
                }
                reader.endMessage(token);
                // build() throws if the record lacked tag 1 or tag 2; that exception aborts the
                // enclosing HostMessageTO decode as well.
                return builder.build();
            }

            @Override
            public ImageAssetTO redact(ImageAssetTO value) {
                // No field is marked redacted, so redaction keeps the key and the full bytes and
                // only drops the unknown fields.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * key and value start null and must both be set before build() succeeds.
         */
        public static final class Builder extends Message.Builder<ImageAssetTO, Builder> {
            public String key;

            public ByteString value;

            public Builder() {
            }

            public Builder key(String key) {
                this.key = key;
                return this;
            }

            public Builder value(ByteString value) {
                this.value = value;
                return this;
            }

            @Override
            public ImageAssetTO build() {
                // Either field missing fails the build; an empty key or an empty ByteString counts
                // as present, since only null is rejected.
                if (key == null
                        || value == null) {
                    // The exception names whichever of key and value is null and is thrown here
                    // rather than returned.
                    throw Internal.missingRequiredFields(key, "key", value, "value");
                }
                return new ImageAssetTO(key, value, super.buildUnknownFields());
            }
        }
    }

    private static final class HostMessageAdapter extends ProtoAdapter<HostMessageTO> {
        /**
         * LENGTH_DELIMITED lets a HostMessageTO itself be nested or framed as a length-prefixed
         * record.
         */
        HostMessageAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, HostMessageTO.class);
        }

        @Override
        public int encodedSize(HostMessageTO value) {
            // Null fields cost 0, matching encode. An enum field costs one key byte plus a
            // one-byte varint for these small numbers, so action RECORD_STARTED takes 2 bytes. A
            // nested message adds its key, a length prefix and its own encodedSize, and each image
            // asset counts as a separate tag-9 record.
            return (value.action != null ? Action.ADAPTER.encodedSizeWithTag(1, value.action) : 0)
                    + (value.state != null ? State.ADAPTER.encodedSizeWithTag(2, value.state) : 0)
                    + (value.configuration != null ? ConfigurationTO.ADAPTER.encodedSizeWithTag(3, value.configuration) : 0)
                    + (value.stats != null ? StatsTO.ADAPTER.encodedSizeWithTag(4, value.stats) : 0)
                    + (value.gpsStatus != null ? SensorStatus.ADAPTER.encodedSizeWithTag(5, value.gpsStatus) : 0)
                    + (value.gpsHealth != null ? SensorHealth.ADAPTER.encodedSizeWithTag(6, value.gpsHealth) : 0)
                    + (value.hrmStatus != null ? SensorStatus.ADAPTER.encodedSizeWithTag(7, value.hrmStatus) : 0)
                    + (value.hrmHealth != null ? SensorHealth.ADAPTER.encodedSizeWithTag(8, value.hrmHealth) : 0)
                    + ImageAssetTO.ADAPTER.asRepeated().encodedSizeWithTag(9, value.imageAssetMap)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HostMessageTO value) throws IOException {
            // Writes fields in tag order 1 to 9, skipping nulls exactly where encodedSize counts
            // 0.
            if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 1, value.action);
            if (value.state != null) State.ADAPTER.encodeWithTag(writer, 2, value.state);
            if (value.configuration != null) ConfigurationTO.ADAPTER.encodeWithTag(writer, 3, value.configuration);
            if (value.stats != null) StatsTO.ADAPTER.encodeWithTag(writer, 4, value.stats);
            if (value.gpsStatus != null) SensorStatus.ADAPTER.encodeWithTag(writer, 5, value.gpsStatus);
            if (value.gpsHealth != null) SensorHealth.ADAPTER.encodeWithTag(writer, 6, value.gpsHealth);
            if (value.hrmStatus != null) SensorStatus.ADAPTER.encodeWithTag(writer, 7, value.hrmStatus);
            if (value.hrmHealth != null) SensorHealth.ADAPTER.encodeWithTag(writer, 8, value.hrmHealth);
            // asRepeated() writes one tag-9 record per element, in list order, and nothing for an
            // empty list; message elements are never packed together.
            ImageAssetTO.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.imageAssetMap);
            // Unknown fields, including enum numbers that decode could not map, go after all known
            // fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HostMessageTO decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Bounds reading to this message, so nested records inside it end at their own limits
            // and this loop ends at -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // An enum number with no constant throws EnumConstantNotFoundException.
                    // Catching it keeps the number as an unknown varint under the same tag, so
                    // encode writes it back, while the typed field keeps any earlier value, null
                    // if none. A state of 9, for example, leaves state null and re-emits tag 2
                    // with 9.
                    case 1: {
                        try {
                            builder.action(Action.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The int is widened to long to match the values the VARINT raw
                            // adapter yields in the default branch, so both paths store unknown
                            // varints alike.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        try {
                            builder.state(State.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    // A second tag-3 record replaces the earlier configuration outright rather
                    // than merging with it; a configuration missing a required field throws and
                    // aborts this decode.
                    case 3: builder.configuration(ConfigurationTO.ADAPTER.decode(reader)); break;
                    // As with tag 3, a later tag-4 record replaces the earlier stats.
                    case 4: builder.stats(StatsTO.ADAPTER.decode(reader)); break;
                    case 5: {
                        try {
                            builder.gpsStatus(SensorStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 6: {
                        try {
                            builder.gpsHealth(SensorHealth.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 7: {
                        try {
                            builder.hrmStatus(SensorStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 8: {
                        try {
                            builder.hrmHealth(SensorHealth.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    // Each tag-9 record appends one asset to the builder's mutable list, so list
                    // order follows wire order and duplicates are kept; an asset missing its key
                    // or value aborts this decode.
                    case 9: builder.imageAssetMap.add(ImageAssetTO.ADAPTER.decode(reader)); break;
                    default: {
                        // Any other tag is read by its raw wire type and kept, so newer fields
                        // survive decoding and are written back by encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // No required-field check applies at this level; failures come only from nested
            // adapters or malformed input.
            return builder.build();
        }

        @Override
        public HostMessageTO redact(HostMessageTO value) {
            // Works on a builder so the message passed in stays unchanged; newBuilder gives the
            // builder its own asset list, which the in-place redaction below may modify.
            Builder builder = value.newBuilder();
            // Nested messages are redacted recursively, which drops their own unknown fields; the
            // null checks keep absent submessages absent.
            if (builder.configuration != null) builder.configuration = ConfigurationTO.ADAPTER.redact(builder.configuration);
            if (builder.stats != null) builder.stats = StatsTO.ADAPTER.redact(builder.stats);
            // Internal.redactElements replaces each asset in the builder's list with its redacted
            // form, which keeps key and bytes and drops only the asset's unknown fields.
            Internal.redactElements(builder.imageAssetMap, ImageAssetTO.ADAPTER);
            // Finally drops this message's own unknown fields, including enum numbers the decoder
            // could not map.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
