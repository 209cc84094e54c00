// Stand-in for what Forge's ForgeConfigSpec and NeoForge's ModConfigSpec share: values with defaults, ranges
// and comments, and the per-world SERVER config file, <gameDir>/world/serverconfig/<modid>-server.toml, read
// and written with night-config.
package standin;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ConfigSpec {
    /** The SERVER configs that mods registered, by mod id. */
    private static final Map<String, ConfigSpec> SERVER = new LinkedHashMap<>();

    private final List<Value<?>> values;
    private final Map<List<String>, String> comments;

    protected ConfigSpec(Builder<?> builder) {
        this.values = builder.values;
        this.comments = builder.comments;
    }

    public static void registerServer(String modId, ConfigSpec spec) {
        SERVER.put(modId, spec);
    }

    /** Called by a stand-in server when its world starts, before server-started. */
    public static void loadServerConfigs(Path gameDir) throws IOException {
        for (Map.Entry<String, ConfigSpec> e : SERVER.entrySet()) {
            e.getValue().load(gameDir.resolve("world/serverconfig/" + e.getKey() + "-server.toml"));
        }
    }

    /** Reads the file, where a missing, mistyped or out-of-range value keeps its default; or writes the defaults. */
    private void load(Path file) throws IOException {
        if (Files.exists(file)) {
            CommentedConfig read;
            try (Reader in = Files.newBufferedReader(file)) {
                read = new TomlParser().parse(in);
            }
            for (Value<?> v : values) {
                v.set(read.get(v.path));
            }
            return;
        }
        CommentedConfig defaults = TomlFormat.newConfig(LinkedHashMap::new);
        for (Value<?> v : values) {
            defaults.set(v.path, v.def);
        }
        comments.forEach(defaults::setComment);
        Files.createDirectories(file.getParent());
        new TomlWriter().write(defaults, file, WritingMode.REPLACE);
    }

    public static class Value<T> {
        private final Class<T> type;
        private final T def;
        private final Predicate<T> valid;
        List<String> path;
        private T value;

        protected Value(Class<T> type, T def, Predicate<T> valid) {
            this.type = type;
            this.def = def;
            this.valid = valid;
            this.value = def;
        }

        private void set(Object read) {
            value = type.isInstance(read) && valid.test(type.cast(read)) ? type.cast(read) : def;
        }

        public T get() {
            return value;
        }
    }

    /** B is the part's own Builder, which the chained calls return. */
    public static class Builder<B extends Builder<B>> {
        private final List<String> path = new ArrayList<>();
        private final List<Value<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        /** The comment of the next section or value. */
        public B comment(String... lines) {
            comment = String.join("\n", lines);
            return self();
        }

        public B push(String section) {
            path.add(section);
            takeComment(List.copyOf(path));
            return self();
        }

        public B pop() {
            path.remove(path.size() - 1);
            return self();
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        protected <V extends Value<?>> V add(String name, V value) {
            List<String> at = new ArrayList<>(path);
            at.add(name);
            value.path = at;
            takeComment(at);
            values.add(value);
            return value;
        }

        private void takeComment(List<String> at) {
            if (comment != null) comments.put(at, comment);
            comment = null;
        }
    }
}
