package com.elrorex.engine.mobile;

import javax.microedition.lcdui.Form;

/**
 * A form with a title and a single label line.
 */
public class StartupForm extends Form {
    public StartupForm() {
        super("Configuration");

        append("Graphics API:");
    }
}
