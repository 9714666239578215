// Stand-in for Minecraft 1.21.1's NbtOps (intermediary class_2509): NBT tags as a DynamicOps, so Dynamic
// and codecs read compounds, lists, strings and numbers; set and remove return edited copies of a compound.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;

import java.util.stream.Stream;

public final class class_2509 implements DynamicOps<class_2520> {
    /** INSTANCE */
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }

    @Override
    public class_2520 emptyMap() {
        return new class_2487();
    }

    @Override
    public DataResult<Number> getNumberValue(class_2520 input) {
        return input instanceof class_2514 number ? DataResult.success(number.value) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2519 string ? DataResult.success(string.method_10714()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Stream<class_2520>> getStream(class_2520 input) {
        return input instanceof class_2483 list ? DataResult.success(list.stream()) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<MapLike<class_2520>> getMap(class_2520 input) {
        if (!(input instanceof class_2487 compound)) {
            return DataResult.error(() -> "Not a map: " + input);
        }
        return DataResult.success(new MapLike<>() {
            @Override
            public class_2520 get(String key) {
                return compound.method_10580(key);
            }

            @Override
            public Stream<Pair<class_2520, class_2520>> entries() {
                return compound.method_10541().stream().map(key -> Pair.of(class_2519.method_23256(key), compound.method_10580(key)));
            }

            @Override
            public String toString() {
                return "MapLike[" + compound + "]";
            }
        });
    }

    @Override
    public class_2520 set(class_2520 input, String key, class_2520 value) {
        // A non-compound input comes back unchanged here; Minecraft's NbtOps sets keys through
        // mergeToMap, which also turns an empty end tag into a new compound holding the key.
        if (!(input instanceof class_2487 compound)) {
            return input;
        }
        class_2487 result = shallowCopy(compound);
        result.method_10566(key, value);
        return result;
    }

    @Override
    public class_2520 remove(class_2520 input, String key) {
        if (!(input instanceof class_2487 compound)) {
            return input;
        }
        class_2487 result = shallowCopy(compound);
        result.method_10551(key);
        return result;
    }

    private static class_2487 shallowCopy(class_2487 compound) {
        class_2487 copy = new class_2487();
        for (String key : compound.method_10541()) {
            copy.method_10566(key, compound.method_10580(key));
        }
        return copy;
    }

    @Override
    public String toString() {
        return "NBT";
    }
}
