/*
 * Runs at the start of the respawn-packet handler. When the mod is enabled and the packet's
 * dimension differs from the one DimensionTracker holds, it starts the transition named by the
 * configured forward style.
 */
package duh.iristix.client.mixin;

import duh.iristix.client.DimensionTracker;
import duh.iristix.client.IrisState;
import duh.iristix.client.IristixConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2724;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_8589;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Detect actual dimension changes from the server's PlayerRespawn packet
 * and start the transition chosen by the configured forward style.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {

    /**
     * The HEAD injection lets IrisState switch before the handler's own body runs. The callback is
     * never cancelled, so the packet is still processed normally.
     */
    @Inject(method = "method_11117", at = @At("HEAD"))
    private void iristix$onPlayerRespawn(class_2724 packet, CallbackInfo ci) {
        IristixConfig cfg = IristixConfig.get();
        if (!cfg.enabled) return;

        class_8589 info = packet.comp_1728();
        class_5321<class_1937> newDim = info.comp_1554();
        if (!DimensionTracker.isDifferent(newDim)) return;  // standard respawn, not a dim change

        // fade_time and fade_frame start the same fade here, and any unrecognised style falls back
        // to it. The off style skips the animation by jumping straight to the hold state.
        switch (cfg.forwardStyle) {
            case "iris" -> IrisState.startForward();
            case "fade_time", "fade_frame" -> IrisState.startFade();
            case "off" -> IrisState.jumpToHold();
            default -> IrisState.startFade();
        }
    }
}
