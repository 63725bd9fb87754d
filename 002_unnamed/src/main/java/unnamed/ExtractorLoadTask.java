/*
 * Loads one media chunk by feeding data from the chunk's data source through a bundled extractor,
 * and can resume after an interruption. load sets up the extractor's output only when nothing has
 * been loaded yet. It then reads until the extractor stops returning 0 or cancelLoad is called,
 * and records in bytesLoaded how far it got.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorLoadTask extends BaseMediaChunk {
    public HlsSourceChunkBufferBridge dataSource;
    public final BundledExtractorOutput extractor;
    /**
     * Set by cancelLoad and read on each loop pass; volatile makes a write from another thread
     * visible here.
     */
    public volatile boolean loadCanceled;
    public long bytesLoaded;

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    public ExtractorLoadTask(DataSource3 dataSource, DataSpec2 dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, BundledExtractorOutput extractor) {
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public final void load() throws IOException {
        if (this.bytesLoaded == 0L) {
            BundledExtractorOutput chunkExtractor = this.extractor;
            chunkExtractor.setOutputAndOffset(this.dataSource, -9223372036854775807L, -9223372036854775807L);
        }

        try {
            // Opens a subrange of the spec offset by bytesLoaded, so a repeated load continues
            // from where the last one stopped.
            DataSpec2 loadDataSpec = this.dataSpec.subrange(this.bytesLoaded);
            SimpleExoPlayer9 inputStream = new SimpleExoPlayer9(this.statsDataSource, loadDataSpec.position, this.statsDataSource.open(loadDataSpec));

            try {
                boolean success = false;

                int result;
                while(!this.loadCanceled) {
                    result = this.extractor.extractor.read(inputStream, BundledExtractorOutput.companion);
                    // a result of 1 is not allowed here; 0 means keep reading
                    StateChecks.checkState(result != 1);

                    success = result == 0;
                    if (!success) {
                        break;
                    }
                }
            } finally {
                // Runs even when read throws; for example, spec position 1000 and input position
                // 5000 give bytesLoaded 4000.
                this.bytesLoaded = inputStream.position - this.dataSpec.position;
            }
        } finally {
            // The source is closed on every path, including when opening it fails.
            DataSources.closeQuietly(this.statsDataSource);
        }

    }
}
