// Stand-in for Minecraft 1.21.1's JsonHelper (intermediary class_3518): typed reads of JSON object members.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class class_3518 {
    private class_3518() {
    }

    /** getArray: the member, which must be an array. */
    public static JsonArray method_15261(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
        }
        return object.getAsJsonArray(key);
    }

    /** getInt: the member as a number, or the default when absent. */
    public static int method_15282(JsonObject object, String key, int defaultValue) {
        if (!object.has(key)) return defaultValue;
        if (!object.get(key).isJsonPrimitive() || !object.getAsJsonPrimitive(key).isNumber()) {
            throw new JsonSyntaxException("Expected " + key + " to be a Int, was " + object.get(key));
        }
        return object.get(key).getAsInt();
    }

    /** getString: the member as a string, or the default when absent. */
    public static String method_15253(JsonObject object, String key, String defaultValue) {
        if (!object.has(key)) return defaultValue;
        if (!object.get(key).isJsonPrimitive()) {
            throw new JsonSyntaxException("Expected " + key + " to be a string, was " + object.get(key));
        }
        return object.get(key).getAsString();
    }
}
