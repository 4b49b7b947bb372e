package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The platform's paths for start-up, login, register, passwords, the child choice and the fee
 * notice, as the stand-in serves them.
 */
class LoginRoutes {

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("getversioninfo", r -> {
            JsonObject version = store.data.getAsJsonObject("version");
            JsonObject detail = new JsonObject();
            detail.addProperty("app_name", version.get("app_name").getAsString());
            detail.addProperty("client_version", version.get("client_version").getAsString());
            detail.addProperty("update_log", version.get("update_log").getAsString());
            detail.addProperty("download_url", server.url() + "files/" + version.get("file").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("update_flag", version.get("update_flag").getAsBoolean());
            data.add("newest_version_detail", detail);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("getbootpage", r -> {
            JsonObject page = store.data.getAsJsonObject("bootpage");
            if (page == null) {
                return StandInServer.reply("type", 0, "暂无广告", null);
            }
            page.addProperty("shown", page.get("shown").getAsInt() + 1);
            JsonObject ad = new JsonObject();
            ad.addProperty("id", page.get("id").getAsInt());
            ad.addProperty("img_url", server.url() + "files/" + page.get("img").getAsString());
            ad.addProperty("url", server.url() + "files/" + page.get("page").getAsString());
            ad.addProperty("is_jump", page.get("is_jump").getAsInt());
            ad.addProperty("second", page.get("second").getAsInt());
            JsonObject data = new JsonObject();
            data.add("list", ad);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("setbootpagenumber", r -> {
            JsonObject page = store.data.getAsJsonObject("bootpage");
            String counter = "click".equals(r.param("operate_type")) ? "click" : "ignore";
            if (page == null || page.get("id").getAsInt() != r.intParam("id")) {
                return StandInServer.reply("type", 0, "广告不存在", null);
            }
            page.addProperty(counter, page.get(counter).getAsInt() + 1);
            return StandInServer.reply("type", 1, "ok", null);
        });

        server.route("sendCaptcha", r -> {
            JsonObject parent = store.find("parents", "phone", r.param("phone"));
            boolean registering = "1".equals(r.param("flag"));
            if (registering && parent != null && parent.has("password")) {
                return StandInServer.reply("code", 0, "该手机号已注册", null);
            }
            if (!registering && parent == null) {
                return StandInServer.reply("code", 0, "该手机号未注册", null);
            }
            store.issueCaptcha(r.param("phone"));
            return StandInServer.reply("code", 1, "验证码已发送", null);
        });

        server.route("gardenParentLogin", r -> {
            JsonObject parent = store.find("parents", "phone", r.param("phone"));
            if (parent == null || !parent.has("password")) {
                return StandInServer.reply("code", 0, "该手机号未注册", null);
            }
            if (r.params.containsKey("pwd") && !r.param("pwd").equals(parent.get("password").getAsString())) {
                return StandInServer.reply("code", 0, "密码错误", null);
            }
            if (!r.params.containsKey("pwd") && !store.useCaptcha(r.param("phone"), r.param("code"))) {
                return StandInServer.reply("code", 0, "验证码错误", null);
            }
            return StandInServer.reply("code", 200, "登录成功", loginData(store, parent));
        });

        server.route("forgetPassNext", r -> {
            if (store.find("parents", "phone", r.param("phone")) == null) {
                return StandInServer.reply("code", 0, "该手机号未注册", null);
            }
            if (!store.useCaptcha(r.param("phone"), r.param("code"))) {
                return StandInServer.reply("code", 0, "验证码错误", null);
            }
            store.verified.add(r.param("phone"));
            return StandInServer.reply("code", 200, "验证成功", null);
        });

        server.route("forgetPass", r -> {
            JsonObject parent = store.find("parents", "phone", r.param("phone"));
            if (parent == null || !store.verified.remove(r.param("phone"))) {
                return StandInServer.reply("code", 0, "请先验证手机号", null);
            }
            parent.addProperty("password", r.param("pwd"));
            return StandInServer.reply("code", 200, "密码设置成功", null);
        });

        server.route("serialGetSchoolInfo", r -> {
            JsonObject school = store.school();
            if (!school.get("serial").getAsString().equalsIgnoreCase(r.param("serial"))) {
                return StandInServer.reply("type", 0, "未找到该幼儿园", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", school.get("id").getAsInt());
            data.addProperty("name", school.get("name").getAsString());
            data.addProperty("termin", school.get("termin").getAsInt());
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("wxregister", r -> {
            JsonObject parent = store.find("parents", "phone", r.param("phone"));
            if (parent != null && parent.has("password")) {
                return StandInServer.reply("type", 408, "该手机号已注册，请直接登录", null);
            }
            if (r.intParam("school_id") != store.school().get("id").getAsInt()) {
                return StandInServer.reply("type", 0, "请选择幼儿园", null);
            }
            if (!store.useCaptcha(r.param("phone"), r.param("code"))) {
                return StandInServer.reply("type", 0, "验证码错误", null);
            }
            if (parent == null) {
                parent = addParent(store, r.param("phone"));
            }
            JsonObject member = new JsonObject();
            member.addProperty("id", parent.get("member_id").getAsInt());
            JsonObject data = new JsonObject();
            data.add("member_detail", member);
            return StandInServer.reply("type", 1, "注册成功", data);
        });

        server.route("wxcheckRegisterPassword", r -> {
            JsonObject parent = store.find("parents", "member_id", r.param("member_id"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            parent.addProperty("password", r.param("pwd"));
            return StandInServer.reply("type", 1, "密码设置成功", null);
        });

        server.route("register", r -> {
            if (store.find("parents", "phone", r.param("phone")) != null) {
                return StandInServer.reply("type", 0, "该手机号已注册", null);
            }
            if (!store.school().get("serial").getAsString().equalsIgnoreCase(r.param("school_NO"))) {
                return StandInServer.reply("type", 0, "幼儿园编号错误", null);
            }
            if (!store.useCaptcha(r.param("phone"), r.param("code"))) {
                return StandInServer.reply("type", 0, "验证码错误", null);
            }
            addParent(store, r.param("phone")).addProperty("password", r.param("pwd"));
            return StandInServer.reply("type", 1, "注册成功", null);
        });

        server.route("getallchildren", r -> {
            JsonObject parent = store.find("parents", "parent_id", r.param("parent_id"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            JsonArray students = new JsonArray();
            for (JsonObject child : store.children(parent)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", child.get("id").getAsInt());
                item.addProperty("name", child.get("name").getAsString());
                item.addProperty("class_name", store.find("classes", "id", child.get("class_id").getAsString()).get("class_name").getAsString());
                item.addProperty("school_name", store.school().get("name").getAsString());
                item.addProperty("img_url", child.get("img_url").getAsString());
                item.addProperty("is_current", child.get("id").getAsInt() == parent.get("current_student_id").getAsInt() ? 1 : 0);
                students.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("students_detail", students);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("changechild", r -> {
            JsonObject parent = store.find("parents", "parent_id", r.param("parent_id"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            for (JsonObject child : store.children(parent)) {
                if (child.get("id").getAsInt() == r.intParam("student_id")) {
                    parent.addProperty("current_student_id", r.intParam("student_id"));
                    return StandInServer.reply("type", 1, "切换成功", null);
                }
            }
            return StandInServer.reply("type", 0, "不是您的孩子", null);
        });

        server.route("getfeeinfo", r -> {
            JsonObject parent = store.find("parents", "phone", r.param("phone"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            int unpaid = fees(store, parent, "3").size();
            JsonObject detail = new JsonObject();
            detail.addProperty("is_fee", unpaid);
            JsonObject data = new JsonObject();
            data.add("fee_detail", detail);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("fee/parent", r -> {
            JsonObject parent = store.find("parents", "member_id", r.param("member_id"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            List<JsonObject> fees = fees(store, parent, r.param("status_id"));
            int size = r.intParam("size");
            int from = Math.max(r.intParam("p") - 1, 0) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + size, fees.size()); i++) {
                JsonObject fee = fees.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", fee.get("id").getAsInt());
                item.addProperty("sn", fee.get("sn").getAsString());
                item.addProperty("price", fee.get("price").getAsString());
                item.addProperty("created_at", fee.get("created_at").getAsString());
                item.addProperty("student_name", store.find("students", "id", fee.get("student_id").getAsString()).get("name").getAsString());
                item.addProperty("phone", parent.get("phone").getAsString());
                item.addProperty("status", fee.get("status").getAsInt());
                item.addProperty("status_name", statusName(fee.get("status").getAsInt()));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("all_count", fees.size());
            data.add("fee_list", list);
            return StandInServer.reply("type", 1, "ok", data);
        });

        // The courseware site's QR login: the scanned key logs the waiting PC session in.
        server.route("interface/user/scanlogin", r -> {
            JsonObject session = store.find("scan_sessions", "cdkey", r.param("cdkey"));
            if (store.find("parents", "phone", r.param("mobile")) == null) {
                return StandInServer.reply("code", 0, "用户不存在", null);
            }
            if (session == null || !"waiting".equals(session.get("state").getAsString())) {
                return StandInServer.reply("code", 0, "二维码已失效", null);
            }
            session.addProperty("state", "logged_in");
            session.addProperty("mobile", r.param("mobile"));
            return StandInServer.reply("code", 200, "登录成功", null);
        });

        // The partner app's account sync: the parent becomes (or stays) its user.
        server.route("user/sync", r -> {
            if (r.param("mobile").isEmpty()) {
                JsonObject fail = new JsonObject();
                fail.addProperty("code", 1);
                fail.addProperty("msg", "mobile is required");
                return fail;
            }
            JsonObject user = store.find("wormhole_users", "mobile", r.param("mobile"));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uid", store.list("wormhole_users").size() + 1);
                store.list("wormhole_users").add(user);
            }
            for (String field : new String[]{"mobile", "name", "gender", "school_id", "class_id"}) {
                user.addProperty(field, r.param(field));
            }
            JsonObject ok = new JsonObject();
            ok.addProperty("code", 0);
            ok.addProperty("msg", "ok");
            ok.add("data", user);
            return ok;
        });
    }

    private static JsonObject addParent(Store store, String phone) {
        JsonObject parent = new JsonObject();
        parent.addProperty("parent_id", store.nextId("parents", "parent_id"));
        parent.addProperty("member_id", store.nextId("parents", "member_id"));
        parent.addProperty("phone", phone);
        parent.addProperty("name", "");
        parent.addProperty("sex", 0);
        parent.addProperty("birth", "");
        parent.addProperty("img_url", "");
        parent.addProperty("identity_id", 1);
        List<JsonObject> children = store.children(parent);
        parent.addProperty("current_student_id", children.isEmpty() ? 0 : children.get(0).get("id").getAsInt());
        store.list("parents").add(parent);
        return parent;
    }

    /** The login data of a parent, with the child they last chose. */
    static JsonObject loginData(Store store, JsonObject parent) throws Exception {
        JsonObject school = store.school();
        String memberId = parent.get("member_id").getAsString();
        JsonObject detail = new JsonObject();
        detail.addProperty("parent_id", parent.get("parent_id").getAsInt());
        detail.addProperty("member_id", parent.get("member_id").getAsInt());
        detail.addProperty("school_old_id", school.get("old_id").getAsInt());
        detail.addProperty("school_id", school.get("id").getAsInt());
        detail.addProperty("school_type", school.get("school_type").getAsInt());
        detail.addProperty("identity_id", parent.get("identity_id").getAsInt());
        detail.addProperty("sex", parent.get("sex").getAsInt());
        detail.addProperty("name", parent.get("name").getAsString());
        detail.addProperty("phone", parent.get("phone").getAsString());
        detail.addProperty("img_url", parent.get("img_url").getAsString());
        detail.addProperty("md5_member_id", md5(memberId));
        detail.addProperty("account_id", memberId);
        detail.addProperty("school_name", school.get("name").getAsString());
        detail.addProperty("birth", parent.get("birth").getAsString());

        JsonObject current = new JsonObject();
        JsonObject child = store.find("students", "id", parent.get("current_student_id").getAsString());
        if (child != null) {
            current.addProperty("class_id", child.get("class_id").getAsInt());
            current.addProperty("old_id", child.get("old_id").getAsInt());
            current.addProperty("student_id", child.get("id").getAsInt());
            current.addProperty("jiguang", "class_" + child.get("class_id").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.addProperty("allow_login", child != null);
        data.add("parent_detail", detail);
        data.add("current_student_detail", current);
        return data;
    }

    /** The bills of a parent's children, of one status ("" for all). */
    private static List<JsonObject> fees(Store store, JsonObject parent, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject child : store.children(parent)) {
            for (JsonObject fee : store.findAll("fees", "student_id", child.get("id").getAsString())) {
                if (status.isEmpty() || fee.get("status").getAsString().equals(status)) {
                    found.add(fee);
                }
            }
        }
        return found;
    }

    private static String statusName(int status) {
        return status == 3 ? "待缴费" : status == 1 ? "已缴费" : "已关闭";
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
