package com.garnorio.graveyard.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.init.TGEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

/** J32: a skeleton creeper's own explosion, through the creeper mixin. */
class SkeletonCreeperTest extends StartedGame {
    private static int x;

    /** Ignites a creeper on dirt and runs its fuse: the explosion, and whether the dirt below survived it; null if none. */
    private static String blowUp(class_1937 world, class_1299<? extends class_1548> type, Runnable tick) {
        class_2338 below = new class_2338(x += 30, 63, 0);
        world.method_8501(below, class_2246.field_10253.method_9564());
        class_1548 creeper = type.method_5883(world);
        creeper.method_5725(below.method_10084(), 0, 0);
        world.method_8649(creeper);
        int before = world.explosions.size();
        creeper.method_7004();
        for (int i = 0; i < 30; i++) tick.run();
        assertEquals(world.field_9236, !creeper.method_31481());
        class_1927 explosion = world.explosions.size() > before ? world.explosions.get(before) : null;
        assertEquals(before + (explosion == null ? 0 : 1), world.explosions.size());
        return explosion == null ? null : explosion.power + " " + world.method_8320(below).method_26215();
    }

    @Test
    void aSkeletonCreeperExplodesItsOwnWay() {
        assertEquals("3.5 false", blowUp(server.method_30002(), TGEntities.SKELETON_CREEPER.get(), server::tick));
        Graveyard.getConfig().numberEntries.put("skeletonCreeperExplosionRadius", 6.0);
        Graveyard.getConfig().booleanEntries.put("skeletonCreeperDestroysBlocks", true);
        assertEquals("6.0 true", blowUp(server.method_30002(), TGEntities.SKELETON_CREEPER.get(), server::tick));
    }

    @Test
    void aVanillaCreeperExplodesAsBeforeAndTheClientNever() {
        assertEquals("3.0 true", blowUp(server.method_30002(), class_1299.field_6046, server::tick));
        assertNull(blowUp(client.field_1687, TGEntities.SKELETON_CREEPER.get(), client::tick));
    }
}
