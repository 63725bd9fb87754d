/*
 * Abstract type with no members of its own; subclasses get TrackerBase's behavior unchanged.
 */
package unnamed

abstract class BaseModel : TrackerBase()
