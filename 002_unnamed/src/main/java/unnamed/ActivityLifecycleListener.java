/*
 * Implements many single-method callback interfaces in one class and selects each method's
 * behaviour from the byte kind fixed at construction. transform maps kinds to Firebase registrar
 * factories. apply handles proto serialization, "key: value" formatting and plain casts, and
 * createExtractors picks an extractor by kind. The Task continuations, the maps callback and the
 * MediaDrm factory ignore kind. Static helpers build exception messages by plain concatenation and
 * then throw.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.velvadex.android.config.ForegroundStartupGate;

import java.io.IOException;
import java.util.UUID;

public final class ActivityLifecycleListener implements Encodable, Orientable, SuccessContinuation,
        Mapper, ExtractorProvider, OnMapsSdkInitializedCallback, Marker, MediaDrmProvider, Continuation {

    /**
     * Selects the branch taken by transform, apply and createExtractors; it is final, so an
     * instance keeps one behaviour for its whole lifetime.
     */
    public final byte kind;

    public ActivityLifecycleListener(byte kind) {
        this.kind = kind;
    }

    /**
     * The outer argument is not stored; only kind affects behaviour.
     */
    public ActivityLifecycleListener(byte kind, Object outer) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        // Ignores the result and returns an already completed Task holding null.
        return Tasks.forResult(null);
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        // Configuration.fontWeightAdjustment exists only from API level 31, so callers must check
        // the SDK level before calling this.
        return configuration.fontWeightAdjustment;
    }

    public static ApplicationExitInfo castExitInfo(Object item) {
        // Throws ClassCastException if item is not an ApplicationExitInfo, a type available from
        // API level 30.
        return (ApplicationExitInfo) item;
    }

    public static void throwFormatted(int capacity, Object first, int second, Object third, int fourth) {
        // capacity only sizes the builder and does not limit the message. The parts are appended
        // with no separators, so (16, "size ", 3, " of ", 2) yields "size 3 of 2".
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        // rethrow lets IoFailureException3 escape even if it is a checked exception, because no
        // throws clause is declared. Writing throw in front of the call tells the compiler this
        // method cannot return normally.
        throw rethrow(new IoFailureException3(sb.toString()));
    }

    public static void throwIllegalArgumentWithCode(int code, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // The code is appended as decimal text, e.g. prefix "bad code " with code 7 gives "bad
        // code 7".
        sb.append(code);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentPair(Object first, Object second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentPrefixed(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentJoined(String prefix, Object first, Object second, Object third, Object fourth) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(String msg, Throwable cause) {
        throw new IllegalStateException(msg, cause);
    }

    @Override
    public Object transform(Container container) {
        // Kinds 0, 2 and 3 use single registrars, and 6 to 10 use FirebaseSessionsRegistrar. Any
        // other kind, such as 1, 4 or 5, falls through to FirebaseSessionsRegistrar.c.
        switch (this.kind) {
            case 0:
                return FirebaseInstallationsRegistrar.a(container);
            case 2:
                return FirebaseMessagingRegistrar.a(container);
            case 3:
                return FirebasePerfRegistrar.a(container);
            case 6:
                return FirebaseSessionsRegistrar.e(container);
            case 7:
                return FirebaseSessionsRegistrar.f(container);
            case 8:
                return FirebaseSessionsRegistrar.a(container);
            case 9:
                return FirebaseSessionsRegistrar.b(container);
            case 10:
                return FirebaseSessionsRegistrar.d(container);
            default:
                return FirebaseSessionsRegistrar.c(container);
        }
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // Ignores kind, so every instance forwards the renderer to ForegroundStartupGate.
        ForegroundStartupGate.logMapsRendererReady(renderer);
    }

    @Override
    public Object then(Task task) {
        // getResult(IOException.class) rethrows the task's failure if it is an IOException. Any
        // other failure surfaces as the Tasks API's RuntimeExecutionException.
        Bundle data = (Bundle)task.getResult(IOException.class);
        String value;
        if (data != null) {
            // Keys are checked in a fixed order: registration_id, then unregistered, then error.
            // The first non-null value of the first two keys becomes the result.
            value = data.getString("registration_id");
            if (value != null) {
                return value;
            } else {
                value = data.getString("unregistered");
                if (value != null) {
                    return value;
                } else {
                    value = data.getString("error");
                    // An error of "RST" is reported as INSTANCE_ID_RESET instead of verbatim;
                    // every error path returns null after reporting.
                    if ("RST".equals(value)) {
                        IntentLogger.reportError("INSTANCE_ID_RESET");
                        return null;
                    } else if (value != null) {
                        IntentLogger.reportError(value);
                        return null;
                    } else {
                        // A bundle holding none of the three keys is logged with a stack trace and
                        // reported as SERVICE_NOT_AVAILABLE, the same as a null bundle.
                        Log.w("FirebaseMessaging", "Unexpected response: " + data, new Throwable());
                        IntentLogger.reportError("SERVICE_NOT_AVAILABLE");
                        return null;
                    }
                }
            }
        } else {
            IntentLogger.reportError("SERVICE_NOT_AVAILABLE");
            return null;
        }
    }

    @Override
    public Object apply(Object item) {
        switch (this.kind) {
            case 14: {
                ProtoMessage msg = (ProtoMessage) item;
                byte[] bytes;

                try {
                    // The array is sized to the exact serialized length, e.g. 12 bytes for a
                    // 12-byte message, so the writer's final position must equal that size. A
                    // shortfall means writeTo and getSerializedSize disagree, and it raises
                    // IllegalStateException.
                    int serializedSize = msg.getSerializedSize();
                    bytes = new byte[serializedSize];
                    VarintSizes output = new VarintSizes(bytes, serializedSize);
                    msg.writeTo(output);
                    if (serializedSize - output.position != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                } catch (IOException e) {
                    Diagnostics.warn("Serializing ",
                        ProtoMessage.class.getName(),
                        " to a byte array threw an IOException (should never happen).",
                        e);
                    // An IOException is logged and becomes a null result instead of propagating.
                    bytes = null;
                }

                return bytes;
            }
            case 19:
                KeyValue entry = (KeyValue) item;
                // Formats an entry as key, colon, space, value, e.g. key "a" with value 1 gives
                // "a: 1".
                return entry.key + ": " + entry.value;
            case 23:
                // Kind 23 and every unlisted kind just cast the item and return it unchanged. A
                // wrong type fails with ClassCastException.
                return (SettingsValue) item;
            default:
                return (SettingsHolder) item;
        }
    }


    @Override
    public Extractor[] createExtractors() {
        // Each call builds a fresh one-element array; only kind 13 uses AltExtractor.
        if (kind == 13) {
            return new Extractor[]{new AltExtractor()};
        } else {
            return new Extractor[]{new DefaultExtractor()};
        }
    }

    @Override
    public MediaDrmApi createMediaDrm(UUID schemeUuid) {
        try {
            return FrameworkMediaDrm.create(schemeUuid);
        } catch (DataLoadException error) {
            String uuid = String.valueOf(schemeUuid);
            // 53 is the 52-character prefix plus the closing period, so the builder holds the
            // whole message without growing. A null UUID appears as "null".
            StringBuilder sb = new StringBuilder(53 + uuid.length());

            sb.append("Failed to instantiate a FrameworkMediaDrm for uuid: ");
            sb.append(uuid);
            sb.append(".");
            String outMsg = sb.toString();
            Log.e("FrameworkMediaDrm", outMsg);
            // On failure a new DummyMediaDrm is returned instead of throwing, so this path still
            // yields a usable MediaDrmApi.
            return new DummyMediaDrm((byte) 1);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased to Throwable, so this cast never fails at run time and the original
        // throwable propagates unchanged; the declared RuntimeException is never actually
        // returned.
        throw (T) thrown;
    }
}
