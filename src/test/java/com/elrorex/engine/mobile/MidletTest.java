/*
 * The tests share the static midlet and canvas and must run in name order. step1 sets canvas for
 * the later steps, and step4 ends the game thread, so it must come last. Both step2 tests run
 * after step1 because G sorts before R.
 */
package com.elrorex.engine.mobile;

import com.elrorex.engine.Engine;
import com.elrorex.engine.Graphics3D;
import com.elrorex.engine.MathUtils;
import com.elrorex.engine.mobile.graphics.GLES.GLESGraphics;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.*;

/**
 * One run of the Midlet: Configuration screen, game loop, flight, exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MidletTest {
    private static final int BLUE = 0x0000FF;

    private static Midlet midlet;
    private static EngineCanvas canvas;

    @BeforeClass
    public static void startMidlet() throws Exception {
        midlet = Emulator.start();
    }

    /**
     * Presses the key for a game action, waits up to five seconds for done, then releases it. The
     * 200 ms sleep gives the game loop time after the release, so one hold does not run into the
     * next.
     */
    private static void hold(int gameAction, Callable<Boolean> done) throws Exception {
        int key = canvas.getKeyCode(gameAction);
        Emulator.display().keyPressed(key);
        Emulator.waitFor("moved by key " + gameAction, done);
        Emulator.display().keyReleased(key);
        Thread.sleep(200);
    }

    @Test
    public void step1ConfigurationScreenPicksTheRenderer() throws Exception {
        StartupForm form = (StartupForm) Emulator.display().getCurrent();
        assertEquals("Configuration", form.getTitle());
        assertEquals("M3G", form.GraphicsApi.getString(form.GraphicsApi.getSelectedIndex()));

        // Index 1 is the entry after the default M3G, and the check at the end expects it to start
        // the GLES renderer.
        form.GraphicsApi.setSelectedIndex(1, true);
        Emulator.display().commandAction(form.Start, form);

        Emulator.waitFor("game screen", () -> Emulator.display().getCurrent() instanceof EngineCanvas);
        canvas = (EngineCanvas) Emulator.display().getCurrent();
        // A blue pixel shows the game loop has drawn at least one frame on the new screen.
        Emulator.waitFor("blue game screen", () -> Emulator.pixel(canvas, 10, 10) == BLUE);
        assertTrue(Engine.Current.Graphics instanceof GLESGraphics);
    }

    @Test
    public void step2GameLoopRunsLevel1() throws Exception {
        Thread.sleep(200);
        assertNotNull("game thread still running", Emulator.gameThread());
        assertSame(midlet, Engine.Current.Port);
        assertEquals("MIDP", Engine.Current.Port.getName());
    }

    @Test
    public void step2ResumeKeepsTheGameAndItsScreen() throws Exception {
        Engine engine = Engine.Current;
        // A pause followed by a resume must keep the existing canvas and Engine instead of
        // building new ones.
        midlet.pauseApp();
        midlet.startApp();
        Thread.sleep(200);

        assertSame(canvas, Emulator.display().getCurrent());
        assertSame(engine, Engine.Current);
    }

    @Test
    public void step3ArrowKeysFlyTheCamera() throws Exception {
        final Graphics3D.Camera camera = Engine.Current.Graphics.camera;
        final float z = camera.Z, ry = camera.RY;

        // Up must raise Z by more than 2 and leave X exactly 0.
        hold(Canvas.UP, () -> camera.Z > z + 2);
        assertEquals(0f, camera.X, 0f);

        hold(Canvas.RIGHT, () -> camera.RY > ry + 2);
        final float turned = camera.RY;
        // Turning back more than 30 degrees past the right turn leaves a heading off the axes, so
        // the direction check below tests both sin and cos.
        hold(Canvas.LEFT, () -> camera.RY < turned - 30);

        // Down moves back along the new heading.
        final float x = camera.X, z2 = camera.Z, heading = camera.RY * MathUtils.DEGTORAD;
        hold(Canvas.DOWN, () -> Math.abs(camera.Z - z2) > 2);
        float dx = camera.X - x, dz = camera.Z - z2;
        float length = (float) Math.sqrt(dx * dx + dz * dz);
        // The unit move is (sin h, -cos h). For example, h = 90 degrees gives dx/length = 1 and
        // dz/length = 0.
        assertEquals((float) Math.sin(heading), dx / length, 1e-3f);
        assertEquals(-(float) Math.cos(heading), dz / length, 1e-3f);
    }

    @Test
    public void step4DestroyAppEndsTheGameThread() throws Exception {
        Thread game = Emulator.gameThread();
        midlet.destroyApp(true);
        // join waits at most five seconds, so a loop that ignores destroyApp fails the assertion
        // instead of hanging the run.
        game.join(5000);
        assertFalse(game.isAlive());
    }
}
