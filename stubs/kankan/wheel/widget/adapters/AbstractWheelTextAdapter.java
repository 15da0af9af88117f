package kankan.wheel.widget.adapters;

/**
 * Stand-in for android-wheel's text adapters: the items a WheelView shows, as text.
 */
public abstract class AbstractWheelTextAdapter {

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);
}
