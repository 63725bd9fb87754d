/*
 * Pairs an operation Result with an optional pending push token as an EventResult, and gives it
 * value equality over both fields.
 */
package unnamed

class AppUserResult(
    @JvmField val result: Result,
    @JvmField val pendingPushToken: String?,
) : EventResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUserResult) return false

        if (result != other.result) return false
        if (pendingPushToken != other.pendingPushToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.result.hashCode()
        // A null token adds 0, so a result without a token hashes as 31 times the result's hash.
        result = 31 * result + (pendingPushToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateUserResult(result=$result, pendingPushToken=$pendingPushToken)"
    }
}
