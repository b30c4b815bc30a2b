package webvtt;

import java.util.List;

import cueinfo.CueSettings;

/** CueParser for the callers that keep a cue's settings in a CueSettings. */
public final class VttCueParser {
    private VttCueParser() {
    }

    public static void parseSettings(String settingsList, CueSettings settings) {
        CueInfoBuilder info = new CueInfoBuilder();
        CueParser.parseSettings(settingsList, info);
        if (info.line != -Float.MAX_VALUE) {
            settings.line = info.line;
            settings.lineType = info.lineIsPercentage ? 0 : 1;
        }
        if (info.position != -Float.MAX_VALUE) {
            settings.position = info.position;
        }
        settings.size = info.size;
        // start 1, center 2 (the default), end 3, left 4, right 5
        switch (info.align) {
            case "start":
                settings.textAlignment = 1;
                break;
            case "end":
                settings.textAlignment = 3;
                break;
            case "left":
                settings.textAlignment = 4;
                break;
            case "right":
                settings.textAlignment = 5;
                break;
            default:
                settings.textAlignment = 2;
                break;
        }
    }

    public static CharSequence parseText(String id, String markup, List<?> styles) {
        return CueParser.parseText(id, markup, styles);
    }
}
