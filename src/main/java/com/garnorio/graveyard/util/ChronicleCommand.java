/*
 * Registers a /chronicle command tree for sources with permission level 2 that edits the calling
 * player's own chronicle progress. Every branch gets the player through method_9207, and branches
 * that need one take a single-word page argument. find records a page through Chronicle.find and
 * reports whether it was new. forget and reset edit the ChronicleState entry keyed by the player's
 * method_5667 value and then resync. page gives the player a diary page item for the given name.
 */
package com.garnorio.graveyard.util;

import com.garnorio.graveyard.chronicle.Chronicle;
import com.garnorio.graveyard.chronicle.ChronicleState;
import com.garnorio.graveyard.init.TGItems;
import com.garnorio.graveyard.item.DiaryPageItem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ChronicleCommand {
    private ChronicleCommand() {}

    /** Registers the operator-only /chronicle commands for finding, forgetting, resetting and granting pages. */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // method_9259(2) guards the root node, so every subcommand below inherits the permission
        // check.
        dispatcher.register(class_2170.method_9247("chronicle").requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("find")
                        .then(class_2170.method_9244("page", StringArgumentType.word())
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    // StringArgumentType.word() stops at whitespace, so a page
                                    // name with spaces cannot be given.
                                    String page = StringArgumentType.getString(context, "page");
                                    boolean fresh = Chronicle.find(player, page);
                                    // The feedback goes only to the sender because the second
                                    // argument is false, and its text depends on whether
                                    // Chronicle.find returned true.
                                    context.getSource().method_9226(() -> class_2561.method_43470(page + (fresh ? " found" : " was already found")), false);
                                    return 1;
                                })))
                .then(class_2170.method_9247("forget")
                        .then(class_2170.method_9244("page", StringArgumentType.word())
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    String page = StringArgumentType.getString(context, "page");
                                    ChronicleState.get(player.field_13995).remove(player.method_5667(), page);
                                    // syncAll runs after the removal, so the player is sent the
                                    // state as it now stands; this branch sends no feedback
                                    // message.
                                    Chronicle.syncAll(player);
                                    return 1;
                                })))
                .then(class_2170.method_9247("reset")
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            ChronicleState.get(player.field_13995).clear(player.method_5667());
                            Chronicle.syncAll(player);
                            return 1;
                        }))
                .then(class_2170.method_9247("page")
                        .then(class_2170.method_9244("page", StringArgumentType.word())
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    // The page name goes to DiaryPageItem.of exactly as typed.
                                    player.method_7270(DiaryPageItem.of(TGItems.DIARY_PAGE.get(), StringArgumentType.getString(context, "page")));
                                    return 1;
                                }))));
    }

}
