/*
 * Formats a track as its kind, then its language and its inline info when present, joined by
 * commas. For example, language "eng" with inline "AAC" gives "AUDIO, eng, AAC". Unknown type
 * codes show as UNKNOWN.
 */
package unnamed;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * One line describing a track: its kind, language and format.
 */
public class TrackInfoText {
    private final IjkTrackInfo info;

    public TrackInfoText(IjkTrackInfo info) {
        this.info = info;
    }

    public String format() {
        String kind;
        switch (info.getTrackType()) {
            case IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO:
                kind = "VIDEO";
                break;
            case IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO:
                kind = "AUDIO";
                break;
            case IjkTrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT:
                kind = "TIMEDTEXT";
                break;
            default:
                kind = "UNKNOWN";
                break;
        }
        StringBuilder sb = new StringBuilder(kind);
        if (info.getLanguage() != null && !info.getLanguage().isEmpty()) sb.append(", ").append(info.getLanguage());
        String inline = info.getInfoInline();
        // Inline info equal to the language is left out, so it is not shown twice. Null or empty
        // parts add nothing.
        if (inline != null && !inline.isEmpty() && !inline.equals(info.getLanguage())) sb.append(", ").append(inline);
        return sb.toString();
    }
}
