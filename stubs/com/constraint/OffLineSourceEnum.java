// Stand-in for the SingSound speech evaluation SDK (not served): which offline resources the engine loads.
package com.constraint;

public enum OffLineSourceEnum {
    SOURCE_BOTN
}
