package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.List;

/**
 * The platform's paths for the message centre (new and old), the address book, school news, the
 * class-circle counts and publishing, the video upload auth and the teacher's class and student
 * lists, as the stand-in serves them.
 */
class SocialRoutes {

    static final String VOD = "vod-upload/";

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

        server.route("v1/address/book", r -> addressBook(store, r));

        // The account's posts and the likes they got.
        server.route("class/circle/count", r -> {
            int hub = 0;
            int hubZan = 0;
            for (JsonObject post : store.findAll("class_circles", "account_id", r.param("account_id"))) {
                hub++;
                hubZan += post.getAsJsonArray("data_zan").size();
            }
            JsonObject data = new JsonObject();
            data.addProperty("hub", hub);
            data.addProperty("hub_zan", hubZan);
            return StandInServer.reply("type", 200, "ok", data);
        });

        // A new post of photos (img_type 1, uploaded picture URLs) or of an uploaded video (img_type 2), in the feed's item shape.
        server.route("class/circle/release", r -> {
            JsonObject parent = store.find("parents", "member_id", r.param("account_id"));
            JsonObject video = store.find("videos", "VideoId", r.param("video_id"));
            boolean photos = r.intParam("img_type") == 1 && !r.param("img_url").isEmpty();
            for (String url : photos ? r.param("img_url").split(",") : new String[0]) {
                // each picture must be one uploaded to the bucket
                photos &= url.startsWith(server.url() + HomeRoutes.BUCKET)
                        && store.data.getAsJsonObject("oss").getAsJsonObject("objects").has(url.substring((server.url() + HomeRoutes.BUCKET).length()));
            }
            if (parent == null || store.find("classes", "id", r.param("class_id")) == null) {
                return release(0, "请先选择班级");
            }
            if (!photos && (r.intParam("img_type") != 2 || video == null || !video.has("size"))) {
                return release(0, "请添加内容");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", store.nextId("class_circles", "id"));
            post.addProperty("class_id", r.intParam("class_id"));
            post.addProperty("account_type", 2);
            post.addProperty("account_id", r.intParam("account_id"));
            post.addProperty("account_name", parent.get("name").getAsString());
            post.addProperty("account_img", parent.get("img_url").getAsString());
            post.addProperty("title", r.param("title"));
            post.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            post.addProperty("img_type", r.intParam("img_type"));
            JsonArray images = new JsonArray();
            for (String url : photos ? r.param("img_url").split(",") : new String[0]) {
                images.add(url);
            }
            post.add("img_url", images);
            post.addProperty("video_url", photos ? "" : server.url() + video.get("path").getAsString());
            post.addProperty("video_img", "");
            post.addProperty("is_zan", 0);
            post.add("data_zan", new JsonArray());
            post.add("data_comment", new JsonArray());
            post.addProperty("type", r.intParam("type"));
            post.addProperty("in_circle", r.intParam("in_circle"));
            post.addProperty("student_ids", r.param("student_ids"));
            store.list("class_circles").add(post);
            return release(200, "发布成功");
        });

        // A video's upload auth: an upload address on this server for this video, and its token.
        server.route("get/oss/video/acs", r -> {
            if (r.param("fileName").isEmpty()) {
                return StandInServer.reply("type", 0, "缺少文件名", null);
            }
            String videoId = UUID.randomUUID().toString().replace("-", "");
            String token = UUID.randomUUID().toString();
            JsonObject video = new JsonObject();
            video.addProperty("VideoId", videoId);
            video.addProperty("title", r.param("title"));
            video.addProperty("path", VOD + "sv/" + videoId + ".mp4");
            video.addProperty("token", token);
            store.list("videos").add(video);
            JsonObject address = new JsonObject();
            address.addProperty("Endpoint", server.url().substring(0, server.url().length() - 1));
            address.addProperty("Bucket", VOD.substring(0, VOD.length() - 1));
            address.addProperty("FileName", "sv/" + videoId + ".mp4");
            JsonObject auth = new JsonObject();
            auth.addProperty("SecurityToken", token);
            JsonObject data = new JsonObject();
            data.addProperty("UploadAuth", base64(auth));
            data.addProperty("UploadAddress", base64(address));
            data.addProperty("VideoId", videoId);
            return StandInServer.reply("type", 200, "ok", data);
        });

        // The VOD upload target: a PUT with the video's token stores it; a GET serves it.
        server.route(VOD, r -> {
            JsonObject video = store.find("videos", "path", r.path);
            if (video == null) {
                return null;
            }
            if ("PUT".equals(r.method)) {
                if (!video.get("token").getAsString().equals(r.header("x-oss-security-token")) || r.body.length == 0) {
                    return null;
                }
                video.addProperty("size", r.body.length);
                video.addProperty("bytes", Base64.getEncoder().encodeToString(r.body));
                return new byte[0];
            }
            return video.has("bytes") ? Base64.getDecoder().decode(video.get("bytes").getAsString()) : null;
        });

        // The classes of the account's children (the current child's is the major one), with their children.
        server.route("teacher/class/list", r -> classes(store, r, false));
        server.route("teacher/student/list", r -> classes(store, r, true));

        server.route("message_read_state", r -> {
            JsonObject message = readMessage(store, r.param("account_id"), r.param("msg_id"));
            return StandInServer.reply("type", message == null ? 0 : 1, message == null ? "消息不存在" : "ok", null);
        });
    }

