/*
 * Names an audio codec with its sample rate and prints it as name/rate, so AAC_16K shows as
 * aac/16000.
 */
package com.melsatra.client.packet.camera.auth;

import java.util.Locale;

public class AudioCodec {
  
  public static final AudioCodec AAC_8K = new AudioCodec("aac", 8000);
  public static final AudioCodec AAC_16K = new AudioCodec("aac", 16000);
  public static final AudioCodec PCM_U8K = new AudioCodec("pcmu", 8000);
  
  public final int sampleRate;
  public final String name;
  
  public AudioCodec(final String name, final int sampleRate) {
    this.name = name;
    this.sampleRate = sampleRate;
  }
  
  @Override
  public String toString() {
    return String.format(Locale.ENGLISH, "%s/%d", name, sampleRate);
  }
}
