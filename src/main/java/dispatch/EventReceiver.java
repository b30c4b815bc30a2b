package dispatch;

public interface EventReceiver {
    void receive(Object primary, Object secondary, Object data);
}
