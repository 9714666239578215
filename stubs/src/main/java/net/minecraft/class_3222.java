// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (intermediary class_3222): the player on the server side,
// with its connection once joined and its advancement progress.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /** server */
    public final MinecraftServer field_13995;
    /** interactionManager */
    public final class_3225 field_13974 = new class_3225(this);
    /** networkHandler: set when the player joins. */
    public class_3244 field_13987;
    /** advancementTracker */
    private final class_2985 field_13970 = new class_2985();

    private final class_3441 recipeBook = new class_3441();

    /** getAdvancementTracker */
    public class_2985 method_14236() {
        return field_13970;
    }

    /** getRecipeBook */
    public class_3441 method_14253() {
        return recipeBook;
    }

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.field_13995 = server;
    }

    /** getServerWorld */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** updateLastActionTime (the idle kick it resets is not modelled) */
    public void method_14234() {
    }

    /** openHandledScreen: the client is asked to open its screen of the handler. */
    @Override
    public java.util.OptionalInt method_17355(class_3908 factory) {
        java.util.OptionalInt syncId = super.method_17355(factory);
        field_13987.method_14364(new class_3944(syncId.getAsInt(), field_7512.method_17358(), factory.method_5476()));
        return syncId;
    }

    /** openEditSignScreen: the client is asked to open the sign's editor. */
    @Override
    public void method_7311(class_2625 sign, boolean front) {
        field_13987.method_14364(new class_2693(sign.method_11016(), front));
    }
}
