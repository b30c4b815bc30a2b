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

    public ResultHandler(LayerBlock view, int id) {
        this.target = view;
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
