// Stand-in for Minecraft 1.21.1's Entity (intermediary class_1297): a thing in a world with a type, a UUID, a position,
// a velocity and a box of its type's size that moves through the world's block grid (blocks with a collision shape
// stop it; it steps up to its step height), with its data tracker, fall tracking, NBT and removal.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 implements class_5568 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private final class_4048 dimensions;
    private final int id = NEXT_ID.incrementAndGet();
    private final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    private boolean onGround, noGravity, touchingWater;
    private class_5529 removalReason;
    private class_243 movementMultiplier;
    private float nextStepSoundDistance = 1;
    /** prevX */
    public double field_6014;
    /** prevZ */
    public double field_5969;
    /** random */
    protected final class_5819 field_5974 = class_5819.method_43049(ThreadLocalRandom.current().nextLong());
    /** horizontalCollision */
    public boolean field_5976;
    /** distanceTraveled */
    public float field_5994;
    /** velocityDirty */
    public boolean field_6007;
    /** dataTracker */
    protected final class_2945 field_6011;
    /** age */
    public int field_6012;
    /** fallDistance */
    public float field_6017;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // the stand-in's players are built without a type
        this.dimensions = type != null ? type.dimensions : class_4048.method_18385(0.6F, 1.8F);
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.method_56914();
    }

    /** initDataTracker */
    protected abstract void method_5693(class_2945.class_9222 builder);

    /** readCustomDataFromNbt */
    public abstract void method_5749(class_2487 nbt);

    /** writeCustomDataToNbt */
    public abstract void method_5652(class_2487 nbt);

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** getEntityWorld */
    public class_1937 method_5770() {
        return world;
    }

    /** getType */
    public class_1299<?> method_5864() {
        return type;
    }

    @Override
    public int method_5628() {
        return id;
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    /** setUuid */
    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    /** getRandom */
    public class_5819 method_59922() {
        return field_5974;
    }

    /** interact: a plain entity does nothing. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** getRegistryManager: the stand-in's registries are static, so there are none to hand over. */
    public class_5455 method_56673() {
        return class_5455.field_40585;
    }

    /** getX */
    public double method_23317() {
        return x;
    }

    /** getY */
    public double method_23318() {
        return y;
    }

    /** getZ */
    public double method_23321() {
        return z;
    }

    /** getBodyY: the height at the fraction of the entity's height. */
    public double method_23323(double heightScale) {
        return y + method_17682() * heightScale;
    }

    /** getPos */
    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /** getEyePos */
    public class_243 method_33571() {
        return new class_243(x, y + method_17682() * 0.85, z);
    }

    @Override
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public class_238 method_5829() {
        return dimensions.method_30231(x, y, z);
    }

    /** getWidth */
    public float method_17681() {
        return dimensions.width;
    }

    /** getHeight */
    public float method_17682() {
        return dimensions.height;
    }

    /** getPose */
    public class_4050 method_18376() {
        return class_4050.field_18076;
    }

    /** getDimensions */
    public class_4048 method_18377(class_4050 pose) {
        return dimensions;
    }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** refreshPositionAndAngles: at the block's bottom centre. */
    public void method_5725(class_2338 pos, float yaw, float pitch) {
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch);
    }

    /** refreshPositionAndAngles */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x;
        field_5969 = z;
        method_36456(yaw);
        method_36457(pitch);
    }

    /** getVelocity */
    public class_243 method_18798() {
        return velocity;
    }

    /** setVelocity */
    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    /** getYaw */
    public float method_36454() {
        return yaw;
    }

    /** setYaw */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /** getPitch */
    public float method_36455() {
        return pitch;
    }

    /** setPitch */
    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** setBodyYaw */
    public void method_5636(float bodyYaw) {
    }

    /** setHeadYaw */
    public void method_5847(float headYaw) {
    }

    /** getRotationVec: the unit vector the entity looks along. */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /** isOnGround */
    public boolean method_24828() {
        return onGround;
    }

    /** setOnGround: as a player's client reports it. */
    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    /** hasNoGravity */
    public boolean method_5740() {
        return noGravity;
    }

    /** setNoGravity */
    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** isTouchingWater */
    public boolean method_5799() {
        return touchingWater;
    }

    /** isSilent */
    public boolean method_5701() {
        return false;
    }

    private boolean sneaking;

    /** isSneaking */
    public boolean method_5715() {
        return sneaking;
    }

    /** setSneaking: as a player's client reports it. */
    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** isSpectator */
    public boolean method_7325() {
        return false;
    }

    /** hasVehicle */
    public boolean method_5765() {
        return false;
    }

    /** isFireImmune */
    public boolean method_5753() {
        return false;
    }

    /** isPushable */
    public boolean method_5810() {
        return false;
    }

    /** getTargetingMargin */
    public float method_5871() {
        return 0;
    }

    /** isAlive */
    public boolean method_5805() {
        return !method_31481();
    }

    /** isRemoved */
    public boolean method_31481() {
        return removalReason != null;
    }

    /** remove */
    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
    }

    /** discard */
    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    /** squaredDistanceTo */
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** squaredDistanceTo */
    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    /** distanceTo */
    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    /** damage: a plain entity takes none. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** tick */
    public void method_5773() {
        touchingWater = world.method_8316(method_24515()).method_15767(class_3486.field_15517);
        if (y < world.method_31607() - 64) method_31472();
    }

    /** The step height of the entity's walk. */
    protected float stepHeight() {
        return 0;
    }

    /** The move of one tick by the offset: stopped by blocks, stepping up on the ground; sets the collision flags. */
    protected void move(class_243 offset) {
        if (movementMultiplier != null) {
            offset = new class_243(offset.field_1352 * movementMultiplier.field_1352, offset.field_1351 * movementMultiplier.field_1351,
                    offset.field_1350 * movementMultiplier.field_1350);
            movementMultiplier = null;
            velocity = new class_243(0, 0, 0);
        }
        double[] wanted = {offset.field_1352, offset.field_1351, offset.field_1350};
        double[] moved = collide(wanted.clone(), x, y, z);
        boolean hitX = moved[0] != wanted[0], hitZ = moved[2] != wanted[2], hitY = moved[1] != wanted[1];
        if (stepHeight() > 0 && (hitX || hitZ) && (onGround || hitY && wanted[1] < 0)) {
            double[] up = collide(new double[] {0, stepHeight(), 0}, x, y, z);
            double[] side = collide(new double[] {wanted[0], 0, wanted[2]}, x, y + up[1], z);
            double[] down = collide(new double[] {0, -up[1], 0}, x + side[0], y + up[1], z + side[2]);
            if (side[0] * side[0] + side[2] * side[2] > moved[0] * moved[0] + moved[2] * moved[2]) {
                moved = new double[] {side[0], up[1] + down[1], side[2]};
            }
        }
        method_5814(x + moved[0], y + moved[1], z + moved[2]);
        field_5976 = Math.abs(moved[0] - wanted[0]) > 1.0E-5 || Math.abs(moved[2] - wanted[2]) > 1.0E-5;
        boolean vertical = moved[1] != wanted[1];
        onGround = vertical && wanted[1] < 0;
        class_2338 below = new class_2338((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
        class_2680 landing = world.method_8320(below);
        method_5623(moved[1], onGround, landing, below);
        velocity = new class_243(moved[0] != wanted[0] ? 0 : velocity.field_1352, vertical ? 0 : velocity.field_1351,
                moved[2] != wanted[2] ? 0 : velocity.field_1350);
        if (onGround && !landing.method_26215()) {
            field_5994 += (float) Math.sqrt(moved[0] * moved[0] + moved[2] * moved[2]) * 0.6F;
            if (field_5994 > nextStepSoundDistance) {
                nextStepSoundDistance = method_5867();
                method_5712(below, landing);
            }
        }
    }

    // Clips the offset, y then x then z, against the full cubes of the blocks with a collision shape.
    private double[] collide(double[] d, double px, double py, double pz) {
        double half = method_17681() / 2.0;
        double[] lo = {px - half, py, pz - half}, hi = {px + half, py + method_17682(), pz + half};
        List<int[]> solids = new ArrayList<>();
        for (int bx = (int) Math.floor(Math.min(lo[0], lo[0] + d[0])); bx <= (int) Math.floor(Math.max(hi[0], hi[0] + d[0])); bx++) {
            for (int by = (int) Math.floor(Math.min(lo[1], lo[1] + d[1])) - 1; by <= (int) Math.floor(Math.max(hi[1], hi[1] + d[1])); by++) {
                for (int bz = (int) Math.floor(Math.min(lo[2], lo[2] + d[2])); bz <= (int) Math.floor(Math.max(hi[2], hi[2] + d[2])); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    if (!world.method_8320(pos).method_26220(world, pos).method_1110()) solids.add(new int[] {bx, by, bz});
                }
            }
        }
        for (int axis : new int[] {1, 0, 2}) {
            for (int[] block : solids) {
                boolean across = true;
                for (int other = 0; other < 3; other++) {
                    if (other != axis && (hi[other] <= block[other] + 1.0E-7 || lo[other] >= block[other] + 1 - 1.0E-7)) across = false;
                }
                if (!across) continue;
                if (d[axis] > 0 && hi[axis] <= block[axis] + 1.0E-7) d[axis] = Math.max(0, Math.min(d[axis], block[axis] - hi[axis]));
                else if (d[axis] < 0 && lo[axis] >= block[axis] + 1 - 1.0E-7) d[axis] = Math.min(0, Math.max(d[axis], block[axis] + 1 - lo[axis]));
            }
            lo[axis] += d[axis];
            hi[axis] += d[axis];
        }
        return d;
    }

    /** fall: counts the fall distance, and lands it on the ground. */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            if (field_6017 > 0) method_5747(field_6017, 1.0F, class_1282.of("fall", null));
            field_6017 = 0;
        } else if (heightDifference < 0) {
            field_6017 -= (float) heightDifference;
        }
    }

    /** handleFallDamage: a plain entity takes none. */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    /** slowMovement: the next move is scaled by the multiplier (cobwebs and the like). */
    public void method_5844(class_2680 state, class_243 multiplier) {
        field_6017 = 0;
        movementMultiplier = multiplier;
    }

    /** calculateNextStepSoundDistance */
    protected float method_5867() {
        return (int) field_5994 + 1;
    }

    /** playStepSound */
    protected void method_5712(class_2338 pos, class_2680 state) {
        class_2498 group = state.method_26231();
        method_5783(group.method_10594(), group.method_10597() * 0.15F, group.method_10599());
    }

    /** getSoundCategory */
    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    private class_2561 customName;

    /** getCustomName */
    public class_2561 method_5797() {
        return customName;
    }

    /** playSound: in the world at the entity, unless it is silent. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!method_5701()) world.method_8486(x, y, z, sound, method_5634(), volume, pitch, false);
    }

    /** dropStack: as an item entity at the entity's feet; null for an empty stack or on the client. */
    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    /** copyFrom: takes over the other entity's saved data. */
    public void method_5878(class_1297 original) {
        method_5651(original.method_5647(new class_2487()));
    }

    /** canTeleportBetween */
    public boolean method_61113(class_1937 from, class_1937 to) {
        return true;
    }

    /** teleport: within its world (the stand-in server has one). */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        if (world != this.world) return false;
        method_5808(x, y, z, yaw, pitch);
        return true;
    }

    /** saveSelfNbt: the type id and the entity's data; false when removed or of an unregistered type. */
    public boolean method_5786(class_2487 nbt) {
        class_2960 id = class_7923.field_41177.method_10221(type);
        if (method_31481() || type == null || class_7923.field_41177.method_10223(id) != type) return false;
        nbt.method_10582("id", id.toString());
        method_5647(nbt);
        return true;
    }

    /** writeNbt */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10566("Pos", doubles(x, y, z));
        nbt.method_10566("Motion", doubles(velocity.field_1352, velocity.field_1351, velocity.field_1350));
        class_2499 rotation = new class_2499();
        rotation.add(new class_2494(yaw));
        rotation.add(new class_2494(pitch));
        nbt.method_10566("Rotation", rotation);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10556("OnGround", onGround);
        nbt.method_25927("UUID", uuid);
        if (customName != null) nbt.method_10582("CustomName", class_2561.class_2562.method_10867(customName, method_56673()));
        if (noGravity) nbt.method_10556("NoGravity", true);
        method_5652(nbt);
        return nbt;
    }

    /** readNbt */
    public void method_5651(class_2487 nbt) {
        class_2499 pos = nbt.method_10554("Pos", 6), motion = nbt.method_10554("Motion", 6), rotation = nbt.method_10554("Rotation", 5);
        if (pos.size() == 3) method_5814(number(pos, 0), number(pos, 1), number(pos, 2));
        if (motion.size() == 3) method_18800(number(motion, 0), number(motion, 1), number(motion, 2));
        if (rotation.size() == 2) method_5808(x, y, z, (float) number(rotation, 0), (float) number(rotation, 1));
        field_6017 = nbt.method_10583("FallDistance");
        onGround = nbt.method_10577("OnGround");
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        if (nbt.method_10573("CustomName", 8)) customName = class_2561.class_2562.method_10877(nbt.method_10558("CustomName"), method_56673());
        noGravity = nbt.method_10577("NoGravity");
        method_5749(nbt);
    }

    private static class_2499 doubles(double... values) {
        class_2499 list = new class_2499();
        for (double value : values) list.add(new class_2489(value));
        return list;
    }

    private static double number(class_2499 list, int index) {
        return ((class_2514) list.get(index)).value.doubleValue();
    }

    /** RemovalReason */
    public enum class_5529 {
        /** KILLED */
        field_26998,
        /** DISCARDED */
        field_26999;

        /** shouldDestroy: both reasons destroy the entity. */
        public boolean method_31486() {
            return true;
        }
    }
}
