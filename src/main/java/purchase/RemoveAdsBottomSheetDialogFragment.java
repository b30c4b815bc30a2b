package purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrazo.activities.PurchaseLicenseActivity;

/**
 * Offers removing ads: the button opens the purchase screen (scene "RemoveAdsBottomSheet", with
 * the event parameters it was given). Closing the sheet closes the dialog activity hosting it.
 */
public class RemoveAdsBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public void showDialog(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(inflater.getContext());
        title.setText("Remove ads");
        title.setTextSize(20);
        root.addView(title);

        Button upgrade = new Button(inflater.getContext());
        upgrade.setText("Upgrade");
        upgrade.setOnClickListener(v -> openPurchase());
        root.addView(upgrade);
        return root;
    }

    private void openPurchase() {
        Intent intent = new Intent(requireActivity(), PurchaseLicenseActivity.class);
        intent.putExtra("purchase_scene", "RemoveAdsBottomSheet");
        Bundle arguments = getArguments();
        Bundle eventParams = arguments != null ? arguments.getBundle("purchase_event_parameters") : null;
        if (eventParams != null && !eventParams.isEmpty()) {
            intent.putExtra("purchase_event_parameters", eventParams);
        }
        startActivity(intent);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
