// Stand-in for the matti framework (not served by any registry): hears a check box the user
// clicked, after it is selected.
package matti.gui.controls;

public interface CheckBoxListener {
    void onRadioSelected(CheckBox checkBox);
}
