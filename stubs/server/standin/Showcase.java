// Stand-in for the player-showcase server (enka.network /u/{uid}/__data.json), which can't be had
// here: it answers each uid from the data file (enka.json: uid -> playerInfo, avatarInfoList and
// ttl), and "Too Many Requests" when the same uid is asked again within its ttl seconds.
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer.Reply;
import standin.StandInServer.Request;

final class Showcase {
    private final JsonObject players;
    /** When each uid was last answered, in ms. */
    private final Map<String, Long> served = new ConcurrentHashMap<>();
    /** Showcase requests received. */
    final AtomicInteger requests = new AtomicInteger();

    Showcase(JsonObject players) {
        this.players = players;
    }

    Reply handle(Request req) {
        requests.incrementAndGet();
        String[] parts = req.path.split("/");
        // /u/{uid}/__data.json
        if (parts.length == 4 && parts[1].equals("u") && parts[3].equals("__data.json") && players.has(parts[2])) {
            JsonObject player = players.getAsJsonObject(parts[2]).deepCopy();
            long now = System.currentTimeMillis();
            Long last = served.get(parts[2]);
            if (last != null && player.has("ttl") && now - last < player.get("ttl").getAsLong() * 1000)
                return new Reply(429, "Too Many Requests".getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain");
            served.put(parts[2], now);
            player.addProperty("uid", parts[2]);
            return Reply.json(player);
        }
        return new Reply(404, "{\"message\":\"Not Found\"}");
    }
}
