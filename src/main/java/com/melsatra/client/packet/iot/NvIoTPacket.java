/*
 * Maps packets to and from org.json objects by reflection. readFromTarget and writeToTarget
 * collect the declared fields of the runtime class, and of its superclasses up to but not
 * including NvIoTPacket unless warpSuperClassFields returns false, and act only on fields marked
 * INvIoTProperty. Each field is routed by its type and group: grouped-packet fields share the
 * parent object, nested packets sit under their own key, enums go through the overridable
 * readEnumValue and writeEnumValue, group properties live in a named sub-object, and other values
 * go to JSONUtils. A failure on one field is logged and the loop continues, so callers get a
 * partly filled result instead of an exception.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.utils.ReflectUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTPacket implements INvPacket<JSONObject, JSONException> {
    /**
     * Compile-time false, so every DEBUGGABLE block below is dead code until this is changed.
     */
    private static final boolean DEBUGGABLE = false;
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTPacket.class.getSimpleName());

    @Override
    public void readFromTarget(final JSONObject source) throws JSONException {
        final NvIoTPacket object = this;
        // Empty when the runtime class is NvIoTPacket itself, because getAllFields stops before
        // reaching that class.
        List<Field> fields = getAllFields(object, object.getClass());
        if (fields.isEmpty()) {
            return;
        }
        for (Field field : fields) {
            // The try sits inside the loop so one bad field is logged and skipped while the
            // remaining fields are still read.
            try {
                final INvIoTProperty property = field.getAnnotation(INvIoTProperty.class);
                if (property == null) {
                    continue;
                }
                // Write-only fields are skipped on input, and read-only fields are skipped on
                // output in writeToTarget.
                if (ENvIoTOperation.isWriteOnly(property.opt())) {//skip write-only field
                    continue;
                }
                fillPropertyFromSource(source, object, property, field);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        if (DEBUGGABLE) {
            LOG.debug("NvIoTPacket Object({}) parsed from: {}, result:{}", object.getClass().getSimpleName(), source, object);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        final NvIoTPacket object = this;
        // A new object on every call. Fields that are null or that fail to write are simply absent
        // from it.
        JSONObject dest = new JSONObject();
        List<Field> fields = getAllFields(object, object.getClass());
        if (fields.isEmpty()) {
            return dest;
        }
        for (Field field : fields) {
            try {
                final INvIoTProperty property = field.getAnnotation(INvIoTProperty.class);
                if (property == null|| ENvIoTOperation.isReadOnly(property.opt())) {//skip non-annotated and read-only fields
                    continue;
                }
                fillTarget(dest, object, property, field);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        if (DEBUGGABLE) {
            LOG.debug("NvIoTPacket Object({}) filled to: {}, value:{}", object.getClass().getSimpleName(), dest, object);
        }
        return dest;
    }
    /**
     * Matches the text against each constant's name() exactly and case-sensitively. For an enum
     * with constants A and B, "B" returns B, while "b", "" or null throw JSONException.
     */
    protected Enum<?> readEnumValue(Class<?> enumClass, String value) throws JSONException {
        final Enum<?>[] enums = ((Class<? extends Enum<?>>) enumClass).getEnumConstants();
        //check null
        if (StringUtils.isNullOrEmpty(value)) {
            throw new JSONException("parse enum " + enumClass.getName() + " error, value : " + value);
        }
        for (Enum<?> e : enums) {
            if (value.equals(e.name())) {
                return e;
            }
        }
        throw new JSONException("parse enum " + enumClass.getName() + " error, value : " + value);
    }
    /**
     * Treats the number as an ordinal. With three constants, 2 returns the third, while 3 or -1
     * throw JSONException.
     */
    protected Enum<?> readEnumValue(Class<?> enumClass, int value) throws JSONException {
        final Enum<?>[] enums = ((Class<? extends Enum<?>>) enumClass).getEnumConstants();
        if (value < 0 || value >= enums.length) {
            throw new JSONException("parse enum " + enumClass.getName() + " error, value : " + value);
        }
        return enums[value];

    }
    /**
     * Writes the ordinal, the counterpart of the int reader above. Reordering an enum's constants
     * therefore changes its values in the JSON.
     */
    protected Object writeEnumValue(Class<?> enumClass, Object enumValue) {
        return ((Enum<?>)enumValue).ordinal();
    }

    //private method
    private static boolean fillPropertyFromSource(
            final JSONObject jsonObj,
            final NvIoTPacket object,
            final INvIoTProperty property,
            final Field field) throws InstantiationException, IllegalAccessException, JSONException {
        final Class<?> fieldClass = field.getType();
        // Needed so private and protected fields can be set reflectively.
        field.setAccessible(true);
        // Checked before name and group, so a grouped-packet field's name and group settings have
        // no effect.
        if (NvIoTGroupedPacket.class.isAssignableFrom(fieldClass)) { //grouped fields
            return fillGroupObject(jsonObj, object, field, fieldClass);
        }

        final String name = property.name().getCode();
        final ENvIoTGroup group = property.group();
        // UNDEFINED means the field sits directly in jsonObj under its own name. Any other group
        // puts it inside a sub-object.
        if (group == ENvIoTGroup.UNDEFINED) {
            return fillNonGroupProperty(jsonObj, object, field, fieldClass, name);
        }
        return fillGroupProperty(jsonObj, object, group, field, fieldClass, name);
    }

    private static boolean fillTarget(
            final JSONObject jsonObj,
            final NvIoTPacket object,
            final INvIoTProperty property,
            final Field field) throws IllegalAccessException, JSONException, InstantiationException {
        final Class<?> fieldClass = field.getType();
        field.setAccessible(true);

        // Mirrors the read side: grouped packets are merged into jsonObj before name or group are
        // consulted.
        if (NvIoTGroupedPacket.class.isAssignableFrom(fieldClass)) { //grouped fields
            return setGroupProperty(jsonObj, object, field, fieldClass);
        }

        final String name = property.name().getCode();
        final ENvIoTGroup group = property.group();
        if (group == ENvIoTGroup.UNDEFINED) {
            return setNonGroupProperty(jsonObj, object, field, fieldClass, name);
        }
        return setGroupProperty(jsonObj, object, group, field, fieldClass, name);
    }

    private static boolean fillGroupObject(
            final JSONObject jsonObj,
            final Object object,
            final Field field,
            final Class<?> fieldClass
    ) throws InstantiationException, IllegalAccessException, JSONException {
        // Creates the field type with its no-arg constructor, replacing any current value. The new
        // packet then reads from the same parent JSON, not from a sub-key.
        final NvIoTGroupedPacket groupedObject = (NvIoTGroupedPacket) fieldClass.newInstance();
        field.set(object, groupedObject);
        groupedObject.readFromTarget(jsonObj);
        return true;
    }

    private static boolean setGroupProperty(
            final JSONObject jsonObj,
            final Object object,
            final Field field,
            final Class<?> fieldClass
    ) throws InstantiationException, IllegalAccessException, JSONException {
        // A null grouped field contributes nothing. Otherwise its own JSON keys are merged into
        // the parent through JSONUtils.copy.
        final Object value = field.get(object);
        if (null == value) {
            return false;
        }
        JSONUtils.copy(((NvIoTGroupedPacket)value).writeToTarget(), jsonObj);
        return true;
    }

    private static boolean fillSubObject(
            final JSONObject jsonObj,
            final Object object,
            final Field field,
            final Class<?> fieldClass,
            final String name
    ) throws JSONException, InstantiationException, IllegalAccessException {
        // The nested packet reads from the sub-object stored under the field's key, unlike a
        // grouped packet, which reads from the parent.
        final JSONObject subObj = JSONUtils.getJSONObject(jsonObj, name);
        final NvIoTPacket packet = (NvIoTPacket) fieldClass.newInstance();
        field.set(object, packet);
        packet.readFromTarget(subObj);
        return true;
    }

    private static boolean setSubObject(
            final JSONObject jsonObj,
            final Object object,
            final Field field,
            final Class<?> fieldClass,
            final String name
    ) throws InstantiationException, IllegalAccessException, JSONException {
        // A null nested packet writes no key at all.
        final Object value = field.get(object);
        if (null == value) {
            return false;
        }
        JSONUtils.put(jsonObj, name, (((NvIoTPacket)value).writeToTarget()));
        return true;
    }

    private static boolean fillNonGroupProperty(
            final JSONObject jsonObj,
            final NvIoTPacket object,
            final Field field,
            final Class<?> fieldClass,
            final String name
    ) throws JSONException, InstantiationException, IllegalAccessException {
        // A missing or invalid key leaves the field at its current value, such as a constructor
        // default.
        if (JSONUtils.isInvalid(jsonObj, name)) {
            if (DEBUGGABLE) {
                LOG.debug("skip field:{} with invalid value!", name);
            }
            return false;
        }

        // Nested packets are tested before enums, so a packet-typed field always becomes a
        // sub-object.
        if (NvIoTPacket.class.isAssignableFrom(fieldClass)) {
            return fillSubObject(jsonObj, object, field, fieldClass, name);
        }
        final Type fieldType = field.getGenericType();
        // Resolves a parameterized field type to its raw class so that the enum test works on the
        // declared class.
        final Class<?> rawClazz = ReflectUtils.getRawClass(fieldType);
        if (rawClazz.isEnum()) {
            // Goes through the static helper, which dispatches to this packet's overridable
            // readEnumValue overloads.
            field.set(object, readEnumValue(jsonObj, object, name, rawClazz));
        } else {
            field.set(object, JSONUtils.parseObject(jsonObj, name, field));
        }

        if (DEBUGGABLE) {
            LOG.debug("{} ==> {}", name, field.get(object));
        }
        return true;
    }

    private static boolean setNonGroupProperty(
            final JSONObject jsonObj,
            final NvIoTPacket object,
            final Field field,
            final Class<?> fieldClass,
            final String name
    ) throws JSONException, InstantiationException, IllegalAccessException {
        if (NvIoTPacket.class.isAssignableFrom(fieldClass)) {
            return setSubObject(jsonObj, object, field, fieldClass, name);
        }
        final Type fieldType = field.getGenericType();
        final Class<?> rawClazz = ReflectUtils.getRawClass(fieldType);
        final Object value = field.get(object);
        // Null fields are skipped, yet the method still reports success.
        if (null == value) {
            if (DEBUGGABLE) {
                LOG.debug("skip field:{} which has null value!", name);
            }
            return true;
        }
        if (rawClazz.isEnum()) {
            // Calls the packet's own writeEnumValue, so subclass overrides such as the version
            // code mapping apply.
            JSONUtils.put(jsonObj, name, object.writeEnumValue(rawClazz, value));
        } else {
            // Passes the generic type so JSONUtils can handle parameterized values such as lists.
            JSONUtils.fillObject(jsonObj, name, value, fieldType);
        }
        if (DEBUGGABLE) {
            LOG.debug("{} ==> {}", name, value);
        }
        return true;
    }

    private static boolean fillGroupProperty(
            final JSONObject jsonObj,
            final NvIoTPacket object,
            final ENvIoTGroup group,
            final Field field,
            final Class<?> fieldClass,
            final String name
    ) throws JSONException, IllegalAccessException, InstantiationException {
        final String groupName = group.getGroupName();
        if (group.isUndefined()) {
            LOG.warn("skip undefined group-field({}, {})!", groupName, name);
            return false;
        }
        // A missing group key logs a warning and leaves the field unchanged.
        if (!jsonObj.has(groupName)) {
            LOG.warn("skip group-field({}, {}) with invalid value!", groupName, name);
            return false;
        }

        final JSONObject subObj = JSONUtils.getJSONObject(jsonObj, groupName);
        // Inside an object group, the field is read by name from the sub-object with the same
        // rules as a top-level field.
        if (group.isJSONObjectGroup()) {
            if (DEBUGGABLE) {
                LOG.debug("--JSONObjectGroup-- > put property(name:{}) to group-field({})", name, groupName);
            }
            fillNonGroupProperty(subObj, object, field, fieldClass, name);
        } else if (group.isJSONArrayGroup()) {
            if (DEBUGGABLE) {
                LOG.debug("--JSONArrayGroup-- > put property(name:{}) to group-field({})", name, groupName);
            }
            // An array group parses the value straight from the sub-object, without the
            // nested-packet or enum handling of fillNonGroupProperty.
            field.set(object, JSONUtils.parseObject(subObj, name, field));
        }
        if (DEBUGGABLE) {
            LOG.debug("group-field:{} ==> {}", groupName, field.get(object));
        }
        return true;
    }

    private static boolean setGroupProperty(
            final JSONObject jsonObj,
            final NvIoTPacket object,
            final ENvIoTGroup group,
            final Field field,
            final Class<?> fieldClass,
            final String name
    ) throws JSONException, IllegalAccessException, InstantiationException {
        final String groupName = group.getGroupName();
        if (group.isUndefined()) {
            LOG.warn("skip undefined group-field({}, {})!", groupName, name);
            return false;
        }
        // Reuses an existing group object, so several fields that share a group build one
        // sub-object. A new one is created only on first use.
        JSONObject subObj = JSONUtils.getJSONObject(jsonObj, groupName);
        if (null == subObj) {
            subObj = new JSONObject();
        }

        if (group.isJSONObjectGroup()) {
            if (DEBUGGABLE) {
                LOG.debug("--JSONObjectGroup-- > put property(name:{}) to group-field({})", name, groupName);
            }
            setNonGroupProperty(subObj, object, field, fieldClass, name);
            // Stores the filled sub-object back under the group name, which matters when it was
            // newly created above.
            JSONUtils.put(jsonObj, groupName, subObj);
        } else if (group.isJSONArrayGroup()) {
            if (DEBUGGABLE) {
                LOG.debug("--JSONArrayGroup-- > put property(name:{}) to group-field({})", name, groupName);
            }
            setNonGroupProperty(subObj, object, field, fieldClass, name);
            JSONUtils.put(jsonObj, groupName, subObj);
        }
        // Also returns true for a group that is neither an object nor an array group, even though
        // nothing was written.
        return true;
    }

    private static Enum<?> readEnumValue(final JSONObject jsonObj, final NvIoTPacket object, final String fieldName, final Class<?> enumClass) throws JSONException {
        // org.json's get throws JSONException when the key is absent, so the null check is not
        // reached for missing keys.
        final Object value = jsonObj.get(fieldName);
        if (null == value || null == object) {
            throw new JSONException("Cannot parse " + enumClass.getName() + " with null value or null object!");
        }
        // Integer is tested before other numbers. A double such as 2.7 is cut by intValue to 2 and
        // then read as ordinal 2.
        if (value instanceof Integer) {
            return object.readEnumValue(enumClass, (Integer) value);
        }
        if (value instanceof Number) {
            return object.readEnumValue(enumClass, ((Number) value).intValue());
        }
        if (value instanceof String) {
            return object.readEnumValue(enumClass, (String) value);
        }
        // Booleans, arrays and objects end here.
        throw new JSONException("Cannot parse enum field with null value!");
    }

    /**
     * Returns subclass fields first, then superclass fields.
     */
    private static List<Field> getAllFields(final NvIoTPacket obj, Class<?> clazz) {
        List<Field> fieldList = new ArrayList<Field>();

        Class<?> tempClass = clazz;
        while (tempClass != null && NvIoTPacket.class.isAssignableFrom(tempClass) && tempClass != NvIoTPacket.class) {
            Field[] declaredFields = tempClass.getDeclaredFields();
            fieldList.addAll(Arrays.asList(declaredFields));
            // Checked after the first class is added, so returning false limits the walk to the
            // runtime class's own fields.
            if (null == obj || !obj.warpSuperClassFields()) {
                break;
            }
            tempClass = tempClass.getSuperclass(); //continue with the superclass fields
        }
        return fieldList;
    }

    protected boolean warpSuperClassFields() {
        return true;
    }

    @Override
    public String toString() {
        try {
            // Serializes the packet on each call. A JSONException falls back to Object.toString.
            return StringUtils.jsonPretty(writeToTarget());
        } catch (JSONException e) {
            return super.toString();
        }
    }

    public static int getIntegerWithDefault(final Integer value) {
        return getIntegerWithDefault(value, 0);
    }

    public static int getIntegerWithDefault(final Integer value, int def) {
        // A null value becomes the default, 0 for the one-argument form. Otherwise the value is
        // unboxed.
        return null != value ? value : def;
    }

    public static boolean getBooleanWithDefault(final Boolean value) {
        return getBooleanWithDefault(value, false);
    }

    public static boolean getBooleanWithDefault(final Boolean value, boolean def) {
        // A null value becomes the default, false for the one-argument form.
        if (null == value) {
            return def;
        }
        return value;
    }
}
