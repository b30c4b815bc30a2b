package licenseadapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import licensedata.LicenseProduct;
import licensedata.ProductListInfo;
import pricetext.PriceTextHelper;

/**
 * The licence products as selectable price options; the selected one is listInfo.selectedIndex.
 */
public final class PriceOptionAdapter extends RecyclerView.Adapter<PriceOptionAdapter.OptionHolder> {
    /** Hears the user pick an option. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int position, LicenseProduct product);
    }

    public final Context context;
    public final OnOptionSelectedListener listener;
    public ArrayList products;
    public ProductListInfo listInfo;

    public PriceOptionAdapter(Context context, OnOptionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public long getItemId(int position) {
        return ((LicenseProduct) products.get(position)).productId.hashCode();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        LicenseProduct product = (LicenseProduct) products.get(position);
        boolean selected = listInfo != null && listInfo.selectedIndex == position;
        holder.textView.setText(PriceTextHelper.getClaimText(context, product));
        holder.textView.setSelected(selected);
        holder.textView.setBackgroundColor(selected ? 0x33FFC107 : Color.TRANSPARENT);
        holder.textView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            if (listInfo == null) {
                listInfo = new ProductListInfo(current);
            } else {
                listInfo.selectedIndex = current;
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.onOptionSelected(current, (LicenseProduct) products.get(current));
            }
        });
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public OptionHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
