package welvario;

import com.uber.rxdogtag.ObserverHandler;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.reactivestreams.Subscriber;

/**
 * Provides one pass-through for each RxJava 2 consumer type: completable, maybe, observable,
 * single and flowable. Each method ignores the observer handler and the source, and returns the
 * observer or subscriber it was given unchanged. Callers therefore subscribe with exactly the
 * object they passed in.
 */
public final class ObserverHandlerWrapper {
    public static CompletableObserver wrapCompletableObserver(ObserverHandler observerHandler, Completable completable, CompletableObserver completableObserver) {
        return completableObserver;
    }

    public static MaybeObserver wrapMaybeObserver(ObserverHandler observerHandler, Maybe maybe, MaybeObserver maybeObserver) {
        return maybeObserver;
    }

    public static Observer wrapObserver(ObserverHandler observerHandler, Observable observable, Observer observer) {
        return observer;
    }

    public static SingleObserver wrapSingleObserver(ObserverHandler observerHandler, Single single, SingleObserver singleObserver) {
        return singleObserver;
    }

    /**
     * Flowable is the one case typed with a Reactive Streams Subscriber rather than an
     * io.reactivex observer interface.
     */
    public static Subscriber wrapSubscriber(ObserverHandler observerHandler, Flowable flowable, Subscriber subscriber) {
        return subscriber;
    }
}
