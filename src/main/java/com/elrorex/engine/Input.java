/*
 * Stores one boolean per engine key, written by the platform loop and read by game code.
 */
package com.elrorex.engine;

/**
 * Contains current keys state table
 */
public final class Input {
    public static final int KEY_LEFT        = 0;
    public static final int KEY_RIGHT       = 1;
    public static final int KEY_UP          = 2;
    public static final int KEY_DOWN        = 3;
    public static final int KEY_LSOFT       = 4;
    public static final int KEY_RSOFT       = 5;
    public static final int KEY_OK          = 6;

    public static final int KEY_COUNT = 7;

    private boolean[] keyStates = new boolean[KEY_COUNT];

    Input() {

    }

    public boolean isKeyPressed(int keyCode) {
        // Unlike setState, codes outside 0..6 throw ArrayIndexOutOfBoundsException.
        return keyStates[keyCode];
    }

    public float getAxis(boolean vertical) {
        // Up wins over down and left wins over right when both are held, so up+down gives 1 and
        // left+right gives -1. No key gives 0.
        if(vertical)
            return keyStates[KEY_UP] ? 1f : (keyStates[KEY_DOWN] ? -1 : 0);

        return keyStates[KEY_LEFT] ? -1f : (keyStates[KEY_RIGHT] ? 1 : 0);
    }

    public void setState(int keyCode, boolean state) {
        // Out-of-range codes are ignored silently.
        if (keyCode < 0 || keyCode >= KEY_COUNT)
            return;

        keyStates[keyCode] = state;
    }
}
