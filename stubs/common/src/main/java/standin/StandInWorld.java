// Stand-in for a generated Minecraft world, read from <gameDir>/world/map.txt (format in the README),
// with the biome tags of the classpath and of the world's data packs.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public final class StandInWorld {
    public static final int SEA_LEVEL = 63;
    /** Top of the solid sea bed under an ocean; water fills the blocks above it up to SEA_LEVEL - 1. */
    private static final int SEA_BED = 45;
    private static final Map<Character, String> LEGEND = Map.of(
            '.', "minecraft:plains", 's', "minecraft:savanna", 'd', "minecraft:desert", '~', "minecraft:ocean");

    private final Path gameDir;
    private final List<String> rows = new ArrayList<>();
    private int cell = 64;
    private int width;
    /** The world spawn; the original spawn stands on the first free block of its column. */
    public int spawnX, spawnY, spawnZ;
    public float spawnAngle;
    /** Tag id -> biome ids, read once per tag. */
    private final Map<String, Set<String>> tags = new HashMap<>();

    private StandInWorld(Path gameDir) {
        this.gameDir = gameDir;
    }

    public static StandInWorld read(Path gameDir) throws IOException {
        StandInWorld w = new StandInWorld(gameDir);
        boolean inMap = false;
        for (String line : Files.readAllLines(gameDir.resolve("world/map.txt"))) {
            int hash = line.indexOf('#');
            line = (hash < 0 ? line : line.substring(0, hash)).strip();
            if (line.isEmpty()) continue;
            String[] words = line.split("\\s+");
            if (inMap) {
                w.rows.add(line);
                w.width = Math.max(w.width, line.length());
            } else if (words[0].equals("spawn")) {
                w.spawnX = Integer.parseInt(words[1]);
                w.spawnZ = Integer.parseInt(words[2]);
            } else if (words[0].equals("cell")) {
                w.cell = Integer.parseInt(words[1]);
            } else if (words[0].equals("map")) {
                inMap = true;
            } else {
                throw new IOException("map.txt: unknown line '" + line + "'");
            }
        }
        w.spawnY = w.surfaceY(w.spawnX, w.spawnZ);
        return w;
    }

    /** The biome id at block column (x, z); plains outside the map. */
    public String biome(int x, int z) {
        int r = Math.floorDiv(z, cell) + rows.size() / 2;
        int c = Math.floorDiv(x, cell) + width / 2;
        if (r < 0 || r >= rows.size() || c < 0 || c >= rows.get(r).length()) return LEGEND.get('.');
        String id = LEGEND.get(rows.get(r).charAt(c));
        if (id == null) throw new IllegalStateException("map.txt: no biome for '" + rows.get(r).charAt(c) + "'");
        return id;
    }

    private boolean ocean(int x, int z) {
        return biome(x, z).equals(LEGEND.get('~'));
    }

    /** The first free block above the column: land is solid up to SEA_LEVEL, ocean water up to SEA_LEVEL - 1. */
    public int surfaceY(int x, int z) {
        return ocean(x, z) ? SEA_LEVEL : SEA_LEVEL + 1;
    }

    public Block block(int x, int y, int z) {
        if (!ocean(x, z)) return y <= SEA_LEVEL ? Block.SOLID : Block.AIR;
        return y <= SEA_BED ? Block.SOLID : y < SEA_LEVEL ? Block.WATER : Block.AIR;
    }

    /** True when the biome id is listed in tag "ns:path" by any copy of its file on the classpath or in a data pack. */
    public boolean inTag(String biome, String tag) {
        return tags.computeIfAbsent(tag, this::readTag).contains(biome);
    }

    private Set<String> readTag(String tag) {
        int colon = tag.indexOf(':');
        String file = "data/" + tag.substring(0, colon) + "/tags/worldgen/biome/" + tag.substring(colon + 1) + ".json";
        Set<String> ids = new HashSet<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(file))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    addValues(in, ids);
                }
            }
            Path packs = gameDir.resolve("world/datapacks");
            if (Files.isDirectory(packs)) {
                try (Stream<Path> list = Files.list(packs)) {
                    for (Path json : list.map(p -> p.resolve(file)).filter(Files::isRegularFile).toList()) {
                        try (Reader in = Files.newBufferedReader(json)) {
                            addValues(in, ids);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read biome tag " + tag, e);
        }
        return ids;
    }

    private static void addValues(Reader in, Set<String> ids) {
        for (JsonElement v : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values")) {
            ids.add(v.getAsString());
        }
    }

    public void printSpawn() {
        System.out.println("World spawn: " + spawnX + ", " + spawnY + ", " + spawnZ);
    }
}
