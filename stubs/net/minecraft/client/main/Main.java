// Stand-in for the Minecraft client's main class: creates the client, then does what each command on
// standard input asks of it, one to a line, until the input ends (commands: README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.loader.launch.Launch;
import net.minecraft.*;

public class Main {
    private static class_634 handler;

    public static void main(String[] args) throws Exception {
        class_310 mc = new class_310();
        Launch.initClient();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                run(mc, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + line.trim() + ": " + e);
            }
        }
    }

    private static void run(class_310 mc, String[] a) {
        switch (a[0]) {
            case "window" -> {
                mc.method_22683().width = Integer.parseInt(a[1]);
                mc.method_22683().height = Integer.parseInt(a[2]);
                mc.method_1507(mc.field_1755);
            }
            case "fps" -> mc.fps = Integer.parseInt(a[1]);
            case "join" -> {
                mc.field_1687 = new class_1937(dimension(a[1]));
                mc.field_1724 = new class_746();
                mc.method_1507(new class_3928());
                handler = new class_634(mc);
                ClientPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(handler, new PacketSender() {}, mc));
            }
            case "respawn" -> handler.method_11117(new class_2724(new class_8589(dimension(a[1]))));
            case "load" -> {
                int r = Integer.parseInt(a[1]);
                class_1923 c = new class_1923(mc.field_1724.method_24515());
                for (int x = -r; x <= r; x++) {
                    for (int z = -r; z <= r; z++) mc.field_1687.load(c.field_9181 + x, c.field_9180 + z);
                }
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    if (mc.field_1755 instanceof class_3928) {
                        class_1923 c = new class_1923(mc.field_1724.method_24515());
                        if (!mc.field_1687.method_8497(c.field_9181, c.field_9180).method_12223()) mc.method_1507(null);
                    }
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(mc));
                }
            }
            case "wait" -> {
                try {
                    Thread.sleep(Long.parseLong(a[1]));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            case "frame" -> {
                class_332 ctx = new class_332();
                if (mc.field_1687 != null) {
                    for (HudElement e : HudElementRegistry.ELEMENTS.values()) e.render(ctx, new class_9779() {});
                }
                if (mc.field_1755 != null) mc.field_1755.method_25394(ctx, 0, 0, 0f);
            }
            case "press" -> {
                class_304 binding = class_304.BY_ID.get(a[1]);
                if (binding == null) throw new IllegalArgumentException("no such key");
                class_304.method_1416(binding.method_1429(), true);
            }
            case "look" -> {
                mc.field_1724.method_36456(Float.parseFloat(a[1]));
                mc.field_1724.method_36457(Float.parseFloat(a[2]));
            }
            case "status" -> {
                StringBuilder held = new StringBuilder();
                class_304.BY_ID.forEach((id, b) -> held.append(b.method_1434() ? " " + id : ""));
                System.out.printf("status yaw=%s pitch=%s held:%s%n",
                        mc.field_1724.method_36454(), mc.field_1724.method_36455(), held);
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    private static class_5321<class_1937> dimension(String id) {
        String[] parts = id.split(":", 2);
        return new class_5321<>(parts.length == 2 ? class_2960.method_60655(parts[0], parts[1])
                : class_2960.method_60655("minecraft", id));
    }
}
