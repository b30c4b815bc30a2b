/*
 * Rewrites each incoming group of subtitle cues and hands the result to the SubtitleView inside
 * the owner's playerView. The cues are copied into a new list in the same order, rebuilding only
 * cues that have text and no bitmap; every other cue is passed on as received. If the player view
 * or its subtitle view is missing, the group is dropped without calling setCues.
 */
package app.player.listeners;

import android.text.Layout;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import app.savedstate2.PlayerListener;
import app.subtitle.CueList;
import app.subtitle.TextCue;
import app.subtitle.TextCueBuilder;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleCueListener implements PlayerListener {

    public final PlayerController owner;

    public SubtitleCueListener(PlayerController owner) {
        this.owner = owner;
    }

    @Override
    public void onCues(CueList cueGroup) {
        PlayerView pv = owner.playerView;
        if (pv == null) return;

        SubtitleView subtitleView = pv.getSubtitleView();
        if (subtitleView == null) return;

        // 文本字幕统一改为居中排版、固定位置，并把特殊空白字符替换为普通空格
        List<TextCue> cues = cueGroup.cues;
        // An empty list goes straight to setCues.
        if (!cues.isEmpty()) {
            ArrayList<TextCue> filtered = new ArrayList<TextCue>(cues.size());
            for (TextCue cue : cues) {
                // bitmap 字幕保持原样
                if (cue.bitmap == null && cue.text != null) {
                    CharSequence text = cue.text;
                    TextCueBuilder b = cue.buildUpon();
                    // Each character is replaced one for one, so the length stays the same.
                    // toString drops any styling spans the cue text had.
                    b.text = text.toString()
                            .replace('\u00A0', ' ')
                            .replace('\u2007', ' ')
                            .replace('\u202F', ' ')
                            .replace('\uFEFF', ' ');
                    b.bitmap = null;
                    b.multiRowAlignment = b.textAlignment = Layout.Alignment.ALIGN_CENTER;
                    // Every text cue gets these same placement values, overwriting whatever
                    // position and size the source subtitle gave.
                    b.line = 0.74f;
                    b.lineType = 0;
                    b.lineAnchor = 1;
                    b.position = 0.5f;
                    b.positionAnchor = 1;
                    b.size = 0.9f;
                    // The rebuilt cue goes into the new list; the incoming cue list is left as it
                    // was.
                    cue = b.build();
                }
                filtered.add(cue);
            }
            cues = filtered;
        }

        subtitleView.setCues(cues);
    }
}
