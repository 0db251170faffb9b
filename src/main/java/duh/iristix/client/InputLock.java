/*
 * Holds seven option key bindings released and keeps a pair of stored rotation values while
 * engaged. engage sets both flags. The next tick with a non-null player copies method_36454 and
 * method_36455 into lockedYaw and lockedPitch. Every active tick with a player then forces the
 * seven bindings of field_1690 to false and writes the stored values back through four player
 * setters. release clears both flags, so a later engage captures fresh values instead of reusing
 * old ones.
 */
package duh.iristix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class InputLock {
    private static float lockedYaw = 0f;
    private static float lockedPitch = 0f;
    private static boolean active = false;
    /**
     * Defers the capture to tick, because engage itself reads no player.
     */
    private static boolean needsCapture = false;

    public static void engage() {
        active = true;
        needsCapture = true;
    }

    public static void release() {
        active = false;
        needsCapture = false;
    }

    public static boolean isActive() {
        return active;
    }

    public static void tick() {
        if (!active) return;
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null) return;

        // Capture happens once per engage. If the player is null on the first tick, the flag stays
        // set and capture waits for a later tick.
        if (needsCapture) {
            lockedYaw = player.method_36454();
            lockedPitch = player.method_36455();
            needsCapture = false;
        }

        // Alle Bewegungs-Taster forciert auf false
        class_315 opt = mc.field_1690;
        class_304.method_1416(opt.field_1894.method_1429(), false);
        class_304.method_1416(opt.field_1881.method_1429(), false);
        class_304.method_1416(opt.field_1913.method_1429(), false);
        class_304.method_1416(opt.field_1849.method_1429(), false);
        class_304.method_1416(opt.field_1903.method_1429(), false);
        class_304.method_1416(opt.field_1832.method_1429(), false);
        class_304.method_1416(opt.field_1867.method_1429(), false);

        // KeyBinding-State zurücksetzen
        opt.field_1894.method_23481(false);
        opt.field_1881.method_23481(false);
        opt.field_1913.method_23481(false);
        opt.field_1849.method_23481(false);
        opt.field_1903.method_23481(false);
        opt.field_1832.method_23481(false);
        opt.field_1867.method_23481(false);

        // Kamera festnageln
        player.method_36456(lockedYaw);
        player.method_36457(lockedPitch);
        player.method_5847(lockedYaw);
        player.method_5636(lockedYaw);
    }
}
