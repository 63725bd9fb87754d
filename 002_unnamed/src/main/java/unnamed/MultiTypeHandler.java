/*
 * One class stands in for several single-method interfaces, with kind choosing the branch in
 * accept, apply and log. The constructor taking a TypedValueDecoder fixes kind 21. apply either
 * builds a template from a FitnessSessionBuilder or reads backend rows from a cursor, and convert
 * turns a ConnectivityMonitor's frame into a SelectionRange. Most static helpers throw an
 * exception whose message appends the given values to a string; the rest return a platform
 * constant, a cast or an instanceof test.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.database.Cursor;
import android.health.connect.datatypes.Record;
import android.media.metrics.LogSessionId;
import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import okhttp3.logging.HttpLoggingInterceptor;

public final class MultiTypeHandler implements ModuleProvider, Encodable, HttpLoggingInterceptor.Logger, DoubleMapper, Converter, Tagged, Processor, ValueConverter2 {
    /**
     * Only accept, apply and log branch on this value; the other instance methods ignore it.
     */
    public final byte kind;

    public MultiTypeHandler(byte b) {
        this.kind = b;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            // Kind 25 releases the holder's resource; any other kind only dereferences the
            // resource, throwing NullPointerException if it is null.
            case 25:
                ((ReleasableHolder) obj).resource.release();
                return;
            default:
                ((ClassHolder) obj).resource.getClass();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 21:
                return ((FitnessSessionBuilder) obj).buildTemplate();
            default:
                // Each row is read by column: 1 backend name, 2 priority code, 3 Base64 extras. A
                // null name calls BindingFailures.fail, and if that returns, the method returns
                // null instead of the rows read so far.
                Cursor cursor = (Cursor) obj;
                EventStoreConstant storeConstant = SQLiteEventStore.f;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(1);
                    byte[] extras = null;
                    if (backendName == null) {
                        BindingFailures.fail("Null backendName");
                        return null;
                    }
                    EventPriority priority = PriorityCodes.getPriority(cursor.getInt(2));
                    String encodedExtras = cursor.getString(3);
                    if (encodedExtras != null) {
                        // Flag 0 is Base64.DEFAULT; a null column leaves extras null rather than
                        // an empty array.
                        extras = Base64.decode(encodedExtras, 0);
                    }
                    arrayList.add(new BackendEntry(backendName, extras, priority));
                }
                return arrayList;
        }
    }

    @Override
    public Module[] getModules() {
        // Each call builds a new single-element array.
        return new Module[]{new DefaultModule()};
    }

    public MultiTypeHandler(TypedValueDecoder typedValueDecoder) {
        // Selects the buildTemplate branch of apply.
        this.kind = (byte) 21;
    }

    @Override
    public Object transform(Container container) {
        return RemoteConfigRegistrar.a(container);
    }

    @Override
    public SelectionRange convert(ConnectivityMonitor connectivityMonitor) {
        Frame frame = (Frame) connectivityMonitor.secondary;
        // Both frame ends are resolved through the frame, and the range's flag is true only when
        // the monitor reports CrossState.CROSSED.
        return new SelectionRange(frame.resolve(frame.start), frame.resolve(frame.end), connectivityMonitor.crossState() == CrossState.CROSSED);
    }

    @Override
    public double apply2(double d) {
        // Identity mapping: 2.5 returns 2.5.
        return d;
    }

    @Override
    public void log(String str) {
        switch (this.kind) {
            case 12:
                // Both branches do the same thing: null-check the message and read
                // LogTag.platformLevel.
                str.getClass();
                int i = LogTag.platformLevel;
                return;
            default:
                str.getClass();
                int i2 = LogTag.platformLevel;
                return;
        }
    }

    public static LogSessionId getNoneLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwContentLengthMismatch(int i, long j) throws IOException {
        // The long comes first in the text: i=10 and j=12 give "Content-Length (12) and stream
        // length (10) disagree".
        throw new IOException("Content-Length (" + j + ") and stream length (" + i + ") disagree");
    }

    public static Record asRecord(Object obj) {
        // Throws ClassCastException for any non-null object that is not a Record.
        return (Record) obj;
    }

    public static void throwIllegalStateWithCode(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        // The code follows the text directly, so "code " and 5 give "code 5".
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentWithChar(int i, String str, Object obj) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // The int is appended as a character after the object, so 65 adds 'A'.
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // The empty-string prefix forces string concatenation, so null values appear as "null"; th
        // becomes the cause.
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwWithMessage(String str) throws XmlException {
        throw new XmlException(str);
    }

    public static void throwWithDetails(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        // Throws NumericException rather than a standard exception type.
        throw new NumericException(sb.toString());
    }

    public static void throwIllegalArgumentWithThree(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // The message is str followed by obj, and th is kept as the cause.
        throw new RuntimeException(sb.toString(), th);
    }

    public static boolean isForegroundServiceStartNotAllowed(Object obj) {
        // True only for the platform's ForegroundServiceStartNotAllowedException; null gives
        // false.
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentWithPair(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithThree(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateQuoted(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // A single quote follows the value, so "bad '" and x give "bad 'x'".
        sb.append('\'');
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStatePair(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwKotlinReflectionError(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        // A closing parenthesis follows the three values.
        sb.append(')');
        throw new KotlinReflectionInternalError(sb.toString());
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }
}
