/*
 * Turns recorded device media files, plus optional client audio, into a single mp4 by building and
 * running ffmpeg command lines. The main entry splits the inputs into video, device-audio and
 * client-audio track caches and cuts the video into convert units. In a thread pool, each unit
 * then has its audio aligned, a date-time overlay and optional watermark burned in, an optional
 * two-second title clip rendered, and client audio mixed in. The per-unit mp4s are then moved or
 * concatenated into the configured output, reporting progress as 0–30 for splitting, 30–80 for
 * conversion and 100 at the end. Public builders also assemble standalone ffmpeg commands for raw
 * PCM encoding, decoding, resampling, mixing, muxing and concatenation, picking container and
 * codec from the output file extension.
 */
package com.melsatra.client.media.mux;

import android.content.Context;

import com.arthenica.mobileffmpeg.FFMPEGCommand;
import com.arthenica.mobileffmpeg.FFMPEGCommandUnit;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.melsatra.client.file.NVTFileSplitter;
import com.melsatra.client.file.NVTFileSplitterCache;
import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.file.reader.NVTFileReaderConfig;
import com.melsatra.client.media.NVMediaConvertUnit;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.media.track.NVAudioTrack;
import com.melsatra.client.media.track.NVVideoTrack;
import com.melsatra.client.thread.CountDownTask;
import com.melsatra.client.thread.CountDownTaskGenerator;
import com.melsatra.client.thread.ThreadPoolUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless holder of static helpers; the only state lives in the per-call MediaContainer and in
 * the convert units it produces.
 */
public class NVMediaConverter {
    private static final Logger LOG = LoggerFactory.getLogger(NVMediaConverter.class.getSimpleName());

