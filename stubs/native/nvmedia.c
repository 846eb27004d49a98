/*
 * Stand-in for the native media library libnvmedia behind com.melsatra.client.media: the software
 * video decoder of NVVideoCodec (H.264 or H.265 access units in Annex B into RGB565 pixels), the
 * AAC codec of NVAudioCodec (ADTS frames to 16-bit PCM and back), the voice detector of WebRtcVad
 * (by each frame's power) and NVNative.runFFMPEG (the ffmpeg program). The vendor's library can't
 * be had; this one does the work with Debian's FFmpeg libraries (libavcodec, libswscale) and runs
 * Debian's ffmpeg program. Each codec object keeps its state in its nativeContext field. Built by
 * pom.xml into ${build.dir}/native/libnvmedia.so.
 */
#include <jni.h>
#include <fcntl.h>
#include <spawn.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>

#include <libavcodec/avcodec.h>
#include <libavutil/channel_layout.h>
#include <libswscale/swscale.h>

extern char **environ;

static void *get_context(JNIEnv *env, jobject self) {
    jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "nativeContext", "J");
    return (void *)(intptr_t)(*env)->GetLongField(env, self, field);
}

static void set_context(JNIEnv *env, jobject self, void *context) {
    jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "nativeContext", "J");
    (*env)->SetLongField(env, self, field, (jlong)(intptr_t)context);
}

/* Sends one packet of len bytes (copied, with the padding FFmpeg reads past the end). */
static int send_bytes(AVCodecContext *codec, AVPacket *packet, const void *data, int len) {
    int ret = av_new_packet(packet, len);
    if (ret < 0) {
        return ret;
    }
    memcpy(packet->data, data, len);
    ret = avcodec_send_packet(codec, packet);
    av_packet_unref(packet);
    return ret;
}

/* ---- NVVideoCodec ---- */

typedef struct {
    AVCodecContext *codec;
    AVPacket *packet;
    AVFrame *frame;
    struct SwsContext *scaler;
    int width, height;
} video_decoder;

static void video_free(video_decoder *v) {
    avcodec_free_context(&v->codec);
    av_packet_free(&v->packet);
    av_frame_free(&v->frame);
    sws_freeContext(v->scaler);
    free(v);
}

