// Stand-in for Minecraft 1.21.1's Text (intermediary class_2561): text as value objects, literal or translatable.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;

public interface class_2561 extends Message, class_5348 {
    /** empty */
    static class_5250 method_43473() {
        return new class_5250(null, "", new Object[0]);
    }

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    /** translatable */
    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    /** translatable with arguments */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    /** Serialization: a text as JSON (a string or a "text" or "translate" object); a text is written as the string it reads as. */
    final class class_2562 {
        /** fromJson */
        public static class_5250 method_10877(String json, class_7225.class_7874 registries) {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonPrimitive()) return method_43470(element.getAsString());
            JsonObject object = element.getAsJsonObject();
            return object.has("translate") ? method_43471(object.get("translate").getAsString()) : method_43470(object.get("text").getAsString());
        }

        /** toJsonString */
        public static String method_10867(class_2561 text, class_7225.class_7874 registries) {
            JsonObject object = new JsonObject();
            object.addProperty("text", text.getString());
            return object.toString();
        }
    }
}
