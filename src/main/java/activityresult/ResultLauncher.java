package activityresult;

import app.notification.LayerBlock;

/**
 * Launches a registered request with an input and optional launch options.
 */
public abstract class ResultLauncher {

    /**
     * Starts one request for the given input, passing the options along with it.
     */
    public abstract void launch(Object input, LayerBlock options);
}
