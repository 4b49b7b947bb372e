package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * The platform's paths for the main screen and the Mine tab (the parent's profile, its head
 * picture and a child's, the regions, the password change and feedback), as the stand-in serves them.
 */
class MainRoutes {

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("getparentinfo", r -> {
            JsonObject parent = store.find("parents", "parent_id", r.param("parent_id"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            String province = regionName(store, parent, "province");
            String city = regionName(store, parent, "province", "city");
            String area = regionName(store, parent, "province", "city", "area");
            JsonObject detail = new JsonObject();
            detail.addProperty("name", parent.get("name").getAsString());
            detail.addProperty("phone", parent.get("phone").getAsString());
            detail.addProperty("province", province);
            detail.addProperty("city", city);
            detail.addProperty("area", area);
            detail.addProperty("dizhi", province + city + area);
            detail.addProperty("sex", parent.get("sex").getAsInt());
            detail.addProperty("birth", parent.get("birth").getAsString());
            detail.addProperty("img_url", parent.get("img_url").getAsString());
            JsonObject data = new JsonObject();
            data.add("parent_detail", detail);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("saveparentinfo", r -> {
            JsonObject parent = store.find("parents", "parent_id", r.param("parent_id"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            if (r.param("name").trim().isEmpty()) {
                return StandInServer.reply("type", 0, "请输入姓名", null);
            }
            parent.addProperty("name", r.param("name").trim());
            if (r.param("birth").matches("\\d{4}-\\d{2}-\\d{2}")) {
                parent.addProperty("birth", r.param("birth"));
            }
            if (!r.param("sex").isEmpty()) {
                parent.addProperty("sex", r.intParam("sex"));
            }
            // A region left unpicked comes as 0 and keeps the stored one.
            if (r.intParam("province") != 0) {
                for (String level : new String[]{"province", "city", "area"}) {
                    parent.addProperty(level, r.intParam(level));
                }
            }
            return StandInServer.reply("type", 1, "保存成功", null);
        });

        // flag 1: user_id is a parent; flag 2: user_id is a child.
        server.route("uploadheadimg", r -> {
            boolean child = "2".equals(r.param("flag"));
            JsonObject owner = child ? store.find("students", "id", r.param("user_id"))
                    : store.find("parents", "parent_id", r.param("user_id"));
            if (owner == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(r.param("imgfile"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return StandInServer.reply("type", 0, "图片不能为空", null);
            }
            String name = "heads/" + (child ? "s" : "p") + r.param("user_id") + "_" + (store.list("head_images").size() + 1) + ".jpg";
            JsonObject stored = new JsonObject();
            stored.addProperty("name", name);
            stored.addProperty("base64", Base64.getEncoder().encodeToString(image));
            store.list("head_images").add(stored);
            server.route("files/" + name, f -> {
                JsonObject file = store.find("head_images", "name", name);
                return file == null ? null : Base64.getDecoder().decode(file.get("base64").getAsString());
            });
            String url = server.url() + "files/" + name;
            owner.addProperty("img_url", url);
            JsonObject data = new JsonObject();
            data.addProperty("img_url", url);
            return StandInServer.reply("type", 1, "上传成功", data);
        });

        server.route("getareainfo", r -> {
            JsonObject data = new JsonObject();
            data.add("region_detail", store.list("regions"));
            return StandInServer.reply("type", 1, "获取成功", data);
        });

        server.route("repassword", r -> {
            JsonObject parent = store.find("parents", "parent_id", r.param("parent_id"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            if (!parent.get("password").getAsString().equals(r.param("old_pwd"))) {
                return StandInServer.reply("type", 0, "原密码错误", null);
            }
            if (r.param("pwd").isEmpty()) {
                return StandInServer.reply("type", 0, "请输入新密码", null);
            }
            parent.addProperty("password", r.param("pwd"));
            return StandInServer.reply("type", 1, "密码修改成功", null);
        });

        server.route("feedback", r -> {
            if (store.find("parents", "parent_id", r.param("parent_id")) == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            if (r.param("type").isEmpty() && r.param("content").isEmpty()) {
                return StandInServer.reply("type", 0, "请输入内容", null);
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.list("feedbacks").size() + 1);
            feedback.addProperty("parent_id", r.intParam("parent_id"));
            feedback.addProperty("type", r.param("type"));
            feedback.addProperty("content", r.param("content"));
            store.list("feedbacks").add(feedback);
            return StandInServer.reply("type", 1, "感谢您的反馈", null);
        });
    }

    /** The name of a parent's stored region, walked down the given levels ("" when unset). */
    private static String regionName(Store store, JsonObject parent, String... levels) {
        Iterable<JsonElement> items = store.list("regions");
        String[] children = {"city_detail", "area_detail"};
        String name = "";
        for (int i = 0; i < levels.length; i++) {
            int id = parent.has(levels[i]) ? parent.get(levels[i]).getAsInt() : 0;
            JsonObject found = null;
            for (JsonElement item : items) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) {
                    found = item.getAsJsonObject();
                }
            }
            if (found == null) {
                return "";
            }
            name = found.get("name").getAsString();
            if (i < children.length && found.has(children[i])) {
                items = found.getAsJsonArray(children[i]);
            }
        }
        return name;
    }
}
