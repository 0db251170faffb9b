// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
    }

    /** Handles the respawn packet: a new world of its dimension with no chunks, and a new player. */
    public void method_11117(class_2724 packet) {
        client.field_1687 = new class_1937(packet.comp_1728().comp_1554());
        client.field_1724 = new class_746();
        client.method_1507(new class_3928());
    }
}
