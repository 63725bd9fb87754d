/*
 * An abstract FileSource that only passes its file up unchanged.
 */
package unnamed;

import java.io.File;

public abstract class BaseFileStore extends FileSource {
    public BaseFileStore(File file) {
        super(file);
    }
}
