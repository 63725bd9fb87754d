/*
 * Parses a firmware JSON stream into an array of upgrade paths using the shared Gson instance from
 * GsonFactory.
 */
package com.velvadex.android.device.atlas.firmware

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvadex.android.dal.GsonFactory

import java.io.InputStream
import java.io.InputStreamReader

import unnamed.AtlasFirmwareParser

class AtlasFirmwareParserImpl : AtlasFirmwareParser {

    private val gson: Gson = GsonFactory.getInstance()

    override fun parseJson(stream: InputStream): Array<AtlasFirmwareUpgradePath> {
        // Reads with the default charset and is not closed here, so the caller owns the stream.
        val reader = InputStreamReader(stream)
        return gson.fromJson(reader, TypeToken.get(Array<AtlasFirmwareUpgradePath>::class.java))
    }
}
