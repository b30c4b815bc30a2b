/*
 * Creates threads that all carry the same fixed name, with priority picking the variant. Only a
 * value of 1 raises the thread to Thread.MAX_PRIORITY. With 0, 2 or any other value the thread
 * keeps the priority it inherits from the thread that creates it.
 */
package app.core2;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int priority;
    public final String name;

    public NamedThreadFactory(String name, int priority) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {

        switch (priority) {
            case 0: {
                Thread thread = new Thread(r, name);
                return thread;
            }
            case 1: {
                Thread thread = new Thread(r, name);
                // This is the only branch that changes the priority, so only this variant is
                // raised above the inherited level.
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            }
            case 2: {
                Thread thread = new Thread(r, name);
                return thread;
            }
            default: {
                Thread thread = new Thread(r, name);
                return thread;
            }

        }
    }
}
