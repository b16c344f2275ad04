/*
 * Collects a playback view's per-channel notices into one listener whose methods default to doing
 * nothing.
 */
package common.ui.util;

/**
 * What a playback view reports to its screen, per channel (player index). One interface for the
 * names both playback screens override; each overrides only the ones it shows.
 */
public interface PlayStateListener {
    /**
     * Every method has an empty default, so an implementing screen overrides only the notices it
     * handles and ignores the rest.
     */
    default void onChannelSelected(int channel) {
    }

    default void onChannelError(int channel, int errorCode) {
    }

    default void onAutoTimeChanged(int channel, boolean isAutoTime) {
    }

    default void onAudioStateChanged(int channel, boolean isOpenAudio) {
    }

    /** The same change as onAudioStateChanged, under the other screen's name. */
    default void onVoiceStateChanged(int channel, boolean isVoiceOpen) {
    }

    default void onRecordStateChanged(int channel, boolean isRecording) {
    }

    /**
     * A screen that shows both paused and finished states gets them separately, through this
     * method and onPlayOverChanged.
     */
    default void onPauseStateChanged(int channel, boolean isPause) {
    }

    /**
     * Carries the code, a message, the raw JSON text and the stream type that failed.
     */
    default void onPlayFailed(int channel, int errorCode, String msg, String jsonStr, int streamType) {
    }

    default void onFullScreenChanged(int channel, boolean isFull) {
    }

    /** A snapshot or recording was written (errorID 0) or not. */
    default void onFileSaved(int channel, int errorID, String time, String filePath, int fileType) {
    }

    default void onProgressChanged(int channel, int pos) {
    }

    default void onPlayOverChanged(int channel, boolean isOver) {
    }
}
