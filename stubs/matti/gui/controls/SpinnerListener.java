// Stand-in for the matti framework (not served by any registry): hears a spinner the user stepped.
package matti.gui.controls;

public interface SpinnerListener {
    void onSpinnerChanged(Spinner spinner);
}
