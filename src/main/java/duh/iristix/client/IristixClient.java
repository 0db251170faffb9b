package duh.iristix.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

@Environment(EnvType.CLIENT)
public class IristixClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Config laden (bzw. erstellen wenn fehlend -> config/iristix.json mit Defaults)
        IristixConfig.get();

        // HUD-Element registrieren (rendert animierten Iris-Frame/Fade-Overlay)
        IrisHudRenderer.register();

        // ClientTick -> Render-Stable-Detector + InputLock
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            RenderStableDetector.tick();
            InputLock.tick();

            // DimensionTracker track current dim
            if (client.field_1724 != null && client.field_1687 != null) {
                DimensionTracker.setLastKnown(client.field_1687.method_27983());
            }
        });

        // JOIN -> direkt in HOLD springen.
        // Optional per config.joinAnimationEnabled skippbar.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            IristixConfig cfg = IristixConfig.get();
            if (!cfg.enabled) return;
            if (!cfg.joinAnimationEnabled) return;

            // A join skips FORWARD and FADE and starts fully covered. The detector reverses the
            // animation once chunks and FPS allow.
            IrisState.jumpToHold();
        });
    }
}
