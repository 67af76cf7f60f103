package com.cytetec.muska.player;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * A value stream between the player and its screens: publish hands a value to every subscriber,
 * on the main thread.
 */
public class RxMainSubject<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public Disposable subscribe(Consumer<T> consumer) {
        return subject.observeOn(Schedulers.from(MAIN::post)).subscribe(consumer);
    }

    public void publish(T value) {
        subject.onNext(value);
    }
}
