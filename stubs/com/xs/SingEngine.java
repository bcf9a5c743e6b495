// Stand-in for the SingSound speech evaluation SDK (not served): records from the microphone to a WAV file and scores it on the device against the reference text.
package com.xs;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.constraint.ResultBody;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.ResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One recording at a time: start() records 16 kHz mono PCM into the WAV path until stop(), a
 * silence timeout or the longest length; the engine then reads the WAV back and scores it.
 * <p>
 * Scoring: the reference text is split into words and each word's syllables are counted (vowel
 * groups). The recording is cut into 20 ms frames, and a frame is voiced when its loudness stands
 * clear of the recording's own noise floor. Each loudness peak of the voiced stretches is taken as
 * a spoken syllable; in order, they are matched to the words' syllables, so a word scores by how
 * many of its syllables were heard and how clearly, and words left unspoken score 0. Integrity is
 * the share of the text's syllables heard, fluency counts long pauses inside the speech and a pace
 * far slower than about a quarter second a syllable, and syllables beyond the text's count lower
 * the scores. Silence scores 0 throughout. All scores are out of the start request's "rank" (100).
 */
public class SingEngine {

    private static final String TAG = "SingEngine";
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME = SAMPLE_RATE / 50;
    /** Frame loudness (RMS of 16-bit samples) below which nothing counts as speech. */
    private static final double MIN_SPEECH_RMS = 500;
    private static final double SECONDS_PER_SYLLABLE = 0.25;
    /** Pauses inside speech longer than this count against fluency. */
    private static final double LONG_PAUSE_SECONDS = 0.3;
    private static final long MAX_RECORD_MILLIS = 60_000L;
    private static final int ERROR_RECORDER = 1;
    private static final int ERROR_NOT_READY = 2;
    private static final int ERROR_UNREADABLE = 3;

    private ResultListener listener;
    private AudioErrorCallback audioErrorCallback;
    private AudioTypeEnum audioType = AudioTypeEnum.WAV;
    private CoreProvideTypeEnum serverType = CoreProvideTypeEnum.CLOUD;
    private OffLineSourceEnum offLineSource;
    private long backVadMillis;
    private long frontVadMillis;
    private long logLevel;
    private boolean volumeEnabled;
    private boolean vadEnabled;
    private JSONObject initCfg;
    private JSONObject startCfg;
    private String wavPath;
    private boolean created;

    private Thread recorder;
    private volatile boolean stopRequested;
    private volatile boolean cancelled;

    private SingEngine() {
    }

    /**
     * @param context not needed by this engine; may be null
     */
    public static SingEngine newInstance(Context context) {
        return new SingEngine();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setAudioErrorCallback(AudioErrorCallback callback) {
        audioErrorCallback = callback;
    }

    public void setAudioType(AudioTypeEnum type) {
        audioType = type;
    }

    /** Silence after speech, in milliseconds, that ends a recording when VAD is on. */
    public void setBackVadTime(long millis) {
        backVadMillis = millis;
    }

    /** Silence before any speech, in milliseconds, that ends a recording when VAD is on. */
    public void setFrontVadTime(long millis) {
        frontVadMillis = millis;
    }

    /** 0 keeps the engine quiet; anything higher logs each session. */
    public void setLogLevel(long level) {
        logLevel = level;
    }

    /** Report the input volume while recording. */
    public void enableVolume() {
        volumeEnabled = true;
    }

    /**
     * Turns voice activity detection on or off.
     *
     * @param resource the detector's model file; this engine detects by loudness and needs none
     */
    public void setOpenVad(boolean open, String resource) {
        vadEnabled = open;
    }

    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        return new JSONObject().put("appKey", appKey).put("secretKey", secretKey);
    }

    public void setNewCfg(JSONObject cfg) {
        initCfg = cfg;
    }

    /** Evaluation runs on this device whatever the server type. */
    public void setServerType(CoreProvideTypeEnum type) {
        serverType = type;
    }

    public void setOffLineSource(OffLineSourceEnum source) {
        offLineSource = source;
    }

