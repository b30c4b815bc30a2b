package processor;

import java.nio.ByteBuffer;

/** Processes audio samples on their way to the sink. */
public interface AudioProcessor {
    void queueInput(ByteBuffer input);

    ByteBuffer getOutput();

    boolean isActive();
}
