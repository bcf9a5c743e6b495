/*
 * Integer ids for the binding variables, one constant per name, numbered 0 to 19 with no gaps. A
 * binding's setVariable and notifyPropertyChanged take these numbers to pick the variable.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en;

/**
 * Ids of the data binding variables. The generated bindings and DataBinderMapperImpl's
 * InnerBrLookup use the same numbers.
 */
public class BR {
  /**
   * Id 0 is the data binding library's wildcard: notifying it tells a binding that every variable
   * may have changed.
   */
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int zhan = 2;

  public static final int data = 3;

  public static final int newbie = 4;

  public static final int shrink = 5;

  public static final int label = 6;

  public static final int video = 7;

  public static final int title = 8;

  public static final int type = 9;

  public static final int message = 10;

  public static final int content = 11;

  public static final int url = 12;

  public static final int shou = 13;

  public static final int moment = 14;

  public static final int task = 15;

  public static final int progress = 16;

  public static final int entity = 17;

  public static final int account = 18;

  public static final int info = 19;
}
