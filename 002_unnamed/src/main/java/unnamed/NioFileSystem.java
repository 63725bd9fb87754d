/*
 * File system backed by java.nio that moves paths and reads their metadata. Each FilePath's bytes
 * are turned into a string and then into a java.nio Path. move does an atomic replace and turns a
 * missing source or an unsupported atomic move into IOExceptions. readMetadata reads basic
 * attributes without following links and returns null when the path cannot be read. Checked
 * exceptions leave both methods through rethrowUnchecked, unchanged and undeclared.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends CoroutineDispatcher5 {

    /**
     * Converts a file time to milliseconds and treats exactly 0 as unknown. For example, 1500 ms
     * gives 1500L, while the epoch gives null.
     */
    public static Long toNullableMillis(FileTime filetime) {
        long l = filetime.toMillis();
        Long long1 = Long.valueOf(l);
        if (l != 0L) {
            return long1;
        } else {
            return null;
        }
    }

    @Override
    public final void move(FilePath path, FilePath path1) {
        try {
            String pathStr = path.bytes.asString();
            Path javapath = Paths.get(pathStr);
            String pathStr1 = path1.bytes.asString();
            Path javapath1 = Paths.get(pathStr1);
            try {
              // A missing source becomes java.io FileNotFoundException. If the copy options are
              // unsupported, a warning is logged and an IOException is thrown.
              Files.move(javapath, javapath1, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException nosuchfileexception) {
                throw new FileNotFoundException(nosuchfileexception.getMessage());
            } catch (UnsupportedOperationException unsupportedoperationexception) {
                IntentLogger.warn("atomic move not supported");
                throw new IOException("atomic move not supported", unsupportedoperationexception);
            }
        } catch (Throwable throwable) {
            // Checked IOExceptions raised above pass through here unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final FileMetadata readMetadata(FilePath filepath) {
        try {
            String s = filepath.bytes.asString();
            Path javapath = Paths.get(s);
            BasicFileAttributes basicfileattributes;
            try {
                // Links are not followed, so a symbolic link reports its own attributes, not its
                // target's.
                LinkOption linkoption[] = new LinkOption[1];
                linkoption[0] = LinkOption.NOFOLLOW_LINKS;
                basicfileattributes = Files.readAttributes(javapath, BasicFileAttributes.class, linkoption);
            } catch (FileSystemException filesystemexception) {
                return null;
            }
            Path javapath1 = null;
            // For a symbolic link, the target is read and turned into a FilePath; for other files
            // it stays null.
            if (basicfileattributes.isSymbolicLink()) {
                javapath1 = Files.readSymbolicLink(javapath);
            }
            boolean flag = basicfileattributes.isRegularFile();
            boolean flag1 = basicfileattributes.isDirectory();
            Object obj1 = null;
            if (javapath1 != null) {
                String s1 = javapath1.toString();
                FilePath okiofilepath1 = SizeSpec.fromPath(s1);
                obj1 = okiofilepath1;
            }
            // Size is always present, boxed to Long.
            Long size = basicfileattributes.size();
            FileTime creationtime = basicfileattributes.creationTime();
            Object obj2 = null;
            // Each timestamp is null when its attribute is absent or its millisecond value is 0.
            if (creationtime != null) {
                Long creationMillis = toNullableMillis(creationtime);
                obj2 = creationMillis;
            }
            FileTime lastmodifiedfiletime = basicfileattributes.lastModifiedTime();
            Object lastmodifiedms = null;
            if (lastmodifiedfiletime != null) {
                Long lastModifiedMillis = toNullableMillis(lastmodifiedfiletime);
                lastmodifiedms = lastModifiedMillis;
            }
            FileTime lastaccessfiletime = basicfileattributes.lastAccessTime();
            Object lastaccessms = null;
            if (lastaccessfiletime != null) {
                Long lastAccessMillis = toNullableMillis(lastaccessfiletime);
                lastaccessms = lastAccessMillis;
            }
            // Arguments in order: regular-file flag, directory flag, link target, size, then
            // creation, last-modified and last-access times.
            return new FileMetadata(flag, flag1, ((FilePath) (obj1)), size, ((Long) (obj2)), ((Long) (lastmodifiedms)), ((Long) (lastaccessms)));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
