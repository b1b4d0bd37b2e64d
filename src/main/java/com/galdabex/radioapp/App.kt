package com.galdabex.radioapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.firebase.FirebaseApp
import android.app.Application

/**
 * Channel IDs must stay stable. A changed ID creates a new channel, and the old one keeps its user
 * settings.
 */
class App : Application() {
    private val channelId = "radioServiceChannel"
    private var remoteConfigManager: RemoteConfigManager? = null

    companion object {

    }

    private fun createNotificationChannels() {
        // Create the NotificationChannels, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val retryNotificationChannelId = "retryNotificationChannel"

            val channel = NotificationChannel(
                channelId,
                getString(R.string.channel_name),
                NotificationManager.IMPORTANCE_LOW)
            val retryChannel = NotificationChannel(
                retryNotificationChannelId,
                getString(R.string.retry_channel_name),
                NotificationManager.IMPORTANCE_MIN)
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            notificationManager.createNotificationChannel(retryChannel)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // No content provider starts Firebase before this, so the default app is made here.
        FirebaseApp.initializeApp(this)
        // Kotlin reads RemoteConfigManager.Companion as the nested class; with() takes the field.
        remoteConfigManager = with(RemoteConfigManager.Companion) { getInstance() }
        // getInstance creates the shared instance on first use, so init always runs.
        if (remoteConfigManager != null) {
            remoteConfigManager!!.init(applicationContext)
        }
        // Safe on every launch: creating a channel whose ID already exists does not reset the
        // user's settings for it.
        createNotificationChannels()
    }


}
