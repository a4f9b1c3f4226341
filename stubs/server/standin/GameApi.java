// Stand-in for the game's account and API servers (webapi.account, api-takumi, api-takumi-record,
// hk4e-api, api-static, bbs-api), which can't be had here. It answers the requests the app sends, in
// the shapes the app parses, from the data file (game.json: accounts with their cookies, tokens,
// roles, gacha records by pool and missions; each role's note, game record and check-in state;
// forums and their posts; the wiki's icon channels). It checks the cookie, login ticket, stoken or
// authkey each request carries and gives the API's error reply when none matches.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer.Reply;
import standin.StandInServer.Request;

final class GameApi {
    private static final Set<String> HOSTS = Set.of("webapi.account.mihoyo.com", "api-takumi.mihoyo.com",
            "hk4e-api.mihoyo.com", "api-static.mihoyo.com", "bbs-api.mihoyo.com", "api-takumi-record.mihoyo.com");
    private final JsonObject data;
    /** "account_id/gid" of each forum check-in made since start. */
    private final Set<String> signedIn = new HashSet<>();
    /** Game UIDs checked in (daily check-in) since start. */
    private final Set<String> signedToday = new HashSet<>();

    GameApi(JsonObject data) {
        this.data = data;
    }

    boolean serves(String host) {
        return HOSTS.contains(host);
    }

