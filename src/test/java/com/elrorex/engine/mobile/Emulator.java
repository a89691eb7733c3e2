package com.elrorex.engine.mobile;

import java.util.Map;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts the Midlet in MicroEmulator with no window, once per test JVM; lcdui needs its device.
 */
public class Emulator {
    private static Midlet midlet;

    /**
     * Returns the Midlet once startApp has shown its first screen.
     */
    public static Midlet start() throws Exception {
        if (midlet == null) {
            Headless.main(new String[] {"--appclassloader", "system", Midlet.class.getName()});
            midlet = (Midlet) MIDletBridge.getCurrentMIDlet();

            waitFor("first screen", () -> display().getCurrent() != null);
        }

        return midlet;
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /**
     * Polls for up to five seconds.
     */
    public static void waitFor(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++)
            Thread.sleep(10);

        assertTrue(what, done.call());
    }

    /**
     * The thread that runs EngineCanvas's game loop, or null.
     */
    public static Thread gameThread() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
            for (StackTraceElement frame : e.getValue())
                if (frame.getClassName().equals(EngineCanvas.class.getName() + "$1"))
                    return e.getKey();

        return null;
    }

    /**
     * The colour of the canvas's shown screen at x, y.
     */
    public static int pixel(GameCanvas canvas, int x, int y) {
        Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(screen.getGraphics());
        return pixel(screen, x, y);
    }

    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
