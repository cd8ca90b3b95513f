// Stand-in for the matti framework (not served by any registry): a line of text the user types
// into, a Swing text field.
package matti.text;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;

import matti.gui.Color;
import matti.gui.Component;
import matti.gui.Font;

public class TextField extends Component {
    public TextField(Component parent, String text) {
        super(parent);
        setText(text);
    }

    protected JComponent createPeer() {
        return new JTextField();
    }

    /**
     * The framework's look for fields: Serif text in a thin grey frame.
     */
    public void applyFieldStyle() {
        peer.setFont(new Font("Serif", 0, 14));
        peer.setBorder(BorderFactory.createLineBorder(Color.GRAY));
    }

    /**
     * Bit 1 centres the text; the title's 3 and the column labels' 5 both have it.
     */
    public void setAlignment(int alignment) {
        ((JTextField) peer).setHorizontalAlignment(
                (alignment & 1) != 0 ? JTextField.CENTER : JTextField.LEADING);
    }

    public void setText(String text) {
        ((JTextField) peer).setText(text);
    }

    public String getText() {
        return ((JTextField) peer).getText();
    }
}
