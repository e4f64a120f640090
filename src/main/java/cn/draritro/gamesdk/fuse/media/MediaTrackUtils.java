package cn.draritro.gamesdk.fuse.media;

/**
 * The addresses of the media report server. The defaults are placeholders: a game sets its own
 * server's addresses here before the first report.
 */
public class MediaTrackUtils {
    /**
     * Changing one of these leaves the other two pointing at the default host.
     */
    public static String BASIC_URL_EVENT_REPORT = "https://media.example.com/api/event/report";
    public static String BASIC_URL_REPORT_POLLING = "https://media.example.com/api/report/polling";
    public static String BASIC_URL_CLIENT_REPORT = "https://media.example.com/api/client/report";
}
