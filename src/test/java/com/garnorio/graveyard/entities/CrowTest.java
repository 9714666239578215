package com.garnorio.graveyard.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.StartedGame;
import com.garnorio.graveyard.init.TGBlocks;
import com.garnorio.graveyard.init.TGEntities;
import com.garnorio.graveyard.util.CrowAnchors;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** J24: crow flocks, alarms, scarecrows and the anchors they gather at. */
class CrowTest extends StartedGame {
    static class_3218 world() {
        return server.method_30002();
    }

    static void fill(int x, int z, int radius, class_2248 block) {
        for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) world().method_8501(new class_2338(x + dx, 63, z + dz), block.method_9564());
    }

    static List<CrowEntity> crows(int count, int x, int z) {
        fill(x, z, 30, class_2246.field_10219);
        player.method_5808(x, 64, z - 60, 0, 0);
        List<CrowEntity> crows = new ArrayList<>();
        for (int i = 0; i < count; i++) crows.add(TGEntities.CROW.get().spawn(world(), new class_2338(x - 2 * i, 64, z), class_3730.field_16462));
        for (int t = 0; t < 40; t++) server.tick();
        return crows;
    }

    @Test
    void sixCrowsFlockBehindOneLeaderAndAnAlarmReachesThemInTurn() {
        List<CrowEntity> crows = crows(6, 0, 0);
        CrowEntity head = crows.get(1);
        assertTrue(crows.stream().allMatch(crow -> crow.getFlockHead() == head && crow.getFlockSize() == 6));
        player.method_5808(head.method_23317() + 5.5, 64, head.method_23321(), 0, 0);
        int[] alarmedAt = new int[6];
        for (int t = 1; t <= 40; t++) {
            server.tick();
            for (int i = 0; i < 6; i++) if (alarmedAt[i] == 0 && crows.get(i).isAlarmed()) alarmedAt[i] = t;
        }
        for (int i = 2; i < 6; i++) assertTrue(alarmedAt[i] > alarmedAt[i - 1] && alarmedAt[i - 1] > 0, java.util.Arrays.toString(alarmedAt));
        assertTrue(player.criteria.contains(Graveyard.id("scare_crows")));
    }

    @Test
    void aFlockTakesTwelveAndTheThirteenthStaysAlone() {
        List<CrowEntity> crows = crows(13, 0, 60);
        assertEquals(List.of(12, 12, 1), List.of(crows.get(0).getFlockSize(), crows.get(11).getFlockSize(), crows.get(12).getFlockSize()));
        assertTrue(crows.get(12).isSentinel());
    }

    @Test
    void aPumpkinHeadedStandOrABuiltScarecrowAlarmsTheSentinel() {
        CrowEntity head = crows(2, 80, 0).get(1);
        class_1531 stand = new class_1531(world(), head.method_23317() + 6, 64, head.method_23321());
        world().method_8649(stand);
        player.method_5808(head.method_23317() + 10, 64, head.method_23321() + 10, 0, 0);
        for (int t = 0; t < 40; t++) server.tick();
        assertFalse(head.isAlarmed());
        stand.method_5673(class_1304.field_6169, new class_1799(class_1802.field_17519));
        for (int t = 0; t < 40; t++) server.tick();
        assertTrue(head.isAlarmed());
        assertTrue(player.criteria.contains(Graveyard.id("scarecrow")));

        world().method_8501(new class_2338(80, 64, 40), class_2246.field_10359.method_9564());
        world().method_8501(new class_2338(80, 65, 40), class_2246.field_10147.method_9564());
        assertFalse(com.garnorio.graveyard.util.Scarecrows.isNear(world(), new class_2338(84, 64, 40), 8));
        world().method_8501(new class_2338(79, 64, 40), class_2246.field_10620.method_9564());
        assertTrue(com.garnorio.graveyard.util.Scarecrows.isNear(world(), new class_2338(84, 64, 40), 8));
    }

    @Test
    void theFlockCirclesItsFieldThenGathersAtADeathSite() {
        List<CrowEntity> crows = crows(3, -80, 0);
        CrowEntity head = crows.get(1);
        fill(-60, 0, 6, class_2246.field_10362);
        int t = 0;
        while (!head.isCircling() && t++ < 3000) server.tick();
        assertEquals(CrowAnchors.Kind.FIELD, head.getAnchor().kind());
        for (int i = 0; i < 200; i++) server.tick();
        assertTrue(crows.stream().allMatch(crow -> crow.method_23318() > 70), crows.toString());
        class_1531 victim = new class_1531(world(), -90, 64, 0);
        world().method_8649(victim);
        victim.method_5643(class_1282.of("generic", null), 100);
        for (int i = 0; i < 300; i++) server.tick();
        assertEquals(new CrowAnchors.Anchor(new class_2338(-90, 64, 0), CrowAnchors.Kind.DEATH), head.getAnchor());
        assertTrue(crows.stream().allMatch(crow -> Math.hypot(crow.method_23317() + 90, crow.method_23321()) < 20), crows.toString());
    }

    @Test
    void anchorsArePickedByDeathThenFieldThenLandmark() {
        fill(100, 100, 20, class_2246.field_10219);
        class_2338 origin = new class_2338(100, 64, 100);
        world().method_8501(new class_2338(104, 64, 100), TGBlocks.GRAVESTONE.get().method_9564());
        assertNull(CrowAnchors.find(world(), origin));
        world().method_8501(new class_2338(94, 64, 100), TGBlocks.GRAVESTONE.get().method_9564());
        assertEquals(new CrowAnchors.Anchor(new class_2338(104, 65, 100), CrowAnchors.Kind.LANDMARK), CrowAnchors.find(world(), origin));
        for (int i = 0; i < 8; i++) world().method_8501(new class_2338(110 + 2 * i, 63, 110), class_2246.field_10362.method_9564());
        assertEquals(new CrowAnchors.Anchor(new class_2338(110, 64, 110), CrowAnchors.Kind.FIELD), CrowAnchors.find(world(), origin));
        CrowAnchors.recordDeath(world(), new class_2338(130, 64, 130));
        assertEquals(CrowAnchors.Kind.DEATH, CrowAnchors.find(world(), origin).kind());
    }
}
