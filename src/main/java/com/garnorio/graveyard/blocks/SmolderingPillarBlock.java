/*
 * Adds SMOLDERING to an axis-based block and sends item clicks to SmolderingWood.use. When that
 * returns class_9062.field_47731, a class_1743 item turns the block into the supplied stripped
 * block. Random display ticks go to SmolderingWood.displayTick.
 */
package com.garnorio.graveyard.blocks;

import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

/**
 * A log or wood block with the {@code smoldering} blockstate property; see {@link SmolderingWood}. When SmolderingWood
 * falls through, an axe strips it to the supplied block, keeping its axis and smoldering state.
 */
public class SmolderingPillarBlock extends class_2465 {
	/**
	 * Null for a block that is already stripped. The Supplier defers the lookup until a click
	 * actually strips, so the target block need not exist when this block is constructed.
	 */
	private final Supplier<class_2248> stripped;

	public SmolderingPillarBlock(class_4970.class_2251 settings, Supplier<class_2248> stripped) {
		super(settings);
		this.stripped = stripped;
		this.method_9590(this.method_9564().method_11657(SmolderingWood.SMOLDERING, false));
	}

	/** A block that is already stripped. */
	public SmolderingPillarBlock(class_4970.class_2251 settings) {
		// Passing null means a class_1743 click that falls through leaves the block as it is.
		this(settings, null);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		super.method_9515(builder);
		builder.method_11667(SmolderingWood.SMOLDERING);
	}

	@Override
	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
			class_1657 player, class_1268 hand, class_3965 hit) {
		class_9062 result = SmolderingWood.use(stack, state, world, pos, player, hand);
		// The block is stripped only if SmolderingWood fell through, a stripped target exists, the
		// held item is a class_1743 and player.method_31549().field_7476 holds. Otherwise
		// SmolderingWood's own result is returned unchanged.
		if (result != class_9062.field_47731 || stripped == null || !(stack.method_7909() instanceof class_1743)
				|| !player.method_31549().field_7476) {
			return result;
		}
		// The block change and the item damage run only where world.field_9236 is false.
		if (!world.field_9236) {
			// stripped.get() is read on every strip, and method_8652 is called with flag 11.
			world.method_8652(pos, stripped.get().method_34725(state), 11);
			// method_7970 is called with an amount of 1, the player, and the value
			// class_1309.method_56079 gives for the hand that was used.
			stack.method_7970(1, player, class_1309.method_56079(hand));
		}
		// Each side returns method_55644 of its own world.field_9236 value.
		return class_9062.method_55644(world.field_9236);
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		SmolderingWood.displayTick(state, world, pos, random);
	}
}
