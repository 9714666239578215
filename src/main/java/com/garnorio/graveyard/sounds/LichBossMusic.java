/*
 * Repeating boss music tied to a LichEntity, which counts as playing only while this instance is
 * BossMusicPlayer.music. Each tick it raises the volume toward the configured level while the boss
 * can be heard. Once the boss is lost, it fades out, clears BossMusicPlayer.music and reports
 * itself done.
 */
package com.garnorio.graveyard.sounds;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.entities.LichEntity;

import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_1117;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class LichBossMusic extends class_1102 implements class_1117 {
    public LichEntity boss;
    private int ticksExisted = 0;
    private boolean done;
    private final float fullVolume;

    public final class_3414 soundEvent;

    public LichBossMusic(class_3414 soundIn, LichEntity boss, class_5819 randomSource) {
        super(soundIn, class_3419.field_15253, randomSource);
        this.boss = boss;
        this.soundEvent = soundIn;
        this.field_5440 = class_1113.class_1114.field_5478;
        this.field_5446 = true;
        this.field_5451 = 0;
        // The target volume comes from the corrupted_champion config entry, and the sound also
        // starts at that volume.
        this.fullVolume = Graveyard.getConfig().corruptedChampionConfigEntries.get("corrupted_champion").bossMusicVolume();
        this.field_5442 = this.fullVolume;
        // The position is copied from the boss once, at creation, and does not follow the boss
        // afterwards.
        this.field_5439 = boss.method_23317();
        this.field_5450 = boss.method_23318();
        this.field_5449 = boss.method_23321();
    }

    @Override
    public boolean method_26273() {
        return BossMusicPlayer.music == this;
    }

    @Override
    public boolean method_4793() {
        return done;
    }

    protected final void setDone() {
        this.done = true;
    }

    private boolean isAudibleBoss() {
        class_310 client = class_310.method_1551();
        return boss != null && boss.method_5805() && !boss.method_5701() && boss.method_37908() == client.field_1687 && boss.canPlayerHearMusic(client.field_1724);
    }

    @Override
    public void method_16896() {
        if (!isAudibleBoss()) {
            // Dropping the boss makes isAudibleBoss false from then on, so once the fade starts it
            // never reverses. From a volume of 1.0, it takes 34 steps of 0.03 to go below zero,
            // and the next tick ends the sound.
            boss = null;
            if (field_5442 >= 0F) {
                field_5442 -= 0.03F;
            } else {
                BossMusicPlayer.music = null;
                setDone();
            }
        } else if (field_5442 < fullVolume) {
            field_5442 = Math.min(fullVolume, field_5442 + 0.03F);
        }
        // Runs on the first tick and every 100 ticks after that, calling method_4859 on the
        // client's method_1538 object.
        if (ticksExisted % 100 == 0) {
            class_310.method_1551().method_1538().method_4859();
        }
        ticksExisted++;
    }
}
