package com.velvadex.android.studio

import androidx.annotation.VisibleForTesting

/**
 *  ================================================================================================
 *  ring buffer of arbitrary size that when a an element is pushed or inserted at head
 *  will overwrite tail element if it already exists
 *
 *  permits the ability to remove or poll elements from both the head and tail
 *
 *  any empty values are null elements in backing array
 *  ================================================================================================
 */
class RingBuffer<T>(private val capacity: Int) {

    /**
     * Pre-filled with capacity nulls in init so that slots can be assigned by index.
     */
    private val backingArray: MutableList<T?> = mutableListOf()

    /**
     * Index where the next element inserted at head is stored
     */
    private var head = 0

    /**
     * Index of the oldest element of the ring buffer
     */

    private var tail = 0

    init {
        if (capacity <= 0) {
            throw IllegalArgumentException("Cannot initiate Ring Buffer with capacity less than 0")
        }
        for (idx in 0 until capacity) {
            backingArray.add(idx, null)
        }
    }

    /**
     * size is incremented when an element is added
     * decremented when an element is removed
     */

    var size = 0
        private set

    /**
     * ring buffer's predefined capacity
     *
     * @return a measure of the total allocated capacity of the ring buffer, regardless
     * of if all values are empty
     *
     */

    fun getCapacity(): Int = capacity

    /**
     * increments the working values of tail or head; if an overflow occurs via exceeding the backing
     * array size, the value will be wrapped around
     */
    @VisibleForTesting
    internal fun increment(idx: Int): Int {
        // Valid for idx in 0 until capacity; for example, with capacity 4, increment(3) is 0.
        val temp = (idx + 1)
        return if (temp >= capacity) {
            temp - capacity
        } else {
            temp
        }
    }

    /**
     * decrements the working values of tail or head; if the value drops below zero, it will be
     * wrapped around
     */
    @VisibleForTesting
    internal fun decrement(idx: Int): Int {
        // With capacity 4, decrement(0) is 3.
        val temp = (idx - 1)
        return if (temp < 0) {
            capacity + temp
        } else {
            temp
        }
    }

    /**
     * insert element at head of ring buffer, overwriting the tail element when full
     */
    fun insertHead(t: T) {
        // When full, head equals tail, so advancing tail drops the oldest element before its slot
        // is overwritten. Size stays at capacity.
        if (isFull()) {
            tail = increment(tail)
            size--
        }
        backingArray[head] = t
        head = increment(head)
        size++
    }

    /**
     * remove element at tail of ring buffer
     */
    fun removeTail(): T? {
        return if (!isEmpty()) {
            val retVal: T? = backingArray[tail]
            backingArray[tail] = null
            tail = increment(tail)
            size--
            retVal
        } else {
            null
        }
    }

    /**
     * remove element at head of ring buffer
     */
    fun removeHead(): T? {
        return if (!isEmpty()) {
            // head points at the next free slot, so it must step back before reading the newest
            // element.
            head = decrement(head)
            val retVal: T? = backingArray[head]
            size--
            backingArray[head] = null
            retVal
        } else {
            null
        }
    }

    fun isEmpty(): Boolean = size == 0

    fun isFull(): Boolean = size == capacity

    fun peekTail(): T? {
        return if (!isEmpty()) {
            backingArray[tail]
        } else {
            null
        }
    }

    fun peekHead(): T? {
        return if (!isEmpty()) {
            // Same as removeHead: the newest element sits one slot behind head.
            backingArray[decrement(head)]
        } else {
            null
        }
    }
}
