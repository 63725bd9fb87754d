package unnamed

/** A fitness session or template that cannot be built or fetched. */
class FetchException(message: String) : RuntimeException(message)
