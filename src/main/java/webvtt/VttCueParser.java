package webvtt;

import java.util.List;

import cueinfo.CueSettings;

/**
 * Reads the parts of a WebVTT cue: its settings list ("line:10% position:50% size:80% align:start")
 * and its text, whose markup tags are dropped and whose character references are decoded.
 */
public final class VttCueParser {
    private VttCueParser() {
    }

    public static void parseSettings(String settingsList, CueSettings settings) {
        for (String setting : settingsList.trim().split("[ \\t]+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0 || colon == setting.length() - 1) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            try {
                switch (name) {
                    case "line": {
                        int comma = value.indexOf(',');
                        String line = comma == -1 ? value : value.substring(0, comma);
                        if (line.endsWith("%")) {
                            settings.line = percentage(line);
                            settings.lineType = 0;
                        } else {
                            settings.line = Integer.parseInt(line);
                            settings.lineType = 1;
                        }
                        break;
                    }
                    case "position": {
                        int comma = value.indexOf(',');
                        settings.position = percentage(comma == -1 ? value : value.substring(0, comma));
                        break;
                    }
                    case "size":
                        settings.size = percentage(value);
                        break;
                    case "align":
                        settings.textAlignment = alignment(value);
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                // A malformed setting is skipped; the others still apply.
            }
        }
    }

    /** The cue text without its markup: tags are removed and &lt; &gt; &amp; &nbsp; decoded. */
    public static CharSequence parseText(String id, String markup, List<?> styles) {
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            if (c == '<') {
                int end = markup.indexOf('>', i + 1);
                i = end == -1 ? markup.length() : end + 1;
            } else if (c == '&') {
                int end = markup.indexOf(';', i + 1);
                int space = markup.indexOf(' ', i + 1);
                if (end == -1 || (space != -1 && space < end)) {
                    text.append(c);
                    i++;
                    continue;
                }
                String entity = markup.substring(i + 1, end);
                switch (entity) {
                    case "lt":
                        text.append('<');
                        break;
                    case "gt":
                        text.append('>');
                        break;
                    case "amp":
                        text.append('&');
                        break;
                    case "nbsp":
                        text.append(' ');
                        break;
                    default:
                        text.append('&').append(entity).append(';');
                        break;
                }
                i = end + 1;
            } else {
                text.append(c);
                i++;
            }
        }
        return text.toString();
    }

    private static float percentage(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    // start 1, center 2, end 3, left 4, right 5 (as the cue builders number them)
    private static int alignment(String value) {
        switch (value) {
            case "start":
                return 1;
            case "center":
            case "middle":
                return 2;
            case "end":
                return 3;
            case "left":
                return 4;
            case "right":
                return 5;
            default:
                return 2;
        }
    }
}
