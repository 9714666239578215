/*
 * Network payload carrying the set of chronicle ids a player has found, plus an optional id that
 * was just found. Sending goes through the platform implementation. STREAM_CODEC pairs write with
 * read, so the two must keep the same field order: the count, the ids, a presence flag, then the
 * optional new id.
 */
package com.garnorio.graveyard.platform;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.chronicle.Chronicle;
import com.garnorio.graveyard.platform.fabric.ChronicleSyncImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.architectury.injectables.annotations.ExpectPlatform$Transformed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record ChronicleSync(Set<String> found, @Nullable String newlyFound) implements class_8710 {
    /**
     * Returned by method_56479 to identify this payload type.
     */
    public static final class_8710.class_9154<ChronicleSync> TYPE = new class_8710.class_9154<>(Graveyard.id("chronicle"));
    public static final class_9139<class_2540, ChronicleSync> STREAM_CODEC =
        class_9139.method_56437(ChronicleSync::write, ChronicleSync::read);

    @Override
    public class_8710.class_9154<ChronicleSync> method_56479() {
        return TYPE;
    }

    @ExpectPlatform
    @ExpectPlatform$Transformed
    public static void send(class_3222 player, Collection<String> found, @Nullable String newlyFound) {
        ChronicleSyncImpl.send(player, found, newlyFound);
    }

    private static void write(class_2540 buf, ChronicleSync payload) {
        // Invalid ids are dropped before the count is written, so the count matches the strings
        // that follow. For example, three found ids with one invalid write 2, then two strings.
        final List<String> valid = payload.found().stream().filter(Chronicle::isValidId).toList();
        buf.method_10804(valid.size());
        valid.forEach(buf::method_10814);
        // An invalid newlyFound is sent as a false flag with no string after it, and read turns
        // that back into null.
        final boolean sendNew = Chronicle.isValidId(payload.newlyFound());
        buf.method_52964(sendNew);
        if (sendNew) buf.method_10814(payload.newlyFound());
    }

    private static ChronicleSync read(class_2540 buf) {
        final int count = buf.method_10816();
        // LinkedHashSet keeps the decoded order and merges duplicate strings.
        final Set<String> found = new LinkedHashSet<>();
        for (int i = 0; i < count; i++) found.add(buf.method_19772());
        final String newlyFound = buf.readBoolean() ? buf.method_19772() : null;
        return new ChronicleSync(found, newlyFound);
    }
}
