// Stand-in for Minecraft 1.21.1's Leashable (intermediary class_9817): an entity that can be leashed to a holder
// entity (by UUID) or to a fence knot (by block position), saved under "leash".
package net.minecraft;

import java.util.UUID;

public interface class_9817 {
    /** getLeashData */
    class_9818 method_60955();

    /** setLeashData */
    void method_60960(class_9818 leashData);

    /** isLeashed: leashed to a holder that is there. */
    default boolean method_60953() {
        return method_60955() != null && method_60955().holder != null;
    }

    /** readLeashDataFromNbt: a compound with a UUID, or the knot's position as three ints; null without either. */
    default class_9818 method_60967(class_2487 nbt) {
        if (nbt.method_10573("leash", 10) && nbt.method_10562("leash").method_25928("UUID")) {
            return new class_9818(nbt.method_10562("leash").method_25926("UUID"), null);
        }
        int[] pos = nbt.method_10561("leash");
        return pos.length == 3 ? new class_9818(null, new class_2338(pos[0], pos[1], pos[2])) : null;
    }

    /** LeashData */
    final class class_9818 {
        final UUID uuid;
        final class_2338 knot;
        class_1297 holder;

        class_9818(UUID uuid, class_2338 knot) {
            this.uuid = uuid;
            this.knot = knot;
        }

        void write(class_2487 nbt) {
            if (holder != null || uuid != null) {
                class_2487 leash = new class_2487();
                leash.method_25927("UUID", holder != null ? holder.method_5667() : uuid);
                nbt.method_10566("leash", leash);
            } else {
                nbt.method_10566("leash", new class_2495(new int[] {knot.method_10263(), knot.method_10264(), knot.method_10260()}));
            }
        }
    }
}
