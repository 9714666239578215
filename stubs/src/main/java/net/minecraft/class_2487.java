// Stand-in for Minecraft 1.21.1's NbtCompound (intermediary class_2487): a map of keys to tags (type 10),
// in insertion order, with the game's defaults for absent or mistyped keys (0, "", new empty compound
// or list, empty int array) and UUIDs stored as int arrays of 4.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.regex.Pattern;

public class class_2487 implements class_2520 {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    private byte typeOf(String key) {
        class_2520 element = entries.get(key);
        return element == null ? 0 : element.method_10711();
    }

    private Number number(String key) {
        return method_10573(key, 99) ? ((class_2514) entries.get(key)).value : 0;
    }

    /** getKeys */
    public Set<String> method_10541() {
        return entries.keySet();
    }

    /** isEmpty */
    public boolean method_33133() {
        return entries.isEmpty();
    }

    /** put: the previous tag under the key, or null. */
    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, Objects.requireNonNull(element, () -> "Invalid null NBT value with key " + key));
    }

    /** putByte */
    public void method_10567(String key, byte value) {
        entries.put(key, new class_2481(value));
    }

    /** putInt */
    public void method_10569(String key, int value) {
        entries.put(key, new class_2497(value));
    }

    /** putLong */
    public void method_10544(String key, long value) {
        entries.put(key, new class_2503(value));
    }

    /** putFloat */
    public void method_10548(String key, float value) {
        entries.put(key, new class_2494(value));
    }

    /** putDouble */
    public void method_10549(String key, double value) {
        entries.put(key, new class_2489(value));
    }

    /** putBoolean: a byte 1 or 0. */
    public void method_10556(String key, boolean value) {
        entries.put(key, new class_2481((byte) (value ? 1 : 0)));
    }

    /** putString */
    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    /** putUuid: an int array of 4. */
    public void method_25927(String key, UUID value) {
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        entries.put(key, new class_2495(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    /** get: the tag, or null. */
    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    /** contains */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** contains(key, type): type 99 accepts any number (types 1 to 6). */
    public boolean method_10573(String key, int type) {
        int actual = typeOf(key);
        if (actual == type) {
            return true;
        }
        return type == 99 && actual >= 1 && actual <= 6;
    }

    /** containsUuid: an int array of 4 under the key. */
    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2495 array && array.value.length == 4;
    }

    /** getByte */
    public byte method_10571(String key) {
        return number(key).byteValue();
    }

    /** getInt */
    public int method_10550(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long method_10537(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float method_10583(String key) {
        return number(key).floatValue();
    }

    /** getDouble */
    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    /** getBoolean: a non-zero byte. */
    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    /** getString: "" when absent or not a string. */
    public String method_10558(String key) {
        return method_10573(key, 8) ? entries.get(key).method_10714() : "";
    }

    /** getIntArray: the stored array itself, or an empty one. */
    public int[] method_10561(String key) {
        return method_10573(key, 11) ? ((class_2495) entries.get(key)).value : new int[0];
    }

    /** getCompound: the stored compound itself, or a new empty one (not put). */
    public class_2487 method_10562(String key) {
        return method_10573(key, 10) ? (class_2487) entries.get(key) : new class_2487();
    }

    /**
     * getList: the stored list itself when its elements have the type (or it is empty), else a new
     * empty list (not put).
     */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.heldType() == type)) {
            return list;
        }
        return new class_2499();
    }

    /** getUuid: throws IllegalArgumentException when there is no int array of 4 under the key. */
    public UUID method_25926(String key) {
        if (!method_25928(key)) {
            throw new IllegalArgumentException("Could not convert " + entries.get(key) + " to UUID");
        }
        int[] parts = ((class_2495) entries.get(key)).value;
        return new UUID((long) parts[0] << 32 | parts[1] & 0xFFFFFFFFL, (long) parts[2] << 32 | parts[3] & 0xFFFFFFFFL);
    }

    /** remove */
    public void method_10551(String key) {
        entries.remove(key);
    }

    @Override
    public byte method_10711() {
        return 10;
    }

    @Override
    public class_2487 method_10707() {
        return method_10553();
    }

    /** copy: a deep copy. */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, element) -> copy.entries.put(key, element.method_10707()));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 compound && compound.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        entries.forEach((key, element) -> joiner.add(
                (SIMPLE_KEY.matcher(key).matches() ? key : class_2519.method_23256(key).toString()) + ":" + element));
        return joiner.toString();
    }
}
