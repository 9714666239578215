// Stand-in for Minecraft 1.21.1's StatusEffectInstance (intermediary class_1293): an effect with its amplifier and
// remaining duration (-1: infinite), read and written in the 1.21.1 NBT layout.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private final int amplifier;
    private int duration;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    /** fromNbt: null for an unknown effect id. */
    public static class_1293 method_5583(class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_1291 effect = id == null ? null : class_7923.field_41174.method_10223(id);
        if (effect == null) return null;
        boolean particles = !nbt.method_10545("show_particles") || nbt.method_10577("show_particles");
        return new class_1293(new class_6880.class_6883<>((class_2370<class_1291>) class_7923.field_41174, effect), nbt.method_10550("duration"),
                nbt.method_10571("amplifier") & 255, nbt.method_10577("ambient"), particles,
                nbt.method_10545("show_icon") ? nbt.method_10577("show_icon") : particles);
    }

    /** writeNbt */
    public class_2520 method_5582() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41174.method_10221(type.comp_349()).toString());
        nbt.method_10567("amplifier", (byte) amplifier);
        nbt.method_10569("duration", duration);
        nbt.method_10556("ambient", ambient);
        nbt.method_10556("show_particles", showParticles);
        nbt.method_10556("show_icon", showIcon);
        return nbt;
    }

    /** getEffectType */
    public class_6880<class_1291> method_5579() {
        return type;
    }

    /** One tick of the effect: counts the duration down; whether the effect is still on. */
    boolean tick() {
        if (duration > 0) duration--;
        return duration != 0;
    }
}
