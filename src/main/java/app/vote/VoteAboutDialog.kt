/*
 * A dialog fragment shows one of five card layouts on a single shared binding, picked by a "type"
 * string kept in its arguments bundle. Callers write the type and any values into the arguments
 * before showing the dialog. onViewCreated then calls showByType, which hands off to one setup
 * method; that method sets visibility, text and click handlers for that layout. A missing or
 * unknown type dismisses the dialog at once. In the awards layout the submit click passes a
 * SubmitObserver to the host found through VoteHostResolver, and on success that observer rewrites
 * the same binding.
 */
package app.vote

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.AwardsCardBinding
import app.core.SessionStore
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonElement
import com.zalbenex.live.retrofit.BaseObserver
import com.zalbenex.live.ui.activity.ContainerActivity
import com.zalbenex.live.ui.login.LoginActivity
import com.zalbenex.live.ui.login.RegisterActivity
import com.zalbenex.live.util.LinkUtils
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R

class VoteAboutDialog : DialogFragment() {

    /**
     * Assigned in onCreateView and read by every setup method and by SubmitObserver, so none of
     * them may run before the view exists.
     */
    private lateinit var mBinding: AwardsCardBinding

    /**
     * Sets each visibility explicitly rather than relying on layout defaults, because showByType
     * is public and can apply a layout to a binding another layout already changed.
     */
    private fun setupBindXcState() {
        mBinding.sloganText.visibility = View.VISIBLE
        mBinding.activityDescription.visibility = View.VISIBLE
        mBinding.confirmText.visibility = View.VISIBLE
        mBinding.activityHead.visibility = View.VISIBLE
        mBinding.cancelButton.visibility = View.VISIBLE
        mBinding.gotoButton.visibility = View.VISIBLE
        mBinding.statusLabel.visibility = View.VISIBLE
        mBinding.receiveAwardsLayout.visibility = View.GONE
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.sloganText.text = ResUtils.getAppString(R.string.slogan_bind_xc_to_get_awards)
        mBinding.activityDescription.movementMethod = ScrollingMovementMethod.getInstance()
        // Flag 0 is the legacy HTML mode; with the scrolling movement method the text scrolls
        // inside the height cap set in onViewCreated.
        mBinding.activityDescription.text = Html.fromHtml(ResUtils.getAppString(R.string.tip_bind_xc_to_get_awards), 0)
        mBinding.confirmText.text = ResUtils.getAppString(R.string.to_bind_xc_account)
        mBinding.confirmText.setOnClickListener {
            dismiss()
            ContainerActivity.start(requireActivity(), 0)
        }
        mBinding.statusLabel.text = ResUtils.getAppString(R.string.no_xc_account_yet)
        mBinding.gotoButton.text = ResUtils.getAppString(R.string.to_register_xc_account)
        mBinding.gotoButton.setOnClickListener {
            dismiss()
            LinkUtils.openUrlInBrowser(
                requireActivity(),
                SessionStore.getConfig().xtUrl
            )
        }
    }