static jint video_init(JNIEnv *env, jobject self, enum AVCodecID id, jint width, jint height) {
    video_decoder *old = get_context(env, self);
    if (old) {
        video_free(old);
        set_context(env, self, NULL);
    }
    const AVCodec *decoder = avcodec_find_decoder(id);
    video_decoder *v = calloc(1, sizeof(*v));
    if (!decoder || !v) {
        free(v);
        return -1;
    }
    v->width = width;
    v->height = height;
    v->codec = avcodec_alloc_context3(decoder);
    v->packet = av_packet_alloc();
    v->frame = av_frame_alloc();
    if (!v->codec || !v->packet || !v->frame) {
        video_free(v);
        return -1;
    }
    /* a picture for each access unit as it comes, as live view needs */
    v->codec->flags |= AV_CODEC_FLAG_LOW_DELAY;
    v->codec->thread_count = 1;
    if (avcodec_open2(v->codec, decoder, NULL) < 0) {
        video_free(v);
        return -1;
    }
    set_context(env, self, v);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melsatra_client_media_NVVideoCodec_h264DecInit(JNIEnv *env, jobject self, jint width, jint height) {
    return video_init(env, self, AV_CODEC_ID_H264, width, height);
}

JNIEXPORT jint JNICALL Java_com_melsatra_client_media_NVVideoCodec_hevcDecInit(JNIEnv *env, jobject self, jint width, jint height) {
    return video_init(env, self, AV_CODEC_ID_HEVC, width, height);
}

/* Decodes one access unit; the newest picture it gives is written to pixel as RGB565 of the init
 * size. Returns the bytes written, 0 when no picture came out, negative on error. */
JNIEXPORT jint JNICALL Java_com_melsatra_client_media_NVVideoCodec_h264DecOneFrame(JNIEnv *env, jobject self, jbyteArray data, jint length, jbyteArray pixel) {
    video_decoder *v = get_context(env, self);
    const int size = v ? v->width * v->height * 2 : 0;
    if (!v || length <= 0 || length > (*env)->GetArrayLength(env, data) || size <= 0
            || (*env)->GetArrayLength(env, pixel) < size) {
        return -1;
    }
    jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
    int ret = send_bytes(v->codec, v->packet, in, length);
    (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    if (ret < 0) {
        return ret;
    }
    int written = 0;
    while (avcodec_receive_frame(v->codec, v->frame) == 0) {
        v->scaler = sws_getCachedContext(v->scaler, v->frame->width, v->frame->height, v->frame->format,
                v->width, v->height, AV_PIX_FMT_RGB565, SWS_BILINEAR, NULL, NULL, NULL);
        if (!v->scaler) {
            av_frame_unref(v->frame);
            return -1;
        }
        jbyte *out = (*env)->GetPrimitiveArrayCritical(env, pixel, NULL);
        uint8_t *planes[4] = {(uint8_t *)out};
        int strides[4] = {v->width * 2};
        sws_scale(v->scaler, (const uint8_t *const *)v->frame->data, v->frame->linesize, 0, v->frame->height, planes, strides);
        (*env)->ReleasePrimitiveArrayCritical(env, pixel, out, 0);
        av_frame_unref(v->frame);
        written = size;
    }
    return written;
}

JNIEXPORT void JNICALL Java_com_melsatra_client_media_NVVideoCodec_h264DecFinish(JNIEnv *env, jobject self) {
    video_decoder *v = get_context(env, self);
    if (v) {
        video_free(v);
        set_context(env, self, NULL);
    }
}

/* ---- NVAudioCodec: one decoder and one encoder in one context ---- */

typedef struct {
    AVCodecContext *decoder, *encoder;
    AVPacket *packet;
    AVFrame *decoded, *to_encode;
    float volume;
    int volume_filter;
    int16_t *held;       /* PCM waiting for a whole encoder frame */
    int held_samples;    /* per channel */
} audio_codec;

static audio_codec *audio_context(JNIEnv *env, jobject self) {
    audio_codec *a = get_context(env, self);
    if (!a) {
        a = calloc(1, sizeof(*a));
        a->packet = av_packet_alloc();
        a->decoded = av_frame_alloc();
        a->volume = 1.0f;
        set_context(env, self, a);
    }
    return a;
}

/* Frees the context once both its decoder and encoder are finished. */
static void audio_release_if_done(JNIEnv *env, jobject self, audio_codec *a) {
    if (!a->decoder && !a->encoder) {
        av_packet_free(&a->packet);
        av_frame_free(&a->decoded);
        free(a);
        set_context(env, self, NULL);
    }
}

JNIEXPORT jint JNICALL Java_com_melsatra_client_media_NVAudioCodec_aacDecInit(JNIEnv *env, jobject self) {
    audio_codec *a = audio_context(env, self);
    const AVCodec *aac = avcodec_find_decoder(AV_CODEC_ID_AAC);
    avcodec_free_context(&a->decoder);
    if (!aac || !(a->decoder = avcodec_alloc_context3(aac))) {
        return -1;
    }
    /* without extradata the decoder reads each frame's ADTS header */
    if (avcodec_open2(a->decoder, aac, NULL) < 0) {
        avcodec_free_context(&a->decoder);
        return -1;
    }
    return 0;
}

static int16_t to_s16(float sample) {
    if (sample >= 1.0f) {
        return INT16_MAX;
    }
    if (sample <= -1.0f) {
        return INT16_MIN;
    }
    return (int16_t)(sample * 32767.0f);
}

JNIEXPORT jint JNICALL Java_com_melsatra_client_media_NVAudioCodec_aacDecOneFrame(JNIEnv *env, jobject self, jbyteArray aac, jobject result) {
    audio_codec *a = get_context(env, self);
    const jsize len = aac ? (*env)->GetArrayLength(env, aac) : 0;
    if (!a || !a->decoder || len <= 0) {
        return -1;
    }
    jbyte *in = (*env)->GetByteArrayElements(env, aac, NULL);
    int ret = send_bytes(a->decoder, a->packet, in, len);
    (*env)->ReleaseByteArrayElements(env, aac, in, JNI_ABORT);
    if (ret < 0) {
        return ret;
    }
    int16_t *pcm = NULL;
    int bytes = 0, rate = 0, channels = 0;
    while (avcodec_receive_frame(a->decoder, a->decoded) == 0) {
        AVFrame *f = a->decoded;
        const int planar = f->format == AV_SAMPLE_FMT_FLTP;
        channels = f->ch_layout.nb_channels;
        rate = f->sample_rate;
        if (!planar && f->format != AV_SAMPLE_FMT_FLT) {
            av_frame_unref(f);
            free(pcm);
            return -1;
        }
        const float scale = a->volume_filter ? a->volume : 1.0f;
        int16_t *grown = realloc(pcm, bytes + f->nb_samples * channels * 2);
        if (!grown) {
            av_frame_unref(f);
            free(pcm);
            return -1;
        }
        pcm = grown;
        int16_t *out = pcm + bytes / 2;
        for (int i = 0; i < f->nb_samples; i++) {
            for (int c = 0; c < channels; c++) {
                const float s = planar ? ((const float *)f->extended_data[c])[i] : ((const float *)f->extended_data[0])[i * channels + c];
                *out++ = to_s16(s * scale);
            }
        }
        bytes += f->nb_samples * channels * 2;
        av_frame_unref(f);
    }
    if (bytes > 0) {
        jclass cls = (*env)->GetObjectClass(env, result);
        jbyteArray data = (*env)->NewByteArray(env, bytes);
        (*env)->SetByteArrayRegion(env, data, 0, bytes, (const jbyte *)pcm);
        (*env)->SetObjectField(env, result, (*env)->GetFieldID(env, cls, "data", "[B"), data);
        (*env)->SetIntField(env, result, (*env)->GetFieldID(env, cls, "sampleRate", "I"), rate);
        (*env)->SetIntField(env, result, (*env)->GetFieldID(env, cls, "channels", "I"), channels);
    }
    free(pcm);
    return bytes;
}

JNIEXPORT void JNICALL Java_com_melsatra_client_media_NVAudioCodec_aacDecSetVolume(JNIEnv *env, jobject self, jfloat scale) {
    audio_context(env, self)->volume = scale;
}

JNIEXPORT void JNICALL Java_com_melsatra_client_media_NVAudioCodec_aacDecSetVolumeFilterEnable(JNIEnv *env, jobject self, jboolean enable) {
    audio_context(env, self)->volume_filter = enable;
}

JNIEXPORT void JNICALL Java_com_melsatra_client_media_NVAudioCodec_aacDecFinish(JNIEnv *env, jobject self) {
    audio_codec *a = get_context(env, self);
    if (a) {
        avcodec_free_context(&a->decoder);
        audio_release_if_done(env, self, a);
    }
}

JNIEXPORT jint JNICALL Java_com_melsatra_client_media_NVAudioCodec_aacEncInit(JNIEnv *env, jobject self, jint sample_rate, jint channels) {
    audio_codec *a = audio_context(env, self);
    const AVCodec *aac = avcodec_find_encoder(AV_CODEC_ID_AAC);
    avcodec_free_context(&a->encoder);
    av_frame_free(&a->to_encode);
    free(a->held);
    a->held = NULL;
    a->held_samples = 0;
    if (!aac || channels < 1 || channels > 2 || !(a->encoder = avcodec_alloc_context3(aac))) {
        return -1;
    }
    a->encoder->sample_fmt = AV_SAMPLE_FMT_FLTP;
    a->encoder->sample_rate = sample_rate;
    av_channel_layout_default(&a->encoder->ch_layout, channels);
    a->encoder->bit_rate = 32000 * channels;
    if (avcodec_open2(a->encoder, aac, NULL) < 0) {
        avcodec_free_context(&a->encoder);
        return -1;
    }
    a->to_encode = av_frame_alloc();
    a->to_encode->format = AV_SAMPLE_FMT_FLTP;
    a->to_encode->nb_samples = a->encoder->frame_size;
    av_channel_layout_copy(&a->to_encode->ch_layout, &a->encoder->ch_layout);
    a->held = malloc(a->encoder->frame_size * channels * sizeof(int16_t));
    if (av_frame_get_buffer(a->to_encode, 0) < 0 || !a->held) {
        avcodec_free_context(&a->encoder);
        return -1;
    }
    return 0;
}

/* The 7-byte ADTS header of an AAC-LC frame of len bytes (header included). */
static void adts_header(uint8_t *h, int sample_rate, int channels, int len) {
    static const int rates[] = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    int index = 0;
    while (index < 12 && rates[index] != sample_rate) {
        index++;
    }
    h[0] = 0xFF;
    h[1] = 0xF1; /* MPEG-4, layer 0, no CRC */
    h[2] = (uint8_t)((1 << 6) | (index << 2) | (channels >> 2)); /* object type 2 (LC) - 1 */
    h[3] = (uint8_t)(((channels & 3) << 6) | (len >> 11));
    h[4] = (uint8_t)((len >> 3) & 0xFF);
    h[5] = (uint8_t)(((len & 7) << 5) | 0x1F);
    h[6] = 0xFC;
}

/* Takes 16-bit PCM, encodes each whole frame of it and returns the ADTS frames that came out
 * (none while the encoder or a partial frame holds the input back). */
JNIEXPORT jbyteArray JNICALL Java_com_melsatra_client_media_NVAudioCodec_aacEncOneFrame(JNIEnv *env, jobject self, jbyteArray pcm) {
    audio_codec *a = get_context(env, self);
    if (!a || !a->encoder || !pcm) {
        return (*env)->NewByteArray(env, 0);
    }
    const int channels = a->encoder->ch_layout.nb_channels;
    const int frame_size = a->encoder->frame_size;
    const int samples = (*env)->GetArrayLength(env, pcm) / 2 / channels;
    int16_t *in = (int16_t *)(*env)->GetByteArrayElements(env, pcm, NULL);
    uint8_t *out = NULL;
    int out_len = 0;
    for (int taken = 0; taken < samples;) {
        int n = frame_size - a->held_samples;
        if (n > samples - taken) {
            n = samples - taken;
        }
        memcpy(a->held + a->held_samples * channels, in + taken * channels, n * channels * sizeof(int16_t));
        a->held_samples += n;
        taken += n;
        if (a->held_samples < frame_size || av_frame_make_writable(a->to_encode) < 0) {
            continue;
        }
        for (int c = 0; c < channels; c++) {
            float *plane = (float *)a->to_encode->extended_data[c];
            for (int i = 0; i < frame_size; i++) {
                plane[i] = a->held[i * channels + c] / 32768.0f;
            }
        }
        a->held_samples = 0;
        if (avcodec_send_frame(a->encoder, a->to_encode) < 0) {
            continue;
        }
        while (avcodec_receive_packet(a->encoder, a->packet) == 0) {
            const int len = a->packet->size + 7;
            uint8_t *grown = realloc(out, out_len + len);
            if (grown) {
                out = grown;
                adts_header(out + out_len, a->encoder->sample_rate, channels, len);
                memcpy(out + out_len + 7, a->packet->data, a->packet->size);
                out_len += len;
            }
            av_packet_unref(a->packet);
        }
    }
    (*env)->ReleaseByteArrayElements(env, pcm, (jbyte *)in, JNI_ABORT);
    jbyteArray result = (*env)->NewByteArray(env, out_len);
    (*env)->SetByteArrayRegion(env, result, 0, out_len, (const jbyte *)out);
    free(out);
    return result;
}

JNIEXPORT void JNICALL Java_com_melsatra_client_media_NVAudioCodec_aacEncFinish(JNIEnv *env, jobject self) {
    audio_codec *a = get_context(env, self);
    if (a) {
        avcodec_free_context(&a->encoder);
        av_frame_free(&a->to_encode);
        free(a->held);
        a->held = NULL;
        audio_release_if_done(env, self, a);
    }
}

/* ---- WebRtcVad: the voice detector that decides which received audio frames may be dropped ---- */

typedef struct {
    int mode; /* 0 (least aggressive) to 3 */
} voice_detector;

JNIEXPORT jlong JNICALL Java_com_melsatra_client_media_WebRtcVad_create(JNIEnv *env, jobject self, jint sample_rate, jint mode) {
    voice_detector *vad = calloc(1, sizeof(*vad));
    vad->mode = mode < 0 ? 0 : mode > 3 ? 3 : mode;
    return (jlong)(intptr_t)vad;
}

JNIEXPORT void JNICALL Java_com_melsatra_client_media_WebRtcVad_destroy(JNIEnv *env, jobject self, jlong handle) {
    free((void *)(intptr_t)handle);
}

/* 1 when the frame's mean power is over the mode's threshold (voice), 0 when not, -1 on bad input. */
JNIEXPORT jint JNICALL Java_com_melsatra_client_media_WebRtcVad_process(JNIEnv *env, jobject self, jlong handle, jshortArray frame, jint size) {
    voice_detector *vad = (voice_detector *)(intptr_t)handle;
    if (!vad || !frame || size <= 0 || size > (*env)->GetArrayLength(env, frame)) {
        return -1;
    }
    jshort *samples = (*env)->GetShortArrayElements(env, frame, NULL);
    double power = 0;
    for (int i = 0; i < size; i++) {
        power += (double)samples[i] * samples[i];
    }
    (*env)->ReleaseShortArrayElements(env, frame, samples, JNI_ABORT);
    const double threshold = 100.0 * (vad->mode + 1); /* RMS, of 32767 */
    return power / size > threshold * threshold ? 1 : 0;
}

/* ---- NVNative.runFFMPEG ---- */

/* Runs the ffmpeg program with these arguments (stdin from /dev/null, as an app has no terminal)
 * and returns its exit code, or -1 when it could not be run. */
JNIEXPORT jint JNICALL Java_com_melsatra_client_media_NVNative_runFFMPEG(JNIEnv *env, jclass cls, jobjectArray args) {
    const jsize n = args ? (*env)->GetArrayLength(env, args) : 0;
    char **argv = calloc(n + 2, sizeof(char *));
    argv[0] = strdup("ffmpeg");
    for (jsize i = 0; i < n; i++) {
        jstring arg = (*env)->GetObjectArrayElement(env, args, i);
        const char *chars = (*env)->GetStringUTFChars(env, arg, NULL);
        argv[i + 1] = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, arg, chars);
        (*env)->DeleteLocalRef(env, arg);
    }
    posix_spawn_file_actions_t actions;
    posix_spawn_file_actions_init(&actions);
    posix_spawn_file_actions_addopen(&actions, 0, "/dev/null", O_RDONLY, 0);
    pid_t pid;
    int status = 0, ret = -1;
    if (posix_spawnp(&pid, "ffmpeg", &actions, NULL, argv, environ) == 0
            && waitpid(pid, &status, 0) == pid && WIFEXITED(status)) {
        ret = WEXITSTATUS(status);
    }
    posix_spawn_file_actions_destroy(&actions);
    for (jsize i = 0; i <= n; i++) {
        free(argv[i]);
    }
    free(argv);
    return ret;
}
