/*
 * Holds the single engine instance in Current and forwards the per-frame update and draw to the
 * game. initialize builds it from the platform's port, data and graphics, then runs the game's
 * load step. The platform loop then calls update and draw once per frame.
 */
package com.elrorex.engine;

import com.elrorex.game.Game;

/**
 * Access point to all sub-engine modules
 */
public class Engine {
    public static Engine Current;

    public Port Port;
    public Graphics3D Graphics;
    public Data Data;
    public Input Input;

    private Mesh mesh;
    private Texture tex;
    private Texture sky;

    private Game game;

    /**
     * Initializes engine
     * Should be called once
     */
    public static void initialize(Port port, Data data, Graphics3D graphics) {
        // Only graphics is checked; port and data are stored as given.
        if (graphics == null)
            throw new IllegalArgumentException("One of required submodules were null");

        // Current is assigned before preload, so code reached from game.onLoad can already use
        // Engine.Current.
        Current = new Engine(port, data, graphics);
        Current.preload();
    }

    private Engine(Port port, Data data, Graphics3D graphics) {
        Port = port;
        Input = new Input();
        Graphics = graphics;
        Data = data;
        game = new Game();
    }

    private void preload() {
        game.onLoad();
    }

    public void test() {
    }

    public void update() {
        game.onUpdate();
    }

    public void draw() {
        // The game's draw and the engine's own mesh draw both fall between beginScene and
        // endScene, which frame each rendered scene.
        Graphics.beginScene();
        game.onDraw();
        Graphics.drawMesh(mesh, tex, 0, 0, 0, 0, 0, 0);
        Graphics.endScene();
    }
}
