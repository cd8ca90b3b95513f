// Stand-in for the matti framework (not served by any registry): what a button listener is handed.
package matti.gui.controls;

public interface Button {
}
