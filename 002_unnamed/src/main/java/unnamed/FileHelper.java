package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Files that a local cache keeps beside its rows, in a folder of the app's files directory.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static FileOutputStream openOutput(Context context, String dir, String name) throws FileNotFoundException {
        File folder = new File(context.getFilesDir(), dir);
        folder.mkdirs();
        return new FileOutputStream(new File(folder, name));
    }

    public static FileInputStream openInput(Context context, String dir, String name) throws FileNotFoundException {
        return new FileInputStream(new File(new File(context.getFilesDir(), dir), name));
    }
}
