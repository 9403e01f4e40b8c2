/*
 * Copies each element for which apply returns true into a new ArrayList, in the input's iteration
 * order, and leaves the input collection unchanged; an empty input gives an empty list.
 */
package com.dradalor.sharedutils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionFilter {
    public interface Predicate<T> {
        boolean apply(T input);
    }

    @NonNull
    public static <T> Collection<T> filter(
            @NonNull Collection<T> collection, @NonNull Predicate<T> filterMethod) {
        Collection<T> outputCollection = new ArrayList<T>();
        for (T input : collection) {
            if (filterMethod.apply(input)) {
                outputCollection.add(input);
            }
        }
        return outputCollection;
    }
}
