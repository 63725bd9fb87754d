package unnamed

/**
 * One environment of the API alignment (production, integration ...): the id and address of each
 * service the app talks to there.
 */
class ApiEnvironmentSettings(private val services: Map<String, Service>) {

    class Service(val id: String, val url: String)

    /** Throws for a service the environment does not name. */
    fun getService(name: String): Service =
        services[name] ?: throw IllegalArgumentException("no service $name in this environment")
}
