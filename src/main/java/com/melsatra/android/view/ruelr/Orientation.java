/*
 * Ruler direction with an integer code; parse maps every code except VERTICAL's 2 to HORIZONTAL.
 */
package com.melsatra.android.view.ruelr;

public enum Orientation {
  HORIZONTAL(1),
  VERTICAL(2);

  final int code;

  Orientation(int code) {
    this.code = code;
  }

  public static Orientation parse(int code) {
    if(code == VERTICAL.code) {
      return VERTICAL;
    }
    return HORIZONTAL;
  }
}
