package duh.iristix.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.GsonBuilder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.Launch;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the game stand-in with the mod as a player would: commands in, printed draw calls out. */
class IristixClientTest {
    private static final String IRIS_29 = "quad iristix:textures/iris/iris_29.png at -8 -28 size 117x117";
    @TempDir
    Path dir;

    /** Writes the config (unless null), plays the commands, and returns what was printed around each "status". */
    private String[] play(String config, String... commands) throws Exception {
        if (config != null) writeConfig(config);
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            Launch.main(new String[] {"--gameDir", dir.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String all = printed.toString(UTF_8).replaceAll("(?m)^\\[.*\n", ""); // log lines
        assertFalse(all.contains("error"), all);
        return all.split("(?m)^status", -1);
    }

    private void writeConfig(String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/iristix.json"), json);
    }

    private static List<Integer> numbers(String pattern, int radix, String printed) {
        return Pattern.compile(pattern).matcher(printed).results().map(m -> Integer.parseInt(m.group(1), radix)).toList();
    }

    private static List<Integer> frames(String printed) {
        return numbers("iris_(\\d\\d)", 10, printed);
    }

    /** Alphas of the fade fills, the terrain screen's opaque backdrop left out. */
    private static List<Integer> fades(String printed) {
        return numbers("fill 0 0 100 60 #([0-9A-E][0-9A-F])000000", 16, printed);
    }

    @Test
    void startWritesDefaultConfig() throws Exception {
        play(null);
        String defaults = new GsonBuilder().setPrettyPrinting().create().toJson(new IristixConfig());
        assertEquals(defaults, Files.readString(dir.resolve("config/iristix.json")));
    }

    @Test
    void configKeepsDefaultsClampsAndFallsBack() throws Exception {
        FabricLoader.getInstance().setGameDir(dir);
        writeConfig("{\"holdMinTicks\": 3, \"fadeFrames\": 0, \"forwardDurationMs\": 99999, \"forwardStyle\": \"zoom\"}");
        IristixConfig cfg = IristixConfig.reload();
        assertSame(cfg, IristixConfig.get());
        assertEquals(List.of(3, 2, 10000, 500), List.of(cfg.holdMinTicks, cfg.fadeFrames, cfg.forwardDurationMs, cfg.reverseDurationMs));
        assertEquals("fade_time", cfg.forwardStyle);
        for (String broken : new String[] {"{\"holdMinTicks\": ", ""}) {
            writeConfig(broken);
            assertEquals(6, IristixConfig.reload().holdMinTicks, broken);
        }
    }

    @Test
    void joinCoversUntilChunksTicksAndFpsPass() throws Exception {
        String[] seen = play("{\"holdMinTicks\": 3, \"holdMinFps\": 30, \"holdMaxWaitMs\": 60000, \"reverseDurationMs\": 50}",
                "window 100 60", "join minecraft:overworld", "frame", "status",
                "load 0", "tick 5", "wait 100", "frame", "status",
                "load 1", "fps 20", "tick", "wait 100", "frame", "status",
                "join minecraft:overworld", "load 1", "fps 30", "tick 2", "wait 100", "frame", "status",
                "tick", "wait 200", "frame", "status");
        // HUD element, then the terrain screen replaced by a black backdrop and the iris
        assertEquals(IRIS_29 + "\nfill 0 0 100 60 #FF000000\n" + IRIS_29 + "\n", seen[0]);
        for (int i = 1; i <= 3; i++) assertTrue(seen[i].contains(IRIS_29), seen[i]);
        assertFalse(seen[4].matches("(?s).*(quad|fill|game drew).*"), seen[4]);
    }

    @Test
    void joinEndsAfterMaxWaitOrAtOnceWithoutReverse() throws Exception {
        String[] seen = play("{\"holdMaxWaitMs\": 500, \"reverseDurationMs\": 50}",
                "join minecraft:overworld", "wait 600", "tick", "wait 200", "frame", "status");
        assertEquals("game drew the downloading-terrain screen\n", seen[0]);
        seen = play("{\"reverseEnabled\": false, \"holdMinTicks\": 0}", "join minecraft:overworld", "load 1", "tick", "frame", "status");
        assertFalse(seen[0].contains("quad"), seen[0]);
    }

    @Test
    void joinDoesNothingWhenDisabled() throws Exception {
        for (String config : new String[] {"{\"enabled\": false}", "{\"joinAnimationEnabled\": false}"}) {
            String[] seen = play(config, "join minecraft:overworld", "frame", "status");
            assertFalse(seen[0].contains("quad"), config);
            assertTrue(seen[0].contains("game drew"), config);
        }
    }

    /** Joins without the animation, then respawns: into the same dimension before and after a tick, then into another. */
    private String[] respawn(String config) throws Exception {
        return play("{\"joinAnimationEnabled\": false, " + config + "}",
                "window 100 60", "join minecraft:overworld", "respawn minecraft:the_nether", "frame", "status",
                "tick", "respawn minecraft:the_nether", "frame", "status",
                "respawn minecraft:overworld", "frame", "status", "wait 300", "frame", "status");
    }

    @Test
    void dimensionChangeStartsTheConfiguredStyle() throws Exception {
        String[] iris = respawn("\"forwardStyle\": \"iris\", \"forwardDurationMs\": 2000");
        assertFalse(iris[0].contains("quad") || iris[1].contains("quad"), "no transition before a change");
        assertTrue(frames(iris[2]).get(0) < 29 && frames(iris[2]).get(1) + 3 <= frames(iris[3]).get(0), iris[2] + iris[3]);

        String[] time = respawn("\"forwardStyle\": \"fade_time\", \"fadeDurationMs\": 2000");
        assertTrue(fades(time[2]).get(1) + 30 <= fades(time[3]).get(0), time[2] + time[3]);

        String[] frame = play("{\"joinAnimationEnabled\": false, \"forwardStyle\": \"fade_frame\", \"fadeFrames\": 200, \"fadeDurationMs\": 30}",
                "window 100 60", "join minecraft:overworld", "tick", "respawn minecraft:the_nether", "load 0", "tick",
                "frame", "wait 300", "frame", "frame", "status");
        assertEquals(List.of(1, 2, 3), fades(frame[0]), "one step a HUD frame, whatever the time");

        assertTrue(respawn("\"forwardStyle\": \"off\"")[2].contains(IRIS_29));
    }

    @Test
    void inputIsLockedDuringHold() throws Exception {
        String[] seen = play("{\"holdMinTicks\": 0, \"holdMaxWaitMs\": 60000, \"reverseDurationMs\": 10000}",
                "join minecraft:overworld", "look 30 10", "tick", "press forward", "press jump", "look 90 45", "tick", "status",
                "load 1", "tick", "press forward", "look 90 45", "tick", "status");
        assertTrue(seen[1].startsWith(" yaw=30.0 pitch=10.0 held:\n"), seen[1]);
        assertTrue(seen[2].startsWith(" yaw=90.0 pitch=45.0 held: forward\n"), seen[2]);
    }

    @Test
    void reverseRunsFramesBackThenStops() throws Exception {
        String[] seen = play("{\"holdMinTicks\": 0, \"reverseDurationMs\": 1500}",
                "join minecraft:overworld", "load 1", "tick", "frame", "wait 300", "frame", "wait 300", "frame", "status",
                "wait 1500", "frame", "status");
        List<Integer> f = frames(seen[0]);
        assertTrue(f.size() == 3 && f.get(0) > f.get(1) && f.get(1) > f.get(2), f.toString());
        assertFalse(seen[1].contains("quad"), seen[1]);
    }
}
