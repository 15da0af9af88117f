package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Stand-in for android-wheel's ArrayWheelAdapter: the items of an array.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
