/*
 * Drives the favorites page, the Edit favorites screen it opens and the favorites store behind
 * both. The first test goes from the empty page into the editor and toggles stations, checking the
 * store after each tap. It then comes back and plays the saved station from the grid. The second
 * test checks the store's order and duplicate handling, and the grid's column count, directly.
 */
package com.galdabex.radioapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The favorites page and the Edit favorites screen.
 */
class FavoritesTest : AppTest() {
    @Test
    fun editFavoritesFromTheEmptyPageThenPlayOne() {
        withLocalStations {
            val main = launchApp()
            val activity = main.get()
            // Page 1 of the pager is the favorites page, and with no favorites yet all three
            // empty-state views must be shown.
            activity.requireViewById<ViewPager>(R.id.view_pager).currentItem = 1
            idle()
            val emptyState = listOf(R.id.empty_image, R.id.empty_message, R.id.edit_button).map { activity.requireViewById<View>(it) }
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), emptyState.map { it.visibility })
            click(emptyState[2])
            val intent = nextStartedActivity()!!
            assertEquals(EditFavorites::class.java.name, intent.component!!.className)

            // The main activity is paused while the editor runs and resumed afterwards, so its
            // favorites page can rebuild from the store when it returns.
            main.pause()
            val edit = Robolectric.buildActivity(EditFavorites::class.java, intent).setup().get()
            idle()
            val list = edit.requireViewById<RecyclerView>(R.id.edit_favorites_recycler_view)
            // Each check builds a fresh manager, so it reads what was stored and not what one
            // instance holds in memory.
            val saved = { FavoritesManager(app).getFavorites().map { it.titleen } }
            val firstSwitch = list.getChildAt(0).requireViewById<View>(R.id.favorite_switch)
            click(firstSwitch)
            assertEquals(listOf("Local One"), saved())
            click(firstSwitch)
            assertEquals(listOf<String>(), saved())
            // Tapping a whole row toggles it too. Adding Two before One gives that order, so
            // favorites keep the order they were added in, not the list order.
            click(list.getChildAt(1))
            click(list.getChildAt(0))
            assertEquals(listOf("Local Two", "Local One"), saved())
            click(list.getChildAt(0))
            assertEquals(listOf("Local Two"), saved())

            search(edit.requireViewById(R.id.toolbar), "two")
            waitFor("the filtered list") { list.adapter!!.itemCount == 1 }
            shadowOf(edit).clickMenuItem(android.R.id.home)
            assertTrue(edit.isFinishing)

            main.resume()
            idle()
            // After the editor finishes, the empty-state views hide because one favorite remains.
            assertEquals(listOf(View.GONE, View.GONE, View.GONE), emptyState.map { it.visibility })
            val grid = activity.requireViewById<RecyclerView>(R.id.favorites_grid_recycler_view)
            assertEquals(listOf("Local Two"), titles(grid))
            click(grid.getChildAt(0))
            assertTrue(player(activity).currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/two.wav"))
        }
    }

    @Test
    fun favoritesKeepTheirOrderWithoutDuplicatesAndColumnsNeverDropBelowOne() {
        val stations = StationsCompiler().compileStations()
        val favorites = FavoritesManager(app)
        favorites.addFavorite(stations[2])
        favorites.addFavorite(stations[0])
        // Adding stations[2] a second time leaves it once and in its first place, and a new
        // manager reads the same list back.
        favorites.addFavorite(stations[2])
        assertEquals(listOf(stations[2], stations[0]), FavoritesManager(app).getFavorites())
        favorites.removeFavorite(stations[2])
        assertFalse(favorites.isFavorite(stations[2]))
        assertTrue(favorites.isFavorite(stations[0]))

        // A small value gives three columns, and a very large one still gives one, never zero.
        assertEquals(3, ColumnCalculator().columnCount(app, 100))
        assertEquals(1, ColumnCalculator().columnCount(app, 100_000))
    }
}
