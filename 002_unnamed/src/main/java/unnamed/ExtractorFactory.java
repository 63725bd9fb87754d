/*
 * Builds the ordered list of media extractors to try for a source. createExtractors asks
 * FileTypeResolver for a file type from the first Content-Type header value and another from the
 * URI. It puts the extractors for those types first and appends the rest in DEFAULT_ORDER, while
 * addExtractor maps each type number to extractor instances. The dispatcher, the lazily set
 * sharedTracker and useJpegFlag are factory state handed to the extractors it builds, and both
 * creation methods synchronize on the factory.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtractorFactory implements ExtractorsFactory {
    /**
     * Holds 21 type numbers, and the loop in createExtractors walks exactly these. 13 is absent,
     * and addExtractor has no case for it.
     */
    public static final int[] DEFAULT_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
    public static final StoreHolder FALLBACK_FACTORY;
    public static final StoreHolder PRIMARY_FACTORY;
    public MultiFormatDispatcher dispatcher = new MultiFormatDispatcher((byte) 0);
    public TrackerRegistry sharedTracker;
    public boolean useJpegFlag;

    static {
        // addExtractor gives the primary factory one argument, 0, and the fallback none. It checks
        // each create result for null.
        PRIMARY_FACTORY = new StoreHolder(new ExtractorConstructorProvider((byte) 0));
        FALLBACK_FACTORY = new StoreHolder(new ExtractorConstructorProvider((byte) 1));
    }

    /**
     * Appends to arrayList instead of returning a value, so a type can add two extractors (type 8)
     * or none (type 15 when its factory yields null, or an unknown number).
     */
    public final void addExtractor(int i, ArrayList arrayList) {
        Extractor primary;
        switch (i) {
            case 0:
                arrayList.add(new AdtsExtractor());
                return;
            case 1:
                arrayList.add(new Mp3Extractor());
                return;
            case 2:
                arrayList.add(new FlacExtractor(0));
                return;
            case 3:
                arrayList.add(new Ac3Extractor());
                return;
            case 4:
                Object[] constructorArgs = {0};
                primary = PRIMARY_FACTORY.create(constructorArgs);
                if (primary != null) {
                    arrayList.add(primary);
                    return;
                } else {
                    arrayList.add(new UnknownExtractor());
                    return;
                }
            case 5:
                arrayList.add(new Mp4Extractor());
                return;
            case 6:
                Object defaultFlags = FragmentedMp4Extractor.DEFAULT_FLAGS;
                arrayList.add(new FragmentedMp4Extractor(this.dispatcher, 0));
                return;
            case 7:
                arrayList.add(new TsExtractor(0));
                return;
            case 8:
                Object mode = PsExtractor.MODE;
                ListHolder emptyList = ImmutableList.EMPTY;
                TrackerRegistry trackerRegistry = TrackerRegistry.EMPTY_TRACKER;
                arrayList.add(new PsExtractor(this.dispatcher, 0, null, trackerRegistry));
                arrayList.add(new PsSubtitleExtractor(this.dispatcher, 0));
                return;
            case 9:
                arrayList.add(new OggExtractor());
                return;
            case 10:
                arrayList.add(new WebvttExtractor());
                return;
            case 11:
                // The tracker is set on first use and then reused, so every AviExtractor from this
                // factory gets the same TrackerRegistry.
                if (this.sharedTracker == null) {
                    ListHolder defaultList = ImmutableList.EMPTY;
                    this.sharedTracker = TrackerRegistry.EMPTY_TRACKER;
                }
                arrayList.add(new AviExtractor(1, 0, this.dispatcher, new TimestampMapper(0L), new ExtractorConfig((byte) 1, 0, this.sharedTracker)));
                return;
            case 12:
                arrayList.add(new AmrExtractor());
                return;
            case 14:
                // useJpegFlag true gives 1, and ImageExtractor then wraps a FrameExtractor. False
                // gives 0 and a JpegExtractor.
                int jpegFlags = this.useJpegFlag ? 1 : 0;
                arrayList.add(new ImageExtractor(jpegFlags));
                return;
            case 15:
                primary = FALLBACK_FACTORY.create();
                if (primary != null) {
                    arrayList.add(primary);
                    return;
                }
                return;
            case 16:
                arrayList.add(new HeifExtractor(0, this.dispatcher));
                return;
            case 17:
                arrayList.add(new ImageExtractor((byte) 1));
                return;
            case 18:
                arrayList.add(new WebpExtractor((byte) 2));
                return;
            case 19:
                arrayList.add(new ImageExtractor((byte) 0));
                return;
            case 20:
                arrayList.add(new WebpExtractor((byte) 1));
                return;
            case 21:
                arrayList.add(new WebpExtractor((byte) 0));
                return;
            default:
                return;
        }
    }

    // The types hinted by the Content-Type header and the URI come first, then the rest in default order.
    @Override
    public final synchronized Extractor[] createExtractors(Uri uri, Map map) {
        int[] order = DEFAULT_ORDER;
        // The initial capacity matches the length of DEFAULT_ORDER. Type 8 adds two entries, so
        // the list can grow past it.
        ArrayList list = new ArrayList<>(21);
        List contentTypes = (List) map.get("Content-Type");
        int i = 0;
        // Only the first Content-Type value is used. A missing or empty list passes null to the
        // resolver.
        int mimeFileType = FileTypeResolver.fromMimeType(contentTypes != null && !contentTypes.isEmpty() ? (String) contentTypes.get(0) : null);
        if (mimeFileType != -1) {
            addExtractor(mimeFileType, list);
        }
        int uriFileType = FileTypeResolver.fromUri(uri);
        // The URI type is skipped when it equals the MIME type. For example, if both resolve to 7,
        // one TsExtractor goes first, followed by DEFAULT_ORDER without 7.
        if (uriFileType != -1 && uriFileType != mimeFileType) {
            addExtractor(uriFileType, list);
        }
        for (; i < 21; i++) {
            int fileType = order[i];
            // Types already added from the hints are skipped. -1 matches no entry, so with no
            // hints all of DEFAULT_ORDER is added in order.
            if (fileType != mimeFileType && fileType != uriFileType) {
                addExtractor(fileType, list);
            }
        }
        return (Extractor[]) list.toArray(new Extractor[list.size()]);
    }

    @Override
    public final synchronized Extractor[] createDefaultExtractors() {
        // Delegates with no headers and Uri.EMPTY, so the order depends only on what
        // FileTypeResolver returns for null and that URI.
        return createExtractors(Uri.EMPTY, new HashMap<>());
    }
}
