package workmanager;

import workops.WorkCanceller;

/** Controls the app's background work; cancels work by id. */
public interface WorkController extends WorkCanceller.Target {
}