    private fun setupGetAwardsState() {
        mBinding.sloganText.visibility = View.VISIBLE
        mBinding.activityDescription.visibility = View.VISIBLE
        mBinding.confirmText.visibility = View.VISIBLE
        mBinding.activityHead.visibility = View.VISIBLE
        mBinding.cancelButton.visibility = View.VISIBLE
        mBinding.receiveAwardsLayout.visibility = View.VISIBLE
        mBinding.awardsThisWeek.visibility = View.VISIBLE
        mBinding.awardsReceived.visibility = View.VISIBLE
        mBinding.gotoButton.visibility = View.VISIBLE
        mBinding.statusLabel.visibility = View.VISIBLE
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        // The fallbacks apply only when keys are absent; setAwardsArgs writes all four together
        // with the type.
        val totalAwardsOfThisWeek = getArgsBundle().getDouble("totalAwardsOfThisWeek", 0.0)
        val maxAwardsOfThisWeek = getArgsBundle().getDouble("maxAwardsOfThisWeek", 0.0)
        val totalReceivedAwards = getArgsBundle().getDouble("totalReceivedAwards", 0.0)
        val activityId = getArgsBundle().getInt("activityId", 0)
        mBinding.sloganText.text =
            ResUtils.getAppString(R.string.slogan_submit_get_awards_request)
        mBinding.activityDescription.movementMethod = ScrollingMovementMethod.getInstance()
        // The unreceived amount is total minus received, rounded to two places, e.g. 12.5 minus
        // 4.25 gives 8.25.
        mBinding.activityDescription.text = Html.fromHtml(
            ResUtils.getAppStringFormatted(
                R.string.vote_unreceived_1d_awards_tip,
                (totalAwardsOfThisWeek - totalReceivedAwards).roundTo(2)
            )
        )
        // The format takes two values in order: this week's total, then this week's maximum.
        mBinding.awardsThisWeek.text = Html.fromHtml(
            ResUtils.getAppStringFormatted(
                R.string.awards_this_week_1d_total_this_week_1d,
                totalAwardsOfThisWeek.roundTo(2),
                maxAwardsOfThisWeek.roundTo(2)
            )
        )
        mBinding.awardsReceived.text = Html.fromHtml(
            ResUtils.getAppStringFormatted(
                R.string.received_awards_1d,
                totalReceivedAwards.roundTo(2)
            )
        )
        mBinding.confirmText.text = ResUtils.getAppString(R.string.submit)
        mBinding.confirmText.setOnClickListener {
            // When no host resolves, the click does nothing and the dialog stays open with the
            // button still active.
            val v = VoteHostResolver.resolver.resolve(this) ?: return@setOnClickListener
            // The amounts read at setup are passed to the observer so it can redraw the card
            // without reading the arguments again.
            v.submitRequest(
                activityId,
                SubmitObserver(this, totalAwardsOfThisWeek, maxAwardsOfThisWeek, totalReceivedAwards),
            )
        }
        mBinding.statusLabel.text = ResUtils.getAppString(R.string.let_me_think_about_it)
        mBinding.gotoButton.text = ResUtils.getAppString(R.string.wait_and_apply_it_later)
        mBinding.gotoButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setupHelpState() {
        mBinding.sloganText.visibility = View.VISIBLE
        mBinding.activityDescription.visibility = View.VISIBLE
        mBinding.confirmText.visibility = View.VISIBLE
        mBinding.activityHead.visibility = View.VISIBLE
        mBinding.cancelButton.visibility = View.VISIBLE
        mBinding.receiveAwardsLayout.visibility = View.GONE
        mBinding.gotoButton.visibility = View.GONE
        mBinding.statusLabel.visibility = View.GONE
        mBinding.sloganText.text = ResUtils.getAppString(R.string.slogan_get_help)
        mBinding.activityDescription.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.activityDescription.text = Html.fromHtml(ResUtils.getAppString(R.string.tip_bind_xc_to_get_awards), 0)
        mBinding.confirmText.text = ResUtils.getAppString(R.string.ask_for_help)
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        // Dismisses first, then asks the resolved host to reload; a null host means no reload
        // happens.
        mBinding.confirmText.setOnClickListener {
            dismiss()
            (VoteHostResolver.resolver.resolve(this))?.reloadData()
        }
    }

    private fun setupRegisterState() {
        mBinding.sloganText.visibility = View.VISIBLE
        mBinding.activityDescription.visibility = View.VISIBLE
        mBinding.confirmText.visibility = View.VISIBLE
        mBinding.activityHead.visibility = View.VISIBLE
        mBinding.cancelButton.visibility = View.VISIBLE
        mBinding.gotoButton.visibility = View.VISIBLE
        mBinding.statusLabel.visibility = View.VISIBLE
        mBinding.receiveAwardsLayout.visibility = View.GONE
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.sloganText.text =
            ResUtils.getAppString(R.string.slogan_register_account_to_watch_hd_live)
        mBinding.activityDescription.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.activityDescription.text = Html.fromHtml(ResUtils.getAppString(R.string.tip_bind_xc_to_get_awards), 0)
        mBinding.confirmText.text = ResUtils.getAppString(R.string.btn_login)
        // Unlike the other layouts, the login and sign-up clicks do not dismiss, so the dialog
        // stays behind the started activity.
        mBinding.confirmText.setOnClickListener {
            LoginActivity.start(requireActivity())
        }
        mBinding.statusLabel.text = ResUtils.getAppString(R.string.no_account_yet)
        mBinding.gotoButton.text = ResUtils.getAppString(R.string.sign_up_now)
        mBinding.gotoButton.setOnClickListener {
            RegisterActivity.start(requireActivity())
        }
    }

    private fun setupTipState() {
        // The empty-string default means a tip without a description shows blank text; the stored
        // value is parsed as HTML below.
        val description = getArgsBundle().getString("description", "")
        mBinding.activityDescription.visibility = View.VISIBLE
        mBinding.confirmText.visibility = View.VISIBLE
        mBinding.sloganText.visibility = View.GONE
        mBinding.activityHead.visibility = View.GONE
        mBinding.cancelButton.visibility = View.GONE
        mBinding.receiveAwardsLayout.visibility = View.GONE
        mBinding.gotoButton.visibility = View.GONE
        mBinding.statusLabel.visibility = View.GONE
        mBinding.activityDescription.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.activityDescription.text = Html.fromHtml(description, 0)
        mBinding.confirmText.text = ResUtils.getAppString(R.string.confirm)
        mBinding.confirmText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Creates an empty bundle when none is attached, so the setters also work on a dialog built
     * without newInstance and requireArguments cannot throw here.
     */
    protected fun getArgsBundle(): Bundle {
        if (arguments == null) {
            arguments = Bundle()
        }
        return requireArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's own layout width is not applied; onStart sets the
        // window width instead.
        mBinding = AwardsCardBinding.bind(inflater.inflate(R.layout.dialog_activity_vote_about, null))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // With cancelable off, back presses and outside taps do not close the dialog; only the
        // buttons in each layout do.
        isCancelable = false
        val window = requireDialog().window
        if (window != null) {
            val layoutParams = window.attributes
            // Converts 320dp to pixels, e.g. 960px on a screen with density 3.
            layoutParams.width = SizeUtils.dp2px(320f)
            window.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Caps the description at three quarters of ScreenUtils.getScreenHeight(), e.g. 1600 gives 1200. Longer text
        // scrolls through the movement method set in each state.
        mBinding.activityDescription.maxHeight = ((ScreenUtils.getScreenHeight() * 3.0f / 4.0f).toInt())
        // Runs after the height cap is set so every layout's description uses it.
        showByType()
    }

    /**
     * The literal is compared first, so a null type matches nothing and reaches the dismiss
     * branch.
     */
    fun showByType() {
        val type = getArgsBundle().getString("type")
        if ("help" == type) {
            setupHelpState()
        } else if ("tip" == type) {
            setupTipState()
        } else if ("register" == type) {
            setupRegisterState()
        } else if ("bindXc" == type) {
            setupBindXcState()
        } else if ("getAwards" == type) {
            setupGetAwardsState()
        } else {
            dismiss()
        }
    }

    fun setBindXcType() {
        getArgsBundle().putString("type", "bindXc")
    }

    fun setHelpType() {
        getArgsBundle().putString("type", "help")
    }

    fun setRegisterType() {
        getArgsBundle().putString("type", "register")
    }

    /**
     * Writes both keys the tip layout reads, so one call fully prepares it.
     */
    fun setTipDescription(description: String) {
        getArgsBundle().putString("type", "tip")
        getArgsBundle().putString("description", description)
    }

    /**
     * Stores the type together with every value the awards layout reads; the key names must match
     * those read in setupGetAwardsState.
     */
    fun setAwardsArgs(
        activityId: Int,
        totalAwardsOfThisWeek: Double,
        maxAwardsOfThisWeek: Double,
        totalReceivedAwards: Double
    ) {
        getArgsBundle().putString("type", "getAwards")
        getArgsBundle().putDouble("totalAwardsOfThisWeek", totalAwardsOfThisWeek)
        getArgsBundle().putDouble("maxAwardsOfThisWeek", maxAwardsOfThisWeek)
        getArgsBundle().putDouble("totalReceivedAwards", totalReceivedAwards)
        getArgsBundle().putInt("activityId", activityId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the app's dialog style; the view from onCreateView becomes
        // its content.
        return Dialog(requireActivity(), R.style.dialog)
    }

    /**
     * newInstance attaches an empty bundle up front, so later setter calls write straight into the
     * fragment's arguments.
     */
    companion object FACTORY {
        fun newInstance(): VoteAboutDialog {
            val bundle = Bundle()
            val dialog = VoteAboutDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Keeps the dialog and the amounts captured at setup so that a successful submit can redraw
     * the card in place.
     */
    private class SubmitObserver(
        private val dialog: VoteAboutDialog,
        private val totalAwardsOfThisWeek: Double,
        private val maxAwardsOfThisWeek: Double,
        private val totalReceivedAwards: Double,
    ) : BaseObserver<JsonElement>() {
        override fun onSuccess(result: JsonElement?, message: String?) {
            val binding = dialog.mBinding
            // Removing the listener and greying the button stops a second submit from this card.
            binding.confirmText.text = ResUtils.getAppString(R.string.submitted)
            binding.confirmText.setOnClickListener(null)
            binding.confirmText.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#C3C3C3"))
            binding.gotoButton.visibility = View.GONE
            binding.statusLabel.visibility = View.GONE
            // Shows this week's total as the received amount, e.g. total 12.5 with 4.25 received
            // before now reads 12.5.
            binding.awardsReceived.text = Html.fromHtml(
                ResUtils.getAppStringFormatted(
                    R.string.received_awards_1d,
                    totalAwardsOfThisWeek.roundTo(2)
                )
            )
            binding.awardsThisWeek.text = Html.fromHtml(
                ResUtils.getAppStringFormatted(
                    R.string.awards_this_week_1d_total_this_week_1d,
                    totalAwardsOfThisWeek.roundTo(2),
                    maxAwardsOfThisWeek.roundTo(2)
                )
            )
            // Switches to the received tip but keeps the same difference computed before
            // submitting, e.g. still 8.25.
            binding.activityDescription.text = Html.fromHtml(
                ResUtils.getAppStringFormatted(
                    R.string.vote_received_1d_awards_tip,
                    (totalAwardsOfThisWeek - totalReceivedAwards).roundTo(2)
                ),
                0
            )
        }
    }
}

/**
 * A private file-level helper used by both the dialog and its observer; it delegates all rounding
 * to VoteTextFormatter.
 */
private fun Double.roundTo(precision: Int) = VoteTextFormatter.roundTo(this, precision)
