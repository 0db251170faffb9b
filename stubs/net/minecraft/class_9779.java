// Stand-in for Minecraft's RenderTickCounter; the mod reads nothing from it.
package net.minecraft;

public interface class_9779 {
}
