/*
 * Stand-in for the app's own server (not the real server): the reads it computes from what its users
 * posted (the records StubServer keeps) and from the catalogue data files a person puts in the data
 * folder, in the shapes the app's DTOs read. answer() gives null for a path it does not compute.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Reads {
    /** The writes that keep a user's weight, and the names they post it under. */
    private static final String[] WEIGHT_WRITES = {"/ws/fit/v4/user/updateuserinfo", "/ws/fit/v7/dataprofile/weightinit",
            "/ws/fit/v7/dataprofile/weightupdate", "/ws/fit/steelyard/savebodyfatdata", "/ws/fit/steelyard/saveuserbodyfatdata",
            "/ws/fit/v4/slim/saveweighthistory", "/ws/fit/result/setweight"};
    private static final String[] WEIGHT_NAMES = {"initWeight", "weight", "currentWeight"};
    /** The data files that list the plan and course catalogue, searched for an item by its id. */
    private static final String[] CATALOGUE = {"/plan/v1/scheme/list", "/plan/v1/scheme/moreproscheme",
            "/plan/v1/scheme/challengedetail", "/task/v7/course/courselib", "/task/v7/course/detail"};

    private final StubServer server;

    Reads(StubServer server) {
        this.server = server;
    }

    JsonElement answer(String path, JsonObject params, HttpExchange exchange) {
        JsonObject user = account(params, exchange);
        switch (path) {
            case "/plan/v1/scheme/thinindex":
                return user == null ? null : StubServer.ok(thinIndex(user));
            case "/ws/qm/customer/getcustomeraddresscount":
                return user == null ? null : StubServer.ok(new JsonPrimitive(records("/ws/qm/customer/savecustomeraddress", user).size()));
            case "/ws/fit/v4_3/user/getpersonalspaceinfo":
                return StubServer.ok(personalSpace(user, StubServer.text(params, "lookforid").isEmpty()
                        && StubServer.text(params, "ismy").equals("true") && user != null ? StubServer.text(user, "userid")
                        : StubServer.text(params, "lookforid")));
            case "/ws/fit/v45/common/getindexpic":
                // no splash data file: no splash (the app keeps its own picture)
                return new File(server.dataDir, path + ".json").isFile() ? null : StubServer.ok(JsonNull.INSTANCE);
            case "/ws/fit/steelyard/getweightscale":
                return StubServer.ok(bodyData(params));
            case "/qm/customer/redeemcoupon":
                return redeem(params, user);
            default:
                return null;
        }
    }

    /** The answer of a write that the stand-in computes once it kept the record, or null. */
    JsonElement written(String path, JsonObject params, HttpExchange exchange) {
        JsonObject user = account(params, exchange);
        if (path.equals("/ws/fit/v7/dataprofile/weightupdate") && user != null) {
            List<Double> weights = weights(user); // the change against the previous kept weight
            double change = weights.size() < 2 ? 0 : weights.get(weights.size() - 1) - weights.get(weights.size() - 2);
            return StubServer.ok(new JsonPrimitive(Math.round(change * 10) / 10.0));
        }
        return null;
    }

    /**
     * The account that asks: by its token, else by the user id the read names (an account the
     * stand-in does not hold is that id alone), else null.
     */
    JsonObject account(JsonObject params, HttpExchange exchange) {
        JsonObject user = server.user(params, exchange);
        for (String key : new String[]{"user_id", "userid", "userId"}) {
            String id = StubServer.text(params, key);
            if (user == null && !id.isEmpty()) {
                user = new JsonObject();
                user.addProperty("userid", id);
                for (JsonElement e : server.collection("accounts")) {
                    user = id.equals(StubServer.text(e.getAsJsonObject(), "userid")) ? e.getAsJsonObject() : user;
                }
            }
        }
        return user;
    }

    /**
     * A list read with a keyword (keyword, keywords, foodname, and key on a search): the entries holding
     * it in a text, at any depth. Search tabs (entries with "items") keep their place and hold only the
     * items that match; a search type other than 1 (all) answers only its tab.
     */
    static JsonArray search(String path, JsonArray list, JsonObject params) {
        String keyword = "";
        boolean search = path.contains("search") || path.endsWith("bykey");
        for (String name : search ? new String[]{"keyword", "keywords", "foodname", "key"} : new String[]{"keyword", "keywords", "foodname"}) {
            keyword = keyword.isEmpty() ? StubServer.text(params, name).trim() : keyword;
        }
        if (keyword.isEmpty()) {
            return list;
        }
        JsonArray found = new JsonArray();
        for (JsonElement entry : list) {
            JsonElement items = entry.isJsonObject() ? entry.getAsJsonObject().get("items") : null;
            if (items != null && items.isJsonArray()) {
                String type = StubServer.text(params, "type");
                if (type.isEmpty() || type.equals("1") || type.equals(StubServer.text(entry.getAsJsonObject(), "searchType"))) {
                    JsonObject tab = entry.getAsJsonObject().deepCopy();
                    tab.add("items", search(path, items.getAsJsonArray(), params));
                    found.add(tab);
                }
            } else if (holds(entry, keyword.toLowerCase())) {
                found.add(entry);
            }
        }
        return found;
    }

    private static boolean holds(JsonElement element, String keyword) {
        if (element.isJsonPrimitive()) {
            return element.getAsString().toLowerCase().contains(keyword);
        }
        List<JsonElement> parts = new ArrayList<>();
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(parts::add);
        } else if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> parts.add(e.getValue()));
        }
        for (JsonElement part : parts) {
            if (holds(part, keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The author page (PersonalSpaceVO) of the account asked for (lookforid; without one, "ismy" asks for
     * the asker's own): its profile, its first
     * kept weight and target, and the follows, fans and feeds kept for it; an account not held
     * answers no page.
     */
    private JsonElement personalSpace(JsonObject asker, String lookforid) {
        JsonObject account = null;
        for (JsonElement e : server.collection("accounts")) {
            account = lookforid.equals(StubServer.text(e.getAsJsonObject(), "userid")) ? e.getAsJsonObject() : account;
        }
        if (account == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject profile = StubServer.profile(account);
        JsonObject space = new JsonObject();
        for (String key : new String[]{"userid", "codeid", "nickname", "sex", "pic", "cityname", "declaration"}) {
            space.addProperty(key, StubServer.text(profile, key));
        }
        space.addProperty("height", String.valueOf((int) decimal(StubServer.text(profile, "height"))));
        String birthday = StubServer.text(profile, "birthday");
        space.addProperty("age", birthday.matches("\\d{4}-.*") ? String.valueOf(LocalDate.now().getYear()
                - Integer.parseInt(birthday.substring(0, 4))) : "");
        List<Double> weights = weights(account);
        space.addProperty("intWeight", weights.isEmpty() ? decimal(StubServer.text(profile, "beginweight")) : weights.get(0));
        space.addProperty("tarWeight", decimal(StubServer.text(profile, "targetWeight")));
        int fans = 0;
        int followflag = 0;
        for (JsonElement e : server.collection("/ws/fit/newforum/follow/addfollow")) {
            if (StubServer.text(e.getAsJsonObject(), "followid").equals(lookforid)) {
                fans++;
                followflag = asker != null && StubServer.text(e.getAsJsonObject(), "userid").equals(StubServer.text(asker, "userid")) ? 1 : followflag;
            }
        }
        int notes = 0;
        for (String write : StubServer.LINKS.get("/ws/fit/v4_3/feed/getfeedbyuser")) {
            notes += records(write, account).size();
        }
        space.addProperty("followcount", records("/ws/fit/newforum/follow/addfollow", account).size());
        space.addProperty("fanscount", fans);
        space.addProperty("notecount", notes);
        space.addProperty("followflag", followflag);
        return space;
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A scale's measurement (FatScaleBodyDataDto): what the data file ws/fit/steelyard/getweightscale.json
     * holds (the rating tables a person puts there), with the values the scale measured under the names
     * the app reads them back by, and the BMI of the weight and height; the stand-in holds no
     * body-composition model, so it works out nothing else.
     */
    private JsonObject bodyData(JsonObject params) {
        File file = new File(server.dataDir, "ws/fit/steelyard/getweightscale.json");
        JsonElement held = file.isFile() ? StubServer.read(file) : JsonNull.INSTANCE;
        JsonObject data = held.isJsonObject() ? held.getAsJsonObject() : new JsonObject();
        for (String[] names : new String[][]{{"device", "device"}, {"sex", "sex"}, {"age", "age"}, {"height", "height"},
                {"weight", "weight"}, {"ZTwoLegs", "zTwoLegsohm"}, {"BMR", "bmr"}, {"BMI", "bmi"},
                {"BodyfatPercentage", "bodyfat"}, {"WaterPercentage", "watercontent"}, {"BoneKg", "skeletoncontent"},
                {"Muscle", "musclemass"}, {"VFAL", "visceralFatRate"}, {"realRecordDate", "recorddate"}}) {
            String value = StubServer.text(params, names[1]);
            if (!value.isEmpty() && decimal(value) != 0 || !value.isEmpty() && !value.matches("[-0-9.]+")) {
                data.add(names[0], params.get(names[1]));
            }
        }
        double height = decimal(StubServer.text(params, "height")) / 100;
        if (height > 0 && decimal(StubServer.text(params, "weight")) > 0) {
            data.addProperty("BMI", Math.round(decimal(StubServer.text(params, "weight")) / height / height * 10) / 10.0);
        }
        return data;
    }

    /**
     * A coupon code: redeemed once a user when the data file qm/customer/redeemcoupon.json (a list of
     * coupons, each with its "code") holds it; the redeemed coupon is kept as the user's.
     */
    private JsonElement redeem(JsonObject params, JsonObject user) {
        String code = StubServer.text(params, "code");
        File file = new File(server.dataDir, "qm/customer/redeemcoupon.json");
        JsonElement held = file.isFile() ? StubServer.read(file) : new JsonArray();
        for (JsonElement coupon : held.isJsonArray() ? held.getAsJsonArray() : new JsonArray()) {
            boolean redeemed = false;
            for (JsonObject record : user == null ? new ArrayList<JsonObject>() : records("/qm/customer/redeemcoupon", user)) {
                redeemed |= StubServer.text(record, "code").equals(code);
            }
            if (user != null && !code.isEmpty() && code.equals(StubServer.text(coupon.getAsJsonObject(), "code")) && !redeemed) {
                JsonObject record = coupon.getAsJsonObject().deepCopy();
                record.add("userid", user.get("userid"));
                record.addProperty("id", String.valueOf(System.currentTimeMillis()));
                server.collection("/qm/customer/redeemcoupon").add(record);
                server.save("/qm/customer/redeemcoupon");
                return StubServer.ok(record);
            }
        }
        return StubServer.envelope(1, "兑换码无效或已兑换", JsonNull.INSTANCE);
    }

    /** The kept records of one write that belong to the user, oldest first. */
    List<JsonObject> records(String write, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : server.collection(write)) {
            JsonObject record = e.getAsJsonObject();
            for (String key : new String[]{"userid", "userId", "user_id"}) {
                if (StubServer.text(record, key).equals(StubServer.text(user, "userid"))) {
                    mine.add(record);
                    break;
                }
            }
        }
        return mine;
    }

    /**
     * The user's kept weights, in the order they were posted: the profile's, the scale's and the
     * weight records; a new initial weight (weightinit) starts the list again.
     */
    List<Double> weights(JsonObject user) {
        List<JsonObject> all = new ArrayList<>();
        for (String write : WEIGHT_WRITES) {
            all.addAll(records(write, user));
        }
        all.sort((a, b) -> Long.compare(Long.parseLong(StubServer.text(a, "id")), Long.parseLong(StubServer.text(b, "id"))));
        List<Double> weights = new ArrayList<>();
        for (JsonObject record : all) {
            for (String name : WEIGHT_NAMES) {
                if (record.has(name) && StubServer.number(record, name) > 0) {
                    if (name.equals("initWeight")) {
                        weights.clear();
                    }
                    weights.add(StubServer.number(record, name));
                    break;
                }
            }
        }
        return weights;
    }

    /**
     * The thin tab's index (ThinIndexDto): top.weightChange is what the user lost since the first
     * kept weight (its absolute value, the text says lost or gained), the plan list a section of
     * the user's plan (empty: the prompt to make one) and a section of the subscribed plans and
     * courses with their catalogue data; no service is held.
     */
    private JsonObject thinIndex(JsonObject user) {
        List<Double> weights = weights(user);
        double change = weights.isEmpty() ? 0 : Math.round((weights.get(0) - weights.get(weights.size() - 1)) * 10) / 10.0;
        JsonObject top = new JsonObject();
        top.addProperty("weightChange", Math.abs(change));
        top.addProperty("weightExplain", weights.isEmpty() ? "还没有体重记录" : change > 0 ? "已减重(公斤)"
                : change < 0 ? "已增重(公斤)" : "体重没有变化(公斤)");
        top.addProperty("undoneChallenge", 0); // a challenge is joined by a payment, which the stand-in never reports
        JsonArray plans = new JsonArray();
        if (records("/ws/task/v7/userplan/generateplan", user).isEmpty()) {
            plans.add(section(31, "减脂计划", new JsonArray(), new JsonObject()));
        }
        JsonArray courses = new JsonArray();
        for (JsonObject sub : subscriptions(user)) {
            JsonObject item = catalogueItem(StubServer.text(sub, "schemeId"));
            JsonObject card = new JsonObject();
            card.add("id", sub.get("schemeId"));
            card.add("type", sub.get("type"));
            for (String[] names : new String[][]{{"name", "name", "title"}, {"pic", "pic", "icon"},
                    {"subName", "subName", "typeName"}, {"progress", "progress", "progress"}}) {
                String value = item == null ? "" : StubServer.text(item, names[1]);
                card.addProperty(names[0], value.isEmpty() && item != null ? StubServer.text(item, names[2]) : value);
            }
            courses.add(card);
        }
        JsonObject count = new JsonObject();
        count.addProperty("progress", "共" + courses.size() + "个");
        plans.add(section(34, "自选运动课程", courses, count));
        JsonObject index = new JsonObject();
        index.add("top", top);
        index.add("planList", plans);
        index.add("serviceList", new JsonArray());
        return index;
    }

    private static JsonObject section(int type, String title, JsonArray items, JsonObject ext) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("title", title);
        section.add("array", items);
        section.add("ext", ext);
        return section;
    }

    /**
     * The user's subscriptions, oldest first, one a plan or course: {schemeId, type}, a plan
     * (/plan/v1/scheme/sub) with its catalogue type, a course (/task/v7/course/sub) as a single course
     * (7) unless the catalogue names its type (an unsubscribe deletes the record).
     */
    List<JsonObject> subscriptions(JsonObject user) {
        Map<String, JsonObject> subs = new java.util.LinkedHashMap<>();
        for (String write : new String[]{"/plan/v1/scheme/sub", "/task/v7/course/sub"}) {
            for (JsonObject record : records(write, user)) {
                String id = StubServer.text(record, record.has("schemeId") ? "schemeId" : "postedid");
                JsonObject item = catalogueItem(id);
                JsonObject sub = new JsonObject();
                sub.addProperty("schemeId", id);
                sub.addProperty("type", item != null && item.has("type") ? (int) StubServer.number(item, "type")
                        : write.startsWith("/task/") ? 7 : 1);
                subs.putIfAbsent(id, sub);
            }
        }
        return new ArrayList<>(subs.values());
    }

    /** The catalogue item with this id in the plan and course data files (at any depth, or as a map's key), or null. */
    JsonObject catalogueItem(String id) {
        for (String path : CATALOGUE) {
            File file = new File(server.dataDir, path + ".json");
            JsonObject found = file.isFile() && !id.isEmpty() ? find(StubServer.read(file), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject find(JsonElement element, String id) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                JsonObject found = find(e, id);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonObject()) {
            if (id.equals(StubServer.text(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonObject found = e.getKey().equals(id) && e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : find(e.getValue(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
