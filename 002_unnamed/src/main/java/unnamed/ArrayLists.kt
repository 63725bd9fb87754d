package unnamed

import java.util.Arrays

/**
 * Writes prefix, then the elements with the separator only between them, then postfix. An empty
 * array gives just prefix followed by postfix.
 */
internal fun <T> Array<out T>.joinTo(buffer: StringBuilder, separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null) {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The pre-increment makes count 1 on the first element, so no separator goes before it.
        // Three elements give "a, b, c".
        if (++count > 1) buffer.append(separator)
        `TextBase-Ex`.appendElement(buffer, element, transform)
    }
    buffer.append(postfix)
}

internal fun <T> Array<out T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", transform: ((T) -> CharSequence)? = null): String {
    val buffer = StringBuilder()
    joinTo(buffer, separator, prefix, postfix, "...", transform)
    return buffer.toString()
}

internal fun <T> Array<out T>.last(): T {
    // The guard is needed because an empty array would otherwise index at -1.
    if (isEmpty()) `BindingFailures-Ex`.fail("Array is empty.")
    return this[size - 1]
}

/**
 * Scans from the end, so it returns the highest matching index, or -1. A null element gets its own
 * branch so that equals is never called on null.
 */
internal fun <T> Array<out T>.lastIndexOf(element: T): Int {
    if (element == null) {
        for (index in this.indices.reversed()) {
            if (this[index] == null) return index
        }
    } else {
        for (index in this.indices.reversed()) {
            if (element == this[index]) return index
        }
    }
    return -1
}

/** Returns the single element, or throws an exception if the array is empty or has more than one element.  */
internal fun CharArray.single(): Char {
    return when (size) {
        0 -> `BindingFailures-Ex`.fail("Array is empty.")
        1 -> this[0]
        else -> `Checks-Ex`.fail("Array has more than one element.")
    }
}

/** Returns the single element, or throws an exception if the array is empty or has more than one element.  */
internal fun <T> Array<out T>.single(): T {
    return when (size) {
        0 -> `BindingFailures-Ex`.fail("Array is empty.")
        1 -> this[0]
        else -> `Checks-Ex`.fail("Array has more than one element.")
    }
}

internal fun <T> Array<out T>.sortedWith(comparator: Comparator<in T>): List<T> {
    if (isEmpty()) return this.asList()
    // Sorts a copy, so the receiver keeps its order; Arrays.sort is stable for objects. An empty
    // array returns a view of the receiver itself rather than a copy.
    return this.copyOf().apply { if (size > 1) Arrays.sort(this, comparator) }.asList()
}

internal fun <T, C: MutableCollection<in T>> Array<out T>.addAllTo(next: C) {
    for (element in this) next.add(element)
}

/**
 * Zero or one element gives a fixed list; larger arrays give a new ArrayList sized exactly to the
 * array.
 */
fun FloatArray.toFloatList(): List<Float> {
	when (size) {
		0 -> return emptyList()
		1 -> return listOf(this[0])
		else -> {
			val result = ArrayList<Float>(size)
			for (item in this) result.add(item)
			return result
		}
	}
}

fun IntArray.toIntList(): List<Int> {
	when (size) {
		0 -> return emptyList()
		1 -> return listOf(this[0])
		else -> {
			val result = ArrayList<Int>(size)
			for (item in this) result.add(item)
			return result
		}
	}
}

fun LongArray.toLongList(): List<Long> {
	when (size) {
		0 -> return emptyList()
		1 -> return listOf(this[0])
		else -> {
			val result = ArrayList<Long>(size)
			for (item in this) result.add(item)
			return result
		}
	}
}

fun <T : Any> Array<out T>.toList(): List<T> {
	when (size) {
		0 -> return emptyList()
		1 -> return listOf(this[0])
		else -> {
			// Copied first so that later writes to the array do not show through the list.
			return this.copyOf().asList()
		}
	}
}

