/*
 * Provides one lazily loaded configuration object, read with Gson from iristix.json in the Fabric
 * config directory. The first get loads it. A missing file is replaced by a freshly saved default,
 * and an existing file is parsed and then clamped by validate. Any failure while reading or
 * parsing falls back to defaults without rewriting the file. reload discards the cached object and
 * loads again, and save writes the current fields as pretty-printed JSON.
 */
package duh.iristix.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class IristixConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "iristix.json";

    // Hauptschalter
    public boolean enabled = true;

    // Reverse an/aus
    public boolean reverseEnabled = true;

    // Join-Jump-To-HOLD (Iris wird beim World-Join direkt angesetzt)
    public boolean joinAnimationEnabled = true;

    // Forward-Anstieg-Stil: "iris" (klassisch), "fade_time" (default), "fade_frame", "off"
    public String forwardStyle = "fade_time";

    // Forward-Dauer
    public int forwardDurationMs = 800;

    // Fade Leiste (forwardStyle=fade_time)
    public int fadeDurationMs = 250;

    // Fade Leiste (forwardStyle=fade_frame)
    public int fadeFrames = 12;

    // Reverse Leiste
    public int reverseDurationMs = 500;

    // HOLD-Exit Conditions
    public int holdMinTicks = 6;
    public int holdMinFps = 25;
    public long holdMaxWaitMs = 5000L;

    // Singleton
    private static IristixConfig instance;

    public static IristixConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static IristixConfig reload() {
        instance = load();
        return instance;
    }

    private static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    private static IristixConfig load() {
        Path path = getConfigPath();
        // Defaults are returned without validate; their initial values already lie within its
        // ranges.
        if (!Files.exists(path)) {
            IristixConfig def = new IristixConfig();
            def.save();
            System.out.println("[iristix] Default config geschrieben nach " + path);
            return def;
        }
        try {
            String json = Files.readString(path);
            IristixConfig cfg = GSON.fromJson(json, IristixConfig.class);
            // Gson yields null for an empty file, which is treated like an empty object. Keys
            // missing from the JSON keep their field initialisers, because Gson builds the object
            // through the no-argument constructor.
            if (cfg == null) cfg = new IristixConfig();
            cfg.validate();
            System.out.println("[iristix] Config geladen von " + path);
            return cfg;
        } catch (Exception e) {
            System.err.println("[iristix] Config-Lade-Fehler, fallback auf Defaults: " + e.getMessage());
            return new IristixConfig();
        }
    }

    public void save() {
        Path path = getConfigPath();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this));
        } catch (IOException e) {
            System.err.println("[iristix] Config-Speichern fehlgeschlagen: " + e.getMessage());
        }
    }

    /**
     * Clamps each numeric field into a fixed range; forwardDurationMs 20 becomes 50 and fadeFrames
     * 500 becomes 200. The lower bounds keep every divisor used in IrisAnimator above zero.
     */
    private void validate() {
        if (forwardDurationMs < 50) forwardDurationMs = 50;
        if (forwardDurationMs > 10000) forwardDurationMs = 10000;
        if (reverseDurationMs < 50) reverseDurationMs = 50;
        if (reverseDurationMs > 10000) reverseDurationMs = 10000;
        if (fadeDurationMs < 30) fadeDurationMs = 30;
        if (fadeDurationMs > 5000) fadeDurationMs = 5000;
        if (fadeFrames < 2) fadeFrames = 2;
        if (fadeFrames > 200) fadeFrames = 200;
        if (holdMinTicks < 0) holdMinTicks = 0;
        if (holdMinTicks > 200) holdMinTicks = 200;
        if (holdMinFps < 0) holdMinFps = 0;
        if (holdMinFps > 240) holdMinFps = 240;
        if (holdMaxWaitMs < 500) holdMaxWaitMs = 500;
        if (holdMaxWaitMs > 60000) holdMaxWaitMs = 60000;
        if (forwardStyle == null) forwardStyle = "fade_time";
        // An unknown or null style becomes fade_time, so later string comparisons only see the
        // four listed names.
        switch (forwardStyle) {
            case "iris", "fade_time", "fade_frame", "off" -> {}
            default -> {
                System.err.println("[iristix] Unbekannter forwardStyle '" + forwardStyle + "', fallback auf 'fade_time'");
                forwardStyle = "fade_time";
            }
        }
    }
}
