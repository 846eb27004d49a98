package com.melsatra.android.view.ruelr;

/**
 * Calibration type can be set to one of the type
 * <code>Short</code><br/>
 * <code>Middle</code><br/>
 * <code>Long</code>
 */
public enum CalibrationType {
  /**
   * The shortest model. The most common type in the ruler
   */
  SHORT(1),
  /**
   * Medium length.
   */
  MIDDLE(2),
  /**
   * The longest model. The unique type of a unit in ruler.
   */
  LONG(3);

  final int code;

  CalibrationType(int code) {
    this.code = code;
  }

  /**
   * Unknown codes fall back to SHORT, so a bad attribute value still yields the most common tick.
   */
  public static CalibrationType parse(int code) {
    for (CalibrationType t : values()) {
      if (t.code == code) {
        return t;
      }
    }
    return SHORT;
  }
}
