// Stand-in for Minecraft's CommonPlayerSpawnInfo: only the dimension.
package net.minecraft;

public record class_8589(class_5321<class_1937> comp_1554) {
}
