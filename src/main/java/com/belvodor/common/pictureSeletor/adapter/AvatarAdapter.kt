/*
 * Shows eight fixed rows, each pairing a male and a female preset avatar, and reports which one
 * the user taps. Each row carries a local drawable and a remote URL per avatar. convert draws only
 * the drawables, and the URL travels with the click. A child click on either image looks up that
 * row's AvatarItem by position and sends that side's drawable id and URL to the single listener.
 */
package com.belvodor.common.pictureSeletor.adapter

import androidx.annotation.DrawableRes

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.common.R
import com.belvodor.common.base.BaseAdapter

/**
 * 头像适配器
 */
class AvatarAdapter(layoutId: Int, requestManager: RequestManager) :
    BaseAdapter<AvatarItem, BaseViewHolder>(layoutId, requestManager) {
    /**
     * Only one listener is held, and it is null until it is set; until then, taps do nothing.
     */
    private var onAvatarSelectedListener: OnAvatarSelectedListener? = null

    init {
        val list = listOf(
            AvatarItem(
                R.drawable.common_avatar_male_one,
                "https://cdn.example/headthumb/male_1.jpg",
                R.drawable.common_avatar_female_one,
                "https://cdn.example/headthumb/female_1.jpg"
            ),
            AvatarItem(
                R.drawable.common_avatar_male_two,
                "https://cdn.example/headthumb/male_2.jpg",
                R.drawable.common_avatar_female_two,
                "https://cdn.example/headthumb/female_2.jpg"
            ),
            AvatarItem(
                R.drawable.common_avatar_male_three,
                "https://cdn.example/headthumb/male_3.jpg",
                R.drawable.common_avatar_female_three,
                "https://cdn.example/headthumb/female_3.jpg"
            ),
            AvatarItem(
                R.drawable.common_avatar_male_four,
                "https://cdn.example/headthumb/male_4.jpg",
                R.drawable.common_avatar_female_four,
                "https://cdn.example/headthumb/female_4.jpg"
            ),
            AvatarItem(
                R.drawable.common_avatar_male_five,
                "https://cdn.example/headthumb/male_5.jpg",
                R.drawable.common_avatar_female_five,
                "https://cdn.example/headthumb/female_5.jpg"
            ),
            AvatarItem(
                R.drawable.common_avatar_male_six,
                "https://cdn.example/headthumb/male_6.jpg",
                R.drawable.common_avatar_female_six,
                "https://cdn.example/headthumb/female_6.jpg"
            ),
            AvatarItem(
                R.drawable.common_avatar_male_seven,
                "https://cdn.example/headthumb/male_7.jpg",
                R.drawable.common_avatar_female_seven,
                "https://cdn.example/headthumb/female_7.jpg"
            ),
            AvatarItem(
                R.drawable.common_avatar_male_eight,
                "https://cdn.example/headthumb/male_8.jpg",
                R.drawable.common_avatar_female_eight,
                "https://cdn.example/headthumb/female_8.jpg"
            ),
        )
        // The rows are loaded in init, so the adapter already holds all eight items when it is
        // first attached to a RecyclerView.
        setNewInstance(list.toMutableList())
        // Only views registered here trigger the child-click callback below; the rest of the row
        // does not respond.
        addChildClickViewIds(R.id.iv_male_avatar, R.id.iv_female_avatar)
        // Example: tapping the female image in the third row gives position 2, so the listener
        // receives common_avatar_female_three and that row's female URL.
        setOnItemChildClickListener { adapter, view, position ->
            val avatarItem = adapter.getItem(position) as AvatarItem
            // A click on any view id other than the two avatar images is ignored.
            when (view.id) {
                R.id.iv_male_avatar -> {
                    onAvatarSelectedListener?.onAvatarSelected(
                        avatarItem.maleAvatarResId,
                        avatarItem.maleAvatarUrl
                    )
                }
                R.id.iv_female_avatar -> {
                    onAvatarSelectedListener?.onAvatarSelected(
                        avatarItem.femaleAvatarResId,
                        avatarItem.femaleAvatarUrl
                    )
                }
            }
        }
    }

    /**
     * Each call replaces the previous listener.
     */
    fun setOnAvatarSelectedListener(onAvatarSelectedListener: OnAvatarSelectedListener) {
        this.onAvatarSelectedListener = onAvatarSelectedListener
    }

    /**
     * The images come from bundled drawables, so showing a row needs no network load.
     */
    override fun convert(holder: BaseViewHolder, item: AvatarItem) {
        holder.setImageResource(R.id.iv_male_avatar, item.maleAvatarResId)
        holder.setImageResource(R.id.iv_female_avatar, item.femaleAvatarResId)
    }

    /**
     * Receives the chosen side's drawable resource id together with its URL.
     */
    interface OnAvatarSelectedListener {
        fun onAvatarSelected(@DrawableRes drawableId: Int, url: String)
    }
}
