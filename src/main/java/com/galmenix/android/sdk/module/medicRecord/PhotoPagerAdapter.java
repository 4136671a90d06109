/*
 * A swipeable, zoomable photo viewer for a ViewPager, built on the gestures library's recycling
 * pager adapter. setPhotos supplies the list, and setActivated must be set to true before any page
 * is shown, since getCount reports zero until then. Each bound page loads its URL with Glide while
 * a delayed progress indicator fades in, with gestures locked until the bitmap arrives. Recycling
 * undoes that per-page state so a holder can be rebound to another position. Each holder also has
 * a rotate button that turns the image in 90-degree steps around the viewport centre.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.Views;
import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PhotoPagerAdapter extends RecyclePagerAdapter<PhotoPagerAdapter.ViewHolder> {

    /**
     * Delay in milliseconds before the progress indicator starts fading in, so loads that finish
     * sooner never show it.
     */
    private static final long PROGRESS_DELAY = 300;

    private final ViewPager viewPager;

    private List<PhotoInfo> photos;
    private boolean activated;
    /**
     * Read only when a holder is created, so pages already created keep a transparent background
     * after setBlackBg.
     */
    private boolean blackBg;

    private OnTapListener mTap;

    public PhotoPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setTapListener(OnTapListener listener){
        mTap = listener;
    }

    public void onPageSelected(int position) {
        int prev = position - 1;
        if (prev >= 0) {
            pauseVideo(prev);
        }
        int next = position + 1;
        if (next < getCount()) {
            pauseVideo(next);
        }
    }

    public void pause(final int position) {
        pauseVideo(position);
    }

    private void pauseVideo(final int position) {
        ViewHolder viewHolder = (ViewHolder) getViewHolder(position);
    }

    @Override
    public int getCount() {
        // Reporting zero while inactive or before any list is set keeps the pager empty, so
        // onBindViewHolder never indexes a missing list.
        if (!activated || photos == null) {
            return 0;
        }

        return photos.size();
    }

    public void setActivated(boolean activated) {
        // Notifies only on an actual change, so repeated calls with the same value do not rebuild
        // the pages.
        if (this.activated != activated) {
            this.activated = activated;
            notifyDataSetChanged();
        }
    }

    public void setBlackBg(){
        blackBg = true;
    }

    public void setPhotos(List<PhotoInfo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Gestures stay off from bind until the bitmap is ready, so the user cannot zoom or pan an
        // empty page; the flag records which state the holder's settings are in.
        if (!holder.gesturesDisabled) {
            holder.image.getController().getSettings().disableGestures();
            holder.gesturesDisabled = true;
        }

        String url = photos.get(position).getUrl();

        // Queued with the start delay; onResourceReady cancels it, so a load that completes within
        // 300 ms leaves the indicator invisible.
        holder.progress.animate().setStartDelay(PROGRESS_DELAY).alpha(1);

        Glide.with(viewPager.getContext())
                .asBitmap()
                .thumbnail(0.1f)
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        // On failure only the indicator fades; gestures remain disabled until the
                        // holder is recycled. Returning false lets Glide continue its normal
                        // failure handling.
                        holder.progress.animate().alpha(0);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Cancelling first drops a still-pending delayed fade-in so it cannot run
                        // after this fade-out.
                        holder.progress.animate().cancel();
                        holder.progress.animate().alpha(0);
                        if (holder.gesturesDisabled) {
                            holder.image.getController().getSettings().enableGestures();
                            holder.gesturesDisabled = false;
                        }
                        // Returning false lets Glide still deliver the bitmap into holder.image.
                        return false;
                    }
                })
                .into(holder.image);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(parent);

        // Zoom is capped at four times; double-tap zoom is set to 1.
        holder.image.getController().getSettings().setMaxZoom(4f).setDoubleTapZoom(1f);
        holder.image.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onDown(@NonNull MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent motionEvent) {
                // A confirmed single tap is handed to the listener if one is set, and the tap is
                // reported as handled either way.
                if(mTap != null) {
                    mTap.onTap();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onUpOrCancel(@NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onLongPress(@NonNull MotionEvent motionEvent) {

            }

        });

        if(blackBg){
            holder.mMainView.setBackgroundColor(ContextCompat.getColor(holder.mMainView.getContext(), android.R.color.black));
        } else {
            holder.mMainView.setBackgroundColor(ContextCompat.getColor(holder.mMainView.getContext(), android.R.color.transparent));
        }

        // Lets horizontal drags move the pager when the image itself is not panning.
        holder.image.getController().enableScrollInViewPager(viewPager);

        holder.image.getPositionAnimator().addPositionUpdateListener((position, isLeaving) -> {
            // Position 1 means the image is fully shown; at any other point of the enter or exit
            // animation the indicator is hidden.
            holder.progress.setVisibility(position == 1f ? View.VISIBLE : View.INVISIBLE);
        });

        return holder;
    }

    @Override
    public void onRecycleViewHolder(@NonNull ViewHolder holder) {
        // Resets everything bind set up: gestures back on, pending Glide request cleared,
        // indicator animation stopped and hidden, and the old drawable removed so it cannot show
        // on the next page.
        super.onRecycleViewHolder(holder);

        if (holder.gesturesDisabled) {
            holder.image.getController().getSettings().enableGestures();
            holder.gesturesDisabled = false;
        }

        Glide.with(viewPager.getContext()).clear(holder.image);
        holder.progress.animate().cancel();
        holder.progress.setAlpha(0f);
        holder.image.setImageDrawable(null);
    }

    public static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        /**
         * These initialisers run after the super constructor has set itemView, so the lookups see
         * the inflated layout.
         */
        final GestureImageView image = Views.find(itemView, R.id.photo_full_image);
        final View progress = Views.find(itemView, R.id.photo_full_progress);
        final View mMainView = Views.find(itemView, R.id.main);
        final ImageView mRotateBtn;

        boolean gesturesDisabled;

        public ViewHolder(ViewGroup parent) {
            super(Views.inflate(parent, R.layout.hp_photos_item_layout));
            image.setLongClickable(true);
            mRotateBtn =  Views.find(itemView, R.id.rotate);
            mRotateBtn.setOnClickListener(v -> doRotate());
        }

        private void doRotate(){
            try {
                rotateImage(true);
            }catch (Exception e){
                Logger.e(e.getMessage());
            }
        }

        /**
         * Viewport centre, used as the rotation pivot.
         */
        private PointF getPivot() {
            PointF pivot = new PointF();
            pivot.x = image.getController().getSettings().getViewportW() * .5f;
            pivot.y = image.getController().getSettings().getViewportH() * .5f;
            return pivot;
        }

        private void rotateImage(boolean animated) {
            GestureController controller = image.getController();
            // A tap during a running animation is ignored, so rotations cannot stack
            // mid-animation.
            if (controller.isAnimating()) {
                return;
            }

            // Works on a copy so the live state changes only through the animation or the explicit
            // set below.
            State endState = controller.getState().copy();
            PointF pivot = getPivot();

            float nextRotation = endState.getRotation();
            // An angle already on a multiple of 90 turns a further 90 degrees counter-clockwise;
            // any other angle snaps down to the multiple below it. For example 0 becomes -90, 37
            // becomes 0, and -30 becomes -90.
            if (Math.round(nextRotation) % 90f == 0f) {
                nextRotation -= 90f;
            } else {
                nextRotation = (float) Math.floor(nextRotation / 90f) * 90f;
            }
            endState.rotateTo(nextRotation, pivot.x, pivot.y);

            if (animated) {
                controller.setPivot(pivot.x, pivot.y);
                controller.animateStateTo(endState);
            } else {
                // Non-animated path: copy the target state in and push it to the view at once.
                controller.getState().set(endState);
                controller.updateState();
            }
        }
    }

    public static GestureImageView getImage(RecyclePagerAdapter.ViewHolder holder){
        // The holder must come from this adapter; any other holder type fails the cast.
        ViewHolder vh = (ViewHolder) holder;
        return vh.image;
    }

    public interface OnTapListener{
        void onTap();
    }
}
