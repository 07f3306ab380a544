package com.zalbenex.live.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * JSON 解析与字段取值工具类。
 *
 */
public class JsonUtils {

    /**
     * 从 JSON 对象中取布尔字段。
     *
     * @param def  字段缺失、为 null 或取值失败时的默认值
     */
    public static boolean getBoolean(JsonObject parser, String json, boolean def) {
        // A null parser, a missing field, or an element that is not a non-null primitive all give
        // def.
        if (parser != null) {
            try {
                JsonElement jsonElement = parser.get(json);
                if (jsonElement == null)
                    return def;
                if (jsonElement.isJsonPrimitive() && !jsonElement.isJsonNull()) {
                    return jsonElement.getAsBoolean();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    /**
     * 从 JSON 对象中取整型字段。
     *
     * @param def  字段缺失、为 null 或取值失败时的默认值
     */
    public static int getInt(JsonObject parser, String json, int def) {
        // Same fallback rules as getBoolean.
        if (parser != null) {
            try {
                JsonElement jsonElement = parser.get(json);
                if (jsonElement == null)
                    return def;
                if (jsonElement.isJsonPrimitive() && !jsonElement.isJsonNull()) {
                    return jsonElement.getAsInt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    /**
     * 从 JSON 对象中取 JSON 数组字段，取不到时返回空数组。
     */
    public static JsonArray getJsonArray(JsonObject parser, String json) {
        // Never returns null. Every fallback path creates a new empty JsonArray.
        if (parser != null) {
            try {
                JsonElement jsonElement = parser.get(json);
                if (jsonElement == null)
                    return new JsonArray();
                // An element that exists but is not an array also gives an empty array.
                if (jsonElement.isJsonArray()) {
                    return jsonElement.getAsJsonArray();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new JsonArray();
    }

    /**
     * 从 JSON 对象中取长整型字段。
     */
    public static long getLong(JsonObject parser, String json, long defaultValue) {
        // Same fallback rules as getBoolean.
        if (parser != null) {
            try {
                JsonElement jsonElement = parser.get(json);
                if (jsonElement == null)
                    return defaultValue;
                if (jsonElement.isJsonPrimitive() && !jsonElement.isJsonNull()) {
                    return jsonElement.getAsLong();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * 从 JSON 对象中取字符串字段，取不到时返回空字符串。
     */
    public static String getString(JsonObject parser, String json) {
        // Every fallback path returns "" rather than null.
        if (parser != null) {
            try {
                JsonElement jsonElement = parser.get(json);
                if (jsonElement == null)
                    return "";
                if (jsonElement.isJsonPrimitive() && !jsonElement.isJsonNull()) {
                    return jsonElement.getAsString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 从 JSON 字符串转换指定实体类
     *
     * @return 返回实例泛型转换实体类，解析失败时返回 null
     */
    public static <T> T fromJson(Gson gson, String s, Class<T> type) {
        // Only JsonIOException and JsonSyntaxException are turned into null. Any other exception reaches
        // the caller.
        try {
            return gson.fromJson(s, type);
        } catch (com.google.gson.JsonIOException | com.google.gson.JsonSyntaxException ignore) {
            return null;
        }
    }

    /**
     * 从 JSON 字符串转换指定实体类的 Type
     *
     * @return 返回实例泛型转换实体类，解析失败时返回 null
     */
    public static <T> T fromJsonType(Gson gson, String s, Type type) {
        // Same catch rules as fromJson, for generic types given as a Type.
        try {
            return gson.fromJson(s, type);
        } catch (com.google.gson.JsonIOException | com.google.gson.JsonSyntaxException ignore) {
            return null;
        }
    }

    /**
     * The JSON text of a member (an object or array), or null when it is missing or null.
     */
    public static String getJsonObject(JsonObject parser, String json) {
        if (parser == null) {
            return null;
        }
        JsonElement jsonElement = parser.get(json);
        return jsonElement == null || jsonElement.isJsonNull() ? null : jsonElement.toString();
    }
}
