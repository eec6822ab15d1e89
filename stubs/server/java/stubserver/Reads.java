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
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Reads {
    /** The writes that keep a user's weight, and the names they post it under. */
    private static final String[] WEIGHT_WRITES = {"/ws/fit/v4/user/updateuserinfo", "/ws/fit/v7/dataprofile/weightinit",
            "/ws/fit/v7/dataprofile/weightupdate", "/ws/fit/steelyard/savebodyfatdata", "/ws/fit/steelyard/saveuserbodyfatdata",
            "/ws/fit/v4/slim/saveweighthistory", "/ws/fit/result/setweight"};
    private static final String[] WEIGHT_NAMES = {"initWeight", "weight", "currentWeight"};
    /** The data files that list the plan and course catalogue, searched for an item by its id. */
    private static final String[] CATALOGUE = {"/plan/v1/scheme/list", "/plan/v1/scheme/moreproscheme",
            "/plan/v1/scheme/challengedetail", "/task/v7/course/courselib", "/task/v7/course/detail", "/task/v7/courselib/courselibsearch",
            "/ws/task/v7/projectsvelte/getprojectsveltedetail"};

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
                JsonObject viewer = server.accountOf(StubServer.text(params, "userid")); // the viewer, that the read names by userid
                user = viewer != null ? viewer : user;
                return StubServer.ok(personalSpace(user, StubServer.text(params, "lookforid").isEmpty()
                        && StubServer.text(params, "ismy").equals("true") && user != null ? StubServer.text(user, "userid")
                        : StubServer.text(params, "lookforid")));
            case "/ws/fit/v45/common/getindexpic":
                // no splash data file: no splash (the app keeps its own picture)
                return new File(server.dataDir, path + ".json").isFile() ? null : StubServer.ok(JsonNull.INSTANCE);
            case "/ws/fit/steelyard/getweightscale":
                return StubServer.ok(bodyData(params));
            case "/ws/fit/steelyard/index":
            case "/ws/fit/steelyard/gethistory":
                // a data file a person puts there answers instead
                return user == null || new File(server.dataDir, path + ".json").isFile() ? null
                        : StubServer.ok(path.endsWith("index") ? scaleIndex(user) : server.laterPage(path, params) ? new JsonArray() : scaleHistory(user));
            case "/qm/customer/redeemcoupon":
                return redeem(params, user);
            case "/qm/customer/couponslist":
                return user == null ? null : StubServer.ok(server.laterPage(path, params) ? new JsonArray() : coupons(path, params, user));
            case "/qm/customer/generatecoupons":
                return user == null ? null : StubServer.ok(usable(params, user));
            case "/qm/coupons/mycouponsbytype":
                // an asker it can't tell has no coupons, as a user with none
                return StubServer.ok(user == null || server.laterPage(path, params) ? new JsonArray() : ofRow(params, user));
            case "/mall/v1/pay/getprevieworderinfo":
                return preview(path, params, user);
            case "/ws/mall/v1/pay/getcarriage":
                // without a data file of its own, the delivery the order preview's data file names (as a buy charges it)
                JsonObject carriage = new JsonObject();
                carriage.addProperty("totalPrice", decimal(StubServer.text(held("/mall/v1/pay/getprevieworderinfo"), "deliveryPrice")));
                return new File(server.dataDir, path + ".json").isFile() ? null : StubServer.ok(carriage);
            case "/csh/v1/question/list":
                return ofGroup(path, params, "categoryInfo", "categoryid");
            case "/ws/fit/newforum/topic/v3/gettopics":
                return ofGroup(path, params, "groupId", "groupid");
            case "/ws/share/v4/group":
                JsonObject group = held(path);
                group.addProperty("favorited", user != null && server.community.collected(StubServer.text(user, "userid"))
                        .contains(StubServer.text(params, "noteid")) ? 0 : 1); // the app's 0: collected
                return StubServer.ok(group);
            case "/diet/menu/deleteuserdiet":
                // the menus deleted are kept, and left out of the user's menu lists
                JsonObject deleted = params.deepCopy();
                deleted.add("userid", user == null ? params.get("userId") : user.get("userid"));
                server.collection(path).add(deleted);
                server.save(path);
                return StubServer.ok(new JsonPrimitive(String.valueOf(StubServer.text(params, "ids").split(",").length)));
            case "/mall/v1/shoppingcart/getcart":
                return user == null ? null : cart(path, user);
            case "/mall/v1/pay/closeorder":
                return user == null ? null : close(params, user);
            case "/ws/fit/goldcenter/getorders":
                // a data file a person puts there answers instead
                return user == null || new File(server.dataDir, path + ".json").isFile() ? null : StubServer.ok(server.laterPage(path, params) ? new JsonArray() : exchanges(user));
            case "/ws/fit/mall/getkeep/v32":
                // a data file a person puts there answers instead; msg is the pictures' prefix (the goods' own URLs)
                return user == null || new File(server.dataDir, path + ".json").isFile() ? null : StubServer.envelope(0, "", collected(user));
            case "/ws/fit/mall/detail":
                // the goods' count of collectors: the users whose last keep of its itemid collects it (flag 0)
                if (new File(server.dataDir, path + ".json").isFile()) {
                    return null;
                }
                Map<String, String> flags = new HashMap<>();
                for (JsonElement e : server.collection("/ws/fit/mall/keep")) {
                    if (StubServer.text(e.getAsJsonObject(), "itemid").equals(StubServer.text(params, "itemid"))) {
                        flags.put(StubServer.text(e.getAsJsonObject(), "userid"), StubServer.text(e.getAsJsonObject(), "flag"));
                    }
                }
                JsonObject collectors = new JsonObject();
                collectors.addProperty("count", java.util.Collections.frequency(flags.values(), "0"));
                return StubServer.ok(collectors);
            case "/task/v2/challenge/getstarttime":
                // the training the asker starts begins now (the app posts it with the finished sport)
                JsonObject start = new JsonObject();
                start.addProperty("startTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return StubServer.ok(start);
            case "/plan/v1/scheme/mylist":
            case "/task/v7/course/mylist":
                return user == null ? null : StubServer.ok(server.laterPage(path, params) ? new JsonArray() : myPlans(path, params, user));
            case "/task/v7/courselib/courselibsearch":
            case "/task/v7/course/courselib":
                return marked(path, user);
            case "/ws/fit/v45/recipes/getrecipeslist":
                return joined(path, user, null);
            case "/ws/fit/v45/recipes/getrecipesinfo":
                // a data file a person puts there answers instead; else the list's plan of that recipesid, as the list gives it
                return new File(server.dataDir, path + ".json").isFile() ? null
                        : joined("/ws/fit/v45/recipes/getrecipeslist", user, StubServer.text(params, "recipesid"));
            case "/plan/v1/scheme/challengedetail":
            case "/task/v7/course/detail":
            case "/ws/task/v7/projectsvelte/getprojectsveltedetail":
            case "/plan/v1/scheme/dietdetail":
                return detail(path, params, user);
            case "/ws/fit/user/getuserinfo":
                // a data file a person puts there answers instead; else the coins, experience and level of the sport logs
                return user == null || new File(server.dataDir, path + ".json").isFile() ? null : StubServer.ok(userInfo(user));
            case "/ws/fit/v6/task/handbill":
                return user == null ? null : StubServer.ok(handbook(path, user));
            case "/gam/v6/dietrecord/index":
                return user == null ? null : StubServer.ok(dietIndex(path, user));
            case "/ws/fit/v45/training/getdatabytaskcode":
                return user == null ? null : StubServer.ok(sportDay(path, user, StubServer.text(params, "taskCode")));
            case "/ws/fit/v7/dataprofile/weightcurveday":
                return user == null ? null : StubServer.ok(weightCurve(path, params, user));
            case "/ws/fit/v7/dataprofile/sport/sportcurve":
                return user == null ? null : StubServer.ok(curve(path, params, sports(user)));
            case "/ws/fit/v7/dataprofile/diet/dietcurve":
                return user == null ? null : StubServer.ok(curve(path, params, foods(user)));
            case "/ws/fit/v7/dataprofile/sport/sportdetail":
                return user == null ? null : StubServer.ok(sportDetail(path, params, user));
            case "/ws/fit/v7/dataprofile/diet/dietdetail":
                List<JsonObject> foods = user == null ? null : foods(user);
                if (foods != null) {
                    foods.sort((a, b) -> StubServer.text(b, "createTime").compareTo(StubServer.text(a, "createTime"))); // newest first
                }
                return foods == null ? null : StubServer.ok(server.laterPage(path, params) ? new JsonArray() : details(params, foods, true));
            case "/ws/fit/v45/training/deletedata":
            case "/gam/v6/dietrecord/delete":
                return user == null ? null : delete(path, params, user);
            case "/ws/fit/bodyrecord/getbodyrecorddata":
                return user == null ? null : StubServer.ok(bodyFile(path, user));
            case "/ws/mall/shop/getallprosortinfo":
                File goods = new File(server.dataDir, path + ".json");
                return goods.isFile() ? StubServer.ok(server.laterPage(path, params) ? new JsonArray() : sorted(StubServer.read(goods).getAsJsonArray(), params)) : null;
            case "/ws/mall/v7/area/getareas":
                return areas(StubServer.text(params, "id"));
            case "/ws/fit/v53/run/getinfo":
                return user == null ? null : StubServer.ok(runInfo(user));
            default:
                return Shapes.LIST_INSIDE.containsKey(path) && !new File(server.dataDir, path + ".json").isFile()
                        ? StubServer.ok(listInside(path, params, user)) : null;
        }
    }

    /**
     * The object a read named like a list answers without its data file: its list empty, or for a coach's reviews
     * (getevaluatelist) the reviews kept for that coach (saveevaluate), newest first, and their count; a
     * training plan's day (getuserplandetail) names the asker's generated plan, its day as the thin tab gives it, its cycle,
     * and the stage its detail data file marks in progress (sportPlanDtos, status 1: its stage and target).
     */
    private JsonObject listInside(String path, JsonObject params, JsonObject user) {
        JsonArray entries = new JsonArray();
        JsonObject answer = new JsonObject();
        if (path.equals("/ws/fit/coach/getevaluatelist")) {
            JsonArray reviews = server.collection("/ws/fit/coach/saveevaluate");
            for (int i = reviews.size() - 1; i >= 0; i--) {
                if (StubServer.text(reviews.get(i).getAsJsonObject(), "coachId").equals(StubServer.text(params, "coachid"))) {
                    entries.add(reviews.get(i));
                }
            }
            answer.addProperty("count", entries.size());
        } else if (path.equals("/sytactivities/api/challenge/medals")) {
            answer.addProperty("allMedals", "0"); // no medal won
        } else if (path.equals("/ws/task/v7/userplan/getuserplandetail") && user != null) {
            planDetail(answer, generated(user));
        }
        answer.add(Shapes.LIST_INSIDE.get(path), server.laterPage(path, params) ? new JsonArray() : entries);
        return answer;
    }

    /**
     * A training plan's day of the asker's generated plan (if any), into the answer: its id, name, day as the
     * thin tab gives it, cycle, and the stage its detail data file marks in progress.
     */
    private void planDetail(JsonObject answer, JsonObject generated) {
        if (generated == null) {
            return;
        }
        JsonObject plan = catalogueItem(StubServer.text(generated, "planid"));
        answer.add("id", generated.get("planid"));
        answer.add("name", plan == null ? null : plan.get("name"));
        answer.addProperty("currentDay", planDay(generated));
        answer.addProperty("totalDay", plan == null ? 0 : (int) decimal(StubServer.text(plan, "cycle")));
        for (JsonElement stage : plan != null && plan.has("sportPlanDtos") ? plan.getAsJsonArray("sportPlanDtos") : new JsonArray()) {
            if (StubServer.text(stage.getAsJsonObject(), "status").equals("1")) { // the stage in progress (the plan detail's 1)
                answer.add("stageName", stage.getAsJsonObject().get("stage"));
                answer.add("stageTarget", stage.getAsJsonObject().get("target"));
            }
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
        JsonArray kept = server.collection(path);
        JsonObject record = kept.size() > 0 ? kept.get(kept.size() - 1).getAsJsonObject() : new JsonObject();
        if (path.equals("/ws/fit/newforum/note/additem") || path.equals("/ws/fit/newforum/note/addcommentitem")) {
            JsonObject comment = record.deepCopy();
            comment.add("noteitemid", record.get("id")); // the new comment's id, as the comment screens read it
            return StubServer.ok(comment);
        }
        if (path.equals("/ws/fit/slim/saveslimschema")) {
            // a saved plan and its first stage: kept with the ids given them, which the app keeps for both
            record.add("schemaServerId", record.get("id"));
            record.addProperty("stageServerId", server.nextId());
            server.save(path);
            JsonObject ids = new JsonObject();
            ids.add("schemaServerId", record.get("schemaServerId"));
            ids.add("stageServerId", record.get("stageServerId"));
            return StubServer.ok(ids);
        }
        if (StubServer.ORDERS.containsKey(path)) {
            order(record);
            if (user != null) {
                price(path, record, user);
            }
            server.save(path);
        }
        if (path.equals("/gam/v6/fitnote/addtime")) {
            return StubServer.ok(server.community.plays(StubServer.text(params, "fitnoteid"), StubServer.text(params, "url"))); // this play counted
        }
        if (path.equals("/gam/v6/favorites/create")) {
            return StubServer.ok(new JsonPrimitive(StubServer.text(params, "status").equals("0") ? "收藏成功" : "已取消收藏"));
        }
        if (user != null && path.matches(".*/(addsportlog|finishtask|saveexercisehistory)")) {
            return StubServer.ok(rewards(user));
        }
        if (path.equals("/task/v7/course/submitsport") && user != null) {
            return StubServer.ok(trainingComplete(record, user));
        }
        for (JsonObject address : path.equals("/ws/qm/customer/savecustomeraddress") && user != null
                ? records(path, user) : new ArrayList<JsonObject>()) {
            if (address != record && StubServer.text(address, "id").equals(StubServer.text(record, "postedid"))) {
                // an edit names the kept address it changes: that one takes the posted fields
                for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("postedid") && !e.getKey().equals("createtime")) {
                        address.add(e.getKey(), e.getValue());
                    }
                }
                kept.remove(record);
                server.save(path);
                return StubServer.ok(address.get("id"));
            }
        }
        return null;
    }

    /**
     * A buy's order as the order list and detail read it: a line for each item the buy names (shopItems,
     * with their count) at the catalogue's name, picture and price, or the catalogue's lines, or the camp
     * itself once; the pieces counted, and the address chosen for the order.
     */
    private static void order(JsonObject record) {
        JsonArray lines = record.getAsJsonArray("items");
        JsonElement chosen = record.get("shopItems");
        if (chosen != null && chosen.isJsonArray() && chosen.getAsJsonArray().size() > 0) {
            JsonArray picked = new JsonArray();
            for (JsonElement item : chosen.getAsJsonArray()) {
                for (JsonElement line : lines) {
                    if (StubServer.text(line.getAsJsonObject(), "itemId").equals(StubServer.text(item.getAsJsonObject(), "itemId"))) {
                        JsonObject bought = line.getAsJsonObject().deepCopy();
                        bought.add("itemNum", item.getAsJsonObject().get("count"));
                        picked.add(bought);
                    }
                }
            }
            lines = picked;
            record.add("items", lines);
        }
        int count = 0;
        for (JsonElement line : lines) {
            count += (int) decimal(StubServer.text(line.getAsJsonObject(), "itemNum"));
            if (!line.getAsJsonObject().get("attributes").isJsonArray()) {
                line.getAsJsonObject().add("attributes", new JsonArray()); // a line without options lists none
            }
        }
        record.addProperty("count", lines.size() == 0 ? 1 : count);
        record.addProperty("itemNum", lines.size() == 0 ? 1 : count);
        record.add("itemPrice", record.get("price"));
        record.add("address", record.get("userAddress"));
    }

    /**
     * A buy's amount: its lines' prices by their counts (or the catalogue's price) and the catalogue's
     * delivery, less the values of the user's usable coupons it names (customerCouponsIds, a map of coupon
     * id to type) as its rebate, kept as amonutPrice and paid, with the delivery; those coupons are used,
     * and a buy from the cart (fromCart) takes the bought items out of the user's saved cart.
     */
    private void price(String path, JsonObject record, JsonObject user) {
        JsonObject catalogue = server.catalogue(StubServer.ORDERS.get(path));
        double goods = 0;
        for (JsonElement line : record.getAsJsonArray("items")) {
            goods += decimal(StubServer.text(line.getAsJsonObject(), "itemPrice")) * decimal(StubServer.text(line.getAsJsonObject(), "itemNum"));
        }
        goods = record.getAsJsonArray("items").size() == 0 ? decimal(StubServer.text(record, "price")) : goods;
        String named = StubServer.text(record, "customerCouponsIds");
        JsonObject ids = named.startsWith("{") ? new com.google.gson.JsonParser().parse(named).getAsJsonObject() : new JsonObject();
        double rebate = 0;
        for (JsonObject coupon : usable(user)) {
            if (ids.has(StubServer.text(coupon, "id"))) {
                rebate += decimal(StubServer.text(coupon, "value"));
                coupon.addProperty("isUse", "1");
            }
        }
        server.save("/qm/customer/redeemcoupon");
        double delivery = decimal(StubServer.text(catalogue, "deliveryPrice"));
        double total = goods + delivery;
        rebate = Math.min(rebate, total);
        record.addProperty("price", goods);
        record.addProperty("amonutPrice", Math.round((total - rebate) * 100) / 100.0);
        record.add("paid", record.get("amonutPrice")); // the amount to pay, as the order detail reads it
        record.addProperty("deliveryPrice", delivery);
        record.addProperty("rebate", rebate);
        List<JsonObject> saved = records("/mall/v1/shoppingcart/savecart", user);
        if (StubServer.text(record, "fromCart").equals("true") && !saved.isEmpty()) {
            JsonObject cart = saved.get(saved.size() - 1).deepCopy();
            Set<String> bought = new HashSet<>();
            list(record, "shopItems").forEach(item -> bought.add(StubServer.text(item.getAsJsonObject(), "itemId")));
            JsonArray left = new JsonArray();
            list(cart, "items").forEach(item -> {
                if (!bought.contains(StubServer.text(item.getAsJsonObject(), "itemId"))) {
                    left.add(item);
                }
            });
            cart.add("items", left);
            cart.remove("id");
            server.collection("/mall/v1/shoppingcart/savecart").add(cart);
            server.save("/mall/v1/shoppingcart/savecart");
        }
    }

    /**
     * The checkout preview (ShoppingPayOrderInfoVO) of the items posted (shopItems: itemId, count): the data
     * file's order info with those items' lines as its item list lists them, at the posted counts, and
     * their price summed; with the asker's usable coupons at that price, counted and chosen by row as
     * generatecoupons answers them.
     */
    private JsonElement preview(String path, JsonObject params, JsonObject user) {
        JsonObject info = server.catalogue(path);
        if (info == null || list(params, "shopItems").size() == 0) {
            return null;
        }
        info = info.deepCopy();
        JsonArray known = list(info, "shopItemList");
        JsonArray lines = new JsonArray();
        double price = 0;
        for (JsonElement item : list(params, "shopItems")) {
            String id = StubServer.text(item.getAsJsonObject(), "itemId");
            for (JsonElement e : known) {
                if (id.equals(StubServer.text(e.getAsJsonObject(), "itemId"))) {
                    JsonObject line = e.getAsJsonObject().deepCopy();
                    line.add("count", item.getAsJsonObject().get("count"));
                    JsonArray attributes = new JsonArray(); // each with its separator: the checkout joins them and cuts the last one
                    list(line, "attributes").forEach(a -> attributes.add(a.getAsString() + "、"));
                    line.add("attributes", attributes);
                    price += decimal(StubServer.text(line, "price")) * decimal(StubServer.text(line, "count"));
                    lines.add(line);
                    break;
                }
            }
        }
        info.add("shopItemList", lines);
        info.addProperty("price", String.valueOf(Math.round(price * 100) / 100.0));
        if (user != null) {
            for (Map.Entry<String, JsonElement> e : usable(info, user).entrySet()) {
                info.add(e.getKey(), e.getValue());
            }
        }
        return StubServer.ok(info);
    }

    /**
     * The entries of a list's data file in the group the read names (the help centre's questions whose
     * categoryInfo holds the categoryid, a topic group's topics by groupId), as its first page.
     */
    private JsonElement ofGroup(String path, JsonObject params, String field, String param) {
        File file = new File(server.dataDir, path + ".json");
        if (!file.isFile()) {
            return null;
        }
        String group = StubServer.text(params, param);
        JsonElement all = StubServer.read(file);
        JsonArray found = new JsonArray();
        for (JsonElement entry : all.isJsonArray() && !server.laterPage(path, params) ? all.getAsJsonArray() : new JsonArray()) {
            JsonObject held = entry.getAsJsonObject();
            if (group.isEmpty() || StubServer.text(held, field).equals(group) || list(held, field).contains(new JsonPrimitive(group))) {
                found.add(entry);
            }
        }
        return StubServer.ok(found);
    }

    /** A menu list's data file answer (getuserlikefoodlist, getuserfoodlistindex's data and count) without the menus the user deleted (deleteuserdiet). */
    JsonObject withoutDeleted(String path, JsonObject answer, JsonObject params, HttpExchange exchange) {
        JsonObject user = account(params, exchange);
        if (user == null || !path.matches("/diet/foodcategory/getuser(likefoodlist|foodlistindex)")) {
            return answer;
        }
        Set<String> deleted = new HashSet<>();
        for (JsonObject delete : records("/diet/menu/deleteuserdiet", user)) {
            deleted.addAll(java.util.Arrays.asList(StubServer.text(delete, "ids").split(",")));
        }
        answer = answer.deepCopy();
        JsonElement data = answer.get("data");
        JsonArray menus = data.isJsonArray() ? data.getAsJsonArray() : data.isJsonObject() ? list(data.getAsJsonObject(), "data") : new JsonArray();
        for (int i = menus.size() - 1; i >= 0; i--) {
            if (deleted.contains(StubServer.text(menus.get(i).getAsJsonObject(), "foodId"))) {
                menus.remove(i);
                if (data.isJsonObject() && data.getAsJsonObject().has("count")) { // the menus counted, less this one
                    data.getAsJsonObject().addProperty("count", (int) decimal(StubServer.text(data.getAsJsonObject(), "count")) - 1);
                }
            }
        }
        return answer;
    }

    /**
     * A shop order list or detail of a data file as the asker's receipts (confirmorder, by orderno) leave it: a
     * confirmed order that was shipped (H) is received, a finished trade (B).
     */
    JsonObject received(String path, JsonObject answer, JsonObject params, HttpExchange exchange) {
        JsonObject user = account(params, exchange);
        if (user == null || !path.matches("/mall/v1/pay/getorder(listv2|infov2)")) {
            return answer;
        }
        Set<String> confirmed = new HashSet<>();
        records("/ws/mall/v1/pay/confirmorder", user).forEach(receipt -> confirmed.add(StubServer.text(receipt, "orderno")));
        answer = answer.deepCopy();
        JsonElement data = answer.get("data");
        for (JsonElement order : data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()) {
            received(order.getAsJsonObject(), confirmed);
        }
        if (data.isJsonObject()) {
            received(data.getAsJsonObject(), confirmed);
        }
        return answer;
    }

    private static void received(JsonObject order, Set<String> confirmed) {
        String number = order.has("orderNo") ? StubServer.text(order, "orderNo") : StubServer.text(order, "orderno");
        if (confirmed.contains(number) && StubServer.text(order, "status").equals("H")) {
            order.addProperty("status", "B");
        }
    }

    /**
     * The user's rewards from the kept sport logs (addsportlog's logdata: days of logs, each with its coin):
     * the gold, the experience (a sport's experience is its gold, as the app counts them), the level the
     * experience reaches in the level table the data folder holds (level.json: index and exp, as the app's
     * own), the sport's reward once (addType 3) and no cap reached.
     */
    private JsonObject rewards(JsonObject user) {
        int coin = 0;
        for (JsonObject log : records("/ws/fit/newsport/sportlog/v38/addsportlog", user)) {
            String days = StubServer.text(log, "logdata");
            for (JsonElement day : days.startsWith("[") ? new com.google.gson.JsonParser().parse(days).getAsJsonArray() : new JsonArray()) {
                for (JsonElement entry : list(day.getAsJsonObject(), "logs")) {
                    coin += (int) decimal(StubServer.text(entry.getAsJsonObject(), "coin"));
                }
            }
        }
        JsonObject rewards = new JsonObject();
        rewards.addProperty("coin", coin);
        rewards.addProperty("exp", coin);
        rewards.addProperty("experience", coin);
        rewards.addProperty("currLevel", level(coin).get("index").getAsInt());
        rewards.addProperty("addType", 3);
        rewards.addProperty("expMax", "N");
        rewards.addProperty("coinMax", "N");
        return rewards;
    }

    /**
     * The level an experience reaches in the level table the data folder holds (level.json: index and exp, as the
     * app's own), the first without it: {index, name}, named as the app's own table names its levels (Lv1...).
     */
    private JsonObject level(int exp) {
        File table = new File(server.dataDir, "level.json");
        JsonObject level = new JsonObject();
        level.addProperty("index", 1);
        for (JsonElement step : table.isFile() ? StubServer.read(table).getAsJsonArray() : new JsonArray()) {
            if (decimal(StubServer.text(step.getAsJsonObject(), "exp")) <= exp
                    && decimal(StubServer.text(step.getAsJsonObject(), "index")) >= level.get("index").getAsInt()) {
                level = step.getAsJsonObject().deepCopy();
            }
        }
        level.addProperty("name", StubServer.text(level, "name").isEmpty() ? "Lv" + (int) decimal(StubServer.text(level, "index")) : StubServer.text(level, "name"));
        return level;
    }

    /** The coin centre's user info (/ws/fit/user/getuserinfo): the user's coins and experience, as the rewards count them, and the level's name. */
    private JsonObject userInfo(JsonObject user) {
        JsonObject rewards = rewards(user);
        JsonObject info = new JsonObject();
        info.add("coin", rewards.get("coin"));
        info.add("exp", rewards.get("exp"));
        info.add("level", level(rewards.get("exp").getAsInt()).get("name"));
        return info;
    }

    /**
     * A finished lesson (TrainingCompleteVO, from what submitsport posted): the course's name as its title
     * (the catalogue's), how often the user finished that section of it, the date, the user's courses' calories and minutes
     * so far, and the feedback tags and topic labels the course's catalogue entry holds.
     */
    private JsonObject trainingComplete(JsonObject record, JsonObject user) {
        JsonObject course = catalogueItem(StubServer.text(record, "courseId"));
        course = course == null ? new JsonObject() : course;
        int calorie = 0;
        int minutes = 0;
        for (JsonObject done : records("/task/v7/course/submitsport", user)) {
            calorie += (int) decimal(StubServer.text(done, "calorie"));
            minutes += (int) decimal(StubServer.text(done, "time"));
        }
        JsonObject complete = new JsonObject();
        String name = StubServer.text(course, "name").isEmpty() ? StubServer.text(course, "title") : StubServer.text(course, "name");
        complete.addProperty("title", name.isEmpty() ? "训练完成" : name);
        complete.addProperty("subTitle", "第" + finished(user, StubServer.text(record, "courseId"), StubServer.text(record, "itemId")) + "次完成");
        complete.addProperty("date", StubServer.text(record, "createtime").substring(0, 10));
        JsonArray ext = new JsonArray();
        ext.add("本次消耗" + (int) decimal(StubServer.text(record, "calorie")) + "千卡");
        ext.add("累计消耗" + calorie + "千卡 " + minutes + "分钟");
        complete.add("ext", ext);
        complete.add("feedBackTags", list(course, "feedBackTags"));
        complete.add("lables", course.has("lables") && course.get("lables").isJsonObject() ? course.get("lables") : new JsonObject());
        return complete;
    }

    /**
     * My plans (/plan/v1/scheme/mylist, of the kind its type names: 18 diet, 20 prize challenges, else
     * sport) or my courses (/task/v7/course/mylist: the plans and courses): the user's subscriptions as the
     * catalogue lists them (PlanDto), subscribed (0).
     */
    private JsonArray myPlans(String path, JsonObject params, JsonObject user) {
        String kind = StubServer.text(params, "type");
        JsonArray plans = new JsonArray();
        for (JsonObject sub : subscriptions(user)) {
            int type = sub.get("type").getAsInt();
            boolean course = type == 7 || type == 8;
            boolean ofKind = kind.isEmpty() || (kind.equals("18") ? type == 0 : kind.equals("20") ? type == 2 : type == 1 || type == 4);
            if (path.startsWith("/task/") || !course && ofKind) { // my courses: every subscription, as the thin index counts them
                JsonObject item = catalogueItem(StubServer.text(sub, "schemeId"));
                JsonObject plan = item == null ? new JsonObject() : item.deepCopy();
                plan.add("id", sub.get("schemeId"));
                plan.add("type", sub.get("type"));
                plan.addProperty("subscribed", 0);
                plans.add(plan);
            }
        }
        return plans;
    }

    /**
     * A detail read by id (a plan's challengedetail, a diet plan's dietdetail, a course's detail, a generated
     * plan's detail by its planid): the item with that id in the
     * path's data file (a list of details, or a map by id; a dietdetail file of one plan answers each id), subscribed (0) when the user subscribed to
     * it, else 1, a course's sections each with its next play (playNumber), a plan's author followed by the asker's
     * relation to it (0/1 not followed, 2/3 followed); an id the file does not hold
     * answers as a missing record.
     */
    private JsonElement detail(String path, JsonObject params, JsonObject user) {
        File file = new File(server.dataDir, path + ".json");
        String id = StubServer.text(params, params.has("id") ? "id" : "planid");
        JsonElement held = file.isFile() ? StubServer.read(file) : JsonNull.INSTANCE;
        JsonObject item = !id.isEmpty() ? find(held, id) : null;
        if (item == null && path.endsWith("/dietdetail") && held.isJsonObject() && !held.getAsJsonObject().has("id")) {
            item = held.getAsJsonObject(); // a diet plan's file of one plan, with no id: the plan of each id
        }
        if (item == null) {
            return file.isFile() ? StubServer.envelope(1, "内容不存在", JsonNull.INSTANCE) : null;
        }
        JsonObject detail = item.deepCopy();
        for (JsonElement section : path.equals("/task/v7/course/detail") ? list(detail, "videoItems") : new JsonArray()) {
            // a course section's next play: the asker's finished trainings of it and this one
            JsonObject next = section.getAsJsonObject();
            next.addProperty("playNumber", (user == null ? 0 : finished(user, id, StubServer.text(next, "itemId"))) + 1);
        }
        detail.addProperty("subscribed", subscribedIds(user).contains(id) ? 0 : 1);
        JsonElement author = detail.get("author"); // a plan's author (PlanAuthorInfoDto), followed as the fans list gives the relation
        if (user != null && author != null && author.isJsonObject()) {
            author.getAsJsonObject().addProperty("followed", server.community.relation(StubServer.text(user, "userid"),
                    StubServer.text(author.getAsJsonObject(), "id")));
        }
        return StubServer.ok(detail);
    }

    /**
     * The course market's search and its boutique courses (courselib): their data file, whose itemMap holds the plans and
     * courses by id: each item subscribed (0) when the asker subscribed to it, else 1, as a detail marks it.
     */
    private JsonElement marked(String path, JsonObject user) {
        File file = new File(server.dataDir, path + ".json");
        JsonElement held = file.isFile() ? StubServer.read(file) : null; // parsed afresh: marked in place
        if (held == null || !held.isJsonObject() || !held.getAsJsonObject().has("itemMap")) {
            return null;
        }
        JsonObject search = held.getAsJsonObject();
        Set<String> mine = subscribedIds(user);
        for (Map.Entry<String, JsonElement> item : search.getAsJsonObject("itemMap").entrySet()) {
            JsonObject plan = item.getValue().getAsJsonObject();
            plan.addProperty("subscribed", mine.contains(StubServer.text(plan, "id")) ? 0 : 1);
        }
        return StubServer.ok(search);
    }

    /**
     * The diet plans (getrecipeslist): their data file, each plan the asker joined (a kept subscribe of its recipesId by that
     * user, or with none by a phone with no account, which an unsubscribe removes) marked joined (join), from the time its
     * subscribe, or its last 继续订阅 (updatestarttime), was kept (startTime); with an id (getrecipesinfo), that plan alone.
     */
    private JsonElement joined(String path, JsonObject user, String id) {
        File file = new File(server.dataDir, path + ".json");
        JsonElement held = file.isFile() ? StubServer.read(file) : null; // parsed afresh: marked in place
        if (held == null || !held.isJsonArray()) {
            return null;
        }
        Map<String, String> starts = new HashMap<>();
        for (String write : new String[]{"/ws/fit/v45/recipes/subscribe", "/ws/fit/v45/recipes/updatestarttime"}) {
            for (JsonElement kept : server.collection(write)) { // a phone with no account (the list started directly): the joins kept with none
                if (StubServer.text(kept.getAsJsonObject(), "userid").equals(user == null ? "" : StubServer.text(user, "userid"))) {
                    starts.put(StubServer.text(kept.getAsJsonObject(), "recipesid"), StubServer.text(kept.getAsJsonObject(), "createtime"));
                }
            }
        }
        for (JsonElement plan : held.getAsJsonArray()) {
            String start = starts.get(StubServer.text(plan.getAsJsonObject(), "recipesId"));
            if (start != null) {
                plan.getAsJsonObject().addProperty("join", true);
                plan.getAsJsonObject().addProperty("startTime", start);
            }
            if (StubServer.text(plan.getAsJsonObject(), "recipesId").equals(id)) {
                return StubServer.ok(plan);
            }
        }
        return id == null ? StubServer.ok(held) : null;
    }

    /** The ids of the plans and courses the user subscribed to (none without a user). */
    private Set<String> subscribedIds(JsonObject user) {
        Set<String> ids = new HashSet<>();
        for (JsonObject sub : user == null ? new ArrayList<JsonObject>() : subscriptions(user)) {
            ids.add(StubServer.text(sub, "schemeId"));
        }
        return ids;
    }

    /** How often the user finished a course's section (the kept submitsport of that courseId and itemId). */
    private int finished(JsonObject user, String courseId, String itemId) {
        int times = 0;
        for (JsonObject done : records("/task/v7/course/submitsport", user)) {
            times += StubServer.text(done, "courseId").equals(courseId) && StubServer.text(done, "itemId").equals(itemId) ? 1 : 0;
        }
        return times;
    }

    /** What the path's data file holds (its content, such as links and pictures), or an empty object. */
    private JsonObject held(String path) {
        JsonObject held = server.catalogue(path);
        return held == null ? new JsonObject() : held;
    }

    /**
     * The handbook (HandBookDto): the user's finished trainings (a course's or a plan's submitsport)
     * counted, their minutes and calories summed; its picture from the data file.
     */
    private JsonObject handbook(String path, JsonObject user) {
        JsonObject book = held(path);
        int count = 0;
        int time = 0;
        int calorie = 0;
        for (String write : new String[]{"/task/v7/course/submitsport", "/plan/v1/scheme/submitsport"}) {
            for (JsonObject done : records(write, user)) {
                count++;
                time += (int) decimal(StubServer.text(done, "time"));
                calorie += (int) decimal(StubServer.text(done, "calorie"));
            }
        }
        book.addProperty("time", String.valueOf(time));
        book.addProperty("count", count);
        book.addProperty("calorie", calorie);
        if (!book.has("pic")) {
            book.addProperty("pic", "");
        }
        return book;
    }

    /**
     * The day's diet (DietRecordIndexDto): today's foods of the user's diet posts by meal ("1" breakfast
     * to "4" snacks, each meal listed), their calories summed as intake, today's sport calories as
     * sportConsume, and what is left of the day's allowance (canEat in the data file, beside the
     * suggestions and links a person puts there) as canEat.
     */
    private JsonObject dietIndex(String path, JsonObject user) {
        JsonObject index = held(path);
        JsonObject meals = new JsonObject();
        for (int meal = 1; meal <= 4; meal++) {
            meals.add(String.valueOf(meal), new JsonArray());
        }
        String today = LocalDate.now().toString();
        int intake = 0;
        for (JsonObject food : foods(user)) {
            JsonArray meal = StubServer.text(food, "createTime").startsWith(today) ? meals.getAsJsonArray(StubServer.text(food, "mealTime")) : null;
            if (meal != null) {
                food.remove("createTime");
                meal.add(food);
                intake += (int) decimal(StubServer.text(food, "kcal"));
            }
        }
        int sport = 0;
        for (JsonObject entry : sports(user)) {
            sport += StubServer.text(entry, "createTime").startsWith(today) ? (int) decimal(StubServer.text(entry, "kcal")) : 0;
        }
        index.add("mealItemMap", meals);
        if (!index.has("suggestIntakeMap")) {
            index.add("suggestIntakeMap", new JsonObject()); // no suggestion for a meal
        }
        index.addProperty("intake", intake);
        index.addProperty("sportConsume", sport);
        index.addProperty("canEat", (int) decimal(StubServer.text(index, "canEat")) - intake + sport);
        return index;
    }

    static JsonArray list(JsonObject record, String name) {
        JsonElement list = record.get(name);
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /**
     * The user's kept sports, newest first: the entries (id, name, time, kcal, createTime) of the sport
     * records (personalsports; a sport feed shares sports recorded there).
     */
    List<JsonObject> sports(JsonObject user) {
        List<JsonObject> sports = new ArrayList<>();
        for (JsonObject post : records("/ws/fit/v45/training/personalsports", user)) {
            for (JsonElement entry : list(post, "sport")) {
                JsonObject sport = entry.getAsJsonObject().deepCopy();
                if (StubServer.text(sport, "createTime").length() < 10) {
                    sport.add("createTime", post.get("createtime"));
                }
                sports.add(sport);
            }
        }
        sports.sort((a, b) -> StubServer.text(b, "createTime").compareTo(StubServer.text(a, "createTime")));
        return sports;
    }

    /** The user's kept foods (the entries of the diet records: name, amount, kcal, mealTime; a diet feed shares foods recorded there), in the order recorded, each with its post's createTime. */
    private List<JsonObject> foods(JsonObject user) {
        List<JsonObject> foods = new ArrayList<>();
        for (String write : new String[]{"/ws/fit/v6/feed/dietrecordonly"}) {
            for (JsonObject post : records(write, user)) {
                for (JsonElement entry : list(post, "mealItemDto")) {
                    JsonObject food = entry.getAsJsonObject().deepCopy();
                    food.add("createTime", post.get("createtime"));
                    foods.add(food);
                }
            }
        }
        foods.sort((a, b) -> StubServer.text(a, "createTime").compareTo(StubServer.text(b, "createTime")));
        return foods;
    }

    /**
     * A delete of a sport (deletedata: the sport's id and createTime, as the day's sports list them) or
     * of a food (dietrecord/delete: its name, meal and kcal, on the day's diet, today): the asker's
     * entry that matches goes from the post that holds it, a food once.
     */
    private JsonElement delete(String path, JsonObject params, JsonObject user) {
        boolean food = path.startsWith("/gam/");
        String[] writes = food ? new String[]{"/ws/fit/v6/feed/dietrecordonly", "/ws/fit/v6/feed/dietrecord"}
                : new String[]{"/ws/fit/v45/training/personalsports"};
        int removed = 0;
        for (String write : writes) {
            for (JsonObject post : records(write, user)) {
                JsonArray entries = list(post, food ? "mealItemDto" : "sport");
                for (int i = entries.size() - 1; i >= 0 && !(food && removed > 0); i--) {
                    JsonObject entry = entries.get(i).getAsJsonObject();
                    String created = StubServer.text(entry, "createTime").isEmpty() ? StubServer.text(post, "createtime") : StubServer.text(entry, "createTime");
                    if (food ? StubServer.text(entry, "name").equals(StubServer.text(params, "name"))
                            && StubServer.text(entry, "mealTime").equals(StubServer.text(params, "mealTime"))
                            && decimal(StubServer.text(entry, "kcal")) == decimal(StubServer.text(params, "kcal"))
                            && created.startsWith(LocalDate.now().toString())
                            : StubServer.text(entry, "id").equals(StubServer.text(params, "sportId"))
                            && created.equals(StubServer.text(params, "createTime"))) {
                        entries.remove(i);
                        removed++;
                    }
                }
            }
            server.save(write);
        }
        return StubServer.ok(food ? new JsonPrimitive(String.valueOf(removed)) : new JsonObject());
    }

    /** A day's sport records (SportRecordIndexDto): the data file's links, and the user's sports of that day (taskCode yyyyMMdd). */
    private JsonObject sportDay(String path, JsonObject user, String taskCode) {
        JsonObject day = held(path);
        JsonArray sports = new JsonArray();
        for (JsonObject sport : sports(user)) {
            if (StubServer.text(sport, "createTime").replace("-", "").startsWith(taskCode)) {
                sports.add(sport);
            }
        }
        day.add("otherSport", sports);
        return day;
    }

    /** The period of a day (yyyy-MM-dd) on a curve's tab: the day (0), its week's Monday (1) or its month's first (2). */
    private static LocalDate period(String day, int tab) {
        LocalDate date = LocalDate.parse(day.substring(0, 10));
        return tab == 1 ? date.with(DayOfWeek.MONDAY) : tab == 2 ? date.withDayOfMonth(1) : date;
    }

    /**
     * The sport or diet curve (LineChartDataVO of the data centre) on the tab its type names (day, week,
     * month): a point for each period with sports (or foods), newest first (dateCode, the week of its month
     * or the month as index, the calories), and the totals: days with records, minutes, calories and
     * calories a day.
     */
    private JsonObject curve(String path, JsonObject params, List<JsonObject> entries) {
        int tab = (int) decimal(StubServer.text(params, "type"));
        Map<LocalDate, Integer> kcal = new TreeMap<>(Comparator.reverseOrder()); // newest first
        Set<String> days = new HashSet<>();
        int time = 0;
        int total = 0;
        for (JsonObject sport : entries) {
            int calories = (int) decimal(StubServer.text(sport, "kcal"));
            kcal.merge(period(StubServer.text(sport, "createTime"), tab), calories, Integer::sum);
            days.add(StubServer.text(sport, "createTime").substring(0, 10));
            time += (int) decimal(StubServer.text(sport, "time"));
            total += calories;
        }
        JsonArray points = new JsonArray();
        for (Map.Entry<LocalDate, Integer> e : server.laterPage(path, params) ? new HashMap<LocalDate, Integer>().entrySet() : kcal.entrySet()) {
            JsonObject point = new JsonObject();
            point.addProperty("dateCode", e.getKey().toString());
            point.addProperty("index", tab == 1 ? (e.getKey().getDayOfMonth() - 1) / 7 + 1 : tab == 2 ? e.getKey().getMonthValue() : e.getKey().getDayOfMonth());
            point.addProperty("kcal", e.getValue());
            points.add(point);
        }
        JsonObject curve = new JsonObject();
        curve.add("curveDataList", points);
        curve.addProperty("totalDay", days.size());
        curve.addProperty("totalTime", time);
        curve.addProperty("totalKcal", total);
        curve.addProperty("perKcal", days.isEmpty() ? 0 : total / days.size());
        return curve;
    }

    /**
     * A period's sports (DataCenterSportVO; datecode and the tab's type name the period): minutes,
     * calories and count, and each sport (its day, name, minutes and calories; type 2, a sport other
     * than walking).
     */
    private JsonObject sportDetail(String path, JsonObject params, JsonObject user) {
        String dateCode = StubServer.text(params, "datecode");
        JsonArray entries = details(params, sports(user), false);
        int time = 0;
        int kcal = 0;
        for (JsonElement entry : entries) {
            time += entry.getAsJsonObject().get("time").getAsInt();
            kcal += entry.getAsJsonObject().get("kcal").getAsInt();
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("dateCode", dateCode);
        detail.addProperty("time", time);
        detail.addProperty("kcal", kcal);
        detail.addProperty("number", entries.size());
        detail.add("detailDataList", server.laterPage(path, params) ? new JsonArray() : entries);
        return detail;
    }

    /**
     * The sports or foods of the period that datecode and the tab's type name (DCDetailDataListItemModel):
     * each one's day, name, minutes and calories, and its type (a sport 2, other than walking; a food its meal).
     */
    private static JsonArray details(JsonObject params, List<JsonObject> records, boolean diet) {
        int tab = (int) decimal(StubServer.text(params, "type"));
        String dateCode = StubServer.text(params, "datecode");
        JsonArray entries = new JsonArray();
        for (JsonObject record : records) {
            if (dateCode.length() >= 10 && period(StubServer.text(record, "createTime"), tab).equals(period(dateCode, tab))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("dateCode", StubServer.text(record, "createTime").substring(0, 10));
                entry.add("name", record.get("name"));
                entry.addProperty("time", (int) decimal(StubServer.text(record, "time")));
                entry.addProperty("kcal", (int) decimal(StubServer.text(record, "kcal")));
                entry.addProperty("type", diet ? (int) decimal(StubServer.text(record, "mealTime")) : 2);
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * The weight curve by day (LineChartDataVO of the weight page): the last weight of each day with one,
     * newest first (date yyyy-MM-dd HH:mm:ss, weight), the first and the latest kept weight and the
     * target of the latest weightinit (else the profile's).
     */
    private JsonObject weightCurve(String path, JsonObject params, JsonObject user) {
        Map<String, JsonObject> days = new LinkedHashMap<>();
        List<JsonObject> records = weightRecords(user);
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject point = new JsonObject();
            point.add("date", records.get(i).get("createtime"));
            point.addProperty("weight", String.valueOf(weight(records.get(i))));
            point.addProperty("hasRecord", 1);
            days.putIfAbsent(StubServer.text(point, "date").substring(0, 10), point);
        }
        JsonArray points = new JsonArray();
        for (JsonObject point : server.laterPage(path, params) ? new ArrayList<JsonObject>() : days.values()) {
            points.add(point);
        }
        List<Double> weights = weights(user);
        JsonObject curve = new JsonObject();
        curve.add("weightDtoList", points);
        curve.addProperty("initWeight", weights.isEmpty() ? 0 : weights.get(0));
        curve.addProperty("currentWeight", weights.isEmpty() ? 0 : weights.get(weights.size() - 1));
        JsonObject init = latestInit(user);
        curve.addProperty("targetWeight", init != null ? decimal(StubServer.text(init, "targetWeight"))
                : user.has("profile") ? decimal(StubServer.text(StubServer.profile(user), "targetWeight")) : 0);
        return curve;
    }

    /** The body file (BodyFileDto): what its data file holds, with the user's latest kept weight, fat-scale measurement and girths (savedata). */
    private JsonObject bodyFile(String path, JsonObject user) {
        JsonObject file = held(path);
        List<Double> weights = weights(user);
        file.addProperty("weight", weights.isEmpty() ? 0 : weights.get(weights.size() - 1));
        List<JsonObject> measured = measurements(user);
        if (!measured.isEmpty()) file.add("BodyFatCalculator", measured.get(0));
        List<JsonObject> girths = records("/gam/v7/bodydata/savedata", user);
        if (!girths.isEmpty()) file.add("UserBodyData", girths.get(girths.size() - 1));
        return file;
    }

    /**
     * The mall's goods (MallProductDto) in the order the option asked for (id) sorts them, when that option of the
     * tab data file (ws/mall/shop/gettabinfo.json) sorts (sortable 0, as the app reads one without it): by the price
     * shown, from the lowest (sortKind 1) or the highest (-1); else as the data file lists them.
     */
    private JsonArray sorted(JsonArray goods, JsonObject params) {
        File tabs = new File(server.dataDir, "ws/mall/shop/gettabinfo.json");
        JsonObject option = tabs.isFile() ? find(StubServer.read(tabs), StubServer.text(params, "id")) : null;
        int kind = (int) decimal(StubServer.text(params, "sortKind"));
        List<JsonElement> order = new ArrayList<>();
        goods.forEach(order::add);
        if (option != null && decimal(StubServer.text(option, "sortable")) == 0 && kind != 0) {
            order.sort(Comparator.comparingDouble(item -> kind * price(item.getAsJsonObject())));
        }
        JsonArray list = new JsonArray();
        order.forEach(list::add);
        return list;
    }

    /** The price a mall item shows: its present price, or its show price where it has none. */
    private static double price(JsonObject item) {
        double present = decimal(StubServer.text(item, "presentPrice"));
        return present != 0 ? present : decimal(StubServer.text(item, "showPrice"));
    }

    /**
     * The areas under the one asked for (AreasVO: id and name; no id: the provinces), from the data file
     * ws/mall/v7/area/getareas.json, the areas as a tree (a list of {id, name, children} at each level).
     */
    private JsonElement areas(String id) {
        File file = new File(server.dataDir, "ws/mall/v7/area/getareas.json");
        JsonObject parent = file.isFile() && !id.isEmpty() ? find(StubServer.read(file), id) : null;
        JsonElement children = !file.isFile() ? null : id.isEmpty() ? StubServer.read(file) : parent == null ? null : parent.get("children");
        JsonArray areas = new JsonArray();
        for (JsonElement area : children != null && children.isJsonArray() ? children.getAsJsonArray() : new JsonArray()) {
            JsonObject shown = area.getAsJsonObject().deepCopy();
            shown.remove("children");
            areas.add(shown);
        }
        return file.isFile() ? StubServer.ok(areas) : null;
    }

    /** The runs' summary (getinfo): the user's kept runs' metres and seconds summed. */
    private JsonObject runInfo(JsonObject user) {
        double length = 0;
        long runTime = 0;
        for (JsonObject run : records("/ws/fit/v53/run/add", user)) {
            length += decimal(StubServer.text(run, "length"));
            runTime += (long) decimal(StubServer.text(run, "runTime"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("length", length);
        info.addProperty("runTime", runTime);
        return info;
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
                user = server.accountOf(id);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("userid", id);
                }
            }
        }
        return user;
    }

    /**
     * A list read with a keyword (keyword, keywords, foodname, keyname, and key on a search): the entries holding
     * it in a text, at any depth. Search tabs (entries with "items") keep their place and hold only the
     * items that match; a search type other than 1 (all) answers only its tab.
     */
    static JsonArray search(String path, JsonArray list, JsonObject params) {
        String keyword = "";
        boolean search = path.contains("search") || path.endsWith("bykey");
        for (String name : search ? new String[]{"keyword", "keywords", "foodname", "keyname", "key"} : new String[]{"keyword", "keywords", "foodname", "keyname"}) {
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
     * kept weight and target, the follows, fans and feeds kept for it, and followflag, the asker's relation to it as
     * the fans list gives it (0 none, 1 the author follows the asker, 2 the asker follows the author, 3 both); an account
     * not held answers no page.
     */
    private JsonElement personalSpace(JsonObject asker, String lookforid) {
        JsonObject account = server.accountOf(lookforid);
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
        for (JsonElement e : server.collection("/ws/fit/newforum/follow/addfollow")) {
            fans += StubServer.text(e.getAsJsonObject(), "followid").equals(lookforid) ? 1 : 0;
        }
        int notes = 0;
        for (String write : StubServer.LINKS.get("/ws/fit/v4_3/feed/getfeedbyuser")) {
            notes += records(write, account).size();
        }
        space.addProperty("followcount", records("/ws/fit/newforum/follow/addfollow", account).size());
        space.addProperty("fanscount", fans);
        space.addProperty("notecount", notes);
        space.addProperty("followflag", server.community.relation(asker == null ? "" : StubServer.text(asker, "userid"), lookforid));
        space.addProperty("partnerid", server.community.partner(lookforid));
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
     * The user's fat-scale measurements (savebodyfatdata, its bodyData posted as a JSON text, the rating lists in it
     * as texts) as the app reads them (FatScaleBodyDataDto), with the record's id and its time as realRecordDate,
     * newest first.
     */
    private List<JsonObject> measurements(JsonObject user) {
        List<JsonObject> measured = new ArrayList<>();
        for (JsonObject record : records("/ws/fit/steelyard/savebodyfatdata", user)) {
            measured.add(0, measurement(record));
        }
        return measured;
    }

    private static JsonObject measurement(JsonObject record) {
        String posted = StubServer.text(record, "bodyData");
        JsonObject data = posted.startsWith("{") ? new com.google.gson.JsonParser().parse(posted).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("[")) {
                e.setValue(new com.google.gson.JsonParser().parse(e.getValue().getAsString()));
            }
        }
        data.add("id", record.get("id"));
        data.add("userid", record.get("userid"));
        data.add("realRecordDate", record.get("createtime"));
        return data;
    }

    /** The fat scale's main screen (FatScaleMainIndexDto): the user's latest measurement (none: no body data), nothing to buy, no service columns. */
    private JsonObject scaleIndex(JsonObject user) {
        List<JsonObject> measured = measurements(user);
        JsonObject metrical = new JsonObject();
        metrical.add("bodyData", measured.isEmpty() ? JsonNull.INSTANCE : measured.get(0));
        metrical.addProperty("state", 0);
        JsonObject index = new JsonObject();
        index.add("metricalData", metrical);
        index.add("indexCloums", new JsonArray());
        return index;
    }

    /** The fat scale's history (FatScaleHistoryDto list): the user's measurements by day ({date, items}), newest first. */
    private JsonArray scaleHistory(JsonObject user) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject measured : measurements(user)) {
            days.computeIfAbsent(StubServer.text(measured, "realRecordDate").substring(0, 10), day -> new JsonArray()).add(measured);
        }
        JsonArray history = new JsonArray();
        days.forEach((day, items) -> {
            JsonObject date = new JsonObject();
            date.addProperty("date", day);
            date.add("items", items);
            history.add(date);
        });
        return history;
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

    /**
     * The coupons a pay screen can use (/qm/customer/generatecoupons): the usable ones whose condition the
     * price reaches, counted by the pay screen's rows, and a row's first coupon as its choice. A row of one
     * coupon is named after it; a row of several by its kind (优惠券, 轻券, 活动券, as the pay screens name an
     * empty row), as the screen keeps that name while the person chooses another coupon of the row.
     */
    private JsonObject usable(JsonObject params, JsonObject user) {
        JsonObject counts = new JsonObject();
        JsonObject chosen = new JsonObject();
        for (String row : new String[]{"1", "2", "3"}) {
            JsonObject count = new JsonObject();
            count.addProperty("count", 0);
            counts.add(row, count);
        }
        for (JsonObject coupon : usable(user)) {
            if (decimal(StubServer.text(coupon, "condition")) <= decimal(StubServer.text(params, "price"))) {
                JsonObject count = counts.getAsJsonObject(row(coupon));
                count.addProperty("count", count.get("count").getAsInt() + 1);
                if (!chosen.has(row(coupon))) {
                    count.add("name", coupon.get("couponsName"));
                    chosen.add(row(coupon), coupon);
                } else {
                    count.addProperty("name", new String[]{"优惠券", "轻券", "活动券"}[Integer.parseInt(row(coupon)) - 1]);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("customerCouponsNum", counts);
        data.add("customerCouponsDto", chosen);
        return data;
    }

    /** The user's redeemed coupons, unused and in date. */
    private List<JsonObject> usable(JsonObject user) {
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject coupon : records("/qm/customer/redeemcoupon", user)) {
            if (!StubServer.text(coupon, "isUse").equals("1") && !past(coupon)) {
                usable.add(coupon);
            }
        }
        return usable;
    }

    /**
     * My coupons (couponslist): its data file's, else the user's redeemed ones, newest first; with updatebargainflag 1
     * (过期优惠券) those past their end, else the rest, each marked overdue (isOverdue Y) or not (N) as listed.
     */
    private JsonArray coupons(String path, JsonObject params, JsonObject user) {
        File file = new File(server.dataDir, path + ".json");
        List<JsonElement> all = new ArrayList<>();
        records("/qm/customer/redeemcoupon", user).forEach(coupon -> all.add(0, coupon));
        JsonArray coupons = new JsonArray();
        for (JsonElement coupon : file.isFile() ? StubServer.read(file).getAsJsonArray() : all) {
            boolean past = past(coupon.getAsJsonObject());
            if (past == StubServer.text(params, "updatebargainflag").equals("1")) {
                JsonObject listed = coupon.getAsJsonObject().deepCopy();
                listed.addProperty("isOverdue", past ? "Y" : "N"); // the row's picture follows it
                coupons.add(listed);
            }
        }
        return coupons;
    }

    /** Whether a coupon is past its end: marked overdue, or its effectiveEndDate's day before today. */
    private static boolean past(JsonObject coupon) {
        String end = StubServer.text(coupon, "effectiveEndDate");
        return StubServer.text(coupon, "isOverdue").equals("Y") || end.length() >= 10 && end.substring(0, 10).compareTo(LocalDate.now().toString()) < 0;
    }

    /**
     * The usable coupons of a pay screen's row, as its coupon list asks by type (0 the first row, 1 the
     * second, 3 the third), less the one already chosen (customercouponsid), which the list shows first itself.
     */
    private JsonArray ofRow(JsonObject params, JsonObject user) {
        String type = StubServer.text(params, "type");
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : usable(user)) {
            if (row(coupon).equals(type.equals("0") ? "1" : type.equals("1") ? "2" : "3")
                    && !StubServer.text(coupon, "id").equals(StubServer.text(params, "customercouponsid"))) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    /** A coupon's row on the pay screens: 1 for types 2 and 4, 2 for type 1, 3 for type 3. */
    private static String row(JsonObject coupon) {
        String type = StubServer.text(coupon, "type");
        return type.equals("1") ? "2" : type.equals("3") ? "3" : "1";
    }

    /**
     * The user's cart as last saved (savecart: the items and their counts), each line as the cart data file
     * lists that item (name, price, stock...); before a first save, the data file's cart answers.
     */
    private JsonElement cart(String path, JsonObject user) {
        List<JsonObject> saved = records("/mall/v1/shoppingcart/savecart", user);
        File file = new File(server.dataDir, path + ".json");
        if (saved.isEmpty() || !file.isFile()) {
            return null;
        }
        JsonObject cart = StubServer.read(file).getAsJsonObject().deepCopy();
        JsonArray lines = new JsonArray();
        for (JsonElement item : saved.get(saved.size() - 1).getAsJsonArray("items")) {
            for (JsonElement line : cart.getAsJsonArray("items")) {
                if (StubServer.text(line.getAsJsonObject(), "itemId").equals(StubServer.text(item.getAsJsonObject(), "itemId"))) {
                    JsonObject kept = line.getAsJsonObject().deepCopy();
                    kept.add("count", item.getAsJsonObject().get("count"));
                    lines.add(kept);
                }
            }
        }
        cart.add("items", lines);
        return StubServer.ok(cart);
    }

    /**
     * The user's coin exchanges (exchangegoods), newest first, as the exchange records read them (OrderVO): the
     * posted goodsid, the goods' name, type and picture as the data file goodslist.json lists that id (under the
     * goods list's names and as goodsname, goodstype), the exchange's time, exchanged (isUse 0) and in date (isExpires 1).
     */
    private JsonArray exchanges(JsonObject user) {
        File file = new File(server.dataDir, "ws/fit/goldcenter/goodslist.json");
        JsonElement held = file.isFile() ? StubServer.read(file) : new JsonArray();
        List<JsonElement> orders = new ArrayList<>();
        for (JsonObject exchange : records("/ws/fit/goldcenter/exchangegoods", user)) {
            JsonObject order = new JsonObject();
            JsonObject goods = find(held, StubServer.text(exchange, "goodsid"));
            order.add("id", exchange.get("goodsid"));
            order.addProperty("type", "exchange");
            if (goods != null) {
                order.add("name", goods.get("name"));
                order.add("type", goods.get("type"));
                order.add("goodsname", goods.get("name"));
                order.add("goodstype", goods.get("type"));
                order.add("pic", goods.get("pic"));
            }
            order.add("time", exchange.get("createtime"));
            order.addProperty("isUse", 0);
            order.addProperty("isExpires", 1);
            orders.add(0, order);
        }
        JsonArray list = new JsonArray();
        orders.forEach(list::add);
        return list;
    }

    /**
     * The user's collected goods (the mall's keep: flag 0 collects an itemid, 1 takes it back), last collected first,
     * as the favourites read them (ShoppingMallCollectVO): the posted name and type, with the price, link and pictures
     * the mall's data file getdata/v32 gives that id.
     */
    private JsonArray collected(JsonObject user) {
        File file = new File(server.dataDir, "ws/fit/mall/getdata/v32.json");
        JsonElement mall = file.isFile() ? StubServer.read(file) : new JsonObject();
        Map<String, JsonObject> kept = new LinkedHashMap<>();
        for (JsonObject keep : records("/ws/fit/mall/keep", user)) {
            kept.remove(StubServer.text(keep, "itemid"));
            if (StubServer.text(keep, "flag").equals("0")) {
                kept.put(StubServer.text(keep, "itemid"), keep);
            }
        }
        List<JsonElement> collected = new ArrayList<>();
        for (JsonObject keep : kept.values()) {
            JsonObject item = find(mall, StubServer.text(keep, "itemid"));
            JsonObject goods = new JsonObject();
            goods.add("_id", keep.get("itemid"));
            goods.add("context", keep.get("itemname"));
            for (String key : new String[]{"price", "url", "pics"}) {
                goods.add(key, item == null ? null : item.get(key));
            }
            JsonObject type = new JsonObject();
            type.add("_id", keep.get("itemtypeid"));
            type.add("name", keep.get("itemtypename"));
            goods.add("type", type);
            collected.add(0, goods);
        }
        JsonArray list = new JsonArray();
        collected.forEach(list::add);
        return list;
    }

    /** A shop order's close (by orderno): the asker's own order, while it waits for a payment, is closed (E). */
    private JsonElement close(JsonObject params, JsonObject user) {
        for (JsonObject order : records("/mall/v1/pay/buyitems", user)) {
            if (StubServer.text(order, "orderno").equals(StubServer.text(params, "orderno")) && StubServer.text(order, "status").equals("A")) {
                order.addProperty("status", "E");
                server.save("/mall/v1/pay/buyitems");
                return StubServer.ok(new JsonPrimitive(""));
            }
        }
        return StubServer.envelope(1, "订单不存在或不能关闭", JsonNull.INSTANCE);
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
     * The user's kept weights: the initial weight of the latest weightinit (which sets the initial and
     * target weights only), then the measurements in the order they were posted: the profile's, the
     * scale's and the weight records.
     */
    List<Double> weights(JsonObject user) {
        List<Double> weights = new ArrayList<>();
        JsonObject init = latestInit(user);
        if (init != null) {
            weights.add(weight(init));
        }
        for (JsonObject record : weightRecords(user)) {
            weights.add(weight(record));
        }
        return weights;
    }

    /** The user's latest weightinit, or null. */
    private JsonObject latestInit(JsonObject user) {
        List<JsonObject> inits = records("/ws/fit/v7/dataprofile/weightinit", user);
        return inits.isEmpty() ? null : inits.get(inits.size() - 1);
    }

    /** The measurements of weights() (the records holding a weight, weightinit's aside), in the same order. */
    private List<JsonObject> weightRecords(JsonObject user) {
        List<JsonObject> all = new ArrayList<>();
        for (String write : WEIGHT_WRITES) {
            all.addAll(records(write, user));
        }
        all.sort((a, b) -> Long.compare(Long.parseLong(StubServer.text(a, "id")), Long.parseLong(StubServer.text(b, "id"))));
        List<JsonObject> weighed = new ArrayList<>();
        for (JsonObject record : all) {
            if (weight(record) > 0 && !record.has("initWeight")) {
                weighed.add(record);
            }
        }
        return weighed;
    }

    /** The weight a record keeps, under the first of its names it holds (a scale's save: in its bodyData), or 0. */
    private static double weight(JsonObject record) {
        record = record.has("bodyData") ? measurement(record) : record;
        for (String name : WEIGHT_NAMES) {
            if (record.has(name) && StubServer.number(record, name) > 0) {
                return StubServer.number(record, name);
            }
        }
        return 0;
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
        JsonObject generated = generated(user);
        JsonObject plan = generated == null ? null : catalogueItem(StubServer.text(generated, "planid"));
        plans.add(plan == null ? section(31, "减脂计划", new JsonArray(), new JsonObject()) : planSection(user, generated, plan));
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
        JsonObject selected = section(34, "自选运动课程", courses, count);
        selected.addProperty("viewName", "查看全部"); // the link to my courses (/task/v7/course/mylist)
        plans.add(selected);
        JsonObject index = new JsonObject();
        index.add("top", top);
        index.add("planList", plans);
        index.add("serviceList", new JsonArray());
        return index;
    }

    /**
     * The plan section of the user's generated plan (the catalogue's plan, by the planid it was generated
     * with): its name, the day of its cycle, and today's sport and diet calories against the plan's daily
     * consume and intake, in percent (the sport item, type 5, and the diet item, type 6, each with its
     * card's texts).
     */
    private JsonObject planSection(JsonObject user, JsonObject generated, JsonObject plan) {
        JsonObject today = dietIndex("/gam/v6/dietrecord/index", user);
        int consume = (int) decimal(StubServer.text(plan, "consume"));
        int intake = (int) decimal(StubServer.text(plan, "intake"));
        JsonArray items = new JsonArray();
        for (int type = 5; type <= 6; type++) {
            int done = today.get(type == 5 ? "sportConsume" : "intake").getAsInt();
            int target = type == 5 ? consume : intake;
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.add("id", generated.get("planid"));
            item.addProperty("name", type == 5 ? "今日运动" : "今日饮食");
            item.add("pic", plan.get("backgroundPic"));
            item.addProperty("progress", String.valueOf(target > 0 ? done * 100 / target : 0));
            JsonArray texts = new JsonArray(); // the card's description, number and tip
            texts.add((type == 5 ? "目标消耗" : "目标摄入") + target + "千卡");
            texts.add(done + "千卡");
            texts.add(item.get("progress").getAsString() + "%");
            item.add("extSubNames", texts);
            items.add(item);
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("progress", "第" + planDay(generated) + "天 共" + (int) decimal(StubServer.text(plan, "cycle")) + "天");
        ext.add("planId", generated.get("planid"));
        return section(31, StubServer.text(plan, "name"), items, ext);
    }

    /** The user's last generated plan (generateplan, with its planid), or null. */
    private JsonObject generated(JsonObject user) {
        List<JsonObject> generated = records("/ws/task/v7/userplan/generateplan", user);
        return generated.isEmpty() ? null : generated.get(generated.size() - 1);
    }

    /** The day of a generated plan's cycle: the first on the day it was generated. */
    private static long planDay(JsonObject generated) {
        return ChronoUnit.DAYS.between(LocalDate.parse(StubServer.text(generated, "createtime").substring(0, 10)), LocalDate.now()) + 1;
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
        Map<String, JsonObject> subs = new LinkedHashMap<>();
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
