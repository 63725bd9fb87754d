package unnamed

/** The one fitness session service of the process: the graph's binding and code reading it here hold the same. */
object FitnessSessionServiceRegistry {

    @Volatile
    private var instance: FitnessSessionServiceSdk? = null

    @JvmStatic
    fun setInstance(sdk: FitnessSessionServiceSdk) {
        instance = sdk
    }

    @JvmStatic
    fun getInstance(): FitnessSessionServiceSdk =
        instance ?: throw IllegalStateException("FitnessSessionServiceRegistry.setInstance was not called")
}
