// Stand-in for Minecraft 1.21.1's StructureTemplateManager (intermediary class_3485): where pool elements look their
// templates up; the stand-in's elements hold theirs.
package net.minecraft;

public class class_3485 {
}
