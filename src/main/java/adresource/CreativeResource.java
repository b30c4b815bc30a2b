package adresource;

/** A creative's resource (its location) as a view shows it. */
public class CreativeResource {
    public String url;
}
