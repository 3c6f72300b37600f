/*
 * Wraps fastjson for the app: fromJson turns text into an object of the given class, parse and
 * parseObject are other names for it, and toJson writes an object back to text.
 */
package com.priladex.plus.core.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * JSON to objects and back, through fastjson. A missing or unparsable text gives null.
 */
public class JsonParser {

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
