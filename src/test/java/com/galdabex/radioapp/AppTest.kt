package com.galdabex.radioapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does (App from the manifest, then the launcher intent) and clears the
 * statics that would otherwise outlive a test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetStatics() {
        FirebaseApp.clearInstancesForTest()
        RemoteConfigManager.setSharedInstance(null)
        ReviewShareManager.setSharedInstance(null)
        Glide.tearDown()
    }

    fun launchApp(): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<MainActivity>
        return Robolectric.buildActivity(launcher, intent).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    fun titles(list: RecyclerView): List<String> {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.station_title).text.toString() }
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }
}
