package unnamed

import java.io.File
import kotlin.math.min

/**
 * Immutable path backed by the bytes of its text.
 */
class FilePath(
    val bytes: ByteString
) : Comparable<FilePath> {

    /**
     * Splits after the root on both '/' and '\\'. Doubled separators keep an empty segment; a
     * trailing separator adds none. "a//b/" gives "a", "", "b".
     */
    fun segments(): List<ByteString> {
        val result = mutableListOf<ByteString>()
        var offset = PathSupport.rootLength(this).let { root ->
            when {
                // -1 means no root, so splitting starts at the first byte.
                root == -1 -> 0
                // A backslash right after the root is skipped so the first segment is not empty.
                root < bytes.size && bytes[root] == '\\'.code.toByte() -> root + 1
                else -> root
            }
        }
        for (i in offset until bytes.size) {
            if (bytes[i] == '/'.code.toByte() ||
                bytes[i] == '\\'.code.toByte()
            ) {
                result += bytes.substring(offset, i)
                offset = i + 1
            }
        }
        if (offset < bytes.size) {
            result += bytes.substring(offset, bytes.size)
        }
        return result
    }

    /** This may be null if this path does not have a parent. */
    fun parent(): FilePath? {
        when {
            // ".", a lone separator, and any path ending in a ".." segment have no parent.
            bytes == PathSupport.DOT -> return null
            bytes == PathSupport.SLASH -> return null
            bytes == PathSupport.BACKSLASH -> return null
            bytes.rangeEquals(
                bytes.size - PathSupport.DOT_DOT.size,
                PathSupport.DOT_DOT,
                PathSupport.DOT_DOT.size
            ) && (bytes.size == 2 ||
                bytes.rangeEquals(bytes.size - 3, PathSupport.SLASH, 1) ||
                bytes.rangeEquals(bytes.size - 3, PathSupport.BACKSLASH, 1))
            -> return null
        }

        // A '/' is looked for first; a backslash only when the path has no '/'.
        var slashIndex = ByteString.indexOfSeparator(bytes, PathSupport.SLASH)
        if (slashIndex == -1) {
            slashIndex = ByteString.indexOfSeparator(bytes, PathSupport.BACKSLASH)
        }
        when {
            // volumeLetter() is null for any path containing '/', so only backslash forms like
            // "C:\tmp" reach this branch.
            slashIndex == 2 && volumeLetter() != null -> {
                // "C:\" has no parent; the parent of "C:\tmp" is "C:\".
                return when {
                    bytes.size == 3 -> null
                    else -> FilePath(bytes.substring(0, 3))
                }
            }
            slashIndex == 1 &&
                bytes.rangeEquals(0, PathSupport.BACKSLASH, PathSupport.BACKSLASH.size) ->
                // A UNC root such as "\\server" has no parent.
                return null
        }
        return when {
            // "C:" has no parent; the parent of "C:tmp" is "C:".
            slashIndex == -1 && volumeLetter() != null -> when {
                bytes.size == 2 -> null
                else -> FilePath(bytes.substring(0, 2))
            }
            // A single relative segment has "." as its parent.
            slashIndex == -1 -> FilePath(PathSupport.DOT)
            // A direct child of the root has the root as its parent.
            slashIndex == 0 -> FilePath(bytes.substring(0, 1))
            else -> FilePath(bytes.substring(0, slashIndex))
        }
    }

    /**
     * Returns this path expressed relative to [other].
     *
     * Throws [IllegalArgumentException] if the paths have different roots, or if the part of
     * [other] beyond their common segments contains "..".
     */
    fun relativeTo(other: FilePath): FilePath? {
        val firstRoot = PathSupport.rootLength(this).let { if (it == -1) null else FilePath(bytes.substring(0, it)) }
        val secondRoot = PathSupport.rootLength(other).let { if (it == -1) null else FilePath(other.bytes.substring(0, it)) }

        // Two paths with no root both give null here and pass this check.
        if (firstRoot != secondRoot) {
            throw IllegalArgumentException("Paths of different roots cannot be relative to each other: $this and $other")
        }

        val sPath = segments()
        val oPath = other.segments()
        val commonSegments = min(sPath.size, oPath.size)

        var i = 0
        while (i < commonSegments && sPath[i] == oPath[i])
            i++

        if (i == commonSegments && bytes.size == other.bytes.size)
            return ".".toPath() // Same segments and same length
        else if (oPath.subList(i, oPath.size).indexOf(PathSupport.DOT_DOT) != -1)
            throw IllegalArgumentException("Impossible relative path to resolve: $this and $other")
        else if (other.bytes == PathSupport.DOT) // Dot has no segments so we cannot compare them, so the relative path is *this*.
            return this

        val newPath = Buffer()
        // Separator of other, else of this path, else the platform one.
        val sep = PathSupport.rootOf(other) ?: PathSupport.rootOf(this) ?: PathSupport.encodeUtf8(separator)

        // Writes one ".." per unmatched segment of other, then the rest of this path. "a/b/c"
        // relative to "a/d" writes "..", "b", "c", each followed by sep.
        repeat(oPath.size - i) {
            newPath.write(PathSupport.DOT_DOT)
            newPath.write(sep)
        }
        repeat(sPath.size - i) {
            newPath.write(sPath[i + it])
            newPath.write(sep)
        }

        return PathSupport.buildPath(newPath, false)
    }

    override fun compareTo(other: FilePath): Int {
        return bytes.compareTo(other.bytes)
    }

    /** Resolves [rel] against this path. */
    fun resolve(rel: String): FilePath {
        val relPathBuffer = Buffer()
        relPathBuffer.writeUtf8(rel)
        // rel is first built into a path on its own, then resolved against this one.
        val relResolved = PathSupport.buildPath(relPathBuffer, false)
        return PathSupport.resolvePath(this, relResolved, false)
    }

    /** Returns the volume letter, like `C` for `C:\tmp`, or null if the path has none. */
    fun volumeLetter(): Char? {
        // Paths containing a slash have no volume letter.
        if (ByteString.indexOf(bytes, PathSupport.SLASH) == -1 &&
            bytes.size >= 2 &&
            bytes[1] == ':'.code.toByte()
        ) {
            // Only ASCII letters count; other bytes give null.
            val c = bytes[0].toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                return c
            }
        }

        return null
    }

    override fun equals(other: Any?): Boolean {
        return other is FilePath && other.bytes == bytes
    }

    override fun hashCode(): Int {
        return bytes.hashCode()
    }

    fun toFile(): File {
        // The bytes are decoded as UTF-8, both here and in toString().
        return File(bytes.utf8())
    }

    override fun toString(): String {
        return bytes.utf8()
    }

    companion object {
        @JvmField
        val separator: String = File.separator
    }
}
