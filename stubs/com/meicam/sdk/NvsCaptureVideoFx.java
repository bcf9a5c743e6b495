// Stand-in for the Meishe video SDK (not served): an effect on the camera picture, with its named parameters; no camera runs through this engine, so nothing is drawn.
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

public class NvsCaptureVideoFx {

    private final String name;
    private final boolean builtin;
    private final Map<String, Object> values = new HashMap<>();
    private float intensity = 1f;

    NvsCaptureVideoFx(String name, boolean builtin) {
        this.name = name;
        this.builtin = builtin;
    }

    public boolean getBooleanVal(String key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public void setBooleanVal(String key, boolean value) {
        values.put(key, value);
    }

    public double getFloatVal(String key) {
        Object value = values.get(key);
        return value instanceof Double ? (Double) value : 0;
    }

    public void setFloatVal(String key, double value) {
        values.put(key, value);
    }

    public void setStringVal(String key, String value) {
        values.put(key, value);
    }

    /** How strongly the effect applies, 0 to 1. */
    public void setFilterIntensity(float intensity) {
        this.intensity = Math.max(0f, Math.min(1f, intensity));
    }

    /**
     * @return the built-in effect's name, or "" for a packaged effect
     */
    public String getBuiltinCaptureVideoFxName() {
        return builtin ? name : "";
    }

    public NvsFxDescription getDescription() {
        return new NvsFxDescription(name);
    }
}
