package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform's paths for the message centre (new and old), the address book, school news, the
 * class-circle counts and publishing, the video upload auth and the teacher's class and student
 * lists, as the stand-in serves them.
 */
class SocialRoutes {

    static void register(StandInServer server) {
        Store store = server.store;

        // One page of the account's messages of a category (0: all), with the categories' unread counts.
        server.route("v1/message/index", r -> {
            String account = r.param("account_id");
            List<JsonObject> mine = messages(store, account, r.intParam("title_id"));
            JsonArray list = new JsonArray();
            for (JsonObject message : page(mine, r.intParam("page"), r.intParam("limit"))) {
                list.add(messageItem(server, message, account));
            }
            JsonArray titles = new JsonArray();
            for (JsonElement element : store.list("message_titles")) {
                JsonObject title = element.getAsJsonObject().deepCopy();
                int unread = 0;
                for (JsonObject message : messages(store, account, title.get("id").getAsInt())) {
                    unread += unread(message, account) ? 1 : 0;
                }
                title.addProperty("unread_count", unread);
                titles.add(title);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("title_list", titles);
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("v1/message/read/state", r -> {
            JsonObject message = readMessage(store, r.param("account_id"), r.param("msg_id"));
            return message == null ? StandInServer.reply("code", 0, "消息不存在", null) : StandInServer.reply("code", 200, "ok", null);
        });

        // The older message list: all of the account's messages, paged by start (a page number).
        server.route("message_list", r -> {
            String account = r.param("account_id");
            JsonArray list = new JsonArray();
            for (JsonObject message : page(messages(store, account, 0), r.intParam("start"), r.intParam("limit"))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "type", "data_id", "data_info", "title", "message", "created_at"}) {
                    item.add(field, message.get(field));
                }
                item.addProperty("read_state", readBy(message, account) ? 1 : 0);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("message_read_state", r -> {
            JsonObject message = readMessage(store, r.param("account_id"), r.param("msg_id"));
            return StandInServer.reply("type", message == null ? 0 : 1, message == null ? "消息不存在" : "ok", null);
        });
    }

    /** The account's messages of a category (0: all), newest first as stored. */
    static List<JsonObject> messages(Store store, String account, int titleId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (message.getAsJsonArray("to").contains(new JsonPrimitive(Integer.parseInt(account.isEmpty() ? "0" : account)))
                    && (titleId == 0 || message.get("title_id").getAsInt() == titleId)) {
                found.add(message);
            }
        }
        return found;
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(page - 1, 0) * limit;
        return all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
    }

    private static boolean readBy(JsonObject message, String account) {
        return message.getAsJsonArray("read_by").contains(new JsonPrimitive(Integer.parseInt(account)));
    }

    private static boolean unread(JsonObject message, String account) {
        return !readBy(message, account) && !self(message, account);
    }

    private static boolean self(JsonObject message, String account) {
        return message.has("sender_id") && account.equals(message.get("sender_id").getAsString());
    }

    private static JsonObject readMessage(Store store, String account, String msgId) {
        JsonObject message = store.find("messages", "id", msgId);
        if (message == null || account.isEmpty() || !message.getAsJsonArray("to").contains(new JsonPrimitive(Integer.parseInt(account)))) {
            return null;
        }
        if (!readBy(message, account)) {
            message.getAsJsonArray("read_by").add(Integer.parseInt(account));
        }
        return message;
    }

    private static JsonObject messageItem(StandInServer server, JsonObject message, String account) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "data_id", "type", "title", "message", "icon", "account_name", "created_at",
                "is_info", "is_count", "lessonplan_type", "share_title", "share_description", "share_thumb", "data_info"}) {
            if (message.has(field)) {
                item.add(field, message.get(field));
            }
        }
        String url = message.has("info_url") ? message.get("info_url").getAsString() : "";
        item.addProperty("info_url", url.isEmpty() || url.startsWith("http") ? url : server.url() + "files/" + url);
        int recipients = message.getAsJsonArray("to").size();
        int read = message.getAsJsonArray("read_by").size();
        item.addProperty("read_count", read);
        item.addProperty("unread_count", recipients - read);
        item.addProperty("read_state", readBy(message, account) ? 1 : 0);
        item.addProperty("is_self", self(message, account) ? 1 : 0);
        return item;
    }
}
