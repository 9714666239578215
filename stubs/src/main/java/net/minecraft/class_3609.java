// Stand-in for Minecraft 1.21.1's FlowableFluid (intermediary class_3609): a fluid that flows (not modelled).
package net.minecraft;

public class class_3609 extends class_3611 {
}
