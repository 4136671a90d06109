/*
 * Holds the data for a third-party service card: a name, a list of content strings, an optional
 * bottom label and a click listener. CardThirdServiceView reads all of these when it binds.
 * Callers construct it with a name, fill the content through addContent or addAllContent, and call
 * addClickListener before binding, because getCardClickListener returns null until then.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.widget.CardThirdServiceView;

import java.util.ArrayList;
import java.util.List;

public class ThirdService extends ICardViewModel<CardThirdServiceView> {
	private String mBottomName;
	private final String mCardName;
	private final List<String> mContent = new ArrayList<>();
	private View.OnClickListener mClickListener;

	public ThirdService(String name) {
		this.mCardName = name;
	}

	public void addAllContent(List<String> content) {
		if (content != null) {
			mContent.addAll(content);
		}
	}

	/**
	 * The listener captures context, url and isIgnore. At click time it checks getISLinkServer()
	 * on this card and either opens the card result through OpenCardLoader with getMegId() and
	 * url, or opens url through SDKRoute.browser.
	 */
	public void addClickListener(final Context context, final String url, final boolean isIgnore) {
		mClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (getISLinkServer()) {
					OpenCardLoader.build(context).openCardResult(getMegId(), url,false);
				} else {
					SDKRoute.browser(context, "", url, isIgnore);

				}
			}
		};
	}

	/**
	 * Null or empty strings are dropped here, whereas addAllContent adds every element of a
	 * non-null list as is.
	 */
	public void addContent(String content) {
		if (!TextUtils.isEmpty(content)) {
			mContent.add(content);
		}
	}

	public String getBottomName() {
		return mBottomName;
	}

	public View.OnClickListener getCardClickListener() {
		return mClickListener;
	}

	/**
	 * Never returns null, so the title view always receives a string.
	 */
	public String getCardName() {
		return TextUtils.isEmpty(mCardName) ? "" : mCardName;
	}

	@Override
	public int getId() {
		return R.id.service_card;
	}

	@Override
	public int getLayoutId() {
		return R.layout.hh_card_list_third_service_layout;
	}

	public List<String> getShowContent() {
		return mContent;
	}

	public void setBottomName(String text) {
		mBottomName = text;
	}


	@Override
	public int typeId() {
		// Type id 1004 sets this card apart from VideoCard (1002) and VipSuccessCard (1003).
		return 1004;
	}
}
