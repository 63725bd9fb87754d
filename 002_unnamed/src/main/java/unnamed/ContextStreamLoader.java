/*
 * One class serves three roles. It opens raw resources as InputStreams, builds a loader chosen by
 * its type byte, and picks a MediaCodec adapter factory from the platform level. RawResourceLoader
 * receives this instance as its opener, so the streams it uses come from loadRawResource and are
 * closed through closeData.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

/** Opens raw resources as input streams and builds loaders and codec adapters. */
public final class ContextStreamLoader implements Converter3, Dimensional, RawResourceOpener {

    public final byte type;

    public final Context context;

    public ContextStreamLoader(Context context, byte t) {
        type = t;
        this.context = context;
    }

    @Override
    public Layer buildLoader(Constraints constraints) {
        // Type 1 builds a RawResourceLoader; every other value builds a ContextLoader tagged 1.
        switch (type) {
            case 1:
                return new RawResourceLoader(context, this);
            default:
                return new ContextLoader(context, (byte) 1);
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void closeData(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public Object loadRawResource(int i, Resources.Theme theme, Resources resources) {
        return resources.openRawResource(i);
    }

    @Override
    public CodecAdapter convert(Container container) throws IOException {
        int i = PlatformInfo.SDK_INT;
        // SDK below 28, or SDK 28 to 30 without a context or without the TV-screen feature, gets
        // the TypedFactory adapter; SDK 31 and up always gets the asynchronous one. Example: SDK
        // 29 on a device lacking the feature takes the first path.
        if (i < 23 || (i < 31 && (context == null || i < 28 || !context
                .getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")))) {
            return new TypedFactory((byte) 27).convert(container);
        }
        int trackType = MimeTypeHelper.getTrackType(((ImageStyle) container.format).mimeType);
        DiffCalculator.log("DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type ".concat(PlatformInfo.trackTypeName(trackType)));
        return new ApiClientHolder(trackType).convert(container);
    }
}
