/*
 * Base class for Robolectric tests that start the app with its real config. Before each test it
 * waits until remote config holds a stations value, and after each test it clears the Firebase,
 * config, review and Glide singletons so the next test builds them anew. The helpers launch
 * MainActivity from the launcher intent, override config defaults, serve audio from a local HTTP
 * server, read the activity's player, and drive search, clicks and the main looper.
 */
package com.galdabex.radioapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Before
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
    /**
     * A getter, so each read asks Robolectric for the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so overrides collected here never reach
     * another test.
     */
    private val configValues = mutableMapOf<String, Any>()

    /** App.onCreate sets the config defaults in the background; a device has them by its first frame. */
    @Before
    fun awaitConfigDefaults() {
        // The !! throws at once if no shared RemoteConfigManager exists, instead of waiting; an
        // empty stations value is retried until the ten-second limit.
        waitFor("the config defaults") { RemoteConfigManager.getSharedInstance()!!.getString(ConfigKey.Stations).isNotEmpty() }
    }

    @After
    fun resetStatics() {
        // Each call drops a process-wide instance; without them the next test would see this
        // test's Firebase app, cached config and managers, and Glide would keep the singleton it
        // already built.
        FirebaseApp.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
        RemoteConfigManager.setSharedInstance(null)
        ReviewShareManager.setSharedInstance(null)
        Glide.tearDown()
    }

    fun launchApp(): ActivityController<MainActivity> {
        // The activity comes from the manifest's launcher entry, and the cast assumes it is
        // MainActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<MainActivity>
        // setup runs create, start, post-create, resume and visible; idle then runs main-looper
        // tasks posted during startup.
        return Robolectric.buildActivity(launcher, intent).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, condition: () -> Boolean) {
        // The limit is wall-clock time and is checked only after a failed check, so a condition
        // already true returns at once without idling.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // Sleeping gives work on other threads real time, while idleFor advances the paused
            // main looper's clock by 10 ms so its posted and delayed tasks run.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** Sets the remote-config defaults that the app loads, with these and earlier values changed. */
    fun setConfig(vararg values: Pair<ConfigKey, Any>) {
        // key.key is the config name string under which the value is stored.
        values.forEach { (key, value) -> configValues[key.key] = value }
        @Suppress("UNCHECKED_CAST")
        val defaults = DefaultSettingsLoader().loadDefaults(app) as MutableMap<String, Any>
        defaults.putAll(configValues)
        // The call returns a Task at once; waiting for it to complete makes later reads see the
        // new defaults.
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        waitFor("the config defaults") { task.isComplete }
    }

    /** Runs the test with stations whose streams are served on 127.0.0.1, so a tap plays from here. */
    fun withLocalStations(test: (HttpServer) -> Unit) {
        val server = serveWav()
        try {
            // The port is the one the system chose when serveWav bound to port 0.
            val url = "http://127.0.0.1:${server.address.port}"
            // The first station sets volume 0.5, which MainActivity passes to the player; the
            // second gives no volume.
            setConfig(ConfigKey.Stations to """[{"titleen": "Local One", "streamurl": "$url/one.wav", "volume": 0.5},
                {"titleen": "Local Two", "streamurl": "$url/two.wav"}]""")
            test(server)
        } finally {
            // stop(0) closes the server without waiting for open exchanges, and runs even if the
            // test throws.
            server.stop(0)
        }
    }

    /** Serves one second of silent 16-bit mono WAV on 127.0.0.1, at any path. */
    fun serveWav(): HttpServer {
        // The buffer holds a 44-byte header followed by these PCM bytes, with multi-byte header
        // fields written little-endian as WAV requires.
        val pcm = ByteArray(16000 * 2)
        val wav = ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm.size).put(pcm).array()
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        return HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.sendResponseHeaders(200, wav.size.toLong())
                // use closes the response body, which ends the exchange; every request path gets
                // the same bytes after a fixed Content-Length.
                exchange.responseBody.use { it.write(wav) }
            }
            start()
        }
    }

    fun player(activity: MainActivity): ExoPlayer {
        // Reflection reads the private player field; it is null until a station is played, and the
        // cast then throws.
        val field = MainActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
        return field.get(activity) as ExoPlayer
    }

    fun search(toolbar: Toolbar, query: String) {
        val searchView = toolbar.menu.findItem(R.id.action_search).actionView as SearchView
        // Submitting with true runs the listener's onQueryTextSubmit, which is what filters the
        // stations list.
        searchView.setQuery(query, true)
    }

    /**
     * Each call removes and returns the oldest activity start Robolectric recorded, or null when
     * none is left.
     */
    fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    fun titles(list: RecyclerView): List<String> {
        idle()
        // Rows scrolled out of the laid-out children are not read, and each row must contain a
        // station_title TextView or requireViewById throws.
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.station_title).text.toString() }
    }

    fun click(view: View) {
        // performClick runs the click listener synchronously; idle afterwards runs anything it
        // posted to the main looper.
        view.performClick()
        idle()
    }
}
