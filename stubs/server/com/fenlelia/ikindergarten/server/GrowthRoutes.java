package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

/**
 * The platform's paths for the growth tab (timeline, child profile, cloud album, evaluations,
 * examinations, reports), life records, attendance and leave, as the stand-in serves them.
 */
class GrowthRoutes {

    static final String[] RELATIONSHIPS = {"其他", "爸爸", "妈妈", "爷爷", "奶奶", "姥姥（外婆）", "姥爷（外公）", "舅舅",
            "舅妈", "姨夫", "姨妈", "姑父", "姑妈", "叔叔", "婶婶", "哥哥", "姐姐", "亲属"};

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("v1/time/group/list", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : timeline(store, student)) {
                if (r.param("type").isEmpty() || row.get("type").getAsString().equals(r.param("type"))) {
                    JsonObject shown = media(server, row);
                    shown.addProperty("age", age(student, LocalDate.parse(row.get("date_nd").getAsString())));
                    rows.add(shown);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("img_url", student.get("img_url").getAsString());
            info.addProperty("name", student.get("name").getAsString());
            info.addProperty("age", age(student));
            JsonObject counts = new JsonObject();
            counts.addProperty("report", count(store, student, 6));
            counts.addProperty("evaluation", count(store, student, 4));
            counts.addProperty("examination", count(store, student, 5));
            counts.addProperty("life", count(store, student, 7));
            counts.addProperty("album", album(store, student).size());
            JsonObject data = new JsonObject();
            data.add("student_info", info);
            data.add("group_data", page(rows, r.intParam("page"), r.intParam("limit")));
            data.add("count_arr", counts);
            data.addProperty("growre_id", latest(store, student, 6));
            data.addProperty("background_img", student.get("background_img").getAsString());
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("v1/time/group/delete", r -> {
            JsonObject row = store.find("time_groups", "id", r.param("data_id"));
            if (row == null) {
                return StandInServer.reply("code", 0, "该记录不存在", null);
            }
            if (!row.get("account_id").getAsString().equals(r.param("account_id")) || row.get("account_type").getAsInt() != 2) {
                return StandInServer.reply("code", 0, "只能删除自己发布的记录", null);
            }
            store.list("time_groups").remove(row);
            return StandInServer.reply("code", 200, "删除成功", null);
        });

        server.route("v1/time/group/album", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            JsonArray months = new JsonArray();
            for (JsonObject item : album(server, student, r.param("type"), "")) {
                String month = item.get("month").getAsString();
                if (months.size() == 0 || !months.get(months.size() - 1).getAsJsonObject().get("month_ym").getAsString().equals(month)) {
                    List<JsonObject> all = album(server, student, r.param("type"), month);
                    JsonObject group = new JsonObject();
                    group.addProperty("month_ym", month);
                    group.addProperty("total", all.size());
                    group.add("list", page(all, 1, r.intParam("limit")));
                    months.add(group);
                }
            }
            return StandInServer.reply("code", 200, "ok", months);
        });

        server.route("v1/time/group/album/paging", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            List<JsonObject> all = album(server, student, r.param("type"), r.param("month_ym"));
            return StandInServer.reply("code", 200, "ok", page(all, r.intParam("page"), r.intParam("limit")));
        });

