/*
 * Stand-in for the app's own server (not the real server): the community reads it computes from what
 * its users posted (the records StubServer keeps), for the user who asks, in the shapes the app's DTOs
 * read: feeds (NoteVO) with their author, comments, praises and video plays, fans and follows (DisplayUserVO), the
 * partner applies (InvitationListVO), pairs (PartnerHeroDetailVO) and their comments (PartnerCommentVO), and the message centre (MessageCountVO and the lists MessageCenterModel parses). answer() gives null for a
 * path it does not compute.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Community {
    private static final String PRAISE = "/ws/fit/v4_3/feed/praise";
    private static final String COMMENT = "/ws/fit/newforum/note/additem";
    private static final String REPLY = "/ws/fit/newforum/note/addcommentitem";
    private static final String FOLLOW = "/ws/fit/newforum/follow/addfollow";
    private static final String LETTER = "/ws/fit/newforum/scrip/sendscrip";
    private static final String AUTO_REPLY = "/ws/fit/v44/newforum/savepersonalautoreply";
    private static final String INVITE = "/ws/fit/newforum/partner/invitepartner";
    private static final String CONFIRM = "/ws/fit/newforum/partner/confirmpartner";
    private static final String HERO_COMMENT = "/ws/fit/newforum/partner/saveherocomm";
    private static final String PLAY = "/gam/v6/fitnote/addtime";
    static final String APPLIES = "/ws/fit/newforum/partner/panerapplylist";
    static final String AUTO_REPLIES = "/ws/fit/v44/newforum/getautoreplylist";
    /** The recommended users' lists of data files, whose users the app shows with a relation (TarentoVO, TarentoMoreVO, SuggestUserVO). */
    private static final List<String> USER_LISTS = Arrays.asList("/ws/fit/v44/community/gettarentolist",
            "/ws/fit/v53/square/getmoretarentouser", "/gam/v6/user/suggestuser");
    /** The kept marks of what each user's message lists handed on: {userid, type, upto (a record id)}. */
    private static final String READ = "read-messages";

    private final StubServer server;
    private final Reads reads;

    Community(StubServer server, Reads reads) {
        this.server = server;
        this.reads = reads;
    }

    JsonElement answer(String path, JsonObject params, HttpExchange exchange) {
        JsonObject user = reads.account(params, exchange);
        String asker = user == null ? "" : StubServer.text(user, "userid");
        switch (path) {
            case "/ws/fit/v4_3/feed/getfeed":
            case "/ws/fit/v4_3/feed/getfriendsfeed":
            case "/ws/fit/v4_3/feed/getfeedbyfollow":
            case "/ws/fit/v4_3/feed/getfeedbyuser":
            case "/ws/fit/v4_3/feed/getfeedvideo":
            case "/ws/fit/v4_3/feed/getfeedvideobyuser":
            case "/ws/fit/v44/community/getlabelnoteall":
                return StubServer.ok(server.laterPage(path, params) ? new JsonArray() : feeds(path, params, asker, exchange));
            case "/ws/fit/newforum/note/getnoteandcommbyid":
                for (JsonObject feed : feedRecords()) {
                    if (StubServer.text(feed, "id").equals(StubServer.text(params, "noteid"))) {
                        return StubServer.ok(note(feed, asker, exchange));
                    }
                }
                return StubServer.envelope(108003, "帖子已删除", JsonNull.INSTANCE); // the detail's code for a deleted feed
            case "/ws/fit/newforum/note/getcommbyid":
                // a feed's later comment pages: those after the last one shown (lastid), else the first page whole
                String lastid = StubServer.text(params, "lastid");
                return StubServer.ok(lastid.isEmpty() && server.laterPage(path, params) ? new JsonArray()
                        : comments(StubServer.text(params, "noteid"), lastid));
            case "/ws/fit/v4_3/feed/getpraiseusers":
                return StubServer.ok(server.laterPage(path, params) ? new JsonArray() : praisers(StubServer.text(params, "feedid")));
            case "/ws/fit/v4_3/feed/removepraise":
                // the asker's praise of that feed, and nothing else under the feed's family of paths
                JsonArray praises = server.collection(PRAISE);
                for (int i = praises.size() - 1; i >= 0; i--) {
                    JsonObject praise = praises.get(i).getAsJsonObject();
                    if (StubServer.text(praise, "userid").equals(asker) && StubServer.text(praise, "feedid").equals(StubServer.text(params, "feedid"))) {
                        praises.remove(i);
                    }
                }
                server.save(PRAISE);
                return StubServer.ok(new JsonObject());
            case "/ws/fit/v4_3/feed/removenoteitem":
                // the asker's comment or reply of that id (noteitemid), and not the feed it is on
                for (String write : new String[]{COMMENT, REPLY}) {
                    server.collection(write).remove(records(write, "id", StubServer.text(params, "noteitemid")).stream()
                            .filter(comment -> StubServer.text(comment, "userid").equals(asker)).findFirst().orElse(null));
                    server.save(write);
                }
                return StubServer.ok(new JsonObject());
            case "/ws/fit/newforum/follow/getfans":
            case "/ws/fit/newforum/follow/getfollowusers":
                return StubServer.ok(server.laterPage(path, params) ? new JsonArray()
                        : users(path.endsWith("getfans"), StubServer.text(params, "userid"), server.user(params, exchange)));
            case "/ws/fit/v44/newforum/getunloadmsgcount":
                return user == null ? null : StubServer.ok(unread(asker));
            case "/ws/fit/v44/newforum/getmsgbytype":
                return user == null ? null : StubServer.ok(messageList(asker, StubServer.text(params, "type"), exchange));
            case "/ws/fit/v44/newforum/getreplycontent":
                // the auto-reply that the user written to last saved, while it is on; else none (empty data)
                List<JsonObject> saved = records(AUTO_REPLY, "userid", StubServer.text(params, "userid"));
                JsonObject reply = saved.isEmpty() || !StubServer.text(saved.get(0), "current").equals("Y") ? null : saved.get(0);
                if (reply == null || StubServer.text(reply, "content").isEmpty()) {
                    return StubServer.ok(new JsonPrimitive(""));
                }
                JsonObject content = new JsonObject();
                content.add("content", reply.get("content"));
                content.addProperty("timestamp", Long.parseLong(StubServer.text(reply, "id")));
                return StubServer.ok(content);
            case AUTO_REPLIES:
                // over its data file (the questions, replyList): the greeting the asker last saved first (type 1), and whether it is on
                JsonObject replies = server.catalogue(path) == null ? new JsonObject() : server.catalogue(path).deepCopy();
                JsonArray greetings = new JsonArray();
                List<JsonObject> own = records(AUTO_REPLY, "userid", asker);
                if (!own.isEmpty() && !StubServer.text(own.get(0), "content").isEmpty()) {
                    JsonObject greeting = new JsonObject();
                    greeting.add("content", own.get(0).get("content"));
                    greeting.addProperty("type", 1);
                    greeting.add("id", own.get(0).get("id"));
                    greetings.add(greeting);
                }
                if (!own.isEmpty()) {
                    replies.add("currentUse", own.get(0).get("current"));
                }
                Reads.list(replies, "replyList").forEach(greetings::add);
                replies.add("replyList", greetings);
                return user == null ? null : StubServer.ok(replies);
            case APPLIES:
                return user == null ? null : StubServer.ok(server.laterPage(path, params) ? applies(asker, new JsonArray()) : applies(asker, null));
            case "/ws/fit/newforum/partner/removeapply":
                // the asker's applies from that user (applyId), or all of them (no applyId)
                String from = StubServer.text(params, "applyId");
                for (JsonObject invite : records(INVITE, "frienduserid", asker)) {
                    if (from.isEmpty() || StubServer.text(invite, "userid").equals(from)) {
                        server.collection(INVITE).remove(invite);
                    }
                }
                server.save(INVITE);
                return StubServer.ok(new JsonPrimitive(""));
            case "/ws/fit/newforum/partner/confirmpartner":
                // the answer to partnerid's applies uses them up; the answer itself is kept as written (an agree_partner, the pair)
                for (JsonObject invite : records(INVITE, "frienduserid", asker)) {
                    if (StubServer.text(invite, "userid").equals(StubServer.text(params, "partnerid"))) {
                        server.collection(INVITE).remove(invite);
                    }
                }
                server.save(INVITE);
                return null;
            case "/ws/fit/newforum/partner/getpartnerherodetails":
            case "/ws/fit/newforum/partner/getpartnerherodetailsbyid":
                // the pair of that id, or the newest pair that user (partnerid; detailsid, as 我和拍档 asks by the partner) is in
                String key = StubServer.text(params, path.endsWith("byid") ? "detailsid" : "partnerid");
                for (JsonObject pair : records(CONFIRM, "action", "agree_partner")) {
                    if (Arrays.asList(StubServer.text(pair, "id"), StubServer.text(pair, "userid"), StubServer.text(pair, "partnerid")).contains(key)) {
                        return StubServer.ok(hero(pair, asker));
                    }
                }
                return StubServer.envelope(1, "还没有拍档", JsonNull.INSTANCE);
            case "/ws/fit/newforum/partner/getherocomm":
                // the comments kept on that pair (posted with its id as partnerdetailsid), newest first, each with its sender
                JsonArray said = new JsonArray();
                for (JsonObject posted : server.laterPage(path, params) ? new ArrayList<JsonObject>()
                        : records(HERO_COMMENT, "partnerdetailsid", StubServer.text(params, "partnerherodetailsid"))) {
                    JsonObject sender = profile(StubServer.text(posted, "userid"));
                    JsonObject comment = new JsonObject();
                    comment.add("content", posted.get("content"));
                    comment.add("commname", sender.get("nickname"));
                    comment.add("commsex", sender.get("sex"));
                    comment.add("commlogo", sender.get("pic"));
                    comment.add("commuseid", posted.get("userid"));
                    comment.add("date", posted.get("createtime"));
                    said.add(comment);
                }
                return StubServer.ok(said);
            case "/ws/fit/newforum/partner/getherolist":
                return StubServer.ok(server.laterPage(path, params) ? new JsonArray() : heroes(asker));
            case "/gam/v6/favorites/list":
                // the feeds the asker collected, as the feed lists give them, newest collection first
                JsonArray favorites = new JsonArray();
                for (String id : server.laterPage(path, params) ? new LinkedHashSet<String>() : collected(asker)) {
                    feedRecords().stream().filter(feed -> StubServer.text(feed, "id").equals(id)).findFirst()
                            .ifPresent(feed -> favorites.add(note(feed, asker, exchange)));
                }
                return StubServer.ok(favorites);
            case "/ws/fit/newforum/topic/gettopicgroup":
                // no data file: no topic groups (TopicGroupsVO with an empty grouplist)
                JsonObject groups = new JsonObject();
                groups.add("grouplist", new JsonArray());
                return StubServer.ok(groups);
            default:
                return null;
        }
    }

    /**
     * The partner applies to a user (InvitationListVO) over its data file (the group link, groupUrl, and the applies it
     * lists): then who invited the user (kept invitepartner records), newest first, each once.
     */
    private JsonObject applies(String userid, JsonArray page) {
        Set<String> inviters = new LinkedHashSet<>();
        records(INVITE, "frienduserid", userid).forEach(invite -> inviters.add(StubServer.text(invite, "userid")));
        JsonObject applies = server.catalogue(APPLIES);
        applies = applies == null ? new JsonObject() : applies;
        JsonArray list = Reads.list(applies, "partnerApplList");
        for (String id : inviters) {
            JsonObject profile = profile(id);
            JsonObject apply = new JsonObject();
            apply.addProperty("userid", id);
            apply.add("name", profile.get("nickname"));
            apply.add("picurl", profile.get("pic"));
            apply.add("sex", profile.get("sex"));
            String birthday = StubServer.text(profile, "birthday");
            apply.addProperty("age", birthday.matches("\\d{4}-\\d{2}-\\d{2}") ? Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() : 0);
            apply.add("city", profile.get("cityname"));
            apply.add("currentweight", profile.get("weight"));
            apply.add("targetweight", profile.get("targetweight"));
            apply.addProperty("size", size(profile));
            apply.add("declaration", profile.get("declaration"));
            list.add(apply);
        }
        applies.addProperty("count", list.size());
        applies.add("partnerApplList", page == null ? list : page);
        return applies;
    }

    /**
     * Two partners (PartnerHeroDetailVO) from a kept agree_partner: A the asker's partner (else the one who agreed),
     * B the other; each with this week's sport calories (Monday to Sunday, and their sum), their sports this week the log.
     */
    private JsonObject hero(JsonObject pair, String asker) {
        boolean agreed = StubServer.text(pair, "userid").equals(asker);
        String[] ids = {StubServer.text(pair, agreed ? "partnerid" : "userid"), StubServer.text(pair, agreed ? "userid" : "partnerid")};
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
        JsonObject hero = new JsonObject();
        hero.add("partnerheroid", pair.get("id"));
        JsonArray logs = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject profile = profile(ids[i]);
            JsonObject detail = new JsonObject();
            detail.addProperty("userid", ids[i]);
            detail.add("name", profile.get("nickname"));
            detail.add("logo", profile.get("pic"));
            detail.add("sex", profile.get("sex"));
            detail.addProperty("currentweight", StubServer.text(profile, "weight").isEmpty() ? "0" : StubServer.text(profile, "weight"));
            detail.addProperty("targetweight", StubServer.text(profile, "targetweight").isEmpty() ? "0" : StubServer.text(profile, "targetweight"));
            int[] week = new int[7];
            JsonObject who = new JsonObject();
            who.addProperty("userid", ids[i]);
            for (JsonObject sport : reads.sports(who)) {
                String day = StubServer.text(sport, "createTime");
                int since = day.matches("\\d{4}-\\d{2}-\\d{2}.*") ? (int) (LocalDate.parse(day.substring(0, 10)).toEpochDay() - monday.toEpochDay()) : -1;
                if (since >= 0 && since < 7) {
                    int kcal = (int) Double.parseDouble(StubServer.text(sport, "kcal").isEmpty() ? "0" : StubServer.text(sport, "kcal"));
                    week[since] += kcal;
                    JsonObject log = new JsonObject();
                    log.addProperty("userid", ids[i]);
                    log.add("name", profile.get("nickname"));
                    log.add("sportname", sport.get("name"));
                    log.addProperty("date", day);
                    log.addProperty("calorie", kcal);
                    logs.add(log);
                }
            }
            detail.addProperty("sumCalorie", Arrays.stream(week).sum());
            JsonArray days = new JsonArray();
            Arrays.stream(week).forEach(days::add);
            detail.add("weekCalorie", days);
            hero.add(i == 0 ? "partnerDetailsA" : "partnerDetailsB", detail);
        }
        hero.add("sportLogs", logs);
        return hero;
    }

    /** A profile's body type by its BMI (weight and height), in the app's classes; "" without both. */
    private static String size(JsonObject profile) {
        double height = number(StubServer.text(profile, "height")) / 100;
        double bmi = height > 0 ? number(StubServer.text(profile, "weight")) / height / height : 0;
        return bmi <= 0 ? "" : bmi < 20 ? "偏瘦" : bmi <= 22.6 ? "标准" : bmi <= 30 ? "超重" : "肥胖";
    }

    private static double number(String text) {
        return text.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(text) : 0;
    }

    /** The feeds a user collected (the last favorites/create of each, status 0; 1 cancels it), newest first. */
    Set<String> collected(String userid) {
        Set<String> ids = new LinkedHashSet<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject create : records("/gam/v6/favorites/create", "userid", userid)) {
            if (seen.add(StubServer.text(create, "relevanceid")) && StubServer.text(create, "status").equals("0")) {
                ids.add(StubServer.text(create, "relevanceid"));
            }
        }
        return ids;
    }

    /**
     * The partner heroes (PartnerHeroVO): the pairs that still hold (each user's partner the other), ranked
     * by the two partners' sport calories this week.
     */
    private JsonArray heroes(String asker) {
        List<JsonObject> heroes = new ArrayList<>();
        Set<String> pairs = new LinkedHashSet<>();
        for (JsonObject pair : records(CONFIRM, "action", "agree_partner")) {
            String a = StubServer.text(pair, "userid");
            String b = StubServer.text(pair, "partnerid");
            if (!partner(a).equals(b) || !partner(b).equals(a) || !pairs.add(a + "," + b)) {
                continue;
            }
            JsonObject detail = hero(pair, asker);
            JsonObject hero = new JsonObject();
            hero.add("id", pair.get("id"));
            hero.addProperty("calorie", detail.getAsJsonObject("partnerDetailsA").get("sumCalorie").getAsInt()
                    + detail.getAsJsonObject("partnerDetailsB").get("sumCalorie").getAsInt());
            for (String side : new String[]{"A", "B"}) {
                JsonObject of = detail.getAsJsonObject("partnerDetails" + side);
                JsonObject partner = new JsonObject();
                partner.add("partnerid", of.get("userid"));
                partner.add("partnername", of.get("name"));
                partner.add("partnersex", of.get("sex"));
                partner.add("partnerlogo", of.get("logo"));
                hero.add("partner" + side, partner);
            }
            heroes.add(hero);
        }
        heroes.sort((x, y) -> y.get("calorie").getAsInt() - x.get("calorie").getAsInt());
        JsonArray list = new JsonArray();
        heroes.forEach(list::add);
        return list;
    }

    /** The kept feeds (every feed write), newest first. */
    private List<JsonObject> feedRecords() {
        List<JsonObject> feeds = new ArrayList<>();
        for (String write : StubServer.LINKS.get("/ws/fit/v4_3/feed/getfeed")) {
            server.collection(write).forEach(e -> feeds.add(e.getAsJsonObject()));
        }
        feeds.sort((a, b) -> Long.compare(Long.parseLong(StubServer.text(b, "id")), Long.parseLong(StubServer.text(a, "id"))));
        return feeds;
    }

    /**
     * A feed list: all feeds (getfeed), the asker's own and those of the users the asker follows
     * (朋友圈, where the app publishes its feeds), only the followed users' (getfeedbyfollow), one
     * author's (feeduserid), or those posted with a topic (labelid); the video feeds (those posted with a
     * videoSource), all (getfeedvideo, 视频) or one author's (getfeedvideobyuser: feedUserId); another user's
     * private feed is left out.
     */
    private JsonArray feeds(String path, JsonObject params, String asker, HttpExchange exchange) {
        Set<String> followed = followed(asker);
        String author = StubServer.text(params, params.has("feeduserid") ? "feeduserid" : params.has("feedUserId") ? "feedUserId" : "userid");
        JsonArray list = new JsonArray();
        for (JsonObject feed : feedRecords()) {
            if (path.contains("getfeedvideo") && StubServer.text(feed, "videoSource").isEmpty()) {
                continue; // not a video feed
            }
            String userid = StubServer.text(feed, "userid");
            boolean shown = path.endsWith("getfriendsfeed") ? userid.equals(asker) || followed.contains(userid)
                    : path.endsWith("getfeedbyfollow") ? followed.contains(userid)
                    : path.endsWith("byuser") ? userid.equals(author)
                    : !path.endsWith("getlabelnoteall") || Arrays.asList(StubServer.text(feed, "labelids").split(",")).contains(StubServer.text(params, "labelid"));
            if (shown && (userid.equals(asker) || !StubServer.text(feed, "ispublic").equals("N"))) {
                list.add(note(feed, asker, exchange));
            }
        }
        return list;
    }

    /** A kept feed as NoteVO reads it: its author's name, picture and sex, its comments and praises, the asker's praise and relation, and a diet or sport feed's entries. */
    private JsonObject note(JsonObject feed, String asker, HttpExchange exchange) {
        JsonObject note = server.pictures(feed, exchange).getAsJsonObject(); // a copy
        String id = StubServer.text(feed, "id");
        JsonObject author = profile(StubServer.text(feed, "userid"));
        note.add("username", author.get("nickname"));
        note.add("userpic", author.get("pic"));
        note.add("usersex", author.get("sex"));
        note.add("isPublic", feed.get("ispublic"));
        note.add("labelMap", labels(StubServer.text(feed, "labelids")));
        Set<String> praisers = new LinkedHashSet<>();
        for (JsonObject praise : records(PRAISE, "feedid", id)) {
            praisers.add(StubServer.text(praise, "userid"));
        }
        note.addProperty("praiseCount", praisers.size());
        note.addProperty("isPraise", praisers.contains(asker) ? "Y" : "N");
        JsonArray items = comments(id, "");
        note.addProperty("comm", items.size());
        note.add("items", items);
        note.addProperty("relation", relation(asker, StubServer.text(feed, "userid")));
        JsonArray foods = new JsonArray(); // a diet feed's foods (posted as mealItemDto), each in the feed's meal unless in its own
        for (JsonElement posted : Reads.list(feed, "mealItemDto")) {
            JsonObject food = posted.getAsJsonObject().deepCopy();
            food.add("mealTime", food.has("mealTime") ? food.get("mealTime") : feed.get("mealTime"));
            foods.add(food);
        }
        note.add("mealItemList", foods);
        if (feed.has("sport")) {
            note.add("otherSportList", feed.get("sport")); // a sport feed's sports (posted as sport)
        }
        note.add("videoMap", plays(id, StubServer.text(note, "videoSource")));
        return note;
    }

    /**
     * A video feed's plays (NoteVO's videoMap, and the answer to addtime): the lowercase MD5 of its video's URL, as
     * the app keys it, to the number of kept addtime records of that feed (each a play to the end); none without a video.
     */
    JsonObject plays(String feedid, String video) {
        JsonObject plays = new JsonObject();
        if (!video.isEmpty()) {
            plays.addProperty(StubServer.md5(video.getBytes(StandardCharsets.UTF_8)), records(PLAY, "fitnoteid", feedid).size());
        }
        return plays;
    }

    /**
     * A feed's topics as NoteVO's labelMap: "#name#", as the editor writes a picked topic into the text, to
     * the topic's id; the names come from the topic picker's data file (its kinds' childList).
     */
    private JsonObject labels(String labelids) {
        JsonObject labels = new JsonObject();
        File file = new File(server.dataDir, "ws/fit/v53/square/labelselectlist.json");
        JsonElement kinds = file.isFile() ? StubServer.read(file) : new JsonArray();
        kinds = kinds.isJsonObject() && kinds.getAsJsonObject().has("data") ? kinds.getAsJsonObject().get("data") : kinds;
        for (JsonElement kind : kinds.isJsonArray() ? kinds.getAsJsonArray() : new JsonArray()) {
            JsonElement topics = kind.getAsJsonObject().get("childList");
            for (JsonElement topic : topics != null && topics.isJsonArray() ? topics.getAsJsonArray() : new JsonArray()) {
                String id = StubServer.text(topic.getAsJsonObject(), "id");
                if (Arrays.asList(labelids.split(",")).contains(id)) {
                    labels.addProperty("#" + StubServer.text(topic.getAsJsonObject(), "name") + "#", id);
                }
            }
        }
        return labels;
    }

    /** A feed's kept comments (CommentVO), newest first, each with its replies; with a lastid, the older ones after that comment. */
    private JsonArray comments(String noteid, String lastid) {
        JsonArray items = new JsonArray();
        for (JsonObject comment : records(COMMENT, "noteid", noteid)) {
            if (lastid.matches("\\d+") && Long.parseLong(StubServer.text(comment, "id")) >= Long.parseLong(lastid)) {
                continue; // the app asks for the comments after the last one it shows
            }
            JsonObject item = comment(comment);
            JsonArray replies = new JsonArray();
            records(REPLY, "commentid", StubServer.text(comment, "id")).forEach(reply -> replies.add(comment(reply)));
            item.addProperty("comm", replies.size());
            item.add("commentList", replies);
            items.add(item);
        }
        return items;
    }

    /** A kept comment or reply as CommentVO reads it, with its sender's and receiver's names. */
    private JsonObject comment(JsonObject record) {
        JsonObject sender = profile(StubServer.text(record, "userid"));
        JsonObject comment = new JsonObject();
        comment.add("id", record.get("id"));
        comment.add("forumid", record.get("noteid"));
        comment.add("commentid", record.get("commentid"));
        comment.add("content", record.get("content"));
        comment.add("createtime", record.get("createtime"));
        comment.add("flag", record.get("flag"));
        comment.add("senderid", record.get("userid"));
        comment.add("sendernickname", sender.get("nickname"));
        comment.add("senderpic", sender.get("pic"));
        comment.add("senderSex", sender.get("sex"));
        comment.add("receiveid", record.get("receiveid"));
        comment.add("receivename", profile(StubServer.text(record, "receiveid")).get("nickname"));
        return comment;
    }

    /** Who praised a feed (PraiseUserVO), newest first, each once. */
    private JsonArray praisers(String feedid) {
        JsonArray list = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject praise : records(PRAISE, "feedid", feedid)) {
            if (seen.add(StubServer.text(praise, "userid"))) {
                JsonObject profile = profile(StubServer.text(praise, "userid"));
                JsonObject praiser = new JsonObject();
                praiser.addProperty("feedid", feedid);
                praiser.add("userid", praise.get("userid"));
                praiser.add("name", profile.get("nickname"));
                praiser.add("sex", profile.get("sex"));
                praiser.add("declaration", profile.get("declaration"));
                praiser.add("url", profile.get("pic"));
                list.add(praiser);
            }
        }
        return list;
    }

    /** The fans (or the follows) of a user as DisplayUserVOs, newest first, each with the asker's relation to it. */
    private JsonArray users(boolean fans, String userid, JsonObject asker) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject follow : records(FOLLOW, fans ? "followid" : "userid", userid)) {
            ids.add(StubServer.text(follow, fans ? "userid" : "followid"));
        }
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject profile = profile(id);
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.add("nickname", profile.get("nickname"));
            user.add("sex", profile.get("sex"));
            user.add("city", profile.get("cityname"));
            user.add("logourl", profile.get("pic"));
            user.add("declaration", profile.get("declaration"));
            user.addProperty("relation", relation(asker == null ? "" : StubServer.text(asker, "userid"), id));
            list.add(user);
        }
        return list;
    }

    /** The users one follows (kept addfollow records {userid, followid}; removefollow deletes them). */
    private Set<String> followed(String userid) {
        Set<String> ids = new LinkedHashSet<>();
        records(FOLLOW, "userid", userid).forEach(follow -> ids.add(StubServer.text(follow, "followid")));
        return ids;
    }

    /** A recommended users' list of a data file (USER_LISTS), each user with the asker's relation to it, as the fans list gives it. */
    JsonObject related(String path, JsonObject answer, JsonObject params, HttpExchange exchange) {
        JsonObject asker = reads.account(params, exchange);
        if (asker == null || !USER_LISTS.contains(path) || !answer.get("data").isJsonArray()) {
            return answer;
        }
        answer = answer.deepCopy();
        for (JsonElement e : answer.getAsJsonArray("data")) {
            JsonObject user = e.getAsJsonObject();
            user.addProperty("relation", relation(StubServer.text(asker, "userid"), StubServer.text(user, user.has("userId") ? "userId" : "userid")));
        }
        return answer;
    }

    /** DisplayUserVO's relation: 0 none, 1 the other follows me (a fan), 2 I follow the other, 3 both. */
    int relation(String me, String other) {
        return (followed(me).contains(other) ? 2 : 0) + (followed(other).contains(me) ? 1 : 0);
    }

    /** The user's partner (the sign-in answer's and the author page's partnerid): the other user of the last kept pair answer the user is in, while it agrees; "" after a release_partner, or none. */
    String partner(String userid) {
        String partner = "";
        for (JsonElement e : server.collection(CONFIRM)) {
            JsonObject answer = e.getAsJsonObject();
            String action = StubServer.text(answer, "action");
            boolean asked = StubServer.text(answer, "partnerid").equals(userid);
            if (!userid.isEmpty() && (asked || StubServer.text(answer, "userid").equals(userid)) && action.matches("agree_partner|release_partner")) {
                partner = action.equals("release_partner") ? "" : StubServer.text(answer, asked ? "userid" : "partnerid");
            }
        }
        return partner;
    }

    /** The kept records of one write whose field holds the value, newest first. */
    private List<JsonObject> records(String write, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.collection(write)) {
            if (!value.isEmpty() && StubServer.text(e.getAsJsonObject(), field).equals(value)) {
                found.add(0, e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The profile of the kept account with this user id (an empty one for an account not held). */
    private JsonObject profile(String userid) {
        JsonObject account = server.accountOf(userid);
        return account == null ? new JsonObject() : StubServer.profile(account);
    }

    /** The unread counts (MessageCountVO) of the user's message lists: what came since each list was last read. */
    private JsonObject unread(String userid) {
        int[] counts = new int[6];
        for (Message message : messages(userid)) {
            counts[message.type] += message.id > readUpTo(userid, message.type) ? 1 : 0;
        }
        JsonObject count = new JsonObject();
        count.addProperty("comment", counts[2]);
        count.addProperty("followMsg", counts[3]);
        count.addProperty("letterMsg", counts[4]);
        count.addProperty("like", counts[5]);
        return count;
    }

    /**
     * The unread messages of one list (the app keeps what it was handed, so each is handed once, and the
     * list's unread count is cleared): comments and praises as a list, fans and the system list as
     * {SystemMessageDto, BulletinMessageDtoList} (the stand-in keeps no system messages).
     */
    private JsonElement messageList(String userid, String type, HttpExchange exchange) {
        JsonArray list = new JsonArray();
        long upTo = type.matches("[2-5]") ? readUpTo(userid, Integer.parseInt(type)) : 0;
        for (Message message : messages(userid)) {
            if (String.valueOf(message.type).equals(type) && message.id > upTo) {
                JsonElement feedPic = null;
                for (JsonObject feed : feedRecords()) {
                    JsonElement pics = StubServer.text(feed, "id").equals(StubServer.text(message.body, "noteId"))
                            ? server.pictures(feed, exchange).getAsJsonObject().get("thumbnail") : null;
                    feedPic = pics != null && pics.getAsJsonArray().size() > 0 ? pics.getAsJsonArray().get(0) : feedPic;
                }
                message.body.add("feedPic", feedPic);
                list.add(message.body);
                upTo = message.id;
            }
        }
        if (type.matches("[2-5]")) {
            JsonObject mark = null;
            for (JsonElement e : server.collection(READ)) {
                JsonObject m = e.getAsJsonObject();
                mark = StubServer.text(m, "userid").equals(userid) && StubServer.text(m, "type").equals(type) ? m : mark;
            }
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("userid", userid);
                mark.addProperty("type", type);
                server.collection(READ).add(mark);
            }
            mark.addProperty("upto", upTo);
            server.save(READ);
        }
        if (type.equals("1") || type.equals("3")) {
            JsonObject lists = new JsonObject();
            lists.add("SystemMessageDto", list);
            lists.add("BulletinMessageDtoList", new JsonArray());
            return lists;
        }
        return list;
    }

    /** The id of the last message of that list the user was handed (0: none). */
    private long readUpTo(String userid, int type) {
        long upTo = 0;
        for (JsonElement e : server.collection(READ)) {
            JsonObject mark = e.getAsJsonObject();
            if (StubServer.text(mark, "userid").equals(userid) && StubServer.text(mark, "type").equals(String.valueOf(type))) {
                upTo = mark.get("upto").getAsLong();
            }
        }
        return upTo;
    }

    /** A message in one of the message centre's lists: 2 comments, 3 fans, 4 private letters, 5 praises. */
    private static final class Message {
        final int type;
        final long id;
        final JsonObject body;

        Message(int type, JsonObject record, JsonObject body) {
            this.type = type;
            this.id = Long.parseLong(StubServer.text(record, "id"));
            this.body = body;
        }
    }

    /**
     * The messages addressed to a user, oldest first: the praises of (5) and comments on (2) the user's
     * feeds, the replies to the user's comments (2), new fans (3) and private letters (4), in the fields
     * MessageCenterModel parses, with the user's relation to the sender as the fans list gives it; none of the user's own doing.
     */
    private List<Message> messages(String userid) {
        List<Message> messages = new ArrayList<>();
        for (JsonObject feed : feedRecords()) {
            if (StubServer.text(feed, "userid").equals(userid)) {
                records(PRAISE, "feedid", StubServer.text(feed, "id")).forEach(r -> messages.add(message(5, r, "您收到一个加油哦")));
                records(COMMENT, "noteid", StubServer.text(feed, "id")).forEach(r -> messages.add(message(2, r, "评论了您的帖子")));
            }
        }
        records(REPLY, "receiveid", userid).forEach(r -> messages.add(message(2, r, "回复了您的评论")));
        records(FOLLOW, "followid", userid).forEach(r -> messages.add(message(3, r, "新粉丝")));
        for (JsonObject letter : records(LETTER, "targetuserid", userid)) {
            JsonObject sender = profile(StubServer.text(letter, "userid"));
            JsonObject message = new JsonObject();
            message.addProperty("msgType", 30);
            message.add("senderid", letter.get("userid"));
            message.add("sendername", sender.get("nickname"));
            message.add("senderpic", sender.get("pic"));
            message.add("sendersex", sender.get("sex"));
            message.add("content", letter.get("content"));
            message.add("isface", letter.get("isface"));
            message.add("date", letter.get("createtime"));
            messages.add(new Message(4, letter, message));
        }
        messages.removeIf(m -> StubServer.text(m.body, m.type == 4 ? "senderid" : "senderUserId").equals(userid));
        messages.forEach(m -> m.body.addProperty("relation", relation(userid, StubServer.text(m.body, m.type == 4 ? "senderid" : "senderUserId"))));
        messages.sort((a, b) -> Long.compare(a.id, b.id));
        return messages;
    }

    /** A praise, comment, reply or follow as its receiver's message (msgType 20, whose title tells a praise from a comment; 12 a new fan). */
    private Message message(int type, JsonObject record, String title) {
        JsonObject sender = profile(StubServer.text(record, "userid"));
        JsonObject message = new JsonObject();
        message.addProperty("msgType", type == 3 ? 12 : 20);
        message.addProperty("msgTitle", title);
        message.addProperty("msgContent", type == 3 ? "关注了您" : StubServer.text(record, "content"));
        message.add("msgTime", record.get("createtime"));
        message.add("senderUserId", record.get("userid"));
        message.add("senderNickname", sender.get("nickname"));
        message.add("senderSex", sender.get("sex"));
        message.add("senderLogo", sender.get("pic"));
        message.add("senderPic", sender.get("pic"));
        message.add("noteId", record.has("noteid") ? record.get("noteid") : record.get("feedid"));
        message.add("noteItemId", type == 2 ? record.get("id") : null);
        return new Message(type, record, message);
    }
}
