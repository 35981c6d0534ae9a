// Stand-in for Fabric Loader: reads the mod's fabric.mod.json, names its mixin configs and calls
// its "main" then "client" entrypoints once per JVM, when the stand-in game starts.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoaderImpl {
    private static boolean started;

    private FabricLoaderImpl() {
    }

    public static JsonObject readModJson() {
        try (Reader reader = new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("fabric.mod.json could not be read", e);
        }
    }

    public static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        JsonObject json = readModJson();
        if (json.has("mixins")) {
            json.getAsJsonArray("mixins").forEach(e -> configs.add(e.isJsonObject()
                    ? e.getAsJsonObject().get("config").getAsString() : e.getAsString()));
        }
        return configs;
    }

    /** The game runs as a single-player client with its integrated server: both entrypoints run. */
    public static synchronized void invokeEntrypoints() {
        if (started) return;
        started = true;
        JsonObject entrypoints = readModJson().getAsJsonObject("entrypoints");
        // Each entry must be a plain class name, and both the main and client lists must be
        // present; Fabric Loader also accepts entry objects with an adapter and value, and absent
        // lists.
        for (var name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (var name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("entrypoint " + className + " could not be created", e);
        }
    }
}
