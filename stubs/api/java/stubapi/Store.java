// Stand-in for the app's API server: its state, kept in memory and loaded from the seed data file.
package stubapi;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** What the server knows; the seed file's JSON keys are these fields' names. */
public class Store {

    /** The app's newest release: open/get_version. */
    public static class Version {
        public String version;
        public String download;
    }

    public Version version;
    /** Image addresses of the guide pages: open/get_root_page. */
    public List<String> guide_pages = new ArrayList<>();
    /** The language last set with user/set_lang. */
    public String lang = "zh-cn";

    public static Store load(File seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Store.class);
        }
    }
}
