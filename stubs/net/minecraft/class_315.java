// Stand-in for Minecraft's GameOptions: the movement key bindings.
package net.minecraft;

public class class_315 {
    public final class_304 field_1894 = new class_304("forward", "key.keyboard.w");
    public final class_304 field_1881 = new class_304("back", "key.keyboard.s");
    public final class_304 field_1913 = new class_304("left", "key.keyboard.a");
    public final class_304 field_1849 = new class_304("right", "key.keyboard.d");
    public final class_304 field_1903 = new class_304("jump", "key.keyboard.space");
    public final class_304 field_1832 = new class_304("sneak", "key.keyboard.left.shift");
    public final class_304 field_1867 = new class_304("sprint", "key.keyboard.left.control");
}
