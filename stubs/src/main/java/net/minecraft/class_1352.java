// Stand-in for Minecraft 1.21.1's Goal (intermediary class_1352): a behaviour a goal selector starts, ticks and stops,
// holding the controls (move, look, jump, target) it sets.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    /** canStart */
    public abstract boolean method_6264();

    /** shouldContinue */
    public boolean method_6266() {
        return method_6264();
    }

    /** canStop: whether a goal of a better priority may take its controls. */
    public boolean method_6267() {
        return true;
    }

    /** start */
    public void method_6269() {
    }

    /** stop */
    public void method_6270() {
    }

    /** shouldRunEveryTick */
    public boolean method_38846() {
        return false;
    }

    /** tick */
    public void method_6268() {
    }

    /** setControls */
    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    /** getControls */
    public EnumSet<class_4134> method_6271() {
        return controls;
    }

    /** getTickCount: in goal ticks (every other tick unless it runs every tick). */
    protected int method_38847(int ticks) {
        return method_38846() ? ticks : (ticks + 1) / 2;
    }

    /** Control */
    public enum class_4134 {
        /** MOVE */
        field_18405,
        /** LOOK */
        field_18406,
        /** JUMP */
        field_18407,
        /** TARGET */
        field_18408
    }
}
