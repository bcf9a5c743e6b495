// Stand-in for the Meishe video SDK (not served): what an effect is.
package com.meicam.sdk;

public class NvsFxDescription {

    private final String name;

    NvsFxDescription(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
