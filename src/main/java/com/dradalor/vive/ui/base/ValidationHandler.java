/*
 * Merges the Boolean validation streams of a changing set of form views into one all-valid flag
 * for a single callback. Every list change goes through subscribe, which drops the current
 * subscription and builds a new combined one over the whole list. As a result, the callback only
 * ever hears about the views now in the list.
 */
package com.dradalor.vive.ui.base;

import android.view.View;

import com.dradalor.vive.ui.base.interfaces.IValidationObservable;
import com.dradalor.vive.ui.base.interfaces.IValidationResultCallback;
import com.dradalor.vive.ui.custom.editText.ViveEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines the validation streams of a form's fields (ViveEditText, ViveSpinner) into one result:
 * valid only when every field reports valid. A result is first given once each field has reported,
 * and again on every later change. The list can grow and shrink as a form adds or removes fields;
 * each change re-subscribes to the whole list.
 */
public class ValidationHandler {

    /**
     * The views whose streams are combined; each must implement IValidationObservable, or the cast
     * in subscribe throws ClassCastException.
     */
    private final List<View> mViews = new ArrayList<>();
    /**
     * Replaced only by setList and setItem; the add and remove methods keep the current one, so
     * until a callback is set they change the list but produce no output.
     */
    private IValidationResultCallback mCallback;
    /**
     * The one live combined subscription, or null when there is none.
     */
    private Disposable mDisposable;

    public ValidationHandler() {
    }

    /**
     * The list is copied, so callers may pass a fixed-size one such as Arrays.asList.
     */
    public void setList(List<View> views, IValidationResultCallback callback) {
        mCallback = callback;
        mViews.clear();
        mViews.addAll(views);
        subscribe();
    }

    public void setItem(ViveEditText view, IValidationResultCallback callback) {
        List<View> views = new ArrayList<>();
        views.add(view);
        setList(views, callback);
    }

    public void addToList(List<View> views) {
        mViews.addAll(views);
        subscribe();
    }

    /**
     * A view already in the list is not added twice, but the subscription is rebuilt anyway.
     */
    public void addToList(View view) {
        if (!mViews.contains(view)) {
            mViews.add(view);
        }
        subscribe();
    }

    public void removeFromList(List<View> views) {
        mViews.removeAll(views);
        subscribe();
    }

    public void removeFromList(View view) {
        mViews.remove(view);
        subscribe();
    }

    private void subscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // With no callback or no views nothing is subscribed, so removing the last view leaves the
        // callback's last result standing.
        if (mCallback == null || mViews.isEmpty()) {
            return;
        }
        List<ObservableSource<Boolean>> sources = new ArrayList<>();
        for (View view : mViews) {
            sources.add(((IValidationObservable) view).getValidationObservable());
        }
        // Captured so this subscription keeps reporting to the callback that was current when it
        // was built.
        final IValidationResultCallback callback = mCallback;
        mDisposable = Observable.combineLatest(sources, new Function<Object[], Boolean>() {
            @Override
            public Boolean apply(Object[] results) throws Exception {
                // For inputs [true, false, true] the loop returns false at the second entry; only
                // all true yields true.
                for (Object result : results) {
                    if (!((Boolean) result)) {
                        return false;
                    }
                }
                return true;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean valid) throws Exception {
                callback.onValidationResult(valid);
            }
        });
    }
}
