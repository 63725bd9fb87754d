/*
 * Gathers many small, unrelated interface implementations on one class, with the byte tag picking
 * the behaviour where a method serves more than one use: provideComponent builds an
 * executor-backed dispatcher for tag 5 and a TrackerVariant otherwise, and toString names tags 10
 * and 23. Static helpers build ByteString values from UTF-8 text, raw arrays, Base64 and hex, and
 * migrateDatabase steps a SQLite schema one version at a time through StreamCopier.MIGRATIONS.
 * getWindowMetrics unwraps a context and measures the window, calling getWindowBounds on TAG_TWO
 * below API 30. The two Compose methods draw an Icon by loading its Drawable and handing it to
 * drawDrawable.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class CompatHelper implements ConfigInterface, BitmapStore, Encodable, WebViewFactory, ByteConverter, Layoutable, Dimensional, ListenerLifecycle, MapFactory, ComponentFactory, EqualityPolicy, ScaleComputer, kotlin.coroutines.f, Resettable, Traceable, Lifecycled {

    /**
     * Selects the behaviour of provideComponent and toString; the shared instances below differ
     * only in this value.
     */
    public final byte tag;

    public CompatHelper(byte b) {
        this.tag = b;
    }

    // tag constants
    public static final CompatHelper TAG_ONE = new CompatHelper((byte) 1);
    public static final CompatHelper TAG_TWO = new CompatHelper((byte) 2);
    public static final CompatHelper TAG_FOUR = new CompatHelper((byte) 4);
    public static final CompatHelper TAG_FIVE = new CompatHelper((byte) 5);
    public static final CompatHelper TAG_SEVEN = new CompatHelper((byte) 7);
    public static final CompatHelper TAG_EIGHT = new CompatHelper((byte) 8);
    public static final CompatHelper TAG_NINE = new CompatHelper((byte) 9);
    public static final CompatHelper TAG_TEN = new CompatHelper((byte) 10);
    public static final CompatHelper TAG_ELEVEN = new CompatHelper((byte) 11);
    public static final CompatHelper TAG_TWELVE = new CompatHelper((byte) 12);
    public static final CompatHelper TAG_THIRTEEN = new CompatHelper((byte) 13);
    public static final CompatHelper TAG_FOURTEEN = new CompatHelper((byte) 14);
    public static final CompatHelper TAG_FIFTEEN = new CompatHelper((byte) 15);
    /**
     * One shared zero-length array, returned by getEmptyStrings so callers get the same instance
     * each time.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * Accepted values for addIfValid; its search covers all seven entries.
     */
    public static final int[] validTypes = new int[]{8, 13, 11, 2, 0, 1, 7};

    /**
     * The no-argument form uses tag 26, which matches neither special case in provideComponent or
     * toString.
     */
    public CompatHelper() {
        this.tag = (byte) 26;
        Set emptySet = Collections.EMPTY_SET;
    }

    /**
     * Encodes the text as UTF-8 bytes and keeps the source string in the utf8 field, so the result
     * can return its text without decoding it again.
     */
    public static ByteString encodeUtf8(String str) {
        // Fails with a NullPointerException on null input before any encoding.
        str.getClass();
        ByteString byteString = new ByteString(Objects.requireNonNull(str.getBytes(Charsets.UTF_8)));
        byteString.utf8 = str;
        return byteString;
    }

    /**
     * Returns a ConcurrentSkipListMap, which keeps its keys sorted and is safe for concurrent
     * access.
     */
    @Override
    public Object createConcurrentMap() {
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public int passThrough(Placeholder placeholder, int i) {
        return i;
    }

    /**
     * Tag 5 looks up the Executor registered under ExecutorQualifier and wraps it with
     * Dispatchers.from; every other tag collects the set of CommonUtils registrations into a
     * TrackerVariant.
     */
    @Override
    public Object provideComponent(Container container) {
        switch (this.tag) {
            case 5:
                Object obj = container.get(new TypeKey(ExecutorQualifier.class, Executor.class));
                // A missing executor fails here with a NullPointerException rather than reaching
                // the dispatcher.
                obj.getClass();
                return Dispatchers.from((Executor) obj);
            default:
                Set e = container.setOf(TypeKey.unqualified(CommonUtils.class));
                return new TrackerVariant(e);
        }
    }

    /**
     * Wraps the array without copying, so later changes to the array show through the stream.
     */
    @Override
    public Object wrapBytes(byte[] b) {
        return new ByteArrayInputStream(b);
    }

    @Override
    public Resolution resolve(ResolveRequest request) {
        return Resolutions.DEFAULT;
    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * Each call allocates a new bitmap; nothing is pooled, so the dirty variant is equally fresh.
     */
    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * A returned bitmap is recycled at once rather than kept for reuse, so the caller must not
     * touch it afterwards.
     */
    @Override
    public void putBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void clearMemory() {

    }

    /**
     * Listeners are started as soon as they are added, and removal does nothing, since this
     * lifecycle never stops.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {

    }

    @Override
    public Class getStreamClass() {
        return InputStream.class;
    }

    /**
     * Creates the device, devicedetail and deviceactionitems tables; IF NOT EXISTS lets the method
     * run again on an existing database without error.
     */
    @Override
    public void createTables(SQLiteDatabase sql) {
        String str = "CREATE TABLE IF NOT EXISTS device (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT, platform INTEGER, serialNumber TEXT);";
        sql.execSQL(str);
        String str2 = "CREATE TABLE IF NOT EXISTS devicedetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, devicefk INTEGER, name TEXT, manufacturerid TEXT, serviceuuid TEXT, overflowserviceid TEXT, solicitedserviceid TEXT);";
        sql.execSQL(str2);
        // The composite key rejects a second row with the same address, domain and code.
        String str3 = "CREATE TABLE IF NOT EXISTS deviceactionitems (address TEXT, domain TEXT, code INTEGER,PRIMARY KEY (address, domain, code));";
        sql.execSQL(str3);
    }

    /**
     * Creates only the deviceactionitems table, then records version 5.
     */
    @Override
    public void createConnectionsTable(SQLiteDatabase sql) {
        String str = "CREATE TABLE IF NOT EXISTS deviceactionitems (address TEXT, domain TEXT, code INTEGER,PRIMARY KEY (address, domain, code));";
        sql.execSQL(str);
        // setVersion stores this as the SQLite user version, which later opens read to decide
        // which migration steps to run.
        int i = 5;
        sql.setVersion(i);
    }

    /**
     * Compares by identity, so two equal but distinct objects count as different.
     */
    @Override
    public boolean isSameReference(Object a, Object b) {
        return a == b;
    }

    // Unwraps the context down to an Activity or InputMethodService before measuring
    @Override
    public WindowMetricsInfo getWindowMetrics(ContextWrapper context, DensityProvider density) {
        // Walks down the wrapper chain until it reaches an Activity or an InputMethodService, or a
        // wrapper whose base context is null.
        Context baseContext = context;
        while (true) {
            if (!(baseContext instanceof ContextWrapper)) {
                // If the chain ends at a context that is not a wrapper, the original context is
                // used instead.
                baseContext = context;
                break;
            }
            if ((baseContext instanceof Activity) || (baseContext instanceof InputMethodService)) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) baseContext;
            // A wrapper with no base context ends the walk, and that wrapper is kept.
            if (wrapper.getBaseContext() == null) {
                break;
            }
            baseContext = wrapper.getBaseContext();
            baseContext.getClass();
        }
        // For an Activity, the bounds of its own window are measured, using the platform
        // calculator from API 30 on and the reflection-based getWindowBounds below that.
        if (baseContext instanceof Activity) {
            Activity activity = (Activity) baseContext;
            ConfigInterface.Companion.getClass();
            Rect rect = (Build.VERSION.SDK_INT >= 30 ? BoundsCalculatorApi30.INSTANCE : TAG_TWO).getWindowBounds(activity);
            return new WindowMetricsInfo(new BoundsHolder(rect), density.getDensity(activity));
        }
        // Any context other than an Activity, InputMethodService or Application is reported
        // through Checks.invalidState; null is returned only if that call returns.
        if (!(baseContext instanceof InputMethodService) && !(baseContext instanceof Application)) {
            Checks.invalidState("Must provide a UiContext or Application Context");
            return null;
        }
        // Uses the window service of the original context, not the unwrapped one.
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        Point point = new Point();
        // The real size of the default display includes system decorations, so the rectangle spans
        // the whole screen from 0,0.
        defaultDisplay.getRealSize(point);
        return new WindowMetricsInfo(new Rect(0, 0, point.x, point.y), density.getDensity(context));
    }

    @Override
    public String[] getEmptyStrings() {
        return EMPTY_STRINGS;
    }

    /**
     * Each long packs two floats, with x in the high 32 bits and y in the low 32 bits; the result
     * holds dst divided by src for each axis, packed the same way.
     */
    @Override
    public long divideRatios(long srcSize, long dstSize) {
        // Example: src (2.0, 4.0) and dst (1.0, 1.0) give scales 0.5 and 0.25; a zero source
        // component yields Infinity or NaN under float rules instead of an exception.
        float scaleX = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float scaleY = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
        // Masking y to 32 bits keeps its sign bits from overwriting x in the high half.
        long packed = ((long) Float.floatToRawIntBits(scaleX) << 32) | (Float.floatToRawIntBits(scaleY) & 4294967295L);
        int defaultFactor = ScaleFactors.DEFAULT;
        return packed;
    }

    /**
     * All three boundary accessors throw, so this provider can never hand back WebView boundary
     * objects.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Reports version 5 to callers that check it.
     */
    @Override
    public int getVersion() {
        return 5;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    // Reads the bounds from the hidden windowConfiguration; falls back to another calculator if reflection fails
    @Override
    public Rect getWindowBounds(Activity activity) {
        Rect rect;
        try {
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                // Reads the hidden windowConfiguration field and calls its getBounds method
                // through reflection.
                Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(configuration);
                Method declaredMethod = obj.getClass().getDeclaredMethod("getBounds", new Class[0]);
                Object obj2 = declaredMethod.invoke(obj, new Object[0]);
                obj2.getClass();
                Rect rectCopyRect = (Rect) obj2;
                // The bounds are copied, so later edits to the returned Rect cannot change the
                // configuration's own object.
                rect = new Rect(rectCopyRect);
                return rect;
            } catch (Exception e) {
                // Only the four reflection failures fall back; any other exception goes on to the
                // outer handler.
                if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                    throw e;
                }
                ConfigInterface.Companion.getClass();
                Log.w(ConfigInterfaceCompanion.TAG, e);
                // Logs the failure as a warning and defers to EmptySlotMarker's calculator.
                return EmptySlotMarker.INSTANCE.getWindowBounds(activity);
            }
        } catch (Throwable error) {
            // rethrowUnchecked lets a checked exception leave this method without being declared.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Draws the drawable behind an icon-sized modifier inside a restartable Compose group.
     */
    public void drawDrawable(Drawable drawable, Composer composer, int changed) {
        ComposerImpl x = (ComposerImpl) composer;
        x.startRestartGroup(257732500);
        // The value 4 or 2 records whether the drawable instance changed since the last
        // composition; shouldExecute uses it with the caller's changed bits to choose between
        // running and skipping the body.
        int i = (x.changedInstance(drawable) ? 4 : 2) | changed;
        if (x.shouldExecute(i & 1, (i & 3) != 2)) {
            Modifier2 modifier = SizeModifiers.size(ModifierCompanion.INSTANCE, Sizes.ICON);
            boolean swChanged = x.changedInstance(drawable);
            Object value = x.rememberedValue();
            // The draw lambda is rebuilt only when the drawable changes or nothing has been
            // remembered yet, so recompositions with the same drawable reuse it.
            if (swChanged || value == ComposerDefaults.EMPTY) {
                value = new TaggedFunction((byte) 8, drawable);
                x.updateRememberedValue(value);
            }
            ThemeBackground.emit(ComposeUtils.drawBehind(modifier, (Function1) value), x, 0);
        } else {
            x.skipToGroupEnd();
        }
        // The restart block lets Compose recompose this group later with the same drawable and
        // flags.
        ScopeUpdateRecord scope = x.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartBlock(this, drawable, changed, (byte) 8);
        }
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 10:
                return "ReferentialEqualityPolicy";
            case 23:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    /**
     * Loads the icon's Drawable against the composition's Context and draws it through
     * drawDrawable.
     */
    public void drawIcon(Icon icon, Composer composer, int changed) {
        ComposerImpl x = (ComposerImpl) composer;
        x.startRestartGroup(2116504409);
        int i = (x.changedInstance(icon) ? 4 : 2) | changed;
        if (x.shouldExecute(i & 1, (i & 0x13) != 18)) {
            Context context = (Context) x.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean swChanged2 = x.changed(icon);
            swChanged2 |= x.changed(context);
            Object value = x.rememberedValue();
            // loadDrawable runs again only when the icon or the context changes; otherwise the
            // remembered drawable is reused.
            if (swChanged2 || value == ComposerDefaults.EMPTY) {
                Drawable drawable = icon.loadDrawable(context);
                value = drawable;
                x.updateRememberedValue(value);
            }
            Drawable drawable2 = (Drawable) value;
            // A drawable that failed to load ends the group early and draws nothing, while still
            // registering a restart block.
            if (drawable2 == null) {
                ScopeUpdateRecord scope = x.endRestartGroup();
                if (scope != null) {
                    scope.block = new IconRestartBlock(this, icon, changed, (byte) 0);
                }
                return;
            }
            // The loaded drawable is passed on with a changed value of 48.
            drawDrawable(drawable2, x, 48);
        } else {
            x.skipToGroupEnd();
        }
        ScopeUpdateRecord scope2 = x.endRestartGroup();
        if (scope2 == null) {
            return;
        }
        scope2.block = new IconRestartBlock(this, icon, changed, (byte) 1);
    }

    /**
     * Maps the track's sample MIME type to its metadata decoder; the emsg and DVB AIT types share
     * TableDecoder with different tag bytes.
     */
    public LifecycleScopes createDecoder(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new TableDecoder((byte) 1);
                case "application/x-scte35":
                    return new SpliceDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new TableDecoder((byte) 0);
                default:
                    break;
            }
        }
        // A null or unknown MIME type is rejected with an IllegalArgumentException naming the
        // type.
        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ".concat(String.valueOf(mimeType)));
    }

    /**
     * Accepts the header only if every name in its critical set is "b64"; a null or empty set
     * passes.
     */
    public boolean supportsCodecs(HeaderParams params) {
        Set critical = params.critical;
        if (critical != null) {
            for (String str : (Set<String>) critical) {
                // The second set is empty, so only "b64" is ever accepted here.
                if (Collections.singleton("b64").contains(str) || Collections.unmodifiableSet(Collections.EMPTY_SET).contains(str)) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Recognises the same five MIME types that createDecoder handles, so the two lists must change
     * together.
     */
    public boolean isMetadataMime(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if ("application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType)) {
            return true;
        }
        return false;
    }

    /**
     * Java checks exceptions only at compile time, so casting to the type variable lets any
     * Throwable, checked ones included, be thrown as is; the declared return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Wraps a copy of the whole array, so later changes to buf do not reach the ByteString.
     */
    public static ByteString fromByteArray(byte[] buf) {
        ByteString byteString = ByteString.EMPTY;
        buf.getClass();
        int length = buf.length;
        AppHelpers.checkOffsetAndCount(buf.length, 0L, length);
        Preconditions3.checkToIndex(length, buf.length);
        byte[] copyOfRange = Arrays.copyOfRange(buf, 0, length);
        return new ByteString(Objects.requireNonNull(copyOfRange));
    }

    /**
     * Adds the type once, and only if it is one of validTypes: 13 is added on the first call and
     * skipped on the next, while 3 is never added.
     */
    public static void addIfValid(int type, ArrayList arr) {
        if (ArraysUtil.indexOf(validTypes, type, 0, 7) != -1 && !arr.contains(type)) {
            arr.add(Integer.valueOf(type));
        }
    }

    // Trailing padding and whitespace are ignored; returns null on malformed input
    public static ByteString decodeBase64(String s) {
        int i;
        s.getClass();
        byte[] map = Base64Table.ALPHABET;
        int length = s.length();
        // Trailing '=', newline, carriage return, space and tab are dropped before the output size
        // is fixed.
        while (length > 0) {
            char charAt = s.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
            length--;
        }
        // Each character carries 6 bits, so length * 6 / 8 bytes are reserved: 4 characters give 3
        // bytes, 3 give 2. Whitespace inside the text inflates this count, and the buffer is
        // trimmed at the end.
        byte[] bArr = new byte[(int) (length * 6L / 8L)];
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        while (true) {
            if (i2 < length) {
                char charAt2 = s.charAt(i2);
                // Maps A-Z to 0-25, a-z to 26-51 ('a' minus 'G' is 26) and 0-9 to 52-61; both '+'
                // and '-' give 62 and both '/' and '_' give 63, so standard and URL-safe text are
                // both accepted.
                if (65 <= charAt2 && charAt2 < 91) {
                    i = charAt2 - 'A';
                } else if (97 <= charAt2 && charAt2 < 123) {
                    i = charAt2 - 'G';
                } else if (48 <= charAt2 && charAt2 < 58) {
                    i = charAt2 + 4;
                } else if (charAt2 == '+' || charAt2 == '-') {
                    i = 62;
                } else if (charAt2 != '/' && charAt2 != '_') {
                    // Whitespace inside the text is skipped; any other character makes the whole
                    // input invalid.
                    if (charAt2 != '\n' && charAt2 != '\r' && charAt2 != ' ' && charAt2 != '\t') {
                        return null;
                    }
                    i2++;
                    continue;
                } else {
                    i = 63;
                }
                // Each character shifts six new bits into the accumulator; older bits move above
                // bit 23 and are not part of the bytes taken.
                i5 = (i5 << 6) | i;
                i3++;
                // Every fourth character completes 24 bits, which become three bytes: "TWFu" gives
                // 19, 22, 5 and 46, packed as 0x4D616E, then stored as 0x4D, 0x61, 0x6E.
                if (i3 % 4 == 0) {
                    bArr[i4] = (byte) (i5 >> 16);
                    bArr[i4 + 1] = (byte) (i5 >> 8);
                    bArr[i4 + 2] = (byte) i5;
                    i4 += 3;
                }
                i2++;
            } else {
                // Handles the characters left over after the last full group of four.
                switch (i3 % 4) {
                    // A single leftover character holds only 6 bits, not enough for a byte, so the
                    // input is invalid.
                    case 1:
                        return null;
                    // Two leftover characters hold 12 bits; shifting by 12 lifts them to the top
                    // of 24, and one byte is kept: "TQ" gives 0x4D.
                    case 2:
                        int i6 = i5 << 12;
                        bArr[i4] = (byte) (i6 >> 16);
                        i4++;
                        break;
                    // Three leftover characters hold 18 bits; shifting by 6 fills 24 bits, and two
                    // bytes are kept.
                    case 3:
                        int i7 = i5 << 6;
                        bArr[i4] = (byte) (i7 >> 16);
                        bArr[i4 + 1] = (byte) (i7 >> 8);
                        i4 += 2;
                        break;
                    default:
                        break;
                }
                // Trims the buffer when skipped whitespace left it longer than the bytes written.
                if (i4 != bArr.length) {
                    bArr = Arrays.copyOf(bArr, i4);
                }
                return new ByteString(bArr);
            }
        }
    }

    /**
     * Decodes pairs of hex digits, high nibble first, e.g. "1f" gives the byte 0x1F; odd lengths
     * are reported through Checks.invalidArgument.
     */
    public static ByteString decodeHex(String s) {
        if (s.length() % 2 != 0) {
            Checks.invalidArgument("Unexpected hex string: ".concat(s));
            return null;
        }
        byte[] bArr = new byte[s.length() / 2];
        for (int i = 0; i < bArr.length; i++) {
            int i2 = i * 2;
            // The second character of each pair forms the low four bits and the first, shifted
            // left by 4, the high four.
            bArr[i] = (byte) (CloseableKt.hexDigit(s.charAt(i2 + 1)) + (CloseableKt.hexDigit(s.charAt(i2)) << 4));
        }
        return new ByteString(bArr);
    }

    // Applies each migration step in turn, from the old version up to the new one
    public static void migrateDatabase(SQLiteDatabase sqLiteDatabase, int i, int i2) throws MigrationException {
        // Both versions must lie in 1..6 and the old one must not exceed the new; equal versions
        // run no steps.
        if (i2 <= 0 || i2 > 6) {
            throw new MigrationException("New Version Specified not supported");
        }
        if (i <= 0 || i > 6) {
            throw new MigrationException("Old Version specified not supported");
        }
        if (i > i2) {
            throw new MigrationException("Cannot upgrade to an older version");
        }
        // Each pass runs the MIGRATIONS entry indexed by the current version, then moves one
        // version up: going from 2 to 4 runs entries 2 and then 3.
        while (i < i2) {
            int i3 = i + 1;
            Lifecycled[] lifecycledArr = StreamCopier.MIGRATIONS;
            (i3 < 1 ? lifecycledArr[0] : lifecycledArr[i]).createConnectionsTable(sqLiteDatabase);
            i = i3;
        }
    }
}
