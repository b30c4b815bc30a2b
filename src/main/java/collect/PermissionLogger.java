package collect;

import java.util.HashMap;

/** Permission name to the guide panel shown for it. */
public class PermissionLogger extends HashMap<String, Object> {
}
