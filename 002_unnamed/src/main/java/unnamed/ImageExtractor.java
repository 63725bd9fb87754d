/*
 * Wraps one image extractor and forwards seek, sniff, read and init to it. The kind byte records
 * how the wrapper was built and decides whether release reaches the delegate. Kinds 0 and 1 hold a
 * FrameExtractor whose release is skipped. Other kinds, including the 2 set by the int
 * constructor, pass release through.
 */
package unnamed;

import java.io.IOException;

public final class ImageExtractor implements Extractor {
    public final byte kind;
    public final Extractor delegate;

    /**
     * Bit 0 of i picks the delegate: ImageExtractor(1) wraps a JPEG FrameExtractor, and
     * ImageExtractor(0) wraps a JpegExtractor. Other bits are ignored. An int argument selects
     * this overload, and a byte argument selects the one below.
     */
    public ImageExtractor(int i) {
        this.kind = (byte) 2;
        this.delegate = (i & 1) != 0 ? new FrameExtractor(65496, 2, "image/jpeg") : new JpegExtractor();
    }

    private final void init() {
    }

    private final void reset() {
    }

    @Override
    public final void seek(long j, long j2) {
        byte b = this.kind;
        Extractor extractor = this.delegate;
        // Every branch makes the same call. Kinds 0 and 1 cast to FrameExtractor, which the byte
        // constructor sets for those kinds.
        switch (b) {
            case 0:
                ((FrameExtractor) extractor).seek(j, j2);
                return;
            case 1:
                ((FrameExtractor) extractor).seek(j, j2);
                return;
            default:
                extractor.seek(j, j2);
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInputStream extractorInputStream) {
        byte b = this.kind;
        Extractor extractor = this.delegate;
        switch (b) {
            case 0:
                return ((FrameExtractor) extractor).sniff(extractorInputStream);
            case 1:
                return ((FrameExtractor) extractor).sniff(extractorInputStream);
            default:
                return extractor.sniff(extractorInputStream);
        }
    }

    @Override
    public final int read(ExtractorInputStream extractorInputStream, PositionHolder positionHolder) throws IOException {
        byte b = this.kind;
        Extractor extractor = this.delegate;
        switch (b) {
            case 0:
                return ((FrameExtractor) extractor).read(extractorInputStream, positionHolder);
            case 1:
                return ((FrameExtractor) extractor).read(extractorInputStream, positionHolder);
            default:
                return extractor.read(extractorInputStream, positionHolder);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        byte b = this.kind;
        Extractor extractor = this.delegate;
        switch (b) {
            case 0:
                ((FrameExtractor) extractor).init(extractorOutput);
                return;
            case 1:
                ((FrameExtractor) extractor).init(extractorOutput);
                return;
            default:
                extractor.init(extractorOutput);
                return;
        }
    }

    @Override
    public final void release() {
        byte b;
        b = this.kind;
        // Kinds 0 and 1 return without releasing their FrameExtractor. Any other kind releases the
        // delegate.
        switch (b) {
            case 0:
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }

    public ImageExtractor(byte b) {
        this.kind = b;
        // Byte 1 gives a PNG FrameExtractor and any other byte gives a BMP one, while kind keeps
        // the byte as passed. For example, ImageExtractor((byte) 0) is kind 0 over BMP.
        switch (b) {
            case 1:
                this.delegate = new FrameExtractor(35152, 2, "image/png");
                return;
            default:
                this.delegate = new FrameExtractor(16973, 2, "image/bmp");
                return;
        }
    }
}
