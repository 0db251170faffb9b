/*
 * Registers a HUD element under iristix:iris_overlay whose callback draws the overlay while
 * IrisState is not IDLE. Each draw first calls IrisAnimator.update, so the animation advances once
 * per HUD render rather than per client tick. In FADE it passes a colour with only alpha bits set
 * to method_25294. Every other phase draws the current frame texture as a centred square.
 */
package duh.iristix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class IrisHudRenderer {

    public static void register() {
        HudElementRegistry.addLast(
                class_2960.method_60655("iristix", "iris_overlay"),
                (context, tickCounter) -> renderHud(context)
        );
    }

    /**
     * drawIrisFrame() runs the update and repeats the active check, so it also works when called
     * directly.
     */
    private static void renderHud(class_332 ctx) {
        if (!IrisState.isActive()) return;
        class_310 mc = class_310.method_1551();
        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();
        drawIrisFrame(ctx, width, height);
    }

    /**
     * Zeichnet Fade-Alpha oder Iris-Frame fullscreen.
     */
    public static void drawIrisFrame(class_332 ctx, int width, int height) {
        IrisAnimator.update();
        // Needed because update may have just finished REVERSE and called end, which leaves
        // nothing to draw.
        if (!IrisState.isActive()) return;

        IrisState.Phase phase = IrisState.getPhase();
        if (phase == IrisState.Phase.FADE) {
            float alpha = IrisState.getFadeAlpha();
            int alphaInt = Math.max(0, Math.min(255, (int) (alpha * 255f)));
            // Alpha occupies the top byte and the colour bits stay zero; alpha 0.5 gives 127 <<
            // 24.
            int color = (alphaInt << 24);
            ctx.method_25294(0, 0, width, height, color);
            return;
        }

        // Iris-Frame als Quadrat mit Bildschirmdiagonale zentriert
        int frame = IrisState.getCurrentFrame();
        class_2960 tex = IrisState.FRAMES[frame];

        // The square's side equals the screen diagonal, so it spans both width and height. On
        // 1920×1080 the side is ceil(2202.9) = 2203, with x = -141 and y = -561.
        int size = (int) Math.ceil(Math.sqrt((double) width * width + (double) height * height));
        int x = (width - size) / 2;
        int y = (height - size) / 2;

        ctx.method_25302(class_10799.field_56883, tex, x, y, 0f, 0f, size, size, size, size, size, size);
    }
}
