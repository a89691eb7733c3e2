package com.elrorex.engine.mobile;

import com.elrorex.engine.Port;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * MIDP Midlet implementation
 */
public class Midlet extends MIDlet implements Port {
    private EngineCanvas canvas;

    public Midlet() {
        super();
    }

    /**
     * The canvas is shown before run starts the game thread.
     */
    public void startApp() {
        Display display = Display.getDisplay(this);

        canvas = new EngineCanvas(this);
        display.setCurrent(canvas);
        canvas.run();
    }

    public void pauseApp() {

    }

    public void destroyApp(boolean unconditional) {
        // This only signals the game thread, which stops after its current frame.
        canvas.requestDestruction();
    }

    public String getName() {
        return "MIDP";
    }

    /**
     * Reports the software rendering level.
     */
    public int getGraphicsLevel() {
        return Port.GRAPHICS_CAP_SWRENDER;
    }
}
