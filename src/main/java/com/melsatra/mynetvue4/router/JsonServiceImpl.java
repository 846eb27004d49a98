/*
 * Adapts ARouter's SerializationService to FastJSONUtils, so router JSON conversion matches
 * InstanceStateSaver's encoding. Each method delegates a single call.
 */
package com.melsatra.mynetvue4.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.melsatra.client.utils.FastJSONUtils;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {
    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return FastJSONUtils.parseObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return FastJSONUtils.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return FastJSONUtils.parseObject(input, clazz);
    }

    @Override
    public void init(Context context) {

    }
}
