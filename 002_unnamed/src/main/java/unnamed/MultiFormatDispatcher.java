/*
 * A single class implements many unrelated interfaces, and the byte kind is read only by onEvent
 * and toString. It writes SQL SELECT and INSERT prefixes into a compiler's SqlWriter, and it picks
 * subtitle parsers, cue behaviours and format support by MIME type. It also copies GIF frame data
 * to a file and creates SHA-256 digest wrappers, database instances from a configuration, and
 * navigation entries with random ids. Its cursor, track-output and filter methods return fixed
 * results or throw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class MultiFormatDispatcher implements p1c, y6a, ItemFilter, SampleRenderer, DataSourceFactory2, ProviderFactory, SizeResolver, c16, EventListener2, SeekableLongCursor, Digestible, iq9, a54, ResponseMapper, Dimensional, ResultMapper {

	// Selects which of the combined behaviours an instance provides.
    public final byte kind;

    /**
     * The second argument is ignored, so this builds the same instance as the one-argument
     * constructor.
     */
    public MultiFormatDispatcher(byte kind, Object ignored) {
        this.kind = kind;
    }

    public MultiFormatDispatcher(byte kind) {
        this.kind = kind;
    }

	/**
	 * Each call gets a new random UUID string as its id, so identical arguments still give
	 * distinct entries. The last constructor argument is null.
	 */
	public static ConnectionId createSession(Context context, NavDestination navDestination, Bundle bundle, ix6 lifecycleState, q78 version) {
        ConnectionId entry = 
		new ConnectionId(context, navDestination, bundle, 
		lifecycleState, version, 
		UUID.randomUUID().toString(), null);
        return entry;
    }


	/**
	 * Returns a path with one straight segment from (f, f2) to (f3, f4).
	 */
	public static Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

	/**
	 * Kind 12 writes an INSERT INTO prefix, and every other kind writes SELECT ... FROM. Both
	 * branches cast event to QueryCriteria and the compiler's builder to SqlWriter.
	 */
	@Override
	public void onEvent(QueryCompiler compiler, Object event) {
        switch (kind) {
            default:
                QueryCriteria writer = (QueryCriteria) event;
                SqlWriter selectOutput = (SqlWriter) compiler.builder;
                selectOutput.i(new SqlKeyword[]{SqlKeyword.SELECT});
                if (writer.distinct) {
                    selectOutput.i(new SqlKeyword[]{SqlKeyword.DISTINCT});
                }
                Set<l34> selection = writer.declaredSet;
                Iterator<l34> items;
                int cnt = 0;
                // Declared items are written in iteration order with e() between them, so three
                // items give item, e, item, e, item. A null or empty set writes * instead.
                if (selection != null && !selection.isEmpty()) {
                	items = selection.iterator();
                	while (items.hasNext()) {
                		if (cnt > 0) {
                            selectOutput.e();
                        }
                        compiler.appendSelectItem(items.next());
                        cnt++;
                	}
                }
                else {
                    selectOutput.b("*", false);
                    
                }
                SqlKeyword from = SqlKeyword.FROM;
                selectOutput.i(new SqlKeyword[]{from});
                // Whatever appendJoins writes comes right after FROM.
                compiler.appendJoins();
            		break;
            case 12:
                QueryCriteria criteria = (QueryCriteria) event;
                Map m = criteria.valueMap;
                // A null value map is treated as empty.
                Map map = m == null ? Collections.emptyMap() : (Map) m;
                int dirty = criteria.dirty;
                SqlWriter insertOutput = (SqlWriter) compiler.builder;
                insertOutput.i(new SqlKeyword[]{SqlKeyword.INSERT, SqlKeyword.INTO});
                compiler.appendJoins();
                // With no values, only dirty == 1 adds DEFAULT VALUES. Any other dirty value
                // leaves just INSERT INTO and the appendJoins output.
                if (map.isEmpty()) {
                    if (dirty != 1) {
                        return;
                    }
                    SqlKeyword defaultKeyword = SqlKeyword.DEFAULT;
                    SqlKeyword valuesKeyword = SqlKeyword.VALUES;
                    insertOutput.i(new SqlKeyword[]{defaultKeyword, valuesKeyword});
                    return;
                }
                // The entry set is written twice through f, each time between j() and d(). The
                // first pass uses a SizeSpec of kind 12, and the second, after VALUES, uses a
                // MenuActionHandler bound to the compiler.
                insertOutput.j();
                insertOutput.f(map.entrySet(), new SizeSpec((byte) 12));
                insertOutput.d();
                insertOutput.k();
                if (dirty != 1) {
                    compiler.appendSubquery(null);
                    throw null;
                }
                insertOutput.i(new SqlKeyword[]{SqlKeyword.VALUES});
                insertOutput.j();
                insertOutput.f(map.entrySet(), new MenuActionHandler(compiler));
                insertOutput.d();
        		break;
        }
    }
	
	/**
	 * Takes the Uri-to-InputStream entry from constraints.d and wraps it in an mwb of kind 0.
	 */
	@Override
    public Layer build(Constraints constraints) {
        return new mwb(constraints.d(Uri.class, InputStream.class), (byte) 0);
    }
	
	// Adds nothing to the digest.
	@Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

	/**
	 * Together with next(), which returns false, the two bound getters make an empty cursor:
	 * neither bound can be read, so both throw NoSuchElementException.
	 */
	@Override
    public long getLowerBound() {
    	throw new NoSuchElementException();
    }

    @Override
    public long getUpperBound() {
    	throw new NoSuchElementException();
    }

	/**
	 * Each call returns a new zc4 built with false.
	 */
	@Override
	public StreamDataSource createDataSource() {
        return new zc4(false);
    }

	/**
	 * Wraps the holder in a DispatchingSuspendLambda2 of kind 24, then wraps that in an nb1 of
	 * kind 8.
	 */
	@Override
	public Flow2 map(RouteFlowHolder holder) {
		DispatchingSuspendLambda2 lambda = 
		new DispatchingSuspendLambda2((byte) 24, 
		null, holder);
		
		nb1 flow = 
		new nb1((byte) 8, lambda);
		
		return flow;
	}

	/**
	 * Reads a Context, a String, a callback and two flags from configuration fields d, e, f, b and
	 * c, and passes them unchanged to a new mx4.
	 */
	@Override
    public SupportDatabase create2(cu2 configuration) 
	{
        Context context = (Context) configuration.d;
        String str = (String) configuration.e;

        xn callback = (xn) configuration.f;
        boolean multiInstanceInvalidation = configuration.b;
        boolean useTempStore = configuration.c;
        return new mx4(context, str, callback, multiInstanceInvalidation, useTempStore);
	}
	
	/**
	 * Only kind 25 has its own text. Every other kind falls back to Object's default.
	 */
	@Override
	public String toString() {
        switch (this.kind) {
            case 25:
                return "SharingStarted.Lazily";
        }
        return super.toString();
    }

	/**
	 * Writes the frame sequence through a read-only view, so the shared buffer's position and
	 * limit stay untouched. An IOException returns false and is logged only when warnings are
	 * enabled for the GifEncoder tag.
	 */
	@Override
	public boolean encode(Object obj, File file, DecodeOptions options) {
        y45 drawable = (y45) ((DecodedResource) obj).get();
        try {
            Streams.d(((GifFrameLoader) drawable.a.b).frameSequence.d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public final Object g(Continuation2 continuation) {
        throw null;
    }

	/**
	 * Accepts exactly the eight MIME types that create and getCueReplacementBehavior handle.
	 * Objects.equals makes a null type return false, so callers can check here before create
	 * fails.
	 */
	@Override
    public boolean supportsFormat(ImageStyle format) {
        boolean mimeType = Objects.equals(format.n, "text/x-ssa") ||
        Objects.equals(format.n, "text/vtt") ||
                Objects.equals(format.n, "application/x-mp4-vtt") ||
				Objects.equals(format.n, "application/x-subrip") ||
                Objects.equals(format.n, "application/x-quicktime-tx3g") ||
				Objects.equals(format.n, "application/pgs") ||
                Objects.equals(format.n, "application/dvbsubs") || 
				Objects.equals(format.n, "application/ttml+xml");
        return mimeType;
    }
	
	/**
	 * This instance takes no track output: track, endTracks and seekMap all throw
	 * UnsupportedOperationException.
	 */
	@Override
    public final TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();

    }
	/**
	 * Each call wraps a new SHA-256 MessageDigest in a dpa. If the algorithm is missing, the
	 * exception goes to IntentLogger.rethrow, and null is returned only if that call comes back.
	 */
	@Override
    public final Object create() {
        try {
            return new dpa(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            IntentLogger.rethrow(e);
            return null;
        }
    }
	
	@Override
    public final Object f(Continuation2 continuation) {
        throw null;
    }

    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void seekMap(wva seekMap) {
        throw new UnsupportedOperationException();
    }
	
	/**
	 * An expression whose c() has type code 3 is written as a value through c(). Any other
	 * expression is written by name, followed by k().
	 */
	@Override
    public final void append(SqlWriter output, Object obj) {
        l34 expression = (l34) obj;
        if ((StringUtils.typeCode(expression.c()) == 3 ? 1 : 0) == 0) {
            output.b(expression.getName(), false);
            output.k();
            return;
        }
        output.c((ValueHolder) expression);
    }
	
	/**
	 * VTT, SSA, SubRip and TTML give 1, while DVB, PGS, MP4 VTT and tx3g give 2. A null or
	 * unlisted type reaches Checks.fail, and 0 is returned only if that call comes back.
	 */
	@Override
    public final int getCueReplacementBehavior(ImageStyle s) {
        String str = s.n;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        Checks.fail(StringFormatter.concat("Unsupported MIME type: ", s.n));
        return 0;
    }
	
	/**
	 * Always returns 1, whatever the options.
	 */
	@Override
    public final int getEncodeStrategy(DecodeOptions options) {
        return 1;
    }
	
	/**
	 * Each call builds a new parser for the format's MIME type. Only DVB, SSA and tx3g use the
	 * format's initialization data.
	 */
	@Override
    public final r1c create(ImageStyle format) {
        r1c parser = null;
        String mimeType = (String) format.n;
        List initData = format.q;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                    EmptyHolder2 dvbParser = new EmptyHolder2(0);
                    // The first init-data array is read as two z() values in order, the page id
                    // first and then the ancillary page id.
                    ByteArrayBuffer3 data = new ByteArrayBuffer3((byte[]) initData.get(0));
                    int pageId = (int) data.z();
                    int ancillaryPageId = (int) data.z();
                    // The fill paint uses SRC, so it replaces destination pixels, while the
                    // background paint uses DST_OVER and draws only beneath existing content.
                    Paint fillPaint = new Paint();
                    dvbParser.a = fillPaint;
                    fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    fillPaint.setPathEffect(null);
                    Paint backgroundPaint = new Paint();
                    dvbParser.b = backgroundPaint;
                    backgroundPaint.setStyle(Paint.Style.FILL);
                    backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    backgroundPaint.setPathEffect(null);
                    dvbParser.c = new Canvas();
                    dvbParser.f = new SparseStore((byte) 1, pageId, ancillaryPageId);
                    vl3 displayDefinition = new vl3(719, 575, 0, 719, 0, 575);
                    dvbParser.d = displayDefinition;
                    dvbParser.e = new ul3(0, new int[]{0, -1, -16777216, -8421505}, EmptyHolder2.r(), EmptyHolder2.t());
                    return dvbParser;
                case "application/ttml+xml":
                    return new quc();
                case "text/x-ssa":
                    parser = new gpb(initData);
                    return parser;
                case "application/x-mp4-vtt":
                    parser = new MenuActionHandler((byte) 12);
                    return parser;
                case "text/vtt":
                    parser = new SerializerEntry();
                    return parser;
                case "application/x-quicktime-tx3g":
                    parser = new cvc(initData);
                    return parser;
                case "application/x-subrip":
                    parser = new fzb();
                    return parser;
                case "application/pgs":
                    parser = new LifecycleBinder((byte) 6);
                    return parser;
            }
        }
        // A null or unlisted type reaches Checks.fail, and null is returned only if that call
        // comes back.
        Checks.fail(StringFormatter.concat("Unsupported MIME type: ", mimeType));
        return parser;
    }



	/**
	 * Always reports that there is no next element.
	 */
	@Override
    public final boolean next() {

        return false;
    }
    
    /**
     * Accepts every object, null included.
     */
    @Override
	public final boolean test(Object obj) {
		return true;
	}
	/**
	 * Looks up ColorConverter.s first and falls back to ColorConverter.w only when that returns
	 * null, so the result can still be null.
	 */
	@Override
    public final Object map(d9c accessor) {
        rfe zone = (rfe) accessor.l(ColorConverter.s);
        return zone != null ? zone : (rfe) accessor.l(ColorConverter.w);
    }

}
