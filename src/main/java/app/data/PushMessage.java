package app.data;

/** A message pushed to the app: type 1 opens its url, type 2 opens the licence purchase. */
public class PushMessage {
    public int type;
    public Object url;
    public Object title;
    public Object content;
}
