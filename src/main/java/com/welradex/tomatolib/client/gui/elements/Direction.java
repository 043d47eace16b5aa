package com.welradex.tomatolib.client.gui.elements;

/**
 * Which way a fill grows; UP and LEFT anchor the fill at the far edge.
 */
public enum Direction {
    /** Fill grows to the left. */
    LEFT,
    /** Fill grows to the right. */
    RIGHT,
    /** Fill grows upward (bottom-to-top progress). */
    UP,
    /** Fill grows downward (top-to-bottom progress). */
    DOWN;

    /** Whether this direction only uses the element's width (left/right). */
    public boolean isHorizontal() {
        return this == LEFT || this == RIGHT;
    }
}
