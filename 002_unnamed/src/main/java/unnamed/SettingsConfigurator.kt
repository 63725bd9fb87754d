/*
 * Kind selects the behaviour. Kind 0 switches on header, footer, title and icon on a ConfigBuilder
 * and gives it a built serializers module. Any other kind reports whether a
 * CleanupPhantomReference targets this repository.
 */
package unnamed

internal class SettingsConfigurator(
    private val repository: Repository,
    private val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val tk = p1 as ConfigBuilder
                tk.showHeader = true
                tk.showFooter = true
                tk.showTitle = true
                tk.showIcon = true
        val builder = ModuleBuilder(22)
        builder.contextual(Context::class, RepositoryBinder(repository, 1))
        builder.contextual(Throwable::class, ThrowableSerializer)
        builder.contextual(Long::class, LongSerializer)
        builder.polymorphic(SourceFlow::class, SubclassRegistration(21))
        builder.polymorphic(ValueHolder::class, SubclassRegistration(22))
        // Repository settings install after the built-in registrations, before build.
        repository.settings.install(builder)
        tk.serializers = builder.build()
        Unit
            }
            else -> (p1 as CleanupPhantomReference).target == repository
        }
    }
}
