package futures;

public interface ResultListener {
    Object launch(RequestConfig cfg);
}
