// Stand-in for Minecraft 1.21.1's AbstractBlock (intermediary class_4970): a block's settings and the behaviour a
// state asks its block for; its nested AbstractBlockState is what a block state answers.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** onUseWithItem: by default the block lets its plain use run. */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
            class_3965 hit) {
        return class_9062.field_47731;
    }

    /** onUse: the block's plain use (with whatever hand); passes by default. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** getStateForNeighborUpdate: a neighbour changed on that side; the state kept by default. */
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos,
            class_2338 neighborPos) {
        return state;
    }

    /** canPlaceAt */
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** getDroppedStacks: the block itself, as a block's plain loot table gives. */
    protected java.util.List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        class_1799 self = new class_1799((class_2248) this);
        return self.method_7960() ? java.util.List.of() : java.util.List.of(self);
    }

    /** getOutlineShape: a full cube by default. */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_265.FULL_CUBE;
    }

    /** rotate: what the vanilla block classes turn (facing, axis, side connections); a plain block keeps its state. */
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return turned(state, rotation::method_10503);
    }

    /** mirror: as rotate, sides mirrored. */
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return turned(state, mirror::method_10343);
    }

    private class_2680 turned(class_2680 state, java.util.function.UnaryOperator<class_2350> turn) {
        Class<?> vanilla = getClass();
        while (!vanilla.getPackageName().equals("net.minecraft")) vanilla = vanilla.getSuperclass();
        if (vanilla == class_2248.class) return state;
        class_2680 result = state;
        if (state.method_28498(class_2741.field_12481)) result = result.method_11657(class_2741.field_12481, turn.apply(state.method_11654(class_2741.field_12481)));
        if (state.method_28498(class_2741.field_12496) && turn.apply(class_2350.field_11034).method_10166() == class_2350.class_2351.field_11051) {
            class_2350.class_2351 axis = state.method_11654(class_2741.field_12496);
            result = result.method_11657(class_2741.field_12496, axis == class_2350.class_2351.field_11048 ? class_2350.class_2351.field_11051
                    : axis == class_2350.class_2351.field_11051 ? class_2350.class_2351.field_11048 : axis);
        }
        Map<class_2350, class_2754<class_4778>> walls = Map.of(class_2350.field_11043, class_2741.field_22175, class_2350.field_11034, class_2741.field_22174,
                class_2350.field_11035, class_2741.field_22176, class_2350.field_11039, class_2741.field_22177);
        for (class_2350 side : class_2350.class_2353.field_11062) {
            class_2350 to = turn.apply(side);
            if (state.method_28498(class_2429.field_11329.get(side))) result = result.method_11657(class_2429.field_11329.get(to), state.method_11654(class_2429.field_11329.get(side)));
            if (state.method_28498(walls.get(side))) result = result.method_11657(walls.get(to), state.method_11654(walls.get(side)));
        }
        return result;
    }

    /** getFluidState: water in a waterlogged state, else none. */
    protected class_3610 method_9545(class_2680 state) {
        boolean wet = state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508);
        return (wet ? class_3612.field_15910 : class_3612.field_15906).method_15785();
    }

    /** Whether the state fills its whole cube (what the game reads from its shape): opaque blocks do. */
    protected boolean isFullCube(class_2680 state) {
        return settings.opaque;
    }

    /** Settings */
    public static class class_2251 {
        ToIntFunction<class_2680> luminance = state -> 0;
        boolean opaque = true;
        boolean collidable = true;
        class_2498 sounds = class_2498.field_11544;
        boolean air;
        boolean replaceable;
        boolean burnable;
        boolean solid;
        float resistance;

        /** create */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** mapColor */
        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        /** instrument */
        public class_2251 method_51368(class_2766 value) {
            return this;
        }

        /** strength */
        public class_2251 method_9629(float hardness, float resistance) {
            this.resistance = resistance;
            return this;
        }

        /** strength */
        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        /** sounds */
        public class_2251 method_9626(class_2498 group) {
            sounds = group;
            return this;
        }

        /** luminance: the light level each state gives. */
        public class_2251 method_9631(ToIntFunction<class_2680> function) {
            luminance = function;
            return this;
        }

        /** nonOpaque */
        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        /** solid */
        public class_2251 method_51369() {
            solid = true;
            return this;
        }

        /** pistonBehavior */
        public class_2251 method_50012(class_3619 behavior) {
            return this;
        }

        /** allowsSpawning */
        public class_2251 method_26235(class_4972<class_1299<?>> predicate) {
            return this;
        }

        /** air: air is see-through and replaceable. */
        public class_2251 air() {
            air = true;
            return method_9634().replaceable();
        }

        /** noCollision: nothing collides with it, and it is see-through. */
        public class_2251 method_9634() {
            collidable = false;
            opaque = false;
            return this;
        }

        /** replaceable */
        public class_2251 replaceable() {
            replaceable = true;
            return this;
        }

        /** burnable */
        public class_2251 burnable() {
            burnable = true;
            return this;
        }
    }

    /** TypedContextPredicate */
    @FunctionalInterface
    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    /** AbstractBlockState */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        /** getBlock */
        public class_2248 method_26204() {
            return owner;
        }

        /** isOf */
        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        /** isIn */
        public boolean method_26164(class_6862<class_2248> tag) {
            return ((class_2370<class_2248>) class_7923.field_41175).isIn(owner, tag);
        }

        /** isAir */
        public boolean method_26215() {
            return owner.settings.air;
        }

        /** isOpaque */
        public boolean method_26225() {
            return owner.settings.opaque;
        }

        /** isReplaceable */
        public boolean method_45474() {
            return owner.settings.replaceable;
        }

        /** isBurnable */
        public boolean method_50011() {
            return owner.settings.burnable;
        }

        /** getLuminance: what the block's luminance function gives this state. */
        public int method_26213() {
            return owner.settings.luminance.applyAsInt((class_2680) this);
        }

        /** getFluidState */
        public class_3610 method_26227() {
            return owner.method_9545((class_2680) this);
        }

        /** getCollisionShape: a full cube, or nothing for blocks without collision. */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.settings.collidable ? class_265.FULL_CUBE : class_265.EMPTY;
        }

        /** getSoundGroup */
        public class_2498 method_26231() {
            return owner.settings.sounds;
        }

        /** isFullCube */
        public boolean method_26234(class_1922 world, class_2338 pos) {
            return owner.isFullCube((class_2680) this);
        }

        /** canReplace: a replaceable block, unless the placement is of that block again. */
        public boolean method_26166(class_1750 context) {
            return method_45474() && (context.method_8041().method_7960() || !context.method_8041().method_31574(owner.method_8389()));
        }

        /** canPlaceAt */
        public boolean method_26184(class_4538 world, class_2338 pos) {
            return owner.method_9558((class_2680) this, world, pos);
        }

        /** isSolid: forced solid, or a full cube. */
        public boolean method_51367() {
            return owner.settings.solid || owner.isFullCube((class_2680) this);
        }

        /** isSolidBlock: a full cube that entities collide with. */
        public boolean method_26212(class_1922 world, class_2338 pos) {
            return owner.settings.collidable && method_26234(world, pos);
        }

        /** isSideSolidFullSquare: a full cube is solid on every side. */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return method_26234(world, pos);
        }

        /** rotate */
        public class_2680 method_26186(class_2470 rotation) {
            return owner.method_9598((class_2680) this, rotation);
        }

        /** mirror */
        public class_2680 method_26185(class_2415 mirror) {
            return owner.method_9569((class_2680) this, mirror);
        }

        /** onUseWithItem: what the game asks when a player uses an item on the block. */
        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return owner.method_55765(stack, (class_2680) this, world, hit.method_17777(), player, hand, hit);
        }
    }
}
