// Stand-in for Minecraft's Window: its scaled size.
package net.minecraft;

public class class_1041 {
    public int width = 854, height = 480;

    public int method_4486() {
        return width;
    }

    public int method_4502() {
        return height;
    }
}
