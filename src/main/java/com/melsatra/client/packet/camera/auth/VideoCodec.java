/*
 * Names a video codec with a rate and prints it as name/rate, so H264 shows as h.264/90000.
 */
package com.melsatra.client.packet.camera.auth;

import java.util.Locale;

public class VideoCodec {
  
  public static final VideoCodec H264 = new VideoCodec("h.264", 90_000);
  public static final VideoCodec H265 = new VideoCodec("h.265", 90_000);
  
  public String name;
  public final int rate;
  
  public VideoCodec(final String name, final int rate) {
    this.name = name;
    this.rate = rate;
  }
  
  @Override
  public String toString() {
    return String.format(Locale.ENGLISH, "%s/%d", name, rate);
  }
}
