/*
 * Packs several unrelated roles into one class, chosen by kind: a SQL statement with bind
 * arguments (4), a response-option change listener (5), a closed-caption track builder (3), a
 * transport-stream program association reader (7), an insets bounds pair (9), a handler and video
 * listener pair (8) and a billing event logger (10). Each constructor sets kind and stores its
 * role's objects in primary and secondary. The role methods then cast those two fields to the
 * types of their own role. A method called on an instance of another kind therefore fails at the
 * cast or on a null field, so callers must pair constructors and methods by role.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.WindowInsetsAnimation;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziw;
import com.google.android.gms.internal.play_billing.zzja;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjr;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkf;
import com.google.android.gms.internal.play_billing.zzkh;
import com.google.android.gms.internal.play_billing.zzkn;

import java.util.List;

import zendesk.classic.messaging.ui.StackedResponseOptionsView;

public final class BillingEventLogger implements SqlQuery, ChangeListener, SectionReader, Component {

    // Selects which of the combined roles this instance plays.
    public byte kind;
    /**
     * Role-specific payloads, such as the SQL text and argument array for kind 4, or the logging
     * info and JsonValueWriter for kind 10; which field holds what depends on the constructor.
     */
    public Object primary;
    public Object secondary;

    /**
     * Byte-only constructor: kind 1 sets both fields to null and kind 2 seeds an ObjectFactory and
     * an empty TextIndexPair. Kind 6 leaves both at their defaults, and any other value sets only
     * secondary, to an empty IndexTextPair.
     */
    public BillingEventLogger(byte b) {
        this.kind = b;
        switch (kind) {
            case 1:
                this.primary = null;
                this.secondary = null;
                return;
            case 2:
                this.primary = new ObjectFactory((byte) 16);
                TextIndexPair pair = new TextIndexPair("", 0, "", 0);
                this.secondary = pair;
                return;
            case 6:
                return;
            default:
                this.secondary = new IndexTextPair(0, 0, "", "");
                return;
        }
    }

    public BillingEventLogger(String query, Object[] args) {
        this.kind = (byte) 4;
        // Calling getClass() dereferences query, so a null query fails here with
        // NullPointerException.
        query.getClass();
        this.primary = query;
        this.secondary = args;
    }

    /**
     * Statement without arguments: secondary ends up null, so getArgCount reports 0 and bindTo
     * passes null.
     */
    public BillingEventLogger(String str) {
        this(str, (Object[]) null);
        this.kind = (byte) 4;
        str.getClass();
    }

    public BillingEventLogger(List list) {
        this.kind = (byte) 3;
        this.primary = list;
        // One slot per format; createTrackOutputs fills the slots in list order.
        this.secondary = new TrackOutput[list.size()];
    }

    public BillingEventLogger(StackedResponseOptionsView stackedResponseOptionsView, OptionsHost host) {
        this.kind = (byte) 5;
        this.secondary = stackedResponseOptionsView;
        this.primary = host;
    }

    public BillingEventLogger(Handler handler, VideoRendererListener videoRendererListener) {
        this.kind = (byte) 8;
        // The handler is required only when a listener is given, since getClass() throws on a null
        // handler. With a null listener the handler is discarded, so both fields are null
        // together.
        if (videoRendererListener != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = videoRendererListener;
    }

    public BillingEventLogger(InsetsCompat lower, InsetsCompat upper) {
        this.kind = (byte) 9;
        this.primary = lower;
        this.secondary = upper;
    }

    public BillingEventLogger(WindowInsetsAnimation.Bounds bounds) {
        this.kind = (byte) 9;
        this.primary = BoundsReader.getLowerBound(bounds);
        this.secondary = BoundsReader.getUpperBound(bounds);
    }

    public BillingEventLogger(TransportStreamReader reader) {
        this.kind = (byte) 7;
        this.secondary = reader;
        // Scratch 4-byte bit reader that consume reuses to decode each program entry.
        this.primary = new BitReader2(new byte[4], 4, (byte) 2);
    }

    public BillingEventLogger(Context context, zzjr info) {
        this.kind = (byte) 10;
        JsonValueWriter jvWriter = new JsonValueWriter();
        // Any failure while setting up the transport runtime or its transport is caught and marks
        // the writer busy instead of throwing. Because the delegate assignment is the last step, a
        // failure leaves it unassigned.
        try {
            TransportRuntime.b(context);
            jvWriter.delegate = TransportRuntime.a().c(DestinationHolder.destination).a("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new SqlMergeVisitor((byte) 6));
        } catch (Throwable th) {
            jvWriter.busy = true;
        }
        this.secondary = jvWriter;
        this.primary = info;
    }

    @Override
    public final int getArgCount() {
        // Null arguments, as left by the single-string constructor, count as zero.
        Object[] objArr = (Object[]) this.secondary;
        if (objArr != null) {
            return objArr.length;
        }
        return 0;
    }

    @Override
    public final void init(TimestampSource timestampSource, SampleRenderer output, TrackIdSource idSource) {
    }

    @Override
    public final String getSql() {
        return (String) this.primary;
    }

    @Override
    public final void bindTo(SqlProgram program) {
        SqlBinder.bind(program, (Object[]) this.secondary);
    }

    /**
     * Records item as the adapter's selection and refreshes only the first adapter position whose
     * option equals item. It then forwards item to the host's selection listener. If no position
     * matches, only the selection field and the listener are updated.
     */
    @Override
    public final void onChanged(ResponseOption item) {
        StackedResponseOptionsView stackedResponseOptionsView = (StackedResponseOptionsView) this.secondary;
        ResponseOptionsAdapter adapter = stackedResponseOptionsView.a;
        adapter.selectedOption = item;
        int i = 0;
        while (true) {
            if (i < adapter.getItemCount()) {
                if (((ResponseOption) adapter.getItem(i)).equals(item)) {
                    adapter.notifyItemChanged(i);
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        ((OptionsHost) this.primary).selectionListener.onChanged(item);
    }

    /**
     * Creates one caption track per stored format. Each iteration takes a fresh track id and opens
     * a track of type 3 on output. It copies the format's id, mime type, selection flags, codecs,
     * crypto type and init data into a new Format, then stores the track in the matching array
     * slot.
     */
    public final void createTrackOutputs(SampleRenderer output, TrackIdSource idSource) {
        TrackOutput[] trackOutputArr = (TrackOutput[]) this.secondary;
        for (int i = 0; i < trackOutputArr.length; i++) {
            idSource.generateNewId();
            idSource.checkInitialized();
            TrackOutput trackOutput = output.track(idSource.trackId, 3);
            Format format = (Format) ((List) this.primary).get(i);
            String str = format.containerMimeType;
            // The mime type must be one of the two closed-caption types; the test result goes to
            // Checks.check with the offending value in the message.
            Checks.check("Invalid closed caption mime type provided: ".concat(String.valueOf(str)), "application/cea-608".equals(str) || "application/cea-708".equals(str));
            String str2 = format.formatId;
            // A format without its own id takes the id source's current format id.
            if (str2 == null) {
                idSource.checkInitialized();
                str2 = idSource.formatId;
            }
            FormatBuilder builder = new FormatBuilder();
            builder.formatId = str2;
            builder.containerMimeType = str;
            builder.selectionFlags = format.selectionFlags;
            builder.codecs = format.codecs;
            builder.cryptoType = format.cryptoType;
            builder.initData = format.initData;
            trackOutput.format(new Format(builder));
            trackOutputArr[i] = trackOutput;
        }
    }

    /**
     * Parses a program association section of an MPEG transport stream. The first byte must be
     * table id 0 and the next byte must have its top bit set. After six more header bytes are
     * skipped, the rest is read as 4-byte entries.
     */
    @Override
    public final void consume(BitReader data) {
        TransportStreamReader reader = (TransportStreamReader) this.secondary;
        SparseArray sparseArray = reader.readers;
        BitReader2 bitReader2 = (BitReader2) this.primary;
        if (data.readUnsignedByte() == 0) {
            if ((data.readUnsignedByte() & 128) != 0) {
                data.skipBytes(6);
                // Twenty remaining bytes give 5 entries; a trailing partial entry is dropped by
                // the integer division.
                int programCount = data.bytesLeft() / 4;
                int i2 = 0;
                while (i2 < programCount) {
                    data.readBytes(0, 4, bitReader2.data);
                    bitReader2.setPosition(0);
                    // Entry layout: a 16-bit program number, 3 reserved bits, then a 13-bit PID.
                    // Entries with program number 0 have their PID bits skipped and register
                    // nothing.
                    int programNumber = bitReader2.readBits(16);
                    bitReader2.skipBits(3);
                    if (programNumber == 0) {
                        bitReader2.skipBits(13);
                    } else {
                        int pid = bitReader2.readBits(13);
                        // A PID already present in readers is not registered again, so
                        // remainingPmtCount grows only for newly added program table readers.
                        if (sparseArray.get(pid) == null) {
                            sparseArray.put(pid, new ChunkDecoder(new ProgramTableReader(reader, pid)));
                            reader.remainingPmtCount++;
                        }
                    }
                    i2++;
                }
                // Unless reader.mode is 2, the entry for PID 0 is removed from readers after this
                // section is handled.
                if (reader.mode != 2) {
                    sparseArray.remove(0);
                }
            }
        }
    }

    /**
     * Sends event with the stored info unchanged; any error is logged under the BillingLogger tag
     * and never propagates.
     */
    public final void logEvent(zziw event) {
        try {
            sendEvent(event, (zzjr) this.primary);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The count goes into a rebuilt copy of the stored info that replaces primary, so it stays in
     * effect for every later event. A non-zero delay goes only into a further copy used for this
     * one event.
     */
    public final void logEventWithCount(zziw event, int count, long delay) {
        try {
            zzjp builder = (zzjp) ((zzjr) this.primary).zzq();
            builder.zzc(count);
            zzjr info = (zzjr) builder.zzi();
            this.primary = info;
            if (delay != 0) {
                zzjp builder2 = (zzjp) info.zzq();
                builder2.zze(delay);
                info = (zzjr) builder2.zzi();
            }
            sendEvent(event, info);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Builds a copy of event whose zze() part has flag applied through zza, then sends it with the
     * stored info. A non-zero delay is added to a one-off copy of the info. If rebuilding the
     * event fails, nothing is sent.
     */
    public final void logEventWithDelay(zziw event, long delay, boolean flag) {
        zziw updatedEvent;
        try {
            zziu eventBuilder = (zziu) event.zzq();
            zzjz detailsBuilder = (zzjz) event.zze().zzq();
            detailsBuilder.zza(flag);
            eventBuilder.zzd(detailsBuilder);
            updatedEvent = (zziw) eventBuilder.zzi();
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
            return;
        }
        zzjr info = (zzjr) this.primary;
        try {
            if (delay != 0) {
                zzjp builder = (zzjp) info.zzq();
                builder.zze(delay);
                info = (zzjr) builder.zzi();
            }
            sendEvent(updatedEvent, info);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines logEventWithCount and logEventWithDelay. A failure while rebuilding the event stops
     * before sending, but a count already stored in primary stays.
     */
    public final void logEventWithCountAndDelay(zziw event, int count, long delay, boolean flag) {
        zziw updatedEvent;
        try {
            zzjp builder = (zzjp) ((zzjr) this.primary).zzq();
            builder.zzc(count);
            this.primary = (zzjr) builder.zzi();
            zziu eventBuilder = (zziu) event.zzq();
            zzjz detailsBuilder = (zzjz) event.zze().zzq();
            detailsBuilder.zza(flag);
            eventBuilder.zzd(detailsBuilder);
            updatedEvent = (zziw) eventBuilder.zzi();
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
            return;
        }
        zzjr info = (zzjr) this.primary;
        try {
            if (delay != 0) {
                zzjp builder2 = (zzjp) info.zzq();
                builder2.zze(delay);
                info = (zzjr) builder2.zzi();
            }
            sendEvent(updatedEvent, info);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sends metadata together with the stored info through the writer, with no event attached.
     */
    public final void logMetadata(zzkn metadata) {
        try {
            JsonValueWriter writer = (JsonValueWriter) this.secondary;
            zzkf logBuilder = zzkh.zza();
            logBuilder.zzd((zzjr) this.primary);
            logBuilder.zze(metadata);
            writer.send((zzkh) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    public final void sendEvent(zziw event, zzjr info) {
        // A null event is dropped silently. Otherwise info and event are combined into one log
        // entry and sent through the writer held in secondary.
        if (event == null) {
            return;
        }
        try {
            zzkf logBuilder = zzkh.zza();
            logBuilder.zzd(info);
            logBuilder.zza(event);
            zzkh logEntry = (zzkh) logBuilder.zzi();
            ((JsonValueWriter) this.secondary).send(logEntry);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Like sendEvent, but the entry carries eventCode, set through zzb, instead of an event.
     */
    public final void sendEventWithCode(zzja eventCode, zzjr info) {
        if (eventCode == null) {
            return;
        }
        try {
            zzkf logBuilder = zzkh.zza();
            logBuilder.zzd(info);
            logBuilder.zzb(eventCode);
            ((JsonValueWriter) this.secondary).send((zzkh) logBuilder.zzi());
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public final String toString() {
        // Only kind 9 has a custom form, Bounds{lower=… upper=…}; other kinds use Object's default
        // text.
        switch (this.kind) {
            case 9:
                return "Bounds{lower=" + ((InsetsCompat) this.primary) + " upper=" + ((InsetsCompat) this.secondary) + "}";
            default:
                return super.toString();
        }
    }
}
