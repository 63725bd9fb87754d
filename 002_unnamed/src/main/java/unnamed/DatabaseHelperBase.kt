/*
 * Abstract store that converts between the two template entity types. saveRecords wraps each
 * FitnessSessionTemplateEntity in a FitnessSessionTemplateEntity2 and hands the list to the
 * subclass's persistRecords. filterRecords reads records back through loadAllRecords and rebuilds
 * entities from each record and its segmentTree.
 */
package unnamed

import android.content.Context

abstract class DatabaseHelperBase {

    var context: Context? = null
    var databaseName: String? = null
    abstract fun loadAllRecords(): MutableList<FitnessSessionTemplateEntity2>
    abstract fun findRecord(templateId: String): FitnessSessionTemplateEntity2?
    fun saveRecords(articleList: MutableList<FitnessSessionTemplateEntity>) {
        val recordList = articleList.map { article ->
            FitnessSessionTemplateEntity2(article)
        } as ArrayList<FitnessSessionTemplateEntity2>
        persistRecords(recordList)
    }

    abstract fun persistRecords(routineList: ArrayList<FitnessSessionTemplateEntity2>)
    /**
     * Loads every record before filtering, and keeps the order that loadAllRecords returns. An
     * empty store or no match gives an empty list.
     */
    fun filterRecords(predicate: (FitnessSessionTemplateEntity2) -> Boolean): ArrayList<FitnessSessionTemplateEntity> {
        val allArticles = loadAllRecords()
        return ArrayList(
            allArticles.filter { predicate(it) }
                .map {
                    FitnessSessionTemplateEntity(
                        template = it,
                        segments = it.segmentTree
                    )
                }
        )
    }

    abstract fun createTable(table: String);
}
