package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.text.StringsKt;

public class FileUtils extends UtilsBase {

    public FileUtils() {
        super(0);
    }

    /**
     * Recursively delete everything contained in this file/directory. Note that the resulting
     * boolean will only be true if all content was deleted, and will be false if any part of the
     * directory remains after the operation finishes.
     */
    public static boolean deleteRecursively(File file) {
        // A bottom-up walk yields a directory's contents before the directory itself, so each
        // directory is already emptied when its delete runs.
        FileWalkSequence files = new FileWalkSequence(file, FileWalkDirection.BOTTOM_UP, null, null, null, 0, 32, null);

        Iterator iterator = new FileWalkIterator(files);

        boolean isDeletionSuccessful = true;

        while (iterator.hasNext()) {
            File generatedFile = (File) iterator.next();

            boolean isFileDeleted = generatedFile.delete();

            // A failed delete counts against the result only if the file still exists afterwards.
            if (!isFileDeleted) {
                boolean isFileStillExist = generatedFile.exists();

                if (isFileStillExist)
                    isDeletionSuccessful = false;
            }
        }

        return isDeletionSuccessful;
    }

    public static String getExtension(File file) {
        String fileNameString = file.getName();
        return StringsKt.X('.', fileNameString, "");
    }

    public static String getNameWithoutExtension(File file) {
        String fileNameString = file.getName();

        return StringsKt.c0(fileNameString, ".");
    }

    /**
     * Returns child unchanged when it carries a root, and otherwise joins it under file. For
     * example, with the separator '/', parent "a" and child "b" give "a/b".
     */
    public static File resolvePath(File file, String child) {
        File childArg = new File(child);

        String childArgPath = childArg.getPath();

        char lowercaseSlash = File.separatorChar;

        int indexOfSlash = StringsKt.J(childArgPath, lowercaseSlash, 0, 4);

        // childArgPathLen ends up as the length of the child's root, and 0 means the child is
        // relative.
        int childArgPathLen = 0;

        /*Rooted path, or UNC path starting with two separators*/
        if (indexOfSlash == 0) {
            int pathLen = childArgPath.length();

            if (pathLen > 1 && childArgPath.charAt(1) == lowercaseSlash) {
                int secondIndexOfSlash = StringsKt.J(childArgPath, lowercaseSlash, 2, 4);

                if(secondIndexOfSlash >= 0) {
                    int thirdIndexOfSlash = StringsKt.J(childArgPath, lowercaseSlash, secondIndexOfSlash + 1, 4);

                    if(thirdIndexOfSlash >= 0)
                        childArgPathLen = thirdIndexOfSlash + 1;
                    else
                        childArgPathLen = childArgPath.length();
                } else {
                    // When no later separator is found, only the first character counts as root.
                    childArgPathLen = 1;
                }

            } else {
                childArgPathLen = 1;
            }
        /*Drive letter followed by a separator*/
        } else if (indexOfSlash > 0) {
            // childArgPathLen briefly holds the character before the separator and is overwritten
            // on both branches.
            childArgPathLen = childArgPath.charAt(indexOfSlash - 1);

            if (childArgPathLen == ':') {
                childArgPathLen = indexOfSlash + 1;
            } else {
                childArgPathLen = 0;
            }
        /*Drive letter without a separator*/
        } else if (indexOfSlash == -1 && StringsKt.H(childArgPath, ':')) {
            childArgPathLen = childArgPath.length();
        }

        /* An absolute child is returned as is.*/
        if(childArgPathLen > 0) {
            return childArg;
        }

        /*Otherwise join parent and child, adding a separator if needed.*/

        String filePath = file.toString();

        // In this case no separator is added here, and FragmentTransactions.resolve builds the
        // joined path.
        if(filePath.length() == 0 || StringsKt.H(filePath, lowercaseSlash)) {
            filePath = FragmentTransactions.resolve(childArg, filePath);
            return new File(filePath);
        }

        // Otherwise the result is parent, exactly one separator, then child.
        StringBuilder sb = new StringBuilder(filePath);
        sb.append(lowercaseSlash);
        sb.append(childArg);

        return new File(sb.toString());
    }
}
