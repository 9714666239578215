// Stand-in for Minecraft 1.21.1's PotionEntity (intermediary class_1686): a thrown splash potion of water, the only
// kind the code reacts to. Landing against a block on the server douses the spot in front of the hit side and the
// spots around it.
package net.minecraft;

public class class_1686 extends class_1676 {
    public class_1686(class_1937 world, class_1309 owner) {
        super(null, world);
        method_7432(owner);
    }

    /** onBlockHit (protected in the game, where the projectile's collision calls it) */
    public void method_24920(class_3965 hit) {
        if (method_37908().field_9236) return;
        class_2350 side = hit.method_17780();
        class_2338 spot = hit.method_17777().method_10093(side);
        method_7499(spot);
        method_7499(spot.method_10093(side.method_10153()));
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            method_7499(spot.method_10093(direction));
        }
    }

    /** extinguishFire: the game puts out fire, lit candles and campfires here; the stand-in has none of them. */
    private void method_7499(class_2338 pos) {
    }
}