fun BooleanArray.toBooleanList(): List<Boolean> {
	when (size) {
		0 -> return emptyList()
		1 -> return listOf(this[0])
		else -> {
			val result = ArrayList<Boolean>(size)
			for (item in this) result.add(item)
			return result
		}
	}
}


fun IntArray.toSet(): Set<Int> {
	when (size) {
		0 -> return emptySet()
		1 -> return SetFactory.singletonSet(this[0])
		else -> {
			// A LinkedHashSet keeps first-occurrence order and drops duplicates, so [3, 1, 3]
			// becomes {3, 1}.
			return toCollection(LinkedHashSet<Int>(`ResultUtils-Ex`.mapCapacity(size)))
		}
	}
}

fun <T : Any> Array<out T>.toHashSet(): Set<T> {
	when (size) {
		0 -> return emptySet()
		1 -> return SetFactory.singletonSet(this[0])
		else -> {
			val set = LinkedHashSet<T>(`ResultUtils-Ex`.mapCapacity(size))
			this.addAllTo(set)
			return set
		}
	}
}

/**
 * Stops at the shorter array. Sizes 3 and 5 give 3 pairs; an empty side gives an empty list.
 */
fun <T, R> Array<out T>.zip(other: Array<out R>): ArrayList<Pair<T, R>> {
	val minSize = minOf(this.size, other.size)
	val list = ArrayList<Pair<T, R>>(minSize)
	for (i in 0 until minSize) {
		list.add(Pair(this[i], other[i]))
	}
	return list
}

/**
 * Returns a [Sequence][kotlin.sequences.Sequence] from the given array.
 */
fun <T : Any> Array<T>.asSequence(): Sequence<T> = if (isEmpty()) emptySequence() else ArraySequence(0, this)

internal operator fun ByteArray.contains(element: Byte): Boolean {
	return indexOf(element) >= 0
}

internal operator fun IntArray.contains(element: Int): Boolean {
	return indexOf(element) >= 0
}

/** Returns `true` if [element] is found in the array.  */
internal operator fun <T> Array<out T>.contains(element: T): Boolean {
	return indexOf(element) >= 0
}

internal fun <T : Any> Array<out T?>.filterNotNull(): ArrayList<T> {
	val to = ArrayList<T>()
	for (element in this) {
		if (element != null) to.add(element)
	}
	return to
}

/** Returns the first element, or throws an exception if the array is empty.  */
internal fun <T> Array<out T>.first(): T {
	if (isEmpty()) `BindingFailures-Ex`.fail("Array is empty.")
	return this[0]
}

/** Returns the first element of the array or `null` if the array is empty.  */
internal fun <T> Array<out T>.firstOrNull(): T? {
	if (isEmpty()) return null
	return this[0]
}

/**
 * Returns a [IntRange] of the valid indices for the array.
 */
val IntArray.indices: IntRange
	get() = IntRange(0, this.size - 1)

/**
 * Returns the last valid index for the array.
 */
val LongArray.lastIndex: Int
	get() = this.size - 1

/**
 * Returns the last valid index for the array.
 */
val <T> Array<out T>.lastIndex: Int
	get() = this.size - 1

/**
 * Returns the [index]-th element in the array, or `null` if [index] is an invalid array index.
 */
internal fun IntArray.getOrNull(index: Int): Int? {
	// A negative index, or one at or past size, gives null instead of throwing.
	return if (index >= 0 && index < size) this[index] else null
}

/**
 * Returns the [index]-th element in the array, or `null` if [index] is an invalid array index.
 */
internal fun <T> Array<out T>.getOrNull(index: Int): T? {
	return if (index >= 0 && index < size) this[index] else null
}

/**
 * Returns first index of [element], or -1 if the array does not contain element.
 */
fun <T> Array<out T>.indexOf(element: T): Int {
	if (element == null) {
		for (index in this.indices) {
			if (this[index] == null) {
				return index
			}
		}
	} else {
		for (index in this.indices) {
			if (element == this[index]) {
				return index
			}
		}
	}
	return -1
}
