package support;

import sources.Source;
import tasks.TaskRunner;

/**
 * Reads through four sources, converts with two converters and runs its work on a task runner.
 */
public final class Repository {
    public final Source first;
    public final Source second;
    public final Source third;
    public final Source fourth;
    public final Converter firstConverter;
    public final Converter secondConverter;
    public final TaskRunner taskRunner;

    public Repository(Source first, Source second, Source third, Source fourth,
                      Converter firstConverter, Converter secondConverter, TaskRunner taskRunner) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstConverter = firstConverter;
        this.secondConverter = secondConverter;
        this.taskRunner = taskRunner;
    }
}
