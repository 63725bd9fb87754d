/*
 * Wraps another FileSystem and passes each overridden call through to it, adding three behaviours
 * of its own. list returns a sorted copy of the delegate's children, metadataOrNull rebuilds
 * metadata that carries a symlink target, and sink creates any missing parent directories before
 * opening the file. The delegate is fixed at construction, and a null delegate fails the
 * constructor's null check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ForwardingFileSystem extends FileSystem {

    public final FileSystem delegate;

    @Override
    public final Sink appendingSink(FilePath path) {
        return this.delegate.appendingSink(path);
    }

    @Override
    public final void atomicMove(FilePath source, FilePath target) {
        // The getClass() calls act as null checks: they throw NullPointerException on a null
        // argument before the delegate is reached.
        target.getClass();
        this.delegate.atomicMove(source, target);
    }

    @Override
    public final void createDirectory(FilePath path) {
        this.delegate.createDirectory(path);
    }

    @Override
    public final void delete(FilePath path) {
        path.getClass();
        this.delegate.delete(path);
    }

    @Override
    public final List list(FilePath path) {
        path.getClass();
        Iterable list = this.delegate.list(path);
        // The children are copied into a new list, so sorting never modifies the delegate's
        // result.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            FilePath child = (FilePath) next;
            child.getClass();
            arrayList.add(child);
        }
        // Sorting makes the listing order independent of the order in which the delegate returns
        // children.
        CollectionSortingKt.sort(arrayList);
        return arrayList;
    }

    @Override
    public final FileMetadata metadataOrNull(FilePath path) {
        path.getClass();
        FileMetadata metadata = this.delegate.metadataOrNull(path);
        // A path without metadata gives null rather than an exception.
        if (metadata == null) {
            return null;
        }
        FilePath target = (FilePath) metadata.symlinkTarget;
        // Metadata without a symlink target is returned as is. Otherwise a new FileMetadata is
        // built from the same fields, with the target cast to FilePath.
        if (target == null) {
            return metadata;
        }
        boolean regularFile = metadata.regularFile;
        boolean directory = metadata.directory;
        Long size = (Long) metadata.size;
        Long createdAtMillis = (Long) metadata.createdAtMillis;
        Long lastModifiedAtMillis = (Long) metadata.lastModifiedAtMillis;
        Long lastAccessedAtMillis = (Long) metadata.lastAccessedAtMillis;
        Map map = (Map) metadata.extras;
        map.getClass();
        return new FileMetadata(regularFile, directory, target, size, createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis, map);
    }

    @Override
    public final ReferenceCountedFile openReadOnly(FilePath path) {
        return this.delegate.openReadOnly(path);
    }

    @Override
    public final Sink sink(FilePath path) {
        FilePath parent = path.parent();
        FileSystem fileSystem = this.delegate;
        if (parent != null) {
            // create the missing parent directories, outermost first
            BackCallbackStack missingDirs = new BackCallbackStack();
            // Walks upward until an existing ancestor or the root is reached. For a/b/c/file where
            // only a exists, the stack becomes [a/b, a/b/c], so a/b is created before a/b/c.
            while (parent != null && !exists(parent)) {
                missingDirs.addFirst(parent);
                parent = parent.parent();
            }
            Iterator it = missingDirs.iterator();
            while (it.hasNext()) {
                FilePath dir = (FilePath) it.next();
                dir.getClass();
                fileSystem.createDirectory(dir);
            }
        }
        return fileSystem.sink(path);
    }

    @Override
    public final ByteSource source(FilePath path) {
        path.getClass();
        return this.delegate.source(path);
    }

    @Override
    public final String toString() {
        return Reflection.factory.getOrCreateKotlinClass(ForwardingFileSystem.class).getSimpleName() + "(" + this.delegate + ")";
    }

    public ForwardingFileSystem(FileSystem fileSystem) {
        super();
        fileSystem.getClass();
        this.delegate = fileSystem;
    }
}
