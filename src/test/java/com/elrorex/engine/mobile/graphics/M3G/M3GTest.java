/*
 * Runs the M3G renderer on an off-screen image the size of the canvas. One engine update and draw
 * must clear that image to blue and reset the camera's projection-updated flag. Textures must
 * report their size and memory use.
 */
package com.elrorex.engine.mobile.graphics.M3G;

import com.elrorex.engine.Data;
import com.elrorex.engine.Engine;
import com.elrorex.engine.Graphics3D;
import com.elrorex.engine.Texture;
import com.elrorex.engine.mobile.EngineCanvas;
import com.elrorex.engine.mobile.Emulator;
import com.elrorex.game.Game;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class M3GTest {
    private static Image screen;

    @BeforeClass
    public static void startEngine() throws Exception {
        EngineCanvas canvas = new EngineCanvas(Emulator.start());
        screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
        Engine.initialize(null, new Data(Game.class), new M3GGraphics(canvas, screen.getGraphics()));
    }

    @Test
    public void frameOfLevel1ClearsToBlue() {
        Graphics3D.Camera camera = Engine.Current.Graphics.camera;
        // Forces a projection rebuild, so the draw takes the path that is expected to clear the
        // flag again.
        camera.setProjectionUpdateFlag();

        Engine.Current.update();
        Engine.Current.draw();

        assertEquals(0x0000FF, Emulator.pixel(screen, 10, 10));
        assertEquals(0, camera.Flags & Graphics3D.Camera.CAMERA_FLAG_PROJECTION_UPDATED);
    }

    @Test
    public void texturesUploadAndTakeSettings() {
        Texture texture = Engine.Current.Graphics.createTexture();
        texture.upload(new int[16 * 8], 16, 8);
        texture.setWrapMode(Texture.WRAP_CLAMP);
        texture.setFilter(Texture.FILTER_LINEAR);

        assertEquals(16, texture.getWidth());
        assertEquals(8, texture.getHeight());
        // 16 x 8 pixels at 4 bytes each is 512 bytes.
        assertEquals(512, texture.getMemoryUsage());
    }
}
