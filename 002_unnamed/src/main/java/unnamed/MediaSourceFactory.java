/*
 * One object that serves several small roles. The two setters point a MediaExtractor or a
 * MediaMetadataRetriever at the file descriptor inside a ParcelFileDescriptor. apply wraps an
 * InputSource in a TransformedSource. transform builds its result from a dependency container, and
 * only there does kind matter, with 5 selecting the bundle branch.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.mlkit_common.zzss;

import java.io.IOException;

public final class MediaSourceFactory implements SourceSetter, Transformer, Encodable {
    public static MediaSourceFactory sharedInstance;
    public final byte kind;

    public MediaSourceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
        // The source must be a ParcelFileDescriptor; any other type throws ClassCastException
        // before the extractor is touched.
        extractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public Object apply(Object source) {
        InputSource fileDescriptorInput = (InputSource) source;
        return new TransformedSource(fileDescriptorInput);
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public Object transform(Container container) {
        switch (this.kind) {
            case 5:
                // Each lookup uses a class key, and the three results go into a DependencyBundle
                // in primary, secondary, tertiary order.
                PrimaryDependency primaryDependency = (PrimaryDependency) container.get(PrimaryDependency.class);
                SecondaryDependency secondaryDependency = (SecondaryDependency) container.get(SecondaryDependency.class);
                TertiaryDependency tertiaryDependency = (TertiaryDependency) container.get(TertiaryDependency.class);
                return new DependencyBundle(primaryDependency, secondaryDependency, tertiaryDependency);
            default:
                // Every kind other than 5 looks up TertiaryDependency and calls zzss.zzb with
                // "common" before returning a new EmptySlotMarker built with kind 0.
                Object marker = EmptySlotMarker.INSTANCE;
                TertiaryDependency tertiaryDependency2 = (TertiaryDependency) container.get(TertiaryDependency.class);
                zzss.zzb("common");
                return new EmptySlotMarker((byte) 0);
        }
    }
}
