// Stand-in for the app's own servers (cloud-host, wishcloud, drawstats, api, data-host,
// settings-cdn, apicdn), which can't be had here: a small working replacement. The upload
// endpoints keep what is sent (under its uid and type) and the get endpoints return it; every
// other GET is served from the data files beside it, files/HOST/path.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Reply;
import standin.StandInServer.Request;

final class AppServers {
    private static final String DONE = "{\"code\":200,\"success\":true}";
    private static final String NONE = "{\"code\":404,\"success\":false}";
    private final File files;
    /** Uploads by "type/uid". */
    private final Map<String, String> saved = new ConcurrentHashMap<>();
    /** updateDraw and updateAD reports, in arrival order. */
    final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    AppServers(File files) {
        this.files = files;
    }

    Reply handle(Request req) throws IOException {
        String uid = req.query.get("uid");
        switch (req.host + req.path) {
            case "cloud-host.example/updateEnkaInfo":
            case "cloud-host.example/updateEnkaDetailInfo":
            case "wishcloud.example/updateWishInfo":
            case "wishcloud.example/updateWishSimpleInfo": {
                Map<String, String> form = req.formBody();
                saved.put(form.get("type") + "/" + form.get("uid"), form.get("body"));
                return new Reply(200, DONE);
            }
            case "cloud-host.example/getEnkadetailInfo":
                return new Reply(200, saved.getOrDefault("enkadetail/" + uid, NONE));
            case "wishcloud.example/getWishInfo":
                return new Reply(200, saved.getOrDefault("wish/" + uid, NONE));
            case "drawstats.example/updateDraw":
                reports.add(req.formBody());
                return new Reply(200, DONE);
            case "api.example/updateAD":
                reports.add(req.query);
                return new Reply(200, DONE);
            default:
                break;
        }
        // Paths such as img/avatar/<name>/icon/... arrive percent-encoded.
        File file = new File(files, req.host + java.net.URLDecoder.decode(req.path, java.nio.charset.StandardCharsets.UTF_8));
        if (!req.method.equals("GET") || !file.isFile())
            return new Reply(404, NONE);
        String name = file.getName();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        return new Reply(200, Files.readAllBytes(file.toPath()), type);
    }
}
