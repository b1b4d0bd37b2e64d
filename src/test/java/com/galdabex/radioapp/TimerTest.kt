/*
 * Checks the sleep timer page on a playing station: the input check, the countdown, restart, stop
 * and the pause at zero. advance moves the main looper on by simulated seconds, so the countdown
 * runs without real waiting.
 */
package com.galdabex.radioapp

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The sleep timer page counts down, stops, and pauses playback at zero.
 */
class TimerTest : AppTest() {
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun timerCountsDownStopsAndPausesPlaybackAtZero() {
        withLocalStations {
            val activity = launchApp().get()
            click(activity.requireViewById<RecyclerView>(R.id.stations_recycler_view).getChildAt(0))
            val player = player(activity)
            activity.requireViewById<ViewPager>(R.id.view_pager).currentItem = 2
            idle()
            val minutes = activity.requireViewById<EditText>(R.id.minutes_input)
            val timeLeft = activity.requireViewById<TextView>(R.id.time_left)
            val start = activity.requireViewById<View>(R.id.start_button)

            click(start)
            // An empty input shows the minutes error and does not start the timer.
            assertEquals(app.getString(R.string.minutes_error), minutes.error.toString())
            assertFalse(activity.sleepTimer.state.timerRunning)

            minutes.setText("1")
            click(start)
            assertEquals("1:00", timeLeft.text.toString())
            advance(30)
            assertEquals("0:30", timeLeft.text.toString())
            // Starting again at 0:30 restarts from the one minute still in the field, so 31
            // seconds later 0:29 shows.
            click(start)
            advance(31)
            assertEquals("a second start replaces the first count", "0:29", timeLeft.text.toString())
            assertTrue(player.playWhenReady)
            click(activity.requireViewById(R.id.stop_button))
            advance(3)
            // After stop the display stays where it was and the count no longer moves.
            assertEquals("0:29", timeLeft.text.toString())
            assertFalse(activity.sleepTimer.state.timerRunning)

            click(start)
            // A full minute plus one second runs the count to zero, which turns off playWhenReady.
            advance(61)
            assertEquals("0:00", timeLeft.text.toString())
            assertFalse(player.playWhenReady)
        }
    }
}
