/*
 * While IrisState is active, this replaces the render of class_3928 with a full black fill and the
 * iris frame, and cancels the original drawing. Otherwise the screen renders as usual.
 */
package duh.iristix.client.mixin;

import duh.iristix.client.IrisHudRenderer;
import duh.iristix.client.IrisState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3928;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Render the iris frame instead of vanilla's downloading-terrain content
 * while the transition is active.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_3928.class)
public abstract class DownloadingTerrainScreenMixin extends class_437 {

    /**
     * This constructor exists only so the mixin can extend class_437. Mixin never runs a mixin's
     * constructor, so the throw just flags any direct call.
     */
    protected DownloadingTerrainScreenMixin(class_2561 title) {
        super(title);
        throw new AssertionError();
    }

    @Inject(method = "method_25394", at = @At("HEAD"), cancellable = true)
    private void iristix$render(class_332 ctx, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!IrisState.isActive()) return;

        // Black backdrop behind the iris frame.
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
        IrisHudRenderer.drawIrisFrame(ctx, this.field_22789, this.field_22790);
        // Cancelling after drawing skips the original render body, so none of it is painted over
        // the frame.
        ci.cancel();
    }
}
