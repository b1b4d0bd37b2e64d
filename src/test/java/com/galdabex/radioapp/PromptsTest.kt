/*
 * Checks which prompt ReviewShareManager picks for a station tap, from counters set on the manager
 * and records kept in the "HKRadio" preferences. It also checks how those records are written
 * back. The prompt helper rebuilds all state for each case, and records are polled with waitFor
 * rather than read at once. The last test runs the same logic through the app: one tapped row
 * opens the store page, then the share sheet.
 */
package com.galdabex.radioapp

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * Which prompt a station tap brings, from the config and the counters in "HKRadio".
 */
class PromptsTest : AppTest() {
    private val preferences get() = app.getSharedPreferences("HKRadio", 0)

    /** Resolves one tap with these counters and this stored record. */
    private fun prompt(taps: Int, launches: Int = 0, versionLaunches: Int = 0, vararg stored: Pair<String, Any>): PromptType? {
        // Clearing first drops any record from an earlier case. tap_version is reset to 151, the
        // value the review record is later checked against.
        val editor = preferences.edit().clear().putInt("tap_version", 151)
        stored.forEach { (key, value) ->
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                else -> editor.putInt(key, value as Int)
            }
        }
        editor.commit()
        val manager = ReviewShareManager()
        // The counter is set one below taps, so taps names the tap being resolved.
        ReviewShareManager.setTapCount(manager, taps - 1)
        ReviewShareManager.setLaunchCount(manager, launches)
        ReviewShareManager.setReviewedVersionCount(manager, versionLaunches)
        // One value drives both the reviewed and the shared per-version counts.
        ReviewShareManager.setSharedVersionCount(manager, versionLaunches)
        return manager.resolvePrompt(app)
    }

    @Test
    fun resolvesReviewShareCampaignAndInterstitialInOrder() {
        assertEquals(PromptType.Review, prompt(taps = 6, launches = 3))
        waitFor("the review record") { preferences.getBoolean("has_reviewed_once", false) && preferences.getInt("reviewed_version", 0) == 151 }
        // The preferences are cleared again, so only the tap count differs: with three launches,
        // six taps bring the review and five fall back to the interstitial.
        assertEquals(PromptType.Interstitial, prompt(taps = 5, launches = 3))

        // Someone who has reviewed before gets the review again after three launches of the
        // current version.
        assertEquals(PromptType.Review, prompt(6, 0, 3, "has_reviewed_once" to true))
        waitFor("the review after an update") { preferences.getBoolean("current_version_reviewed", false) }

        val reviewed = arrayOf<Pair<String, Any>>("has_reviewed_once" to true, "current_version_reviewed" to true)
        assertEquals(PromptType.Share, prompt(9, 5, 0, *reviewed))
        waitFor("the share record") { preferences.getBoolean("has_shared_once", false) }

        setConfig(ConfigKey.ReviewCampaignNumber to 2)
        val now = System.currentTimeMillis()
        // With campaign 2 configured, a stored review date 29 days back still gives the
        // interstitial, while 31 days back gives the campaign review.
        assertEquals(PromptType.Interstitial, prompt(1, 0, 12, "date_of_review" to now - TimeUnit.DAYS.toMillis(29)))
        assertEquals(PromptType.CampaignReview, prompt(1, 0, 12, "date_of_review" to now - TimeUnit.DAYS.toMillis(31)))
        waitFor("the campaign record") { preferences.getInt("review_campaign_number", 0) == 2 }

        setConfig(ConfigKey.MoneyLogicReview to false, ConfigKey.MoneyLogicShare to false, ConfigKey.MoneyLogicInterstitial to false)
        // With every money-logic flag off, even nine taps and five launches bring no prompt.
        assertNull(prompt(9, 5))
    }

    @Test
    fun launchResetsAFlaggedRecordOfAnOlderVersion() {
        preferences.edit().putInt("reviewed_version", 150).putBoolean("current_version_reviewed", true).putInt("reviewed_version_count", 7)
            .putInt("shared_version", 151).putBoolean("current_version_shared", true).putInt("shared_version_count", 7).commit()
        val manager = ReviewShareManager()
        LaunchRecorder(app, manager).loadState()
        // The reviewed record was kept under 150, so its count restarts at 1 and its flag is
        // cleared. The shared record, kept under 151, only goes from 7 to 8 and keeps its flag.
        assertEquals(1, ReviewShareManager.getReviewedVersionCount(manager))
        assertEquals(8, ReviewShareManager.getSharedVersionCount(manager))
        waitFor("the saved counts") { preferences.getInt("reviewed_version_count", 0) == 1 && !preferences.getBoolean("current_version_reviewed", true) }
        assertTrue(preferences.getBoolean("current_version_shared", false))
    }

    @Test
    fun tapOpensTheStorePageThenTheShareText() {
        withLocalStations {
            setConfig(ConfigKey.ReviewTapCount to 1, ConfigKey.AndroidRatingLaunchCount to 1, ConfigKey.ShareTapCount to 1, ConfigKey.ShareLaunchCount to 1)
            val activity = launchApp().get()
            // The launch must be counted before the first tap, since every threshold here is 1.
            waitFor("the launch count") { preferences.getInt("launch_count", 0) == 1 }
            val row = activity.requireViewById<RecyclerView>(R.id.stations_recycler_view).getChildAt(0)

            click(row)
            val review = nextStartedActivity()!!
            assertEquals(Intent.ACTION_VIEW, review.action)
            // The review prompt opens the AndroidShareURL address, and once its record is stored
            // the next tap on the same row brings the share sheet instead.
            assertEquals(RemoteConfigManager.getSharedInstance()!!.getString(ConfigKey.AndroidShareURL), review.dataString)
            waitFor("the review record") { preferences.getBoolean("has_reviewed_once", false) }

            click(row)
            val share = nextStartedActivity()!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.share_text)))
        }
    }
}
