// Stand-in for Minecraft's WorldChunk: empty until the chunk has arrived.
package net.minecraft;

public record class_2818(boolean method_12223) {
}
