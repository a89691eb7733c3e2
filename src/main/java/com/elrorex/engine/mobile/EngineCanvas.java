/*
 * Runs the game on a full-screen MIDP GameCanvas. run starts a worker thread that builds the
 * chosen graphics backend and initializes the engine with the owning midlet as Port. That thread
 * then loops until requestDestruction is called. Each pass copies the polled MIDP key bits into
 * Engine.Current.Input, updates, draws and flushes the off-screen buffer to the screen. Any
 * exception is printed and ends the thread.
 */
package com.elrorex.engine.mobile;

import com.elrorex.engine.Data;
import com.elrorex.engine.Engine;
import com.elrorex.engine.Graphics3D;
import com.elrorex.engine.Input;
import com.elrorex.engine.mobile.graphics.GLES.GLESGraphics;
import com.elrorex.engine.mobile.graphics.M3G.M3GGraphics;
import com.elrorex.game.Game;

import javax.microedition.lcdui.game.GameCanvas;

/**
 * The most outer entity
 */
public class EngineCanvas extends GameCanvas {
    // Mapping from MIDP -> Engine keys
    private static final int[] KEY_MAPPING_TABLE = new int[] {
                GameCanvas.LEFT_PRESSED, Input.KEY_LEFT,
                GameCanvas.RIGHT_PRESSED, Input.KEY_RIGHT,
                GameCanvas.UP_PRESSED, Input.KEY_UP,
                GameCanvas.DOWN_PRESSED, Input.KEY_DOWN,
                GameCanvas.FIRE_PRESSED, Input.KEY_OK
    };

    /**
     * The table holds pairs of MIDP mask and engine key, so ten entries give five mappings; the
     * soft keys have none.
     */
    private static final int KEY_MAPPING_LENGTH = KEY_MAPPING_TABLE.length / 2;

    private boolean destroyRequested;
    private Midlet owner;

    private Engine engine;
    private Graphics3D graphics;
    /**
     * Set from the Configuration screen: the game runs on OpenGL ES instead of M3G.
     */
    boolean UseGLES;

    public EngineCanvas(Midlet midlet) {
        // true suppresses key events, so input comes only from polling getKeyStates.
        super(true);
        owner = midlet;

        setFullScreenMode(true);
    }

    public void requestDestruction() {
        destroyRequested = true;
    }

    public void run() {
        Thread gameThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // UseGLES is read once, when the thread starts, so the API chosen before run
                    // is used for the whole session.
                    Graphics3D graphics = UseGLES ? new GLESGraphics(EngineCanvas.this, getGraphics())
                            : new M3GGraphics(EngineCanvas.this, getGraphics());

                    // Game.class anchors resource lookup in Data.
                    Engine.initialize(owner, new Data(Game.class), graphics);
                    Engine.Current.test();

                    while (!destroyRequested) {
                        // We should combine different platform inputs to one source
                        // Commit those into engine's common model
                        int keys = getKeyStates();

                        // Each mapped key is rewritten every frame, so released keys go back to
                        // false. For example LEFT_PRESSED|FIRE_PRESSED sets KEY_LEFT and KEY_OK
                        // true and the other three false.
                        for (int i = 0; i < KEY_MAPPING_LENGTH; i++) {
                            Engine.Current.Input.setState(KEY_MAPPING_TABLE[i * 2 + 1],
                                    (keys & KEY_MAPPING_TABLE[i * 2]) != 0);
                        }

                        Engine.Current.update();
                        Engine.Current.draw();
                        flushGraphics();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        gameThread.start();
    }
}
