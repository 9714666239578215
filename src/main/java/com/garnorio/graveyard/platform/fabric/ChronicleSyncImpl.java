/*
 * Sends one player a ChronicleSync payload over Fabric networking. The found names are copied into
 * a LinkedHashSet, which keeps the collection's iteration order and drops duplicates, and
 * newlyFound may be null.
 */
package com.garnorio.graveyard.platform.fabric;

import com.garnorio.graveyard.platform.ChronicleSync;

import java.util.Collection;
import java.util.LinkedHashSet;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class ChronicleSyncImpl {
    public static void send(class_3222 player, Collection<String> found, @Nullable String newlyFound) {
        ServerPlayNetworking.send(player, new ChronicleSync(new LinkedHashSet<>(found), newlyFound));
    }
}
