package net;

import java.io.IOException;

/** A step of a network request, run on the request's executor. */
public interface NetTask {
    void run() throws IOException;
}
