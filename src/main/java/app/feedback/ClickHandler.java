/*
 * Handles clicks for unrelated lists and dialogs; mode picks the branch, and target, holder and
 * extra are cast to the types that branch expects. Mode 0 toggles a feedback topic in the
 * adapter's selection map, rebinds that row and notifies the activity. Mode 1 hashes the dialog's
 * text with SHA-1 and MD5 and compares the joined hex to a fixed value. On a match it sets a flag
 * in the framework_config preferences, opens DeveloperActivity and dismisses the dialog. Any other
 * mode parses the text as an int, stores it as FreshInstallVersionCode in the same preferences,
 * refreshes MiscInfoActivity and dismisses. Empty or rejected input in the dialog modes shakes the
 * field and leaves the dialog open.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrazo.activities.DeveloperActivity;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.feedback.model.FeedbackTopicInfo;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.framework.ui.activity.BaseAboutActivity;
import com.welvelix.framework.ui.activity.MiscInfoActivity;

import app.savedstate.DialogHolder;

import logutil.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Objects;

import one.drama.shorts.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value takes the version-code branch.
     */
    public final int mode;
    /**
     * Cast in onClick to FeedbackTopicAdapter for mode 0, OpenDoorDialog for mode 1 and
     * UpdateVersionCodeDialogFragment otherwise; a type that does not match the mode throws
     * ClassCastException on click.
     */
    public final Object target;
    public final Object holder;
    public final Object extra;
    
    public ClickHandler(Object target, Object holder, Object extra, int mode) {
		this.mode = mode;
        this.target = target;
        this.holder = holder;
        this.extra = extra;
	}
    
    @Override
    public final void onClick(View view) {
        switch (mode) {
			case 0:
                FeedbackTopicAdapter topicAdapter = (FeedbackTopicAdapter)target;
                RecyclerView.ViewHolder topicHolder = (FeedbackTopicHolder)holder;
                FeedbackTopicInfo topic = (FeedbackTopicInfo)extra;
                String key = topic.typeKey;
                HashMap<String, FeedbackTopicInfo> selectedTopics = topicAdapter.selectedTopics;
                // -1 is RecyclerView.NO_POSITION, returned when the holder no longer maps to an
                // adapter item; the click is then ignored and nothing is toggled.
                int position = topicHolder.getBindingAdapterPosition();
                if (position == -1) {
                    return;
                } else {
                    // Toggle the topic's selection
                    if (selectedTopics.remove(key) == null) {
                        // remove returns null when the key was absent, so put runs only for
                        // unselected topics, while a selected topic is removed by the check
                        // itself.
                        selectedTopics.put(key, topic);
                    }
                    // Rebinding makes onBindViewHolder read selectedTopics again and update the
                    // row's selected state.
                    topicAdapter.notifyItemChanged(position);
                    // Called after the map is updated, so the activity sees the new selection.
                    AdvancedFeedbackActivity.updateSubmitEnabled(topicAdapter.activity);
					return;
                }
			case 1:
				BaseAboutActivity.OpenDoorDialog openDoorDialog = (BaseAboutActivity.OpenDoorDialog)target;
				MaterialEditText inputEdit = (MaterialEditText)holder;
				DialogHolder dialog = (DialogHolder)extra;
				Editable inputEditText = inputEdit.getText();
				// Fails fast with NullPointerException if the field has no Editable, before
				// toString is reached.
				Objects.requireNonNull(inputEditText);
				String password = inputEditText.toString();
				// Empty input skips hashing and falls through to the shake below.
				if (!TextUtils.isEmpty(password)) {
					// Hex of the SHA-1 digest followed by hex of the MD5 digest
					String hashValue;
					if (password != null) {
						String algorithm = null;
						try {
							// getBytes uses the platform default charset, so the digests of
							// non-ASCII input depend on it.
							byte[] bytes = password.getBytes();
							// algorithm is set before each getInstance call so the catch block can
							// log which digest was missing.
							algorithm = "SHA-1";
							byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(bytes);
							algorithm = "MD5";
							byte[] md5 = MessageDigest.getInstance("MD5").digest(bytes);
							hashValue = BaseAboutActivity.OpenDoorDialog.toHexString(sha1) + BaseAboutActivity.OpenDoorDialog.toHexString(md5);
						} catch (NoSuchAlgorithmException e) {
							BaseAboutActivity.LOG.error("Failed to encode string because of missing algorithm: " + algorithm, null);
							hashValue = null;
						}
					} else {
						hashValue = null;
					}
					// 72 hex digits, the length of a 40-digit SHA-1 hex followed by a 32-digit MD5
					// hex; equals is case-sensitive, so the computed hex must match this exact
					// form.
					String defaultSha1AndMd5Value = "D2145DBF69B4138D5909B1339BE6DEB3CB984DD881E5730A9597D6668436216208411595";
					if (hashValue.equals(defaultSha1AndMd5Value)) {
						// The flag is written before DeveloperActivity
						// opens.
						SharedPreferences preferences = openDoorDialog.getActivity().getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                        // If getSharedPreferences returns null, editor stays null and the flag
                        // write is skipped, but DeveloperActivity still opens.
                        SharedPreferences.Editor editor = null;
                        if (preferences != null) {
                            editor = preferences.edit();
                        }
						if (editor != null) {
							editor.putBoolean("developer_door_opened", true);
							// apply updates the in-memory preferences at once and writes to disk
							// in the background.
							editor.apply();
						}
						// requireActivity throws IllegalStateException if the dialog is detached,
						// and the cast throws if its host is not a BaseAboutActivity.
						FragmentActivity activity = openDoorDialog.getActivity();
						((BaseAboutActivity)openDoorDialog.requireActivity()).getClass();
                        Intent devIntent = new Intent(activity, DeveloperActivity.class);
						openDoorDialog.startActivity(devIntent);
						// Dismissed only on a match; a mismatch keeps the dialog open for another
						// try.
						dialog.dismiss();
						return;
					}
				}
				// Reached for empty input and for a hash that does not match.
				Animation shake = AnimationUtils.loadAnimation(openDoorDialog.getActivity(), R.anim.th_shake);
				inputEdit.startAnimation(shake);
				return;
			default:
				MiscInfoActivity.UpdateVersionCodeDialogFragment fragment = (MiscInfoActivity.UpdateVersionCodeDialogFragment)target;
				MaterialEditText edit = (MaterialEditText)holder;
				DialogHolder updateDialog = (DialogHolder)extra;
				Editable inputE = edit.getText();
				Objects.requireNonNull(inputE);
				String inputS = inputE.toString();
				// Empty text shakes the field and keeps the dialog open.
				if (TextUtils.isEmpty(inputS)) {
					Animation shakeAnim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.th_shake);
					edit.startAnimation(shakeAnim);
				} else {
					LogUtils.debug("version code: ", inputS, MiscInfoActivity.LOG);
					try {
						// parseInt throws NumberFormatException for non-digits or out-of-range
						// text such as "3000000000"; the catch shakes the field and nothing is
						// saved.
						int inputInt = Integer.parseInt(inputS);
						FragmentActivity activity = fragment.getActivity();
						SharedPreferences pref = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = null;
						if (pref != null) {
							editor = pref.edit();
						}
						if (editor != null) {
							// Stored in framework_config, the same preferences file used by mode
							// 1.
							editor.putInt("FreshInstallVersionCode", inputInt);
							editor.apply();
						}
						// populateInfos runs after apply, whose in-memory update means later reads
						// of framework_config already see the new value; the cast throws if the
						// host is not a MiscInfoActivity.
						FragmentActivity activityFrag = fragment.getActivity();
						((MiscInfoActivity)activityFrag).populateInfos();
						// Dismissed only after a successful parse and save.
						updateDialog.dismiss();
					} catch (NumberFormatException nfe) {
						Animation shakeAnim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.th_shake);
						edit.startAnimation(shakeAnim);
					}
				}
		}   
    }
}
