package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The platform's paths of the home tab and its screens (home page, posters, the class circle, the
 * around-shop token, OSS credentials and the OSS bucket that takes the uploads of every area), as
 * the stand-in serves them.
 */
class HomeRoutes {

    /** The OSS bucket OssManager uploads to; its objects are served back under the same path. */
    static final String BUCKET = "ikindergarten/";

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("v1/parent/index", r -> {
            JsonObject parent = store.find("parents", "member_id", r.param("account_id"));
            JsonObject child = store.find("students", "id", r.param("sid"));
            if (parent == null || child == null || !child.get("parent_phone").getAsString().equals(parent.get("phone").getAsString())) {
                return StandInServer.reply("code", 0, "用户不存在", null);
            }
            JsonObject home = store.data.getAsJsonObject("home_page");
            JsonArray posters = new JsonArray();
            for (JsonElement element : home.getAsJsonArray("posters")) {
                JsonObject poster = element.getAsJsonObject().deepCopy();
                poster.addProperty("img_url", server.url() + "files/" + poster.remove("img").getAsString());
                poster.remove("clicks");
                posters.add(poster);
            }
            JsonArray icons = new JsonArray();
            for (JsonElement element : home.getAsJsonArray("icons")) {
                JsonObject icon = element.getAsJsonObject().deepCopy();
                icon.addProperty("icon_url", server.url() + "files/" + icon.remove("icon").getAsString());
                icons.add(icon);
            }
            JsonObject cart = new JsonObject();
            String today = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date());
            cart.addProperty("is_show", child.has("birth") && child.get("birth").getAsString().endsWith(today) ? 1 : 0);
            JsonObject data = new JsonObject();
            data.addProperty("domain", home.get("domain").getAsString());
            data.addProperty("school_name", store.school().get("name").getAsString());
            data.add("poster_data", posters);
            data.add("icon_data", icons);
            data.addProperty("msg_count", unreadMessages(store, r.param("account_id")));
            data.add("alert_cart", cart);
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("v1/poster/record", r -> {
            for (JsonElement element : store.data.getAsJsonObject("home_page").getAsJsonArray("posters")) {
                JsonObject poster = element.getAsJsonObject();
                if (poster.get("id").getAsInt() == r.intParam("poster_id")) {
                    poster.addProperty("clicks", poster.get("clicks").getAsInt() + 1);
                    return StandInServer.reply("code", 200, "ok", null);
                }
            }
            return StandInServer.reply("code", 0, "海报不存在", null);
        });

        server.route("saas/auth", r -> {
            JsonObject shop = store.data.getAsJsonObject("around_shop");
            if (store.find("parents", "phone", r.param("account")) == null || !shop.get("password").getAsString().equals(r.param("password"))) {
                return StandInServer.reply("code", 0, "账号或密码错误", null);
            }
            if (r.intParam("school_id") != store.school().get("id").getAsInt()) {
                return StandInServer.reply("code", 0, "学校不存在", null);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            shop.getAsJsonArray("tokens").add(token);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return StandInServer.reply("code", 200, "ok", data);
        });

        // ---- class circle: items of "class_circles" are in the list reply's item shape, plus
        // class_id (the class whose circle shows them) and account_type (1 teacher, 2 parent).
        server.route("class/circle/list", r -> {
            JsonObject child = store.find("students", "id", r.param("student_id"));
            if (child == null || store.find("parents", "member_id", r.param("account_id")) == null) {
                return circleReply(0, "用户不存在", null);
            }
            String classId = child.get("class_id").getAsString();
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : store.findAll("class_circles", "class_id", classId)) {
                if (r.intParam("list_type") != 1 || post.get("account_type").getAsInt() == 1) {
                    posts.add(post);
                }
            }
            posts.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            int limit = r.intParam("limit");
            int from = Math.max(r.intParam("page") - 1, 0) * limit;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + limit, posts.size()); i++) {
                JsonObject item = posts.get(i).deepCopy();
                item.addProperty("is_zan", liked(item, r.intParam("account_id")) ? 1 : 0);
                list.add(item);
            }
            int hub = 0;
            int hubZan = 0;
            for (JsonElement element : store.list("class_circles")) {
                JsonObject post = element.getAsJsonObject();
                if (post.get("account_id").getAsInt() == r.intParam("account_id")) {
                    hub++;
                    hubZan += post.getAsJsonArray("data_zan").size();
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("hub", hub);
            count.addProperty("hub_zan", hubZan);
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("class_name", store.find("classes", "id", classId).get("class_name").getAsString());
            data.add("user_count", count);
            return circleReply(200, "ok", data);
        });

        server.route("class/circle/zan", r -> {
            JsonObject post = store.find("class_circles", "id", r.param("data_id"));
            JsonObject parent = store.find("parents", "member_id", r.param("account_id"));
            if (post == null || parent == null) {
                return circleReply(0, "动态不存在", null);
            }
            JsonArray zans = post.getAsJsonArray("data_zan");
            boolean liked = liked(post, r.intParam("account_id"));
            for (int i = zans.size() - 1; i >= 0; i--) {
                if (zans.get(i).getAsJsonObject().get("account_id").getAsInt() == r.intParam("account_id")) {
                    zans.remove(i);
                }
            }
            if (!liked) {
                JsonObject zan = new JsonObject();
                zan.addProperty("account_id", r.intParam("account_id"));
                zan.addProperty("account_name", parent.get("name").getAsString());
                zans.add(zan);
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_zan", liked ? 0 : 1);
            data.add("zan_arr", zans);
            return circleReply(200, liked ? "已取消" : "点赞成功", data);
        });

        server.route("class/circle/comment", r -> {
            JsonObject post = store.find("class_circles", "id", r.param("data_id"));
            JsonObject parent = store.find("parents", "member_id", r.param("account_id"));
            if (post == null || parent == null) {
                return circleReply(0, "动态不存在", null);
            }
            if (r.param("content").trim().isEmpty()) {
                return circleReply(0, "评论内容不能为空", null);
            }
            JsonArray comments = post.getAsJsonArray("data_comment");
            int id = 1;
            for (JsonElement element : store.list("class_circles")) {
                for (JsonElement c : element.getAsJsonObject().getAsJsonArray("data_comment")) {
                    id = Math.max(id, c.getAsJsonObject().get("id").getAsInt() + 1);
                }
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", id);
            comment.addProperty("account_id", r.param("account_id"));
            comment.addProperty("account_name", parent.get("name").getAsString());
            comment.addProperty("account_type", 2);
            comment.addProperty("reply_pname", "");
            comment.addProperty("content", r.param("content"));
            comments.add(comment);
            JsonObject data = new JsonObject();
            data.add("comment_object", comment);
            return circleReply(200, "评论成功", data);
        });

        server.route("class/circle/delete", r -> {
            JsonObject post = store.find("class_circles", "id", r.param("data_id"));
            if (post == null || post.get("account_id").getAsInt() != r.intParam("account_id")) {
                return circleReply(0, "只能删除自己的动态", null);
            }
            store.list("class_circles").remove(post);
            return circleReply(200, "删除成功", null);
        });

        // ---- OSS: temporary credentials, and the bucket that takes PutObject and serves the objects.
        server.route("class/get/sts/token", r -> {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            credentials.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            credentials.addProperty("SecurityToken", UUID.randomUUID().toString());
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            credentials.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
            store.data.getAsJsonObject("oss").getAsJsonArray("tokens").add(credentials.get("SecurityToken"));
            JsonObject data = new JsonObject();
            data.addProperty("RequestId", UUID.randomUUID().toString());
            data.add("Credentials", credentials);
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route(BUCKET, r -> {
            JsonObject oss = store.data.getAsJsonObject("oss");
            String key = r.path.substring(BUCKET.length());
            if ("PUT".equals(r.method)) {
                // Only the x-oss-security-token header is checked here, against the tokens that
                // class/get/sts/token issued. Real OSS also requires a signed Authorization header
                // built with the temporary AccessKeyId and AccessKeySecret, and this stub never
                // reads or verifies one.
                String token = r.header("x-oss-security-token");
                boolean issued = false;
                for (JsonElement element : oss.getAsJsonArray("tokens")) {
                    issued |= element.getAsString().equals(token);
                }
                if (!issued || r.body.length == 0) {
                    return null;
                }
                oss.getAsJsonObject("objects").addProperty(key, Base64.getEncoder().encodeToString(r.body));
                return new byte[0];
            }
            JsonElement object = oss.getAsJsonObject("objects").get(key);
            return object == null ? null : Base64.getDecoder().decode(object.getAsString());
        });
        server.route("calendar_list", r -> {
            if (store.find("parents", "member_id", r.param("account_id")) == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            JsonArray list = new JsonArray();
            for (JsonObject calendar : store.findAll("calendars", "school_id", r.param("school_id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", calendar.get("title").getAsString());
                item.addProperty("file_url", calendar.get("file").getAsString());
                item.addProperty("created_at", calendar.get("created_at").getAsString());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("url_header", server.url() + "files/");
            data.add("list", list);
            return StandInServer.reply("type", 1, "ok", data);
        });

        // The month ("Y-M") of GrowthRoutes' attendance: records, leave days and rest days.
        server.route("attend/students/attend/info", r -> {
            JsonObject child = store.find("students", "id", r.param("student_id"));
            if (child == null || store.find("parents", "member_id", r.param("account_id")) == null) {
                JsonObject fail = new JsonObject();
                fail.addProperty("type", 0);
                return fail;
            }
            int[] counts = new int[5];
            int schoolDays = 0;
            JsonArray days = new JsonArray();
            LocalDate first = GrowthRoutes.date(r.param("date") + "-1");
            for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
                JsonObject leave = GrowthRoutes.leave(store, child, day);
                JsonObject record = GrowthRoutes.attendance(store, child, day);
                schoolDays += GrowthRoutes.rest(day) ? 0 : 1;
                if (leave != null || record != null || GrowthRoutes.rest(day)) {
                    int state = leave != null ? leave.get("leave_type").getAsInt() : record != null ? record.get("state").getAsInt() : 0;
                    counts[state]++;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", day.getDayOfMonth());
                    item.addProperty("type", leave == null && record == null ? 3 : 1);
                    item.addProperty("day", day.getDayOfMonth());
                    item.addProperty("state", state);
                    days.add(item);
                }
            }
            JsonObject student = new JsonObject();
            student.addProperty("name", child.get("name").getAsString());
            student.addProperty("sex", child.get("sex").getAsInt());
            student.addProperty("img_url", child.get("img_url").getAsString());
            student.addProperty("class_name", store.find("classes", "id", child.get("class_id").getAsString()).get("class_name").getAsString());
            student.addProperty("ycq", schoolDays);
            student.addProperty("cq", counts[2]);
            student.addProperty("bj", counts[3]);
            student.addProperty("sj", counts[4]);
            JsonObject data = new JsonObject();
            data.add("student_data", student);
            data.add("date_list", days);
            JsonObject json = new JsonObject();
            json.addProperty("type", 200);
            json.add("data", data);
            return json;
        });

        server.route("v1/lifeRecord/water/list", r -> {
            if (store.find("students", "id", r.param("student_id")) == null) {
                return StandInServer.reply("code", 0, "幼儿不存在", null);
            }
            LocalDate day = LocalDate.parse(r.param("date"));
            LocalDate monday = day.minusDays(day.getDayOfWeek().getValue() - 1);
            JsonArray list = new JsonArray();
            int week = 0;
            for (int i = 0; i < 7; i++) {
                String date = monday.plusDays(i).toString();
                JsonArray info = new JsonArray();
                int num = 0;
                for (JsonObject drink : store.findAll("water_records", "student_id", r.param("student_id"))) {
                    if (drink.get("date").getAsString().equals(date)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("drink_time", drink.get("drink_time").getAsString());
                        item.addProperty("drink_water", drink.get("drink_water").getAsInt());
                        info.add(item);
                        num += drink.get("drink_water").getAsInt();
                    }
                }
                week += num;
                JsonObject item = new JsonObject();
                item.addProperty("current_date", date);
                item.addProperty("is_day", date.equals(day.toString()) ? 1 : 0);
                item.addProperty("num", num);
                item.add("info", info);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("last_week", day.minusDays(7).toString());
            data.addProperty("current_week", day.toString());
            data.addProperty("next_week", day.plusDays(7).toString());
            data.addProperty("water_live_str", "本周共饮水" + week + "ml");
            data.add("list", list);
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("v1/lifeRecord/water/save", r -> {
            if (store.find("students", "id", r.param("student_id")) == null) {
                return StandInServer.reply("code", 0, "幼儿不存在", null);
            }
            if (!r.param("drink_water").matches("[1-9][0-9]{0,3}")) {
                return StandInServer.reply("code", 0, "请输入正确的喝水量", null);
            }
            JsonObject drink = new JsonObject();
            drink.addProperty("student_id", r.intParam("student_id"));
            drink.addProperty("date", LocalDate.parse(r.param("date")).toString());
            drink.addProperty("drink_time", r.param("drink_time"));
            drink.addProperty("drink_water", r.intParam("drink_water"));
            store.list("water_records").add(drink);
            return StandInServer.reply("code", 200, "记录成功", null);
        });

        server.route("v1/recipes/index", r -> {
            if (store.find("parents", "member_id", r.param("account_id")) == null) {
                return StandInServer.reply("code", 0, "用户不存在", null);
            }
            JsonObject byId = r.param("id").isEmpty() ? null : store.find("recipe_days", "id", r.param("id"));
            LocalDate day = LocalDate.parse(byId != null ? byId.get("date").getAsString() : r.param("date"));
            LocalDate monday = day.minusDays(day.getDayOfWeek().getValue() - 1);
            String domain = store.data.getAsJsonObject("home_page").get("domain").getAsString();
            JsonArray list = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String date = monday.plusDays(i).toString();
                JsonObject recipe = store.find("recipe_days", "date", date);
                JsonArray photos = new JsonArray();
                if (recipe != null) {
                    for (JsonElement img : recipe.getAsJsonArray("img")) {
                        JsonObject photo = new JsonObject();
                        photo.addProperty("img_url", server.url() + "files/" + img.getAsString());
                        photos.add(photo);
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("current_date", date);
                item.addProperty("url", domain + "recipes?date=" + date);
                item.addProperty("is_day", date.equals(day.toString()) ? 1 : 0);
                item.add("info", recipe == null ? new JsonArray() : recipe.getAsJsonArray("info"));
                item.add("img", photos);
                list.add(item);
            }
            JsonObject share = new JsonObject();
            share.addProperty("title", store.school().get("name").getAsString() + "本周食谱");
            share.addProperty("des", monday + " 至 " + monday.plusDays(6));
            share.addProperty("images", server.url() + "files/recipe_lunch.png");
            JsonObject data = new JsonObject();
            data.addProperty("last_week", day.minusDays(7).toString());
            data.addProperty("current_week", day.toString());
            data.addProperty("next_week", day.plusDays(7).toString());
            data.add("list", list);
            data.add("times_arr", new JsonArray());
            data.add("share_arr", share);
            return StandInServer.reply("code", 200, "ok", data);
        });

        // A parent asks the school to publish the recipes of a day (or of the week).
        server.route("v1/recipes/remind", r -> {
            if (store.find("parents", "member_id", r.param("account_id")) == null || r.param("date").isEmpty()) {
                return StandInServer.reply("code", 0, "提醒失败", null);
            }
            JsonObject remind = new JsonObject();
            remind.addProperty("account_id", r.intParam("account_id"));
            remind.addProperty("date", r.param("date"));
            store.list("recipe_reminds").add(remind);
            return StandInServer.reply("code", 200, "已提醒老师发布食谱", null);
        });

        server.route("v1/play/bill/parent", r -> {
            JsonObject child = store.find("students", "id", r.param("student_id"));
            if (child == null || store.find("parents", "member_id", r.param("account_id")) == null) {
                return StandInServer.reply("code", 0, "用户不存在", null);
            }
            JsonObject posters = store.data.getAsJsonObject("poster_templates");
            JsonArray list = new JsonArray();
            for (JsonElement element : posters.getAsJsonArray("list")) {
                JsonObject template = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("name", template.get("name").getAsString());
                item.addProperty("template_url", server.url() + "files/" + template.get("template").getAsString());
                item.addProperty("img_url", server.url() + "files/" + template.get("template").getAsString());
                item.addProperty("logo_url", server.url() + "files/" + template.get("logo").getAsString());
                item.addProperty("brand_name", store.school().get("name").getAsString());
                item.addProperty("font_color", template.get("font_color").getAsString());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("default_photo", child.get("img_url").getAsString());
            data.addProperty("web_url", posters.get("web_url").getAsString() + child.get("id").getAsString());
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("v1/parent/get/face/url", r -> {
            if (store.find("parents", "member_id", r.param("account_id")) == null) {
                return StandInServer.reply("code", 0, "用户不存在", null);
            }
            JsonObject face = store.find("faces", "account_id", r.param("account_id"));
            JsonObject data = new JsonObject();
            data.addProperty("face_url", face == null ? "" : face.get("face_url").getAsString());
            return StandInServer.reply("code", 200, "ok", data);
        });

        // The face must be a picture the OSS bucket holds.
        server.route("v1/parent/set/face/url", r -> {
            if (store.find("parents", "member_id", r.param("account_id")) == null) {
                return StandInServer.reply("code", 0, "用户不存在", null);
            }
            int at = r.param("face_url").indexOf("/" + BUCKET);
            String key = at < 0 ? "" : r.param("face_url").substring(at + 1 + BUCKET.length()).replaceFirst("\\?.*", "");
            if (!store.data.getAsJsonObject("oss").getAsJsonObject("objects").has(key)) {
                return StandInServer.reply("code", 0, "人脸照片不存在", null);
            }
            JsonObject face = store.find("faces", "account_id", r.param("account_id"));
            if (face == null) {
                face = new JsonObject();
                face.addProperty("account_id", r.param("account_id"));
                store.list("faces").add(face);
            }
            face.addProperty("face_url", r.param("face_url"));
            return StandInServer.reply("code", 200, "人脸照片已更新", null);
        });

        server.route("getlessonplan", r -> {
            if (store.find("parents", "member_id", r.param("account_id")) == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            List<JsonObject> plans = store.findAll("lesson_plans", "class_id", r.param("class_id"));
            plans.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject plan : plans) {
                JsonObject item = new JsonObject();
                item.addProperty("header", plan.get("header").getAsString());
                item.addProperty("teacher_name", store.find("teachers", "id", plan.get("teacher_id").getAsString()).get("name").getAsString());
                item.addProperty("view_created_at", plan.get("created_at").getAsString());
                item.addProperty("url", plan.has("file") ? server.url() + "files/" + plan.get("file").getAsString() : plan.get("url").getAsString());
                item.addProperty("url_type", plan.get("url_type").getAsInt());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("lessonPalnMsg", list);
            return StandInServer.reply("type", 1, "ok", data);
        });

        // A class or school notice (SocialRoutes' "messages" of those types, by their data_id) as a page.
        server.route("notice/info", r -> {
            for (JsonObject message : SocialRoutes.messages(store, r.param("account_id"), 0)) {
                String type = message.get("type").getAsString();
                if (message.get("data_id").getAsString().equals(r.param("data_id")) && (type.equals("classNotice") || type.equals("schoolNotice"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("title", message.get("title").getAsString());
                    data.addProperty("content", "<h3>" + message.get("title").getAsString() + "</h3><p>" + message.get("message").getAsString() + "</p>");
                    return StandInServer.reply("code", 200, "ok", data);
                }
            }
            return StandInServer.reply("code", 0, "通知不存在", null);
        });

        server.route("getstudentinfo", r -> {
            JsonObject child = ownChild(store, r.param("account_id"), r.param("student_id"));
            if (child == null) {
                return StandInServer.reply("type", 0, "幼儿不存在", null);
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"name", "img_url", "address", "birth", "height", "weight", "status"}) {
                data.addProperty(field, child.get(field).getAsString());
            }
            data.addProperty("relationship", GrowthRoutes.RELATIONSHIPS[child.get("relationship").getAsInt()]);
            data.addProperty("sex", child.get("sex").getAsInt());
            data.addProperty("school_name", store.school().get("name").getAsString());
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("savestudentinfo", r -> {
            JsonObject child = ownChild(store, r.param("account_id"), r.param("student_id"));
            if (child == null) {
                return StandInServer.reply("type", 0, "幼儿不存在", null);
            }
            int relationship = Arrays.asList(GrowthRoutes.RELATIONSHIPS).indexOf(r.param("relationship"));
            if (!r.param("height").matches("[0-9]*(\\.[0-9]+)?") || !r.param("weight").matches("[0-9]*(\\.[0-9]+)?")) {
                return StandInServer.reply("type", 0, "身高体重请填写数字", null);
            }
            if (relationship < 0) {
                return StandInServer.reply("type", 0, "请选择与幼儿的关系", null);
            }
            for (String field : new String[]{"birth", "height", "weight"}) {
                child.addProperty(field, r.param(field));
            }
            child.addProperty("relationship", relationship);
            child.addProperty("sex", r.intParam("sex"));
            return StandInServer.reply("type", 1, "保存成功", null);
        });
    }

    /** The child, when it is one of the account's children. */
    private static JsonObject ownChild(Store store, String accountId, String studentId) {
        JsonObject parent = store.find("parents", "member_id", accountId);
        JsonObject child = store.find("students", "id", studentId);
        return parent == null || child == null || !child.get("parent_phone").getAsString().equals(parent.get("phone").getAsString()) ? null : child;
    }

    private static boolean liked(JsonObject post, int accountId) {
        for (JsonElement element : post.getAsJsonArray("data_zan")) {
            if (element.getAsJsonObject().get("account_id").getAsInt() == accountId) {
                return true;
            }
        }
        return false;
    }

    /** The class-circle replies: type 200 is success, the message is "msg". */
    private static JsonObject circleReply(int type, String msg, Object data) {
        JsonObject json = StandInServer.reply("type", type, msg, data);
        json.add("msg", json.remove("message"));
        return json;
    }

    /** The account's messages (SocialRoutes' "messages") it has not read. */
    private static int unreadMessages(Store store, String accountId) {
        int count = 0;
        for (JsonObject message : SocialRoutes.messages(store, accountId, 0)) {
            boolean read = false;
            for (JsonElement reader : message.getAsJsonArray("read_by")) {
                read |= reader.getAsString().equals(accountId);
            }
            count += read || (message.has("sender_id") && message.get("sender_id").getAsString().equals(accountId)) ? 0 : 1;
        }
        return count;
    }
}
