/*
 * A spinner that runs a pluggable validator on each user selection and shares those selections as
 * one observable. Every constructor calls init, which installs a default range-check validator,
 * builds the selection stream and subscribes to it at once, so validation runs even when no
 * outside code listens. The stream replays the latest position to late subscribers, and
 * getValidationObservable maps each selection to the validity flag the stream has just set.
 */
package com.dradalor.vive.ui.custom.spinner;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.dradalor.vive.ui.base.interfaces.IValidationObservable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

public class ViveSpinner extends AppCompatSpinner implements IValidationObservable {

    /**
     * Starts true, so the spinner reports valid until a selection is made; only validate or
     * setValidity changes it afterwards.
     */
    private boolean mIsValid = true;

    /**
     * Holds the subscription made in init that keeps the shared selection stream connected.
     */
    CompositeDisposable mDisposables = new CompositeDisposable();
    private Observable<Integer> mItemSelectionObservable;
    private CustomValidator mValidator;

    /**
     * Receives the selected position, and its result becomes the spinner's validity flag.
     */
    public interface CustomValidator {
        boolean validate(Integer position);
    }

    public ViveSpinner(Context context) {
        super(context);
        init();
    }

    public ViveSpinner(Context context, int mode) {
        super(context, mode);
        init();
    }

    public ViveSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViveSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ViveSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        init();
    }

    public ViveSpinner(Context popupContext, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super (popupContext, attrs, defStyleAttr, mode, popupTheme);
        init();
    }

    private void init() {
        setDefaultValidator();

        mItemSelectionObservable = createItemChangeObservable(); //tracks the spinner selection change all the time
        mDisposables.add(getOnItemSelectionObservable().subscribe()); //tracks spinner selection changes on action
    }

    private Observable<Integer> createItemChangeObservable() {
        // replay(1).autoConnect() connects upstream on the first subscriber, which is the one made
        // in init. It then hands the latest position to any later subscriber, so all subscribers
        // share one upstream subscription.
        return RxAdapterView.itemSelections(this)// not triggered for the first time
                .skipInitialValue()//it will skip the initial value
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        // Validation runs inside map before the value is emitted, so downstream
                        // readers of isValid already see the new result. Because the stream is
                        // shared, this runs once per selection however many subscribers exist.
                        validate(integer);
                        return integer;
                    }
                })
                .replay(1)
                .autoConnect();
    }

    public Observable<Integer> getOnItemSelectionObservable() {
        return mItemSelectionObservable;
    }

    @Override
    public Observable<Boolean> getValidationObservable() {
        // Yields the flag that was set, not a new check: with the default validator and four
        // items, selecting position 5 emits false. A late subscriber gets the replayed position
        // mapped to the current flag.
        return getOnItemSelectionObservable().map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer) throws Exception {
                return isValid();
            }
        });
    }

    private void setDefaultValidator() {
        setValidator(new CustomValidator() {
            @Override
            public boolean validate(Integer position) {
                // With getCount() of 4, positions 0 to 3 pass, and -1
                // (AdapterView.INVALID_POSITION) or 4 fail.
                return position >= 0 && position < getCount();
            }
        });
    }

    public boolean isValid() {
        return mIsValid;
    }

    public void setValidity(boolean validity) {
        this.mIsValid = validity;
    }

    /**
     * A new validator takes effect on the next selection; the current flag keeps the last result
     * until then.
     */
    public void setValidator(CustomValidator validator) {
        this.mValidator = validator;
    }

    private void validate(Integer position) {
        setValidity(mValidator.validate(position));
    }
}
