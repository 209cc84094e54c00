package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Test helper: a game folder whose world map has its spawn at 0, 0 and 16-block cells, started by a part's
 * stand-in server in a JVM of its own on the test's classpath, as a user would start it.
 */
public final class Game {
    public final Path dir;

    public Game(Path dir, String... mapRows) throws IOException {
        this.dir = dir;
        write("world/map.txt", "spawn 0 0\ncell 16\nmap\n" + String.join("\n", mapRows) + "\n");
    }

    public Game write(String file, String text) throws IOException {
        Path path = dir.resolve(file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, text);
        return this;
    }

    public String read(String file) throws IOException {
        return Files.readString(dir.resolve(file));
    }

    /** Runs the server's main on this folder and returns all it printed; fails unless it exits with 0. */
    public String start(Class<?> server) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dstandin.mod=" + System.getProperty("standin.mod", ""),
                "-cp", System.getProperty("java.class.path"), server.getName(), dir.toString())
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new AssertionError(server.getSimpleName() + " failed:\n" + out);
        return out;
    }
}
