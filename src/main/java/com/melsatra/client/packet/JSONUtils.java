/*
 * Converts between org.json trees and Java values for the packet layer. The getters tolerate nulls
 * and return a caller default when the container, key or index is absent. The put helpers silently
 * skip null names and values. parseObject reads a reflected field's JSON value by dispatching on
 * its raw class to scalar, collection or map readers, and fillObject does the mirror write; both
 * reject enums, arrays and Throwable types. Maps travel as JSON arrays of one-key objects, and
 * NvIoTPacket collection elements are written with writeToTarget and read back by instantiating
 * the element class and calling readFromTarget.
 */
package com.melsatra.client.packet;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.utils.ReflectUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSONUtils {

    /**
     * The logger is named by the simple class name, not the fully qualified one.
     */
    private final static Logger LOG = LoggerFactory.getLogger(JSONUtils.class.getSimpleName());

    /**
     * Each of these is created once when the class loads, and the accessors below return the same
     * object on every call rather than a fresh one.
     */
    private static final JSONObject EMPTY_OBJECT = new JSONObject();
    private static final JSONArray  EMPTY_ARRAY = new JSONArray();

    /**
     * Exception text for a value whose type none of the parse branches accept.
     */
    private static final String THROWS_SUPPORT_MESSAGE = "Only boolean/int/long/double/String, Collection<ABOVE>, MAP<String, ABOVE>, NvIoTShadowPacket supported!";


    public static JSONObject emptyJSONObject() {
        return EMPTY_OBJECT;
    }

    public static JSONArray emptyJSONArray() {
        return EMPTY_ARRAY;
    }

    /**
     * org.json's isNull is true both for a missing key and for an explicit JSON null, so either
     * makes the pair invalid; a null object or a null or empty key does too.
     */
    public static boolean isInvalid(JSONObject jsonObj, String key) {
        return null == jsonObj ||
                StringUtils.isNullOrEmpty(key) ||
                jsonObj.isNull(key);
    }

    /**
     * Exact negation of isInvalid, short-circuited so that isNull never runs on a null object or
     * an empty key.
     */
    public static boolean isValid(JSONObject jsonObj, String key) {
        return null != jsonObj &&
                StringUtils.isNotEmpty(key) &&
                !jsonObj.isNull(key);
    }

    /**
     * Does nothing if any argument is null, so a null value leaves the key absent rather than
     * writing JSON null.
     */
    public static void put(JSONObject jsonObj, String name, Object value) throws JSONException {
        if (null != jsonObj && null != name && null != value) {
            jsonObj.put(name, value);
        }
    }

    public static void put(JSONArray array, Object object) {
        // Null arrays and null elements are skipped, so each null source element leaves no slot in
        // the array.
        if (null != array && null != object) {
            if (object instanceof NvIoTPacket) {
                // Packets are stored in serialized form; if serializing throws, an empty object is
                // stored instead, so later elements keep their positions.
                try {
                    array.put(((NvIoTPacket) object).writeToTarget());
                } catch (JSONException e) {
                    array.put(emptyJSONObject());
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            } else {
                array.put(object);
            }
        }
    }

    /**
     * Each short overload delegates with a default of null, 0 or false. The full overloads return
     * that default for a null container, a null or empty key, or an out-of-range index, but a
     * present value of the wrong type still makes org.json throw JSONException.
     */
    public static JSONArray getJSONArray(JSONArray array, int index) throws JSONException {
        return getJSONArray(array, index, null);
    }

    public static JSONArray getJSONArray(JSONArray array, int index, JSONArray defValue) throws JSONException {
        if (null == array) {
            return defValue;
        }

        if (index < 0 || index >= array.length()) {
            return defValue;
        }

        return array.getJSONArray(index);
    }

    public static JSONArray getJSONArray(JSONObject jsonObj, String name) throws JSONException {
        return getJSONArray(jsonObj, name, null);

    }

    public static JSONArray getJSONArray(JSONObject jsonObj, String name, JSONArray defValue) throws JSONException {
        if (null == jsonObj) {
            return defValue;
        }

        if (StringUtils.isNullOrEmpty(name)) {
            return defValue;
        }

        // has is true even when the key holds JSON null, and in that case getJSONArray throws
        // rather than returning the default.
        if (jsonObj.has(name)) {
            return jsonObj.getJSONArray(name);
        }

        return defValue;
    }

    public static JSONObject getJSONObject(JSONArray array, int index) throws JSONException {
        return getJSONObject(array, index, null);
    }

    public static JSONObject getJSONObject(JSONArray array, int index, JSONObject defValue) throws JSONException {
        if (null == array) {
            return defValue;
        }

        if (index < 0 || index >= array.length()) {
            return defValue;
        }

        // Unlike the array getter above, a JSON null slot yields the default here instead of an
        // exception, which lets parseMap and parseCollectionItem skip null elements.
        if (array.isNull(index)) {
            return defValue;
        }

        return array.getJSONObject(index);
    }

    public static JSONObject getJSONObject(JSONObject jsonObj, String name) throws JSONException {
        return getJSONObject(jsonObj, name, null);
    }

    public static JSONObject getJSONObject(JSONObject jsonObj, String name, JSONObject defValue) throws JSONException {
        if (null == jsonObj) {
            return defValue;
        }

        if (StringUtils.isNullOrEmpty(name)) {
            return defValue;
        }

        if (jsonObj.has(name)) {
            return jsonObj.getJSONObject(name);
        }

        return defValue;
    }

    public static String getString(JSONArray array, int index) throws JSONException {
        return getString(array, index, null);
    }

    public static String getString(JSONArray array, int index, String defValue) throws JSONException {
        if (null == array) {
            return defValue;
        }

        if (index < 0 || index >= array.length()) {
            return defValue;
        }

        return array.getString(index);
    }

    public static String getString(JSONObject jsonObj, String name) throws JSONException {
        return getString(jsonObj, name, null);
    }

    public static String getString(JSONObject jsonObj, String name, String defValue) throws JSONException {
        if (null == jsonObj) {
            return defValue;
        }

        if (StringUtils.isNullOrEmpty(name)) {
            return defValue;
        }

        if (jsonObj.has(name)) {
            return jsonObj.getString(name);
        }

        return defValue;
    }

    public static long getLong(JSONArray array, int index) throws JSONException {
        return getLong(array, index, 0);
    }

    /**
     * The default is an int, widened to long on return; for example getLong(null, 0, 5) returns
     * 5L.
     */
    public static long getLong(JSONArray array, int index, int defValue) throws JSONException {
        if (null == array) {
            return defValue;
        }

        if (index < 0 || index >= array.length()) {
            return defValue;
        }

        return array.getLong(index);
    }

    public static long getLong(JSONObject jsonObj, String name) throws JSONException {
        return getLong(jsonObj, name, 0);
    }
    public static long getLong(JSONObject jsonObj, String name, long defValue) throws JSONException {
        if (null == jsonObj) {
            return defValue;
        }

        if (StringUtils.isNullOrEmpty(name)) {
            return defValue;
        }

        if (jsonObj.has(name)) {
            return jsonObj.getLong(name);
        }

        return defValue;
    }

    public static double getDouble(JSONArray array, int index) throws JSONException {
        return getDouble(array, index, 0);
    }

    public static double getDouble(JSONArray array, int index, int defValue) throws JSONException {
        if (null == array) {
            return defValue;
        }

        if (index < 0 || index >= array.length()) {
            return defValue;
        }

        return array.getDouble(index);
    }

    public static double getDouble(JSONObject jsonObj, String name) throws JSONException {
        return getDouble(jsonObj, name, 0);
    }

    public static double getDouble(JSONObject jsonObj, String name, double defValue) throws JSONException {
        if (null == jsonObj) {
            return defValue;
        }

        if (StringUtils.isNullOrEmpty(name)) {
            return defValue;
        }

        if (jsonObj.has(name)) {
            return jsonObj.getDouble(name);
        }

        return defValue;
    }

    public static int getInt(JSONArray array, int index) throws JSONException {
        return getInt(array, index, 0);
    }

    public static int getInt(JSONArray array, int index, int defValue) throws JSONException {
        if (null == array) {
            return defValue;
        }

        if (index < 0 || index >= array.length()) {
            return defValue;
        }

        return array.getInt(index);
    }

    public static int getInt(JSONObject jsonObj, String name) throws JSONException {
        return getInt(jsonObj, name, 0);
    }

    public static int getInt(JSONObject jsonObj, String name, int defValue) throws JSONException {
        if (null == jsonObj) {
            return defValue;
        }

        if (StringUtils.isNullOrEmpty(name)) {
            return defValue;
        }

        if (jsonObj.has(name)) {
            return jsonObj.getInt(name);
        }

        return defValue;
    }

    public static boolean getBoolean(JSONArray array, int index) throws JSONException {
        return getBoolean(array, index, false);
    }

    public static boolean getBoolean(JSONArray array, int index, boolean defValue) throws JSONException {
        if (null == array) {
            return defValue;
        }

        if (index < 0 || index >= array.length()) {
            return defValue;
        }

        return array.getBoolean(index);
    }

    public static boolean getBoolean(JSONObject jsonObj, String name) throws JSONException {
        return getBoolean(jsonObj, name, false);
    }

    public static boolean getBoolean(JSONObject jsonObj, String name, boolean defValue) throws JSONException {
        if (null == jsonObj) {
            return defValue;
        }

        if (StringUtils.isNullOrEmpty(name)) {
            return defValue;
        }

        if (jsonObj.has(name)) {
            return jsonObj.getBoolean(name);
        }

        return defValue;
    }

    /**
     * Deep merge: every key of srcJson is written into destJson, overwriting scalars, while a
     * nested object is merged recursively into an existing nested object under the same key.
     * Example: src {"a":{"x":1},"b":2} into dest {"a":{"y":3}} gives {"a":{"y":3,"x":1},"b":2}.
     */
    public static void copy(JSONObject srcJson, JSONObject destJson) {
        if (null == srcJson || null == destJson) {
            throw new IllegalArgumentException("Copy failed with null argument!");
        }

        Iterator<String> it = srcJson.keys();
        // Guards against keys() returning null; nothing is copied in that case.
        if (null == it) {
            LOG.warn("No content to be copied!");
            return;
        }

        Object obj = null;
        while(it.hasNext()) {
            final String key = it.next();
            // Each key has its own try block, so a failing key is logged and skipped without
            // stopping the rest.
            try {
                obj = srcJson.get(key);
                if(obj instanceof JSONObject) {
                    // If the destination holds a non-object under this key, getJSONObject throws
                    // and the catch below leaves that key unchanged.
                    JSONObject innerDestJson = getJSONObject(destJson, key);
                    if(null == innerDestJson) {
                        put(destJson, key, obj);
                    } else {
                        // Recursion goes deeper only where both sides hold an object, so its depth
                        // is bounded by the source's nesting.
                        copy((JSONObject) obj, innerDestJson);
                    }
                }
                else {
                    put(destJson, key, obj);
                }
            } catch (Exception e) {
                LOG.error("copy {} failed: {}", key, Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * True only when the code of every non-null key is present in jsonObj. Null entries are
     * skipped, but a null object or a null or empty key array gives false.
     */
    public static boolean containKeys(JSONObject jsonObj, ENvIoTKeys[] expectedKeys) {
        if (null == jsonObj) {
            LOG.warn("failed without JSON object!");
            return false;
        }

        if (null == expectedKeys || 0 == expectedKeys.length) {
            LOG.warn("failed without any expected key!");
            return false;
        }

        for (ENvIoTKeys key : expectedKeys) {
            if (null == key) {
                LOG.warn("ignore null key!");
                continue;
            }

            // has counts a key holding JSON null as present.
            if (!jsonObj.has(key.getCode())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads the JSON value under name for a reflected field, using the field's generic type so
     * that collection element types and map value types are known. The result is cast, unchecked,
     * to whatever type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
	public static <T> T parseObject(final JSONObject jsonObj, final String name, final Field field) throws JSONException {
        final Type fieldType = field.getGenericType();
        final Class<?> fieldClass = ReflectUtils.getRawClass(fieldType);
        return (T) parseObject(jsonObj, name, fieldType, fieldClass);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
	private static <T> T parseObject(final JSONObject jsonObj, final String name,
                                     final Type fieldType, final Class<?> fieldClass) throws JSONException
    {
        // NOTE: only support basic types of parents: boolean/int/long/double/String, Collection<ABOVE>, MAP<String, ABOVE>
        if (fieldClass.isEnum()) {
            throw new IllegalArgumentException("TODO: enum not supported yet!");
        }

        if (fieldClass.isArray()) {
            throw new IllegalArgumentException("TODO: Array not supported yet!");
        }

        // Collections are tested before Map and simple types, and Throwable is rejected only after
        // those. The exact-class test is followed by a general Collection test, so any other
        // Collection implementation also goes to parseCollection.
        if (Set.class == fieldClass ||
                HashSet.class == fieldClass ||
                Collection.class == fieldClass ||
                List.class == fieldClass ||
                ArrayList.class == fieldClass) {

            return (T) parseCollection(jsonObj, name, fieldType);
        }

        if (Collection.class.isAssignableFrom(fieldClass)) {
            return (T) parseCollection(jsonObj, name, fieldType);
        }

        // Map
        if (Map.class.isAssignableFrom(fieldClass)) {
            // Map fields are read from the array-of-one-key-objects form that generate(Map)
            // writes.
            return parseMap(jsonObj, name, fieldType);
        }

        if (Throwable.class.isAssignableFrom(fieldClass)) {
            throw new IllegalArgumentException("TODO: Throwable not supported yet!");
        }

        // Anything else must be a primitive or boxed int, long, double or boolean, or a String;
        // otherwise parseSimpleObject throws IllegalArgumentException.
        return (T) parseSimpleObject(jsonObj, name, fieldClass);
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fillObject(JSONObject jsonObj, final String name, final Object value, final Type fieldType) throws JSONException
    {
        // Resolves the raw class of a possibly parameterized type and delegates, since only the
        // raw class matters when writing.
        fillObject(jsonObj, name, value, ReflectUtils.getRawClass(fieldType));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fillObject(final JSONObject jsonObj, final String name, final Object value, final Class<?> fieldClass) throws JSONException
    {
        // NOTE: only support basic types of parents: boolean/int/long/double/String, Collection<ABOVE>, MAP<String, ABOVE>
        if (fieldClass.isEnum()) {
            throw new IllegalArgumentException("TODO: enum not supported yet!");
        }

        if (fieldClass.isArray()) {
            throw new IllegalArgumentException("TODO: Array not supported yet!");
        }

        // Mirrors the dispatch in parseObject, so a field written here is read back through the
        // matching branch.
        if (Set.class == fieldClass ||
                HashSet.class == fieldClass ||
                Collection.class == fieldClass ||
                List.class == fieldClass ||
                ArrayList.class == fieldClass)
        {
            // A null collection writes nothing and leaves the key absent; parseCollection then
            // yields an empty container.
            if (null != value) putACollection(jsonObj, name, (Collection) value);
            return;
        }

        if (Collection.class.isAssignableFrom(fieldClass)) {
            if (null != value) putACollection(jsonObj, name, (Collection) value);
            return;
        }

        // Map
        if (Map.class.isAssignableFrom(fieldClass)) {
            // A null map also writes nothing, and parseMap turns the missing key into an empty
            // map.
            if (null != value) putAMap(jsonObj, name, (Map) value);
            return;
        }

        if (Throwable.class.isAssignableFrom(fieldClass)) {
            throw new IllegalArgumentException("TODO: Throwable not supported yet!");
        }

        // Scalars and all other values go through put, which also omits nulls; unlike parseObject,
        // no scalar type check happens here.
        put(jsonObj, name, value);
    }

    /**
     * value must be non-null, as the fillObject callers ensure; an empty collection writes the
     * shared array from emptyJSONArray.
     */
    public static void putACollection(final JSONObject jsonObject, final String name, final Collection value) throws JSONException {
        if(value.isEmpty())
            put(jsonObject, name, JSONUtils.emptyJSONArray());
        else
            put(jsonObject, name, generate(value));
    }

    /**
     * Maps are written as JSON arrays too, so an empty map becomes [] just like an empty
     * collection.
     */
    public static void putAMap(final JSONObject jsonObject, final String name, final Map value) throws JSONException {
        if(value.isEmpty())
            put(jsonObject, name, JSONUtils.emptyJSONArray());
        else
            put(jsonObject, name, generate(value));
    }

    /**
     * Builds a new array in iteration order. Null elements are skipped, a packet that fails to
     * serialize becomes an empty object, and any other exception drops that element after logging.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static JSONArray generate(final Collection<?> collection) {
        JSONArray array = new JSONArray();
        for(Object obj : collection){
            try {
                put(array, obj);
            } catch (Exception e) {
                LOG.error("{}", Throwables.getStackTraceAsString(e));
            }
        }

        return array;
    }

    /**
     * Encodes each entry as its own one-key object, in the map's iteration order; for example
     * {a=1, b=true} becomes [{"a":1},{"b":true}], which parseMap reads back.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static JSONArray generate(final Map<?, ?> map) {
        JSONArray array = new JSONArray();
        for(Map.Entry<?, ?> entry : map.entrySet()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // A non-String key fails this cast, so the entry is logged and skipped. A null
                // value makes put write nothing, which leaves an empty object in the array.
                put(jsonObject, (String)entry.getKey(), entry.getValue());
                put(array, jsonObject);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }

        return array;
    }

    /**
     * A missing key yields the getter default, so an absent int or Integer field reads as 0, a
     * boolean as false and a String as null, rather than failing.
     */
    @SuppressWarnings("unchecked")
	private static <T> T parseSimpleObject(final JSONObject jsonObj, final String name, final Class<?> fieldClass)
            throws JSONException
    {
        if(int.class == fieldClass || Integer.class == fieldClass) {
            return (T) Integer.valueOf(getInt(jsonObj, name));
        }

        if(String.class == fieldClass) {
            return (T) getString(jsonObj, name);
        }

        if(long.class == fieldClass || Long.class == fieldClass) {
            return (T) Long.valueOf(getLong(jsonObj, name));
        }

        if(double.class == fieldClass || Double.class == fieldClass) {
            return (T) Double.valueOf(getDouble(jsonObj, name));
        }

        if(boolean.class == fieldClass || Boolean.class == fieldClass) {
            return (T) Boolean.valueOf(getBoolean(jsonObj, name));
        }

        throw new IllegalArgumentException(THROWS_SUPPORT_MESSAGE);
    }

    /**
     * Creates the container for the field type through ReflectUtils and fills it index by index; a
     * missing key or an empty array returns that empty container, not null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
	private static Collection parseCollection(
            final JSONObject jsonObj, final String name, final Type fieldType)
            throws JSONException
    {
        // create an empty container
        Collection container = ReflectUtils.createCollection(fieldType);
        // get the JSONArray from the jsonObject.
        JSONArray array = getJSONArray(jsonObj, name);
        if (null != array && 0 != array.length()) {
            // get the item class of the collection
            final Type itemType = ReflectUtils.getCollectionItemType(fieldType);
            // parseCollectionItem needs the raw class for its NvIoTPacket check and for
            // instantiation, while the full item type selects the scalar reader.
            final Class<?> itemClass = ReflectUtils.getRawClass(itemType);

            final int size = array.length();
            for (int i = 0; i < size; i++) {
                parseCollectionItem(container, array, name, itemType, itemClass, i);
            }
        }

        return container;
    }

    /**
     * Reads the form written by generate(Map): a JSON array of one-key objects. Example:
     * [{"a":1},{"b":2}] read into Map<String,Integer> gives {a=1, b=2}.
     */
    @SuppressWarnings("unchecked")
	public static <T> T parseMap(final JSONObject jsonObj, final String name, final Type fieldType)
            throws JSONException
    {
        // create an empty map
        Map container = ReflectUtils.createMap(fieldType);
        // get the JSONArray from the jsonObject.
        JSONArray array = getJSONArray(jsonObj, name);
        // The field must be parameterized with String keys; a raw Map or any other key type throws
        // IllegalStateException, even when the JSON holds no array.
        if (!(fieldType instanceof ParameterizedType)) {
            throw new IllegalStateException("TODO; only support Map<String, ?>");
        }
        final Type keyType = ((ParameterizedType) fieldType).getActualTypeArguments()[0];
        final Type valueType = ((ParameterizedType) fieldType).getActualTypeArguments()[1];
        // check key type
        if (String.class != keyType) {
            throw new IllegalStateException("TODO; only support Map<String, ?>");
        }

        // A missing array gives size 0 and so an empty map.
        final int size = null == array ? 0 : array.length();
        for (int i = 0; i < size; i++) {
            // A JSON null element comes back as null and is skipped; a non-object element makes
            // getJSONObject throw.
            JSONObject item = getJSONObject(array, i);
            if(item == null) {
                continue;
            }

            String key = null;
            Iterator<String> iterator = item.keys();
            // Only the first key the object yields is used, so extra keys in the same object are
            // ignored; an empty object leaves key null and is skipped below.
            if(iterator.hasNext()) {
                key = iterator.next();
            }

            if(StringUtils.isNullOrEmpty(key)) {
                continue;
            }

            // With a standard Map, a key repeated in a later object replaces the earlier value.
            parseMapItem(container, item, valueType, key);
        }

        return (T) container;
    }

    /**
     * Picks the reader by comparing the value Type directly with the scalar classes. Type
     * arguments are never primitive, so only the boxed classes and String can match here; nested
     * collections, maps or packets as values throw.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
	private static void parseMapItem(final Map container, final JSONObject item,
                                     final Type valueType, final String key) throws JSONException
    {
        if(int.class == valueType || Integer.class == valueType) {
            container.put(key, getInt(item, key));
            return;
        }

        if(String.class == valueType) {
            container.put(key, getString(item, key));
            return;
        }

        if(long.class == valueType || Long.class == valueType) {
            container.put(key, getLong(item, key));
            return;
        }

        if(double.class == valueType || Double.class == valueType) {
            container.put(key, getDouble(item, key));
            return;
        }

        if(boolean.class == valueType || Boolean.class == valueType) {
            container.put(key, getBoolean(item, key));
            return;
        }

        throw new IllegalArgumentException(THROWS_SUPPORT_MESSAGE);
    }

    /**
     * Scalar element types are read straight from the array slot. Any other element type must be
     * an NvIoTPacket class, and its slot must hold a JSON object. Example: [{...}, null, {...}]
     * read into a list of a packet class yields two packets, with the null slot logged at debug
     * level and skipped.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
	private static void parseCollectionItem(final Collection container, final JSONArray array,
                                            final String name, final Type valueType,
                                            final Class<?> valueClass, final int index)
            throws JSONException
    {
        if(int.class == valueType || Integer.class == valueType) {
            container.add(getInt(array, index));
            return;
        }

        if(String.class == valueType) {
            container.add(getString(array, index));
            return;
        }

        if(long.class == valueType || Long.class == valueType) {
            container.add(getLong(array, index));
            return;
        }

        if(double.class == valueType || Double.class == valueType) {
            container.add(getDouble(array, index));
            return;
        }

        if(boolean.class == valueType || Boolean.class == valueType) {
            container.add(getBoolean(array, index));
            return;
        }

        JSONObject item = getJSONObject(array, index);
        if(null == item) {
            LOG.debug("array[{}] parse from field({}) to {} failed", index, name, valueClass.getSimpleName());
            return;
        }

        // Element classes that cannot be built from a JSON object are rejected with
        // IllegalArgumentException.
        if(!NvIoTPacket.class.isAssignableFrom(valueClass)) {
            throw new IllegalArgumentException(String.format("Failed with %s",
                    valueType.getClass().getSimpleName(), index, THROWS_SUPPORT_MESSAGE));
        }

        jsonToIoTPacket(container, item, name, valueClass, index);
    }


    /**
     * Adds the decoded packet to the container. Any failure, including a missing no-argument
     * constructor, is logged with the offending item, and that element is left out rather than
     * ending the whole collection.
     */
    @SuppressWarnings("rawtypes")
    private static void jsonToIoTPacket(final Collection container, final JSONObject item, final String name,
                                        final Class<?> valueClass, final int index)
    {
        try {
            container.add(jsonToIoTPacket(item, valueClass));
        } catch (Exception e) {
            LOG.error("array[{}] parse from field({}) to {} failed: {}, err: {}",
                    index, name, valueClass.getSimpleName(),
                    item.toString(), Throwables.getStackTraceAsString(e));
        }
    }

    private static NvIoTPacket jsonToIoTPacket(JSONObject jsonObj, final Class<?> valueClass)
            throws IllegalAccessException, InstantiationException, JSONException
    {
        // Class.newInstance needs an accessible no-argument constructor; the new packet then fills
        // its own fields from the object through readFromTarget.
        NvIoTPacket packet = (NvIoTPacket)valueClass.newInstance();

        packet.readFromTarget(jsonObj);

        return packet;
    }


}
