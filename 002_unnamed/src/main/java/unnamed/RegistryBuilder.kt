/*
 * Collects type, factory and instance registrations in call order, then hands the list to a
 * Registry when build is called.
 */
package unnamed

class RegistryBuilder : Registrar {

    /**
     * Each register overload appends its registration here and returns it.
     */
    private val registrations: MutableList<Registration> = ArrayList()

    /**
     * A reified shortcut that passes the Java class of T to the type overload.
     */
    inline fun <reified T : Any> register(): Registration = register(T::class.java)

    override fun <T> register(function: (Resolver) -> T): Registration {
        val registration = FactoryRegistration(function)
        registrations.add(registration)
        return registration
    }

    override fun <T> register(instance: T): Registration {
        val registration = InstanceRegistration(instance)
        registrations.add(registration)
        return registration
    }

    override fun build(): Registry = Registry(registrations)

    override fun <T> register(type: Class<T>): Registration {
        val registration = TypeRegistration(type)
        registrations.add(registration)
        return registration
    }
}
