/*
 * Contract for card widgets: bind receives the card's view model, and longClick receives the
 * delete handler that ICardViewModel.bind installs.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

public interface ICardView {
    void bind(Object data);

    void longClick(View.OnLongClickListener listener);
}
