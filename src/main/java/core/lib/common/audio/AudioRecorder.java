/*
 * Records up to 8 seconds of microphone sound to one cache file and plays it back. startRecord
 * stops any earlier recording, deletes the old file, and starts a thread that writes samples until
 * stopRecord clears the flag or the limit is reached. stopRecord joins that thread, so the file is
 * complete when it returns. play reads the whole file, swaps the byte order to little-endian and
 * plays it through a static AudioTrack.
 */
package core.lib.common.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** Records the microphone to a file of raw 16-bit big-endian mono PCM at 8 kHz, and plays it back. */
public class AudioRecorder {
    private static final int RATE = 8000;
    private final File file;
    /**
     * Volatile so the recording thread sees a stop made on another thread.
     */
    private volatile boolean recording;
    private Thread thread;

    public AudioRecorder(Context context) {
        // The file name never changes, so each recording replaces the last.
        file = new File(context.getCacheDir(), "alarm_record.pcm");
    }

    public File getAudioFile() {
        return file;
    }

    public void startRecord() {
        // Joins any running recording first, so two threads never write the file at once.
        stopRecord();
        file.delete();
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 1600));
        recording = true;
        thread = new Thread(() -> {
            short[] buf = new short[800];
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                record.startRecording();
                // at most the 8 s a clip may last
                while (recording && out.size() < RATE * 2 * 8) {
                    // A negative error code from read leaves the inner loop empty, so nothing is
                    // written for it.
                    int n = record.read(buf, 0, buf.length);
                    for (int i = 0; i < n; i++) {
                        // writeShort writes big-endian, which is why play swaps the bytes.
                        out.writeShort(buf[i]);
                    }
                }
            } catch (IOException | IllegalStateException e) {
                // A failed recording leaves no file behind.
                file.delete();
            } finally {
                // Runs whether the recording ended normally or failed, freeing the microphone.
                record.release();
            }
        });
        thread.start();
    }

    /** Stops recording and waits until the file is complete. */
    public void stopRecord() {
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; thread is still cleared, so a later startRecord
                // proceeds.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    public void play() {
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            // Halving drops an odd trailing byte.
            short[] samples = new short[data.length / 2];
            ByteBuffer.wrap(data).asShortBuffer().get(samples);
            // The samples are stored again as little-endian, the byte order AudioTrack reads
            // 16-bit PCM in on Android.
            ByteBuffer pcm = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            pcm.asShortBuffer().put(samples);
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(data.length, 2), AudioTrack.MODE_STATIC);
            // In static mode all data must be written before play; the buffer matches the file
            // length, with at least 2 bytes so an empty file still makes a track.
            track.write(pcm.array(), 0, pcm.capacity());
            track.play();
        } catch (IOException e) {
            // A missing or unreadable file is deleted and nothing plays.
            file.delete();
        }
    }
}
