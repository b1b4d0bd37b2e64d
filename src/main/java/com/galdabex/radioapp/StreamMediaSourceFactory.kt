/*
 * Chooses how a station's stream is played: an HLS source for URLs containing m3u8, a progressive
 * source otherwise.
 */
package com.galdabex.radioapp

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class StreamMediaSourceFactory {
    private lateinit var mediaSource : ProgressiveMediaSource
    private lateinit var hlsMediaSource : HlsMediaSource
    fun createMediaSource(station: RadioStation, dataSourceFactory: DataSource.Factory): MediaSource {
        mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(
                Uri.parse(station.streamurl)))

        // Both sources are built on every call; only the one chosen below is returned.
        hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(MediaItem.fromUri(
                Uri.parse(station.streamurl)))


        // Order matters: a URL containing ";stream.m3u8" also contains "m3u8", so it is caught
        // first to get the progressive source; a null streamurl fails both tests and also goes
        // progressive.
        return when {
            station.streamurl?.contains(";stream.m3u8") == true -> {
                mediaSource
            }
            station.streamurl?.contains("m3u8") == true -> {
                hlsMediaSource
            }

            else -> {
                mediaSource
            }
        }
    }

}
