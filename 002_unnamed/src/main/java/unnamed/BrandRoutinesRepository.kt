package unnamed

/** The brand routines tab's analytics: how long a collection was in view and how far it was paged. */
class BrandRoutinesRepository(private val clientEventsCallback: AnalyticsBridge) {

    fun trackCollectionViewTime(collectionIndex: Int, seconds: Long) =
        clientEventsCallback.reportEvent("brand_routines_collection_viewed", mapOf("collection_index" to collectionIndex, "seconds" to seconds))

    fun trackCollectionScrolled(position: Int, collectionName: String) =
        clientEventsCallback.reportEvent("brand_routines_collection_scrolled", mapOf("position" to position, "collection_name" to collectionName))
}
