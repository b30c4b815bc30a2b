package actions;

import java.io.IOException;

// An action whose run may fail with an I/O error.
public interface ThrowingAction {
    void run() throws IOException;
}
