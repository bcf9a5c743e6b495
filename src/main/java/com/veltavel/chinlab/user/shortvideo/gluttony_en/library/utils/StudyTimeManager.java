/*
 * Declares an empty class with no fields or methods.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

public class StudyTimeManager {
}
