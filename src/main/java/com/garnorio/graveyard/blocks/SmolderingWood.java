/*
 * Static helpers shared by the smoldering blocks: a boolean SMOLDERING property, the light level
 * it gives, lighting and extinguishing by held item, and ambient effects. Block classes route a
 * click to use. use picks a branch from the held item and the current flag, then writes the new
 * state through setLit. setLit also flips the matching other half when the state has a half
 * property. extinguish does the same switch-off from a position without an item, and displayTick
 * ends by calling ash, which rereads the config entry on every call.
 */
package com.garnorio.graveyard.blocks;

import com.garnorio.graveyard.Graveyard;
import com.garnorio.graveyard.init.TGAdvancements;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1821;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2756;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

/**
 * The shared lighting, ignition and ash behaviour of the smoldering wood blocks.
 *
 * <ul>
 *   <li>{@link #use}: flint and steel or a fire charge lights an unlit, non-waterlogged block;
 *       a shovel or a water bucket extinguishes a lit one. Players who may not modify the
 *       world get no interaction.</li>
 *   <li>The {@code ashParticles} config entry toggles the ash particles.</li>
 * </ul>
 */
public final class SmolderingWood {

	/** The blockstate property marking a block as smoldering. */
	public static final class_2746 SMOLDERING = class_2746.method_11825("smoldering");

	/**
	 * Not instantiable; every member is static.
	 */
	private SmolderingWood() {}

	/** The config key that toggles ash particles. */
	public static final String ASH_CONFIG_KEY = "ashParticles";

	/** Light level emitted while smoldering. */
	private static final int LIGHT_LEVEL = 3;
	/**
	 * Returns 3 while smoldering and 0 otherwise. The state must have SMOLDERING, because it is
	 * read without a presence check.
	 */
	public static int light(class_2680 state) {
		return state.method_11654(SMOLDERING) ? LIGHT_LEVEL : 0;
	}

	/** Horizontal spread of the ash particles around the block; vertical spread is half of it. */
	private static final int ASH_REACH = 6;
	/**
	 * Ash particles per ash call, so each ambient tick of a lit, dry block adds three.
	 */
	private static final int ASH_PER_CALL = 3;
	/** One in this many ash particles is white ash. */
	private static final int WHITE_ASH_ONE_IN = 8;

