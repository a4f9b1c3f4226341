// Stand-in for the player-showcase server (enka.network /u/{uid}/__data.json), which can't be had
// here: it answers each uid from the data file (enka.json: uid -> playerInfo and avatarInfoList).
package standin;

import com.google.gson.JsonObject;

import standin.StandInServer.Reply;
import standin.StandInServer.Request;

final class Showcase {
    private final JsonObject players;

    Showcase(JsonObject players) {
        this.players = players;
    }

    Reply handle(Request req) {
        String[] parts = req.path.split("/");
        // /u/{uid}/__data.json
        if (parts.length == 4 && parts[1].equals("u") && parts[3].equals("__data.json") && players.has(parts[2])) {
            JsonObject player = players.getAsJsonObject(parts[2]).deepCopy();
            player.addProperty("uid", parts[2]);
            return Reply.json(player);
        }
        return new Reply(404, "{\"message\":\"Not Found\"}");
    }
}
