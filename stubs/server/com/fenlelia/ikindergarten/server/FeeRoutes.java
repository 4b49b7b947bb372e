package com.fenlelia.ikindergarten.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The platform's paths for a bill, the school's payment methods, the payment order and the
 * school's pay code, as the stand-in serves them. An order is only placed: nothing here marks a
 * bill paid (the payment platform's notice is not rebuilt).
 */
class FeeRoutes {

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("fee/show", r -> {
            JsonObject fee = store.find("fees", "id", r.param("id"));
            if (fee == null) {
                return StandInServer.reply("type", 0, "账单不存在", null);
            }
            JsonObject child = store.find("students", "id", fee.get("student_id").getAsString());
            JsonObject parent = store.find("parents", "phone", child.get("parent_phone").getAsString());
            JsonObject school = store.school();
            JsonObject info = new JsonObject();
            for (String field : new String[]{"id", "sn", "title", "price", "price_zh", "status", "type_id", "student_id",
                    "start_date", "end_date", "other", "created_at"}) {
                info.add(field, fee.get(field));
            }
            info.addProperty("parent_id", parent == null ? 0 : parent.get("parent_id").getAsInt());
            info.addProperty("school_id", school.get("id").getAsInt());
            info.addProperty("student_name", child.get("name").getAsString());
            info.addProperty("phone", child.get("parent_phone").getAsString());
            info.addProperty("school_name", school.get("name").getAsString());
            info.addProperty("class_name", store.find("classes", "id", child.get("class_id").getAsString()).get("class_name").getAsString());
            info.add("form_list", fee.get("items"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("fee/paylist", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject method : store.findAll("payment_methods", "school_id", r.param("school_id"))) {
                JsonObject item = new JsonObject();
                item.add("type_id", method.get("type_id"));
                item.add("type_name", method.get("type_name"));
                item.add("description", method.get("description"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("payment_list", list);
            return StandInServer.reply("type", list.size() > 0 ? 1 : 0, list.size() > 0 ? "ok" : "该园所暂未开通在线缴费", data);
        });

        server.route("fee/pay", r -> {
            JsonObject fee = store.find("fees", "id", r.param("feeid"));
            if (fee == null) {
                return StandInServer.reply("type", 0, "账单不存在", null);
            }
            if (fee.get("status").getAsInt() != 3) {
                return StandInServer.reply("type", 0, fee.get("status").getAsInt() == 1 ? "账单已缴费" : "账单已关闭", null);
            }
            JsonObject method = null;
            for (JsonObject m : store.findAll("payment_methods", "school_id", store.school().get("id").getAsString())) {
                if (m.get("type_id").getAsString().equals(r.param("paytype"))) {
                    method = m;
                }
            }
            if (method == null) {
                return StandInServer.reply("type", 0, "不支持的支付方式", null);
            }
            String orderSn = "P" + fee.get("sn").getAsString().substring(1) + (store.list("fee_orders").size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", orderSn);
            order.add("fee_id", fee.get("id"));
            order.add("paytype", method.get("type_id"));
            order.addProperty("state", "unpaid");
            store.list("fee_orders").add(order);

            JsonObject data = new JsonObject();
            data.add("paytype_id", method.get("type_id"));
            data.add("paytype_name", method.get("type_name"));
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            if (method.get("type_id").getAsInt() == 1) {
                JsonObject api = new JsonObject();
                // Fixed ids and a sign hashed from the order number only fill the fields WeChat
                // Pay's app request takes. WeChat Pay itself issues the prepay id and checks a
                // sign made with the merchant's key, so these values cannot complete a real
                // payment.
                api.addProperty("appid", "wx0000000000000000");
                api.addProperty("partnerid", "1900000109");
                api.addProperty("prepayid", "wx" + orderSn);
                api.addProperty("noncestr", Integer.toHexString(orderSn.hashCode()));
                api.addProperty("timestamp", timestamp);
                api.addProperty("sign", Integer.toHexString((orderSn + timestamp).hashCode()).toUpperCase());
                data.add("api", api);
            } else {
                data.addProperty("response", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                        + "&timestamp=" + timestamp + "&biz_content=%7B%22out_trade_no%22%3A%22" + orderSn
                        + "%22%2C%22total_amount%22%3A%22" + fee.get("price").getAsString() + "%22%7D&sign=stand-in");
            }
            return StandInServer.reply("type", 1, "ok", data);
        });

        server.route("schoolInfo/getUrl", r -> {
            JsonObject parent = store.find("parents", "member_id", r.param("account_id"));
            if (parent == null || r.intParam("account_type") != 1) {
                return StandInServer.reply("type", 0, "账号不存在", null);
            }
            JsonObject school = store.school();
            JsonObject data = new JsonObject();
            data.addProperty("pay_code_url", server.url() + "files/" + school.get("pay_code").getAsString());
            data.addProperty("poster", server.url() + "files/" + school.get("pay_poster").getAsString());
            data.addProperty("phone", school.get("fee_phone").getAsString());
            return StandInServer.reply("type", 1, "ok", data);
        });
    }
}
