/*
 * Builds a disk cache holder from a directory. The size is either a fraction of the directory's
 * file-system capacity, clamped to fixed bounds, or a fixed fallback value.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

public final class DiskCacheBuilder {
    public FilePath directory;
    public final CoroutineDispatcher5 fileSystem = FileSystems.SYSTEM;
    public final BackgroundDispatcher lock;

    public int fallbackSize;
    public double diskFraction = 0.02;

    public DiskCacheBuilder() {
        CoroutineDispatcher4 primaryOptions = Dispatchers2.primaryOptions;
        this.lock = BackgroundDispatcher.INSTANCE;
    }

    public final DispatcherHolder2 createDiskCache() {
        FilePath directory = this.directory;
        if (directory == null) {
            Checks.check("directory == null");
            return null;
        }

        long maxSize = 10485760L;
        // With a positive fraction the size is fraction × block count × block size in bytes,
        // clamped to the range 10485760 to 262144000. For example, 0.02 × 1,000,000 × 4096 =
        // 81,920,000. Any exception, such as one from StatFs, keeps the default of 10485760.
        if (this.diskFraction > 0.0) {
            try {
                File cacheDirectory = directory.toFile();
                cacheDirectory.mkdir();
                StatFs statFs = new StatFs(cacheDirectory.getAbsolutePath());
                maxSize = IntRangeFactory.clamp((long) (this.diskFraction
                        * (double) statFs.getBlockCountLong()
                        * (double) statFs.getBlockSizeLong()),
                        10485760L, 262144000L);
            } catch (Exception ignored) {
            }
        } else {
            // A zero or negative fraction uses fallbackSize, which is 0 unless it has been set.
            maxSize = this.fallbackSize;
        }

        return new DispatcherHolder2(maxSize, this.fileSystem, directory, this.lock);
    }
}
