/*
 * Single-method callback that receives a non-null value of type T.
 */
package com.dradalor.sharedutils.interfaces;

import androidx.annotation.NonNull;

public interface Observer<T> {
    void update(@NonNull T data);
}