        server.route("v1/evaluation/index", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            List<JsonObject> mine = store.findAll("evaluations", "sid", student.get("id").getAsString());
            int grade = r.intParam("grade_id");
            JsonArray grades = new JsonArray();
            for (JsonElement element : store.list("evaluation_grades")) {
                JsonObject g = element.getAsJsonObject();
                if (!evaluations(mine, "grade_id", g.get("grade_id").getAsInt()).isEmpty()) {
                    grade = r.intParam("grade_id") == 0 ? g.get("grade_id").getAsInt() : grade;
                    JsonObject item = new JsonObject();
                    item.addProperty("grade_id", g.get("grade_id").getAsInt());
                    item.addProperty("grade_name", g.get("grade_name").getAsString());
                    grades.add(item);
                }
            }
            List<JsonObject> ofGrade = evaluations(mine, "grade_id", grade);
            JsonArray topics = new JsonArray();
            for (JsonElement element : store.list("evaluation_topics")) {
                if (!evaluations(ofGrade, "topic_id", element.getAsJsonObject().get("topic_id").getAsInt()).isEmpty()) {
                    topics.add(element);
                }
            }
            for (JsonElement g : grades) {
                g.getAsJsonObject().addProperty("is_check", g.getAsJsonObject().get("grade_id").getAsInt() == grade ? 1 : 2);
            }
            JsonObject gradeItem = store.find("evaluation_grades", "grade_id", String.valueOf(grade));
            int total = gradeItem == null ? 0 : gradeItem.get("total").getAsInt();
            JsonObject info = counts(ofGrade);
            info.addProperty("student_name", student.get("name").getAsString());
            info.addProperty("total", total);
            info.addProperty("complete", percent(ofGrade.size(), total));
            info.addProperty("exceed", percent(info.get("you_shi").getAsInt(), total));
            JsonObject data = new JsonObject();
            data.add("grade_arr", grades);
            data.add("topic_arr", topics);
            data.add("info", info);
            data.addProperty("web_url", "");
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("v1/evaluation/topic/info", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            List<JsonObject> items = store.findAll("evaluations", "sid", student.get("id").getAsString());
            String title;
            if (r.intParam("group_id") > 0) {
                items = evaluations(items, "group_id", r.intParam("group_id"));
                title = groupTitle(store, student, r.intParam("group_id"));
            } else {
                items = evaluations(evaluations(items, "grade_id", r.intParam("grade_id")), "topic_id", r.intParam("topic_id"));
                JsonObject topic = store.find("evaluation_topics", "topic_id", r.param("topic_id"));
                title = topic == null ? "" : topic.get("name").getAsString();
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : page(items, r.intParam("page"), r.intParam("limit"))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"item_title", "account_name", "value", "date"}) {
                    item.add(field, element.getAsJsonObject().get(field));
                }
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("count", counts(items));
            data.addProperty("data_title", title);
            data.addProperty("web_url", "");
            data.add("list", list);
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("growtime_info", r -> {
            JsonObject parent = store.find("parents", "member_id", r.param("account_id"));
            List<JsonObject> items = new ArrayList<>();
            JsonObject student = null;
            for (JsonObject child : parent == null ? new ArrayList<JsonObject>() : store.children(parent)) {
                List<JsonObject> found = evaluations(store.findAll("evaluations", "sid", child.get("id").getAsString()), "group_id", r.intParam("data_id"));
                if (!found.isEmpty()) {
                    items = found;
                    student = child;
                }
            }
            if (student == null) {
                return StandInServer.reply("type", 0, "该测评不存在", null);
            }
            JsonArray topics = new JsonArray();
            for (JsonElement element : store.list("evaluation_topics")) {
                JsonArray list = new JsonArray();
                for (JsonObject item : evaluations(items, "topic_id", element.getAsJsonObject().get("topic_id").getAsInt())) {
                    JsonObject row = new JsonObject();
                    row.add("itemtitle", item.get("item_title"));
                    row.add("value", item.get("value"));
                    list.add(row);
                }
                if (list.size() > 0) {
                    JsonObject topic = new JsonObject();
                    topic.add("name", element.getAsJsonObject().get("name"));
                    topic.add("list", list);
                    topics.add(topic);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("data_title", groupTitle(store, student, r.intParam("data_id")));
            result.add("result_data", topics);
            JsonObject holder = new JsonObject();
            holder.add("result_list", result);
            JsonObject data = new JsonObject();
            data.add("list", holder);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("v1/time/group/examination", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject row : timeline(store, student)) {
                if (row.get("type").getAsInt() == 5) {
                    JsonObject item = new JsonObject();
                    item.add("title", row.get("title"));
                    item.add("score", row.getAsJsonObject("examination").get("score"));
                    item.add("created_at", row.get("created_at"));
                    exams.add(item);
                }
            }
            return StandInServer.reply("code", 200, "ok", page(exams, r.intParam("page"), r.intParam("limit")));
        });

        server.route("v1/lifeRecord/parent/index", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            List<JsonObject> records = records(store, student, "");
            String semester = r.param("semester").isEmpty() && !records.isEmpty() ? records.get(0).get("semester").getAsString() : r.param("semester");
            JsonArray semesters = new JsonArray();
            JsonObject current = null;
            for (JsonElement element : store.list("semesters")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                if (!records(store, student, item.get("semester").getAsString()).isEmpty()) {
                    item.addProperty("is_major", item.get("semester").getAsString().equals(semester) ? 1 : 0);
                    current = item.get("is_major").getAsInt() == 1 ? item : current;
                    semesters.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("student_name", student.get("name").getAsString());
            data.addProperty("class_name", store.find("classes", "id", student.get("class_id").getAsString()).get("class_name").getAsString());
            data.add("semester_arr", semesters);
            data.add("current_semester_arr", current);
            data.addProperty("current_item", "共" + records(store, student, semester).size() + "条记录");
            data.addProperty("current_semester", semester);
            return StandInServer.reply("code", 200, "ok", data);
        });

        server.route("v1/lifeRecord/parent/kids/info", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            JsonObject record = store.find("life_records", "id", r.param("record_id"));
            if (record == null || !record.get("sid").equals(student.get("id"))) {
                List<JsonObject> records = records(store, student, r.param("semester"));
                record = r.intParam("record_id") == 0 && !records.isEmpty() ? records.get(0) : null;
            }
            if (record == null) {
                return StandInServer.reply("code", 0, "暂无生活记录", null);
            }
            JsonObject life = new JsonObject();
            for (String field : new String[]{"eat", "water", "wc_pee", "wc_shit", "emotion", "sleep", "game", "life", "contact", "comment"}) {
                life.add(field, record.get(field));
            }
            JsonArray dates = new JsonArray();
            for (JsonObject day : records(store, student, record.get("semester").getAsString())) {
                JsonObject date = new JsonObject();
                date.add("record_id", day.get("id"));
                date.add("ymd", day.get("ymd"));
                date.addProperty("is_major", day == record ? 1 : 0);
                dates.add(date);
            }
            JsonObject data = new JsonObject();
            data.add("life_record", life);
            data.add("comment", record.get("comment"));
            data.add("current_record_id", record.get("id"));
            data.add("current_ymd", record.get("ymd"));
            data.add("is_delete", record.get("is_delete"));
            data.add("drink_water", record.get("drink_water"));
            data.add("date_arr", dates);
            return StandInServer.reply("code", 200, "ok", data);
        });

        // The month's marked days ("Y-M"): attendance records, leave days and rest days.
        server.route("attendlist_parent_kids", r -> {
            JsonObject student = store.find("students", "id", r.param("sid"));
            if (student == null) {
                return StandInServer.reply("type", 0, "幼儿不存在", null);
            }
            String[] ym = r.param("time_Ym").split("-");
            LocalDate first = LocalDate.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]), 1);
            JsonArray days = new JsonArray();
            for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
                JsonObject leave = leave(store, student, day);
                JsonObject record = attendance(store, student, day);
                if (leave != null || record != null || rest(day)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("state", leave != null ? leave.get("leave_type").getAsInt() : record != null ? record.get("state").getAsInt() : 0);
                    item.addProperty("type", leave == null && record == null ? 3 : 0);
                    item.addProperty("day", day.toString());
                    days.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", days);
            return StandInServer.reply("type", 1, "ok", data);
        });

        // One day's attendance and leave ("Y-M-D").
        server.route("attendinfo_parent_kids", r -> {
            JsonObject student = store.find("students", "id", r.param("sid"));
            if (student == null) {
                return StandInServer.reply("type", 0, "幼儿不存在", null);
            }
            LocalDate day = date(r.param("time_Ym"));
            JsonArray list = new JsonArray();
            JsonObject record = attendance(store, student, day);
            if (record != null) {
                JsonObject item = new JsonObject();
                item.add("state", record.get("state"));
                item.addProperty("date", record.has("sign_time") ? record.get("sign_time").getAsString() : "");
                item.addProperty("czr", record.has("czr") ? record.get("czr").getAsString() : "");
                list.add(item);
            }
            JsonObject leave = leave(store, student, day);
            if (leave != null) {
                JsonArray leaveDays = leave.getAsJsonArray("days");
                JsonObject item = new JsonObject();
                item.add("state", leave.get("leave_type"));
                item.add("date", leaveDays.get(0));
                item.add("back_time", leaveDays.get(leaveDays.size() - 1));
                item.add("name", student.get("name"));
                item.add("reason", leave.get("reason"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("dayType", list.size() == 0 && rest(day) ? 3 : 0);
            data.addProperty("dayState", day.isBefore(LocalDate.now()) ? 1 : 2);
            data.add("list", list);
            return StandInServer.reply("type", 1, "ok", data);
        });

        // A parent's leave request for their child: days of today or later, none already on leave.
        server.route("leave_parent_kids", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("sid"));
            if (student == null) {
                return StandInServer.reply("type", 0, "无权为该幼儿请假", null);
            }
            JsonArray days = new JsonArray();
            for (String text : r.param("dates").split(",")) {
                LocalDate day = date(text);
                if (day.isBefore(LocalDate.now())) {
                    return StandInServer.reply("type", 0, "不能为过去的日期请假", null);
                }
                if (leave(store, student, day) != null) {
                    return StandInServer.reply("type", 0, "所选日期已请假", null);
                }
                days.add(day.toString());
            }
            JsonObject leave = new JsonObject();
            leave.addProperty("id", store.nextId("leaves", "id"));
            leave.add("sid", student.get("id"));
            leave.addProperty("account_id", r.intParam("account_id"));
            leave.addProperty("leave_type", r.intParam("leave_type"));
            leave.add("days", days);
            leave.addProperty("reason", r.param("reason"));
            store.list("leaves").add(leave);
            return StandInServer.reply("type", 1, "请假成功", null);
        });

        server.route("v1/student/info", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权查看该幼儿", null);
            }
            return StandInServer.reply("code", 200, "ok", profile(store, student));
        });

