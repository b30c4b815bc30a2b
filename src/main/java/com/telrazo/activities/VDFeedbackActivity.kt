/*
 * Activity that collects a feedback message, a contact (email or phone), a feedback type and up to
 * ten image attachments, then hands submission off to listener and handler objects built around
 * it. A shared text watcher re-checks both fields after every edit and turns the submit button on
 * or off. Drafts are saved through the presenter in onStop and restored in onStart, so a saved
 * draft replaces any text that came in the launching intent. Submission shows a non-cancelable
 * progress dialog under a fixed tag, and onFeedbackResult finds that dialog by the same tag to
 * close it. The contact can also be filled from the Google account chooser, whose result comes
 * back through onActivityResult.
 */
package com.telrazo.activities

import actions.AccountClickAction
import actions.BackClickAction
import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.gcssloop.widget.RCRelativeLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.welvelix.common.ui.dialog.DialogHelper
import com.welvelix.common.ui.dialog.ProgressDialogFragment
import com.welvelix.common.ui.view.TitleBar
import com.welvelix.feedback.ui.activity.BaseFeedbackActivity
import com.welvelix.feedback.ui.presenter.BaseFeedbackPresenter
import com.welvelix.feedback.ui.view.FeedbackTypeView
import contract.FeedbackDraftPresenter
import core.FeedbackController
import core.KeyboardVisibilityCallback
import core.SubmitTimeStore
import handlers.AddAttachmentClickHandler
import handlers.AttachmentClickHandler
import handlers.AttachmentRemoveHandler
import handlers.OptionSelectedHandler
import handlers.SubmitClickHandler
import helper.FeedbackHelper
import keyboard.KeyboardLayoutListener
import keyboard.LayoutListenerRemover
import keyboard.ListenerLifecycleCallbacks
import listeners.CheckBoxLongClickListener
import listeners.FeedbackEditorActionListener
import listeners.FeedbackViewClickListener
import log.Logger
import mvp.CreatePresenter
import java.io.File
import java.util.ArrayList

@CreatePresenter(BaseFeedbackPresenter::class)
class VDFeedbackActivity : BaseFeedbackActivity() {

    lateinit var contentEditText: EditText
    lateinit var contactEditText: EditText
    lateinit var contactContainer: View
    lateinit var anonymousCheckBox: CheckBox
    lateinit var feedbackTypeView: FeedbackTypeView
    lateinit var attachmentLayout: LinearLayout
    lateinit var submitButton: Button
    lateinit var imageCountView: TextView
    lateinit var scrollView: ScrollView

    /**
     * Single cap used by the counter text, by the add tile check in showAttachments and by
     * getMaxImageCount.
     */
    private val maxImageCount = 10
    /**
     * One listener and one watcher instance are shared by both the content and contact fields, so
     * an edit in either field re-runs the same validation.
     */
    val editorActionListener = FeedbackEditorActionListener(this)
    val textWatcher = FeedbackTextWatcher()


    override fun getLayoutResId(): Int = 2131558480

