/*
 * Integer ids of the data-binding variables that layouts declare and that calls to setVariable,
 * such as BaseFragment's, pass values under.
 */
package com.meldatro.apps.foodexpenseaccountbook;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;

  public static final int item = 3;

  public static final int view = 4;

  public static final int holder = 5;

  public static final int listener = 6;

  public static final int viewModel = 6;
}