        server.route("v1/student/update", r -> {
            JsonObject student = child(store, r.param("account_id"), r.param("student_id"));
            if (student == null) {
                return StandInServer.reply("code", 0, "无权修改该幼儿", null);
            }
            if (r.params.containsKey("sex") && (r.intParam("sex") < 0 || r.intParam("sex") > 2)
                    || r.params.containsKey("relationship") && (r.intParam("relationship") < 0 || r.intParam("relationship") >= RELATIONSHIPS.length)
                    || r.params.containsKey("birth") && LocalDate.parse(r.param("birth")).isAfter(LocalDate.now())) {
                return StandInServer.reply("code", 0, "参数错误", null);
            }
            for (String field : new String[]{"sex", "relationship"}) {
                if (r.params.containsKey(field)) {
                    student.addProperty(field, r.intParam(field));
                }
            }
            if (r.params.containsKey("birth")) {
                student.addProperty("birth", r.param("birth"));
            }
            return StandInServer.reply("code", 200, "修改成功", profile(store, student));
        });
    }

    /** A date written "Y-M-D", with or without leading zeros. */
    static LocalDate date(String text) {
        String[] ymd = text.split("-");
        return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
    }

    static boolean rest(LocalDate day) {
        return day.getDayOfWeek().getValue() >= 6;
    }

    static JsonObject attendance(Store store, JsonObject student, LocalDate day) {
        for (JsonObject record : store.findAll("attendance", "sid", student.get("id").getAsString())) {
            if (record.get("day").getAsString().equals(day.toString())) {
                return record;
            }
        }
        return null;
    }

    /** The child's leave that covers the day, or null. */
    static JsonObject leave(Store store, JsonObject student, LocalDate day) {
        for (JsonObject leave : store.findAll("leaves", "sid", student.get("id").getAsString())) {
            for (JsonElement leaveDay : leave.getAsJsonArray("days")) {
                if (leaveDay.getAsString().equals(day.toString())) {
                    return leave;
                }
            }
        }
        return null;
    }

    /** A child's life records of a semester ("" for all), newest first. */
    static List<JsonObject> records(Store store, JsonObject student, String semester) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : store.findAll("life_records", "sid", student.get("id").getAsString())) {
            if (semester.isEmpty() || record.get("semester").getAsString().equals(semester)) {
                found.add(record);
            }
        }
        found.sort((a, b) -> b.get("ymd").getAsString().compareTo(a.get("ymd").getAsString()));
        return found;
    }

    static List<JsonObject> evaluations(List<JsonObject> items, String field, int value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (item.get(field).getAsInt() == value) {
                found.add(item);
            }
        }
        return found;
    }

    /** How many evaluated items the child excels at (优势), can do (能) and cannot do yet (不能). */
    static JsonObject counts(List<JsonObject> items) {
        int[] n = new int[3];
        for (JsonObject item : items) {
            String value = item.get("value").getAsString();
            n["优势".equals(value) ? 0 : "能".equals(value) ? 1 : 2]++;
        }
        JsonObject count = new JsonObject();
        count.addProperty("you_shi", n[0]);
        count.addProperty("neng", n[1]);
        count.addProperty("bu_neng", n[2]);
        return count;
    }

    static String percent(int part, int whole) {
        return whole == 0 ? "0.00%" : String.format("%.2f%%", part * 100.0 / whole);
    }

    /** The title of an evaluation group: its timeline entry's. */
    static String groupTitle(Store store, JsonObject student, int group) {
        for (JsonObject row : timeline(store, student)) {
            if (row.get("type").getAsInt() == 4 && row.get("data_id").getAsInt() == group) {
                return row.get("title").getAsString();
            }
        }
        return "";
    }

    /** A child's profile as v1/student/info and v1/student/update reply it. */
    static JsonObject profile(Store store, JsonObject student) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"img_url", "name", "birth", "status", "enter_term"}) {
            info.addProperty(field, student.get(field).getAsString());
        }
        info.addProperty("age", age(student));
        info.addProperty("sex", student.get("sex").getAsInt());
        info.addProperty("relationship", RELATIONSHIPS[student.get("relationship").getAsInt()]);
        info.addProperty("school_name", store.school().get("name").getAsString());
        info.addProperty("class_name", store.find("classes", "id", student.get("class_id").getAsString()).get("class_name").getAsString());
        JsonObject data = new JsonObject();
        data.add("student_info", info);
        data.add("relationship_arr", new JsonArray());
        data.add("sex_arr", new JsonArray());
        data.addProperty("background_img", student.get("background_img").getAsString());
        return data;
    }

    /** The child of the parent whose member id is accountId, or null if it is not theirs. */
    static JsonObject child(Store store, String accountId, String studentId) {
        JsonObject parent = store.find("parents", "member_id", accountId);
        if (parent == null) {
            return null;
        }
        for (JsonObject child : store.children(parent)) {
            if (child.get("id").getAsString().equals(studentId)) {
                return child;
            }
        }
        return null;
    }

    /** A child's timeline, newest first. */
    static List<JsonObject> timeline(Store store, JsonObject student) {
        List<JsonObject> rows = store.findAll("time_groups", "sid", student.get("id").getAsString());
        rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return rows;
    }

    /** A row as the app reads it: the media files as addresses of the stand-in. */
    static JsonObject media(StandInServer server, JsonObject row) {
        JsonObject copy = row.deepCopy();
        if (copy.has("data_media")) {
            JsonObject media = copy.getAsJsonObject("data_media");
            if (media.has("img_url")) {
                JsonArray urls = new JsonArray();
                for (JsonElement url : media.getAsJsonArray("img_url")) {
                    urls.add(address(server, url.getAsString()));
                }
                media.add("img_url", urls);
            }
            for (String field : new String[]{"video_url", "video_img"}) {
                if (media.has(field)) {
                    media.addProperty(field, address(server, media.get(field).getAsString()));
                }
            }
        }
        return copy;
    }

    /** The address of a stored file: seed files are kept relative to the stand-in, uploads whole. */
    static String address(StandInServer server, String path) {
        return path.startsWith("http") ? path : server.url() + path;
    }

    /** Page (from 1) of a list, limit items per page. */
    static JsonArray page(List<JsonObject> items, int page, int limit) {
        JsonArray result = new JsonArray();
        int from = Math.max(page - 1, 0) * limit;
        for (int i = from; i < Math.min(from + limit, items.size()); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    static int count(Store store, JsonObject student, int type) {
        int n = 0;
        for (JsonObject row : timeline(store, student)) {
            n += row.get("type").getAsInt() == type ? 1 : 0;
        }
        return n;
    }

    /** The data id of the child's newest row of a type, or 0. */
    static int latest(Store store, JsonObject student, int type) {
        for (JsonObject row : timeline(store, student)) {
            if (row.get("type").getAsInt() == type) {
                return row.get("data_id").getAsInt();
            }
        }
        return 0;
    }

    /** The photos and videos of a child's timeline, newest first: {id, url, cover_url, month, type}. */
    static List<JsonObject> album(Store store, JsonObject student) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : timeline(store, student)) {
            if (!row.has("data_media")) {
                continue;
            }
            JsonObject media = row.getAsJsonObject("data_media");
            boolean video = media.get("img_type").getAsInt() == 2;
            JsonArray urls = new JsonArray();
            if (video) {
                urls.add(media.get("video_url"));
            } else {
                urls = media.getAsJsonArray("img_url");
            }
            for (int i = 0; i < urls.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", row.get("id").getAsInt() * 100 + i);
                item.addProperty("url", urls.get(i).getAsString());
                item.addProperty("cover_url", video ? media.get("video_img").getAsString() : urls.get(i).getAsString());
                item.addProperty("month", row.get("date_nd").getAsString().substring(0, 7));
                item.addProperty("type", video ? 2 : 1);
                items.add(item);
            }
        }
        return items;
    }

    /** The album items of a child of one type (1 photos, 2 videos) and, unless empty, one month. */
    static List<JsonObject> album(StandInServer server, JsonObject student, String type, String month) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : album(server.store, student)) {
            if (item.get("type").getAsString().equals(type) && (month.isEmpty() || item.get("month").getAsString().equals(month))) {
                JsonObject shown = new JsonObject();
                shown.addProperty("id", item.get("id").getAsInt());
                shown.addProperty("url", address(server, item.get("url").getAsString()));
                shown.addProperty("cover_url", address(server, item.get("cover_url").getAsString()));
                shown.addProperty("month", item.get("month").getAsString());
                items.add(shown);
            }
        }
        return items;
    }

    /** A child's age today, as "5岁9个月". */
    static String age(JsonObject student) {
        return age(student, LocalDate.now());
    }

    /** A child's age on a day. */
    static String age(JsonObject student, LocalDate day) {
        Period age = Period.between(LocalDate.parse(student.get("birth").getAsString()), day);
        return age.getYears() + "岁" + age.getMonths() + "个月";
    }
}
