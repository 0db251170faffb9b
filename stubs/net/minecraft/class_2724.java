// Stand-in for Minecraft's PlayerRespawnS2CPacket.
package net.minecraft;

public record class_2724(class_8589 comp_1728) {
}
