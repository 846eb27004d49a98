/*
 * Wraps one camera plugin as a three-element JSON array: plugin id, type code and parameter array.
 * create(JSONArray) first reads the type code and builds an info whose parameter object is created
 * by reflection from that type's class. readFromJSON then fills id, type and parameter, and
 * writeToJSON produces the same layout. Reflection failures are logged instead of thrown, and they
 * leave param null.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.utils.Throwables;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraPluginInfo<T extends INvCameraPluginParam> {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraPluginInfo.class.getSimpleName());
    public int pluginID;
    public ENvCameraPluginType type;
    public T param;

    /**
     * Positions within the plugin array; ARGUMENTS_COUNT is the smallest length that is accepted.
     */
    private static final int INDEX_ID = 0;
    private static final int INDEX_TYPE = 1;
    private static final int INDEX_PARAM = 2;
    private static final int ARGUMENTS_COUNT = 3;

    public NvCameraPluginInfo() {
        this.type = ENvCameraPluginType.UNKNOWN;
    }
    public NvCameraPluginInfo(int pluginID, T param) {
        this.pluginID = pluginID;
        this.param = param;
        this.type = ENvCameraPluginType.parse(param);
    }

    /**
     * The class needs a public no-argument constructor, and each parameter class shown declares
     * one. A null class marks the info UNKNOWN. Otherwise type stays unset here and is filled in
     * by create.
     */
    NvCameraPluginInfo(Class<? extends T> kClass)  {
        try {
            if (kClass == null) {
                this.type = ENvCameraPluginType.UNKNOWN;
                LOG.error("Invalid(null) param class to instance");
            } else {
                Constructor<? extends T> constructor = kClass.getConstructor();
                this.param = constructor.newInstance();
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Throws IllegalArgumentException for a null array or one shorter than three, whereas create
     * returns an empty info for such input. The type read here overwrites the type set at
     * creation. The parameter is filled only when one was created, so an UNKNOWN plugin keeps a
     * null param.
     */
    void readFromJSON(JSONArray array) throws JSONException {
        if (array == null || array.length() < ARGUMENTS_COUNT) {
            throw new IllegalArgumentException("Invalid arguments to parse json for " + this.getClass().getSimpleName());
        }
        this.pluginID = array.getInt(INDEX_ID);
        this.type = ENvCameraPluginType.parse(array.getInt(INDEX_TYPE));
        JSONArray paramJson = array.getJSONArray(INDEX_PARAM);

        if (this.param != null && paramJson != null) {
            this.param.readFromJSON(paramJson);
        }
    }

    public JSONArray writeToJSON() throws JSONException {
        JSONArray array = new JSONArray();
        array.put(this.pluginID)
                .put(this.type.getCode());
        // Without a parameter, the array holds only id and type code.
        if (this.param != null) {
            array.put(this.param.writeToJSON());
        }
        return array;
    }

    public static NvCameraPluginInfo create(ENvCameraPluginType type) {
        if (type == null) {
            return new NvCameraPluginInfo();
        }
        NvCameraPluginInfo info = new NvCameraPluginInfo(type.getMapClass());
        info.type = type;
        return info;
    }

    /**
     * A null or short array returns an UNKNOWN info with no parameter instead of throwing. For
     * example, [4, 2, [true]] creates a FLIP info with a new NvCameraPluginParamFlip, then sets
     * pluginID to 4 and flipOn to true.
     */
    public static NvCameraPluginInfo create(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null || jsonArray.length() < ARGUMENTS_COUNT) {
            return new NvCameraPluginInfo();
        }
        NvCameraPluginInfo info = create(ENvCameraPluginType.parse(jsonArray.getInt(INDEX_TYPE)));
        info.readFromJSON(jsonArray);
        return info;
    }
}
