package loader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import instrument.InstrumentData;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads one saved instrument report (crash or error) back from its file. */
public final class InstrumentDataLoader {
    private InstrumentDataLoader() {}

    /** A file that can't be read or holds no JSON object gives a report without JSON, which is not valid. */
    public static InstrumentData load(File file) {
        JSONObject json;
        try {
            json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            json = null;
        }
        return new InstrumentData(file, json);
    }
}
