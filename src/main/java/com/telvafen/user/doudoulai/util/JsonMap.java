/*
 * Parses a flat JSON object of string keys and values into a LinkedHashMap, so iteration keeps the
 * JSON key order; any exception during parsing returns null instead of propagating.
 */
package com.telvafen.user.doudoulai.util;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 把缓存的字典 JSON（{"id":"名称",...}）转成有序 Map
 */
public class JsonMap {

    /**
     * @return 按 JSON 原顺序的 id→名称，解析失败返回 null
     */
    public static Map<String, String> getMap(String json) {
        try {
            return GsonUtils.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
