package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.sounds.BossMusicPlayer;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/** The lich, a boss whose music plays on the client of a player near enough to hear it. */
public class LichEntity extends HostileGraveyardEntity {
    private static final double MUSIC_RANGE = 64.0;

    public LichEntity(class_1299<? extends LichEntity> type, class_1937 world) {
        super(type, world);
    }

    public boolean canPlayerHearMusic(class_1657 player) {
        return player != null && player.method_5858(this) <= MUSIC_RANGE * MUSIC_RANGE;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) {
            BossMusicPlayer.playBossMusic(this);
        }
    }
}
