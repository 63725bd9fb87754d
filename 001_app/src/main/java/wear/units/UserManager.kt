package wear.units

/**
 * The user's settings sent by the phone: the units. Shared by every
 * instance.
 */
class UserManager {

    var isMetric: Boolean
        get() = metric
        set(value) { metric = value }

    companion object {
        private var metric = true
        val user = UserManager()
    }
}
