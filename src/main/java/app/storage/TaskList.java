package app.storage;

import java.io.File;

// The directory the crash report tasks keep their files in.
public class TaskList {
    public final Object directory;

    public TaskList(File directory) {
        this.directory = directory;
    }
}
