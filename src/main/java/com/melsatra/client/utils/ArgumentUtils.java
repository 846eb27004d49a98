/*
 * Argument guards that return quietly when a check passes. On failure they throw
 * IllegalArgumentException with a message built from the given name. The int and long overloads
 * apply the same bounds.
 */
package com.melsatra.client.utils;

public class ArgumentUtils {
  public static void required(boolean condition, String exception) {
    if (!condition) {
      throw new IllegalArgumentException(exception);
    }
  }

  public static void checkStringNotEmpty(String var, String name) {
    // An empty string fails as well as null, with the same "is null" message.
    if (StringUtils.isNullOrEmpty(var)) {
      throw new IllegalArgumentException(name+" is null");
    }
  }

  public static void checkObjNotNull(Object obj, String name) {
    if (obj == null) {
      throw new IllegalArgumentException(name+" is null");
    }
  }

  public static void checkIDNotZero(long id, String name) {
    if (id == 0) {
      throw new IllegalArgumentException(name+" is 0");
    }
  }

  public static void checkTimePeriod(long startTime, long endTime) {
    // Equal times pass, so start 10 with end 10 is accepted; only an end strictly before the start
    // throws.
    if (endTime < startTime) {
      throw new IllegalArgumentException("endTime must latter than startTime");
    }
  }

  public static void checkNumberGtZero(int num, String name) {
    if (num <= 0) {
      throw new IllegalArgumentException(name+" not greater than 0");
    }
  }

  public static void checkNumberGtZero(long num, String name) {
    if (num <= 0) {
      throw new IllegalArgumentException(name+" not greater than 0");
    }
  }

  public static void checkNumberGeZero(int num, String name) {
    // Unlike checkNumberGtZero, zero passes here and only negative values throw.
    if (num < 0) {
      throw new IllegalArgumentException(name+" not greater than 0");
    }
  }

  public static void checkNumberGeZero(long num, String name) {
    if (num < 0) {
      throw new IllegalArgumentException(name+" not greater than 0");
    }
  }
}
