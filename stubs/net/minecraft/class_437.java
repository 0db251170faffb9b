// Stand-in for Minecraft's Screen.
package net.minecraft;

public abstract class class_437 {
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
    }
}
