package glue;

import mediaextractor.OutputTrack;
import mediaformat.FormatBuilder;

/** Short helpers shared by the players and builders. */
public final class Shortcuts {
    private Shortcuts() {
    }

    /** Builds the format and hands it to the track output. */
    public static void publishFormat(FormatBuilder builder, OutputTrack trackOutput) {
        trackOutput.format(builder.build());
    }

    /** The message followed by the collected text, e.g. the names of missing properties. */
    public static String joinMessage(String message, StringBuilder sb) {
        return message + sb;
    }
}