    Reply handle(Request req) {
        String route = req.host + req.path;
        switch (route) {
            case "webapi.account.mihoyo.com/Api/login_by_cookie": {
                // The account page's own cookies (after a password login) carry the login ticket.
                JsonObject a = byCookie(req);
                if (a == null) a = byField("login_ticket", req.cookie.get("login_ticket"), req.cookie.get("login_uid"));
                if (a == null) return Reply.json(error("code", -100, "登录信息已失效，请重新登录"));
                JsonObject info = new JsonObject();
                info.addProperty("account_id", a.get("account_id").getAsLong());
                info.add("identity_code", a.get("identity_code"));
                info.add("weblogin_token", a.get("login_ticket"));
                return Reply.json(ok("code", 200, object("account_info", info)));
            }
            case "api-takumi.mihoyo.com/auth/api/getMultiTokenByLoginTicket": {
                JsonObject a = byField("login_ticket", req.query.get("login_ticket"), req.query.get("uid"));
                if (a == null) return Reply.json(error("retcode", -100, "登录失效，请重新登录"));
                // token_types is a bit set: 1 asks for the stoken, 2 for the ltoken.
                int types = Integer.parseInt(req.query.getOrDefault("token_types", "0"));
                JsonArray list = new JsonArray();
                String[] names = {"stoken", "ltoken"};
                for (int bit = 0; bit < names.length; bit++) {
                    if ((types >> bit & 1) == 0) continue;
                    JsonObject token = object("name", new JsonPrimitive(names[bit]));
                    token.add("token", a.get(names[bit]));
                    list.add(token);
                }
                return Reply.json(ok("retcode", 0, object("list", list)));
            }
            case "api-takumi.mihoyo.com/auth/api/getCookieAccountInfoBySToken": {
                JsonObject a = byField("stoken", req.query.get("stoken"), req.query.get("uid"));
                if (a == null) return Reply.json(error("retcode", -100, "登录失效，请重新登录"));
                JsonObject d = object("uid", a.get("account_id"));
                d.add("cookie_token", a.get("cookie_token"));
                return Reply.json(ok("retcode", 0, d));
            }
            case "api-takumi.mihoyo.com/binding/api/genAuthKey": {
                JsonObject a = byCookie(req);
                if (a == null) return Reply.json(error("retcode", -100, "登录失效，请重新登录"));
                if (role(a, req.json().has("game_uid") ? req.json().get("game_uid").getAsString() : "") == null)
                    return Reply.json(error("retcode", -1, "账号未绑定该角色"));
                // Every role of the account gets the same stored authkey, unlike the real
                // endpoint, which generates a key for the role asked for. gachaLog then stamps
                // each record with the game_uid of the account's first role, whichever role was
                // asked for.
                JsonObject d = object("authkey", a.get("authkey"));
                d.addProperty("sign_type", 2);
                d.addProperty("authkey_ver", 1);
                return Reply.json(ok("retcode", 0, d));
            }
            case "api-takumi.mihoyo.com/binding/api/getUserGameRolesByCookie": {
                JsonObject a = byCookie(req);
                if (a == null) return Reply.json(error("retcode", -100, "登录失效，请重新登录"));
                return Reply.json(ok("retcode", 0, object("list", a.getAsJsonArray("roles"))));
            }
            case "api-takumi.mihoyo.com/apihub/wapi/getUserMissionsState": {
                JsonObject a = byCookie(req);
                if (a == null) return Reply.json(error("retcode", -100, "登录失效，请重新登录"));
                return Reply.json(ok("retcode", 0, a.getAsJsonObject("missions")));
            }
            case "hk4e-api.mihoyo.com/event/gacha_info/api/getGachaLog":
                return gachaLog(req);
            case "api-static.mihoyo.com/common/blackboard/ys_obc/v1/home/content/list": {
                String channel = req.query.get("channel_id");
                JsonObject group = object("list", data.getAsJsonObject("channels").has(channel)
                        ? data.getAsJsonObject("channels").get(channel) : new JsonArray());
                group.addProperty("id", channel);
                JsonArray list = new JsonArray();
                list.add(group);
                return Reply.json(ok("retcode", 0, object("list", list)));
            }
            case "bbs-api.mihoyo.com/post/api/getForumPostList":
                return postList(req);
            // Note, game record and daily check-in: the role's entry in "records" (note, index, sign)
            // and the month's "sign_awards"; the account's cookie must own the role.
            case "api-takumi-record.mihoyo.com/game_record/app/genshin/api/dailyNote":
            case "api-takumi-record.mihoyo.com/game_record/app/genshin/api/index": {
                JsonObject r = record(req, req.query.get("role_id"));
                if (r == null) return Reply.json(error("retcode", 10102, "数据未公开"));
                String part = req.path.endsWith("dailyNote") ? "note" : "index";
                if (!r.has(part)) return Reply.json(error("retcode", 10102, "数据未公开"));
                return Reply.json(ok("retcode", 0, r.get(part)));
            }
            case "api-takumi.mihoyo.com/event/bbs_sign_reward/home":
                return Reply.json(ok("retcode", 0, object("awards", data.get("sign_awards"))));
            case "api-takumi.mihoyo.com/event/bbs_sign_reward/info":
            case "api-takumi.mihoyo.com/event/bbs_sign_reward/sign": {
                String uid = req.path.endsWith("sign") ? req.json().has("uid") ? req.json().get("uid").getAsString() : ""
                        : req.query.get("uid");
                JsonObject r = record(req, uid);
                if (r == null) return Reply.json(error("retcode", -100, "尚未登录"));
                JsonObject sign = r.getAsJsonObject("sign");
                boolean signed = sign.get("is_sign").getAsBoolean() || signedToday.contains(uid);
                if (req.path.endsWith("sign")) {
                    if (signed) return Reply.json(error("retcode", -5003, "旅行者,你已经签到过了"));
                    // signedToday is cleared only when the server restarts. After one check-in,
                    // every later sign request for this uid gets -5003, and info reports one extra
                    // day. The game's check-in, unlike this, opens again each new day.
                    signedToday.add(uid);
                    return Reply.json(ok("retcode", 0, object("code", new JsonPrimitive("ok"))));
                }
                JsonObject info = object("is_sign", new JsonPrimitive(signed));
                info.addProperty("total_sign_day", sign.get("total_sign_day").getAsInt() + (signedToday.contains(uid) ? 1 : 0));
                return Reply.json(ok("retcode", 0, info));
            }
            default:
                break;
        }
        if (!route.startsWith("bbs-api.mihoyo.com/")) return new Reply(404, "{\"retcode\":-1,\"message\":\"not found\"}");
        // The forum's own requests: each needs the account's cookie.
        JsonObject a = byCookie(req);
        if (a == null) return Reply.json(error("retcode", -100, "登录失效，请重新登录"));
        switch (req.path) {
            case "/apihub/app/api/signIn":
                // The forum check-in key (account id plus the gids from the JSON body) likewise
                // stays taken until restart. The real forum check-in, by contrast, can be done
                // again the next day.
                if (!signedIn.add(a.get("account_id").getAsString() + "/" + req.json().get("gids")))
                    return Reply.json(error("retcode", 1008, "今天已经签到过了"));
                return Reply.json(ok("retcode", 0, new JsonObject()));
            case "/post/api/getPostFull": {
                JsonObject post = post(req.query.get("post_id"));
                if (post == null) return Reply.json(error("retcode", -1, "帖子不存在"));
                return Reply.json(ok("retcode", 0, object("post", object("post", post))));
            }
            case "/apihub/sapi/upvotePost":
                if (post(req.json().has("post_id") ? req.json().get("post_id").getAsString() : "") == null)
                    return Reply.json(error("retcode", -1, "帖子不存在"));
                return Reply.json(ok("retcode", 0, JsonNull.INSTANCE));
            case "/apihub/api/getShareConf":
                if (post(req.query.get("entity_id")) == null) return Reply.json(error("retcode", -1, "帖子不存在"));
                return Reply.json(ok("retcode", 0, new JsonObject()));
            default:
                return new Reply(404, "{\"retcode\":-1,\"message\":\"not found\"}");
        }
    }

