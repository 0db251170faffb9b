/*
 * Holds the static animation state read and written by the animator, renderer, detector and tick
 * handler: the phase, its start time from System.nanoTime, a frame index and a fade alpha. Each
 * start method resets the clock and its own value. jumpToHold also resets the hold counter in
 * RenderStableDetector and engages InputLock, while startReverse and end release it.
 */
package duh.iristix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class IrisState {
    @Environment(EnvType.CLIENT)
    public enum Phase { IDLE, FORWARD, FADE, HOLD, REVERSE }

    public static final int FRAME_COUNT = 30;
    public static final class_2960[] FRAMES = new class_2960[FRAME_COUNT];

    static {
        for (int i = 0; i < FRAME_COUNT; i++) {
            // Builds 30 identifiers, iris_00.png through iris_29.png, indexed by frame number.
            FRAMES[i] = class_2960.method_60655("iristix", String.format("textures/iris/iris_%02d.png", i));
        }
    }

    private static Phase phase = Phase.IDLE;
    private static long phaseStartNanos = 0L;
    private static int currentFrame = 0;
    private static float fadeAlpha = 0f;

    public static void startForward() {
        phase = Phase.FORWARD;
        phaseStartNanos = System.nanoTime();
        currentFrame = 0;
    }

    public static void startFade() {
        phase = Phase.FADE;
        phaseStartNanos = System.nanoTime();
        fadeAlpha = 0f;
    }

    public static void jumpToHold() {
        phase = Phase.HOLD;
        currentFrame = FRAME_COUNT - 1;
        fadeAlpha = 1f;
        phaseStartNanos = System.nanoTime();
        RenderStableDetector.onEnterHold();
        InputLock.engage();
    }

    public static void startReverse() {
        // Only leaves HOLD and does nothing in any other phase. With reverse disabled it ends the
        // animation at once.
        if (phase != Phase.HOLD) return;
        if (!IristixConfig.get().reverseEnabled) {
            end();
            return;
        }
        phase = Phase.REVERSE;
        phaseStartNanos = System.nanoTime();
        currentFrame = FRAME_COUNT - 1;
        InputLock.release();
    }

    public static void end() {
        phase = Phase.IDLE;
        currentFrame = 0;
        fadeAlpha = 0f;
        InputLock.release();
    }

    public static Phase getPhase() {
        return phase;
    }

    public static boolean isActive() {
        return phase != Phase.IDLE;
    }

    public static int getCurrentFrame() {
        // setCurrentFrame stores any int, so this clamp keeps FRAMES indexing in range; 35 reads
        // as 29 and -1 as 0.
        return Math.max(0, Math.min(FRAME_COUNT - 1, currentFrame));
    }

    public static void setCurrentFrame(int frame) {
        currentFrame = frame;
    }

    public static long getPhaseStartNanos() {
        return phaseStartNanos;
    }

    public static float getFadeAlpha() {
        return fadeAlpha;
    }

    public static void setFadeAlpha(float alpha) {
        fadeAlpha = Math.max(0f, Math.min(1f, alpha));
    }
}
