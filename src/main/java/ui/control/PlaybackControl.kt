/*
 * Controls for playback volume, seeking and reading the current position.
 */
package ui.control

interface PlaybackControl {
    fun setVolume(volume: Int)

    fun seekTo(time: Int)

    val currentPosition: Int
}
