/*
 * Keeps at most a fixed number of items in last-in-first-out order, using a deque whose head is
 * the top of the stack. When the stack is full, pushing drops the oldest item at the tail. Items
 * can also be removed from anywhere in the stack. pop and peek return null on an empty stack
 * instead of throwing.
 */
package com.dradalor.sharedutils;

import androidx.annotation.Nullable;

import java.util.Deque;
import java.util.LinkedList;

/**
 * WindowedStack contains a fixed length stack use cases.  Once {@code mMaxElements} is reached,
 * items are removed exclusively from the root of the stack.  It is also capable of removing items
 * from within the stack.
 */
public class WindowedStack<E>
{
    private int      mMaxElements;
    private Deque<E> mDeque;

    public WindowedStack(int maxElements)
    {
        mMaxElements = maxElements;
        mDeque       = new LinkedList<>();
    }

    @Nullable
    public E pop()
    {
        return mDeque.pollFirst();
    }

    public void push(E element)
    {
        // With a limit of 3, pushing a, b, c and then d evicts a, leaving d, c, b from top to
        // bottom.
        if (mDeque.size() == mMaxElements)
            mDeque.removeLast();

        mDeque.push(element);
    }

    public void clear()
    {
        mDeque.clear();
    }

    @Nullable
    public E peek()
    {
        return mDeque.peek();
    }

    public int size()
    {
        return mDeque.size();
    }

    public int getMaxElements()
    {
        return mMaxElements;
    }

    public boolean isFull()
    {
        return mDeque.size() == mMaxElements;
    }

    public boolean isEmpty()
    {
        return size() == 0 ;
    }

    public void removeAllOccurances( E element )
    {
        // Deque.remove drops only the first match found by equals, so it repeats until it returns
        // false.
        while( mDeque.remove( element ) )
        {
        }
    }
}
