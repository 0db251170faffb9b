// Stand-in for Minecraft's DownloadingTerrainScreen.
package net.minecraft;

public class class_3928 extends class_437 {
    public class_3928() {
        super(new class_2561(""));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        System.out.println("game drew the downloading-terrain screen");
    }
}
