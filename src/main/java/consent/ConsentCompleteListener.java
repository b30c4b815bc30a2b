package consent;

import ump.UmpCallback;

/** Told when the consent flow is done: the UMP callback of those that act on completion only. */
public interface ConsentCompleteListener extends UmpCallback {
    @Override
    default void onUmpRequestComplete() {
    }
}
