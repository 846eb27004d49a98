/*
 * Stand-in for the native signing library behind com.melsatra.auth.EncryptionUtils (its four
 * native methods sign, signV2, token0 and token1). The vendor's library can't be had; this one
 * computes HMAC-SHA256, with the stand-in's own key, over the arguments joined by '\n', and
 * returns it as lower-case hex. The REST server stand-in (stubs/server/rest_server.py) checks a
 * signature the same way with the same key. Built by pom.xml into ${build.dir}/native/libnvauth.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* The stand-in's own key; rest_server.py holds the same value. */
static const char STANDIN_KEY[] = "nv-rest-stand-in-signing-key";

typedef struct {
    uint32_t h[8];
    uint64_t len;
    uint8_t buf[64];
    size_t fill;
} sha256_ctx;

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(sha256_ctx *c, const uint8_t *p) {
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    int i;
    for (i = 0; i < 16; i++)
        w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16 | (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
    for (i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = c->h[0]; b = c->h[1]; cc = c->h[2]; d = c->h[3];
    e = c->h[4]; f = c->h[5]; g = c->h[6]; h = c->h[7];
    for (i = 0; i < 64; i++) {
        t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1; d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d;
    c->h[4] += e; c->h[5] += f; c->h[6] += g; c->h[7] += h;
}

static void sha256_init(sha256_ctx *c) {
    static const uint32_t iv[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
                                   0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(c->h, iv, sizeof(iv));
    c->len = 0;
    c->fill = 0;
}

static void sha256_update(sha256_ctx *c, const uint8_t *p, size_t n) {
    c->len += n;
    while (n > 0) {
        size_t take = 64 - c->fill < n ? 64 - c->fill : n;
        memcpy(c->buf + c->fill, p, take);
        c->fill += take; p += take; n -= take;
        if (c->fill == 64) {
            sha256_block(c, c->buf);
            c->fill = 0;
        }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32]) {
    uint64_t bits = c->len * 8;
    uint8_t pad = 0x80, zero = 0, lenb[8];
    int i;
    sha256_update(c, &pad, 1);
    while (c->fill != 56) sha256_update(c, &zero, 1);
    for (i = 0; i < 8; i++) lenb[i] = (uint8_t)(bits >> (56 - 8 * i));
    sha256_update(c, lenb, 8);
    for (i = 0; i < 8; i++) {
        out[4 * i] = (uint8_t)(c->h[i] >> 24); out[4 * i + 1] = (uint8_t)(c->h[i] >> 16);
        out[4 * i + 2] = (uint8_t)(c->h[i] >> 8); out[4 * i + 3] = (uint8_t)c->h[i];
    }
}

/* HMAC-SHA256 (RFC 2104) of msg with the stand-in key, as 64 hex digits plus a terminator. */
static void hmac_hex(const char *msg, size_t n, char hex[65]) {
    uint8_t k[64], ipad[64], opad[64], inner[32], mac[32];
    sha256_ctx c;
    size_t klen = strlen(STANDIN_KEY);
    int i;
    memset(k, 0, sizeof(k));
    if (klen > 64) {
        sha256_init(&c);
        sha256_update(&c, (const uint8_t *)STANDIN_KEY, klen);
        sha256_final(&c, k);
    } else {
        memcpy(k, STANDIN_KEY, klen);
    }
    for (i = 0; i < 64; i++) { ipad[i] = k[i] ^ 0x36; opad[i] = k[i] ^ 0x5c; }
    sha256_init(&c);
    sha256_update(&c, ipad, 64);
    sha256_update(&c, (const uint8_t *)msg, n);
    sha256_final(&c, inner);
    sha256_init(&c);
    sha256_update(&c, opad, 64);
    sha256_update(&c, inner, 32);
    sha256_final(&c, mac);
    for (i = 0; i < 32; i++) sprintf(hex + 2 * i, "%02x", mac[i]);
    hex[64] = 0;
}

/* Joins the parts with '\n' (modified UTF-8 from JNI, the same bytes as UTF-8 for the ASCII that
 * tokens and ids hold), hashes them and returns the hex as a Java string. */
static jstring keyed_hash(JNIEnv *env, const char **parts, int count) {
    size_t total = 0, pos = 0;
    char *msg, hex[65];
    int i;
    for (i = 0; i < count; i++) total += strlen(parts[i]) + 1;
    msg = (char *)malloc(total + 1);
    if (msg == NULL) return NULL;
    for (i = 0; i < count; i++) {
        size_t l = strlen(parts[i]);
        memcpy(msg + pos, parts[i], l);
        pos += l;
        if (i < count - 1) msg[pos++] = '\n';
    }
    hmac_hex(msg, pos, hex);
    free(msg);
    return (*env)->NewStringUTF(env, hex);
}

static const char *chars(JNIEnv *env, jstring s) {
    return s == NULL ? "" : (*env)->GetStringUTFChars(env, s, NULL);
}

static void release(JNIEnv *env, jstring s, const char *c) {
    if (s != NULL) (*env)->ReleaseStringUTFChars(env, s, c);
}

/* sign(token, ucid, udid, userID, timestamp) */
JNIEXPORT jstring JNICALL Java_com_melsatra_auth_EncryptionUtils_sign(
        JNIEnv *env, jclass cls, jstring a1, jstring a2, jstring a3, jlong ts, jlong last) {
    char n1[32], n2[32];
    const char *p[5];
    jstring r;
    (void)cls;
    snprintf(n1, sizeof(n1), "%lld", (long long)ts);
    snprintf(n2, sizeof(n2), "%lld", (long long)last);
    p[0] = chars(env, a1); p[1] = chars(env, a2); p[2] = chars(env, a3); p[3] = n1; p[4] = n2;
    r = keyed_hash(env, p, 5);
    release(env, a1, p[0]); release(env, a2, p[1]); release(env, a3, p[2]);
    return r;
}

/* signV2(code, ucid, udid, timestamp) */
JNIEXPORT jstring JNICALL Java_com_melsatra_auth_EncryptionUtils_signV2(
        JNIEnv *env, jclass cls, jstring a1, jstring a2, jstring a3, jlong ts) {
    char n1[32];
    const char *p[4];
    jstring r;
    (void)cls;
    snprintf(n1, sizeof(n1), "%lld", (long long)ts);
    p[0] = chars(env, a1); p[1] = chars(env, a2); p[2] = chars(env, a3); p[3] = n1;
    r = keyed_hash(env, p, 4);
    release(env, a1, p[0]); release(env, a2, p[1]); release(env, a3, p[2]);
    return r;
}

/* token0(a, b): keyed hash of "token0", a and b */
JNIEXPORT jstring JNICALL Java_com_melsatra_auth_EncryptionUtils_token0(
        JNIEnv *env, jclass cls, jstring a1, jstring a2) {
    const char *p[3];
    jstring r;
    (void)cls;
    p[0] = "token0"; p[1] = chars(env, a1); p[2] = chars(env, a2);
    r = keyed_hash(env, p, 3);
    release(env, a1, p[1]); release(env, a2, p[2]);
    return r;
}

/* token1(a): keyed hash of "token1" and a */
JNIEXPORT jstring JNICALL Java_com_melsatra_auth_EncryptionUtils_token1(
        JNIEnv *env, jclass cls, jstring a1) {
    const char *p[2];
    jstring r;
    (void)cls;
    p[0] = "token1"; p[1] = chars(env, a1);
    r = keyed_hash(env, p, 2);
    release(env, a1, p[1]);
    return r;
}
