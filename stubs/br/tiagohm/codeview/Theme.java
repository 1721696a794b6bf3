/*
 * Stand-in for CodeView's Theme: a theme is the background and text colour that the CodeView
 * stand-in shows the code in.
 */
package br.tiagohm.codeview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Theme {
    ARDUINO_LIGHT(0xFFFFFFFF, 0xFF434F54);

    public static final List<Theme> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    final int backgroundColor;
    final int textColor;

    Theme(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
