package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Stand-in for android-wheel's NumericWheelAdapter: the numbers minValue to maxValue, each shown through an
 * optional format such as "%d日".
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        int value = minValue + index;
        return format == null ? String.valueOf(value) : String.format(format, value);
    }
}
