package scheduling;

import java.util.TimerTask;

import com.telrazo.service.ToolbarService;

import recommend.LoadRecommendedTask;

/**
 * Timer step of a service; kind 4 reloads the toolbar service's recommendation.
 */
public final class PeriodicTask extends TimerTask {
    public final Object owner;
    public final int kind;

    public PeriodicTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && owner instanceof ToolbarService) {
            new LoadRecommendedTask((ToolbarService) owner, 0).run();
        }
    }
}
