/*
 * Builds an EditText that configures itself from the textType XML attribute, validates its text
 * after typing pauses and can show a clear icon. On construction it creates shared after-text and
 * focus streams, applies EditTextProps from EditTextInitializer, wires the clear feature, then
 * subscribes a debounced validator that updates mIsValid. Callers observe validity through
 * getValidationObservable and focus through getFocusChangeObservable, and they react to editor
 * actions by passing a handler to setImeOptions. Subscriptions made here are kept in mDisposables
 * and released by dispose().
 */
package com.dradalor.vive.ui.custom.editText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.interfaces.IValidationObservable;
import com.dradalor.vive.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class ViveEditText extends AppCompatEditText implements IValidationObservable {
    /**
     * Collects each subscription the view makes itself, so dispose() can cancel them together.
     */
    CompositeDisposable mDisposables = new CompositeDisposable();
    EditTextProps.CustomValidator mValidator;
    /**
     * Resolved when the field initializers run, after the superclass constructor and before init,
     * so initClearableFeature can size it.
     */
    private Drawable imgCloseButton = getResources().getDrawable(R.drawable.input_cleartext_gray);
    private EditorActionHandler mEditorActionHandler;
    /**
     * Starts true, so the field reports valid until the first debounced change has been validated.
     */
    private boolean mIsValid = true;
    private int mImeOptions;
    private Observable<TextViewAfterTextChangeEvent> mAfterTextChangeObservable;
    private Observable<Boolean> mFocusChangeObservable;

    public ViveEditText(Context context) {
        super(context);
        init(null);
    }

    public ViveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViveEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Order matters: the focus stream must exist before setClearableProps, because the clear
     * feature subscribes to it and would otherwise get null.
     */
    private void init(AttributeSet attrs) {
        mAfterTextChangeObservable = createAfterTextChangeObservable();
        mFocusChangeObservable = createFocusChangeObservable();
        setEdtTxtProps(attrs);
        setClearableProps(attrs);
        mDisposables.add(getOnTextChangeObservable().subscribeWith(getDefaultOnTextChangeObserver()));
    }

    private void setClearableProps(AttributeSet attrs) {
        // The clear icon is on unless the layout sets isClearable to false; with no attributes the
        // default true applies.
        Boolean enableClearFeature = getContext().obtainStyledAttributes(attrs, R.styleable.ViveEditText)
                .getBoolean(R.styleable.ViveEditText_isClearable, true);
        if (enableClearFeature) initClearableFeature();
    }

    private void setEdtTxtProps(AttributeSet attrs) {
        // A missing attribute reads as 0, which TextType.get maps to DEFAULT.
        int num = getContext().obtainStyledAttributes(attrs, R.styleable.ViveEditText)
                .getInt(R.styleable.ViveEditText_textType, 0);
        EditTextProps.TextType textType = EditTextProps.TextType.get(num);
        EditTextProps props = EditTextInitializer.create(textType);
        // Only settings the type filled in are applied; null ones keep whatever the layout or
        // superclass already set.
        if (props.maxLength != null)
            setMaxLength(props.maxLength);
        if (props.validator != null)
            setValidator(props.validator);
        if (props.imeOptions != null)
            setImeOptions(props.imeOptions);
        if (props.inputType != null)
            setInputType(props.inputType);
        if (props.textWatcher != null)
            addTextChangedListener(props.textWatcher);
    }

    public boolean isValid() {
        return mIsValid;
    }

    public void setValidity(boolean isValid) {
        mIsValid = isValid;
    }

    public void setValidator(EditTextProps.CustomValidator validator) {
        mValidator = validator;
    }

    /**
     * Needs a validator; create sets one for every type, and init applies it before the text
     * subscription starts.
     */
    private void validate(String input) {
        setValidity(mValidator.validate(input));
    }

    /**
     * Replaces the whole filter array, dropping any other InputFilter already set.
     */
    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Stores the action to listen for and adds a new subscription on each call. The handler runs
     * only when the keyboard reports that same action id.
     */
    public void setImeOptions(int imeOptions, EditorActionHandler editorActionHandler) {
        mImeOptions = imeOptions;
        mEditorActionHandler = editorActionHandler;
        super.setImeOptions(imeOptions);
        mDisposables.add(getEditorActionObservable().subscribeWith(getEditorActionObserver()));
    }

    public Observable<TextViewTextChangeEvent> getOnTextChangeObservable() {
        // Emits a change only after typing pauses for 200 ms, delivered on the main thread; each
        // call builds a new stream.
        return RxTextView.textChangeEvents(this)
                .debounce((long) 200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TextViewAfterTextChangeEvent> createAfterTextChangeObservable() {
        // Waits 300 ms, longer than the 200 ms validating stream, so by the time a mapped event
        // arrives, mIsValid normally reflects the same edit.
        return RxTextView.afterTextChangeEvents(this)
                .debounce((long) 300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TextViewAfterTextChangeEvent> getAfterTextChangeObservable() {
        return mAfterTextChangeObservable;
    }

    @Override
    public Observable<Boolean> getValidationObservable() {
        // Does not validate by itself; it reports the mIsValid already set by the text-change
        // subscription for each settled edit.
        return getAfterTextChangeObservable()
                .map(new Function<TextViewAfterTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean apply(TextViewAfterTextChangeEvent afterTextChangeEvent) throws Exception {
                        return isValid();
                    }
                });
    }

    private Observable<Boolean> createFocusChangeObservable() {
        // Wraps the RxBinding focus stream and skips the current state, so only real focus changes
        // emit. publish().autoConnect() makes all subscribers share one listener, attached on the
        // first subscription.
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> RxView
                .focusChanges(this)
                .skipInitialValue()
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasFocus) {
                        emitter.onNext(hasFocus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                })).publish().autoConnect();
    }

    public Observable<Boolean> getFocusChangeObservable() {
        return mFocusChangeObservable;
    }

    public Observable<Integer> getEditorActionObservable() {
        return RxTextView.editorActions(this);
    }

    private DisposableObserver<TextViewTextChangeEvent> getDefaultOnTextChangeObserver() {
        return new DisposableObserver<TextViewTextChangeEvent>() {
            @Override
            public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                validate(textViewTextChangeEvent.text().toString());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    public DisposableObserver<Integer> getEditorActionObserver() {
        return new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer actionId) {
                // For example, after setImeOptions(EditorInfo.IME_ACTION_DONE, handler), pressing
                // Done calls the handler while other actions are ignored.
                if (actionId == mImeOptions && mEditorActionHandler != null) {
                    mEditorActionHandler.onEditorAction();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void initClearableFeature() {
        // Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws using the drawable's existing bounds.
        imgCloseButton.setBounds(0, 0, imgCloseButton.getIntrinsicWidth(), imgCloseButton.getIntrinsicHeight());
        handleClearButton();

        // Clears the text when the touch is released over the clear icon on the right side
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final EditText et = ViveEditText.this;
                // Index 2 is the right drawable; when the icon is hidden, touches pass through
                // untouched.
                if (et.getCompoundDrawables()[2] == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The hit zone is the icon width inside the right padding. With width 400, padding
                // 20 and a 48-px icon, any release past x = 332 clears the text.
                if (event.getX() > et.getWidth() - et.getPaddingRight() - imgCloseButton.getIntrinsicWidth()) {
                    et.setText("");
                    handleClearButton();
                }
                // Returning false lets the EditText still handle the touch, such as moving the
                // cursor or taking focus.
                return false;
            }
        });

        // Shows or hides the icon as the text becomes empty or non-empty.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handleClearButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Losing focus hides the icon, and regaining focus restores it if text remains.
        mDisposables.add(getFocusChangeObservable()
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        handleClearButton();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    void handleClearButton() {
        // The icon is shown only when the field has focus and holds text; the other three compound
        // drawables are kept as they are.
        if (this.getText().toString().equals("") || !hasFocus()) {
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1],
                    null,
                    getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1],
                    imgCloseButton,
                    getCompoundDrawables()[3]);
            setCompoundDrawablePadding((int) Utils.convertDpToPx(getContext(), 16));
        }
    }

    public void dispose() {
        // clear() disposes every held subscription while leaving the container usable for later
        // additions.
        mDisposables.clear();
    }

    public interface EditorActionHandler {
        void onEditorAction();
    }
}
