/*
 * A bottom dialog that lists preset avatars in a horizontal RecyclerView and hands the tapped
 * avatar's drawable id and URL to a caller's listener, together with the dialog itself. The
 * constructor sets up layout, dimming, slide animations and dismissal. onInitContainer builds the
 * AvatarAdapter and bridges its click callback to the stored listener. Because that bridge reads
 * the field only at click time, setOnAvatarSelectedListener works whether it is called before or
 * after the container is initialised.
 */
package com.belvodor.common.pictureSeletor

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belvodor.common.R
import com.belvodor.common.pictureSeletor.adapter.AvatarAdapter

import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.AnimatorHelper
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.outsideInterceptTouchEvent

/**
 * 选择头像弹框
 */
class AvatarDialog(context: Context) : DialogLayer(context) {
    private var rvAvatar: RecyclerView? = null
    private var avatarAdapter: AvatarAdapter? = null
    private var onAvatarSelectedListener: OnAvatarSelectedListener? = null

    init {
        // Taps outside the dialog and the back key do not close it, so the cancel button or a
        // caller's dismiss call are the only ways to close it.
        setContentView(R.layout.common_dialog_avatar)
            .gravity(Gravity.BOTTOM)
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .outsideInterceptTouchEvent(true)
            .cancelableOnClickKeyBack(false)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomOutAnim(target)
                }
            })
            .addOnClickToDismissListener(R.id.btn_cancel)
            .setViewCacheable(true)
    }

    /**
     * The content views exist only once the container is initialised, so the list and adapter are
     * created here rather than in init.
     */
    override fun onInitContainer() {
        super.onInitContainer()
        rvAvatar = findViewById(R.id.rv_avatar)
        avatarAdapter = AvatarAdapter(
            R.layout.common_item_avatar,
            Glide.with(activity)
        )
        rvAvatar?.let {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = avatarAdapter
        }

        // This bridge reads onAvatarSelectedListener when a click happens, so a listener stored
        // before this method ran still receives clicks.
        avatarAdapter?.setOnAvatarSelectedListener(object : AvatarAdapter.OnAvatarSelectedListener {
            override fun onAvatarSelected(drawableId: Int, url: String) {
                onAvatarSelectedListener?.onAvatarSelected(this@AvatarDialog, drawableId, url)
            }

        })
    }

    /**
     * If the adapter does not exist yet, it is null here and only the stored field is set;
     * onInitContainer's bridge then forwards clicks to it later.
     */
    fun setOnAvatarSelectedListener(onAvatarSelectedListener: OnAvatarSelectedListener) {
        this.onAvatarSelectedListener = onAvatarSelectedListener

        avatarAdapter?.setOnAvatarSelectedListener(object : AvatarAdapter.OnAvatarSelectedListener {
            override fun onAvatarSelected(drawableId: Int, url: String) {
                onAvatarSelectedListener.onAvatarSelected(this@AvatarDialog, drawableId, url)
            }
        })
    }

    /**
     * The layer argument is this dialog, so the receiver can dismiss it after handling the choice.
     */
    interface OnAvatarSelectedListener {
        fun onAvatarSelected(layer: Layer, drawableId: Int, url: String)
    }
}
