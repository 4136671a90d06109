/*
 * Shows a consent dialog that cannot be dismissed, with text linking to a privacy policy page and
 * a user agreement, and reports the user's choice through two callbacks. The three-argument
 * constructor stores the policy URL and a modification date. onCreateContent then binds the
 * buttons and builds the linked text. onClick saves the date when the user agrees and passes each
 * button tap to its listener. setCancelText needs the content to be created first, because it
 * writes to a view that is bound there.
 */
package com.norvidor.zheb.activity.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.norvidor.base_utils.utils.PreferenceUtils
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.utils.ActivityUtils
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

class PrivacyDialog(context: Context) : DialogLayer(context), View.OnClickListener {

    /**
     * Called after the agree button has saved the date; if it is null, the tap does nothing beyond
     * that save.
     */
    private var mOnClickListener :(()-> Unit) ?= null
    private var mOnClickCancelListener :(()-> Unit) ?= null

    private lateinit var mBtnAgree : AppCompatButton
    private lateinit var mBtnDisagree : AppCompatButton
    private lateinit var mTvContent : TextView

    /**
     * Read only when the policy link is tapped, so it must be assigned before then, either by the
     * three-argument constructor or directly.
     */
    lateinit var mUrl : String
    private lateinit var mModifiedDate : String

    init {
        // Cancelling by touching outside and by the back key are both turned off, so the two
        // buttons are the only way the user can answer.
        contentView(R.layout.dialog_privacy_update)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .backgroundDimDefault()
    }

    constructor(context: Context, url: String, modifiedDate: String) : this(context){
        mUrl = url
        mModifiedDate = modifiedDate
    }

    override fun onClick(v: View?) {
        when (v) {
            mBtnAgree -> {
                // An empty date is not saved, so any earlier stored value stays in place. The
                // dialog itself is not dismissed here, so the listeners must do that.
                if(mModifiedDate.isNotEmpty()) {
                    PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "protocols_modified_date", mModifiedDate)
                }
                mOnClickListener?.invoke()
            }
            mBtnDisagree -> {
                mOnClickCancelListener?.invoke()
            }
        }
    }


    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = super.onCreateContent(inflater, parent)
        mBtnDisagree = view.findViewById(R.id.btn_disagree)
        mBtnAgree = view.findViewById(R.id.btn_agree)
        mTvContent = view.findViewById(R.id.tv_content)
        mBtnAgree.setOnClickListener(this)
        mBtnDisagree.setOnClickListener(this)

        val colorLink = ContextCompat.getColor(view.context, com.norvidor.base_ui.R.color.new_main_blue)


        // Without LinkMovementMethod, taps on the ClickableSpan links below would not reach their
        // onClick handlers.
        mTvContent.movementMethod = LinkMovementMethod.getInstance()
        mTvContent.setLinkTextColor(colorLink)
        mTvContent.text = SpannableStringUtils.getBuilder("在使用智慧E保前，请您先点击\n")
            .setForegroundColor(Color.BLACK)
            .append("《隐私政策》").setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    ActivityUtils.goToWebpage(view.context, mUrl)
                }

                // Uses the link color set just above and removes the underline, so the link is
                // shown only by its color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }

            })
            .append("和").setForegroundColor(Color.BLACK)
            .append("《用户协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityUtils.gotoAppUserAgreement(view.context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            })
            .append("并仔细阅读。\n如您同意以上全部内容，请点击“同意”，开始使用智慧E保！").setForegroundColor(Color.BLACK)
            .create()
        return view
    }

    fun setCancelText(text: String){
        mBtnDisagree.text = text
    }

    fun setOnClickCancelListener(l: () -> Unit) {
        mOnClickCancelListener = l
    }

    fun setOnclickListener(l : () -> Unit){
        mOnClickListener = l
    }
}
