/*
 * Checks the settings page and the screens its preferences open. The settings helper moves the
 * pager to the settings page and finds its fragment. The click extension presses a preference by
 * its key resource and lets the main looper settle. The first test follows share, contact, terms
 * and privacy to the intents they start, and opens the terms screen itself. The second test turns
 * on the dark theme and checks that each activity picks it up.
 */
package com.galdabex.radioapp

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The settings page, the dark theme and the terms and privacy screen.
 */
class SettingsTest : AppTest() {
    private fun settings(main: ActivityController<MainActivity>): SettingsFragment {
        main.get().requireViewById<ViewPager>(R.id.view_pager).currentItem = 3
        idle()
        // single() fails the test unless exactly one SettingsFragment is attached.
        return main.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    private fun SettingsFragment.click(key: Int) {
        findPreference<Preference>(getString(key))!!.performClick()
        idle()
    }

    private fun isLight(activity: Activity): Boolean {
        val value = TypedValue()
        activity.theme.resolveAttribute(R.attr.isLightTheme, value, true)
        // isLightTheme is a boolean attribute, so a nonzero data field means the current theme is
        // light.
        return value.data != 0
    }

    @Test
    fun shareContactTermsAndPrivacyOpenTheirScreens() {
        val fragment = settings(launchApp())
        val config = RemoteConfigManager.getSharedInstance()!!
        fragment.click(R.string.share_pref)
        val share = nextStartedActivity()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The share text must hold the share_text string and both store links.
        for (part in listOf(app.getString(R.string.share_text), config.getString(ConfigKey.AndroidShareURL), config.getString(ConfigKey.IOSShareURL))) {
            assertTrue(text, text.contains(part))
        }

        fragment.click(R.string.contact_pref)
        val contact = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW, contact.action)
        assertEquals(config.getString(ConfigKey.ContactBackupURL), contact.dataString)

        for ((key, url, title) in listOf(
            Triple(R.string.terms_pref, ConfigKey.TermsURL, R.string.terms_title),
            Triple(R.string.privacy_pref, ConfigKey.PrivacyURL, R.string.privacy_title))) {
            fragment.click(key)
            val intent = nextStartedActivity()!!
            assertEquals(TermsWebViewActivity::class.java.name, intent.component!!.className)
            // The title travels as a string resource id in the "title" extra, and the screen shows
            // it in its toolbar while loading the URL from config.
            assertEquals(title, intent.getIntExtra("title", 0))
            val screen = Robolectric.buildActivity(TermsWebViewActivity::class.java, intent).setup().get()
            assertEquals(config.getString(url), shadowOf(screen.requireViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            assertEquals(app.getString(title), screen.requireViewById<Toolbar>(R.id.toolbar).title)
            shadowOf(screen).clickMenuItem(android.R.id.home)
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun darkThemeRecreatesTheAppAndTheOtherScreensFollow() {
        val main = launchApp()
        val light = main.get()
        assertTrue(isLight(light))
        settings(main).click(R.string.dark_theme_pref)
        // Switching the theme recreates the main activity, so the controller now holds a new
        // instance.
        assertNotSame(light, main.get())
        assertFalse(isLight(main.get()))
        // Newly built screens are dark too, so the choice outlives the recreated activity.
        assertFalse(isLight(Robolectric.buildActivity(EditFavorites::class.java).setup().get()))
        assertFalse(isLight(Robolectric.buildActivity(TermsWebViewActivity::class.java).setup().get()))
    }
}
