/*
 * Plays raw sound resources through a single lazily built player kept in the player field until
 * onDestroy calls i0 and clears the field. playSound cancels any running fade, applies the loop
 * and mute settings, turns the resource ID into a media source and hands it to the player.
 * stopSound lowers the player's level step by step on the main thread before its final call. The
 * mute flag is read only once, at construction.
 */
package analytics

import android.content.ContextWrapper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RouletteSoundHelper (private val context: ContextWrapper): DefaultLifecycleObserver {
    private var player: v6.F_2? = null

    private var fadeJob: Job? = null

    private var isMuted = false

    var isStopped = false

    init {
        // If prefs is null, isMuted falls back to false, so sound plays.
        PreferenceStore.factory(context).let {
            isMuted = it.prefs?.getBoolean("KEY_IS_MUTE_MEDIA", false) ?: false
        }
    }

    fun playSound(resourceId: Int, loop: Boolean) {
        // Cancelling first stops a fade from a previous stopSound from lowering or ending the new
        // sound.
        fadeJob?.cancel()
        // The player is built only when the field is null. Later calls reuse it until onDestroy
        // clears the field.
        val p = player ?: v6.F_2(v6.v_2(context).apply {
            // the builder may only be used once
            n7.a_2.d(!u)
            u = true
        }).apply {
            n0(true)
            player = this
        }
        with (p) {
            // 2 repeats all, 0 repeats nothing
            x(if (loop) 2 else 0)
            // Muted gives 0 and unmuted gives 1. This is the same value that stopSound reads from
            // a0 and steps down.
            p0(if (isMuted) 0f else 1f)
        }
        val dataSpec = m7.l_2(m7.D_2.buildRawResourceUri(resourceId), 1, null, java.util.Collections.emptyMap(), 0L, -1L, null, 0)
        val rawResourceDataSource = m7.D_2(context).apply {
            k(dataSpec)
        }
        // The URI comes from the raw resource that was just opened. If it is null, no media source
        // is built and the player is left as it was.
        val uri = rawResourceDataSource.g
        var mediaSource: Y6.J_2? = null
        if (uri != null) {
            // media item and progressive source for the opened raw resource
            val dataSourceFactory = P8.a_2(rawResourceDataSource)
            val extractorsFactory = B6.h_2()
            val extractorFactory = Y6.K_2(extractorsFactory, 0)
            val drmLock = Any()
            val loadErrorPolicy = m7.t_2()
            val clippingBuilder = v6.Q_2.b_2.a_2()
            val drmBuilder = v6.Q_2.d_2.a_2()
            n7.a_2.d(drmBuilder.b == null || drmBuilder.a != null)
            val localConfig = v6.Q_2.f_2(uri, null, if (drmBuilder.a != null) v6.Q_2.d_2(drmBuilder) else null, null,
                java.util.Collections.emptyList(), null, j8.S_2.e, null)
            val clippingConfig = v6.Q_2.c_2(clippingBuilder)
            val liveConfig = v6.Q_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                -3.4028235E38f, -3.4028235E38f)
            val mediaItem = v6.Q_2("", clippingConfig, localConfig, liveConfig, v6.S_2.I, v6.Q_2.g_2.c)
            val drmConfig = mediaItem.b.c
            // The n7.L_2.a check runs only when the media item carries a drm config. Otherwise the
            // fixed A6.o_2.a is used.
            val drmSessionManager: A6.o_2? = if (drmConfig != null && n7.L_2.a >= 18) {
                synchronized(drmLock) {
                    A6.f_2.a(drmConfig)
                }
            } else {
                A6.o_2.a
            }
            mediaSource = Y6.J_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576)
        }
        if (mediaSource != null) {
            p.w0()
            val mediaSources = listOf(mediaSource)
            p.w0()
            p.l0(mediaSources)
            p.a()
        }
    }

    fun stopSound() {
        // A muted helper skips the fade and never makes the final call. The same happens when no
        // player exists yet.
        player?.takeIf{!isMuted}?.let { p ->
            fadeJob?.cancel()
            fadeJob = GlobalScope.launch(Dispatchers.Main) {
                // fade out by 0.1 every 100 ms, then stop
                while (true) {
                    p.w0()
                    // Written as a negation, so the loop also ends on NaN. Starting from 1, it
                    // takes about ten 100 ms steps.
                    if (!(p.a0 > 0.0f)) {
                        break
                    }
                    p.w0()
                    p.p0(p.a0 - 0.1f)
                    delay(100)
                }
                p.q0()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player?.i0()
        // Clearing the field makes the next playSound build a new player.
        player = null
    }
    override fun onStop(owner: LifecycleOwner) {
        // isStopped is only exposed to callers. This class never reads it.
        isStopped = true
    }
    override fun onResume(owner: LifecycleOwner) {
        isStopped = false
    }
}
