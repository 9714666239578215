/*
 * Static helpers over the custom data component (field_49628) that define the key names item code
 * uses. view returns the stored compound, or one shared empty compound when there is none. edit
 * copies that, applies a change, and writes back only when something changed. The UUID, fetch-miss
 * and stored-ghouling helpers are thin wrappers over these two, so every write takes the same
 * copy, compare and write-back path.
 */
package com.garnorio.graveyard.item;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Reads and edits an item stack's custom data component as an NBT compound. Item code
 * routes through {@link #edit}/{@link #view}, mutating a copy and setting it back.
 */
public final class LegacyItemData {
    /** Vial of Blood fill. */
    public static final String BLOOD = "Blood";
    /** Chronicle page id on a Diary Page item. */
    public static final String PAGE = "page";
    /** Bound ghouling entity UUID. */
    public static final String GHOULING_UUID = "GhoulingUUID";
    /** Bound owner player UUID. */
    public static final String OWNER_UUID = "OwnerUUID";
    /** Bond id. */
    public static final String BOND_ID = "BondId";
    /** Pending fetch call. */
    public static final String FETCH_CALL = "FetchCall";
    /** Failed-fetch count. */
    public static final String FETCH_MISSES = "FetchMisses";
    /** A stored ghouling's entity data. */
    public static final String STORED_GHOULING = "StoredGhouling";

    /**
     * One instance is shared by every stack without data. edit works on a copy of it, so it stays
     * empty, but anything that changes what view returns would change it for all such stacks.
     */
    private static final class_2487 NONE = new class_2487();

    private LegacyItemData() {}

    public static boolean hasData(class_1799 stack) {
        // This only checks that the component is present. Since edit removes an emptied compound,
        // a stack changed only through edit has data exactly when at least one key is stored.
        return stack.method_57826(class_9334.field_49628);
    }

    /** Read-only view. Never touches the stack; absent data is an empty compound. */
    public static class_2487 view(class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        return data == null ? NONE : data.method_57463();
    }

    /**
     * Applies {@code change} to a copy of the stack's data, then writes it back. A no-op
     * mutation writes nothing; an emptied compound clears the component entirely.
     */
    public static void edit(class_1799 stack, Consumer<class_2487> change) {
        class_2487 before = view(stack);
        // The copy leaves before unchanged, so the equals check below compares the old data
        // against the new.
        class_2487 after = before.method_10553();
        change.accept(after);
        // A change that alters nothing, such as removing an absent key, leaves the stack's
        // component as it is.
        if (after.equals(before))
            return;
        // Removing the component instead of storing an empty compound makes hasData false again,
        // which VialOfBlood.getBlood uses to choose its 0.1 default.
        if (after.method_33133())
            stack.method_57381(class_9334.field_49628);
        else
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(after));
    }

    @Nullable
    public static UUID uuid(class_1799 stack, String key) {
        class_2487 data = view(stack);
        // method_25928 checks for a UUID stored under key. Without one the result is null, not an
        // error.
        return data.method_25928(key) ? data.method_25926(key) : null;
    }

    @Nullable
    public static UUID ownerUuid(class_1799 stack) { return uuid(stack, OWNER_UUID); }

    @Nullable
    public static UUID ghoulingUuid(class_1799 stack) { return uuid(stack, GHOULING_UUID); }

    @Nullable
    public static UUID bondId(class_1799 stack) { return uuid(stack, BOND_ID); }

    public static int fetchMisses(class_1799 stack) {
        // An absent key reads as 0 through method_10550, so a stack with no record has zero
        // misses.
        return view(stack).method_10550(FETCH_MISSES);
    }

    public static boolean isStored(class_1799 stack) {
        return view(stack).method_10545(STORED_GHOULING);
    }

    public static void store(class_1799 stack, class_2487 entity) {
        // The entity compound is placed under STORED_GHOULING, replacing any earlier one.
        edit(stack, data -> data.method_10566(STORED_GHOULING, entity));
    }

    public static void clearStored(class_1799 stack) {
        edit(stack, data -> data.method_10551(STORED_GHOULING));
    }

    /** Removes the bond plus any pending fetch call. */
    public static void clearBond(class_1799 stack) {
        // All four removals happen in one edit, so the stack is written at most once.
        edit(stack, data -> {
            data.method_10551(OWNER_UUID);
            data.method_10551(GHOULING_UUID);
            data.method_10551(BOND_ID);
            data.method_10551(FETCH_CALL);
        });
    }

    public static void clearFetchCall(class_1799 stack) {
        edit(stack, data -> data.method_10551(FETCH_CALL));
    }

    public static void clearFetchMisses(class_1799 stack) {
        edit(stack, data -> data.method_10551(FETCH_MISSES));
    }
}
