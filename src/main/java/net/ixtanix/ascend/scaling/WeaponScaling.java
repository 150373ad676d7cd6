/*
 * Holds a read-only map from attribute name to grade, and treats any attribute missing from the
 * map as NONE.
 */
package net.ixtanix.ascend.scaling;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public record WeaponScaling(Map<String, ScalingGrade> attributes) {
    public static final String[] SUPPORTED_ATTRIBUTES = {
            "strength", "agility", "intelligence", "willpower", "charisma", "arcane"
    };

    /**
     * Copies the map into a LinkedHashMap, so later changes to the caller's map don't show here
     * and insertion order is kept.
     */
    public WeaponScaling {
        attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public ScalingGrade grade(String attribute) {
        return attributes.getOrDefault(attribute, ScalingGrade.NONE);
    }
}
