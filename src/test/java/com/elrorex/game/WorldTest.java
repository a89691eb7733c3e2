package com.elrorex.game;

import org.junit.Test;

public class WorldTest {
    /**
     * version99.dat holds one byte, its version.
     */
    @Test(expected = IllegalStateException.class)
    public void refusesLevelOfAnotherVersion() throws Exception {
        new World().load("version99");
    }
}
