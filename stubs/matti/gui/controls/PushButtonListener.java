// Stand-in for the matti framework (not served by any registry): hears a push button's mouse
// press and release.
package matti.gui.controls;

public interface PushButtonListener {
    void buttonPressed(Button button);

    void buttonReleased(Button button);
}
