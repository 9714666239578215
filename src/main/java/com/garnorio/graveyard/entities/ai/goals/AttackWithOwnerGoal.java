/*
 * Makes a minion that is not sitting target whatever its owner last attacked, reacting once to
 * each new attack by the owner.
 */
package com.garnorio.graveyard.entities.ai.goals;

import com.garnorio.graveyard.entities.GraveyardMinionEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_4051;

public class AttackWithOwnerGoal extends class_1405 {
    private final GraveyardMinionEntity tameable;
    private class_1309 attacking;
    private int lastAttackTime;

    public AttackWithOwnerGoal(GraveyardMinionEntity tameable) {
        super(tameable, false);
        this.tameable = tameable;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        if (!this.tameable.isSitting()) {
            class_1309 livingEntity = this.tameable.getOwner();
            if (livingEntity == null) {
                return false;
            } else {
                // The owner's recorded attack time must differ from the one stored at start, so a
                // single attack is not reacted to twice; the target must also pass the targeting
                // predicate and the minion's own canAttackWithOwner check.
                this.attacking = livingEntity.method_6052();
                int lastAttackedTime = livingEntity.method_6083();
                return lastAttackedTime != this.lastAttackTime && this.method_6328(this.attacking, class_4051.field_18092) && this.tameable.canAttackWithOwner(this.attacking, livingEntity);
            }
        } else {
            return false;
        }
    }

    @Override
    public void method_6269() {
        this.field_6660.method_5980(this.attacking);
        class_1309 livingEntity = this.tameable.getOwner();
        if (livingEntity != null) {
            // Remembering the time here is what blocks a restart until the owner attacks again.
            this.lastAttackTime = livingEntity.method_6083();
        }

        super.method_6269();
    }
}
