// Stand-in for the SingSound speech evaluation SDK (not served): where evaluation runs.
package com.constraint;

public enum CoreProvideTypeEnum {
    CLOUD
}
