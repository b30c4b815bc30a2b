/*
 * Handles clicks on two views, chosen by index. Index 0 calls enterImmersive on the wrapper
 * fragment, and any other index calls exitImmersive. After either call, it posts a
 * "fragment_result" whose event_type is enter_immersive or exit_immersive to the parent fragment
 * manager, so the host can react to the mode change.
 */
package app.drama.ui;

import android.os.Bundle;
import android.view.View;

public final class ImmersiveClickListener implements View.OnClickListener {

    public final int index;
    public final DetailPageListener owner;

    public ImmersiveClickListener(DetailPageListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                owner.fragment.enterImmersive();

                Bundle paramsImmersive = new Bundle();
                paramsImmersive.putString("event_type", "enter_immersive");
                owner.fragment.getParentFragmentManager().setFragmentResult("fragment_result", paramsImmersive);
                break;
            default:
                owner.fragment.exitImmersive();
                Bundle paramsExitImmersive = new Bundle();
                paramsExitImmersive.putString("event_type", "exit_immersive");
                owner.fragment.getParentFragmentManager().setFragmentResult("fragment_result", paramsExitImmersive);
                break;

        }
    }
}
