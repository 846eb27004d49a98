/*
 * Holds per-camera lens calibration and fills in missing lens values. getLensById maps a camera id
 * to a fixed preset of principal point and d values. Unknown, null or empty ids fall back to a
 * centered preset with unit d. LensPreset replaces non-positive principal point and d values, and
 * zero field-of-view values, with defaults. fixVideoParam and fixVideoParamByDefault apply the
 * same non-positive-to-default rule to video channel parameters in place.
 */
package com.melsatra.client.glutils;

import android.graphics.PointF;

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.utils.StringUtils;

public class LensPresets {

    private final static float DEFAULT_FOV = 180f;
    private final static float DEFAULT_PPX = 0.5f;
    private final static float DEFAULT_PPY = 0.5f;
    private final static float DEFAULT_DX  = 1.0f;
    private final static float DEFAULT_DY  = 1.0f;

    /**
     * The fields are public and mutable, so callers can adjust a preset after construction.
     */
    public static class LensPreset {
        public float lens_hfov;
        public float lens_vfov;
        public PointF lens_pp;
        public PointF lens_d;
        /**
         * Principal point and d values at or below zero fall back to 0.5 and 1.0. A field of view
         * falls back to 180 only when it is exactly zero, so a negative one is kept. Example:
         * LensPreset(0, 90, -1, 0.4, 0, 0.9) gives hfov 180, vfov 90, pp (0.5, 0.4) and d (1.0,
         * 0.9).
         */
        public LensPreset(float hfov, float vfov, float ppx, float ppy, float dx, float dy) {
            if (dy <= 0) dy = DEFAULT_DY;
            if (dx <= 0) dx = DEFAULT_DX;
            if (ppx <= 0) ppx = DEFAULT_PPX;
            if (ppy <= 0) ppy = DEFAULT_PPY;
            if (vfov == 0) vfov = DEFAULT_FOV;
            if (hfov == 0) hfov = DEFAULT_FOV;
            this.lens_hfov = hfov;
            this.lens_vfov = vfov;
            this.lens_pp = new PointF(ppx, ppy);
            this.lens_d = new PointF(dx, dy);
        }

        /**
         * Sets both fields of view to 180 degrees.
         */
        public LensPreset(float ppx, float ppy, float dx, float dy) {
            this(DEFAULT_FOV, DEFAULT_FOV, ppx, ppy, dx, dy);
        }

        @Override
        public String toString() {
            return "LensPreset{" +
                    "lens_hfov=" + lens_hfov +
                    ", lens_vfov=" + lens_vfov +
                    ", lens_pp=" + lens_pp +
                    ", lens_d=" + lens_d +
                    '}';
        }
    }

    /**
     * Matching is by exact string equality against the listed ids and returns a new preset on each
     * call. Anything else, including null or empty, gets pp (0.5, 0.5) and d (1.0, 1.0).
     */
    public static LensPreset getLensById(final String cameraId) {
        if (!StringUtils.isNullOrEmpty(cameraId)) {
            if (cameraId.equals("2714465160100001")) {
                return new LensPreset(0.4833f, 0.4889f, 0.7222f, 0.963f);
            } else if (cameraId.equals("2714465160100002")) {
                return new LensPreset(0.5440f, 0.5241f, 0.7194f, 0.9593f);
            } else if (cameraId.equals("2614465150100001")) {
                return new LensPreset(0.5102f, 0.5012f, 0.7185f, 0.958f);
            } else if (cameraId.equals("2214463550100005")) {
                return new LensPreset(0.5148f, 0.5321f, 0.7056f, 0.9407f);
            } else if (cameraId.equals("2414465250100003")) {
                return new LensPreset(0.4903f, 0.4981f, 0.7167f, 0.9556f);
            } else if (cameraId.equals("2414465250100004")) {
                return new LensPreset(0.5278f, 0.4944f, 0.725f, 0.9667f);
            } else if (cameraId.equals("2614465150100002")) {
                return new LensPreset(0.4986f, 0.5130f, 0.7167f, 0.9556f);
            } else if (cameraId.equals("2214463550100001")) {
                return new LensPreset(0.5109f, 0.4938f, 0.7188f, 0.9583f);
            } else if (cameraId.equals("2214463550100002")) {
                return new LensPreset(0.5021f, 0.4972f, 0.6375f, 0.85f);
            }
        }
        return new LensPreset(0.5f, 0.5f, 1.0f, 1.0f);
    }

    /**
     * Changes its arguments instead of returning a result. With no defaultVideo nothing changes.
     * With only defaultVideo, that object gets the constant defaults. With both, video is
     * defaulted first, then each non-positive field of defaultVideo is copied from video. Example:
     * video.dx 0 and defaultVideo.dx -1 end as 1.0 and 1.0.
     */
    public static void fixVideoParam(NvCameraChannelParamVideo video, NvCameraChannelParamVideo defaultVideo) {
        if (defaultVideo == null) { // keep the origin video
            return;
        } else if (video == null) {
            fixVideoParamByDefault(defaultVideo);
        } else {
            fixVideoParamByDefault(video);
            if (defaultVideo.dx <= 0) {
                defaultVideo.dx = video.dx;
            }
            if (defaultVideo.dy <= 0) {
                defaultVideo.dy = video.dy;
            }
            if (defaultVideo.ppx <= 0) {
                defaultVideo.ppx = video.ppx;
            }
            if (defaultVideo.ppy <= 0) {
                defaultVideo.ppy = video.ppy;
            }
        }
    }

    /**
     * Only dx, dy, ppx and ppy are touched, and a null argument is ignored.
     */
    public static void fixVideoParamByDefault(NvCameraChannelParamVideo video) {
        if (video == null) return;
        if (video.dx <= 0) {
            video.dx = DEFAULT_DX;
        }
        if (video.dy <= 0) {
            video.dy = DEFAULT_DY;
        }
        if (video.ppx <= 0) {
            video.ppx = DEFAULT_PPX;
        }
        if (video.ppy <= 0) {
            video.ppy = DEFAULT_PPY;
        }
    }
}
