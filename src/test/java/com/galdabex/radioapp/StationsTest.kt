/*
 * Checks the stations page: its search filter, its titles under another locale, and that tapping a
 * row starts that station's stream. The last test calls the stream factory directly to see which
 * media source each URL gets.
 */
package com.galdabex.radioapp

import androidx.appcompat.widget.Toolbar
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/**
 * The stations page, its search, and playing a tapped station.
 */
class StationsTest : AppTest() {
    @Test
    fun listsStationsInTheDeviceLanguageAndSearches() {
        val activity = launchApp().get()
        val list = activity.requireViewById<RecyclerView>(R.id.stations_recycler_view)
        val toolbar = activity.requireViewById<Toolbar>(R.id.toolbar)
        search(toolbar, "classical")
        waitFor("the filtered list") { list.adapter!!.itemCount == 1 }
        // The query "classical" matches only the English title Harbour Classics.
        assertEquals(listOf("Harbour Classics"), titles(list))
        search(toolbar, "")
        // An empty query brings back all three stations.
        waitFor("the whole list") { list.adapter!!.itemCount == 3 }

        val english = Locale.getDefault()
        // The default locale is swapped only around a new launch and restored in finally, so later
        // tests see the original language.
        Locale.setDefault(Locale.TRADITIONAL_CHINESE)
        try {
            val chinese = launchApp().get().requireViewById<RecyclerView>(R.id.stations_recycler_view)
            assertEquals(listOf("城市新聞台", "海港古典", "山邊流行"), titles(chinese))
        } finally {
            Locale.setDefault(english)
        }
    }

    @Test
    fun tapPlaysTheStationFromItsServer() {
        withLocalStations { server ->
            val activity = launchApp().get()
            val list = activity.requireViewById<RecyclerView>(R.id.stations_recycler_view)
            idle()
            click(list.getChildAt(0))
            val player = player(activity)
            // The stream URL points at the local server's port, so the test needs no network.
            assertEquals("http://127.0.0.1:${server.address.port}/one.wav", player.currentMediaItem!!.localConfiguration!!.uri.toString())
            // The tapped station plays at half volume and keeps playing once ready, and no
            // interstitial activity is started.
            assertEquals(0.5f, player.volume)
            waitFor("the player to be ready") { player.playbackState == Player.STATE_READY }
            assertTrue(player.playWhenReady)
            assertNull("an interstitial shows nothing", nextStartedActivity())
        }
    }

    @Test
    fun streamFactoryPicksHlsOnlyForPlainM3u8() {
        val factory = StreamMediaSourceFactory()
        // Only the plain .m3u8 URL gets an HLS source. The one with a semicolon before .m3u8 and
        // the .mp3 one get progressive sources.
        val sources = listOf("http://127.0.0.1/a.m3u8", "http://127.0.0.1/a;stream.m3u8", "http://127.0.0.1/a.mp3").map {
            factory.createMediaSource(RadioStation(streamurl = it), DefaultHttpDataSource.Factory())::class
        }
        assertEquals(listOf(HlsMediaSource::class, ProgressiveMediaSource::class, ProgressiveMediaSource::class), sources)
    }
}
