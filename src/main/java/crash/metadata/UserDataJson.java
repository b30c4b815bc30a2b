package crash.metadata;

import org.json.JSONObject;

// The JSON of the user data written with a crash session.
public class UserDataJson extends JSONObject {
}
