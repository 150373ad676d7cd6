/*
 * Maps letter grades to damage coefficients read from the config, with NONE fixed at zero, and
 * parses grade names from text.
 */
package net.ixtanix.ascend.scaling;

import java.util.Locale;

import net.ixtanix.ascend.config.AscendConfig;

public enum ScalingGrade {
    S, A, B, C, D, E, NONE;

    public double coefficient() {
        return switch (this) {
            case S -> AscendConfig.COMMON.gradeS.get();
            case A -> AscendConfig.COMMON.gradeA.get();
            case B -> AscendConfig.COMMON.gradeB.get();
            case C -> AscendConfig.COMMON.gradeC.get();
            case D -> AscendConfig.COMMON.gradeD.get();
            case E -> AscendConfig.COMMON.gradeE.get();
            case NONE -> 0.0;
        };
    }

    public static ScalingGrade parse(String value) {
        // Parsing ignores case under Locale.ROOT. A null or unknown name throws inside the try and
        // becomes NONE instead of failing.
        try {
            return valueOf(value.toUpperCase(Locale.ROOT));
        } catch (RuntimeException ignored) {
            return NONE;
        }
    }
}
