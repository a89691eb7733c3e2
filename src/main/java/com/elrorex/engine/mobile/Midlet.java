package com.elrorex.engine.mobile;

import com.elrorex.engine.Port;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * MIDP Midlet implementation
 */
public class Midlet extends MIDlet implements Port, CommandListener {
    private EngineCanvas canvas;
    private StartupForm form;

    public Midlet() {
        super();
    }

    /**
     * The Configuration screen comes first; its command starts the game.
     */
    public void startApp() {
        // A resume after pauseApp keeps the screens and the game thread that are there.
        if (canvas != null)
            return;

        canvas = new EngineCanvas(this);
        form = new StartupForm();
        form.setCommandListener(this);
        Display.getDisplay(this).setCurrent(form);
    }

    /**
     * The canvas is shown before run starts the game thread.
     */
    public void commandAction(Command command, Displayable displayable) {
        Display display = Display.getDisplay(this);

        canvas.UseGLES = form.GraphicsApi.getSelectedIndex() == 1;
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
