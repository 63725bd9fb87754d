package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.os.SharedMemory
import android.system.OsConstants

/**
 * The base class for using [Parcelables][Parcelable] with proto buffers.
 *
 * Subclasses must implement the abstract [buildMessage]
 * method which should return a proto buffer message instance.
 * That proto buffer message is used by the [Parcelable] when writing data;
 * messages larger than 16 KiB are written through shared memory.
 */
abstract class ProtoParcelable : Parcelable {

    /**
     * Built and serialized once on first use, then shared by describeContents and writeToParcel.
     */
    private val serializedData: ByteArray by lazy {
        buildMessage().serializeToByteArray()
    }

    abstract fun buildMessage(): Message

    override fun describeContents(): Int {
        // 0x4000 is 16 KiB. Larger payloads travel as a file descriptor, which must be declared
        // here.
        return if (serializedData.size > 0x4000)
            Parcelable.CONTENTS_FILE_DESCRIPTOR
        else
            0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = serializedData
        if (data.size <= 0x4000) {
            // The leading int tells the reader which layout follows: 0 means inline bytes, 1 means
            // shared memory.
            parcel.writeInt(0)
            parcel.writeByteArray(data)
        } else {
            parcel.writeInt(1)
            val mem =
                SharedMemory.create("ProtoParcelable", data.size)
            try {
                mem.setProtect(OsConstants.PROT_READ or OsConstants.PROT_WRITE)
                val bb = mem.mapReadWrite()
                bb.put(data)
                // The region is made read-only before it is handed on, so the receiver cannot
                // alter it.
                mem.setProtect(OsConstants.PROT_READ)
                mem.writeToParcel(parcel, flags)
            } finally {
                mem.close()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Equality and the hash rebuild the message each time rather than using the cached bytes.
        return buildMessage() == (other as ProtoParcelable).buildMessage()
    }

    override fun hashCode(): Int = buildMessage().hashCode()

}
