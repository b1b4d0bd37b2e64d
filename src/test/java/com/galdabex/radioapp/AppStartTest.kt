/*
 * Starts the app through the launcher intent and checks what startup leaves in place: the config
 * defaults, the notification channels, the four pages in order and the stations list. It then
 * waits for the launch count in preferences to reach one.
 */
package com.galdabex.radioapp

import android.app.NotificationManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The app starts from its manifest. Run alone, it prints the titles that the first page
 * shows (the README's start command).
 */
class AppStartTest : AppTest() {
    @Test
    fun startServesDefaultsAndShowsThePages() {
        val activity = launchApp().get()
        val config = RemoteConfigManager.getSharedInstance()!!
        assertEquals("https://radio-maker.example/terms.html", config.getString(ConfigKey.TermsURL))
        val asset = app.assets.open("stationslist.txt").bufferedReader().readText()
        // The stations value has to match the bundled asset text exactly, so the default is
        // checked against that file's current contents.
        assertEquals(asset, config.getString(ConfigKey.Stations))

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(notifications.getNotificationChannel("radioServiceChannel"))
        assertNotNull(notifications.getNotificationChannel("retryNotificationChannel"))

        val pager = activity.requireViewById<ViewPager>(R.id.view_pager)
        val adapter = pager.adapter as PromptPagerAdapter
        // Page order is index 0 up to count minus 1, so the expected classes must stay in that
        // order.
        assertEquals(
            listOf(StationsFragment::class, FavoritesFragment::class, TimerFragment::class, SettingsFragment::class),
            (0 until adapter.count).map { adapter.getItem(it)::class })
        val titles = titles(activity.requireViewById<RecyclerView>(R.id.stations_recycler_view))
        // titles idles the main looper first so rows are laid out; only rows attached as children
        // are read.
        assertEquals(listOf("City News Radio", "Harbour Classics", "Hillside Pop"), titles)
        println("Stations page: " + titles.joinToString(", "))

        val preferences = app.getSharedPreferences("HKRadio", 0)
        // Polled through waitFor instead of checked once, and it must be exactly 1 after this
        // single launch.
        waitFor("the launch count") { preferences.getInt("launch_count", 0) == 1 }
    }
}
