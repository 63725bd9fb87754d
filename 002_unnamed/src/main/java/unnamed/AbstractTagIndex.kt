/*
 * Abstract store of session entities in which subclasses supply lookup, listing, persistence and
 * per-string handling. The base class turns entities into DTOs for reading and turns DTOs back
 * into entities for saving through persist.
 */
package unnamed

import android.content.Context

abstract class AbstractTagIndex {

    var context: Context? = null

    abstract fun findEntry(id: String): FitnessSessionEntity?

    abstract val entries: List<FitnessSessionEntity>

    abstract fun persist(entities: ArrayList<FitnessSessionEntity>)

    abstract fun handleEntry(entry: String?)

    fun findByTag(tag: String): FitnessSessionDto? {
        // Returns the first DTO whose contextIds contains the tag, or null; each call rebuilds
        // every DTO from entries.
        return wrapAll().find { it.contextIds.contains(tag) }
    }

    fun handleEach(entries: Array<out String?>) {
        entries.forEach(this::handleEntry)
    }

    fun wrapAll(): ArrayList<FitnessSessionDto> {
        return entries.map { entity ->
            FitnessSessionDto(entity, entity.segmentTree)
        } as ArrayList<FitnessSessionDto>
    }

    fun submitAll(contextDataList: List<FitnessSessionDto>) {
        persist(contextDataList.map { entry ->
            FitnessSessionEntity(entry)
        } as ArrayList<FitnessSessionEntity>)
    }
}