    private static JsonObject release(int type, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("type", type);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String base64(JsonObject json) {
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject classes(Store store, StandInServer.Request r, boolean withStudents) {
        JsonObject parent = store.find("parents", "member_id", r.param("account_id"));
        if (parent == null) {
            return release(0, "用户不存在");
        }
        JsonObject current = store.find("students", "id", parent.get("current_student_id").getAsString());
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject child : store.children(parent)) {
            String classId = child.get("class_id").getAsString();
            if (!seen.contains(classId)) {
                seen.add(classId);
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(classId));
                item.addProperty("class_name", store.find("classes", "id", classId).get("class_name").getAsString());
                item.addProperty("is_major", current != null && current.get("class_id").getAsString().equals(classId) ? 1 : 0);
                if (withStudents) {
                    JsonArray students = new JsonArray();
                    for (JsonObject student : store.findAll("students", "class_id", classId)) {
                        JsonObject s = new JsonObject();
                        s.addProperty("id", student.get("id").getAsInt());
                        s.addProperty("name", student.get("name").getAsString());
                        students.add(s);
                    }
                    item.add("student_list", students);
                }
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject reply = release(200, "ok");
        reply.add("data", data);
        return reply;
    }

    /** The account's contacts: type 2 the teachers of each class of the parent's children, type 1 all teachers. */
    private static JsonObject addressBook(Store store, StandInServer.Request r) {
        JsonObject parent = store.find("parents", "member_id", r.param("account_id"));
        if (parent == null) {
            return StandInServer.reply("code", 0, "用户不存在", null);
        }
        JsonArray groups = new JsonArray();
        if (r.intParam("type") == 1) {
            List<JsonObject> all = new ArrayList<>();
            store.list("teachers").forEach(teacher -> all.add(teacher.getAsJsonObject()));
            groups.add(group("教师", all));
        } else {
            List<String> classes = new ArrayList<>();
            for (JsonObject child : store.children(parent)) {
                String classId = child.get("class_id").getAsString();
                if (!classes.contains(classId)) {
                    classes.add(classId);
                    groups.add(group(store.find("classes", "id", classId).get("class_name").getAsString(), store.findAll("teachers", "class_id", classId)));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", groups);
        return StandInServer.reply("code", 200, "ok", data);
    }

    private static JsonObject group(String name, List<JsonObject> teachers) {
        JsonArray users = new JsonArray();
        for (JsonObject teacher : teachers) {
            JsonObject user = new JsonObject();
            for (String field : new String[]{"name", "job_name", "phone"}) {
                user.add(field, teacher.get(field));
            }
            user.addProperty("img_url", teacher.has("img_url") ? teacher.get("img_url").getAsString() : "");
            users.add(user);
        }
        JsonObject group = new JsonObject();
        group.addProperty("class_name", name);
        group.add("user_list", users);
        return group;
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
