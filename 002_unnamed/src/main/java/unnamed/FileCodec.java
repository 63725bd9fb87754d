package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Writes objects of a single class and reads them back from files.
 */
public interface FileCodec {

    /**
     * Writes the given object.
     *
     * @param object the object to write
     * @throws IOException if writing fails
     */

    void write(Object object) throws IOException;

    /**
     * Reads an object from the given file.
     *
     * @param value the source file
     * @return the object read
     * @throws FileNotFoundException if the file cannot be opened
     */

    Object read(File value) throws FileNotFoundException;

    /**
     * Returns the class this codec handles.
     *
     * @return the target class for this codec
     */

    Class getTargetClass();

}
