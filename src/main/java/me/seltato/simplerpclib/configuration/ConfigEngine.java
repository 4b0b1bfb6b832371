package me.seltato.simplerpclib.configuration;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Reads and writes the client config as a JSON file.
 */
public class ConfigEngine {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Reads the config in the given file, or, where there is none yet, writes a new default config
     * there. Either way the config's configPath names that file.
     */
    public static ClientConfig loadConfig(File file) {
        ClientConfig config;
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                config = GSON.fromJson(reader, ClientConfig.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            config = new ClientConfig();
            saveConfig(config, file);
        }
        config.configPath = file.getPath();
        return config;
    }

    /** Writes the whole config to the file as JSON, making its folder if needed. */
    public static void saveConfig(ClientConfig config, File file) {
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
