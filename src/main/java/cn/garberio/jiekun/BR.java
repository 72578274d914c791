/*
 * Integer ids of the layouts' data-binding variables; the initializer gives m to BRV as each list
 * row's model id.
 */
package cn.garberio.jiekun;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int m = 2;

  public static final int path = 3;

  public static final int tips = 4;

  public static final int title = 5;

  public static final int viewmodel = 6;
}
