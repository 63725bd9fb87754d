/*
 * Bundles unrelated behaviours behind one class: each instance carries only a byte tag, which just
 * toString and provideCoroutineDispatcher consult, while the other instance methods ignore it.
 * Static constants define alignment points and biases on a -1 to 1 scale, plus a set of tagged
 * instances. Static helpers build observable Set or List collections and look up inline or
 * blocking ad renderers. Instance methods pick metadata decoders by MIME type, create and migrate
 * a SQLite device schema to version 6, and forward layout arrangement to ArrangementValues.
 * Several interface methods are stubs that return fixed values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class AlignmentValues implements Encodable, ScaleCalculator, Layoutable, EquivalencePolicy, DecoderFactory, Addressable, Scrollable, Dimensional, ByteCopier, kotlin.coroutines.f, Resettable, Traceable, LocalResolver, Lifecycled {

    public static Registry defaultRegistry;

    /**
     * Each axis runs from -1 (start or top) through 0 (center) to 1 (end or bottom), so BottomEnd
     * is (1, 1) and Center is (0, 0).
     */
    public static final PointAlignment TopStart = new PointAlignment(-1.0f, -1.0f);
    public static final PointAlignment TopCenter = new PointAlignment(0.0f, -1.0f);
    public static final PointAlignment TopEnd = new PointAlignment(1.0f, -1.0f);
    public static final PointAlignment CenterStart = new PointAlignment(-1.0f, 0.0f);
    public static final PointAlignment Center = new PointAlignment(0.0f, 0.0f);
    public static final PointAlignment CenterEnd = new PointAlignment(1.0f, 0.0f);
    public static final PointAlignment BottomStart = new PointAlignment(-1.0f, 1.0f);
    public static final PointAlignment BottomCenter = new PointAlignment(0.0f, 1.0f);
    public static final PointAlignment BottomEnd = new PointAlignment(1.0f, 1.0f);

    /**
     * The single-axis biases use the same -1, 0 and 1 scale as the point alignments.
     */
    public static final HorizontalAlignment StartBias = new HorizontalAlignment(-1.0f);
    public static final HorizontalAlignment CenterHorizontalBias = new HorizontalAlignment(0.0f);
    public static final HorizontalAlignment EndBias = new HorizontalAlignment(1.0f);

    public static final VerticalAlignment TopBias = new VerticalAlignment(-1.0f);
    public static final VerticalAlignment CenterVerticalBias = new VerticalAlignment(0.0f);
    public static final VerticalAlignment BottomBias = new VerticalAlignment(1.0f);

    public static final Checks EmptyMarker = new Checks((byte) 13);

    /**
     * Instances differ only in their byte tag; TypeSix and TypeSixAlt both carry 6, so only object
     * identity tells them apart.
     */
    public static final AlignmentValues TypeThree = new AlignmentValues((byte) 3);
    public static final AlignmentValues TypeFour = new AlignmentValues((byte) 4);
    public static final AlignmentValues TypeFive = new AlignmentValues((byte) 5);
    public static final AlignmentValues TypeSix = new AlignmentValues((byte) 6);
    public static final AlignmentValues TypeSixAlt = new AlignmentValues((byte) 6);
    public static final AlignmentValues TypeSeven = new AlignmentValues((byte) 7);
    /**
     * equivalent returns false for every pair on every instance; tag 8 only makes toString print
     * this constant's name.
     */
    public static final AlignmentValues NeverEqualPolicy = new AlignmentValues((byte) 8);
    public static final AlignmentValues TypeNine = new AlignmentValues((byte) 9);
    public static final AlignmentValues TypeEleven = new AlignmentValues((byte) 11);
    public static final AlignmentValues TypeTwelve = new AlignmentValues((byte) 12);
    public static final AlignmentValues TypeThirteen = new AlignmentValues((byte) 13);

    public static final StateHolder DefaultStateHolder = new StateHolder();

    /**
     * Tag read by provideCoroutineDispatcher (4 versus anything else) and by toString (8 and 17).
     */
    private final byte type;

    public AlignmentValues(byte type) {
        this.type = type;
    }

    /**
     * Creates a Set or List backed collection for the given descriptor, seeded from the provider if present.
     */
    public static Object createCollection(ReaderContext context, TypeDescriptor descriptor, ValueProvider provider) {
        // Any descriptor that is not a ClassTypeDescriptor fails here with a ClassCastException.
        ClassTypeDescriptor classDescriptor = (ClassTypeDescriptor) descriptor;
        Class type = classDescriptor.rawType;
        // This state and its two empty entry lists are handed to whichever observable wrapper is
        // built below.
        CollectionState state = new CollectionState(0);
        state.context = context;
        state.descriptor = descriptor;
        state.entries = new ArrayList<>();
        state.pendingEntries = new ArrayList<>();
        CollectionSeed seed;
        // Without a provider the backing collection starts empty.
        if (provider == null) {
            seed = null;
        } else {
            seed = (CollectionSeed) provider.get();
        }
        Object collection;
        if (type == Set.class) {
            HashSet set = new HashSet<>();
            if (seed != null) {
                seed.fillInto(set);
            }
            collection = new ObservableSet(set, state);
        } else {
            // Any raw type other than Set or List is reported through Failures.unsupportedType,
            // and null is returned if that call comes back.
            if (type != List.class) {
                Failures.unsupportedType(type, "Unsupported collection type ");
                return null;
            }
            ArrayList list = new ArrayList<>();
            if (seed != null) {
                seed.fillInto(list);
            }
            collection = new ObservableList(list, state);
        }
        // The cast checks the wrapper against the requested raw type before returning it.
        return classDescriptor.rawType.cast(collection);
    }

    /**
     * Returns whether the bit for the given kind (1, 2 or 4) is set in flags.
     */
    public static boolean hasFlag(int flags, int kind) {
        // Ordinal 0 tests bit 1, ordinal 1 tests bit 2 and ordinal 2 tests bit 4; any other
        // ordinal yields false. With flags 5 (binary 101), ordinal 2 gives 5 & 4 = 4, so true, and
        // ordinal 1 gives 5 & 2 = 0, so false.
        int ordinal = RuntimeHelpers.ordinalOf(kind);
        if (ordinal != 0 ? ordinal != 1 ? ordinal == 2 && (flags & 4) != 0 : (flags & 2) != 0 : (flags & 1) != 0) {
            return true;
        }
        return false;
    }

    public static void renderInline(Ad ad, ViewGroup container, RenderListener callback) {
        // `throw null` raises a NullPointerException, so both arguments are required.
        if (ad == null) throw null;
        if (container == null) throw null;

        // The renderer is looked up by the ad's network first, and by its type only when no
        // network entry exists.
        LookupTable renderers = Renderer.renderers;
        Renderer renderer = (Renderer) renderers.get(ad.network());
        if (renderer == null) {
            renderer = (Renderer) renderers.get(ad.type());
        }

        if (renderer != null) {
            // The ad rendered is the one held by the wrapper, and the callback wrapper receives
            // the same instance.
            ProcessedAd adWithHandler = new ProcessedAd(ad, Renderer.middleware);
            Ad toRender = (Ad) adWithHandler.ad;
            renderer.render(toRender, container, new RenderCallback(callback, adWithHandler));
        } else {
            ((AdEventListener) callback).onError(
                    new BidException(4, "No renderer installed for inline " + ad.network()
                            + " " + ad.type(), null));
        }
    }

    public static BlockingAdController createBlockingAd(Context context, Ad ad) {
        if (context == null) throw null;
        if (ad == null) throw null;

        LookupTable renderers = Renderer.blockingRenderers;
        BlockingRenderer renderer = (BlockingRenderer) renderers.get(ad.network());
        if (renderer == null) {
            renderer = (BlockingRenderer) renderers.get(ad.type());
        }

        // The context is recorded as the current activity only if it is an Activity and no
        // activity is currently held.
        if (NimbusActivityTracker.currentActivity.get() == null && context instanceof Activity) {
            NimbusActivityTracker.currentActivity = new WeakReference<>(context);
        }

        if (renderer != null) {
            ArrayList middleware = Renderer.middleware;
            if (middleware == null) throw null;

            Iterator iter = middleware.iterator();
            if (iter.hasNext()) {
                RuntimeHelpers.consume(iter.next());
                throw null;
            }

            // A missing "is_rewarded" property parses as false, giving a close delay of 0; "true"
            // gives 5000.
            boolean isRewarded = Boolean.parseBoolean(
                    (String) ad.properties().get("is_rewarded"));
            int closeDelay = isRewarded ? 5000 : 0;
            // A pending delay of 0 or more is used once; -1 selects 5000. Resetting it to -1
            // afterwards makes the next call use the default again.
            BlockingAdController blockingAd = new BlockingAdController(ad,
                    BlockingRenderer.pendingDelay > -1 ? BlockingRenderer.pendingDelay : 5000,
                    closeDelay > 0 ? closeDelay : 0);
            BlockingRenderer.pendingDelay = -1;

            Iterator iter2 = middleware.iterator();
            if (iter2.hasNext()) {
                RuntimeHelpers.consume(iter2.next());
                throw null;
            }
            return blockingAd;
        }

        // Without a blocking renderer the method logs at level 5 and returns null, so callers must
        // check for it.
        Logger4.log(5,
                "No renderer installed for blocking " + ad.network() + " " + ad.type());
        return null;
    }

    @Override
    public DecoderHandle createDecoder(Constraints constraints) {
        return new SimpleDecoderHandle((byte) 0, new CompatHelper((byte) 20));
    }

    @Override
    public long convertToLong(float value) {
        // This stub returns 0 for any input, as do lerp, scaleFloat, computeFloat, getDefaultFloat
        // and getDefaultScale.
        return 0L;
    }

    @Override
    public float lerp(float first, float second) {
        return 0.0f;
    }

    @Override
    public float scaleFloat(long coord, float fraction) {
        return 0.0f;
    }

    public SharedUtils createMetadataDecoder(TrackFormat format) {
        // A null MIME type skips the switch and reaches the failure below.
        String mime = format.mimeType;
        if (mime != null) {
            switch (mime) {
                // AIT and emsg share AitEmsgDecoder and are told apart only by its byte argument,
                // 0 versus 1.
                case "application/vnd.dvb.ait": return new AitEmsgDecoder((byte) 0);
                case "application/x-icy": return new IcyMetadataDecoder();
                case "application/id3": return new Id3MetadataDecoder(null);
                case "application/x-emsg": return new AitEmsgDecoder((byte) 1);
                case "application/x-scte35": return new Scte35Decoder();
                default: break;
            }
        }
        // Returns null if Checks.fail comes back instead of throwing.
        Checks.fail(Strings.concat("Attempted to create decoder for unsupported MIME type: ", mime));
        return null;
    }

    @Override
    public float getDefaultFloat() {
        return 0.0f;
    }

    @Override
    public byte[] copyFrom(byte[] source, int offset, int length) {
        // System.arraycopy throws IndexOutOfBoundsException when offset plus length runs past the
        // source, and a negative length fails earlier when the array is allocated.
        byte[] dst = new byte[length];
        System.arraycopy(source, offset, dst, 0, length);
        return dst;
    }

    /**
     * Packs the ratio of the destination width to the source width into both halves of the result.
     */
    @Override
    public long divideFloatRatio(long srcSize, long dstSize) {
        // Only the high 32 bits of each argument are read, as a float. A source of 100f and a
        // destination of 50f give a ratio of 0.5f in both halves. A zero source width yields
        // infinity or NaN.
        float ratio = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        long packed = (long) Float.floatToRawIntBits(ratio) << 32
                | Float.floatToRawIntBits(ratio) & 0xFFFFFFFFL;
        int flag = FloatConstants.FLAG;
        return packed;
    }

    @Override
    public Object createCache() {
        return new ConcurrentHashMap<>();
    }

    public boolean isMetadataMimeType(TrackFormat format) {
        String mime = format.mimeType;
        // Accepts exactly the five MIME types that createMetadataDecoder handles, so the two
        // methods must be changed together.
        return "application/id3".equals(mime)
                || "application/x-emsg".equals(mime)
                || "application/x-scte35".equals(mime)
                || "application/x-icy".equals(mime)
                || "application/vnd.dvb.ait".equals(mime);
    }

    @Override
    public float computeFloat(float v1, float v2, long time) {
        return 0.0f;
    }

    @Override
    public int getVersion() {
        // Matches the version that migrateToVersion6 writes.
        return 6;
    }

    @Override
    public void arrangeHorizontally(Placeholder density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        // The last argument to placeCentered is false only for Ltr; any other direction passes
        // true.
        if (direction == LayoutDirection.Ltr) {
            ArrangementValues.placeCentered(totalSize, sizes, outPositions, false);
        } else {
            ArrangementValues.placeCentered(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public ModifierValue applyModifier(ModifierValue value, ModifierScope scope) {
        return value;
    }

    @Override
    public void migrateToVersion6(SQLiteDatabase db) {
        // The old tables are renamed first so their rows survive while tables with the same names
        // are recreated.
        db.execSQL("ALTER TABLE device RENAME TO device_previous");
        db.execSQL("ALTER TABLE devicedetail RENAME TO devicedetail_previous");

        db.execSQL("CREATE TABLE IF NOT EXISTS device (name TEXT, address TEXT PRIMARY KEY, platform INTEGER, serialNumber TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS devicedetail (deviceFk TEXT, name TEXT, manufacturerid TEXT, serviceuuid TEXT, overflowserviceid TEXT, solicitedserviceid TEXT, PRIMARY KEY (deviceFk,serviceuuid));");

        // DISTINCT drops exactly duplicated rows. Rows that share a primary key but differ in
        // another column still violate the key, so execSQL throws and the remaining steps do not
        // run.
        db.execSQL("INSERT INTO device SELECT DISTINCT name,address,platform,serialNumber FROM device_previous");
        db.execSQL("INSERT INTO devicedetail SELECT DISTINCT deviceFk,name,manufacturerid,serviceuuid,overflowserviceid,solicitedserviceid FROM devicedetail_previous");

        // The old tables are dropped only after both copies have succeeded.
        db.execSQL("DROP TABLE device_previous");
        db.execSQL("DROP TABLE devicedetail_previous");

        // The version is set last, so a migration that throws earlier leaves the old version in
        // place.
        db.setVersion(6);
    }


    @Override
    public void arrangeVertically(Placeholder density, int totalSize, int[] sizes, int[] outPositions) {
        // Vertical placement always passes false, whatever the layout direction.
        ArrangementValues.placeCentered(totalSize, sizes, outPositions, false);
    }

    @Override
    public Object provideCoroutineDispatcher(Container container) {
        // Tag 4 takes the executor under the primary qualifier, and every other tag takes the
        // secondary one. A missing executor throws a NullPointerException.
        switch (type) {
            case 4: {
                Object executor = container.get(new TypeKey(PrimaryExecutorQualifier.class, Executor.class));
                if (executor == null) throw null;
                return DispatcherFactory.fromExecutor((Executor) executor);
            }
            default: {
                Object executor = container.get(new TypeKey(SecondaryExecutorQualifier.class, Executor.class));
                if (executor == null) throw null;
                return DispatcherFactory.fromExecutor((Executor) executor);
            }
        }
    }

    @Override
    public void createTables(SQLiteDatabase db) {
        // IF NOT EXISTS makes repeated calls harmless; the device and devicedetail columns match
        // those that migrateToVersion6 creates.
        final String SQL_CREATE_DEVICE_TABLE = "CREATE TABLE IF NOT EXISTS device "
                + "(" + "name TEXT" + ", " + "address TEXT PRIMARY KEY" + ", " + "platform INTEGER"
                + ", " + "serialNumber TEXT);";

        final String SQL_CREATE_DEVICEDETAIL_TABLE = "CREATE TABLE IF NOT EXISTS devicedetail "
                + "(" + "deviceFk TEXT" + ", " + "name TEXT" + ", " + "manufacturerid TEXT"
                + ", " + "serviceuuid TEXT" + ", " + "overflowserviceid TEXT" + ", "
                + "solicitedserviceid TEXT" + ", " + "PRIMARY KEY "
                + "(" + "deviceFk" + "," + "serviceuuid" + ")" + ");";

        // deviceactionitems is created only here; migrateToVersion6 leaves it untouched.
        final String SQL_CREATE_DEVICEACTIONITEMS_TABLE = "CREATE TABLE IF NOT EXISTS deviceactionitems "
                + "(" + "address TEXT" + ", " + "domain TEXT" + ", " + "code INTEGER,"
                + "PRIMARY KEY (address, domain, code)"
                + ");";

        db.execSQL(SQL_CREATE_DEVICE_TABLE);
        db.execSQL(SQL_CREATE_DEVICEDETAIL_TABLE);
        db.execSQL(SQL_CREATE_DEVICEACTIONITEMS_TABLE);
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return false;
    }

    @Override
    public String toString() {
        // Only tags 8 and 17 have names; every other tag falls back to the default Object string.
        if (type == 8) {
            return "NeverEqualPolicy";
        } else if (type == 17) {
            return "Arrangement#Center";
        } else {
            return super.toString();
        }
    }

    @Override
    public Object resolveNonDefaultElement(ElementScope scope) {
        PropertiesElement focusProperties = (PropertiesElement) scope.read(ColorConverter.propertiesKey);
        // A DefaultPropertiesElement is treated like an absent value, so only a non-default
        // element is returned.
        if (focusProperties != null && !(focusProperties instanceof DefaultPropertiesElement)) {
            return focusProperties;
        }
        return null;
    }

    @Override
    public float getDefaultScale() {
        return 0.0f;
    }
}
