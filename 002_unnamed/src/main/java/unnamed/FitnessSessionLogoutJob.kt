/*
 * Running the job clears the repository's unsynced data and does nothing else.
 */
package unnamed

class FitnessSessionLogoutJob(
    private val repository: FitnessSessionServiceSdkImpl,
) {
    fun run() {
        repository.clearUnsyncedData()
    }
}
