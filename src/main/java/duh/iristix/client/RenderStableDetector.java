/*
 * Decides, on each client tick during HOLD, when to start the reverse animation. Once
 * holdMaxWaitMs has elapsed it reverses unconditionally. Otherwise it waits until at least
 * holdMinTicks ticks have passed, the 3×3 group of chunks around the player is loaded and
 * non-empty, and method_47599 reports at least holdMinFps.
 */
package duh.iristix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2818;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class RenderStableDetector {
    /**
     * Reset by onEnterHold from IrisState.jumpToHold, so it counts ticks of the current hold only.
     */
    private static int holdTicks = 0;

    public static void onEnterHold() {
        holdTicks = 0;
    }

    public static void tick() {
        if (IrisState.getPhase() != IrisState.Phase.HOLD) return;
        IristixConfig cfg = IristixConfig.get();

        holdTicks++;
        class_310 mc = class_310.method_1551();

        long elapsed = (System.nanoTime() - IrisState.getPhaseStartNanos()) / 1_000_000L;
        if (elapsed >= cfg.holdMaxWaitMs) {
            IrisState.startReverse();
            return;
        }

        // The counter is incremented before this check, so with holdMinTicks 6 the first five HOLD
        // ticks return here and the sixth can proceed.
        if (holdTicks < cfg.holdMinTicks) return;

        // Chunks um Spieler geladen? (3x3 Bereich)
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        class_1923 center = new class_1923(mc.field_1724.method_24515());
        if (!isAreaLoaded(center)) return;

        // FPS-Check (nicht haengen)
        if (mc.method_47599() < cfg.holdMinFps) return;

        IrisState.startReverse();
    }

    private static boolean isAreaLoaded(class_1923 center) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return false;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2818 chunk = mc.field_1687.method_8497(center.field_9181 + dx, center.field_9180 + dz);
                if (chunk == null) return false;
                // Leere Chunks zaehlen nicht als geladen
                if (chunk.method_12223()) return false;
            }
        }
        return true;
    }
}
