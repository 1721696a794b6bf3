/*
 * Stand-in for PatternLockView's PatternLockUtils: a pattern as the indices of its dots, in the
 * order drawn, counted row by row from the top left (0 to 8 on a 3x3 grid).
 */
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder code = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            code.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
        }
        return code.toString();
    }
}
