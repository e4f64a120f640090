package cn.draritro.tools.msa;

/**
 * The advertising ids that a phone's OAID service hands in. Nothing in this SDK starts that
 * service, so they stay empty until a game fills them.
 */
public class MsaHandler {
    /**
     * Plain static fields, not volatile: a write on one thread may not show at once on another.
     */
    public static String oaid = "";
    public static String vaid = "";
    public static String aaid = "";
}
