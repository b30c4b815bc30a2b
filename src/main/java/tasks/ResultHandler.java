package tasks;

import widget.LayerBlock;

/**
 * Starts the tap-and-enable guide once its view is in the dialog.
 */
public final class ResultHandler implements Runnable {
    public final LayerBlock view;
    public final int id;

    public ResultHandler(LayerBlock view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public void run() {
        view.playGuide();
    }
}
