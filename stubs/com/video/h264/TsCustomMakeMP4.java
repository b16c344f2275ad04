/*
 * Stand-in for the vendor's ffmpeg wrapper. It does the one conversion the app asks of it: audio
 * (a WAV file, or raw PCM described by "-f s16be -ac N -ar R" before "-i") to raw mono A-law at the
 * "-ar" rate given after "-i", written to the last argument; it uses the JDK's javax.sound.sampled.
 * It runs on its own thread and then tells the listener onDone, or onFailed when it cannot.
 */
package com.video.h264;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class TsCustomMakeMP4 {
    private static OnCmdExecListener listener;

    public interface OnCmdExecListener {
        void onDone();

        void onFailed();

        void onProgress(float progress);
    }

    public static void setOnCmdExecListener(OnCmdExecListener l) {
        listener = l;
    }

    /** Log level of the real library; nothing to log here. */
    public static void ffmpegExecuteLog(int level) {
    }

    public static void ffmpegExecute(String[] cmd) {
        OnCmdExecListener l = listener;
        new Thread(() -> {
            try {
                convert(Arrays.asList(cmd));
            } catch (Exception e) {
                l.onFailed();
                return;
            }
            l.onProgress(1f);
            l.onDone();
        }).start();
    }

    /**
     * Whatever codec, format or channel options the command carries after "-i", this stub always
     * writes headerless mono A-law at the given rate, whereas ffmpeg follows those output options
     * and resamples with a filter instead of repeating or dropping source frames.
     */
    private static void convert(List<String> cmd) throws Exception {
        int in = cmd.indexOf("-i");
        File input = new File(cmd.get(in + 1));
        AudioInputStream src;
        if (cmd.subList(0, in).contains("s16be")) {
            int channels = Integer.parseInt(option(cmd.subList(0, in), "-ac"));
            AudioFormat raw = new AudioFormat(Float.parseFloat(option(cmd.subList(0, in), "-ar")), 16, channels, true, true);
            src = new AudioInputStream(new FileInputStream(input), raw, input.length() / raw.getFrameSize());
        } else {
            src = AudioSystem.getAudioInputStream(input);
        }
        AudioFormat f = src.getFormat();
        byte[] pcm = AudioSystem.getAudioInputStream(new AudioFormat(f.getSampleRate(), 16, f.getChannels(), true, false), src).readAllBytes();
        float rate = Float.parseFloat(option(cmd.subList(in, cmd.size()), "-ar"));
        int channels = f.getChannels();
        int frames = pcm.length / 2 / channels;
        int outFrames = (int) (frames * rate / f.getSampleRate());
        byte[] mono = new byte[outFrames * 2];
        for (int i = 0; i < outFrames; i++) {
            // mix the channels, then take the nearest earlier source frame
            int at = (int) ((long) i * frames / outFrames), sum = 0;
            for (int c = 0; c < channels; c++) {
                int k = (at * channels + c) * 2;
                sum += (short) ((pcm[k] & 0xff) | (pcm[k + 1] << 8));
            }
            mono[2 * i] = (byte) (sum / channels);
            mono[2 * i + 1] = (byte) ((sum / channels) >> 8);
        }
        AudioInputStream pcmOut = new AudioInputStream(new ByteArrayInputStream(mono), new AudioFormat(rate, 16, 1, true, false), outFrames);
        AudioFormat alaw = new AudioFormat(AudioFormat.Encoding.ALAW, rate, 8, 1, 1, rate, false);
        Files.write(new File(cmd.get(cmd.size() - 1)).toPath(), AudioSystem.getAudioInputStream(alaw, pcmOut).readAllBytes());
    }

    private static String option(List<String> args, String name) {
        return args.get(args.indexOf(name) + 1);
    }
}
