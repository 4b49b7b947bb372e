package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in server's in-memory data: a copy of stubs/server/seed.json that the routes read and
 * change, plus the SMS codes it has issued.
 */
public class Store {

    private static final Path HOME = Paths.get("stubs", "server");

    public JsonObject data;
    /** The last SMS code issued per phone; a user reads it off the SMS. */
    public final Map<String, String> captchas = new HashMap<>();
    /** Phones whose SMS code passed the forgotten-password check. */
    final Set<String> verified = new HashSet<>();
    private final Random random = new Random();

    synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        captchas.clear();
        verified.clear();
    }

    byte[] file(String name) throws IOException {
        Path path = HOME.resolve("files").resolve(name).normalize();
        return path.startsWith(HOME.resolve("files")) && Files.isRegularFile(path) ? Files.readAllBytes(path) : null;
    }

    synchronized String issueCaptcha(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        return code;
    }

    /** True once for the code last issued to the phone. */
    synchronized boolean useCaptcha(String phone, String code) {
        if (code.isEmpty() || !code.equals(captchas.get(phone))) {
            return false;
        }
        captchas.remove(phone);
        return true;
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    public JsonObject find(String list, String field, String value) {
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    /** The next free id of a list's id field. */
    int nextId(String list, String field) {
        int max = 0;
        for (JsonElement element : list(list)) {
            max = Math.max(max, element.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    JsonObject school() {
        return data.getAsJsonObject("school");
    }

    /** The children of a parent: the school links them by the parent's phone. */
    List<JsonObject> children(JsonObject parent) {
        return findAll("students", "parent_phone", parent.get("phone").getAsString());
    }
}
