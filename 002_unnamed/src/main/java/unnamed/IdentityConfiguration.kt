/*
 * Holds the settings for one identity instance and gives them value semantics. Two configurations
 * are equal when their instance name, API key, storage provider, storage directory, file name and
 * logger are all equal, and hashCode is built from the same values, so equal objects hash alike.
 */
package unnamed

import java.io.File

class IdentityConfiguration(
    val instanceName: String,
    val apiKey: String?,
    val identityStorageProvider: CompositeHandler,
    val storageDirectory: File,
    val fileName: String?,
    val logger: DiagnosticLogger?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentityConfiguration) return false

        return instanceName == other.instanceName &&
            apiKey == other.apiKey &&
            null == null &&
            identityStorageProvider == other.identityStorageProvider &&
            storageDirectory == other.storageDirectory &&
            fileName == other.fileName &&
            logger == other.logger
    }

    /**
     * Folds in each field with the usual multiply-by-31 step, using 0 for a null field, so equal
     * configurations give equal hashes.
     */
    override fun hashCode(): Int {
        var result = instanceName.hashCode()
        result = 31 * result + (apiKey?.hashCode() ?: 0)
        // experimentApiKey is always null
        result = 31 * result + 0
        result = 31 * result + (identityStorageProvider.hashCode())
        result = 31 * result + (storageDirectory.hashCode())
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (logger?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in constructor order and prints the experimentApiKey slot as null.
     */
    override fun toString(): String {
        return (
            "IdentityConfiguration(instanceName=" + instanceName +
                ", apiKey=" + apiKey +
                ", experimentApiKey=" +
                null +
                ", identityStorageProvider=" +
                identityStorageProvider +
                ", storageDirectory=" +
                storageDirectory +
                ", fileName=" +
                fileName +
                ", logger=" +
                logger +
                ")"
        )
    }
}
