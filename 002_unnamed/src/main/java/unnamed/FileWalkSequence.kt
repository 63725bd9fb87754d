/*
 * Lazy sequence of files under rootedCwd, walked by FileWalkIterator in the given direction down
 * to maxDepth, with three optional callbacks kept for that iterator.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection
import kotlin.sequences.Sequence

internal class FileWalkSequence(val rootedCwd: File, val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN, val getColorOnForeground: ((File) -> Boolean)?, val sendCrashReport: ((File) -> Unit)?, val rgb: ((File, IOException) -> Unit)?, val maxDepth: Int = Int.MAX_VALUE) : Sequence<File> {

    /**
     * Each call starts a new walk, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<File> = FileWalkIterator(this)
}
