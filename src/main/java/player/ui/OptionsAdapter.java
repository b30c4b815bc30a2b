/*
 * Backs a RecyclerView list whose layout, holder class and the meaning of its untyped fields all
 * depend on viewType. In modes 0 and 1, and any other value, items is a String[] of labels, values
 * is a float[] matched by position, and host is the object that owns the dialog. Each row bound in
 * those modes gets an OptionClickListener of type 0, 2 or 4 that applies values[position]. Mode 2,
 * built by the activity constructor, uses items as the PersonalizationActivity for resources and
 * values as a list of CategoryFilterItem whose selected flags drive both styling and
 * getSelectedItems.
 */
package player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryFilterItem;
import app.playback.PlaybackFragment;
import app.playback.SubtitleViewHolder;
import app.settings.SettingsViewHolder;
import app.settings.SpeedSettingsPopup;
import app.ixdatra.adapter.CategoryViewHolder;
import app.view.ViewInflater;

import com.telterel.core.ui.activity.PersonalizationActivity;

import java.util.ArrayList;

import one.drama.shorts.R;

public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    /**
     * onCreateViewHolder and OptionClickListener cast this to the mode's owner
     * (TrackSelectionDialogFragment, PlaybackFragment or SpeedSettingsPopup), so it must refer to
     * that object by the time rows are created or clicked. The constructors store a FrameLayout or
     * nothing.
     */
    public Object host;
    public final Object items;
    /**
     * Compared against the bound position to mark one row. Nothing in this class changes it after
     * construction.
     */
    public int selectedPosition;
    public Object values;

    public OptionsAdapter(FrameLayout frameLayout, String[] strArr, float[] fArr, int i) {
        super();
        this.viewType = i;
        this.host = frameLayout;
        this.items = strArr;
        this.values = fArr;
    }
    /**
     * Walks values as the category list and returns the entries flagged selected, in list order. A
     * null list gives an empty result, so this only fits mode 2.
     */
    public ArrayList getSelectedItems() {
        ArrayList result = new ArrayList();
        ArrayList<CategoryFilterItem> items = (ArrayList) this.values;
        if (items != null) {
            for (CategoryFilterItem item : items) {
                if (item.selected) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((String[]) this.items).length;
            case 1:
                return ((String[]) this.items).length;
            case 2:
                // The activity constructor leaves values null, so the count is 0 until a list is
                // assigned.
                ArrayList list = (ArrayList) this.values;
                return list == null ? 0 : list.size();
            default:
                return ((String[]) this.items).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                String[] strArr = (String[]) this.items;
                // Only the label is guarded here; a position past the labels still gets selection
                // state and a listener.
                if (i < strArr.length) {
                    optionViewHolder.title.setText(strArr[i]);
                }
                if (i == this.selectedPosition) {
                    optionViewHolder.itemView.setSelected(true);
                    optionViewHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    optionViewHolder.itemView.setSelected(false);
                    // INVISIBLE rather than GONE keeps the icon's space, so labels stay aligned
                    // between checked and unchecked rows.
                    optionViewHolder.checkIcon.setVisibility(View.INVISIBLE);
                }
                optionViewHolder.itemView.setOnClickListener(new OptionClickListener(this, i, 0));
                return;
            case 1:
                SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) holder;
                String[] strArr2 = (String[]) this.items;
                if (i < strArr2.length) {
                    subtitleViewHolder.title.setText(strArr2[i]);
                }
                if (i == this.selectedPosition) {
                    subtitleViewHolder.itemView.setSelected(true);
                    subtitleViewHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    subtitleViewHolder.itemView.setSelected(false);
                    subtitleViewHolder.checkIcon.setVisibility(View.INVISIBLE);
                }
                // Mode 1 maps to listener type 2, the PlaybackFragment branch. Mode 0 uses type 0
                // and the default uses type 4.
                subtitleViewHolder.itemView.setOnClickListener(new OptionClickListener(this, i, 2));
                return;
            case 2:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                PersonalizationActivity personalizationActivity = (PersonalizationActivity) this.items;
                // No click listener is attached in this mode; the CategoryViewHolder receives the
                // adapter itself in onCreateViewHolder.
                CategoryFilterItem categoryFilterItem = (CategoryFilterItem) ((ArrayList) this.values).get(i);
                if (categoryFilterItem.selected) {
                    categoryViewHolder.label.setBackground(personalizationActivity.getDrawable(R.drawable.bg_border_radius_28_h));
                    categoryViewHolder.label.setTextColor(personalizationActivity.getColor(R.color.primary_color));
                } else {
                    categoryViewHolder.label.setBackground(personalizationActivity.getDrawable(R.drawable.bg_border_radius_28));
                    categoryViewHolder.label.setTextColor(personalizationActivity.getColor(R.color.text_common_color_first));
                }
                categoryViewHolder.label.setText(categoryFilterItem.getDisplayName(personalizationActivity));
                return;
            default:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
                String[] strArr3 = (String[]) this.items;
                if (i < strArr3.length) {
                    settingsViewHolder.title.setText(strArr3[i]);
                }
                if (i == this.selectedPosition) {
                    settingsViewHolder.itemView.setSelected(true);
                    settingsViewHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    settingsViewHolder.itemView.setSelected(false);
                    settingsViewHolder.checkIcon.setVisibility(View.INVISIBLE);
                }
                settingsViewHolder.itemView.setOnClickListener(new OptionClickListener(this, i, 4));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Modes 0 and 1 inflate the same row layout and differ only in holder class and in
                // which host supplies the Context.
                return new OptionViewHolder(LayoutInflater.from(((TrackSelectionDialogFragment) this.host).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
            case 1:
                return new SubtitleViewHolder(LayoutInflater.from(((PlaybackFragment) this.host).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
            case 2:
                return new CategoryViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.item_personalization_category, viewGroup, false));
            default:
                return new SettingsViewHolder(LayoutInflater.from(((SpeedSettingsPopup) this.host).getContext()).inflate(R.layout.bm_exo_styled_sub_settings_list_item, viewGroup, false));
        }
    }
    /**
     * Mode 2 setup: host and values stay null, so values must be filled before items are counted
     * or bound.
     */
    public OptionsAdapter(PersonalizationActivity personalizationActivity) {
        super();
        this.viewType = 2;
        this.selectedPosition = 0;
        this.items = personalizationActivity;
    }
}
