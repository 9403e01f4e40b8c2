/*
 * Wraps an ArrayAdapter whose backing list ends with a hint entry that is left out of the count
 * but drawn as a greyed hint when it is the selection.
 */
package com.dradalor.vive.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Spinner adapter whose last entry is a hint ("Select"): getCount() leaves it out, so it never
 * shows in the drop-down, while spinner.setSelection(getCount()) shows it as the empty choice.
 * A selection at that position is what the spinner validators reject.
 */
public class ArrayAdapterWithHint extends ArrayAdapter<String> {

    public ArrayAdapterWithHint(@NonNull Context context, int resource, String[] items, String hint) {
        super(context, resource, withHint(items, hint));
    }

    private static List<String> withHint(String[] items, String hint) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and add would
        // throw. Items {"A", "B"} with hint "Select" give [A, B, Select].
        List<String> list = new ArrayList<>(Arrays.asList(items));
        list.add(hint);
        return list;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // For [A, B, Select] the parent reports 3 and this returns 2, which is also the hint's
        // index; an empty backing list gives 0 rather than -1.
        return count > 0 ? count - 1 : 0;
    }

    /**
     * The hint is drawn as a TextView hint, in the hint colour, rather than as chosen text.
     */
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (position == getCount()) {
                textView.setText("");
                textView.setHint(getItem(position));
            }
        }
        return view;
    }
}
