package j.drama.play.jowosdk.entity.response;

// What a successful init returns: the user id the server knows this user by.
public class InitResponse {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
