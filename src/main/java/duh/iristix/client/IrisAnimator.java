/*
 * Advances the shared IrisState each time update is called. It uses the milliseconds since the
 * phase started and the durations in IristixConfig. FORWARD and REVERSE map that time to a frame
 * index, FADE raises the alpha, and HOLD pins the last frame at full alpha; IDLE does nothing.
 * Completing FORWARD or FADE hands over to jumpToHold, and completing REVERSE calls end.
 */
package duh.iristix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class IrisAnimator {

    public static void update() {
        IrisState.Phase phase = IrisState.getPhase();
        if (phase == IrisState.Phase.IDLE) return;

        IristixConfig cfg = IristixConfig.get();
        long elapsed = (System.nanoTime() - IrisState.getPhaseStartNanos()) / 1_000_000L; // ms

        int frameCount = IrisState.FRAME_COUNT;

        switch (phase) {
            case FORWARD -> {
                double progress = Math.min(1.0, (double) elapsed / cfg.forwardDurationMs);
                // Example with 30 frames and 800 ms: at 400 ms progress is 0.5 and the frame is
                // floor(0.5 × 29) = 14.
                int frame = (int) Math.floor(progress * (frameCount - 1));
                IrisState.setCurrentFrame(frame);
                if (progress >= 1.0) {
                    IrisState.setCurrentFrame(frameCount - 1);
                    IrisState.jumpToHold();
                }
            }
            case FADE -> {
                if ("fade_frame".equals(cfg.forwardStyle)) {
                    // Frame-basiert: fadeFrames Frames bis alpha=1
                    float step = 1.0f / cfg.fadeFrames;
                    float newAlpha = IrisState.getFadeAlpha() + step;
                    if (newAlpha >= 1.0f) {
                        IrisState.setFadeAlpha(1.0f);
                        IrisState.jumpToHold();
                    } else {
                        IrisState.setFadeAlpha(newAlpha);
                    }
                } else {
                    // fade_time (default): zeit-basiert mit fadeDurationMs
                    double progress = Math.min(1.0, (double) elapsed / cfg.fadeDurationMs);
                    IrisState.setFadeAlpha((float) progress);
                    if (progress >= 1.0) {
                        IrisState.setFadeAlpha(1.0f);
                        IrisState.jumpToHold();
                    }
                }
            }
            case REVERSE -> {
                // Rueckwaerts-Frame-Mapping: frame 29 -> 0
                double progress = Math.min(1.0, (double) elapsed / cfg.reverseDurationMs);
                // Mirrors FORWARD: progress 0 gives frame 29 and progress 1 gives frame 0, just
                // before end resets the state.
                int frame = (int) Math.floor((1.0 - progress) * (frameCount - 1));
                IrisState.setCurrentFrame(frame);
                if (progress >= 1.0) {
                    IrisState.end();
                }
            }
            case HOLD -> {
                IrisState.setCurrentFrame(frameCount - 1);
                IrisState.setFadeAlpha(1.0f);
            }
        }
    }
}
