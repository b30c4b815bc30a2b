package app.params;

import java.util.HashMap;

/** The parameters of a tracked event. */
public class PermissionLogger extends HashMap<String, Object> {
}