	/**
	 * True only when the property is present and set; states without it count as dry instead of
	 * failing the lookup.
	 */
	private static boolean isFlooded(class_2680 state) {
		return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508);
	}

	/**
	 * Handles lighting (flint and steel / fire charge) and extinguishing (shovel / water bucket)
	 * of a smoldering wood block. Returns {@link class_9062#field_47731} if the interaction should
	 * fall through to the default block behaviour (e.g. opening a trapdoor).
	 */
	public static class_9062 use(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
								 class_1657 player, class_1268 hand) {
		// Returns the fall-through result rather than a failure, so SmolderingTrapdoorBlock still
		// runs its trapdoor handling for these players.
		if (!player.method_31549().field_7476) {
			return class_9062.field_47731;
		}

		boolean lit = state.method_11654(SMOLDERING);

		// Lighting needs an unlit, dry block and one of the two igniting items; every other
		// combination moves on to the extinguish check.
		if (!lit && !isFlooded(state) && (stack.method_31574(class_1802.field_8884) || stack.method_31574(class_1802.field_8814))) {
			boolean charge = stack.method_31574(class_1802.field_8814);
			// Each igniting item has its own sound. Pitch is 0.8 plus up to 0.4; for example, a
			// roll of 0.5 gives 1.0.
			class_3414 sound = charge ? class_3417.field_15013 : class_3417.field_15145;
			world.method_8396(player, pos, sound, class_3419.field_15245, 1.0F,
					world.method_8409().method_43057() * 0.4F + 0.8F);

			// The state change, advancement and item cost happen only on the server; the client
			// only plays the sound and returns its result.
			if (!world.field_9236) {
				setLit(world, pos, state, true);
				if (player instanceof class_3222 serverPlayer) {
					TGAdvancements.IGNITE_SMOLDERING.trigger(serverPlayer);
				}
				// A fire charge is used up unless the player is in creative mode; flint and steel
				// loses one point of durability instead.
				if (charge) {
					if (!player.method_7337()) {
						stack.method_7934(1);
					}
				} else {
					stack.method_7970(1, player, class_1309.method_56079(hand));
				}
			}

			// The result is chosen from the side flag alone, the same way in both branches.
			return class_9062.method_55644(world.field_9236);
		} else if (lit && (stack.method_7909() instanceof class_1821 || stack.method_31574(class_1802.field_8705))) {
			world.method_8396(player, pos, class_3417.field_15102, class_3419.field_15245, 1.0F, 1.0F);

			if (world.field_9236) {
				// Six particles rise from random points over the block's top face, spawned only on
				// the client.
				for (int i = 0; i < 6; i++) {
					world.method_8406(class_2398.field_11251,
							pos.method_10263() + world.field_9229.method_43058(),
							pos.method_10264() + 1.0D,
							pos.method_10260() + world.field_9229.method_43058(),
							0.0D, 0.05D, 0.0D);
				}
			} else {
				setLit(world, pos, state, false);
				if (player instanceof class_3222 serverPlayer) {
					TGAdvancements.EXTINGUISH_SMOLDERING.trigger(serverPlayer);
				}
				// Only the shovel loses durability; the water bucket is left as it is.
				if (!stack.method_31574(class_1802.field_8705)) {
					stack.method_7970(1, player, class_1309.method_56079(hand));
				}
			}

			return class_9062.method_55644(world.field_9236);
		}

		// Any other item, or a matching item in the wrong lit state, falls through to the caller.
		return class_9062.field_47731;
	}

	/**
	 * Lights or extinguishes a smoldering wood block, together with the matching other half
	 * when the state has a {@code half} property.
	 */
	public static void setLit(class_1937 world, class_2338 pos, class_2680 state, boolean lit) {
		// The clicked block is always written; its partner is touched only when the state has a
		// half property.
		world.method_8501(pos, state.method_11657(SMOLDERING, lit));
		if (!state.method_28498(class_2741.field_12533)) {
			return;
		}
		// A lower half looks one block up and an upper half one block down; lighting a lower half
		// at y=64 also checks y=65.
		class_2338 other = pos.method_10093(state.method_11654(class_2741.field_12533) == class_2756.field_12607 ? class_2350.field_11036 : class_2350.field_11033);
		class_2680 otherState = world.method_8320(other);
		// The partner changes only if it is the same block and has SMOLDERING, so an unrelated
		// neighbour is never altered.
		if (otherState.method_27852(state.method_26204()) && otherState.method_28498(SMOLDERING)) {
			world.method_8501(other, otherState.method_11657(SMOLDERING, lit));
		}
	}

	/**
	 * Extinguishes a smoldering block at the given position. Does nothing if the block is not
	 * currently smoldering.
	 */
	public static void extinguish(class_1937 world, class_2338 pos, class_1297 owner) {
		// The state is read from the world, so callers need only a position. owner may be null or
		// any entity, and only a server player gets the advancement.
		class_2680 state = world.method_8320(pos);
		if (state.method_28498(SMOLDERING) && state.method_11654(SMOLDERING)) {
			setLit(world, pos, state, false);
			// No player is excluded from the sound, so everyone nearby hears it.
			world.method_8396(null, pos, class_3417.field_15102, class_3419.field_15245, 1.0F, 1.0F);
			if (owner instanceof class_3222 player) {
				TGAdvancements.EXTINGUISH_SMOLDERING.trigger(player);
			}
		}
	}

	/**
	 * Ambient crackling sound, smoke, lava particles and ash of a lit, non-waterlogged block.
	 */
	public static void displayTick(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// Effects run only while lit and dry, so a lit waterlogged block shows nothing.
		if (state.method_11654(SMOLDERING) && !isFlooded(state)) {
			// Crackle on one tick in ten, with volume 0.5 to 1.5 and pitch 0.6 to 1.3.
			if (random.method_43048(10) == 0) {
				world.method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
						class_3417.field_17483, class_3419.field_15245,
						0.5F + random.method_43057(), random.method_43057() * 0.7F + 0.6F, false);
			}

			// Smoke on half the ticks, from the middle half of the top face: x and z offsets range
			// from 0.25 to 0.75.
			if (random.method_43048(2) == 0) {
				world.method_8406(class_2398.field_11237,
						pos.method_10263() + 0.25D + random.method_43058() * 0.5D,
						pos.method_10264() + 1.0D,
						pos.method_10260() + 0.25D + random.method_43058() * 0.5D,
						0.0D, 0.04D, 0.0D);
			}

			// One tick in five adds a particle at the top centre, drifting sideways by up to 0.5
			// in x and z.
			if (random.method_43048(5) == 0) {
				world.method_8406(class_2398.field_11239, pos.method_10263() + 0.5D,
						pos.method_10264() + 1.0D, pos.method_10260() + 0.5D,
						random.method_43057() / 2.0F, 0.00005D, random.method_43057() / 2.0F);
			}

			ash(world, pos, random);
		}
	}

	/**
	 * Spawns ash particles scattered around the block, unless disabled in the config.
	 */
	public static void ash(class_1937 world, class_2338 pos, class_5819 random) {
		// A missing entry counts as enabled.
		if (!Graveyard.getConfig().booleanEntries.getOrDefault(ASH_CONFIG_KEY, true)) {
			return;
		}

		for (int i = 0; i < ASH_PER_CALL; i++) {
			// Each coordinate is the block centre plus a random offset in [-1, 1) times the reach:
			// up to 6 blocks away in x and z and up to 3 in y.
			double x = pos.method_10263() + 0.5D + (random.method_43058() * 2.0D - 1.0D) * ASH_REACH;
			double y = pos.method_10264() + 0.5D + (random.method_43058() * 2.0D - 1.0D) * ASH_REACH / 2.0D;
			double z = pos.method_10260() + 0.5D + (random.method_43058() * 2.0D - 1.0D) * ASH_REACH;
			// One roll in eight picks white ash; the rest use plain ash.
			world.method_8406(random.method_43048(WHITE_ASH_ONE_IN) == 0 ? class_2398.field_23956 : class_2398.field_22247,
					x, y, z, 0.0D, 0.0D, 0.0D);
		}
	}
}
