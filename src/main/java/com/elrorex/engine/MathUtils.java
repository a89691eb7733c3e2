/*
 * Holds shared numeric constants; DEGTORAD multiplies degrees into radians.
 */
package com.elrorex.engine;

/**
 * Math utilities
 */
public class MathUtils {
    public static final float DEGTORAD = 0.0174533f;

}
