/*
 * Builds the profile tab as a vertical column of inflated menu rows, each wired to a
 * ProfileMenuClickListener with its own number from 0 to 9, plus a horizontal history strip placed
 * under the History row. onViewCreated builds the rows, creates the history adapter, submits a
 * background CallbackTask through the bound ProfileTabPresenter, and only then sets viewCreated.
 * onActive submits that same task again, but only once viewCreated is true. showHistory fills the
 * strip with up to ten entries or hides it.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ContextListenerN;
import app.callback2.TaskListenerM;
import app.config.ConfigConstants;
import app.dispatch4.MultiTypeAdapter;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.misc.AppConstants;
import app.misc.CallbackTask;
import mvp.BasePresenter;
import app.playback.PresenterBinding;
import app.push.SwitchingCallback;
import app.settings.ChoiceFormatter;

import com.telrazo.presenters.ProfileTabPresenter;

import java.util.ArrayList;
import java.util.Locale;

import one.drama.shorts.R;

@PresenterBinding(ProfileTabPresenter.class)
public class ProfileTabFragment extends BaseMvpFragment<TaskListenerM> implements ContextListenerN {
    public static final AppLogger2 logger = new AppLogger2("ProfileTabFragment");
    public MultiTypeAdapter historyAdapter;
    public RecyclerView historyList;
    /**
     * Set true only at the end of onViewCreated; onActive checks it, so a call before the view is
     * built does nothing.
     */
    public boolean viewCreated = false;

    @Override
    public final void onActive() {
        logger.debug("onActive");
        if (viewCreated) {
            // The presenter's view is read back as a ContextListenerN; when it or its context is
            // null, the task is skipped rather than submitted.
            BasePresenter presenter = (ProfileTabPresenter) presenterDelegate.getPresenter();
            ContextListenerN presenterView = (ContextListenerN) presenter.view;
            if (presenterView != null && presenterView.getContext() != null) {
                Context context = presenterView.getContext();
                CallbackTask task = new CallbackTask(26, presenter, context);
                ThreadPools.backgroundExecutor.execute(task);
            }
        }
    }

    /**
     * Inflates one profile row with no parent, so the LayoutParams later passed to addView decide
     * its size. A null value hides the value text with GONE, so it takes no space; any non-null
     * value is shown.
     */
    public final ViewGroup createMenuItem(int iconRes, int textRes, String value, View.OnClickListener listener) {
        ViewGroup item = (ViewGroup) LayoutInflater.from(requireContext()).inflate(R.layout.item_profile, null);
        ImageView icon = item.findViewById(R.id.iv_icon);
        icon.setImageResource(iconRes);
        TextView tvName = item.findViewById(R.id.tv_name);
        tvName.setText(getString(textRes));
        TextView tvValue = item.findViewById(R.id.tv_value);
        if (value != null) {
            tvValue.setText(value);
            tvValue.setVisibility(View.VISIBLE);
        } else tvValue.setVisibility(View.GONE);
        item.setOnClickListener(listener);
        return item;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_profile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout layoutRoot = view.findViewById(R.id.ll_content);

        // Rows are added in display order; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
        // height.
        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_remove_ads, R.string.ad_free_experience, null, new ProfileMenuClickListener(this, 1)), new LinearLayout.LayoutParams(-1, -2));
        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_history, R.string.history, null, new ProfileMenuClickListener(this, 2)), new LinearLayout.LayoutParams(-1, -2));
        // The history strip goes directly after the History row and starts hidden; showHistory
        // makes it visible only for a non-empty list.
        ViewGroup historyLayout = (ViewGroup) LayoutInflater.from(requireContext()).inflate(R.layout.profile_history_list, null);
        historyList = historyLayout.findViewById(R.id.rv_profile_history);
        historyList.setVisibility(View.GONE);
        historyList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        layoutRoot.addView(historyLayout, new ViewGroup.LayoutParams(-1, -2));

        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_fav, R.string.favorites, null, new ProfileMenuClickListener(this, 3)), new LinearLayout.LayoutParams(-1, -2));
        // Reads the stored dark mode int from the framework_config preferences through the
        // ChoiceFormatter instance's context. It falls back to 3 when the key is absent or the
        // preferences are null, and the formatted choice becomes the row's value.
        SharedPreferences darkModePrefs = ChoiceFormatter.getInstance(requireContext()).context.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_dark_mode, R.string.dark_mode, ChoiceFormatter.formatDarkMode(darkModePrefs != null ? darkModePrefs.getInt("dark_mode", 3) : 3), new ProfileMenuClickListener(this, 4)), new LinearLayout.LayoutParams(-1, -2));

        // The language row reads the same framework_config file from the fragment's own context;
        // an absent key yields null.
        SharedPreferences configPrefs = requireContext().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        String language;
        if (configPrefs == null) {
            language = null;
        } else {
            language = configPrefs.getString("language", null);
        }
        int configValue = ConfigConstants.value;
        String languageName;
        // These three codes get fixed display names instead of a Locale lookup; every other code
        // goes through Locale below.
        if ("zh".equals(language)) {
            languageName = "\u7b80\u4f53\u4e2d\u6587";
        } else if ("zh_TW".equals(language)) {
            languageName = "\u7e41\u9ad4\u4e2d\u6587\uff08\u81fa\u7063\uff09";
        } else if ("zh_HK".equals(language)) {
            languageName = "\u7e41\u9ad4\u4e2d\u6587\uff08\u9999\u6e2f\uff09";
        } else {
            Locale locale;
            if (TextUtils.isEmpty(language)) {
                locale = null;
            } else {
                // Stored codes look like "en" or "pt_BR"
                String country;
                // Only the first two underscore-separated parts are used: pt_BR gives Locale(pt,
                // BR), while en gives Locale(en) with no country.
                if (language.contains("_")) {
                    String[] parts = language.split("_");
                    language = parts[0];
                    country = parts[1];
                } else {
                    country = null;
                }
                if (country != null) {
                    locale = new Locale(language, country);
                } else {
                    locale = new Locale(language);
                }
            }
            // A null or empty stored code means no explicit choice and is shown with the auto
            // string resource.
            if (locale == null) {
                languageName = AppContext.context.getString(R.string.auto);
            } else {
                // The name is rendered in its own language, and a lowercase first character is
                // upper-cased: fr gives français, which becomes Français. Names shorter than two
                // characters are left as they are.
                languageName = locale.getDisplayName(locale);
                if (languageName.length() >= 2 && Character.isLowerCase(languageName.charAt(0))) {
                    languageName = Character.toUpperCase(languageName.charAt(0)) + languageName.substring(1);
                }
            }
        }
        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_language, R.string.language, languageName, new ProfileMenuClickListener(this, 5)), new LinearLayout.LayoutParams(-1, -2));

        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_personalized_settings, R.string.personalized_settings, null, new ProfileMenuClickListener(this, 6)), new LinearLayout.LayoutParams(-1, -2));
        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_telegram, R.string.join_us_on_telegram, null, new ProfileMenuClickListener(this, 7)), new LinearLayout.LayoutParams(-1, -2));
        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_feedback, R.string.contact_us, null, new ProfileMenuClickListener(this, 8)), new LinearLayout.LayoutParams(-1, -2));
        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_rate, R.string.rate, null, new ProfileMenuClickListener(this, 9)), new LinearLayout.LayoutParams(-1, -2));
        // The About row shows a fixed version string as its value.
        layoutRoot.addView(createMenuItem(R.drawable.ic_vector_profile_about, R.string.about, "1.2.41", new ProfileMenuClickListener(this, 0)), new LinearLayout.LayoutParams(-1, -2));

        // historyList and historyAdapter are both assigned before viewCreated is set true.
        historyAdapter = new MultiTypeAdapter(requireContext(), 7);
        historyAdapter.secondaryItems = new SwitchingCallback(this, 2);
        historyList.setAdapter(historyAdapter);
        // First submission of the same background task that onActive repeats later.
        BasePresenter presenter = (ProfileTabPresenter) presenterDelegate.getPresenter();
        ContextListenerN presenterView = (ContextListenerN) presenter.view;
        if (presenterView != null && presenterView.getContext() != null) {
            Context context = presenterView.getContext();
            CallbackTask task = new CallbackTask(26, presenter, context);
            ThreadPools.backgroundExecutor.execute(task);
        }
        viewCreated = true;
        AppConstants.setupRootView(2, view.findViewById(R.id.profile_tab_root_view));
    }

    /**
     * Does nothing once the fragment has no context, and the list must not be null. An empty list
     * hides the strip. Otherwise the adapter gets a view of the first ten entries at most: 25
     * entries show entries 0 to 9, and 3 entries show all 3.
     */
    public final void showHistory(ArrayList seriesList) {
        if (getContext() == null) return;
        if (seriesList.isEmpty()) {
            historyList.setVisibility(View.GONE);
            return;
        }
        historyList.setVisibility(View.VISIBLE);
        historyAdapter.items = seriesList.subList(0, Math.min(10, seriesList.size()));
        historyAdapter.notifyDataSetChanged();
    }
}
