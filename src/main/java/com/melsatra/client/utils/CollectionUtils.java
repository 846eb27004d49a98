/*
 * Turns arrays and collections into lists of one element type. Only elements assignable to the
 * given class are kept, and nested collections are flattened recursively. Null or empty input
 * yields an immutable empty list.
 */
package com.melsatra.client.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

  public static <T> List<T> convert(Class<T> clazz, Object... objects) {
    return objects == null || objects.length == 0 ? Collections.<T>emptyList() : convert(clazz,
        Arrays.asList(objects));
  }

  /**
   * Convert all matched objects to list whose type is parameter clazz.
   *
   * @param clazz type
   * @param objects convert source
   * @return list
   */
  public static <T> List<T> convert(Class<T> clazz, Collection<Object> objects) {
    if (objects == null || objects.isEmpty()) {
      return Collections.emptyList();
    }

    List<T> array = new ArrayList<>();
    for (Object obj : objects) {
      // The class check runs before the Collection check, so with clazz Collection.class a nested
      // list is kept whole rather than flattened. With clazz String, the input ["a", 1, ["b"]]
      // gives ["a", "b"].
      if (clazz.isAssignableFrom(obj.getClass())) {
        array.add((T) obj);
        continue;
      }
      if (obj instanceof Collection) {
        array.addAll(convert(clazz, (Collection) obj));
      }
    }
    return array;
  }

  public static <T> List<T> toList(T[] objects) {
    // Arrays.asList is fixed-size and backed by the array, so writes to the array show through the
    // list, and add or remove throws.
    return objects == null || objects.length == 0 ? Collections.<T>emptyList() : Arrays.asList(objects);
  }
}
