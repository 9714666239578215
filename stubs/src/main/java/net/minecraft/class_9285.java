// Stand-in for Minecraft 1.21.1's AttributeModifiersComponent (intermediary class_9285): the attack damage an item
// adds to its holder's attack in the main hand (the one modifier the code builds that a job reads).
package net.minecraft;

public record class_9285(double attackDamage) {
}
