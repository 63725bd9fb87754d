/*
 * Defines an immutable Wire protobuf message that a client sends, holding an action, a warnings
 * flag, an analytics key and a device model under tags 1 to 4. Instances come from the
 * constructors or the nested Builder, and newBuilder copies a message back into a Builder so it
 * can be changed and rebuilt. The nested adapter writes each non-null field with its tag, then any
 * unknown fields kept from decoding. Its decode fills a Builder tag by tag, so fields this class
 * does not define survive a round trip.
 */
package com.velvadex.android.remote.transport;

import a.d;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ClientMessageTO extends Message<ClientMessageTO, ClientMessageTO.Builder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ClientMessageTO> ADAPTER = new ProtoAdapter_ClientMessageTO();

  /**
   * The constructor and decoder never apply these defaults: a field absent on the wire stays null,
   * and callers substitute these constants themselves.
   */
  public static final Action DEFAULT_ACTION = Action.PONG;

  public static final Boolean DEFAULT_IGNORE_WARNINGS = false;

  public static final AnalyticsKey DEFAULT_ANALYTICSKEY = AnalyticsKey.LOGIN;

  public static final String DEFAULT_DEVICEMODEL = "";

  /**
   * Null means absent, and encode and encodedSize skip a null field entirely.
   */
  @WireField(
      adapter = "com.velvadex.android.remote.transport.ClientMessageTO$Action#ADAPTER",
      tag = 1
  )
  public final Action action;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 2
  )
  public final Boolean ignore_warnings;

  @WireField(
      adapter = "com.velvadex.android.remote.transport.ClientMessageTO$AnalyticsKey#ADAPTER",
      tag = 3
  )
  public final AnalyticsKey analyticsKey;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String deviceModel;

  public ClientMessageTO(Action action, Boolean ignore_warnings, AnalyticsKey analyticsKey, String deviceModel) {
    // Passes d.b as the unknown-field value, which is the path used when a message is made in code
    // rather than decoded.
    this(action, ignore_warnings, analyticsKey, deviceModel, d.b);
  }

  public ClientMessageTO(Action action, Boolean ignore_warnings, AnalyticsKey analyticsKey, String deviceModel, d unknownFields) {
    super(ADAPTER, unknownFields);
    this.action = action;
    this.ignore_warnings = ignore_warnings;
    this.analyticsKey = analyticsKey;
    this.deviceModel = deviceModel;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientMessageTO)) return false;
    ClientMessageTO o = (ClientMessageTO) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // retained unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(action, o.action)
        && Internal.equals(ignore_warnings, o.ignore_warnings)
        && Internal.equals(analyticsKey, o.analyticsKey)
        && Internal.equals(deviceModel, o.deviceModel);
  }

  @Override
  public int hashCode() {
    // The hashCode field is inherited from Message, and zero means not yet computed, so a hash
    // that truly comes out as zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and then adds the next hash, so field order matters: with
      // unknown fields hashing to 1 and only action set with hash 5, the result is
      // ((((1*37+5)*37+0)*37)+0)*37 = 2127426.
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (ignore_warnings != null ? ignore_warnings.hashCode() : 0);
      result = result * 37 + (analyticsKey != null ? analyticsKey.hashCode() : 0);
      result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.action = action;
    builder.ignore_warnings = ignore_warnings;
    builder.analyticsKey = analyticsKey;
    builder.deviceModel = deviceModel;
    // Unknown fields are carried over too, so a rebuilt message still re-encodes tags this class
    // does not define.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (action != null) builder.append(", action=").append(action);
    if (ignore_warnings != null) builder.append(", ignore_warnings=").append(ignore_warnings);
    if (analyticsKey != null) builder.append(", analyticsKey=").append(analyticsKey);
    if (deviceModel != null) builder.append(", deviceModel=").append(deviceModel);
    // Every present field adds a leading ", ", and replacing the first two characters turns that
    // separator into the prefix: action=PONG alone gives ClientMessageTO{action=PONG}. With no
    // field set the buffer is empty, so the replace just inserts the prefix and the result is
    // ClientMessageTO{}.
    return builder.replace(0, 2, "ClientMessageTO{").append('}').toString();
  }

  /**
   * Setters return this for chaining, and build takes a snapshot of the current values, so one
   * builder can produce several messages.
   */
  public static final class Builder extends Message.Builder<ClientMessageTO, Builder> {
    public Action action;

    public Boolean ignore_warnings;

    public AnalyticsKey analyticsKey;

    public String deviceModel;

    public Builder action(Action action) {
      this.action = action;
      return this;
    }

    public Builder ignore_warnings(Boolean ignore_warnings) {
      this.ignore_warnings = ignore_warnings;
      return this;
    }

    public Builder analyticsKey(AnalyticsKey analyticsKey) {
      this.analyticsKey = analyticsKey;
      return this;
    }

    public Builder deviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
      return this;
    }

    @Override
    public ClientMessageTO build() {
      // Includes any fields added through addUnknownField during decode or addUnknownFields in
      // newBuilder.
      return new ClientMessageTO(action, ignore_warnings, analyticsKey, deviceModel, super.buildUnknownFields());
    }
  }

  public enum Action implements WireEnum {
    PONG(1),

    REQUEST_APP_STATE(2),

    RECORD_START(3),

    RECORD_PAUSE(4),

    RECORD_RESUME(5),

    RECORD_STOP(6),

    RECORD_DISCARD(7),

    RECORD_SAVE(8),

    REQUEST_UPDATED_IMAGES(9);

    public static final ProtoAdapter<Action> ADAPTER = ProtoAdapter.newEnumAdapter(Action.class);

    private final int value;

    Action(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null rather than throwing for any number outside 1 to 9, such as 0 or 10.
     */
    public static Action fromValue(int value) {
      switch (value) {
        case 1: return PONG;
        case 2: return REQUEST_APP_STATE;
        case 3: return RECORD_START;
        case 4: return RECORD_PAUSE;
        case 5: return RECORD_RESUME;
        case 6: return RECORD_STOP;
        case 7: return RECORD_DISCARD;
        case 8: return RECORD_SAVE;
        case 9: return REQUEST_UPDATED_IMAGES;
        default: return null;
      }
    }
  }

  public enum AnalyticsKey implements WireEnum {
    LOGIN(1),

    START(2),

    NOTIFICATION(3),

    THREE_STAT(4),

    DISTANCE_STAT(5),

    DURATION_STAT(6),

    SPEED_STAT(7),

    PACE_STAT(8),

    CALORIE_STAT(9),

    PAUSE_RESUME(10),

    STOP(11),

    SUMMARY(12),

    CONFIRMATION(13),

    BAD_GPS(14),

    INIT(15),

    MAP(16);

    public static final ProtoAdapter<AnalyticsKey> ADAPTER = ProtoAdapter.newEnumAdapter(AnalyticsKey.class);

    private final int value;

    AnalyticsKey(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number outside 1 to 16.
     */
    public static AnalyticsKey fromValue(int value) {
      switch (value) {
        case 1: return LOGIN;
        case 2: return START;
        case 3: return NOTIFICATION;
        case 4: return THREE_STAT;
        case 5: return DISTANCE_STAT;
        case 6: return DURATION_STAT;
        case 7: return SPEED_STAT;
        case 8: return PACE_STAT;
        case 9: return CALORIE_STAT;
        case 10: return PAUSE_RESUME;
        case 11: return STOP;
        case 12: return SUMMARY;
        case 13: return CONFIRMATION;
        case 14: return BAD_GPS;
        case 15: return INIT;
        case 16: return MAP;
        default: return null;
      }
    }
  }

  private static final class ProtoAdapter_ClientMessageTO extends ProtoAdapter<ClientMessageTO> {
    ProtoAdapter_ClientMessageTO() {
      // A whole message is length-delimited because, when nested, it is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ClientMessageTO.class);
    }

    @Override
    public int encodedSize(ClientMessageTO value) {
      // Must total exactly what encode writes, using the same null checks, so that a nested
      // message's length prefix matches its bytes.
      return (value.action != null ? Action.ADAPTER.encodedSizeWithTag(1, value.action) : 0)
          + (value.ignore_warnings != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ignore_warnings) : 0)
          + (value.analyticsKey != null ? AnalyticsKey.ADAPTER.encodedSizeWithTag(3, value.analyticsKey) : 0)
          + (value.deviceModel != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.deviceModel) : 0)
          + value.unknownFields().c();
    }

    @Override
    public void encode(ProtoWriter writer, ClientMessageTO value) throws IOException {
      if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 1, value.action);
      if (value.ignore_warnings != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ignore_warnings);
      if (value.analyticsKey != null) AnalyticsKey.ADAPTER.encodeWithTag(writer, 3, value.analyticsKey);
      if (value.deviceModel != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.deviceModel);
      // Unknown fields go after the known ones, so tags this class lacks are re-emitted rather
      // than dropped.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientMessageTO decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage to close this message's bounds,
      // and nextTag returns -1 at the end of them.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        try {
          switch (tag) {
            case 1: builder.action(Action.ADAPTER.decode(reader)); break;
            case 2: builder.ignore_warnings(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.analyticsKey(AnalyticsKey.ADAPTER.decode(reader)); break;
            case 4: builder.deviceModel(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // An unrecognized tag is read with the raw adapter for its wire type and stored, so
              // re-encoding preserves it.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // An enum number with no constant, such as action 42, is kept as an unknown varint under
          // its tag instead of failing the whole decode, and the field itself stays null.
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientMessageTO redact(ClientMessageTO value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so only the unknown fields are dropped and all four known
      // fields are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
