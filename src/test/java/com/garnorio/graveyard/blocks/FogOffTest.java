/*
 * Starts its own game in a temp folder whose config turns fog particles off. It then calls the
 * moss block's method_9496 ten thousand times at the origin and expects the client world to record
 * no particle at all.
 */
package com.garnorio.graveyard.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garnorio.graveyard.init.TGBlocks;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With behaviour.fogParticles.enabled false, moss shows no fog and no hands. */
class FogOffTest {
    @Test
    void mossShowsNoParticles(@TempDir Path game) throws Exception {
        // Written before Launcher.start so the game starts with fog off.
        Files.writeString(Files.createDirectories(game.resolve("config")).resolve("graveyard.json5"), "{ behaviour: { fogParticles: { enabled: false } } }");
        Launcher.start(game);
        class_2680 moss = TGBlocks.TG_MOSS_BLOCK.get().method_9564();
        class_5819 random = class_5819.method_43049(7);
        for (int tick = 0; tick < 10000; tick++) moss.method_26204().method_9496(moss, class_310.method_1551().field_1687, class_2338.field_10980, random);
        assertEquals(0, class_310.method_1551().field_1687.particles.size());
    }
}
