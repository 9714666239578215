// Stand-in for Minecraft 1.21.1's PersistentState (intermediary class_18): saved data kept with a world, written
// when marked dirty.
package net.minecraft;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import java.util.zip.GZIPOutputStream;

public abstract class class_18 {
    private boolean dirty;

    /** writeNbt */
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    /** markDirty */
    public void method_80() {
        dirty = true;
    }

    /** save: when dirty, the data under "data" with the data version, as gzipped NBT. */
    public void method_17919(File file, class_7225.class_7874 registries) {
        if (!dirty) return;
        class_2487 nbt = new class_2487();
        nbt.method_10566("data", method_75(new class_2487(), registries));
        nbt.method_10569("DataVersion", class_155.method_16673().method_37912().method_38494());
        try {
            Files.createDirectories(file.toPath().getParent());
            try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file.toPath())))) {
                class_2507.method_10628(nbt, out);
            }
        } catch (IOException exception) {
            throw new UncheckedIOException("Could not save data " + file, exception);
        }
        dirty = false;
    }

    /** Type: how to make the data new and how to read it back. */
    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer,
            class_4284 type) {
    }
}
