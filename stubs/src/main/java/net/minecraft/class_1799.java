// Stand-in for Minecraft 1.21.1's ItemStack (intermediary class_1799): an item, a count and the components set
// on it (the item's default components are not modelled).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    /** PACKET_CODEC: the item's id, then the count (components are not sent). */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437(
            (buf, stack) -> buf.method_10814(class_7923.field_41178.method_10221(stack.method_7909()).toString()).method_10804(stack.method_7947()),
            buf -> new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(buf.method_19772())), buf.method_10816()));

    private final class_1792 item;
    private int count;
    final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item) {
        this(item.method_8389(), 1);
    }

    /** useOnBlock */
    public class_1269 method_7981(class_1838 context) {
        return method_7909().method_7884(context);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getItem: air when empty. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** isOf */
    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /** isIn: whether the item is in the item tag. */
    public boolean method_31573(class_6862<class_1792> tag) {
        return ((class_2370<class_1792>) class_7923.field_41178).isIn(method_7909(), tag);
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        this.count = count;
    }

    /** decrement */
    public void method_7934(int amount) {
        count -= amount;
    }

    /** getDamage */
    public int method_7919() {
        Integer damage = method_57824(class_9334.field_49629);
        return damage == null ? 0 : damage;
    }

    /** damage: on the server, unless a creative player holds it; an item with durability breaks when worn through. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (entity.method_37908().field_9236 || method_7909().maxDamage <= 0 || entity instanceof class_1657 player && player.method_7337()) return;
        int damage = method_7919() + amount;
        method_57379(class_9334.field_49629, damage);
        if (damage >= method_7909().maxDamage) method_7934(1);
    }

    /** split: a copy holding up to the amount, taken off this stack. */
    public class_1799 method_7971(int amount) {
        class_1799 split = method_7972();
        split.method_7939(Math.min(amount, method_7947()));
        method_7934(split.method_7947());
        return split;
    }

    /** postHit: the item is told of the player's hit; whether it counts as a use. */
    public boolean method_7979(class_1309 target, class_1657 player) {
        return method_7909().method_7873(this, target, player);
    }

    /** getMiningSpeedMultiplier */
    public float method_7924(class_2680 state) {
        return method_7909().method_58404(this, state);
    }

    /** copy */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** get: the component's value, or null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** contains */
    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /** set: the previous value, or null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    /** remove: the previous value, or null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    /** encodeAllowEmpty: {id, count, components} (custom data is the one component written here); {} when empty. */
    public class_2520 method_57375(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        if (method_7960()) return nbt;
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        class_9279 data = method_57824(class_9334.field_49628);
        if (data != null) {
            class_2487 written = new class_2487();
            written.method_10566("minecraft:custom_data", data.method_57463().method_10553());
            nbt.method_10566("components", written);
        }
        return nbt;
    }

    /** fromNbtOrEmpty: the stack the compound encodes (count 1 when absent); empty for a missing or unknown item. */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_1792 item = id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, nbt.method_10545("count") ? nbt.method_10550("count") : 1);
        class_2487 written = nbt.method_10562("components");
        if (written.method_10545("minecraft:custom_data")) {
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(written.method_10562("minecraft:custom_data")));
        }
        return stack;
    }

    /** getName: the item's name (a custom name is not modelled). */
    public class_2561 method_7964() {
        return class_2561.method_43471(method_7909().method_7876());
    }

    /** getTooltip: the name, then the lines the item adds. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471(method_7909().method_7876()));
        method_7909().method_7851(this, context, lines, type);
        return lines;
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
