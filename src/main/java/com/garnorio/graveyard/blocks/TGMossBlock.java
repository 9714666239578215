/*
 * Keeps its inherited ambient tick and adds fog and hand particles when the config enables the fog
 * particle. Its overridden stack lookup returns a fixed other block.
 */
package com.garnorio.graveyard.blocks;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.init.TGParticles;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5807;
import net.minecraft.class_5819;

public class TGMossBlock extends class_5807 {
    private static final int FOG_SHEET_RARITY = 2;

    public TGMossBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(class_2246.field_28681);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // The inherited ambient behaviour runs first, so the extra particles add to it rather than
        // replace it.
        super.method_9496(state, world, pos, random);

        if (Graveyard.getConfig().fogSpawn(Graveyard.id("graveyard_fog_particle"))) {
            // The fog roll is one in twice the configured spawnChance; a chance of 5 gives one in
            // 10. spawnChance must be positive, and the block above must fail its solid-block
            // test.
            if (random.method_43048(Graveyard.getConfig().getParticle(Graveyard.id("graveyard_fog_particle")).spawnChance * FOG_SHEET_RARITY) == 0 && !world.method_8320(pos.method_10084()).method_26212(world, pos.method_10084())) {
                // Fog appears within 1.5 blocks of the centre horizontally and 1.05 to 1.35 above
                // the block's base.
                world.method_8406(TGParticles.GRAVEYARD_FOG_PARTICLE, pos.method_10263() + 0.5D + (random.method_43058() * 2 - 1) * 1.5D, pos.method_10264() + 1.0D + 0.05D + (random.method_43058()) * 0.3D, pos.method_10260() + 0.5D + (random.method_43058() * 2 - 1) * 1.5D, 0, 0, 0);
            }

            // A hand particle appears on one tick in 250, at a random point 1.2 above the base;
            // unlike fog, it ignores what is above.
            if (random.method_43048(250) == 0) {
                world.method_8406(TGParticles.GRAVEYARD_HAND_PARTICLE, pos.method_10263() + random.method_43058(), pos.method_10264() + 1.2D, pos.method_10260() + random.method_43058(), 0, 0, 0);
            }
        }
    }
}
