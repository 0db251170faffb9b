// Stand-in for Minecraft's client player, standing at block 0 64 0.
package net.minecraft;

public class class_746 {
    private float yaw, pitch, headYaw, bodyYaw;

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    public void method_5636(float bodyYaw) {
        this.bodyYaw = bodyYaw;
    }

    public class_2338 method_24515() {
        return new class_2338(0, 64, 0);
    }
}
