// Stand-in for Minecraft's KeyBinding: a binding is held while its key is down.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    public static final Map<String, class_304> BY_ID = new LinkedHashMap<>();
    private final String key;
    private boolean pressed;

    public class_304(String id, String key) {
        this.key = key;
        BY_ID.put(id, this);
    }

    public String method_1429() {
        return key;
    }

    public static void method_1416(String key, boolean pressed) {
        for (class_304 binding : BY_ID.values()) {
            if (binding.key.equals(key)) binding.pressed = pressed;
        }
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean method_1434() {
        return pressed;
    }
}
