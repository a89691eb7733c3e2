package com.elrorex.engine.mobile;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

/**
 * A form with a title, the graphics API choice and a command that starts the game.
 */
public class StartupForm extends Form {
    /**
     * M3G is index 0 and selected first; OpenGL ES is index 1.
     */
    public ChoiceGroup GraphicsApi = new ChoiceGroup(null, Choice.EXCLUSIVE, new String[] {"M3G", "OpenGL ES"}, null);
    public Command Start = new Command("Start", Command.OK, 1);

    public StartupForm() {
        super("Configuration");

        append("Graphics API:");
        append(GraphicsApi);
        addCommand(Start);
    }
}