    public synchronized void createEngine() {
        if (initCfg == null || audioType != AudioTypeEnum.WAV) {
            throw new IllegalStateException("no configuration set");
        }
        created = true;
        log("engine created, " + serverType + "/" + offLineSource);
        if (listener != null) {
            listener.onReady();
        }
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        return new JSONObject().put("userId", userId).put("request", request);
    }

    /** Where the next recording is written; its folders are made as needed. */
    public void setWavPath(String path) {
        wavPath = path;
    }

    public void setStartCfg(JSONObject cfg) {
        startCfg = cfg;
    }

    /**
     * Starts recording on its own thread.
     *
     * @throws IllegalStateException before createEngine, without a start request or WAV path, or
     *                               while a recording runs
     */
    public synchronized void start() {
        if (!created || startCfg == null || wavPath == null) {
            throw new IllegalStateException("engine not ready");
        }
        if (recorder != null && recorder.isAlive()) {
            throw new IllegalStateException("already recording");
        }
        JSONObject request = startCfg.optJSONObject("request");
        String refText = request == null ? "" : request.optString("refText", "");
        int rank = request == null ? 100 : request.optInt("rank", 100);
        File wav = new File(wavPath);
        stopRequested = false;
        cancelled = false;
        recorder = new Thread(() -> session(wav, refText, rank), TAG);
        recorder.start();
    }

    /** Ends the recording; the evaluation follows. */
    public void stop() {
        stopRequested = true;
    }

    /** Ends the recording without an evaluation. */
    public void cancel() {
        cancelled = true;
        stopRequested = true;
    }

    /** Cancels any recording and waits for it to end; start() then needs createEngine() again. */
    public void deleteSafe() {
        cancel();
        Thread running;
        synchronized (this) {
            running = recorder;
            created = false;
        }
        if (running != null && running != Thread.currentThread()) {
            try {
                running.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void session(File wav, String refText, int rank) {
        ResultListener out = listener;
        boolean complete;
        try {
            complete = record(wav, out);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "recording failed", e);
            if (audioErrorCallback != null) {
                audioErrorCallback.onAudioError(ERROR_RECORDER);
            }
            return;
        }
        if (out == null) {
            return;
        }
        out.onRecordStop();
        if (cancelled || !complete) {
            return;
        }
        JSONObject result;
        try {
            result = score(refText, readPcm(wav), rank);
        } catch (IOException | JSONException e) {
            out.onEnd(ERROR_UNREADABLE, "recording unreadable: " + e.getMessage());
            return;
        }
        log("result " + result);
        out.onResult(result);
        out.onEnd(new ResultBody(result));
    }

    /**
     * Records into the WAV file until stopped.
     *
     * @return false when the recording hit its longest length
     */
    private boolean record(File wav, ResultListener out) throws IOException {
        File dir = wav.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferBytes = Math.max(minBuffer, FRAME * 2 * 5);
        AudioRecord audio = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferBytes);
        try (RandomAccessFile file = new RandomAccessFile(wav, "rw")) {
            if (audio.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IOException("microphone not available");
            }
            file.setLength(0);
            file.write(new byte[44]);
            audio.startRecording();
            if (out != null) {
                out.onBegin();
            }
            log("recording to " + wav);
            boolean complete = listen(audio, file, out);
            writeWavHeader(file, (int) (file.length() - 44));
            return complete;
        } finally {
            audio.release();
        }
    }

    private boolean listen(AudioRecord audio, RandomAccessFile file, ResultListener out) throws IOException {
        short[] frame = new short[FRAME];
        byte[] bytes = new byte[FRAME * 2];
        long frames = 0;
        long lastVoiced = -1;
        double floor = Double.MAX_VALUE;
        double loudest = 0;
        while (!stopRequested) {
            int read = 0;
            while (read < FRAME) {
                int n = audio.read(frame, read, FRAME - read);
                if (n < 0) {
                    throw new IOException("microphone read failed: " + n);
                }
                read += n;
                if (stopRequested) {
                    break;
                }
            }
            for (int i = 0; i < read; i++) {
                bytes[2 * i] = (byte) frame[i];
                bytes[2 * i + 1] = (byte) (frame[i] >> 8);
            }
            file.write(bytes, 0, read * 2);
            if (out != null) {
                out.onRecordingBuffer(Arrays.copyOf(bytes, read * 2), read * 2);
            }
            double rms = rms(frame, 0, read);
            floor = Math.min(floor, rms);
            loudest = Math.max(loudest, rms);
            if (rms >= threshold(floor)) {
                lastVoiced = frames;
            }
            frames++;
            long millis = frames * 20;
            if (volumeEnabled && out != null && frames % 5 == 0) {
                out.onUpdateVolume((int) Math.min(100, Math.round(loudest * 100 / 8192)));
                loudest = 0;
            }
            if (millis >= MAX_RECORD_MILLIS) {
                if (out != null) {
                    out.onRecordLengthOut();
                }
                return false;
            }
            if (vadEnabled && lastVoiced < 0 && frontVadMillis > 0 && millis >= frontVadMillis) {
                if (out != null) {
                    out.onFrontVadTimeOut();
                }
                break;
            }
            if (vadEnabled && lastVoiced >= 0 && backVadMillis > 0 && (frames - 1 - lastVoiced) * 20 >= backVadMillis) {
                if (out != null) {
                    out.onBackVadTimeOut();
                }
                break;
            }
        }
        audio.stop();
        return true;
    }

    private static double threshold(double noiseFloor) {
        return Math.max(MIN_SPEECH_RMS, noiseFloor * 3);
    }

    private static double rms(short[] samples, int from, int to) {
        if (to <= from) {
            return 0;
        }
        double sum = 0;
        for (int i = from; i < to; i++) {
            sum += (double) samples[i] * samples[i];
        }
        return Math.sqrt(sum / (to - from));
    }

    private static void writeWavHeader(RandomAccessFile file, int dataBytes) throws IOException {
        byte[] header = new byte[44];
        put(header, 0, "RIFF");
        putInt(header, 4, 36 + dataBytes);
        put(header, 8, "WAVEfmt ");
        putInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, SAMPLE_RATE * 2);
        header[32] = 2;
        header[34] = 16;
        put(header, 36, "data");
        putInt(header, 40, dataBytes);
        file.seek(0);
        file.write(header);
    }