    /** The role's entry in "records" when the request's cookie belongs to an account that owns the role. */
    private JsonObject record(Request req, String roleId) {
        JsonObject a = byCookie(req);
        if (a == null || roleId == null || role(a, roleId) == null || !data.getAsJsonObject("records").has(roleId)) return null;
        return data.getAsJsonObject("records").getAsJsonObject(roleId);
    }

    /** A page of one pool's records, newest first, after end_id. */
    private Reply gachaLog(Request req) {
        JsonObject a = byField("authkey", req.query.get("authkey"), null);
        if (a == null) return Reply.json(error("retcode", -100, "authkey error"));
        String pool = req.query.getOrDefault("gacha_type", "");
        JsonObject pools = a.getAsJsonObject("gacha");
        List<JsonObject> records = new ArrayList<>();
        if (pools.has(pool)) pools.getAsJsonArray(pool).forEach(r -> records.add(r.getAsJsonObject().deepCopy()));
        records.sort((x, y) -> id(y).compareTo(id(x)));
        BigInteger endId = new BigInteger(req.query.getOrDefault("end_id", "0"));
        int size = Integer.parseInt(req.query.getOrDefault("size", "20"));
        String uid = a.getAsJsonArray("roles").get(0).getAsJsonObject().get("game_uid").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject r : records) {
            if (list.size() == size) break;
            if (endId.signum() != 0 && id(r).compareTo(endId) >= 0) continue;
            if (!r.has("gacha_type")) r.addProperty("gacha_type", pool);
            r.addProperty("uid", uid);
            r.addProperty("count", "1");
            r.addProperty("lang", "zh-cn");
            list.add(r);
        }
        JsonObject d = object("list", list);
        d.addProperty("page", req.query.getOrDefault("page", "1"));
        d.addProperty("size", String.valueOf(size));
        d.addProperty("region", req.query.getOrDefault("region", ""));
        return Reply.json(ok("retcode", 0, d));
    }

    private Reply postList(Request req) {
        JsonObject forums = data.getAsJsonObject("forums");
        String forum = req.query.getOrDefault("forum_id", "");
        int size = Integer.parseInt(req.query.getOrDefault("page_size", "20"));
        JsonArray list = new JsonArray();
        if (forums.has(forum)) {
            for (JsonElement p : forums.getAsJsonArray(forum)) {
                if (list.size() == size) break;
                list.add(object("post", p));
            }
        }
        JsonObject d = object("list", list);
        d.addProperty("is_last", !forums.has(forum) || list.size() == forums.getAsJsonArray(forum).size());
        return Reply.json(ok("retcode", 0, d));
    }

    private static BigInteger id(JsonObject record) {
        return new BigInteger(record.get("id").getAsString());
    }

    /** The account whose id and one of whose tokens (cookie_token or stoken) the cookie carries. */
    private JsonObject byCookie(Request req) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            String id = a.get("account_id").getAsString();
            boolean idMatches = id.equals(req.cookie.get("account_id")) || id.equals(req.cookie.get("ltuid"))
                    || id.equals(req.cookie.get("stuid"));
            boolean tokenMatches = a.get("cookie_token").getAsString().equals(req.cookie.get("cookie_token"))
                    || a.get("stoken").getAsString().equals(req.cookie.get("stoken"));
            if (idMatches && tokenMatches) return a;
        }
        return null;
    }

    /** The account whose field holds value (and whose id is uid, when given). */
    private JsonObject byField(String field, String value, String uid) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get(field).getAsString().equals(value) && (uid == null || a.get("account_id").getAsString().equals(uid)))
                return a;
        }
        return null;
    }

    private static JsonObject role(JsonObject account, String gameUid) {
        for (JsonElement r : account.getAsJsonArray("roles"))
            if (r.getAsJsonObject().get("game_uid").getAsString().equals(gameUid)) return r.getAsJsonObject();
        return null;
    }

    private JsonObject post(String postId) {
        for (var forum : data.getAsJsonObject("forums").entrySet())
            for (JsonElement p : forum.getValue().getAsJsonArray())
                if (p.getAsJsonObject().get("post_id").getAsString().equals(postId)) return p.getAsJsonObject();
        return null;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject ok(String codeKey, int code, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty(codeKey, code);
        o.addProperty("message", "OK");
        o.add("data", d);
        return o;
    }

    private static JsonObject error(String codeKey, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty(codeKey, code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }
}
