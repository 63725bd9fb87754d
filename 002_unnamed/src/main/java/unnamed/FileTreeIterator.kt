/*
 * Lazily yields values in one of two modes chosen by the constructor: the first occurrence of each
 * item from a source iterator, or the files of a tree walk. computeNext either hands one value to
 * setNext or calls done. In tree mode, a deque of WalkState entries, one per open directory,
 * serves as the stack of the walk.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque
import java.util.HashSet
import java.util.Objects

class FileTreeIterator : ComputingIterator {
    // 0: distinct items of a source iterator, 1: walk over a file tree
    val mode: Byte
    val context: Any
    val state: Any

    constructor(source: Iterator<Any?>, selector: DistinctSelector) : super(0) {
        mode = 0
        state = source
        context = HashSet<Any?>()
    }

    constructor(walk: FileWalk) : super(0) {
        mode = 1
        context = walk
        val stack = ArrayDeque<WalkState>()
        state = stack
        val root = walk.root
        // A root that is neither a directory nor a file, such as a missing path, ends the
        // iteration before any value is produced.
        if (root.isDirectory) {
            stack.push(createEntry(root))
        } else if (root.isFile) {
            stack.push(SingleFileState(Objects.requireNonNull(root)))
        } else {
            done()
        }
    }

    fun createEntry(file: File): DirectoryState {
        return when ((context as FileWalk).direction.ordinal) {
            0 -> TopDownDirectoryState(this, file)
            1 -> BottomUpDirectoryState(this, file)
            else -> Failures.noWhenBranchMatched()
        }
    }

    override fun computeNext() {
        val mode = this.mode
        val context = this.context
        val state = this.state
        when (mode.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val iterator = state as Iterator<Any?>
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    @Suppress("UNCHECKED_CAST")
                    if ((context as HashSet<Any?>).add(item)) {
                        setNext(item)
                        return
                    }
                }
                done()
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val deque = state as ArrayDeque<WalkState>
                var file: File?
                while (true) {
                    val top = deque.peek()
                    if (top == null) {
                        file = null
                        break
                    }
                    file = top.nextFile()
                    if (file == null) {
                        deque.pop()
                        continue
                    }
                    // A state's own root, a plain file, or a directory met when the deque already
                    // holds maxDepth entries is returned as is; any other directory is pushed and
                    // read first. With maxDepth 1, subdirectories of the root are returned but not
                    // descended into.
                    if (file == top.root || !file.isDirectory || deque.size >= (context as FileWalk).maxDepth) {
                        break
                    }
                    deque.push(createEntry(file))
                }
                if (file != null) {
                    setNext(file)
                } else {
                    done()
                }
                return
            }
        }
    }
}
