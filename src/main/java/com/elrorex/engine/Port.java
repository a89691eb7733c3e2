/*
 * Lets the engine ask the host platform for its name and graphics capability level.
 */
package com.elrorex.engine;

/**
 * Provides implementation details
 */
public interface Port {
    public static final int GRAPHICS_CAP_SWRENDER = 0;
    public static final int GRAPHICS_CAP_HWRENDER = 1;

    public String getName();
    public int getGraphicsLevel();
}
