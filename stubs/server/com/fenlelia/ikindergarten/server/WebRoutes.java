package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The platform's paths of the older home tab (home info, coupon, activities, unread count), the
 * recipes list by month and the notice types with the system notices, as the stand-in serves them.
 */
class WebRoutes {

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("getindexinfo", r -> {
            JsonObject parent = store.find("parents", "parent_id", r.param("parent_id"));
            if (parent == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            JsonObject child = store.find("students", "id", parent.get("current_student_id").getAsString());
            JsonObject student = new JsonObject();
            // no current child: student 0, for which the app shows dashes
            student.addProperty("student_id", child == null ? 0 : child.get("id").getAsInt());
            if (child != null) {
                JsonObject health = store.find("student_health", "student_id", child.get("id").getAsString());
                student.addProperty("name", child.get("name").getAsString());
                student.addProperty("img_url", child.get("img_url").getAsString());
                student.addProperty("school_name", store.school().get("name").getAsString());
                student.addProperty("school_id", store.school().get("id").getAsInt());
                student.addProperty("old_id", child.get("old_id").getAsInt());
                student.addProperty("class_id", child.get("class_id").getAsInt());
                for (String field : new String[]{"age", "height", "weight", "shipinjiankong"}) {
                    student.add(field, health == null ? null : health.get(field));
                }
            }
            int unpaid = 0;
            for (JsonObject kid : store.children(parent)) {
                for (JsonObject fee : store.findAll("fees", "student_id", kid.get("id").getAsString())) {
                    unpaid += fee.get("status").getAsInt() == 3 ? 1 : 0;
                }
            }
            JsonObject parentDetail = new JsonObject();
            parentDetail.addProperty("account_id", parent.get("member_id").getAsString());
            parentDetail.addProperty("member_id", parent.get("member_id").getAsInt());
            parentDetail.addProperty("img_url", parent.get("img_url").getAsString());
            parentDetail.addProperty("is_fee", unpaid);
            JsonObject data = new JsonObject();
            data.addProperty("domain", store.data.getAsJsonObject("school_site").get("domain").getAsString());
            data.add("current_student_detail", student);
            JsonObject coupon = coupon(store, parent.get("parent_id").getAsString());
            data.add("coupon_detail", coupon == null ? new JsonObject() : coupon);
            data.add("parent_detail", parentDetail);
            JsonArray posters = new JsonArray();
            for (JsonElement element : store.list("posters")) {
                JsonObject poster = element.getAsJsonObject().deepCopy();
                poster.addProperty("img_url", server.url() + "files/" + poster.remove("img").getAsString());
                posters.add(poster);
            }
            data.add("poster_detail", posters);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("getcouponinfo", r -> {
            JsonObject coupon = coupon(store, r.param("parent_id"));
            if (coupon == null) {
                return StandInServer.reply("type", 0, "暂无代金券", null);
            }
            JsonObject data = new JsonObject();
            data.add("coupon_detail", coupon);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("activity_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject activity : store.findAll("home_activities", "school_type", r.param("school_type"))) {
                JsonObject item = activity.deepCopy();
                item.addProperty("banner_img", server.url() + "files/" + item.remove("img").getAsString());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("message_list_count", r -> {
            JsonPrimitive account = new JsonPrimitive(r.intParam("account_id"));
            int count = 0;
            for (JsonElement element : store.list("messages")) {
                JsonObject message = element.getAsJsonObject();
                count += message.getAsJsonArray("to").contains(account) && !message.getAsJsonArray("read_by").contains(account) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("recipeslist_kids", r -> {
            SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
            month.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            JsonArray list = new JsonArray();
            for (JsonObject recipe : store.findAll("recipes", "school_id", r.param("school_id"))) {
                if (month.format(new Date(recipe.get("time_begin").getAsLong() * 1000)).equals(r.param("time_Ym"))) {
                    list.add(recipe);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("notice/types", r -> {
            if (store.find("parents", "parent_id", r.param("uid")) == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : store.list("notice_types")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                int unread = 0;
                String latest = "";
                for (JsonObject notice : store.findAll("system_notices", "type_id", item.get("id").getAsString())) {
                    unread += notice.getAsJsonArray("read_by").contains(new JsonPrimitive(r.intParam("uid"))) ? 0 : 1;
                    latest = latest.compareTo(notice.get("created_at").getAsString()) > 0 ? latest : notice.get("created_at").getAsString();
                }
                item.addProperty("unread_num", unread);
                item.addProperty("created_at", latest);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StandInServer.reply("type", 1, "ok", data);
        });

        // The system notices (type 1); listing them reads them for the parent.
        server.route("notice/syslist", r -> {
            if (store.find("parents", "parent_id", r.param("uid")) == null) {
                return StandInServer.reply("type", 0, "用户不存在", null);
            }
            JsonArray list = new JsonArray();
            for (JsonObject notice : store.findAll("system_notices", "type_id", "1")) {
                JsonArray readBy = notice.getAsJsonArray("read_by");
                if (!readBy.contains(new JsonPrimitive(r.intParam("uid")))) {
                    readBy.add(r.intParam("uid"));
                }
                JsonObject item = new JsonObject();
                for (String field : new String[]{"title", "description", "created_at"}) {
                    item.add(field, notice.get(field));
                }
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StandInServer.reply("type", 1, "ok", data);
        });
    }

    /** The parent's coupon as the home info and the coupon reply carry it, or null. */
    private static JsonObject coupon(Store store, String parentId) {
        JsonObject coupon = store.find("coupons", "parent_id", parentId);
        if (coupon == null) {
            return null;
        }
        JsonObject detail = coupon.deepCopy();
        detail.remove("parent_id");
        return detail;
    }
}
