/*
 * Keeps a map from each ghouling's UUID to a Binding of owner UUID, dimension key, optional block
 * position and sitting flag, held in one object stored under KEY. The static get reaches it
 * through the world's server, with importLegacy building a fresh state and fromNbt loading a saved
 * one. update and remove change the map and call method_80 only when an entry is stored or
 * actually removed. method_75 writes each binding as a compound in the "ghoulings" list, which
 * fromNbt reads back.
 */
package com.garnorio.graveyard.entities;

import com.garnorio.graveyard.Graveyard;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4284;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public final class GhoulingBindings extends class_18 {
   private static final String KEY = "graveyard_ghoulings";
   private static final String LEGACY_FILE = "graveyardGhoulingUUIDmapping.txt";
   private final Map<UUID, GhoulingBindings.Binding> bindings = new HashMap<>();

   public static GhoulingBindings get(class_3218 world) {
      MinecraftServer server = world.method_8503();
      // The world is used only to reach its server, so the lookup chain and KEY are the same
      // whichever world is passed.
      return server.method_30002().method_17983().method_17924(new class_18.class_8645<>(() -> importLegacy(server), GhoulingBindings::fromNbt, class_4284.field_19212), KEY);
   }

   @Nullable
   public GhoulingBindings.Binding get(UUID ghouling) {
      return this.bindings.get(ghouling);
   }

   public void update(GhoulingEntity ghouling) {
      UUID owner = ghouling.getOwnerUuid();
      // A ghouling with no owner is neither stored nor removed, so any earlier binding for it
      // stays as it was.
      if (owner != null) {
         this.bindings.put(ghouling.method_5667(), new GhoulingBindings.Binding(owner, ghouling.method_37908().method_27983(), ghouling.method_24515(), ghouling.isSitting()));
         this.method_80();
      }

   }

   public void remove(UUID ghouling) {
      // Removing an unknown UUID leaves the map unchanged and skips method_80.
      if (this.bindings.remove(ghouling) != null) {
         this.method_80();
      }

   }

   public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
      class_2499 list = new class_2499();
      this.bindings.forEach((ghouling, binding) -> {
         class_2487 entry = new class_2487();
         entry.method_25927("ghouling", ghouling);
         entry.method_25927("owner", binding.owner());
         entry.method_10582("dimension", binding.dimension().method_29177().toString());
         // Legacy bindings carry no position, so x, y and z are left out and fromNbt restores pos
         // as null.
         if (binding.pos() != null) {
            entry.method_10569("x", binding.pos().method_10263());
            entry.method_10569("y", binding.pos().method_10264());
            entry.method_10569("z", binding.pos().method_10260());
         }

         entry.method_10556("sitting", binding.sitting());
         list.add(entry);
      });
      nbt.method_10566("ghoulings", list);
      return nbt;
   }

   private static GhoulingBindings fromNbt(class_2487 nbt, class_7225.class_7874 registries) {
      GhoulingBindings state = new GhoulingBindings();
      class_2499 list = nbt.method_10554("ghoulings", 10);

      for(int i = 0; i < list.size(); ++i) {
         class_2487 entry = list.method_10602(i);
         // Entries missing either UUID are skipped rather than failing the whole load.
         if (entry.method_25928("ghouling") && entry.method_25928("owner")) {
            class_2960 dimension = class_2960.method_12829(entry.method_10558("dimension"));
            if (dimension != null) {
               // Only "x" is checked; y and z are read on the assumption they were written
               // together with it.
               class_2338 pos = entry.method_10545("x") ? new class_2338(entry.method_10550("x"), entry.method_10550("y"), entry.method_10550("z")) : null;
               state.bindings.put(entry.method_25926("ghouling"), new GhoulingBindings.Binding(entry.method_25926("owner"), class_5321.method_29179(class_7924.field_41223, dimension), pos, entry.method_10577("sitting")));
            }
         }
      }

      return state;
   }

   // Reads the old "ghouling:owner" UUID mapping file when no saved state exists yet.
   private static GhoulingBindings importLegacy(MinecraftServer server) {
      GhoulingBindings state = new GhoulingBindings();
      Path file = server.method_27050(class_5218.field_24188).resolve(LEGACY_FILE);
      // A missing legacy file gives an empty state.
      if (!Files.isRegularFile(file)) {
         return state;
      } else {
         try {
            for (String line : Files.readAllLines(file)) {
               // With limit 2, "a:b:c" splits into "a" and "b:c", and the second part then fails
               // UUID parsing.
               String[] pair = line.split(":", 2);
               if (pair.length == 2) {
                  // Legacy lines record only the pair, so the dimension defaults to
                  // class_1937.field_25179, the position to null and sitting to false.
                  state.bindings.put(UUID.fromString(pair[0].trim()), new GhoulingBindings.Binding(UUID.fromString(pair[1].trim()), class_1937.field_25179, null, false));
               }
            }

            state.method_80();
         } catch (IOException | IllegalArgumentException e) {
            Graveyard.LOGGER.warn("Could not import {}: {}", LEGACY_FILE, e.toString());
         }

         return state;
      }
   }

   public record Binding(UUID owner, class_5321<class_1937> dimension, @Nullable class_2338 pos, boolean sitting) {
   }
}