    override fun initViews() {
        contentEditText = findViewById(2131362292)
        contactEditText = findViewById(2131362291)
        contactContainer = findViewById(2131362293)

        findViewById<View>(2131363820).setOnClickListener(AccountClickAction(this, 4))
        anonymousCheckBox = findViewById(2131362125)
        anonymousCheckBox.setOnLongClickListener(CheckBoxLongClickListener(this))
        // The label is picked before the level is raised further down, so both checks in this
        // method see the same starting level.
        if (Logger.level <= 2) {
            anonymousCheckBox.setText(2131953224)
        } else {
            anonymousCheckBox.setText(2131953223)
        }

        feedbackTypeView = findViewById(2131364039)
        imageCountView = findViewById(2131363835)
        // The counter starts at zero of maxImageCount and is only rewritten when showAttachments
        // gets a non-null list.
        imageCountView.text = getString(2131952585, 0, maxImageCount)
        feedbackTypeView.setOptionSelectedListener(OptionSelectedHandler(this, 6))
        findViewById<View>(2131364036).setOnClickListener(FeedbackViewClickListener(this, 1))
        attachmentLayout = findViewById(2131363033)

        submitButton = findViewById(2131362100)
        submitButton.setOnClickListener(SubmitClickHandler(this, 3))

        // At level 2 or below, the logger is raised to 4 and a long toast is shown, so this branch
        // runs once per level change rather than on every launch.
        if (Logger.level <= 2) {
            Logger.setLevel(4)
            Toast.makeText(
                this, getString(2131952730), Toast.LENGTH_LONG
            ).show()
        }

        // 自动填充反馈内容
        intent?.let {
            // A missing extra gives null here and leaves the field empty. onCreate applies the
            // same extra again after super.onCreate.
            val content = it.getStringExtra("content")
            contentEditText.setText(content)
        }

        scrollView = findViewById(2131364038)

        contentEditText.setOnEditorActionListener(editorActionListener)
        contentEditText.addTextChangedListener(textWatcher)
        contactEditText.setOnEditorActionListener(editorActionListener)
        contactEditText.addTextChangedListener(textWatcher)
    }

    override fun configureTitleBar() {
        val titleBar = findViewById<TitleBar>(2131363696)
        val titleBarConfig = titleBar.configure

        // Title, back listener and other settings are staged on the config between prepare() and
        // apply(). Elevation and colors are set directly on the bar.
        titleBarConfig.prepare()

        titleBar.titleElevation = 0F

        titleBarConfig.setTitle(2131952369)

        val textColorPrimary = ContextCompat.getColor(this, 2131100711)
        titleBar.titleTextColor = textColorPrimary

        val backgroundColor = ContextCompat.getColor(this, 2131100647)
        titleBar.titleBackgroundColor = backgroundColor

        titleBarConfig.setBackListener(BackClickAction(this, 5))

        titleBarConfig.apply()
    }

