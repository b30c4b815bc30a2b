package tasks;

import com.google.android.gms.measurement.internal.zznf;

import widget.LayerBlock;

/**
 * A posted step, by what it acts on: a guide view (id 19) starts the tap-and-enable guide once it
 * is in the dialog; a measurement connection step (id 0), run after a deferred connection failure,
 * reconnects the measurement client.
 */
public final class ResultHandler implements Runnable {
    public final Object target;
    public final int id;
    /** The key registry a monitor retry step (id 26) holds; null for the other steps. */
    public Object registry;

    public ResultHandler(LayerBlock view, int id) {
        this.target = view;
        this.id = id;
    }

    /** A step that acts on no view or connection: a monitor retry step (id 26) holds its registry. */
    public ResultHandler(int id) {
        this.target = null;
        this.id = id;
    }

    public ResultHandler(DispatchRunnable connectionStep, int id) {
        this.target = connectionStep;
        this.id = id;
    }

    @Override
    public void run() {
        if (target instanceof LayerBlock) {
            ((LayerBlock) target).playGuide();
            return;
        }
        if (id == 0) {
            zznf connection = (zznf) ((DispatchRunnable) target).target;
            connection.c.w0();
        }
    }
}
