/*
 * Binds a VideoCard. It sets the title and loads the cover URL with Glide, showing a default icon
 * while loading and skipping the fade animation. It also attaches the card's click listener to the
 * content area when one is set. Every bind call writes an error-level log line.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.VideoCard;
import com.orhanobut.logger.Logger;

public class CardVideoView extends BaseCardView {
	public CardVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView(){
		inflate(getContext(), R.layout.hh_card_video_layout, this);
	}

	@Override
	public void bind(Object object) {
		Logger.e("bind video card");
		if(object instanceof VideoCard){
			VideoCard card = (VideoCard)object;
			TitleView titleView = findViewById(R.id.card_title);
			titleView.setTitle(card.getTitle());
			ImageView img = findViewById(R.id.cover);
			// Loading through the image view's own context ties the request to that context's
			// lifecycle. A later load into the same view replaces the earlier request.
			Glide.with(img.getContext())
					.load(card.getCover())
					.apply(new RequestOptions()
							.placeholder(R.drawable.hh_chat_default_icon)
							.dontAnimate())
					.into(img);
			if (card.mOnClick != null) {
				findViewById(R.id.main_content).setOnClickListener(card.mOnClick);
			}
		}
	}
}
