package unnamed;

import java.io.File;

/** Base for objects built around a java.io.File */
public abstract class FileSource {
    public final File file;

    public abstract File getFile();

    public FileSource(File file) {
        // A null file fails fast with NullPointerException, because throw null throws one.
        if (file == null) {
            throw null;
        }
        this.file = file;
    }
}
