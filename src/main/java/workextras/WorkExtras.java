package workextras;

import android.net.Network;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * What a work run is started with: the triggering URIs and authorities, and the network.
 */
public class WorkExtras {
    public List<Uri> triggeredContentUris = Collections.emptyList();
    public List<String> triggeredContentAuthorities = Collections.emptyList();
    public Network network;
}
