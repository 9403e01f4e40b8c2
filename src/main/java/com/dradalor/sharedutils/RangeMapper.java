/*
 * Converts between integers in a min-to-max range and step indices k, where step k stands for min
 * + k * step. A zero step makes both division methods throw ArithmeticException.
 */
package com.dradalor.sharedutils;

public class RangeMapper {
    private final int mMin;
    private final int mMax;
    private final int mStep;

    /**
     * Arguments come max first, then min.
     */
    public RangeMapper(final int max, final int min, final int step){
        mMax = max;
        mMin = min;
        mStep = step;
    }

    public int getTotalSteps() {
        return (mMax - mMin) / mStep;
    }

    public int getNumberOfStep(final int value) {
        // Division truncates, so with min 0 and step 10, value 25 gives step 2, and getValue(2)
        // returns 20.
        return (value - mMin) / mStep;
    }

    public int getValue(final int step) {
        return mMin + step * mStep;
    }
}
