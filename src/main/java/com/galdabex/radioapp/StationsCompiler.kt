package com.galdabex.radioapp

import com.google.gson.Gson

/**
 * Builds the station list from the JSON array held in remote config under ConfigKey.Stations.
 */
class StationsCompiler {
    fun compileStations(): List<RadioStation> {
        val stationsJson = with(RemoteConfigManager.Companion) { getInstance() }.getString(ConfigKey.Stations)
        if (stationsJson.isBlank()) {
            return emptyList()
        }
        return Gson().fromJson(stationsJson, Array<RadioStation>::class.java).toList()
    }
}
