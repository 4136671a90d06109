/*
 * Turns a view's clicks into an RxJava stream and applies throttleFirst, so a caller's
 * OnClickListener runs at most once per interval. Each subscription installs its own click
 * listener on the view.
 */
package com.norvidor.base_ui.widgets.rxview;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Static helpers for creating {@linkplain Observable observables} for {@link View} click events.
 * The observables are backed by the view's click listener and never call {@link Observer#onError}.
 */
public class RxView {

  // 将View的点击事件包装为Observable
  @CheckResult
  @NonNull
  private static Observable<View> onClick(@NonNull View view) {
    Preconditions.checkNotNull(view, "view == null");
    return Observable.create(new ViewClickOnSubscribe(view));
  }

  /**
   * 防止View多次点击 默认最短响应间隔为1500ms
   **/
  public static void setOnClickListeners(View.OnClickListener listener, @NonNull View... views) {
    // With the 1500 ms default, clicks at 0, 800 and 1600 ms reach the listener only at 0 and
    // 1600.
    setOnClickListeners(listener, 1500L, views);
  }

  /**
   * 防止View多次点击
   **/
  public static void setOnClickListeners(View.OnClickListener listener, long duration,
      @NonNull View... views) {

    for (View view : views) {

      // throttleFirst passes a click, then drops every click arriving within duration milliseconds
      // after it.
      onClick(view).throttleFirst(duration, TimeUnit.MILLISECONDS).subscribe(new Observer<View>() {


        @Override public void onSubscribe(Disposable d) {

        }

        @Override public void onNext(View value) {
          listener.onClick(value);
        }

        @Override public void onError(Throwable e) {

        }

        @Override public void onComplete() {

        }
      });
    }
  }

  public static class ViewClickOnSubscribe implements ObservableOnSubscribe<View> {
    private View view;

    public ViewClickOnSubscribe(View view) {
      this.view = view;
    }

    @Override public void subscribe(@NonNull ObservableEmitter<View> e) {
      Preconditions.checkUiThread();

      final View.OnClickListener listener = v -> {
        // Clicks after the subscription is disposed are not pushed to the emitter.
        if (!e.isDisposed()) {
          e.onNext(view);
        }
      };
      // Setting this listener replaces whatever click listener the view had, so calling
      // setOnClickListeners again on a view leaves only the newest one active.
      view.setOnClickListener(listener);
    }
  }
}
