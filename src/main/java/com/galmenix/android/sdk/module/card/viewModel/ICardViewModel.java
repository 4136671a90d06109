/*
 * Base class for each card view model. Subclasses supply the view id, layout and type id. bind
 * finds the card's view in a list view holder and, if that view implements ICardView, passes it
 * this model and a long-press delete handler. The message id set through setMegId is what the
 * delete listener receives. The link-server flag lets subclasses choose server-resolved URLs.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;

public abstract class ICardViewModel<Card extends View> {
    private long mMegId;
    public abstract @IdRes
    int getId();

    public abstract @LayoutRes
    int getLayoutId();

    public abstract int typeId();

    private CardDelListener delListener;
    private boolean isLinkServer = false;
    /**
     * A long press asks for confirmation in a two-button dialog. Only the confirm button calls
     * onDel with the current message id, and only when a listener is set. Returning true consumes
     * the long press, so a normal click does not also fire.
     */
    private View.OnLongClickListener onLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            DialogCommon.alertWith2Button(v.getContext(), R.string.hh_card_del_message_tips,
                    R.string.hh_card_del_btn_del, R.string.hh_card_del_btn_cancel, new DialogCommon.AlertListener() {
                        @Override
                        public void submit() {
                            if (delListener != null) {
                                delListener.onDel(mMegId);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            return true;
        }
    };


    /**
     * Looks up the view by getId(). Views that do not implement ICardView are skipped silently,
     * and any exception during binding is logged rather than thrown.
     */
    public void bind(BaseViewHolder viewHolder) {
        try {
            View view = viewHolder.getView(getId());
            if (view instanceof ICardView) {
                ICardView cardView = (ICardView) view;
                cardView.bind(this);
                cardView.longClick(onLongClick);
            }
        } catch (Exception e) {
            Logger.e("bind card error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Read at delete time and by subclasses such as CommonListVM. It must be set before the user
     * long-presses or clicks, or 0 is used.
     */
    public void setMegId(long megId) {
        this.mMegId = megId;
    }

    public long getMegId() {
        return mMegId;
    }

    public void setDelListener(CardDelListener listener) {
        this.delListener = listener;
    }

    /**
     * Defaults to false. CommonListVM reads it to decide whether to resolve the URL through
     * OpenCardLoader.
     */
    public void setIsLinkServer(boolean isLinkServer) {
        this.isLinkServer = isLinkServer;
    }

    public boolean getISLinkServer() {
        return this.isLinkServer;
    }

    public interface CardDelListener {
        void onDel(long megId);
    }
}
