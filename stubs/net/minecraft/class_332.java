// Stand-in for Minecraft's DrawContext and the renderer behind it: prints each draw call as a line.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, argb);
    }

    public void method_25302(Object pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        if (getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            System.out.println("error: missing texture " + texture);
        }
        System.out.printf("quad %s at %d %d size %dx%d%n", texture, x, y, width, height);
    }
}
