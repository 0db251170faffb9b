/*
 * Keeps a single static class_5321<class_1937> value that callers overwrite with setLastKnown and
 * compare against with isDifferent.
 */
package duh.iristix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_5321;

@Environment(EnvType.CLIENT)
public class DimensionTracker {
    private static class_5321<class_1937> lastKnownDimension = null;

    public static class_5321<class_1937> getLastKnown() {
        return lastKnownDimension;
    }

    public static void setLastKnown(class_5321<class_1937> dim) {
        lastKnownDimension = dim;
    }

    public static boolean isDifferent(class_5321<class_1937> dim) {
        // False while nothing has been stored yet, so the first stored value never counts as a
        // change.
        return lastKnownDimension != null && !lastKnownDimension.equals(dim);
    }
}
