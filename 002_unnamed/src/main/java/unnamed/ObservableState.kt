/*
 * Holds one value of type T in a chain of ValueRecord entries handled through SnapshotOps, and can
 * be written to a Parcel. Reads go through SnapshotOps.readable. Writes compare against the
 * current record using the policy's isEqual, and they store and notify only when the value
 * differs. The init block builds the first records from the current snapshot, and mergeRecords and
 * assign let snapshot code settle conflicts and replace the chain.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ObservableState<T>(
    value: T,
    override val policy: Layoutable
) : StateBase(), MutableStateLike<T>, Parcelable {

    override val firstStateRecord: Keyframe
        get() = state

    var state: ValueRecord<T>
    override var value: T
        get() = (SnapshotOps.readable(state, this) as ValueRecord<T>).value
        set(newValue) {
            val ObservableStateEntry = SnapshotOps.current(state) as ValueRecord<T>
            // When the policy finds the values equal, the setter ends here: no record is written
            // and no write notification fires.
            if (!policy.isEqual(ObservableStateEntry.value, newValue)) {
                val record = state
                // The writable record is fetched and updated while snapshotLock is held. The
                // snapshot is returned out of the block so that notifyWrite runs after the lock is
                // released.
                val snapshot = synchronized(SnapshotOps.snapshotLock) {
                    val snapshot = SnapshotOps.currentSnapshot()
                    (SnapshotOps.writableRecord(record, this, snapshot, ObservableStateEntry) as ValueRecord<T>).value = newValue
                    snapshot
                }
                SnapshotOps.notifyWrite(snapshot, this)
            }
        }

    init {
        val snapshot = SnapshotOps.currentSnapshot()
        var ObservableStateEntry = ValueRecord<T>(snapshot.length, value)

        // Outside a RootSnapshot, a second record built with 1L and the same initial value is
        // chained after the first.
        if ((snapshot !is RootSnapshot)) {
            ObservableStateEntry.next = ValueRecord(1L, value)
        }

        state = ObservableStateEntry
    }

    override fun mergeRecords(
        previous: Keyframe,
        current: Keyframe,
        applied: Keyframe
    ): Keyframe? {
        // A merge succeeds only when the policy finds the current and applied values equal.
        // Returning null reports a conflict.
        return if (policy.isEqual(
                (current as ValueRecord<T>).value,
                (applied as ValueRecord<T>).value
            )
        ) current /* nothing to do */ else null /* cannot be merged */
    }

    override fun assign(value: Keyframe) {
        state = value as ValueRecord<T>
    }

    override fun toString(): String = "MutableState(value=${
        (SnapshotOps.current(
            state
        ) as ValueRecord<T>).value
    })@${hashCode()}"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObservableState<Any?>> = ObservableStateCreator(0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(value)
        // The value is written first, then an int tag of 0, 1 or 2 for the policy. An unknown
        // policy calls StateErrors.fail and returns before any tag is written.
        val policyTag = when (policy) {
            AlignmentValues.NeverEqualPolicy -> 0
            TagCodec.elevenTag -> 1
            CompatHelper.TAG_TEN -> 2
            else -> {
                StateErrors.fail("Only known types of MutableState's SnapshotMutationPolicy are supported")
                return
            }
        }
        dest.writeInt(policyTag)
    }
}
