/*
 * A static helper wires a form row. create with a layout sets a click listener on the layout and
 * subscribes to the field's focus stream; the one-argument create only subscribes, colouring the
 * field itself. Each focus change recomputes the colour from the field's current text and
 * validity, so nothing is stored between events.
 */
package com.dradalor.vive.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.custom.editText.ViveEditText;

import io.reactivex.observers.DisposableObserver;

/**
 * Ties a form row together: a tap anywhere on the row puts the cursor in its field, and the row's
 * label (or the field's own text when there is no label) turns red when the field is left holding
 * text that fails its validator, and back to standard once the field is entered again or valid.
 * The observers live as long as the field's focus stream, that is as long as the field.
 */
public final class CompositeViewHandler {

    /**
     * Only static methods are used, so no instance is ever made.
     */
    private CompositeViewHandler() {
    }

    /**
     * The click listener replaces any listener the layout had.
     */
    public static void create(ViewGroup layout, TextView label, final ViveEditText editText) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                // The service can be null, so the keyboard request is skipped rather than failing.
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // SHOW_IMPLICIT asks for the keyboard as a soft request that the system may
                    // decline.
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        observeFocus(editText, label);
    }

    public static void create(ViveEditText editText) {
        // With no label, the field's own text turns red.
        observeFocus(editText, editText);
    }

    private static void observeFocus(final ViveEditText editText, final TextView colouredView) {
        // The focus stream is shared by the field, so this adds no second focus listener.
        editText.getFocusChangeObservable().subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean hasFocus) {
                // Red only when focus leaves with non-empty invalid text: leaving with invalid
                // "ab" turns it red, leaving it empty or entering it turns it back to standard.
                boolean isError = !hasFocus && editText.getText() != null
                        && editText.getText().length() > 0 && !editText.isValid();
                int colorId = isError ? R.color.textRedColor : R.color.textColorStandard;
                colouredView.setTextColor(ContextCompat.getColor(colouredView.getContext(), colorId));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
