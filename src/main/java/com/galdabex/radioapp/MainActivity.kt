package com.galdabex.radioapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.preference.PreferenceManager
import databinding.ActivityMainBinding

/**
 * Launcher screen: the four pages of PromptPagerAdapter under a toolbar. It plays the stations
 * that the pages select, owns the sleep timer and answers the settings page.
 */
class MainActivity : AppCompatActivity(), MainActions, SettingsListener {
    private lateinit var binding: ActivityMainBinding
    private val timer = SleepTimer()
    private var player: ExoPlayer? = null

    companion object {
        /**
         * The application context, set when the activity is created; pages log analytics through
         * it.
         */
        var appContext: Context? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // As in EditFavorites, the theme must be chosen before the binding is inflated.
        val sharePrefs = PreferenceManager.getDefaultSharedPreferences(this)
        if (sharePrefs.getBoolean(getString(R.string.dark_theme_pref), false)) {
            setTheme(R.style.CustomDarkThemeOverlay)
        } else {
            setTheme(R.style.CustomThemeOverlay)
        }
        appContext = applicationContext

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.viewPager.adapter = PromptPagerAdapter(supportFragmentManager, this)

        timer.setPauseCallback { player?.pause() }
        with(ReviewShareManager.Companion) { getInstance() }.recordLaunch(this)
    }

    override fun getSleepTimer(): SleepTimer = timer

    /**
     * Plays the station in place of what played before, then shows the prompt that
     * ReviewShareManager picks for this tap. The app has no ads, so Interstitial shows nothing.
     */
    override fun onStationSelected(station: RadioStation) {
        val exoPlayer = player ?: ExoPlayer.Builder(this).build().also { player = it }
        exoPlayer.setMediaSource(StreamMediaSourceFactory().createMediaSource(station, DefaultHttpDataSource.Factory()))
        exoPlayer.volume = station.volume
        exoPlayer.prepare()
        exoPlayer.play()

        when (with(ReviewShareManager.Companion) { getInstance() }.resolvePrompt(this)) {
            PromptType.Review, PromptType.CampaignReview -> openUrl(ConfigKey.AndroidShareURL)
            PromptType.Share, PromptType.CampaignShare -> startActivity(SettingsFragment.createShareIntent(this))
            else -> {}
        }
    }

    override fun onContactRequested() {
        openUrl(ConfigKey.ContactBackupURL)
    }

    /**
     * The new activity reads the switched theme when it is created.
     */
    override fun onToggleChanged(enabled: Boolean) {
        recreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    private fun openUrl(key: ConfigKey) {
        val url = with(RemoteConfigManager.Companion) { getInstance() }.getString(key)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
