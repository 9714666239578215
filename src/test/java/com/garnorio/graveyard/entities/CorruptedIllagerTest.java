/*
 * Drives the corrupted vindicator, corrupted evoker and acolyte inside the game shared through
 * StartedGame. Each mob spawns on its own small floor at a different x, and the server is ticked
 * by hand. The animation helper renders one frame so the controller's current animation can be
 * compared by short name. Checks cover saved data, textures, hit timing, removal after death, held
 * items, sounds and criteria.
 */
package com.garnorio.graveyard.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.entities.models.CorruptedIllagerGeoModel;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.init.TGItems;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/** The corrupted illagers and the acolyte in the started game. */
class CorruptedIllagerTest extends StartedGame {
    /**
     * Lays a 17 by 17 floor at y 63 centred on x along z 0 and spawns the mob on it at y 64 for
     * the given reason.
     */
    private static <T extends class_1297> T spawn(class_1299<T> type, int x, class_3730 reason) {
        class_3218 world = server.method_30002();
        for (int dx = -8; dx <= 8; dx++) for (int dz = -8; dz <= 8; dz++) world.method_8501(new class_2338(x + dx, 63, dz), class_2246.field_10445.method_9564());
        return type.spawn(world, new class_2338(x, 64, 0), reason);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** The animation its controller plays in a frame of its renderer. */
    private static String animation(AnimatedCorruptedIllager illager) {
        // A frame is rendered first. Then the current animation of the controller named
        // "controller" is read and its "animation.corrupted_illager." prefix removed, so callers
        // compare names such as strike.
        EntityRendererRegistry.render(illager, 0);
        return illager.getAnimatableInstanceCache().getManagerForId(illager.method_5628()).getAnimationControllers()
                .get("controller").getCurrentAnimation().animation().name().replace("animation.corrupted_illager.", "");
    }

    @Test
    void vindicatorAndEvokerKeepTheirLookStrikeThenBiteAndBlowApart() {
        // Spawned for reason field_16459, the vindicator starts in the spawn animation with decay
        // 1 or 2. Saving and loading it must keep decay and both claw flags.
        CorruptedVindicator vindicator = spawn(TGEntities.CORRUPTED_VINDICATOR.get(), 100, class_3730.field_16459);
        assertTrue(vindicator.getDecay() >= 1 && vindicator.getDecay() <= 2);
        assertEquals("spawn", animation(vindicator));
        class_2487 nbt = new class_2487();
        assertTrue(vindicator.method_5786(nbt));
        AnimatedCorruptedIllager loaded = (AnimatedCorruptedIllager) class_1299.method_5892(nbt, server.method_30002()).orElseThrow();
        assertEquals(List.of(vindicator.getDecay(), vindicator.hasLeftClaw(), vindicator.hasRightClaw()), List.of(loaded.getDecay(), loaded.hasLeftClaw(), loaded.hasRightClaw()));
        vindicator.method_31472();
        // Spawned for another reason, the evoker goes straight to idle, and its texture path
        // carries its decay number.
        CorruptedEvoker evoker = spawn(TGEntities.CORRUPTED_EVOKER.get(), 300, class_3730.field_16472);
        assertEquals("idle", animation(evoker));
        assertEquals(Graveyard.id("textures/entity/corrupted_evoker_" + evoker.getDecay() + ".png"), new CorruptedIllagerGeoModel<>().getTextureResource(evoker));

        CorruptedVindicator fighter = spawn(TGEntities.CORRUPTED_VINDICATOR.get(), 200, class_3730.field_16472);
        // Two blocks away with 20 health, the player loses nothing in the first 15 ticks of strike
        // and 5 on the 16th, so the hit lands on a fixed tick of the animation.
        player.method_5808(202, 64, 0, 0, 0);
        player.method_6033(20);
        for (int t = 0; t < 200 && !animation(fighter).equals("strike"); t++) server.tick();
        assertEquals("strike", animation(fighter));
        tick(15);
        assertEquals(20, player.method_6032());
        tick(1);
        assertEquals(15, player.method_6032());
        for (int t = 0; t < 200 && !animation(fighter).equals("bite"); t++) server.tick();
        assertEquals("bite", animation(fighter));
        // After 12 ticks of bite the player moves 18 blocks away, and health stays 15, so the bite
        // hurts only a target still in reach when it lands.
        tick(12);
        player.method_5808(220, 64, 0, 0, 0);
        tick(1);
        assertEquals(15, player.method_6032());

        // Lethal damage starts blow_apart. The body stays through 48 ticks, is removed on the
        // 49th, and the world records status 60 for its id.
        fighter.method_5643(class_1282.of("generic_kill", null), 100);
        assertEquals("blow_apart", animation(fighter));
        tick(48);
        assertFalse(fighter.method_31481());
        tick(1);
        assertTrue(fighter.method_31481());
        assertTrue(server.method_30002().entityStatuses.contains(fighter.method_5628() + ":60"));
    }

    @Test
    void theAcolyteHoldsTheDaggerSoundsItselfAndItsDaggerKillIsACriterion() {
        AcolyteEntity acolyte = spawn(TGEntities.ACOLYTE.get(), 400, class_3730.field_16462);
        assertTrue(acolyte.method_6047().method_31574(TGItems.BONE_DAGGER.get()));
        acolyte.method_5966();
        // At 1 health, one bone-dagger hit from the player kills it. This must grant
        // killed_by_bone_dagger and leave the death sound last among the sounds played, with an
        // ambient sound before it.
        acolyte.method_6033(1);
        player.method_6122(class_1268.field_5808, new class_1799(TGItems.BONE_DAGGER.get()));
        player.method_7324(acolyte);
        assertTrue(acolyte.method_29504());
        assertTrue(done().contains("killed_by_bone_dagger"));
        List<String> sounds = server.method_30002().sounds.stream().map(sound -> sound.sound().toString()).toList();
        assertTrue(sounds.contains("graveyard:entity.acolyte.ambient"));
        assertEquals("graveyard:entity.acolyte.death", sounds.get(sounds.size() - 1));
    }
}