    /**
     * Converts the configured NVT3 inputs into a single mp4 file.
     *
     * @return true if success
     * @throws NVMediaConverterException if no video could be extracted from the inputs
     */
    public static boolean convertNVT3sToMP4(final Context context, final NVMediaConverterConfig cfg, final NVMediaConvertCallback callback) throws NVMediaConverterException {
        // Returns false with nothing created or cleaned when there is no config or no input; after
        // this point every exit path, including exceptions, passes through the finally block
        // below.
        if (cfg == null || !cfg.hasInput()) {
            LOG.warn("Cannot convert to mp4 without nvt3 files!");
            return false;
        }
        // Constructed before the try so that clean() in the finally block always has track objects
        // to work on, even if the output check fails.
        final MediaContainer media = new MediaContainer(cfg);
        try {
            String output = cfg.getOutput();
            if (!isOutputDirValid(output)) {
                return false;
            }
            long start = System.currentTimeMillis();
            final float totalSplitWeight = 30f;
            // With the fixed total of 3 steps, 30/3 is truncated to 10 before multiplying, so the
            // split phase reports exactly 10, 20 and 30.
            media.split(cfg, (c, t)-> {
                publishProgress(callback, c * (int) (totalSplitWeight / t));
            });

            final float totalAlignWeight = 50f;
            // The alignment phase maps finished units onto the next 50 points; for example, with 4
            // units the first completion reports (int)(1*12.5)+30 = 42 and the last reports 80.
            final List<NVMediaConvertUnit> units = alignTracksAndConvertUnits(cfg, media, (c, t)-> {
                publishProgress(callback, (int) (c * (totalAlignWeight / t)) + (int) totalSplitWeight);
            });
            // Reported even when no unit is produced, so callers see 80 before a false return.
            publishProgress(callback, 80);
            if (units.isEmpty()) {
                LOG.warn("No media convert unit found!");
                return false;
            }
            // May throw if every unit failed to produce a valid output file; the finally block
            // still removes the track caches.
            concatUnits(media, units, output, cfg.isClipEnabled());
            publishProgress(callback, 100);
            LOG.debug("nv.cvt: 100%, time-cost: {}", System.currentTimeMillis() - start);
            // Pauses 100 ms after the media scan request and before cleanup; an interrupt just
            // ends the pause early.
            NvMediaUtils.scanMediaFile(context, output);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // ignore
            }
        } finally {
            // Removes the split track caches and, if the config asks, the input files, whether
            // conversion succeeded, returned false or threw.
            media.clean(cfg);
        }
        return true;
    }

    /**
     * Progress sink receiving a completed step count and the total step count; the entry method
     * scales these into its percentage ranges.
     */
    @FunctionalInterface
    private interface Reporter {
        void reportProgress(int current, int total);
    }
    /**
     * Collects unit outputs in unit order, putting each unit's title clip right before its content
     * so the final file alternates clip and segment. A unit whose output file is not valid is
     * skipped together with its clip, even if the clip exists. A single collected file is moved
     * into place with no re-encode; two or more go through the ffmpeg concat demuxer, using a list
     * file written in the video track cache folder.
     */
    private static void concatUnits(MediaContainer media, List<NVMediaConvertUnit> units, String output, boolean clipEnabled) throws NVMediaConverterException {
        final List<String> mp4files = new ArrayList<>();
        for (NVMediaConvertUnit u : units) {
            String out = u.getOutput();
            String clipOut = u.getClipOutput();
            if (!FileUtils.isValidFile(out)) {
                continue;
            }
            if (clipEnabled && FileUtils.isValidFile(clipOut)) {
                mp4files.add(clipOut);
            }
            mp4files.add(out);
        }
        if (mp4files.isEmpty()) {
            throw new NVMediaConverterException(String.format("No mp4 found for units(count:%d), out:%s", units.size(), output));
        }
        if (mp4files.size() == 1) {
            FileUtils.move(mp4files.get(0), output);
        } else {
            concat(mp4files, output, media.videoTrack.getCachePath());
        }
    }
    /**
     * Logs every value and forwards it to the callback when one is set; values are not clamped or
     * checked to rise.
     */
    private static void publishProgress(NVMediaConvertCallback callback, int percent) {
        LOG.warn("progress:{}", percent);
        if (callback != null) {
            callback.onProgress(percent);
        }
    }
    /**
     * Builds one convert unit per video slice and processes the units through ThreadPoolUtils,
     * each task aligning device and client audio to its unit and then running the ffmpeg steps.
     * The returned list is the same list the tasks worked on, so concatUnits reads the outputs
     * they set. When there are no video slices, no task runs and an empty list is returned.
     */
    private static List<NVMediaConvertUnit> alignTracksAndConvertUnits(final NVMediaConverterConfig cfg, final MediaContainer container, final Reporter reporter) {
        final List videos = container.videoTrack.metaData();
        final List audios = container.audioTrack.metaData();
        final List clientAudios = container.clientTrack.metaData();
        final List<NVMediaConvertUnit> units = NVMediaConvertUnit.slicesToUnits(videos);
        final int count = units.size();
        LOG.debug("dv:{}, da:{}, ca:{}, units:{}", videos.size(), audios.size(), clientAudios.size(), count);
        if (count > 0) {
            // Shared across tasks, which may finish on different threads; it starts at 1 so the
            // first finished unit reports 1 of count and the last reports count of count.
            final AtomicInteger atomicProgress = new AtomicInteger(1);
            ThreadPoolUtils.execCountDownTasks(units, new ReentrantLock(), new CountDownTaskGenerator.Template<NVMediaConvertUnit>() {
                @Override
                public CountDownTask<NVMediaConvertUnit> generateTask(int taskId) {
                    return (u, c)-> {
                        u.alignAudio(container.readerCfg, audios, clientAudios);
                        // The boolean result is ignored; a failed unit is only visible later
                        // through its missing or invalid output file.
                        convertPerUnit(u, cfg);
                        reporter.reportProgress(atomicProgress.getAndIncrement(), count);
                    };
                }
            });
        }
        return units;
    }

    /**
     * Runs the overlay encode, the optional clip, and the optional client-audio mix for one unit,
     * then records the final file via setOutput. When both audio tracks exist, the device audio
     * goes into the overlay encode and the client audio is mixed into its result; with one track,
     * that track is the only audio and the mix is skipped. Returns false only when the video file
     * is missing.
     */
    private static boolean convertPerUnit(final NVMediaConvertUnit unit, final NVMediaConverterConfig cfg) {
        // Clears any earlier output first, so a unit that returns early leaves no output set.
        unit.setOutput(null);
        String videoFile = unit.getVideoPath();
        String audioFile = unit.getDeviceAudioPath();
        String clientAudioFile = unit.getClientAudioPath();
        if (!FileUtils.isFileExist(videoFile)) {
            LOG.warn("video not found: {}", videoFile);
            return false;
        }
        long videoFirstPts = unit.getVideoFirstPts();
        final int vidWidth = unit.getVideoWidth();
        final int vidHeight = unit.getVideoHeight();

        long audioDelayMills = 0L, clientAudioDelayMills = 0L;
        boolean audioExists = FileUtils.isFileExist(audioFile);
        boolean clientAudioExists = FileUtils.isFileExist(clientAudioFile);
        // The client delay is how far client audio starts after video, clamped at 0; for example,
        // video first pts 1000 and client first pts 1300 give a 300 ms delay, while a client pts
        // of 900 gives 0.
        if (audioExists && clientAudioExists) {
            long audioBaseTs = unit.getAudioFirstPts();
            long clientAudioBaseTs = unit.getClientAudioFirstPts();
            audioDelayMills = Math.max(0, audioBaseTs - videoFirstPts);
            clientAudioDelayMills = Math.max(0, clientAudioBaseTs - videoFirstPts);
        } else if (audioExists) {
            audioDelayMills = Math.max(0, videoFirstPts - unit.getAudioFirstPts());
            clientAudioFile = null;
        } else if (clientAudioExists) {
            clientAudioDelayMills = Math.max(0, videoFirstPts - unit.getClientAudioFirstPts());
            // With only client audio, it takes the device-audio slot so the overlay encode copies
            // it in, and nulling clientAudioFile skips the mix step.
            audioFile = clientAudioFile;
            clientAudioFile = null;
        } else {
            audioFile = null;
            clientAudioFile = null;
        }
        LOG.info("nv.info: video_size: {}x{}", vidWidth, vidHeight);
        // Intermediate files are named by suffixing: a video path "v1" yields "v1_mux.mp4", and
        // the mix step yields "v1_mux.mp4_mix.mp4".
        String videoOutput = videoFile.concat("_mux.mp4");
        String videoCmd = buildVideoOSDCommand(" ", videoFile, audioFile, videoOutput, vidWidth, vidHeight, cfg);
        String timezone = cfg.getTimezone();
        LOG.info("nv.cvt: timezone:{}, offset:{}, dstSavings:{}", timezone, cfg.getTimeOffset(), cfg.getDSTSavings());
        // For non-GMT zones, the overlay uses ffmpeg's localtime, so the zone is handed to
        // FFmpeg's environment before the encode; GMT zones instead add the configured offset to
        // the timestamp.
        if (!timezone.contains("GMT")) {
            FFmpeg.setEnvTimezone(timezone);
        }
        LOG.info("nv.cvt: videoOSD: {}", videoCmd);
        FFmpeg.execute(videoCmd, " ");
        // Runs after the overlay encode and before the mix; it only records a clip path when
        // clipping is enabled.
        makeClip(unit, cfg);
        if (StringUtils.isNullOrEmpty(clientAudioFile)) {
            LOG.debug("prepared: unitOutput:{}", videoOutput);
            unit.setOutput(videoOutput);
            return true;
        }
        String audioOutput = videoOutput.concat("_mix.mp4");
        // The mixed file is the unit's final output; the unmixed overlay file stays on disk next
        // to it.
        String audioCmd = buildAudioMixCommand(" ", videoOutput, clientAudioFile, audioOutput, clientAudioDelayMills);
        LOG.info("nv.cvt: audioMix: {}", audioCmd);
        FFmpeg.execute(audioCmd, " ");

        unit.setOutput(audioOutput);
        LOG.debug("prepared: unitOutput:{}", audioOutput);
        return true;
    }

    /**
     * Writes a concat list named after the output inside tmpFolder, for example "/cache/a.mp4.txt"
     * for output "/out/a.mp4", then stream-copies the listed files into output. A null or empty
     * list does nothing.
     */
    public static void concat(List<String> mp4files, String output, String tmpFolder) {
        if (mp4files != null && !mp4files.isEmpty()) {
            String tmpTxt = tmpFolder + "/" + new File(output).getName() + ".txt";
            NVMediaConverter.buildConcatFileList(mp4files, tmpTxt);
            String cmd = buildConcatCommand(" ", tmpTxt, output);
            LOG.info("nv.cvt: concat: {}", cmd);
            FFmpeg.execute(cmd, " ");
        }
    }

    /**
     * Builds and runs a two-input mux command on the calling thread; ffmpeg's exit status is not
     * checked.
     */
    public static void mux(String audioFilePath, String videoFilePath, float aOffset, String output) {
        String cmd = buildMuxCommand(" ", audioFilePath, videoFilePath, aOffset, output);
        LOG.info("nv.cvt: mux: {}", cmd);
        FFmpeg.execute(cmd, " ");
        LOG.debug("nv.cvt: mux: done");
    }

    /**
     * The video comes from input 0 and the audio from input 1 through explicit maps, and both are
     * re-encoded. The -itsoffset pair is added only for a positive offset, as formatItsOffset
     * returns an empty array otherwise.
     */
    private static String buildMuxCommand(String sep, String audioFilePath, String videoFilePath, float aOffset, String output) {
        FFMPEGCommand command= FFMPEGCommand.create(sep)
                .with("-y")
                .with("-i", videoFilePath)
                .with("-i", audioFilePath)
                .with(formatItsOffset(aOffset))
                .with("-map", "0:v").with("-map", "1:a")
                .with(getX264Encoding())
                .with(getFDKAACEncoding())
                .with("-bsf:a", "aac_adtstoasc")
                .with(output);

        return command.build();
    }

    /**
     * Builds the per-unit encode that burns a date-time label into the top-left corner and, when
     * the watermark file is valid, overlays it at the top-right. Inputs are numbered in the order
     * they are added: the video is [0] and the watermark, if present, is [1], which the logo
     * filter refers to; the optional audio input follows and is stream-copied.
     */
    private static String buildVideoOSDCommand(String sep, String videoFilePath, String audioFilePath, String output, int vidWidth, int vidHeight, final NVMediaConverterConfig cfg) {
        String timezone = cfg.getTimezone();
        String logo = cfg.getWatermark();
        String font = cfg.getFont();
        boolean isGMT = timezone.contains("GMT");
        String timeFunc = isGMT ? "gmtime" : "localtime";
        // Uses the timestamp parsed from the video path as the time the overlay clock starts from;
        // only GMT zones get the configured offset added.
        long vidOffsetMills = NVTFileUtils.parseTimestamp(videoFilePath);
        vidOffsetMills += isGMT ? cfg.getTimeOffset() : 0;
        // Text and watermark height are a twentieth of the frame height, with a floor of 1: 720
        // gives 36, while 10 gives (int)0.5 = 0, which is raised to 1.
        int fontSize = MathUtils.max(1, (int) (vidHeight / 20f));
        // Scales the watermark's alpha by 0.95, sizes it to fontSize height with its aspect ratio
        // kept, then overlays it inset by H/36 from the top and right edges.
        FFMPEGCommandUnit logoUnit = FFMPEGCommand.createUnit(";")
            .with(String.format(Locale.ENGLISH, "[1]lut=a=val*%f,scale=w=oh*a:h=%d[a]", 0.95, fontSize))
                        .with(String.format(Locale.ENGLISH, "[0][a]overlay=x=W-w-H/%d:y=H/%d", 36, 36));

        String timeFormat = new StringBuilder()
                .append("%Y/%m/%d\t")
                .append(NvDateTimeUtils.is24HoursEnabled() ? "%H" : "%I")
                .append("\\\\\\:").append("%M")
                .append("\\\\\\:").append("%S")
                .append(NvDateTimeUtils.is24HoursEnabled() ? "" : "\t%p")
                .toString();
        // Produces drawtext's pts expansion in the form
        // text='%{pts:gmtime-or-localtime:offset:format}', with the offset in whole seconds; for
        // example, 5500 ms becomes 5.
        FFMPEGCommandUnit dateTextUnit = FFMPEGCommand.createUnit("text=\\'%{", "}\\'", "\\:")
                .with("pts")
                .with(timeFunc)
                .with(String.valueOf(vidOffsetMills / 1000))
                .with(timeFormat);

        FFMPEGCommandUnit drawTextUnit = FFMPEGCommand.createUnit("drawtext=", ":")
                .with(dateTextUnit)
                .with(String.format(Locale.ENGLISH, "x=H/%d:y=H/%d", 36, 36))
                .with(String.format(Locale.ENGLISH, "fontsize=%d", fontSize))
                .with("fontcolor=white")
                .with("box=1")
                .with("boxcolor=black@0.25")
                .with("boxborderw=3");
        if (FileUtils.isValidFile(font)) {
            drawTextUnit.with("fontfile=" + font);
        }
        if (FileUtils.isValidFile(logo)) {
            // With a watermark, the logo overlay chain comes first and drawtext is appended after
            // a comma, so the text is drawn over the overlaid frame; without one, drawtext alone
            // filters input [0].
            drawTextUnit = FFMPEGCommand.createUnit(",").with(logoUnit).with(drawTextUnit);
        }

        FFMPEGCommand command = FFMPEGCommand.create(sep)
                .with("-y")
                .with("-i", videoFilePath);
        if (FileUtils.isValidFile(logo)) {
            command.with("-i", logo);
        }
        if (FileUtils.isValidFile(audioFilePath)) {
            command.with("-i", audioFilePath);
        }
        // Re-encodes the video to baseline H.264 at 15 fps with variable frame sync, while the
        // audio is copied and its AAC ADTS headers converted for mp4.
        command.with("-filter_complex").with(drawTextUnit)
                .with("-c:v", "libx264")
                .with("-r", "15")
                .with("-profile:v", "baseline")
                .with("-level", "3.1")
                .with("-preset", "veryfast")
                .with("-vsync", "2")
                .with("-movflags", "+separate_moof")
                .with("-movflags", "+faststart")
                .with("-movflags", "+omit_tfhd_offset")
                .with("-movflags", "+default_base_moof")
                // Audio
                .with("-c:a", "copy")
                .with("-bsf:a", "aac_adtstoasc")

                .with(output);

        return command.build();
    }

    /**
     * Keeps input 0's audio undelayed, delays input 1's audio by audioDelayed milliseconds on both
     * channel positions, boosts both by 8.5, and mixes them into [out]. The first video stream of
     * input 0 is copied unchanged, so only the audio is re-encoded.
     */
    private static String buildAudioMixCommand(String sep, String audioFilePath0, String audioFilePath1, String output, long audioDelayed) {
        FFMPEGCommandUnit delayedOne = FFMPEGCommand.createUnit("[0:a]", "[a0]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", 0, 0))
                .with("volume=8.5");

        FFMPEGCommandUnit delayedTwo = FFMPEGCommand.createUnit("[1:a]", "[a1]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", audioDelayed, audioDelayed))
                .with("volume=8.5");

        FFMPEGCommandUnit audioMix = FFMPEGCommand.createUnit("[a0][a1]", "[out]", "=")
                .with("amix", "inputs", "2");

        FFMPEGCommandUnit filterComplex = FFMPEGCommand.createUnit(";").with(delayedOne, delayedTwo, audioMix);

        FFMPEGCommand command = FFMPEGCommand.create(sep)
                .with("-y")
                .with("-i", audioFilePath0)
                .with("-i", audioFilePath1)
                .with("-filter_complex")
                .with(filterComplex)
                .with("-map", "[out]")
                .with("-map", "0:v:0")
                .with("-c:v", "copy")
                .with(output);

        return command.build();
    }

    /**
     * Encodes raw PCM described by audioInfo into the container implied by the output extension,
     * with the codec chosen for audio; a ".aac" output, for example, gets libfdk_aac with the HE
     * profile.
     */
    public static String buildAudioEncodeCommand(String sep, AudioInfo audioInfo, String output) {
        final String format = guessFormat(output);
        final String codec = guessCodec(format, true);
        FFMPEGCommand command = FFMPEGCommand.create(sep)
                .with("-y")

                .with(getPCMInput(sep, audioInfo))
                .with(getAudioEncoding(codec))

                .with("-f", format, output);

        return command.build();
    }

    /**
     * Decodes any audio file to 16-bit little-endian PCM, written in the container guessed from
     * the output name; a ".pcm" output yields a raw s16le stream.
     */
    public static String buildAudioDecodeCommand(String sep, String audioFilePath, String output) {
        final String format = guessFormat(output);

        FFMPEGCommand command = FFMPEGCommand.create(sep)
                .with("-y")

                .with("-i", audioFilePath)
                .with("-c:a", "pcm_s16le") // -c:a could be used in input & output
                .with("-f", format, output);

        return command.build();
    }

    /**
     * Resamples to sampleRate and re-encodes as HE-AAC; the container is left for ffmpeg to infer
     * from the output name.
     */
    public static String buildAudioResampleCommand(String sep, String audioFilePath, String output, int sampleRate) {
        FFMPEGCommand command = FFMPEGCommand.create(sep)
                .with("-y")

                .with("-i", audioFilePath)

                .with("-af", String.format(Locale.ENGLISH, "aresample=%d", sampleRate))
                .with(getFDKAACEncoding())

                .with(output);

        return command.build();
    }

    /**
     * Mixes two raw PCM inputs, each with its own delay and volume, and encodes the result with
     * the first input's sample rate and channel count. AudioInfo fields left unset are 0, so an
     * unset volume produces "volume=0.0" for that input.
     */
    public static String buildAudioMixCommand(String sep, AudioInfo audioInfo1, AudioInfo audioInfo2, String output) {
        final String format = guessFormat(output);
        final String codec = guessCodec(format, true);
        FFMPEGCommandUnit delayedOne = FFMPEGCommand.createUnit("[0:a]", "[a0]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", audioInfo1.delayMills, audioInfo1.delayMills))
                .with("volume=" + audioInfo1.volume);

        FFMPEGCommandUnit delayedTwo = FFMPEGCommand.createUnit("[1:a]", "[a1]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", audioInfo2.delayMills, audioInfo2.delayMills))
                .with("volume=" + audioInfo2.volume);

        FFMPEGCommandUnit audioMix = FFMPEGCommand.createUnit("[a0][a1]", "[out]", "=")
                .with("amix", "inputs", "2");

        FFMPEGCommandUnit filterComplex = FFMPEGCommand.createUnit(";").with(delayedOne, delayedTwo, audioMix);

        FFMPEGCommand command = FFMPEGCommand.create(sep)
                .with("-y")

                .with(getPCMInput(sep, audioInfo1))
                .with(getPCMInput(sep, audioInfo2))

                .with("-filter_complex")
                .with(filterComplex)

                .with("-map", "[out]")
                .with("-ar", String.valueOf(audioInfo1.sampleRate))
                .with("-ac", String.valueOf(audioInfo1.channels))
                .with(getAudioEncoding(codec))
                .with("-f", format, output);

        return command.build();
    }

    /**
     * File-based counterpart of the AudioInfo mix; the output is forced to mono HE-AAC, in the
     * container guessed from the output name.
     */
    public static String buildAudioMixCommand(String sep, String audioFilePath1, String audioFilePath2, String output, float audioVolume1, float audioVolume2, long audioDelayMills1, long audioDelayMills2) {
        FFMPEGCommandUnit delayedOne = FFMPEGCommand.createUnit("[0:a]", "[a0]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", audioDelayMills1, audioDelayMills1))
                .with("volume=" + audioVolume1);

        FFMPEGCommandUnit delayedTwo = FFMPEGCommand.createUnit("[1:a]", "[a1]", ",")
                .with(String.format(Locale.ENGLISH, "adelay=%d|%d", audioDelayMills2, audioDelayMills2))
                .with("volume=" + audioVolume2);

        FFMPEGCommandUnit audioMix = FFMPEGCommand.createUnit("[a0][a1]", "[out]", "=")
                .with("amix", "inputs", "2");

        FFMPEGCommandUnit filterComplex = FFMPEGCommand.createUnit(";").with(delayedOne, delayedTwo, audioMix);

        FFMPEGCommand command = FFMPEGCommand.create(sep)
                .with("-y")

                .with("-i", audioFilePath1)
                .with("-i", audioFilePath2)

                .with("-filter_complex")
                .with(filterComplex)

                .with("-map", "[out]")
                .with("-ac", "1")
                .with(getFDKAACEncoding())
                .with("-f", guessFormat(output), output);
        return command.build();
    }

    /**
     * Reads the list file with the concat demuxer; "-safe 0" lets the list hold absolute paths,
     * and "-c copy" joins the streams without re-encoding.
     */
    private static String buildConcatCommand(String sep, String textFilePath, String output) {
        final String format = guessFormat(output);
        FFMPEGCommand command = FFMPEGCommand.create(sep)
                .with("-y")

                .with("-f", "concat")
                .with("-safe", "0")
                .with("-i", textFilePath)

                .with("-c", "copy")
                .with("-vsync", "2")
                .with("-f", format, output);

        return command.build();
    }

    /**
     * Writes one "file '<path>'" line per entry in the given order, which is the order of the
     * joined output. A write failure is logged, not thrown, so the concat step still runs on
     * whatever list exists.
     */
    private static void buildConcatFileList(List<String> mp4files, String text) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(text);
            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));
            for (String f : mp4files) {
                final String line = String.format("file '%s'", f);
                writer.write(line);
                writer.newLine();
            }
            writer.close();
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        } finally {
            FileUtils.close(fos);
        }
    }
    /**
     * Raw PCM carries no header, so format, sample rate and channel count must be declared before
     * "-i"; a rate or channel count left at 0 appears as 0 in the command.
     */
    private static String getPCMInput(String sep, AudioInfo audioInfo) {
        return FFMPEGCommand.createUnit(sep)
                .with("-f", "s16le")
                .with("-ar", String.valueOf(audioInfo.sampleRate))
                .with("-ac", String.valueOf(audioInfo.channels))
                .with("-i", audioInfo.path)
                .build();
    }

    /**
     * Matches the extension case-insensitively, for example "CLIP.TS" gives mpegts; any other
     * extension, or none, falls back to mp4.
     */
    private static String guessFormat(String output) {
        String lower = output.toLowerCase();
        if (lower.endsWith(".ts")) {
            return "mpegts";
        } else if (lower.endsWith(".pcm")) {
            return "s16le";
        } else if (lower.endsWith(".aac")) {
            return "aac";
        } else if (lower.endsWith(".264") || lower.endsWith(".h264")) {
            return "h264";
        } else {
            return "mp4";
        }
    }

    /**
     * For mp4 and mpegts, the audio flag chooses between libfdk_aac and libx264; the other formats
     * have a fixed codec whatever the flag.
     */
    private static String guessCodec(String format, boolean audio) {
        String codec;
        switch (format) {
            case "s16le":
                codec = "pcm_s16le";
                break;

            case "aac":
                codec = "libfdk_aac";
                break;

            case "mpegts":
            case "mp4":
                if (audio) {
                    codec = "libfdk_aac";
                } else {
                    codec = "libx264";
                }
                break;

            case "h264":
                codec = "libx264";
                break;

            default:
                codec = "nv_codec";
                break;
        }
        return codec;
    }

    /**
     * Checks the output's parent folder: it is created when missing, and must be writable when
     * present; either failure returns false.
     */
    private static boolean isOutputDirValid(String output) {
        if (StringUtils.isNullOrEmpty(output)) {
            LOG.warn("Please set an output file path for the converted mp4 result!");
            return false;
        }
        File outputDir = new File(output).getParentFile();
        if (!outputDir.exists() ? !outputDir.mkdirs() : !outputDir.canWrite()) {
            LOG.warn("Please set an writable output file path for the converted mp4 result!");
            return false;
        }
        return true;
    }

    private static String[] getX264Encoding() {
        return new String[] {"-c:v", "libx264", "-profile:v", "baseline", "-level", "3.1", "-preset", "veryfast", "-vsync", "2"};
    }

    /**
     * Only libfdk_aac expands to the HE-AAC profile pair; any other codec name is passed through
     * as a plain -c:a option.
     */
    private static String[] getAudioEncoding(String codec) {
        if (codec.equals("libfdk_aac")) {
            return getFDKAACEncoding();
        } else {
            return new String[] {"-c:a", codec};
        }
    }

    private static String[] getFDKAACEncoding() {
        return new String[] {"-c:a", "libfdk_aac", "-profile:a", "aac_he"};
    }

    /**
     * Returns an empty array for zero or negative offsets, so no -itsoffset option is added at
     * all.
     */
    private static String[] formatItsOffset(float value) {
        return  value <= 0 ? new String[0] : new String[] {"-itsoffset", String.valueOf(value)};
    }

    /**
     * Renders a two-second title card for a unit: a black frame at the video size, the optional
     * clip icon at the left, the optional watermark at the top-right, the "index/count" label, and
     * the unit's start–end clock times, fading out over the last half second. When the unit has
     * device audio, a silent mono track at that audio's sample rate is added and AAC-encoded. The
     * clip path is recorded on the unit once ffmpeg returns.
     */
    private static void makeClip(final NVMediaConvertUnit unit, final NVMediaConverterConfig cfg) {
        final int index = unit.getIndex();
        final int count = unit.getCount();
        if (!cfg.isClipEnabled()) {
            return;
        }
        String fontfile = cfg.getFont();
        String clipOutput = NVMediaConvertUnit.createClipPath(unit);
        String icon = cfg.getClipIcon();
        String logo = cfg.getWatermark();
        boolean audioExist = unit.getDeviceAudio() != null;
        int audioSampleRate = unit.getDeviceAudioSampleRate();
        int vidWidth = unit.getVideoWidth();
        int vidHeight = unit.getVideoHeight();
        // For 1280x720 video, the margins are 64 px left and 720*2/45 = 32 px top.
        final int leftMargin = vidWidth / 20;
        final int topMargin = vidHeight * 2 / 45;
        boolean iconExist = FileUtils.isValidFile(icon);
        boolean logoExist = FileUtils.isValidFile(logo);
        boolean fontExist = FileUtils.isValidFile(fontfile);
        LOG.debug("icon:{}, logo:{}, font:{}", iconExist, logoExist, fontExist);
        if (!fontExist) {
            fontfile = null;
        } else {
            fontfile = String.format("fontfile=%s", fontfile);
        }
        int fontSize = MathUtils.max(1, (int) (vidHeight / 20f));

        // The background is labelled [bg] only when an icon or logo overlay will consume it;
        // otherwise the chain continues straight into the text filters.
        FFMPEGCommandUnit vBack = FFMPEGCommand.createUnit("color=", (iconExist || logoExist) ? "[bg]" : null, ":")
                .with("c=black")
                .with(String.format(Locale.ENGLISH, "s=%dx%d", vidWidth, vidHeight));

        // Icon inputs come first, so the icon is [0]; it sits at the left margin, 70% of the way
        // down the free height, minus the top margin.
        FFMPEGCommandUnit vLogo = iconExist ? FFMPEGCommand.createUnit("[bg][0]overlay=", logoExist ? "[o1]" : null, ":")
                .with(String.format(Locale.ENGLISH, "%d", leftMargin), String.format(Locale.ENGLISH, "(H-h)*7/10-%d", topMargin))
                : null;

        // The logo is input [1] when an icon precedes it and [0] otherwise, and is scaled to
        // fontSize height with its aspect ratio kept.
        FFMPEGCommandUnit vScale = logoExist ? FFMPEGCommand.createUnit(String.format(Locale.ENGLISH, "[%d]scale=", iconExist ? 1 : 0), "[logo]", ":")
                .with("w=oh*a")
                .with(String.format(Locale.ENGLISH, "h=%d", fontSize))
                : null;

        // Overlays onto the icon result [o1] when there is one, or straight onto [bg] otherwise.
        FFMPEGCommandUnit vOverlay = logoExist ? FFMPEGCommand.createUnit(String.format(Locale.ENGLISH, "[%s][logo]overlay=", iconExist ? "o1" : "bg"), ":")
                .with("W-w-H/36", "H/36")
                : null;

        FFMPEGCommandUnit drawText = FFMPEGCommand.createUnit("drawtext=", ":")
                .with(String.format(Locale.ENGLISH, "text=\\'%d/%d\\'", index, count))
                .with(String.format(Locale.ENGLISH, "x=%d+48", leftMargin).toString(), String.format(Locale.ENGLISH, "y=(H-th)*7/10-%d", topMargin))
                .with("fontsize=28", "fontcolor=white")
                .with(fontfile);

        // Clock strings for the unit's first and last video pts in the configured zone, shown as
        // "start - end" on the card.
        final String videoFirstPtsStr = NvDateTimeUtils.getClockTimeStrict(cfg.getTimezone(), unit.getVideoFirstPts());
        final String videoLastPtsStr = NvDateTimeUtils.getClockTimeStrict(cfg.getTimezone(), unit.getVideoLastPts());
        FFMPEGCommandUnit drawText2 = FFMPEGCommand.createUnit("drawtext=", ":")
                .with(String.format(Locale.ENGLISH, "text=\\'%s\t-\t%s\\'", videoFirstPtsStr, videoLastPtsStr))
                .with(String.format(Locale.ENGLISH, "x=%d", leftMargin).toString(), String.format(Locale.ENGLISH, "y=(H-th)*4/5-%d", topMargin))
                .with("fontsize=20", "fontcolor=white")
                .with(fontfile);

        // The fade begins at 1.5 s and lasts 0.5 s, so it ends exactly at the -t duration of 2
        // seconds.
        float videoLength = 2.0f;
        float startFadeoutTime = videoLength - 0.5f;
        FFMPEGCommandUnit vFade = FFMPEGCommand.createUnit("fade=", ":")
                .with("t=out")
                .with(String.format(Locale.ENGLISH, "st=%f", startFadeoutTime))
                .with(String.format(Locale.ENGLISH, "d=%f", 0.5f));

        // Absent icon, scale or overlay pieces are passed as null; the background graph is joined
        // with ";", and the text and fade filters are chained after it with ",".
        FFMPEGCommandUnit n1 = FFMPEGCommand.createUnit(";").with(vBack, vLogo, vScale, vOverlay);
        FFMPEGCommandUnit n2 = FFMPEGCommand.createUnit(",").with(n1, drawText, drawText2, vFade);
        FFMPEGCommandUnit aSilence = FFMPEGCommand.createUnit("anullsrc=", ":")
                .with("cl=mono")
                .with(String.format(Locale.ENGLISH, "r=%d", audioSampleRate));

        // The silent source is a separate filter chain after ";"; it is used only when the unit
        // has device audio, matching the -c:a option added below.
        FFMPEGCommandUnit n3 = FFMPEGCommand.createUnit(";").with(n2, aSilence);
        String cmd = FFMPEGCommand.create(" ")
                .with("-y")
                .with(iconExist ? new String[] {"-i", icon} : null)
                .with(logoExist ? new String[] {"-i", logo} : null)
                .with("-filter_complex")
                .with(audioExist ? n3 : n2)
                .with("-loop", "1")
                .with("-t", String.format(Locale.ENGLISH, "%f", videoLength))
                .with("-c:v", "libx264", "-profile:v", "baseline", "-level", "3.1", "-r", "15")
                .with(audioExist ? new String[] {"-c:a", "libfdk_aac"} : null)
                .with(clipOutput)
                .build();
        LOG.info("nv.cvt: clip: {}", cmd);
        FFmpeg.execute(cmd, " ");
        unit.setClipOutput(clipOutput);
    }

    /**
     * Describes one audio input for the mix and encode builders: path and volume, a delay in
     * milliseconds applied to both channel positions, and, for raw PCM input, the sample rate and
     * channel count. Numeric fields start at 0 until set; each setter returns this so calls can be
     * chained.
     */
    public static class AudioInfo {
        public String   path;
        public float    volume;
        public long     delayMills;
        public int      sampleRate;
        public int      channels;
        public AudioInfo(String path) {
            this.withPath(path);
        }
        public AudioInfo withPath(String path) {
            this.path = path;
            return this;
        }
        public AudioInfo withVolume(float volume) {
            this.volume = volume;
            return this;
        }
        public AudioInfo withDelayMills(long delayMills) {
            this.delayMills = delayMills;
            return this;
        }
        public AudioInfo withSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }
        public AudioInfo withChannels(int channels) {
            this.channels = channels;
            return this;
        }
    }

    /**
     * Receives percentages from 0 to 100 as the conversion moves through its phases; called from
     * the converting thread and from worker tasks.
     */
    public interface NVMediaConvertCallback {
        void onProgress(int progress);
    }

    /**
     * Per-conversion state: one video track and two audio tracks, each with its own cache named
     * after the output, plus a reader config that points the splitter at those caches and limits
     * it to the configured start and end times.
     */
    private static class MediaContainer {
        private final NVTFileSplitterCache cache = new NVTFileSplitterCache();
        private final NVVideoTrack videoTrack;
        private final NVAudioTrack audioTrack;
        private final NVAudioTrack clientTrack;
        private final NVTFileReaderConfig readerCfg;
        MediaContainer(final NVMediaConverterConfig cfg) {
            final String output = cfg.getOutput();
            videoTrack = new NVVideoTrack(output, "nvt-video");
            audioTrack = new NVAudioTrack(output, "nvt-audio");
            clientTrack = new NVAudioTrack(output, "nvt-client");
            readerCfg = new NVTFileReaderConfig()
                    .withAudioCache(audioTrack.getCachePath())
                    .withVideoCache(videoTrack.getCachePath())
                    .withClientAudioCache(clientTrack.getCachePath())
                    .withParser(new NVTSimpleChannelParamParser())
                    .withStartTime(cfg.getStartTime())
                    .withEndTime(cfg.getEndTime());
        }
        /**
         * Device media is split first; an empty video track throws, and device audio is picked
         * from the same pass. The cache is then cleared so the client-audio pass picks only client
         * audio, which must happen before the second process call. Progress is reported as steps
         * 1, 2 and 3 of 3.
         */
        void split(final NVMediaConverterConfig cfg, final Reporter reporter) throws NVMediaConverterException {
            final NVTFileSplitter splitter = new NVTFileSplitter();
            reporter.reportProgress(1, 3);
            splitter.process(cfg.getInputs().deviceMedias, readerCfg, cache);
            reporter.reportProgress(2, 3);
            videoTrack.pick(cache.video());
            if (videoTrack.isEmpty()) {
                throw new NVMediaConverterException("No available video files!");
            }
            audioTrack.pick(cache.audio(), false);

            LOG.warn("cache.clear: process client audio later");
            cache.clear();
            splitter.process(cfg.getInputs().clientAudios, readerCfg, cache);
            clientTrack.pick(cache.audio());
            reporter.reportProgress(3, 3);
        }
        /**
         * Cleans each track against the input list and deletes the inputs only when the config
         * asks; nothing happens for a missing config or one with no input.
         */
        void clean(final NVMediaConverterConfig cfg) {
            if (cfg != null && cfg.hasInput()) {
                final List<String> inputs = cfg.getInputs().getData();

                if (videoTrack != null) {
                    videoTrack.clean(inputs);
                }
                if (audioTrack != null) {
                    audioTrack.clean(inputs);
                }
                if (clientTrack != null) {
                    clientTrack.clean(inputs);
                }
                if (cfg.deleteInputs()) {
                    for (String path : inputs) {
                        FileUtils.safeDelete(path);
                    }
                }
            }
        }
    }

    /**
     * Adapts ffmpeg statistics into a percentage against a fixed total of 9000 time units, rounded
     * half-up: 4500 gives 50, and values past 9000 give more than 100, as no clamp is applied.
     * Exceptions thrown by the subclass callback are caught and logged, so they never reach the
     * ffmpeg callback caller.
     */
    public abstract static class StatisticsHandler implements StatisticsCallback {

        @Override
        public void apply(Statistics newStatistics) {
            if (newStatistics == null) {
                return;
            }

            final int statisticsTime = newStatistics.getTime();
            final BigDecimal timeInSeconds = new BigDecimal(statisticsTime);
            final String percentString = timeInSeconds.multiply(new BigDecimal(100)).divide(new BigDecimal(9000), 0, BigDecimal.ROUND_HALF_UP).toString();

            try {
                final int percentInInteger = Integer.parseInt(percentString);
                onStatisticsCallback(newStatistics, percentInInteger);
            } catch (Exception e) {
                LOG.error("{}", Throwables.getStackTraceAsString(e));
            }
        }

        protected abstract void onStatisticsCallback(Statistics newStatistics, int percent);
    }
}
