/*
 * Plays raw-resource sounds through one ExoPlayer built at construction, and as a lifecycle
 * observer tracks background state and releases the player on destroy. startSound builds a media
 * source from a resource id and prepares it, and because playWhenReady is set, playback begins
 * once preparation finishes. stopSound fades the volume in 0.1 steps every 100 ms and then stops,
 * while stopSoundNow stops at once. The mute flag sets the volume at each start and makes
 * stopSound skip the fade.
 */
package com.fenbevik.roulette.common

import analytics.PreferenceStore
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RouletteSoundHelper(private val context: Context) : DefaultLifecycleObserver {
    private var exoPlayer: ExoPlayer? = null
    private var isActivityDoingBg = false
    private var fadeJob: Job? = null
    /**
     * Seeded from the KEY_IS_MUTE_MEDIA preference, or false when it is absent, and changed
     * afterwards only through setMuteSound.
     */
    private var isMute: Boolean = PreferenceStore.factory.getInstance(context).prefs?.getBoolean("KEY_IS_MUTE_MEDIA", false) ?: false

    init {
        exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer?.playWhenReady = true
    }

    fun startSound(resIdSound: Int, isLoop: Boolean = false) {
        val player = exoPlayer ?: return
        // Cancels a running fade so that it cannot lower the volume of the new sound or stop it.
        fadeJob?.cancel()
        player.repeatMode = if (isLoop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        exoPlayer?.volume = if (isMute) 0f else 1f
        val mediaSource = buildRawMediaSource(resIdSound) ?: return
        player.setMediaSource(mediaSource)
        player.prepare()
    }

    fun stopSound() {
        exoPlayer ?: return
        // While muted, stopSound neither fades nor stops playback.
        if (isMute) return
        // Fade the volume out step by step before stopping
        fadeJob?.cancel()
        fadeJob = GlobalScope.launch(Dispatchers.Main) {
            // From full volume this takes about ten 100 ms steps, roughly one second, before stop
            // runs.
            while (exoPlayer!!.volume > 0) {
                exoPlayer!!.volume = exoPlayer!!.volume - 0.1f
                delay(100)
            }
            exoPlayer?.stop()
        }
    }

    fun stopSoundNow() {
        exoPlayer?.stop()
    }

    private fun clear() {
        exoPlayer?.release()
    }

    private fun buildRawMediaSource(resID: Int): MediaSource? {
        val rawDataSource = RawResourceDataSource(context)
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(resID))
        // open resolves the raw resource so its URI is known; the source is then closed and
        // handed to the factory, which reopens it.
        rawDataSource.open(dataSpec)
        val uri = rawDataSource.uri
        rawDataSource.close()
        if (uri != null) {
            return ProgressiveMediaSource.Factory { rawDataSource }
                .createMediaSource(MediaItem.fromUri(uri))
        }
        return null
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isActivityDoingBg = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isActivityDoingBg = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        clear()
        super.onDestroy(owner)
    }

    fun setMuteSound(isMute: Boolean) {
        this.isMute = isMute
        // While the activity is stopped, muting only updates the flag and leaves current playback
        // running.
        if (isMute && !isActivityDoingBg) {
            exoPlayer?.stop()
        }
    }
}
