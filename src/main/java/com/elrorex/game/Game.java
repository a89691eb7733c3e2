/*
 * Drives one level's World: onLoad loads level1, and onUpdate and onDraw pass each frame to it. An
 * IOException during loading is only printed.
 */
package com.elrorex.game;

import java.io.IOException;

public class Game {
    private World world;


    public void onLoad() {
        try {
            world = new World();
            world.load("level1");
        } catch(IOException ex) {
            ex.printStackTrace();
        }
    }

    public void onClose() {

    }

    public void onUpdate() {
        world.update();
    }

    public void onDraw() {
        world.draw();
    }
}
