/*
 * Reflection helpers that turn declared Java types into usable objects and probe how a method
 * changes an object. createCollection and createMap choose a concrete container for a declared
 * collection or map type, stripping generic arguments through getRawClass or the raw type.
 * getCollectionItemType finds the element type such a container should hold. getAllFields gathers
 * declared fields along a class hierarchy, and invokeMethodWithPrivateField sets a private field,
 * calls a method and checks both the result and the field's final value.
 */
package com.melsatra.client.utils;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectUtils {

    private static final Logger LOG = LoggerFactory.getLogger(ReflectUtils.class.getSimpleName());

    /**
     * Branch order matters because isAssignableFrom asks whether the declared type is a supertype
     * of each candidate. So Set or Iterable become HashSet, SortedSet skips the two hash sets and
     * becomes TreeSet, and List becomes ArrayList.
     */
    @SuppressWarnings("rawtypes")
    public static Collection createCollection(Type type) {
        Class<?> rawClass = getRawClass(type);

        Collection list;
        if (rawClass == AbstractCollection.class || rawClass == Collection.class) {
            list = new ArrayList();
        } else if (rawClass.isAssignableFrom(HashSet.class)) {
            list = new HashSet();
        } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
            list = new LinkedHashSet();
        } else if (rawClass.isAssignableFrom(TreeSet.class)) {
            list = new TreeSet();
        } else if (rawClass.isAssignableFrom(ArrayList.class)) {
            list = new ArrayList();
        } else if (rawClass.isAssignableFrom(EnumSet.class)) {
            // EnumSet has no public constructor, so the enum class is taken from the first type
            // argument.
            Type itemType;
            if (type instanceof ParameterizedType) {
                itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                itemType = Object.class;
            }

            list = EnumSet.noneOf((Class<Enum>) itemType);
        } else {
            try {
                // Any other concrete type needs a public no-argument constructor; a failure is
                // reported as a fastjson JSONException naming the class.
                list = (Collection) rawClass.newInstance();
            } catch (Exception e) {
                throw new JSONException("create instane error, class " + rawClass.getName());
            }
        }

        return list;
    }

    /**
     * Walks up from sourceClass, collecting each class's own fields of every access level and
     * stopping before finalClass. For C extends B extends A with finalClass A, C's fields come
     * first, then B's, and A's are left out. A sourceClass that is not a subtype of finalClass
     * yields an empty list.
     */
    public static List<Field> getAllFields(Class<?> sourceClass, Class<?> finalClass) {
        List<Field> fields = new ArrayList<>();
        Class<?> currentClass = sourceClass;
        while (currentClass != null && finalClass.isAssignableFrom(currentClass) && currentClass != finalClass) {
            fields.addAll(Arrays.asList(currentClass.getDeclaredFields()));
            currentClass = currentClass.getSuperclass();
        }
        return fields;
    }

    public static Class<?> getRawClass(Type type) {
        // Loops because getRawType returns a Type; wildcards, type variables and generic array
        // types are rejected with IllegalArgumentException.
        while (!(type instanceof Class)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }

        return (Class<?>) type;
    }

    /**
     * Types are compared by identity, so each known interface or class maps to a fixed
     * implementation: SortedMap to TreeMap, ConcurrentMap to ConcurrentHashMap, Map to HashMap.
     */
    @SuppressWarnings({ "rawtypes" })
    public static Map<?, ?> createMap(Type type) throws IllegalArgumentException {
        if (type == Properties.class) {
            return new Properties();
        } else if (type == Hashtable.class) {
            return new Hashtable();
        } else if (type == IdentityHashMap.class) {
            return new IdentityHashMap();
        } else if (type != SortedMap.class && type != TreeMap.class) {
            if (type != ConcurrentMap.class && type != ConcurrentHashMap.class) {
                if (type != Map.class && type != HashMap.class) {
                    if (type == LinkedHashMap.class) {
                        return new LinkedHashMap();
                    } else if (type instanceof ParameterizedType) {
                        ParameterizedType parameterizedType = (ParameterizedType) type;
                        Type rawType = parameterizedType.getRawType();
                        if (EnumMap.class.equals(rawType)) {
                            Type[] actualArgs = parameterizedType.getActualTypeArguments();
                            // EnumMap needs its key enum class, which is taken from the first type
                            // argument.
                            return new EnumMap((Class) actualArgs[0]);
                        } else {
                            // Other generic types recurse on their raw type, so Map<String,
                            // Integer> resolves to Map and then to HashMap.
                            return createMap(rawType);
                        }
                    } else {
                        Class<?> clazz = (Class) type;
                        // Interfaces with no mapping above, such as NavigableMap, cannot be
                        // instantiated and are rejected.
                        if (clazz.isInterface()) {
                            throw new IllegalArgumentException("unsupport type " + type);
                        } else {
                            try {
                                return (Map) clazz.newInstance();
                            } catch (Exception e) {
                                throw new IllegalArgumentException("unsupport type " + type, e);
                            }
                        }
                    }
                } else {
                    return new HashMap();
                }
            } else {
                return new ConcurrentHashMap();
            }
        } else {
            return new TreeMap();
        }
    }

    public static Type getCollectionItemType(Type fieldType) {
        Type itemType = null;
        if (fieldType instanceof ParameterizedType) {
            itemType = ((ParameterizedType) fieldType).getActualTypeArguments()[0];
            // A bounded wildcard is replaced by its bound, so List<? extends Number> gives Number,
            // and an unbounded ? gives Object.
            if (itemType instanceof WildcardType) {
                WildcardType wildcardType = (WildcardType) itemType;
                Type[] upperBounds = wildcardType.getUpperBounds();
                if (upperBounds.length == 1) {
                    itemType = upperBounds[0];
                }
            }
        } else if (fieldType instanceof Class) {
            Class<?> clazz = (Class<?>) fieldType;
            // For an application class, the element type comes from its generic superclass: Names
            // extends ArrayList<String> recurses on ArrayList<String> and yields String. java.*
            // classes stop the search, as do interfaces, whose generic superclass is null.
            if (!clazz.getName().startsWith("java.")) {
                Type superClass = clazz.getGenericSuperclass();
                itemType = getCollectionItemType(superClass);
            }
        }

        if (itemType == null) {
            itemType = Object.class;
        }

        return itemType;
    }

    public static boolean invokeMethodWithPrivateField(Object function, String privateFieldName,
                                                       Object fieldInitVal, Object fieldLastValue, Object result,
                                                       Method method, Object... params) {
        // Any missing required argument makes the probe return false instead of throwing.
        if (function == null ||
            method == null ||
            StringUtils.isNullOrEmpty(privateFieldName) ||
            fieldInitVal == null ||
            fieldLastValue == null) {

            return false;
        }

        try {
            // Only the runtime class's own fields are searched, not inherited ones.
            Field field = function.getClass().getDeclaredField(privateFieldName);

            field.setAccessible(true);

            //set our control data
            field.set(function, fieldInitVal);

            Object obj = method.invoke(function, params);

            // Two nulls count as a match; otherwise the expected result's equals decides.
            boolean retureValueTestPass = (result == null && obj == null) || (result != null && result.equals(obj));

            Object value = field.get(function);

            boolean fieldTestPass = (value == null && fieldLastValue == null) ||
                                    (value != null && value.equals(fieldLastValue));

            return retureValueTestPass && fieldTestPass;

        } catch (IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            // Only these reflection failures are logged and turned into false; other runtime
            // exceptions, such as IllegalArgumentException for mismatched params, propagate.
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        return false;
    }

    public static String getSimpleClassName(Object obj) {
        // Anonymous classes have an empty simple name, so they produce an empty string.
        return obj == null ? "null" : obj.getClass().getSimpleName();
    }
}
