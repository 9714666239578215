package com.garnorio.graveyard.sounds;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.LichEntity;
import com.garnorio.graveyard.init.TGSounds;

import net.minecraft.class_310;

/** The client's boss music: one LichBossMusic at a time, while the setting allows it. */
public final class BossMusicPlayer {
    /** The boss music playing, or null. */
    public static LichBossMusic music;

    private BossMusicPlayer() {
    }

    /** Starts the music for a lich the player can hear, unless some is playing already. */
    public static void playBossMusic(LichEntity lich) {
        class_310 client = class_310.method_1551();
        if (music == null && Graveyard.getConfig().flag("enableBossMusic", true) && lich.method_5805() && !lich.method_5701()
                && lich.canPlayerHearMusic(client.field_1724)) {
            music = new LichBossMusic(TGSounds.LICH_BOSS_MUSIC.get(), lich, lich.method_59922());
            client.method_1483().method_4873(music);
        }
    }
}
