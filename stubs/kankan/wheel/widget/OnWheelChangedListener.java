package kankan.wheel.widget;

/**
 * Stand-in for android-wheel's OnWheelChangedListener: the wheel's current item changed.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
