/*
 * Image fetcher that wraps a local file as a path-based source on the system file system and
 * labels it with a MIME type guessed from the file extension and a disk origin.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileImageFetcher implements ImageFetcher {
    public final File file;

    public FileImageFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object load(Continuation2 completion) {
        String separator = FilePath.SEPARATOR;
        File file = this.file;
        FilePath path = SizeSpec.toPath(file);
        CoroutineDispatcher5 fileSystem = FileSystem.SYSTEM;
        CloseableSource source = new CloseableSource(path, fileSystem, null, null);
        // getMimeTypeFromExtension returns null for an unknown extension.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(file));
        DataOrigin origin = DataOrigin.DISK;
        return new ScopedKey(source, mimeType, origin);
    }
}