    private static void put(byte[] to, int at, String ascii) {
        for (int i = 0; i < ascii.length(); i++) {
            to[at + i] = (byte) ascii.charAt(i);
        }
    }

    private static void putInt(byte[] to, int at, int value) {
        for (int i = 0; i < 4; i++) {
            to[at + i] = (byte) (value >> (8 * i));
        }
    }

    /** The samples of a 16-bit mono WAV file written by this engine. */
    private static short[] readPcm(File wav) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(wav, "r")) {
            byte[] header = new byte[44];
            file.readFully(header);
            if (header[0] != 'R' || header[8] != 'W' || header[34] != 16) {
                throw new IOException("not a 16-bit WAV file");
            }
            byte[] data = new byte[(int) (file.length() - 44)];
            file.readFully(data);
            short[] samples = new short[data.length / 2];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
            }
            return samples;
        }
    }

    private static JSONObject score(String refText, short[] pcm, int rank) throws JSONException {
        List<String> words = new ArrayList<>();
        for (String token : refText.trim().split("\\s+")) {
            String word = token.replaceAll("^[^\\p{L}\\p{N}]+|[^\\p{L}\\p{N}]+$", "");
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        int[] syllables = new int[words.size()];
        int expected = 0;
        for (int i = 0; i < syllables.length; i++) {
            syllables[i] = syllables(words.get(i));
            expected += syllables[i];
        }

        int frameCount = pcm.length / FRAME;
        double[] loudness = new double[frameCount];
        for (int f = 0; f < frameCount; f++) {
            loudness[f] = rms(pcm, f * FRAME, (f + 1) * FRAME);
        }
        double[] sorted = loudness.clone();
        Arrays.sort(sorted);
        double threshold = threshold(frameCount == 0 ? 0 : sorted[frameCount / 10]);
        List<Double> nuclei = nuclei(loudness, threshold);

        // the syllable nuclei heard, in order, go to the words' syllables in order
        double[] wordScores = new double[words.size()];
        int next = 0;
        for (int i = 0; i < words.size(); i++) {
            double sum = 0;
            for (int k = 0; k < syllables[i] && next < nuclei.size(); k++, next++) {
                sum += Math.min(1, nuclei.get(next) / (2 * threshold));
            }
            wordScores[i] = sum / syllables[i];
        }
        double integrity = expected == 0 ? 0 : Math.min(1, (double) nuclei.size() / expected);
        // syllables beyond the text's count were not asked for
        double extra = nuclei.size() <= expected ? 1 : (double) expected / nuclei.size();
        double fluency = fluency(loudness, threshold, expected);

        JSONArray details = new JSONArray();
        double sum = 0;
        for (int i = 0; i < words.size(); i++) {
            sum += wordScores[i];
            details.put(new JSONObject().put("char", words.get(i)).put("score", scaled(wordScores[i] * extra, rank)));
        }
        double accuracy = words.isEmpty() ? 0 : sum / words.size() * extra;
        JSONObject result = new JSONObject()
                .put("overall", scaled(0.6 * accuracy + 0.2 * integrity + 0.2 * fluency, rank))
                .put("integrity", scaled(integrity, rank))
                .put("fluency", new JSONObject().put("overall", scaled(fluency, rank)))
                .put("details", details);
        return new JSONObject().put("refText", refText).put("result", result);
    }

    /**
     * The loudness peaks of the voiced stretches: a new peak starts where the loudness rises to
     * twice the dip after the last one. Stretches shorter than 40 ms are clicks, not syllables.
     */
    private static List<Double> nuclei(double[] loudness, double threshold) {
        List<Double> peaks = new ArrayList<>();
        int f = 0;
        while (f < loudness.length) {
            if (loudness[f] < threshold) {
                f++;
                continue;
            }
            int start = f;
            while (f < loudness.length && loudness[f] >= threshold) {
                f++;
            }
            if (f - start < 2) {
                continue;
            }
            double peak = 0;
            double dip = Double.MAX_VALUE;
            boolean rising = true;
            for (int i = start; i < f; i++) {
                double level = loudness[i];
                if (rising) {
                    if (level > peak) {
                        peak = level;
                    } else if (level < 0.5 * peak) {
                        peaks.add(peak);
                        rising = false;
                        dip = level;
                    }
                } else if (level < dip) {
                    dip = level;
                } else if (level > 2 * dip) {
                    rising = true;
                    peak = level;
                }
            }
            if (rising) {
                peaks.add(peak);
            }
        }
        return peaks;
    }

    /**
     * 1 for speech without pauses over 0.3 s at no less than half the usual pace; 0 for silence.
     */
    private static double fluency(double[] loudness, double threshold, int syllables) {
        int first = -1;
        int last = -1;
        for (int f = 0; f < loudness.length; f++) {
            if (loudness[f] >= threshold) {
                last = f;
                if (first < 0) {
                    first = f;
                }
            }
        }
        if (first < 0 || syllables == 0) {
            return 0;
        }
        int span = last - first + 1;
        int pauseFrames = 0;
        int run = 0;
        for (int f = first; f <= last; f++) {
            if (loudness[f] >= threshold) {
                if (run * 0.02 > LONG_PAUSE_SECONDS) {
                    pauseFrames += run;
                }
                run = 0;
            } else {
                run++;
            }
        }
        double pace = Math.min(1, 2 * syllables * SECONDS_PER_SYLLABLE / (span * 0.02));
        return (1 - (double) pauseFrames / span) * pace;
    }

    private static int scaled(double fraction, int rank) {
        return (int) Math.round(Math.max(0, Math.min(1, fraction)) * rank);
    }

    /** Vowel groups, less a silent final e; at least one. */
    private static int syllables(String word) {
        String w = word.toLowerCase(Locale.ROOT);
        int groups = 0;
        boolean inVowel = false;
        for (int i = 0; i < w.length(); i++) {
            boolean vowel = "aeiouy".indexOf(w.charAt(i)) >= 0;
            if (vowel && !inVowel) {
                groups++;
            }
            inVowel = vowel;
        }
        if (groups > 1 && w.endsWith("e") && !w.endsWith("le")) {
            groups--;
        }
        return Math.max(1, groups);
    }

    private void log(String message) {
        if (logLevel > 0) {
            Log.d(TAG, message);
        }
    }
}
