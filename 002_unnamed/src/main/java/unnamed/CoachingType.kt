package unnamed

/**
 * The studio's coaching data types, named CoachingType where events and points are keyed by them.
 */
typealias CoachingType = StudioDataType
