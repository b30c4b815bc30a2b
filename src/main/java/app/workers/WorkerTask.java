package app.workers;

/** A unit of work run by a worker. */
public interface WorkerTask extends Runnable {
}
