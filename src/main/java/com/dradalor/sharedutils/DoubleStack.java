/*
 * Keeps a current element between a back stack and a forward stack, both WindowedStack with the
 * same size limit. push feeds only the forward stack. next moves the current element to the back
 * stack and takes a new one from the forward stack, previous moves it to the forward stack and
 * takes from the back stack, and each falls back to the other stack when its own pop yields null.
 * With discardCurrent set, every copy of the current element is removed from both stacks and it is
 * not kept.
 */
package com.dradalor.sharedutils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DoubleStack<E> {

    private WindowedStack<E> mForwardStack;
    private WindowedStack<E> mBackStack;
    private E mCurrent;

    public DoubleStack() {
        mForwardStack = new WindowedStack<E>(Integer.MAX_VALUE);
        mBackStack = new WindowedStack<E>(Integer.MAX_VALUE);
    }

    public DoubleStack(int aStackSize) {
        mForwardStack = new WindowedStack<E>(aStackSize);
        mBackStack = new WindowedStack<E>(aStackSize);
    }

    /**
     * A null in mCurrent means nothing is selected, which is why only non-null elements are
     * pushed.
     */
    public void push(@NonNull E e) {
        mForwardStack.push(e);
    }

    public boolean isEmpty() {
        return mBackStack.isEmpty() && mForwardStack.isEmpty() && mCurrent == null;
    }

    public void previous(boolean discardCurrent) {
        if (mCurrent != null) {
            if (discardCurrent) {
                mForwardStack.removeAllOccurances(mCurrent);
                mBackStack.removeAllOccurances(mCurrent);
            } else {
                mForwardStack.push(mCurrent);
            }
        }

        mCurrent = mBackStack.pop();
        if (mCurrent == null) {
            mCurrent = mForwardStack.pop();
        }
    }

    public void next(boolean discardCurrent) {
        if (mCurrent != null && !discardCurrent) {
            mBackStack.push(mCurrent);
        } else if (discardCurrent) {
            mForwardStack.removeAllOccurances(mCurrent);
            mBackStack.removeAllOccurances(mCurrent);
        }

        mCurrent = mForwardStack.pop();
        if (mCurrent == null) {
            mCurrent = mBackStack.pop();
        }
    }

    public boolean hasPrevious() {
        return !mBackStack.isEmpty();
    }

    public boolean hasNext() {
        return !mForwardStack.isEmpty();
    }

    @Nullable
    public E getCurrent() {
        return mCurrent;
    }

    @Nullable
    public E peekNext() {
        return mForwardStack.peek();
    }

    @Nullable
    public E peekPrevious() {
        return mBackStack.peek();
    }
}