    /**
     * Does nothing unless Play services report SUCCESS and the device runs API 26 or higher. In
     * that case it opens the system chooser limited to the "com.google" account type.
     */
    fun pickGoogleAccount() {
        // 检查Google Play服务是否可用
        val isGooglePlayAvailable = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(applicationContext)

        if (isGooglePlayAvailable == ConnectionResult.SUCCESS) {
            // 在Android 8.0或更高版本上启动选择器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val accountManager = AccountManager.newChooseAccountIntent(
                    null,  // selectedAccount
                    null,           // allowableAccounts
                    arrayOf("com.google"),  // allowableAccountTypes
                    getString(2131952941),  // 提示文本
                    null,           // addAccountAuthTokenType
                    null,           // addAccountRequiredFeatures
                    null            // addAccountOptions
                )
                // Request code 1 is the value onActivityResult checks to recognize this chooser.
                startActivityForResult(accountManager, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code goes to the base class. A cancelled chooser with code 1 is
        // ignored and leaves the contact field unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // 用户选择了一个账户
                val accountName = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                contactEditText.setText(accountName)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun recordSubmitTime() {
        FeedbackController.getInstance()
        val store = SubmitTimeStore.getInstance()
        // elapsedRealtime counts from boot, including sleep, and does not move when the wall clock
        // is changed, so stored times stay comparable within one boot.
        store.lastSubmitTime = SystemClock.elapsedRealtime()
    }

    override fun getMaxImageCount(): Int = maxImageCount

    override fun updateFeedbackTypes(
        selectedIndex: Int,
        typeInfoList: ArrayList<*>?
    ) {
        // The list and position are assigned first, and refresh() then redraws the view from both.
        feedbackTypeView.typeInfos = typeInfoList
        feedbackTypeView.selectedPosition = selectedIndex
        feedbackTypeView.refresh()
    }

    /**
     * Rebuilds the whole strip each time. Example: three files give a count of 3 of 10, three
     * image tiles and a trailing add tile, while ten files give no add tile. With a null list,
     * only the add tile is drawn and the counter keeps its earlier text.
     */
    override fun showAttachments(imageFiles: ArrayList<*>?) {
        attachmentLayout.removeAllViews()

        val inflater = LayoutInflater.from(this)
        var imageCount = 0
        if (imageFiles != null) {
            imageCount = imageFiles.size
            imageCountView.text = getString(2131952585, imageCount, maxImageCount)

            @Suppress("UNCHECKED_CAST")
            for (imageFile in imageFiles as ArrayList<File>) {
                val attachLayout = inflater.inflate(2131558885, attachmentLayout, false)
                // The tile and its delete view both carry the file as their tag. This is the only
                // per-item data the shared click handlers receive.
                attachLayout.tag = imageFile
                attachLayout.setOnClickListener(AttachmentClickHandler(this, 5))

                val imageView = attachLayout.findViewById<ImageView>(2131362879)
                val deleteView = attachLayout.findViewById<ImageView>(2131362955)
                deleteView.tag = imageFile
                deleteView.setOnClickListener(AttachmentRemoveHandler(this, 3))

                // The tile is added before its image loads, so the image view is already in the
                // layout when the helper fills it.
                attachmentLayout.addView(attachLayout)

                val uri = Uri.fromFile(imageFile)
                val context = FeedbackHelper.getInstance(this)
                context.loadImage(this, uri, imageView)
            }
        }

        if (imageCount < maxImageCount) {
            val attachLayout = inflater.inflate(2131558884, attachmentLayout, false)
            val imageView = attachLayout.findViewById<ImageView>(2131362879)
            attachmentLayout.addView(attachLayout)

            val addImageButton = attachLayout.findViewById<RCRelativeLayout>(2131363460)
            addImageButton.setStrokeColor(2131100834)

            imageView.setImageResource(2131231615)
            imageView.setOnClickListener(AddAttachmentClickHandler(this, 3))
        }
    }

    /**
     * The dialog cannot be cancelled, so it stays up until onFeedbackResult dismisses it. Its
     * settings travel in the fragment arguments under "parameter".
     */
    override fun showProgressDialog(tip: String?) {
        val context = getApplicationContext()
        val parameter = ProgressDialogFragment.Parameter()
        parameter.title = context.getString(2131952969)
        parameter.cancelable = false
        parameter.message = tip
        val progressDialogFragment = ProgressDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("parameter", parameter)
        progressDialogFragment.arguments = bundle
        progressDialogFragment.callback = null
        // This tag must match the one onFeedbackResult looks up, or the dialog would stay open.
        progressDialogFragment.show(
            supportFragmentManager, "feedback_progress_dialog"
        )
    }

    override fun onFeedbackResult(success: Boolean) {
        val dialogFragment =
            supportFragmentManager.findFragmentByTag("feedback_progress_dialog") as DialogFragment?
        if (dialogFragment != null) {
            // Hosted dialogs are closed through their own dismiss handler. Any other
            // DialogFragment is dismissed directly, and exceptions from that call are swallowed.
            if (dialogFragment is DialogHelper.HostedDialogFragment) {
                dialogFragment.dismissHandler.dismiss(this)
            } else {
                try {
                    dialogFragment.dismiss()
                } catch (e: Exception) {
                    // 关闭失败时忽略
                }
            }
        }

        if (success) {
            // Both fields are cleared before finish() because onStop still runs afterward and
            // saves them. Clearing them here makes it store empty strings instead of the feedback
            // that was just sent.
            contentEditText.setText(null)
            contactEditText.setText(null)
            showMessage(getString(2131953276))
            finish()
        } else {
            showMessage(getString(2131953269))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This needs contentEditText to be assigned by the time super.onCreate returns, or the
        // lateinit read throws.
        val content = intent.getStringExtra("content")
        if (content != null) {
            contentEditText.setText(content)
        }

        val softInputAdjuster = KeyboardVisibilityCallback(this, 2)

        // SOFT_INPUT_ADJUST_NOTHING 时窗口不会调整大小，无法监听键盘
        val activityWindow: Window = window
        // SOFT_INPUT_MASK_ADJUST is 0x30, and SOFT_INPUT_ADJUST_NOTHING is also 0x30, or 48. That
        // mode keeps the window from resizing, which the layout listener needs in order to detect
        // the keyboard, so startup fails fast with an exception instead.
        if ((activityWindow.attributes.softInputMode and 0x30) == 48) {
            throw IllegalArgumentException(
                "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
            )
        }

        val activityRootView =
            (findViewById<View>(android.R.id.content) as ViewGroup).rootView

        val onGlobalLayoutListener1 =
            KeyboardLayoutListener(this, softInputAdjuster)

        // The listener is attached to the window's root view so it sees the layout passes caused
        // by the keyboard.
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener1)

        val listenerRemover =
            LayoutListenerRemover(this, onGlobalLayoutListener1)

        // The remover is passed into application-level lifecycle callbacks together with this
        // activity, so the global layout listener can be detached when this activity ends rather
        // than outliving it.
        this.application.registerActivityLifecycleCallbacks(
            ListenerLifecycleCallbacks(
                listenerRemover, this,
                this
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // The presenter is cast to FeedbackDraftPresenter, so the presenter created for this
        // activity must implement it or this cast throws.
        val userStorage = presenterDelegate.getPresenter() as FeedbackDraftPresenter
        val userInfo = userStorage.loadDraft()
        if (userInfo != null) {
            val userId = userInfo.first as String?
            val email = userInfo.second as String?
            if (!TextUtils.isEmpty(userId)) {
                contentEditText.setText(userId)
            }
            if (!TextUtils.isEmpty(email)) {
                contactEditText.setText(email)
            } else {
                FeedbackHelper.getInstance(this)
                if (!TextUtils.isEmpty(null)) {
                    contactEditText.setText(null)
                }
            }
        }
    }

    override fun onStop() {
        // Values are trimmed before saving. Example: "  hi  " is stored as "hi". Saving happens
        // before super.onStop.
        val userId = contentEditText.text.toString().trim()
        val email = contactEditText.text.toString().trim()
        val userStorage = presenterDelegate.getPresenter() as FeedbackDraftPresenter
        userStorage.saveDraft(userId, email)
        super.onStop()
    }


    /**
     * The button is reset to disabled first, so each early return leaves it off. Example: a
     * 9-character message stops here, while 10 or more characters go on to the contact check.
     */
    fun updateSubmitButtonState() {
        submitButton.isEnabled = false
        submitButton.setBackgroundResource(2131232200)

        val userId = contentEditText.text.toString().trim()
        if (TextUtils.isEmpty(userId) || userId.length < 10) {
            return
        }

        val email = contactEditText.text.toString().trim()
        if (TextUtils.isEmpty(email)) {
            return
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email)
                .matches() && !Patterns.PHONE.matcher(
                email
            ).matches()
        ) {
            return
        }

        val feedbackTypeInfoList = feedbackTypeView.feedbackTypeInfos
        // The type check applies only when types exist. With a null or empty list, no selection is
        // required.
        if (feedbackTypeInfoList != null && feedbackTypeInfoList.size > 0) {
            val selectedFeedbackTypeInfo = feedbackTypeView.selectedFeedbackTypeInfo
            if (selectedFeedbackTypeInfo == null) {
                return
            }
        }

        submitButton.isEnabled = true
        submitButton.setBackgroundResource(2131232275)
    }

    /**
     * Only afterTextChanged does any work, re-validating after each change to either field.
     */
    inner class FeedbackTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            updateSubmitButtonState()
        }
    }

    companion object {
        /**
         * JvmField exposes LOG as a plain static field for Java callers instead of going through a
         * getter.
         */
        @JvmField
        val LOG = Logger("VDFeedbackActivity")
    }
}
