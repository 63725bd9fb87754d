/*
 * Walks one directory level. nextFile returns each direct child of the root in listing order, then
 * the root itself, then null once the level is finished. On the first call, the walk's onEnter
 * hook may veto entry, the directory is listed, and a listing failure is reported to onFail.
 * onLeave runs once the root has been returned. All progress is kept in the fields, so calls must
 * be made one after another.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DirectoryWalkerIterator extends BaseFileStore {
    /**
     * Becomes true once the root itself has been returned, after all of its children.
     */
    public boolean visitedRoot;
    /**
     * Stays null until the directory is listed, and stays null if listing fails.
     */
    public File[] children;
    public int childIndex;
    /**
     * Becomes true once listFiles has returned null, so later calls skip listing and do not report
     * the failure again.
     */
    public boolean failed;
    public final FileTreeIterator config;

    public DirectoryWalkerIterator(FileTreeIterator config, File root) {
        super(root);

        root.getClass();
        this.config = config;
    }

    @Override
    public final File nextFile() {
        FileWalkSequence walk = (FileWalkSequence) this.config.source;
        boolean didFailed = this.failed;
        File root = this.root; // inherited from BaseFileStore

        if (!didFailed && this.children == null) {
            Function1 onEnter = walk.onEnter;
            if (onEnter != null) {
                boolean doesNotSkip = (Boolean) onEnter.invoke(root);
                // A veto returns null before listing. Because children stays null, the next call
                // asks onEnter again.
                if (!doesNotSkip) {
                    return null;
                }
            }
            this.children = root.listFiles();
            // File.listFiles returns null when the path is not a directory or cannot be read. The
            // walk then reports the failure, and nextFile still goes on to return the root.
            if (this.children == null) {
                Function2 onFail = walk.onFail;
                if (onFail != null) {
                    File fail = this.root;
                    onFail.invoke(fail, new FilePathException(fail, null, "Cannot list files in a directory", 2, null));
                }
                this.failed = true;
            }
        }

        File[] children = this.children;
        // Example: a root holding a and b yields a, b, root, then null. Every call after that
        // invokes onLeave again and returns null.
        if (children != null && this.childIndex < children.length) {
            children.getClass();
            int i = this.childIndex;
            this.childIndex = i + 1;
            return children[i];
        } else if (!this.visitedRoot) {
            this.visitedRoot = true;
            return root;
        } else {
            Function1 onLeave = walk.onLeave;
            if (onLeave != null) {
                onLeave.invoke(root);
            }

            return null;
        }
    }

}
