// Stand-in for Minecraft's RegistryKey, here only of dimensions: equal by value.
package net.minecraft;

public record class_5321<T>(class_2960 id) {
}
