/*
 * Translates activity-type ids between the mmf scheme, Samsung exercise ids and Google names,
 * using two JSON raw resources that Gson parses into lookup maps. Each map is built lazily on its
 * first lookup and then reused, so the injected context must be set before any convert call.
 * Unknown ids fall back to fixed defaults instead of failing.
 */
package com.velvadex.android.sync.mapper

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.velvadex.android.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.HashMap
import javax.inject.Inject

class ActivityTypeMapper @Inject constructor() {
    @ApplicationContext
    @Inject
    lateinit var context: Context

    data class Item(
        @field:SerializedName("mmf_id") var mmfId: String? = null,
        @field:SerializedName("mmf_name") private var mmfName: String? = null,
        @field:SerializedName("samsung_id") var samsungId: Int? = null,
        @field:SerializedName("samsung_name") private var samsungName: String? = null,
        @field:SerializedName("google_name") var googleName: String? = null
    )

    private val mapByMmfId: Map<String, Item> by lazy { createMapByMmfId() }
    private val mapBySamsungId: Map<Int, Item> by lazy { createMapBySamsungId() }

    /**
     * use closes the reader even when parsing throws, and the TypeToken keeps the List<Item>
     * element type that Gson needs to build Item objects.
     */
    private fun loadItemsFromFile(fileId: Int): List<Item> {
        val reader = BufferedReader(InputStreamReader(context.resources.openRawResource(fileId)))
        val type = object : TypeToken<List<Item>>() {}.type
        return reader.use { Gson().fromJson(it, type) }
    }

    /**
     * Items without an mmf id are skipped, and when two items share an id the later one in the
     * file replaces the earlier.
     */
    fun createMapByMmfId(): Map<String, Item> {
        val map = HashMap<String, Item>()
        for (item in loadItemsFromFile(R.raw.activity_types_map_for_mmf)) {
            if (item.mmfId != null) {
                map[item.mmfId!!] = item
            }
        }
        return map
    }

    fun createMapBySamsungId(): Map<Int, Item> {
        val map = HashMap<Int, Item>()
        for (item in loadItemsFromFile(R.raw.activity_types_map_for_samsung)) {
            if (item.samsungId != null) {
                map[item.samsungId!!] = item
            }
        }
        return map
    }

    /**
     * Returns 0 both for an unknown mmf id and for a known item that has no Samsung id.
     */
    fun convertMmfToSamsung(activityTypeId: String): Int {
        val item = mapByMmfId[activityTypeId] ?: return 0
        return item.samsungId ?: 0
    }

    fun convertMmfToGoogle(activityTypeId: String): String {
        // Gives "other" both for an unknown id and for a known item that has no Google Fit activity.
        val item = mapByMmfId[activityTypeId] ?: return "other"
        return item.googleName ?: "other"
    }

    /**
     * Works like the Samsung lookup in reverse, returning "2" for an unknown exercise id or for an
     * item that lacks an mmf id.
     */
    fun convertSamsungToMmf(exerciseId: Int): String {
        val item = mapBySamsungId[exerciseId] ?: return "2"
        return item.mmfId ?: "2"
    }

    companion object
}
