// Stand-in for Minecraft's client world: a dimension and the chunks that have arrived.
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1937 {
    private final class_5321<class_1937> dimension;
    private final Set<List<Integer>> loaded = new HashSet<>();

    public class_1937(class_5321<class_1937> dimension) {
        this.dimension = dimension;
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    public class_2818 method_8497(int x, int z) {
        return new class_2818(!loaded.contains(List.of(x, z)));
    }

    public void load(int x, int z) {
        loaded.add(List.of(x, z));
    }
}
