package app.scheduling;

/** A task run when its scheduled time comes. */
public interface ScheduledTask extends Runnable {
}
