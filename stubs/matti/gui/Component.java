// Stand-in for the matti framework (not served by any registry): a rectangle of the applet that
// draws itself and hears the user's clicks, through a Swing peer placed inside its parent's.
package matti.gui;

import java.awt.Container;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.JPanel;

import matti.core.MouseEvent;
import matti.core.Point;

public class Component {
    public int width, height;
    /**
     * What Swing shows and hands the mouse to.
     */
    protected final JComponent peer = createPeer();
    private final MApplet applet;
    private boolean setUp;
    private boolean live;

    public Component(MApplet applet) {
        this.applet = applet;
        attach(applet);
    }

    public Component(Component parent) {
        this.applet = parent.applet;
        attach(parent.peer);
    }

    private void attach(Container parent) {
        peer.addMouseListener(new MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) {
                handleClick(new MouseEvent(e.getX(), e.getY()));
            }
        });
        parent.add(peer);
    }

    /**
     * The peer: a transparent panel that this component draws on.
     */
    protected JComponent createPeer() {
        JPanel panel = new JPanel(null) {
            protected void paintComponent(java.awt.Graphics g) {
                setUp();
                draw(new Graphics(g));
            }
        };
        panel.setOpaque(false);
        return panel;
    }

    /**
     * Creates the component's parts; runs once, before it is first laid out or drawn.
     */
    protected void setupComponent() {
    }

    private void setUp() {
        if (!setUp) {
            setUp = true;
            setupComponent();
        }
    }

    /**
     * Paints the background.
     */
    public void draw(Graphics g) {
        g.setColor(Color.WHITE);
        g.drawRect(0, 0, width, height, true);
    }

    public void repaint() {
        peer.repaint();
    }

    public void setCursor(Cursor cursor) {
        peer.setCursor(cursor);
    }

    /**
     * Places the component relative to its parent.
     */
    public void setBounds(int x, int y, int width, int height) {
        setLocation(new Point(x, y));
        setSize(width, height);
    }

    public void setLocation(Point p) {
        peer.setLocation(p);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        peer.setSize(width, height);
        setUp();
    }

    public void setVisible(boolean visible) {
        peer.setVisible(visible);
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isLive() {
        return live;
    }

    public MApplet getApplet() {
        return applet;
    }

    public void requestFocus() {
        peer.requestFocus();
    }

    /**
     * A user's click; the base does nothing with it.
     */
    public void handleClick(MouseEvent e) {
    }
}
