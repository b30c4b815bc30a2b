package webvtt;

import java.util.List;

/** Parses WebVTT cue settings and cue text. */
public final class CueParser {
    private CueParser() {
    }

    /** Reads "line:", "position:", "size:" and "align:" settings, separated by blanks. */
    public static void parseSettings(String settings, CueInfoBuilder info) {
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            try {
                switch (name) {
                    case "line": {
                        String v = value.split(",")[0];
                        info.lineIsPercentage = v.endsWith("%");
                        info.line = Float.parseFloat(info.lineIsPercentage ? v.substring(0, v.length() - 1) : v)
                                / (info.lineIsPercentage ? 100f : 1f);
                        break;
                    }
                    case "position": {
                        String v = value.split(",")[0];
                        info.position = Float.parseFloat(v.replace("%", "")) / 100f;
                        break;
                    }
                    case "size":
                        info.size = Float.parseFloat(value.replace("%", "")) / 100f;
                        break;
                    case "align":
                        info.align = value;
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException ignored) {
                // A malformed setting is skipped.
            }
        }
    }

    /** The cue's text with its tags removed and its character references resolved. */
    public static CharSequence parseText(String id, String markup, List<?> styles) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            if (c == '<') {
                int end = markup.indexOf('>', i);
                i = end < 0 ? markup.length() : end + 1;
            } else if (c == '&') {
                int end = markup.indexOf(';', i);
                String entity = end < 0 ? "" : markup.substring(i + 1, end);
                switch (entity) {
                    case "lt": out.append('<'); break;
                    case "gt": out.append('>'); break;
                    case "amp": out.append('&'); break;
                    case "nbsp": out.append(' '); break;
                    default: out.append('&'); end = i; break;
                }
                i = end + 1;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }
}
