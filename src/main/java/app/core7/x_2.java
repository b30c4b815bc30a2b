package app.core7;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;

/**
 * Finds the leaked threads of a native crash: the threads listed in the pthreads file that the
 * routines file does not list.
 */
public final class x_2 {
    private x_2() {
    }

    public static JSONArray D(File pthreadsFile, File routinesFile) {
        JSONArray leaked = new JSONArray();
        HashSet<String> routines = new HashSet<>(readLines(routinesFile));
        for (String thread : readLines(pthreadsFile)) {
            if (!routines.contains(thread)) {
                leaked.put(thread);
            }
        }
        return leaked;
    }

    private static java.util.List<String> readLines(File file) {
        java.util.ArrayList<String> lines = new java.util.ArrayList<>();
        if (file == null || !file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException ignored) {
        }
        return lines;
    }
}
