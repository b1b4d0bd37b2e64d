/*
 * Stores favorite stations as one JSON array string in a private preferences file. Every call
 * rereads and reparses that string, so no list is held between calls; add and remove change the
 * parsed list and write the whole array back.
 */
package com.galdabex.radioapp

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps the favorite stations, in the order added, as a JSON list in shared preferences.
 */
class FavoritesManager(context: Context) {
    private val preferences = context.getSharedPreferences("favorites", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getFavorites(): MutableList<RadioStation> {
        // With nothing stored yet, the result is an empty list rather than null.
        val favoritesJson = preferences.getString("favorite_stations", null) ?: return mutableListOf()
        return gson.fromJson(favoritesJson, Array<RadioStation>::class.java).toMutableList()
    }

    fun addFavorite(station: RadioStation) {
        val favorites = getFavorites()
        // Membership uses RadioStation equality, so a station equal to one already saved is not
        // added twice.
        if (station !in favorites) {
            favorites.add(station)
            save(favorites)
        }
    }

    fun removeFavorite(station: RadioStation) {
        val favorites = getFavorites()
        // Only a removal that found a match writes back to preferences.
        if (favorites.remove(station)) {
            save(favorites)
        }
    }

    fun isFavorite(station: RadioStation): Boolean = station in getFavorites()

    private fun save(favorites: List<RadioStation>) {
        preferences.edit().putString("favorite_stations", gson.toJson(favorites)).apply()
    }
}
