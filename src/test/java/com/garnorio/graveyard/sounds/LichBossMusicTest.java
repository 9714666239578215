package com.garnorio.graveyard.sounds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.entities.LichEntity;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.init.TGSounds;

import java.util.List;

import net.minecraft.class_1108;
import net.minecraft.class_3419;

import org.junit.jupiter.api.Test;

/** J33: the lich's boss music on the client. */
class LichBossMusicTest extends StartedGame {
    private static LichEntity lichAt(double x) {
        LichEntity lich = TGEntities.LICH.get().method_5883(client.field_1687);
        lich.method_5814(x, 0, 0);
        client.field_1687.method_8649(lich);
        return lich;
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) client.tick();
    }

    @Test
    void aNearLichPlaysTheMusicUntilItDies() {
        client.method_1538().current = new class_1108(TGSounds.LICH_BOSS_MUSIC.get(), class_3419.field_15253, 1, 1, player, 0);
        client.method_1483().method_4873(client.method_1538().current);
        LichEntity lich = lichAt(20);
        ticks(1);
        LichBossMusic music = BossMusicPlayer.music;
        assertEquals(TGSounds.LICH_BOSS_MUSIC.get().method_14833(), music.method_4775());
        assertEquals(List.of(music), client.method_1483().playing);
        assertTrue(music.method_4786() && music.method_4781() == 1.0F);
        lich.method_6033(0);
        ticks(34);
        assertTrue(music.method_4781() < 0 && client.method_1483().playing.contains(music));
        ticks(2);
        assertNull(BossMusicPlayer.music);
        assertEquals(List.of(), client.method_1483().playing);
    }

    @Test
    void aLichOutOfEarshotOrTheSettingOffPlaysNone() {
        LichEntity lich = lichAt(65);
        ticks(2);
        assertNull(BossMusicPlayer.music);
        lich.method_5814(10, 0, 0);
        Graveyard.getConfig().booleanEntries.put("enableBossMusic", false);
        ticks(2);
        assertNull(BossMusicPlayer.music);
        Graveyard.getConfig().booleanEntries.put("enableBossMusic", true);
        ticks(1);
        assertEquals(lich, BossMusicPlayer.music.boss);
        lich.method_5814(100, 0, 0);
        ticks(40);
        assertNull(BossMusicPlayer.music);
        lich.method_31472();
    }
}
