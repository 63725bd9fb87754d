package unnamed

/** The brand whose consents the consent service keeps (ApplicationModule sets MMF). */
enum class ConsentsApplication {
    MMF
}
