package unnamed

/**
 * A mocked device's set-up as the debug tool stores it ([ConfigParser.fromJson]/[ConfigParser.toJson]):
 * the names of the set-ups to apply ([ConfigurationFactory.createConfiguration]) and the options
 * they read ([FotaServiceConfigurable.loadFromMap]).
 */
class ScanningConfiguration(
    private val configurations: List<String> = emptyList(),
    private val properties: Map<String, Any?> = emptyMap(),
) {
    fun configurationNames(): List<String> = configurations

    fun properties(): Map<String, Any?> = properties
}
